// Stand-in for com.just.agentweb.WebViewClient (AgentWeb 4.1.2, not served): a platform WebViewClient
// that reports a failed main frame to the AgentWeb's UI controller.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWebUIControllerImplBase uiController;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (uiController != null && request != null && request.isForMainFrame()) {
            uiController.onMainFrameError(view, error == null ? -1 : error.getErrorCode(),
                    error == null || error.getDescription() == null ? "" : error.getDescription().toString(),
                    request.getUrl() == null ? null : request.getUrl().toString());
        }
    }
}
