/*
 * Shows a titled web screen driven by two intent extras, "title" and "type", which open() sets.
 * onViewBound sets the title bar and, for one payment title, loads the "type" value as a URL into
 * tvHtml. It also builds an AgentWeb WebView inside ll_container with JavaScript on and its cache
 * cleared. The pause, resume and destroy callbacks pass the lifecycle on to that AgentWeb
 * instance. setConfigs, the contract callback, hides ivContent and renders HTML in tvHtml. It uses
 * the services text for one agreement title and the declaration text for every other title.
 */
package com.belrobex.renren.ui.igo.main_my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentCyMineWebviewBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.request.MineWebViewPresenter;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.login.request.UserInformationContract;

public class WebViewActivity extends MVPViewBindingBaseActivity<FragmentCyMineWebviewBinding, MineWebViewPresenter> implements UserInformationContract.View {

    private String type = "";
    /**
     * Assigned only in onViewBound, so the lifecycle methods check it for null before passing
     * calls on.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected MineWebViewPresenter createPresenter() {
        return new MineWebViewPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineWebviewBinding bindView() {
        return FragmentCyMineWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);

        // equals on the constant is null-safe; only this exact title makes the "type" extra a URL
        // loaded straight into tvHtml.
        if ("易宝支付".equals(getIntent().getStringExtra("title"))) {
            mBinding.tvHtml.loadUrl(getIntent().getStringExtra("type"));
        }

        // The emptiness check also covers a null title, so the contains call below cannot hit
        // null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            mBinding.ttvTitle.setVisibility(View.VISIBLE);
            mBinding.ttvTitle.setTitle(getIntent().getStringExtra("title"));
            // Any title containing the phrase is cut down to the phrase alone, e.g. "新手玩法攻略" shows
            // "玩法攻略".
            if (getIntent().getStringExtra("title").contains("玩法攻略")) {
                mBinding.ttvTitle.setTitle("玩法攻略");
            }
        }

        LinearLayout ll_container = findViewById(R.id.ll_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // AgentWeb adds its own WebView to ll_container, filling it in both directions, with no
        // progress indicator.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_container, layoutParams)
                .closeIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(new WellHomeWebViewClient())
                .createAgentWeb()
                .ready()
                .get();
        // JavaScript is switched on after creation, and the web cache is cleared each time the
        // screen is built.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.clearWebCache();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Adds nothing beyond the base client; the same class is set on both the AgentWeb view and
     * tvHtml.
     */
    private class WellHomeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }

    /**
     * tvHtml is made visible even for empty content; HTML is rendered and the client attached only
     * when there is text.
     */
    private void setHtmlView(String context) {
        mBinding.tvHtml.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(context)) {
            AccountUtils.setHtmlView(mBinding.tvHtml, context);
            mBinding.tvHtml.setWebViewClient(new WellHomeWebViewClient());
        }
    }

    @Override
    public void setConfigs(CYLoginBean data) {
        // ivContent is hidden whenever a config arrives, even a null one.
        mBinding.ivContent.setVisibility(View.GONE);
        if (data != null) {
            // The title decides which field is shown: "平台服务协议" uses getServices, any other title
            // uses getDeclaration.
            if ("平台服务协议".equals(getIntent().getStringExtra("title"))) {
                String s2 = data.getServices();
                setHtmlView(s2);
            } else {
                setHtmlView(data.getDeclaration());
            }
        }
    }

    /**
     * Turns comma-separated URLs into image tags, e.g. "a.png,b.png" gives "<p><img
     * src=\"a.png\"><p><img src=\"b.png\">"; an empty string gives one tag with an empty src.
     */
    private String getImgHtml(String imgs) {
        String[] split = imgs.split(",");
        String contentIMG = "";
        if (split != null) {
            for (int i = 0; i < split.length; i++) {
                contentIMG = contentIMG + "<p>" + "<img src=\"" + split[i] + "\">";
            }
        }
        return contentIMG;
    }


    /**
     * imgUrl travels as the "type" extra, which onViewBound loads as a page only for the payment
     * title.
     */
    public static void open(Context context, String imgUrl, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", imgUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
