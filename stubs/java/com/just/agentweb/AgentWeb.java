// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * AgentWeb.with(activity).setAgentWebParent(parent, layoutParams)[.closeIndicator()][.setWebChromeClient(..)]
 * [.setWebViewClient(..)].createAgentWeb().ready().go(url) (or .get() for no page): adds a WebView to the parent
 * and loads the URL. No progress indicator is drawn.
 */
public class AgentWeb {
    private final Activity activity;
    private final WebView webView;

    private AgentWeb(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return webView.getSettings();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    /** Passes the page's pause, resume and destroy on to the WebView. */
    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.destroy();
            }
        };
    }

    /** Clears this WebView's cache and the app's WebView disk cache. */
    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        AgentWebConfig.clearDiskCache(activity);
        return this;
    }

    /** First step: the activity. */
    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The WebView is added to parent with these layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    /** Second step: the progress indicator (none is drawn). */
    public static final class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(CommonBuilder common) {
            this.common = common;
        }

        public CommonBuilder closeIndicator() {
            return common;
        }
    }

    /** Third step: clients, then createAgentWeb(). */
    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.viewClient = client;
            return this;
        }

        /** Makes the WebView and adds it to the parent. */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.setWebViewClient(viewClient != null ? viewClient : new WebViewClient());
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            if (parent != null) {
                if (layoutParams != null) {
                    parent.addView(webView, layoutParams);
                } else {
                    parent.addView(webView);
                }
            }
            return new PreAgentWeb(new AgentWeb(activity, webView));
        }
    }

    /** Last step: ready(), then go(url) or get(). */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL (nothing for an empty one). */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
