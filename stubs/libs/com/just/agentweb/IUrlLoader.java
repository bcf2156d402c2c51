// Stand-in for AgentWeb (com.just.agentweb): loads pages and HTML into the AgentWeb's web view.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
