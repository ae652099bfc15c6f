/*
 * Binds the toolbar, its back icon and its title from the inflated layout onto
 * CheckInBigSpaceRulesActivity's fields through ButterKnife, and clears those fields again on
 * unbind.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckInBigSpaceRulesActivity_ViewBinding implements Unbinder {
  private CheckInBigSpaceRulesActivity activity;

  @UiThread
  public CheckInBigSpaceRulesActivity_ViewBinding(CheckInBigSpaceRulesActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all three ids.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInBigSpaceRulesActivity activity = this.activity;
    // A second unbind throws because the activity reference is nulled just below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
    activity.iv_toolbar_back = null;
    activity.tv_toolbar_title = null;
  }
}
