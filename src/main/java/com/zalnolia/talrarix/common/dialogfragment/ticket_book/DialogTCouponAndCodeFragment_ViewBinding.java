/*
 * Connects DialogTCouponAndCodeFragment to its layout. The constructor looks up each required view
 * by id and stores it in the fragment's matching field. It also attaches click listeners that all
 * forward to the fragment's single onClick, wrapped in NBS enter and exit calls. unbind undoes
 * this once, clearing the fragment's fields and detaching every listener; a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponCodeEditText;

public class DialogTCouponAndCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to catch a repeated call.
   */
  private DialogTCouponAndCodeFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The close, code-confirm
   * and outside views have no fragment field and can only be reached through these.
   */
  private View viewCouponDialogConfirm;

  private View viewHelpTipCode;

  private View viewClose;

  private View viewCouponCodeConfirm;

  private View viewOutside;

  @UiThread
  public DialogTCouponAndCodeFragment_ViewBinding(final DialogTCouponAndCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type. A layout without these ids therefore cannot bind.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.layout_coupon_code = Utils.findRequiredViewAsType(source, R.id.layout_coupon_code, "field 'layout_coupon_code'", TicketCouponCodeEditText.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
    target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
    viewCouponDialogConfirm = view;
    // The debouncing listener drops a second tap that comes before the main thread re-enables
    // clicks, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_couponcode_tip = Utils.findRequiredViewAsType(source, R.id.tv_couponcode_tip, "field 'tv_couponcode_tip'", TextView.class);
    target.rl_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sheet, "field 'rl_bottom_sheet'", RelativeLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_help_tip_code, "field 'iv_help_tip_code' and method 'onClick'");
    target.iv_help_tip_code = Utils.castView(view, R.id.iv_help_tip_code, "field 'iv_help_tip_code'", ImageView.class);
    viewHelpTipCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
    });
    // From here on the views only get listeners, and the fragment's onClick switch tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon_code_confirm, "method 'onClick'");
    viewCouponCodeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
    });
    view = Utils.findRequiredView(source, R.id.ll_outside, "method 'onClick'");
    viewOutside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTCouponAndCodeFragment target = this.target;
    // target is cleared first, so a second unbind fails at this check rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment holds no views after unbind, and the fragment
    // must not touch them afterwards.
    target.recycle_view = null;
    target.layout_coupon_code = null;
    target.tv_coupon_dialog_confirm = null;
    target.tv_title = null;
    target.tv_couponcode_tip = null;
    target.rl_bottom_sheet = null;
    target.magic_indicator = null;
    target.view_pager = null;
    target.iv_help_tip_code = null;

    // The listeners are removed because each one holds the fragment through target.
    viewCouponDialogConfirm.setOnClickListener(null);
    viewCouponDialogConfirm = null;
    viewHelpTipCode.setOnClickListener(null);
    viewHelpTipCode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCouponCodeConfirm.setOnClickListener(null);
    viewCouponCodeConfirm = null;
    viewOutside.setOnClickListener(null);
    viewOutside = null;
  }
}
