/*
 * Binds ECardAirDetailActivity's toolbar views, the four card text views and the recycler view
 * into the activity's fields, and unbind sets those fields back to null. No click listeners are
 * attached, so unbind has nothing to detach. The constructor requires every id to be present in
 * source.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ECardAirDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call then throws IllegalStateException.
   */
  private ECardAirDetailActivity target;

  @UiThread
  public ECardAirDetailActivity_ViewBinding(ECardAirDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field
    // from the quoted string.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", AirHtmlTextView.class);
    target.tv_face_value = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'tv_face_value'", AirHtmlTextView.class);
    target.tv_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tv_expire_date'", AirHtmlTextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", AirHtmlTextView.class);
    // The recycler view is bound last here, but the activity uses it only after binding, in
    // handleIntent.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardAirDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the target is released even though the fields are nulled next.
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.tv_card_no = null;
    target.tv_face_value = null;
    target.tv_expire_date = null;
    target.tv_balance = null;
    target.recycler_view = null;
  }
}
