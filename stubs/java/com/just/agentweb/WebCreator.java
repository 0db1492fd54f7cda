// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives AgentWeb's WebView. */
public interface WebCreator {
    WebView getWebView();
}
