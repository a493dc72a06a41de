// Stand-in for com.just.agentweb.IWebLayout (AgentWeb 4.1.2, not served): a layout that brings its own WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
