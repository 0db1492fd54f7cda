// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

/** The WebChromeClient for AgentWeb; a plain android.webkit.WebChromeClient. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
