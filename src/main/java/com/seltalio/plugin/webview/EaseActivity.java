/*
 * Activity base that can make the status bar translucent and then push the content view down by
 * the status bar height, so the content is not drawn beneath the bar.
 */
package com.seltalio.plugin.webview;

import android.os.Bundle;
import android.view.ViewGroup;

import com.seltalio.plugin.afinal.activity.BaseActivity;
import com.seltalio.plugin.webview.utils.StatusBarUtil;

public abstract class EaseActivity extends BaseActivity{

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
    }

    protected void doStatusBarTrans() {
        try {
            StatusBarUtil.setStatusBarTranslucent(this,true);
            // The cast needs margin-capable layout params; any exception is caught and ignored, so
            // the bar may already be translucent without the offset applied.
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            mp.setMargins(0,StatusBarUtil.getStatusHeight(this),0,0);
            contentView.setLayoutParams(mp);
        }catch (Exception e){

        }
    }
}
