// Stand-in for AgentWeb's com.just.agentweb.WebCreator: gives access to the web view AgentWeb
// made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();
}
