package com.belrobex.renren.base;

import android.os.Handler;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * One pending reload of a list's refresh layout. request() ends a refresh or load that is still
 * running and asks for autoRefresh 400 ms later on the main thread, waiting another 400 ms while the
 * layout is not yet idle. Calls made before it starts share it, so reloads never stack, and the
 * reload reads the screen's filters when it starts.
 */
public class IdleRefresh {
    private final Handler handler = new Handler();
    private boolean pending = false;

    public void request(final SmartRefreshLayout srl) {
        if (srl.getState() != RefreshState.None) {
            srl.finishRefresh();
            srl.finishLoadMore();
        }
        if (pending) {
            return;
        }
        pending = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (srl.getState() != RefreshState.None) {
                    handler.postDelayed(this, 400);
                    return;
                }
                pending = false;
                srl.autoRefresh();
            }
        }, 400);
    }
}
