/*
 * Builds a full-size CommonWebView with JavaScript on, the package's own view and chrome clients,
 * and one EWebviewHand recorded under BRIDGE_NAME. Because CommonWebView only records interfaces,
 * the page reaches eWebviewHand only after the bridge script has been injected. The getters let
 * the screen load pages into this WebView and reach the same handler.
 */
package com.seltalio.plugin.webview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import com.seltalio.plugin.webview.common.CommonWebChromeClient;
import com.seltalio.plugin.webview.common.CommonWebView;
import com.seltalio.plugin.webview.common.CommonWebViewClient;

/**
 * A page that fills its place with a CommonWebView, bridged to the page as window.android.
 */
public class SimpleWebPage extends FrameLayout {

    public static final String BRIDGE_NAME = "android";

    private final CommonWebView webView;
    private final EWebviewHand eWebviewHand = new EWebviewHand();

    @SuppressLint("SetJavaScriptEnabled")
    public SimpleWebPage(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = new CommonWebView(context);
        // The injected bridge functions and their prompt calls run as page script, so JavaScript
        // must stay on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CommonWebViewClient());
        webView.setWebChromeClient(new CommonWebChromeClient());
        webView.addJavascriptInterface(eWebviewHand, BRIDGE_NAME);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EWebviewHand geteWebviewHand() {
        return eWebviewHand;
    }

    public CommonWebView getWebView() {
        return webView;
    }
}
