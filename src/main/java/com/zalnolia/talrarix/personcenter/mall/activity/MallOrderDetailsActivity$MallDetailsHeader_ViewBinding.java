/*
 * Connects a MallOrderDetailsActivity.MallDetailsHeader to its inflated header layout. The
 * constructor finds eight views under the given root by id and writes them into the header's
 * fields, and unbind drops the target and nulls those fields again. The binding is single-use:
 * unbind must follow construction, and a second call throws because the target is already gone.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class MallOrderDetailsActivity$MallDetailsHeader_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the repeated-unbind check looks for this null.
   */
  private MallOrderDetailsActivity.MallDetailsHeader target;

  @UiThread
  public MallOrderDetailsActivity$MallDetailsHeader_ViewBinding(
      MallOrderDetailsActivity.MallDetailsHeader target, View source) {
    this.target = target;

    target.header_mall_details = Utils.findRequiredView(source, R.id.header_mall_details, "field 'header_mall_details'");
    // Typed lookups check both presence and class: a missing id, or a view of another class,
    // throws with the field name in the message.
    target.iv_mall_details_order_status = Utils.findRequiredViewAsType(source, R.id.iv_mall_details_order_status, "field 'iv_mall_details_order_status'", ImageView.class);
    target.tv_mall_details_order_status = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_order_status, "field 'tv_mall_details_order_status'", TextView.class);
    target.tv_mall_details_milage_price = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_milage_price, "field 'tv_mall_details_milage_price'", AirHtmlFomatTextView.class);
    target.tv_mall_details_name = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_name, "field 'tv_mall_details_name'", TextView.class);
    target.tv_mall_details_addr = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_addr, "field 'tv_mall_details_addr'", TextView.class);
    // The address group is bound as a ConstraintLayout Group, which the header hides as one unit
    // for order types that show no address.
    target.group_mall_details_addr = Utils.findRequiredViewAsType(source, R.id.group_mall_details_addr, "field 'group_mall_details_addr'", Group.class);
    target.tv_mall_details_desc = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_desc, "field 'tv_mall_details_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailsActivity.MallDetailsHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every field is nulled, the header keeps no references into the old view tree.
    target.header_mall_details = null;
    target.iv_mall_details_order_status = null;
    target.tv_mall_details_order_status = null;
    target.tv_mall_details_milage_price = null;
    target.tv_mall_details_name = null;
    target.tv_mall_details_addr = null;
    target.group_mall_details_addr = null;
    target.tv_mall_details_desc = null;
  }
}
