/*
 * Binds the activity's photo pager, caption text and progress bar to views found by id under the
 * given root, then sets those fields back to null on unbind.
 */
package com.neu.airchina.membercenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.photoview.PhotoViewPager;
import com.zalnolia.talrarix.R;

public class ShowImagePagerActivity_ViewBinding<T extends ShowImagePagerActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public ShowImagePagerActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        // Each lookup is required, so a missing id or a view of another type fails here instead of
        // leaving a null field.
        activity.view_pager_photo = Utils.findRequiredViewAsType(view, R.id.view_pager_photo, "field 'view_pager_photo'", PhotoViewPager.class);
        activity.tv_pager_photo = Utils.findRequiredViewAsType(view, R.id.tv_pager_photo, "field 'tv_pager_photo'", TextView.class);
        activity.pb_pager_photo = Utils.findRequiredViewAsType(view, R.id.pb_pager_photo, "field 'pb_pager_photo'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is cast into a local before the base unbind runs, so the clearing below does
        // not depend on what the base unbind does to it.
        ShowImagePagerActivity showImagePagerActivity = (ShowImagePagerActivity) this.target;
        super.unbind();
        showImagePagerActivity.view_pager_photo = null;
        showImagePagerActivity.tv_pager_photo = null;
        showImagePagerActivity.pb_pager_photo = null;
    }
}
