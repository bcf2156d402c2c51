// Stand-in for AgentWeb (com.just.agentweb): the chrome client the app extends; AgentWeb hands it
// the web view's callbacks.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
