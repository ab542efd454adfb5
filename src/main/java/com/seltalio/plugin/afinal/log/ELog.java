/*
 * Writes debug lines under one static tag, and setTag changes that tag for every later call.
 */
package com.seltalio.plugin.afinal.log;

import android.util.Log;

public class ELog {

    private static String tag = "ELog";

    public static void setTag(String tag) {
        ELog.tag = tag;
    }

    public static void d(String msg) {
        Log.d(tag, msg);
    }
}
