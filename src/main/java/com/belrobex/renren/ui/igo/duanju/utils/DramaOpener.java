/*
 * open checks the stored token first and sends the user to login when it is empty. Otherwise it
 * asks the short-drama SDK for the one drama id. It puts the first returned drama and the
 * enter-from value into DramaDetailActivity's static fields. It then starts that activity with the
 * specific unlock ad mode as an extra. Errors are logged with their code and shown as a short
 * toast.
 */
package com.belrobex.renren.ui.igo.duanju.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.duanju.DramaDetailActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Opens a drama the way the drama tab does: login first, then the drama is fetched by id and
 * handed to DramaDetailActivity.
 */
public class DramaOpener {
    private static final String TAG = "DramaOpener";

    public static void open(final Activity activity, long dramaId) {
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            AccountUtils.toLogin(activity);
            return;
        }
        // Only the first returned drama is used; a null or empty answer does nothing and shows no
        // toast.
        DJXSdk.service().requestDrama(Arrays.asList(dramaId), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                if (data != null && !data.isEmpty()) {
                    // The drama travels through static fields rather than the intent, so these
                    // must be set before startActivity.
                    DramaDetailActivity.outerDrama = data.get(0);
                    DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
                    Intent intent = new Intent(activity, DramaDetailActivity.class);
                    intent.putExtra(DramaDetailActivity.KEY_DRAMA_AD_MODE, DJXDramaUnlockAdMode.MODE_SPECIFIC);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onError(DJXError error) {
                DemoLog.d(TAG, "request failed, code = " + error.code);
                Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
