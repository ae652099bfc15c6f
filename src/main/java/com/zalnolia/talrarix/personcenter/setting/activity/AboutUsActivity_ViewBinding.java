/*
 * Wires AboutUsActivity to its layout. The constructor fills four view fields on the activity and
 * gives each of four link rows a click listener that forwards to the activity's onClick. unbind
 * undoes all of this and may run only once.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * Binds AboutUsActivity's toolbar views and version text, and sends its four link rows to onClick.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    /**
     * Keeps the four clickable rows so unbind can detach their listeners; its size must equal the
     * length of the ids array in the constructor.
     */
    private final View[] clickViews = new View[4];

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
        // The order of this array decides each row's slot in clickViews; findRequiredView throws
        // rather than returning null when an id is missing from the layout.
        int[] ids = {R.id.tv_weibo_talrarix, R.id.tv_bussiness_license, R.id.tv_bussiness_certificate, R.id.tv_about_fhzy};
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i] = view;
            // The debouncing listener drops repeat clicks that arrive before it re-enables itself,
            // so a quick double tap opens the page only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_version_name = null;
        // Removing the listeners matters because each anonymous listener captures target, so
        // leaving them attached would keep references from the views back to the activity.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
