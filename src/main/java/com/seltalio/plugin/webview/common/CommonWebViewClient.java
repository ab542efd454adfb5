/*
 * Navigation client that, in every callback it overrides (resource load, history update, page
 * start and finish, error, URL override), asks a CommonWebView to re-inject its JavaScript
 * interfaces before delegating to the default WebViewClient behaviour. Because injection is
 * requested at each of these stages, it happens repeatedly during a single page load rather than
 * once. Failures during injection are printed, and the super call still runs afterwards.
 */
package com.seltalio.plugin.webview.common;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebViewClient extends WebViewClient {

    @Override
    public void onLoadResource(WebView webView, String url) {
        // WebView calls onLoadResource once for each sub-resource, so one page with many images or
        // scripts triggers injection many times.
        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onLoadResource(webView, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
    }


    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPageFinished(webView, url);
    }


    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    /**
     * This two-argument overload receives only the URL string, with no request details.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try{
            if(view instanceof CommonWebView) {
                ((CommonWebView) view).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The super result is discarded, and returning false lets the WebView load the URL itself.
        super.shouldOverrideUrlLoading(view, url);
        return false;
    }
}
