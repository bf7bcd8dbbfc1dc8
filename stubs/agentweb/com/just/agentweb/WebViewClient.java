// Stand-in for AgentWeb's com.just.agentweb.WebViewClient: the WebViewClient an AgentWeb builder
// takes. Pages open in the web view itself.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
