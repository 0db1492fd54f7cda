/*
 * Shows the user's profile screen and connects its rows to actions. Each click listener set in
 * initData opens another activity, opens a web page through AccountUtils, or shows a dialog whose
 * confirm callback calls the presenter or clears caches. The presenter comes from createPresenter
 * and is asked for profile data on every onResume. It answers through setMineData, which fills the
 * avatar, name, invitation code and points, and saves the name and avatar through AccountUtils.
 * The fragment registers on the default EventBus in initData and unregisters in onDestroy,
 * refetching data when the matching message arrives.
 */
package com.belrobex.renren.ui.igo.main_my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belrobex.renren.base.BaseBindingFragment;
import com.belrobex.renren.databinding.FragmentMainMyBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.MessageEventBus;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.igo.main_my.activity.CustomerServiceActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ExchangeManagementActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MyParticipateActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ShareActivity;
import com.belrobex.renren.ui.igo.main_my.request.MainWoDeContract;
import com.belrobex.renren.ui.igo.main_my.request.MainWoDePresenter;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;
import com.belrobex.renren.utils.FileUtils;
import com.belrobex.renren.utils.GlideEngine;
import com.belrobex.renren.utils.dialog.HintBtnDialog2;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.utils.dialog.XinXiLiuHitDialog;
import com.belrobex.renren.zwyt.bean.PostUserInfoBean;
import com.belrobex.renren.zwyt.dialog.EditTextBtnDialog;
import com.belrobex.renren.zwyt.main_my.activity.BindingInfoActivity;
import com.belrobex.renren.zwyt.main_my.activity.MyWithdrawalActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *底部导航我的
 */
public class MainWoDeFragment1 extends BaseBindingFragment<FragmentMainMyBinding, MainWoDePresenter> implements MainWoDeContract.View {


    /**
     * Holds the last media picker result; only the picker callback in pictureSelector writes it.
     */
    private ArrayList<LocalMedia> mMediaList;

    public MainWoDeFragment1() {
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the presenter's view
     * updates run on the UI thread. Only one message type triggers a refresh through getData;
     * every other type falls to default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEventBus) {
        switch (messageEventBus.getMessageType()) {
            case "领取奖励":
                // Guarded so that an event arriving while no presenter is set is dropped instead
                // of throwing.
                if (mPresenter != null)
                    mPresenter.getData();
                break;
            default:

                break;
        }
    }

