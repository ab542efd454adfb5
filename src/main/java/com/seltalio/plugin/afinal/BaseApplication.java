/*
 * Stores the Application in a static field during onCreate, so code without a Context can reach it
 * through get().
 */
package com.seltalio.plugin.afinal;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
