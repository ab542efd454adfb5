/*
 * Inflates the subclass's layout as the screen's content, then calls doStatusBarTrans and
 * doCreateEvent in that order; both do nothing until a subclass overrides them.
 */
package com.seltalio.plugin.afinal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {

    protected View contentView;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        doStatusBarTrans();
        doCreateEvent(savedInstanceState);
    }

    protected void doStatusBarTrans() {
    }

    protected void doCreateEvent(Bundle savedInstanceState) {
    }
}
