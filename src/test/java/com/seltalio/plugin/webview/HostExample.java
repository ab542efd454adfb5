/*
 * Runs the plug-in's screen under Robolectric to be looked at by hand, asserting nothing. It
 * registers a HostUser binder, starts MainActivity with the url system property (empty when unset)
 * and drains the main looper so that posted work runs. It then prints the title bar's state and
 * text, the last URL the WebView loaded, and the token and phone that App reads back.
 */
package com.seltalio.plugin.webview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evribex.app.HostUser;
import com.qihoo360.replugin.RePlugin;
import com.seltalio.plugin.afinal.widget.ETitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run by hand: mvn -q test -Dtest=HostExample -Durl=https://example.org/
 * Registers the host's user, opens the plug-in's screen for the address and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void start() {
        RePlugin.registerGlobalBinder("hostUser", new HostUser("demo-token", "13800000000"));
        MainActivity activity = MainActivityTest.start(System.getProperty("url", ""));
        shadowOf(Looper.getMainLooper()).idle();
        ETitleBar toolbar = MainActivityTest.toolbar(activity);
        System.out.println("title bar: " + (toolbar.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + ", title: \"" + toolbar.get_title().getText() + "\"");
        System.out.println("loaded: " + shadowOf(activity.getMWP().getWebView()).getLastLoadedUrl());
        System.out.println("token: " + App.Companion.get().getTokeys() + ", phone: " + App.Companion.get().getPhones());
    }
}
