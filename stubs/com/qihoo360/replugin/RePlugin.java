package com.qihoo360.replugin;

import android.app.ActivityThread;
import android.content.Context;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RePlugin library, which no registry serves. The plug-in runs here in the host's
 * own process, with the host's classes on its class path.
 */
public class RePlugin {

    private static final Map<String, IBinder> globalBinders = new HashMap<>();

    public static ClassLoader getHostClassLoader() {
        // Returns this class's own loader, whereas RePlugin returns the host application's
        // separate class loader.
        return RePlugin.class.getClassLoader();
    }

    public static Context getHostContext() {
        return ActivityThread.currentApplication();
    }

    /** The host's side: hands a binder to every plug-in under a name. */
    public static void registerGlobalBinder(String name, IBinder binder) {
        globalBinders.put(name, binder);
    }

    public static IBinder getGlobalBinder(String name) {
        return globalBinders.get(name);
    }
}
