/*
 * Makes an ActionBarActivity draw its content under a transparent toolbar. The status bar is set
 * up with light text, and the rule that placed the content below the toolbar is removed.
 */
package com.zalnolia.talrarix.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;

import app.mvp.MvpView;

public abstract class ImmersionActivity<T extends MvpView>
        extends ActionBarActivity<T> {
    @Override
    protected View inflateLayout(int layoutResID) {
        View view = super.inflateLayout(layoutResID);
        ((RelativeLayout.LayoutParams) contentView2.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
        return view;
    }

    @Override
    protected Toolbar createToolbar(ViewGroup parent) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        return (Toolbar) getLayoutInflater().inflate(R.layout.layout_transparent_toolbar, parent, false);
    }

}
