// Stand-in for AgentWeb (not served by Maven Central): a thin wrapper that adds an android.webkit.WebView to a parent and loads into it.
package com.just.agentweb;

import android.webkit.WebSettings;

/** The settings of AgentWeb's WebView. */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
