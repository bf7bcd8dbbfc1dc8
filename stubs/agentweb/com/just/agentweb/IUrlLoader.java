// Stand-in for AgentWeb's com.just.agentweb.IUrlLoader: loads a URL or an HTML string into the
// AgentWeb's web view.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl);
}
