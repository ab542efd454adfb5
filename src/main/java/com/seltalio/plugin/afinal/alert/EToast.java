/*
 * Shows a short toast using the Application from BaseApplication.get(), so BaseApplication's
 * onCreate must have run first.
 */
package com.seltalio.plugin.afinal.alert;

import android.widget.Toast;

import com.seltalio.plugin.afinal.BaseApplication;

public class EToast {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.get(), text, Toast.LENGTH_SHORT).show();
    }
}
