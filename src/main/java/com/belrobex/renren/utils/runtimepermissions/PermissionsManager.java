/*
 * Checks and asks for runtime permissions through one shared instance.
 * requestPermissionsIfNecessaryForResult answers at once when nothing is missing. Otherwise it
 * keeps the action and asks the system for the missing permissions. The activity must then pass
 * its onRequestPermissionsResult arguments to notifyPermissionsChange, which hands the answer on.
 * Only one action waits at a time, so a second request made before the answer replaces the first
 * action.
 */
package com.belrobex.renren.utils.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: whether the manifest's permissions are all held, and asking for the
 * missing ones.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    /**
     * Set by a request that had to ask the system; cleared when the answer comes.
     */
    private PermissionsResultAction pendingAction;

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Walks the permissions declared in the manifest: the first one not granted gives false, and a
     * manifest that declares none gives true.
     */
    public boolean hasAllManifestPermisssions(Activity activity, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Calls action.onGranted at once when every permission is held; otherwise asks for the missing
     * ones and keeps action until notifyPermissionsChange hands on the answer.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            pendingAction = action;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * The activity's onRequestPermissionsResult: onDenied for each refused permission, else
     * onGranted.
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        PermissionsResultAction action = pendingAction;
        // Cleared before the callbacks run, so a second result does nothing and a callback may
        // start a new request of its own.
        pendingAction = null;
        if (action == null) {
            return;
        }
        boolean granted = true;
        // grantResults lines up with permissions: for [CAMERA, RECORD_AUDIO] with [granted,
        // denied], onDenied(RECORD_AUDIO) runs and onGranted does not.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                action.onDenied(permissions[i]);
            }
        }
        if (granted) {
            action.onGranted();
        }
    }
}
