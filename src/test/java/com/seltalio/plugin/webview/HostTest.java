/*
 * Checks the plug-in's side of its contract with the host: token and phone read through the
 * "hostUser" global binder, AndroidViewAction codes that open host screens or change this one, and
 * share, which starts the host's share screen. Started screens are observed as the Intents
 * Robolectric recorded, identified by ActionManage's action names.
 */
package com.seltalio.plugin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.HostUser;
import com.qihoo360.replugin.RePlugin;
import com.seltalio.plugin.afinal.widget.ETitleBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostTest {

    @After
    public void forgetHostUser() {
        // The binder map is static and outlives each test, so clearing it keeps one test's user
        // out of the next.
        RePlugin.registerGlobalBinder("hostUser", null);
    }

    private static Intent started(MainActivity activity) {
        // Each call takes the next recorded Intent off Robolectric's queue, so calls in a row see
        // successive starts, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tokenAndPhoneComeFromHost() {
        RePlugin.registerGlobalBinder("hostUser", new HostUser("token-1", "13800000000"));
        assertEquals("token-1", App.Companion.get().getTokeys());
        assertEquals("13800000000", App.Companion.get().getPhones());
    }

    @Test
    public void noTokenOrPhoneGivesEmpty() {
        RePlugin.registerGlobalBinder("hostUser", new HostUser(null, null));
        // A binder that answers null reads back as an empty string, not null.
        assertEquals("", App.Companion.get().getTokeys());
        assertEquals("", App.Companion.get().getPhones());
    }

    @Test
    public void hostActionGetsPageData() {
        MainActivity activity = MainActivityTest.start("https://example.org/");
        // Code 1 with "42" starts doIntentLiveDetail, carrying "42" under "id".
        activity.AndroidViewAction(1, "42");
        Intent intent = started(activity);
        assertEquals(ActionManage.ACTION_PREFIX + "doIntentLiveDetail", intent.getAction());
        assertEquals("42", intent.getStringExtra("id"));
    }

    @Test
    public void hostActionsWithoutData() {
        MainActivity activity = MainActivityTest.start("https://example.org/");
        // Tapping the right control starts doIntentInfoUpdata with no id extra.
        MainActivityTest.toolbar(activity).get_rit().performClick();
        Intent intent = started(activity);
        assertEquals(ActionManage.ACTION_PREFIX + "doIntentInfoUpdata", intent.getAction());
        assertFalse(intent.hasExtra("id"));
        // Code 37 starts doIntentOutToken with empty data.
        activity.AndroidViewAction(37, "");
        assertEquals(ActionManage.ACTION_PREFIX + "doIntentOutToken", started(activity).getAction());
        // Codes 10 and 99 with "1" start no activity, so nothing is queued once the Intent from
        // code 37 has been taken.
        activity.AndroidViewAction(10, "1");
        activity.AndroidViewAction(99, "1");
        assertNull(started(activity));
    }

    @Test
    public void screenActions() {
        MainActivity activity = MainActivityTest.start("https://example.org/");
        ETitleBar toolbar = MainActivityTest.toolbar(activity);
        TextView rit = toolbar.get_rit();
        // The checks come after idle(), which runs anything these calls posted to the main looper.
        activity.AndroidViewAction(32, "Title");
        activity.AndroidViewAction(35, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Title", toolbar.get_title().getText().toString());
        assertEquals(View.GONE, toolbar.getVisibility());
        // Code 34 shows the bar again, and code 36 puts its text on the right control.
        activity.AndroidViewAction(34, "");
        activity.AndroidViewAction(36, "More");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("More", rit.getText().toString());
        // For this one value, code 36 gives the right control the rit_icon background instead.
        activity.AndroidViewAction(36, "叹号");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.rit_icon, shadowOf(rit.getBackground()).getCreatedFromResId());
        activity.AndroidViewAction(33, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensHostShareScreen() throws Exception {
        MainActivity activity = MainActivityTest.start("https://example.org/");
        // share is called on the handler directly, the way a page call through the bridge would
        // reach it.
        activity.getMWP().geteWebviewHand().share("Title", "Text", "https://example.org/a", "https://example.org/a.png");
        Intent intent = started(activity);
        // The Intent names the share activity by class within this app's package.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getComponent().getPackageName());
        assertEquals("com.evribex.app.wxapi.WXShareActivity", intent.getComponent().getClassName());
        // ShareBean arrives as JSON under "sharebean", keyed by its field names.
        JSONObject bean = new JSONObject(intent.getStringExtra("sharebean"));
        assertEquals("https://example.org/a", bean.getString("url"));
        assertEquals("https://example.org/a.png", bean.getString("imageUrl"));
        assertEquals("Title", bean.getString("title"));
        assertEquals("Text", bean.getString("text"));
    }
}
