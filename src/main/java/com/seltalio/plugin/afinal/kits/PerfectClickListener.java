/*
 * Base click listener that drops a repeat click on the same view within one second of the last
 * accepted one and passes each accepted click to the subclass through onNoDoubleClick.
 */
package com.seltalio.plugin.afinal.kits;

import android.view.View;

import java.util.Calendar;

/**
 * 单一view或多个view防止重复点击事件基类
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final String TAG = "PerfectClickListener";
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A click on a different view id always passes, while the same id passes only after 1000
        // ms: clicks at 0 and 600 ms on one view fire once, and clicks at 0 and 1000 ms fire
        // twice.
        if (v.getId() != id || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            id = v.getId();
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
