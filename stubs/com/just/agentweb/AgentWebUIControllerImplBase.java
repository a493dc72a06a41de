// Stand-in for com.just.agentweb.AgentWebUIControllerImplBase (AgentWeb 4.1.2, not served): shows an
// error page over the WebView when the main frame fails to load, and the WebView again on
// onShowMainFrame (tapping the error page reloads).
package com.just.agentweb;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AgentWebUIControllerImplBase {

    private FrameLayout webParent;
    private WebView webView;
    private TextView errorView;

    void bind(FrameLayout webParent, WebView webView) {
        this.webParent = webParent;
        this.webView = webView;
    }

    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        if (webParent == null) {
            return;
        }
        if (errorView == null) {
            // The error page here is a plain white TextView showing the error description, or the
            // code when there is no description. The library shows its own error layout instead.
            errorView = new TextView(webParent.getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setOnClickListener(v -> {
                if (webView != null) {
                    webView.reload();
                }
            });
            webParent.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setText(description == null || description.isEmpty() ? "Error " + errorCode : description);
        errorView.setVisibility(View.VISIBLE);
    }

    public void onShowMainFrame() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }
}
