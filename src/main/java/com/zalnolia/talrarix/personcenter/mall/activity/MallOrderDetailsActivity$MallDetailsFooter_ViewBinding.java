/*
 * Connects a MallOrderDetailsActivity.MallDetailsFooter to its inflated footer layout. The
 * constructor looks up eight views under the given root by id and stores them in the footer's
 * fields, and unbind later drops the target and nulls those fields. Construction comes first, and
 * unbind may run only once per binding, since a second call finds no target and throws.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

public class MallOrderDetailsActivity$MallDetailsFooter_ViewBinding implements Unbinder {
  /**
   * Holds the bound footer until unbind; a null value marks the binding as already cleared.
   */
  private MallOrderDetailsActivity.MallDetailsFooter target;

  @UiThread
  public MallOrderDetailsActivity$MallDetailsFooter_ViewBinding(
      MallOrderDetailsActivity.MallDetailsFooter target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent under source or the view has
    // a different class, so a layout without one of these ids cannot be bound.
    target.tv_mall_details_price = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_price, "field 'tv_mall_details_price'", AirHtmlFomatTextView.class);
    target.tv_mall_details_id = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_id, "field 'tv_mall_details_id'", TextView.class);
    target.tv_mall_details_time = Utils.findRequiredViewAsType(source, R.id.tv_mall_details_time, "field 'tv_mall_details_time'", TextView.class);
    target.btn_mall_list_right = Utils.findRequiredViewAsType(source, R.id.btn_mall_list_right, "field 'btn_mall_list_right'", TextView.class);
    target.btn_mall_list_left = Utils.findRequiredViewAsType(source, R.id.btn_mall_list_left, "field 'btn_mall_list_left'", TextView.class);
    // These last three lookups keep the plain View type, so any view class carrying the id is
    // accepted.
    target.footer_mall_details = Utils.findRequiredView(source, R.id.footer_mall_details, "field 'footer_mall_details'");
    target.mall_details_line2 = Utils.findRequiredView(source, R.id.mall_details_line2, "field 'mall_details_line2'");
    target.tv_mall_details_time_tag = Utils.findRequiredView(source, R.id.tv_mall_details_time_tag, "field 'tv_mall_details_time_tag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailsActivity.MallDetailsFooter target = this.target;
    // Target is read and cleared before any field is touched, so a repeated unbind fails here and
    // leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mall_details_price = null;
    target.tv_mall_details_id = null;
    target.tv_mall_details_time = null;
    target.btn_mall_list_right = null;
    target.btn_mall_list_left = null;
    target.footer_mall_details = null;
    target.mall_details_line2 = null;
    target.tv_mall_details_time_tag = null;
  }
}
