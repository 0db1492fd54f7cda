/*
 * Start screen that sets up the ad SDKs only after the service agreement is accepted. On create it
 * pads the root view by the system bar insets. If neither an accepted-agreement flag nor a login
 * token is stored, it shows the agreement dialog; otherwise it calls TTAdManagerHolder init and
 * start directly. Accepting stores the flag, makes the same TTAdManagerHolder calls and also
 * initializes the KsAdSDK with the default app ID, while declining ends the process.
 */
package com.belrobex.renren.zwyt.ksad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.zwyt.csjad.TTAdManagerHolder;
import com.belrobex.renren.zwyt.dialog.AgreementDialog;

public class ScjStartActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scj_start);

        View view = findViewById(R.id.start);
        // Padding the root view by the status and navigation bar sizes keeps content out from
        // under them. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        String reedAgreement = AccountUtils.getReedAgreement();
        // The dialog appears only when both values are empty; a stored login token alone skips it.
        if (TextUtils.isEmpty(reedAgreement) && TextUtils.isEmpty(AccountUtils.getToken())){

            showComfirnDialog();
        }else{
            // On this path only TTAdManagerHolder is set up; initKSSDK is called only from the
            // dialog's accept branch.
            Log.d("启动","启动页面创建");
            TTAdManagerHolder.init(this);
            TTAdManagerHolder.start(this);
        }
    }

    private void showComfirnDialog() {
        AgreementDialog.showDialog(
                this,
                "服务协议和隐私政策",
                "qwe",
                "暂不同意",
                "同意并接受",
                new AgreementDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean isConfirm, AgreementDialog dialog) {

                        if (isConfirm) {
                            // Storing a non-empty value makes the check in onCreate skip the
                            // dialog on later launches.
                            AccountUtils.saveReedAgreement("1");
                            Log.d("启动","启动页面创建");
                            TTAdManagerHolder.init(ScjStartActivity.this);
                            TTAdManagerHolder.start(ScjStartActivity.this);
                            initKSSDK(ScjStartActivity.this);
                        } else {
                            // System.exit does not return normally, so the dismiss call below is
                            // reached only after accepting.
                            System.exit(0);
                        }
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Uses the same SDK configuration as KsModule.initKSSDK, but with App.ksAppId directly and no
     * ad request in the start callback. init is called before start, and the callbacks only log.
     */
    public void initKSSDK(Context context) {
        Log.d("快手广告","开始初始化快手SDK");
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(App.ksAppId)
                .appName(getResources().getString(R.string.app_name))
                .showNotification(true)    // 是否展示下载合规弹窗
                .debug(true) // 是否开启debug
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("快手广告", "start success");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.i("快手广告", "start fail msg: " + msg);
                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("快手广告", "onSuccess: ");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.d("快手广告", "onFail: ");
                    }
                })
                .build();
        KsAdSDK.init(context, sdkConfig);
        KsAdSDK.start();
        Log.d("快手广告","快手SDK初始化完成");
    }
}
