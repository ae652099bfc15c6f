/*
 * Binds four views from an inflated layout into fields of MileageRefundSelectSengmentActivity and
 * later clears them. The constructor looks each view up by id with findRequiredViewAsType, which
 * throws if the view is missing or has a different type, and keeps the activity. unbind takes that
 * reference, clears it, then nulls each bound field, so it can run only once per binding.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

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

public class MileageRefundSelectSengmentActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; null means the bindings were already
   * cleared.
   */
  private MileageRefundSelectSengmentActivity activity;

  @UiThread
  public MileageRefundSelectSengmentActivity_ViewBinding(
      MileageRefundSelectSengmentActivity target, View source) {
    this.activity = target;

    // The ExpandableListView is stored in a field named recycler_view_refund_select_person; the
    // quoted description only names the field in the lookup's error message.
    target.recycler_view_refund_select_person =
        Utils.findRequiredViewAsType(source, R.id.elv_refund_select_person,
            "field 'recycler_view_refund_select_person'", ExpandableListView.class);
    target.tv_toolbar_title =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
            TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.iv_toolbar_back =
        Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'",
            ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageRefundSelectSengmentActivity target = activity;
    // A second unbind call ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recycler_view_refund_select_person = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
  }
}
