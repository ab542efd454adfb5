/*
 * Drives MainActivity through Robolectric. start builds the screen from the host's Intent and
 * toolbar finds its ETitleBar, while prompt and call act as the page by sending bridge messages to
 * the WebView's chrome client. The tests cover the loaded address, starting without an address,
 * the status-bar margin, page calls through the injected bridge, overload choice by argument
 * count, plain prompts passing through, and both ways of closing the screen.
 */
package com.seltalio.plugin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.seltalio.plugin.afinal.widget.ETitleBar;
import com.seltalio.plugin.webview.env.Env;
import com.seltalio.plugin.webview.utils.StatusBarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the screen as the host does, with the address under Env.TAG (none for null). */
    static MainActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (url != null) {
            intent.putExtra(Env.TAG, url);
        }
        // setup() runs create, start, postCreate, resume and visible, so views are laid out when
        // the helpers use them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static ETitleBar toolbar(MainActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    /** Hands a page's prompt to the WebView's own chrome client, as the page would. */
    static boolean prompt(MainActivity activity, String message) {
        WebView web = activity.getMWP().getWebView();
        // The result's listener ignores what it receives, so return values go unchecked here; the
        // flag that comes back says whether the bridge took the message.
        boolean taken = shadowOf(web).getWebChromeClient().onJsPrompt(web, "https://example.org/", message, "", new JsPromptResult(r -> { }));
        // Runs any work the invoked method posted to the main thread before callers inspect views.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    static boolean call(MainActivity activity, String func, String args) {
        // Builds the message the injected functions would send; args is raw JSON text, for example
        // "\"More\",\"x\"" for two strings.
        return prompt(activity, "CommonWebView:{\"obj\":\"android\",\"func\":\"" + func + "\",\"args\":[" + args + "]}");
    }

    @Test
    public void loadsTheAddressTheHostGives() {
        MainActivity activity = start("https://example.org/page");
        // Robolectric uses the manifest's application class, so App is running here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("https://example.org/page", shadowOf(activity.getMWP().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void startsWithoutAddress() {
        MainActivity activity = start(null);
        assertEquals(View.VISIBLE, toolbar(activity).getVisibility());
        // With no address, tapping the text view hides the title bar once the looper runs.
        activity.findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toolbar(activity).getVisibility());
    }

    @Test
    public void contentStartsBelowStatusBar() {
        MainActivity activity = start("https://example.org/");
        int height = StatusBarUtil.getStatusHeight(activity);
        // Checked first, since with a height of 0 the margin check below would prove nothing.
        assertTrue(height > 0);
        assertEquals(height, ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.root).getLayoutParams()).topMargin);
    }

    @Test
    public void pageCallsReachTheScreen() {
        MainActivity activity = start("https://example.org/");
        WebView web = activity.getMWP().getWebView();
        // Runs the view client's page-finished step by hand; the test expects it to load the
        // bridge script, so the last loaded URL is that script.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.org/");
        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script.contains("window.android=") && script.contains("o.titleName=function(){return prompt('CommonWebView:'"));
        ETitleBar toolbar = toolbar(activity);
        assertTrue(call(activity, "titleName", "\"Hello\""));
        assertEquals("Hello", toolbar.get_title().getText().toString());
        // showBack takes the text "false" or "true", not a JSON boolean.
        call(activity, "showBack", "\"false\"");
        assertEquals(View.GONE, toolbar.get_left().getVisibility());
        call(activity, "showBack", "\"true\"");
        assertEquals(View.VISIBLE, toolbar.get_left().getVisibility());
        call(activity, "navName", "\"More\",\"x\"");
        assertEquals("More", toolbar.get_rit().getText().toString());
        // An empty args list matches the backTouch method that takes no parameters.
        call(activity, "backTouch", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shorterAndroidViewActionReachesItsOverload() {
        MainActivity activity = start("https://example.org/");
        // A single argument selects the one-parameter AndroidViewAction, where code 35 hides the
        // bar.
        assertTrue(call(activity, "AndroidViewAction", "35"));
        assertEquals(View.GONE, toolbar(activity).getVisibility());
        call(activity, "AndroidViewAction", "32,\"Two\"");
        assertEquals("Two", toolbar(activity).get_title().getText().toString());
    }

    @Test
    public void ordinaryPromptIsNotTaken() {
        // Without the bridge prefix, handleJsInterface returns false and the prompt is left to the
        // page.
        assertFalse(prompt(start("https://example.org/"), "What is your name?"));
    }

    @Test
    public void backControlAndBackKeyCloseTheScreen() {
        MainActivity activity = start("https://example.org/");
        toolbar(activity).get_left().performClick();
        assertTrue(activity.isFinishing());
        MainActivity other = start("https://example.org/");
        // Pressing the back key on a freshly started screen finishes it, just as the back control
        // does.
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
