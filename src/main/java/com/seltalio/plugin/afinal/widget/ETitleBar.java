/*
 * Builds a row of three TextViews in code: a back control showing R.string.back that finishes the
 * Activity, a title stretched by weight 1, and an empty right control. Getters hand these views to
 * the screen for text, visibility and listeners.
 */
package com.seltalio.plugin.afinal.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.PerfectClickListener;
import com.seltalio.plugin.webview.R;

/**
 * Title bar: back control on the left, title in the middle, an action control on the right.
 */
public class ETitleBar extends LinearLayout {

    private final TextView left;
    private final TextView title;
    private final TextView rit;

    public ETitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = addText(0);
        left.setText(R.string.back);
        title = addText(1);
        title.setGravity(Gravity.CENTER);
        rit = addText(0);
        // The context is cast to Activity, so the bar must be created with an Activity context;
        // PerfectClickListener's handling of repeated taps applies to this control.
        left.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    private TextView addText(float weight) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 0, 24, 0);
        // A width of 0 with a weight lets the weight alone size the title, while the two ends keep
        // the width of their text.
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public TextView get_left() {
        return left;
    }

    public TextView get_title() {
        return title;
    }

    public TextView get_rit() {
        return rit;
    }
}
