// Stand-in for AgentWeb (not served by Maven Central): the page's life cycle, handed on to its WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
