package com.belrobex.renren.utils.runtimepermissions;

/**
 * The answer to a permission request: onGranted once all are held, onDenied for each refused one.
 */
public abstract class PermissionsResultAction {

    public abstract boolean onGranted();

    public abstract void onDenied(String permission);
}
