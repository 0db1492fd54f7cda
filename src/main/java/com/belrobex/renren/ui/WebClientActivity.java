/*
 * Shows a web page under a title bar. open puts the link and the title into the intent as extras;
 * init builds the layout from its view binding, sets the title and loads the link in the WebView.
 */
package com.belrobex.renren.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.databinding.ActivityWebClientBinding;

/**
 * 网页：标题栏加WebView，打开传入的链接
 */
public class WebClientActivity extends CommonBaseActivity {

    private ActivityWebClientBinding mBinding;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return CUSTOM_LAYOUT;
    }

    @Override
    protected void init() {
        mBinding = ActivityWebClientBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ttvTitle.setTitle(getIntent().getStringExtra("title"));
        WebView webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the user taps inside this WebView instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

}
