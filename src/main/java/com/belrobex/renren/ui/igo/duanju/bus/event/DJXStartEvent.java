package com.belrobex.renren.ui.igo.duanju.bus.event;

/**
 * The short-drama SDK's start result, sent on Bus.
 */
public class DJXStartEvent {
    public final boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
