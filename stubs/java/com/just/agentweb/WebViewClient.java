// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

/** The WebViewClient to extend for AgentWeb; a plain android.webkit.WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