    @Override
    public FragmentMainMyBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container, so the root view is not attached to a parent here.
        return FragmentMainMyBinding.inflate(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Sets every click listener, shows the cache size and app version, then registers for events.
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice, for example when initData runs again.
     */
    @Override
    protected void initData() {
        mBinding.cl12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The withdrawal screen opens only when a token is stored; with a null or empty
                // token the tap does nothing.
                if (!TextUtils.isEmpty(AccountUtils.getToken()))
                    getActivity().startActivity(new Intent(getContext(), MyWithdrawalActivity.class));

            }
        });
        mBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is empty and the currently shown name is passed as the prefilled text;
                // only a confirm sends the edited name.
                setEditDialog("", mBinding.tvName.getText().toString(), "修改", getActivity());
            }
        });
        mBinding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.tvFz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever code is shown, which onResume blanks when no token is stored.
                AccountUtils.CopyText(mBinding.tvYqm.getText().toString(), getContext());
                setXinXiLiuDialog("邀请码已复制", "", "确定", getActivity());
            }
        });
        mBinding.ivKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CustomerServiceActivity.class));
            }
        });
        mBinding.clContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShareActivity.class));
            }
        });
        mBinding.clContent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BindingInfoActivity.class));
            }
        });

        mBinding.cl23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache dialog shares setExitDialog with logout; only the title tells the two
                // flows apart in the callback.
                setExitDialog("提示","确定清除缓存吗？","立即清除",getContext());
            }
        });
        mBinding.tvWcyd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MyParticipateActivity.class));
            }
        });
        mBinding.tvJfmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(AccountUtils.getToken()))
                    getActivity().startActivity(new Intent(getContext(), ExchangeManagementActivity.class));
            }
        });
        mBinding.cl32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountUtils.toWebView(getContext(), "userAgreement", "平台免责声明");
            }
        });
        mBinding.cl33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountUtils.toWebView(getContext(), "privacyAgreement", "平台服务协议");
            }
        });
        mBinding.cl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token the row sends the user to login; with one it asks to confirm
                // logout using the exact title that setExitDialog compares against.
                if (TextUtils.isEmpty(AccountUtils.getToken())) {
                    AccountUtils.toLogin(getActivity());
                } else
                    setExitDialog("确定要退出登录么？", "退出登录会影响收益，无法享受观看视频领红包等权益。", "确定退出", getContext());

            }
        });
        // The label is set to the logout text whatever the login state; clicks branch on the token
        // instead.
        mBinding.tvLoginName.setText("退出登录");
        // Shows the cache size once at setup; it is recomputed only after a cache clear.
        getFileSize(getContext());
        mBinding.tv31.setText(App.getAppVersionName(getContext()) + "");
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void setEditDialog(String title, String string, String s2, Activity myCon) {
        EditTextBtnDialog.showDialog(myCon, title, string, "取消", s2, new EditTextBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean result, EditTextBtnDialog dialogFragment) {
                // The nickname and token are gathered and sent only on confirm. The dialog is
                // dismissed on both confirm and cancel.
                if (result) {

                    PostUserInfoBean postUserInfoBean = new PostUserInfoBean();
                    postUserInfoBean.setNickName(dialogFragment.getHitString());
                    postUserInfoBean.setToken(AccountUtils.getToken());
                    mPresenter.updateUserProfile(postUserInfoBean);
                }
                dialogFragment.dismiss();
            }
        });
    }
    /**
     * Serves two flows, chosen by comparing title with the exact logout question text. A match
     * calls doLogout, and any other title clears the app cache and the web view disk cache.
     * Changing either caller's title text changes which branch runs.
     */
    private void setExitDialog(String title, String hitString, String btnString2, Context myCon) {
        HintBtnDialog2.showDialog(myCon, title, hitString, "取消", btnString2, new HintBtnDialog2.OnButtonClicked() {
            @Override
            public void onClicked(boolean result, HintBtnDialog2 dialogFragment) {
                if (result) {
                    if ("确定要退出登录么？".equals(title)) {
                        mPresenter.doLogout();
                    } else {
                        // Both caches are cleared before the delayed recount below, so the shown
                        // size covers both.
                        FileUtils.clearAllCache(myCon);
                        AgentWebConfig.clearDiskCache(myCon);
                        //延时1秒计算缓存大小
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getFileSize(myCon);
                            }
                        }, 1000);
                    }
                }
                dialogFragment.dismiss();
            }
        });
    }
    /**
     * Any failure while measuring the cache is wrapped in an unchecked exception and rethrown, so
     * callers need no try block.
     */
    private void getFileSize(Context context) {
        try {
            mBinding.tvFileSize.setText(FileUtils.getTotalCacheSize(context));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile data is requested every time the fragment resumes, so it is refreshed after
        // returning from other screens.
        if (mPresenter != null)
            mPresenter.getMine();
        // With no token the points show 0 and the code is cleared, so a previous user's values are
        // not left on screen.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            mBinding.tvJifen.setText("0");
            mBinding.tvYqm.setText("");
        }
    }


    @Override
    protected MainWoDePresenter createPresenter() {
        return new MainWoDePresenter(getContext(), this);
    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 选择图片或视频
     */
    private void pictureSelector(int mPicimageSign) {
        // A sign of 1 selects images; any other value selects videos.
        int mimeType = SelectMimeType.ofVideo();
        if (mPicimageSign == 1) {
            mimeType = SelectMimeType.ofImage();
        } else {
            mimeType = SelectMimeType.ofVideo();
        }
        PictureSelector.create(this)
                .openGallery(mimeType)
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        // The result replaces any earlier list; a non-empty result is logged as
                        // JSON.
                        mMediaList = result;
                        if (mMediaList != null && mMediaList.size() > 0) {
                            Log.d("视频数据", new Gson().toJson(mMediaList));
                            mMediaList.get(0).getRealPath();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }



    private void UpdateBtnDialog(String string1, String s2, String lBtn, String rBtn, String appUrl, Context myCon) {

        // Confirming opens appUrl. The dialog is dismissed only when a left button text is given,
        // so with an empty lBtn it stays open after either click.
        UpdateBtnDialog.showDialog(myCon, string1, s2, lBtn, rBtn, new UpdateBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean result, UpdateBtnDialog dialogFragment) {
                if (result) {
                    openBrowserUpdate(appUrl);
                }
                if (!TextUtils.isEmpty(lBtn)) {
                    dialogFragment.dismiss();
                }
            }
        });
    }

    /**
     * Builds an implicit VIEW intent for the parsed URL. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private void openBrowserUpdate(String appUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(appUrl);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * 显示个人信息
     */
    @Override
    public void setMineData(MineBean mineBean) {
        // Glide loads the avatar URL into the logo view, scaled with centerInside.
        Glide.with(getContext()).load(mineBean.getAvatar()).centerInside().into(mBinding.ivLogo);
        // Name and avatar are saved on every response, including an empty name.
        AccountUtils.saveUserName(mineBean.getUserName());
        AccountUtils.saveHeadImgUrl(mineBean.getAvatar());
        // An empty server name leaves the previous label text on screen, even though the empty
        // name was saved above.
        if (!TextUtils.isEmpty(mineBean.getUserName()))
            mBinding.tvName.setText(mineBean.getUserName());
        mBinding.tvYqm.setText(mineBean.getCode());
        // Appending an empty string turns the integral value into display text.
        mBinding.tvJifen.setText(mineBean.getIntegral() + "");
    }

    @Override

    public void setQYData(EquityBean equityBean) {

    }

    @Override
    public void setWxString(String wxString) {

    }

    @Override
    public void qianDaoType(boolean isSign) {

    }


    /**
     * Both buttons only close this dialog; the result flag is ignored.
     */
    private void setXinXiLiuDialog(String title, String string, String btnString2, Activity myCon) {
        XinXiLiuHitDialog.showDialog(myCon, title, string, "取消", btnString2, new XinXiLiuHitDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean result, XinXiLiuHitDialog dialogFragment) {
                dialogFragment.dismiss();
            }
        });
    }

}
