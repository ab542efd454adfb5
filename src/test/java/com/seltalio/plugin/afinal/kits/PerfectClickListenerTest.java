/*
 * Checks that PerfectClickListener, shared by two views, drops quick repeat taps on one view but
 * still fires for a tap on the other.
 */
package com.seltalio.plugin.afinal.kits;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerfectClickListenerTest {

    private int fired;

    @Test
    public void repeatedTapsFireOncePerSecondAndView() throws Exception {
        View one = new View(RuntimeEnvironment.getApplication());
        View two = new View(RuntimeEnvironment.getApplication());
        one.setId(1);
        two.setId(2);
        PerfectClickListener listener = new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                fired++;
            }
        };
        one.setOnClickListener(listener);
        two.setOnClickListener(listener);
        one.performClick();
        Thread.sleep(600);
        // This tap comes 600 ms after the one that fired, so it is dropped. The next tap, at about
        // 1200 ms, fires, which shows the window is timed from the last tap that fired and not
        // from the dropped one.
        one.performClick();
        assertEquals(1, fired);
        Thread.sleep(600);
        one.performClick();
        assertEquals(2, fired);
        // An immediate tap on the other view still fires.
        two.performClick();
        assertEquals(3, fired);
    }
}
