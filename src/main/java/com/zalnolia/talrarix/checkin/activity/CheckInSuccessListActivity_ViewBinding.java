/*
 * Fills the activity's four view fields by looking up their ids under the given root view, and
 * nulls them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so binding fails instead of leaving a field null.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckInSuccessListActivity_ViewBinding implements Unbinder {
  private CheckInSuccessListActivity target;

  @UiThread
  public CheckInSuccessListActivity_ViewBinding(CheckInSuccessListActivity target, View source) {
    this.target = target;

    target.elv_checkin_success_list = Utils.findRequiredViewAsType(source, R.id.elv_checkin_success_list, "field 'elv_checkin_success_list'", ExpandableListView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSuccessListActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_checkin_success_list = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
  }
}
