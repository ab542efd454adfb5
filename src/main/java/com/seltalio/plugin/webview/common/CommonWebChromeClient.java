/*
 * Chrome client that, on progress and title updates, asks a CommonWebView to re-inject its
 * JavaScript interfaces, and offers each JavaScript prompt to the view's handleJsInterface before
 * the default handling. Exceptions from the view are printed and do not stop the default handling
 * in the progress and prompt callbacks.
 */
package com.seltalio.plugin.webview.common;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CommonWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {

        try{
            if(webView instanceof CommonWebView) {
                ((CommonWebView) webView).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try{
            if(view instanceof CommonWebView) {
                boolean processed = ((CommonWebView) view).handleJsInterface(view, url, message, defaultValue, result);
                // A true result means the view consumed the prompt, so returning true keeps
                // WebView from showing its own dialog; otherwise the framework default runs.
                if(processed) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Unlike the other two callbacks, this one re-injects but never calls super.
        try{
            if(view instanceof CommonWebView){
                ((CommonWebView)view).injectJavascriptInterfaces();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
