/*
 * Object exposed to page JavaScript whose @JavascriptInterface methods forward title, back
 * navigation, navigation bar, view action and share requests to one registered EyWebLister. Until
 * setEyWebLister is given a listener, or after it is set to null, every call from the page is
 * ignored. WebView runs these methods on a background thread rather than the UI thread, so
 * listeners that touch views must switch to the main thread themselves.
 */
package com.seltalio.plugin.webview.views;

import android.webkit.JavascriptInterface;

public class EWebviewHand {

    private EyWebLister eyWebLister;

    public void setEyWebLister(EyWebLister eyWebLister) {
        this.eyWebLister = eyWebLister;
    }

    @JavascriptInterface
    public void titleName(String title){
        if (eyWebLister != null){
            eyWebLister.setWebTitle(title);
        }
    }

    @JavascriptInterface
    public void backTouch(){
        if (eyWebLister != null){
            eyWebLister.goBack();
        }
    }


    @JavascriptInterface
    public void showBack(String canBack){
        if (eyWebLister != null){
            // Only the exact string "true" shows the back button; "TRUE", null or any other value
            // hides it.
            eyWebLister.showBack("true".equals(canBack));
        }
    }


    @JavascriptInterface
    public void navName(String name,String type){
        if (eyWebLister != null){
            eyWebLister.setTitleAction(name,type);
        }
    }

    /**
     * mixedParam is accepted from JavaScript but never forwarded, so all three overloads end in
     * the same two-argument listener call.
     */
    @JavascriptInterface
    public void AndroidViewAction(int id,String methodName,Object mixedParam){
        if(eyWebLister != null){
            eyWebLister.AndroidViewAction(id,methodName);
        }
    }

    @JavascriptInterface
    public void AndroidViewAction(int id,String methodName){
        if(eyWebLister != null){
            eyWebLister.AndroidViewAction(id,methodName);
        }
    }

    @JavascriptInterface
    public void AndroidViewAction(int id){
        if(eyWebLister != null){
            // When JavaScript sends no method name, an empty string is passed, so this overload
            // reaches the listener with an empty name rather than null.
            eyWebLister.AndroidViewAction(id,"");
        }
    }

    @JavascriptInterface
    public void share(String title,String content,String url,String icon){
        if(eyWebLister != null){
            eyWebLister.share(title,content,url,icon);
        }
    }


    /**
     * Implemented by the hosting screen, and each method is reached from a JavaScript call on the
     * WebView bridge thread.
     */
    public interface EyWebLister{
        void setWebTitle(String title);
        void goBack();
        void showBack(Boolean show);
        void setTitleAction(String name, String type);

        void AndroidViewAction(int id,String methodName);

        /**
         * 分享内容
         */
        void share(String title,String content,String url,String icon);
    }

}
