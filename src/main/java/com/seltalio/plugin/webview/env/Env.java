/*
 * Holds a log tag and a debug flag; its private helper turns on remote WebView debugging by
 * reflection on KitKat and later, and only while DEBUG is true.
 */
package com.seltalio.plugin.webview.env;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

public  class Env {

    public static final String TAG = "webview_demo";

    public static final boolean DEBUG = true;


    private static void setWebContentsDebuggingEnabled(boolean enable){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            return;
        }

        if (Env.DEBUG){
            try {
                Method method = WebView.class.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                // The method is static, so invoke receives a null target.
                method.invoke(null, enable);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
