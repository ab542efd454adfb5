/*
 * Helpers for drawing under the status bar: one toggles the translucent-status window flag, and
 * the other reads the bar's height so content can start below it.
 */
package com.seltalio.plugin.webview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The flag also serves as the mask, so only that flag changes; a value of 0 clears it.
        activity.getWindow().setFlags(translucent ? flag : 0, flag);
    }

    /**
     * The status bar height in pixels, 0 where the system has no such dimension.
     */
    public static int getStatusHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
