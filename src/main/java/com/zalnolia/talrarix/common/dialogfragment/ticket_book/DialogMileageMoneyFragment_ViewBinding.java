/*
 * Binds DialogMileageMoneyFragment to its layout. The constructor assigns the two title TextViews,
 * the confirm TextView and the CustomerSeekBar to the fragment's fields. It gives seven views,
 * including the confirm view, a debouncing click listener that forwards to the fragment's single
 * onClick, where the view id picks the action. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind clears the fragment's four bound fields and all seven listeners,
 * and throws if called twice.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.seekbar.CustomerSeekBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogMileageMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that was already cleared.
   */
  private DialogMileageMoneyFragment target;

  private View view2131365836;

  private View view2131363314;

  private View view2131368120;

  private View view2131363398;

  private View view2131365835;

  private View view2131363467;

  private View view2131363465;

  @UiThread
  public DialogMileageMoneyFragment_ViewBinding(final DialogMileageMoneyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, so the
    // dialog_mileage layout must hold every bound view.
    target.tv_mileage_title_number = Utils.findRequiredViewAsType(source, R.id.tv_mileage_title_number, "field 'tv_mileage_title_number'", TextView.class);
    target.tv_mileage_most = Utils.findRequiredViewAsType(source, R.id.tv_mileage_most, "field 'tv_mileage_most'", TextView.class);
    // The confirm view is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
    target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
    view2131365836 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's reset has run
    // on the main thread, so quick repeated taps on add or reduce can move the bar fewer steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // It must be a CustomerSeekBar, because the fragment calls its setMemberMileage.
    target.seekbar_mileage = Utils.findRequiredViewAsType(source, R.id.seekbar_mileage, "field 'seekbar_mileage'", CustomerSeekBar.class);
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_dialog, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The view that opens the web page; its tap reaches the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_common_gradient, "method 'onClick'");
    view2131363398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_cancel, "method 'onClick'");
    view2131365835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_button_reduce, "method 'onClick'");
    view2131363467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_button_add, "method 'onClick'");
    view2131363465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMileageMoneyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mileage_title_number = null;
    target.tv_mileage_most = null;
    target.tv_coupon_dialog_confirm = null;
    target.seekbar_mileage = null;

    // Detaching each listener releases the anonymous listener that holds the fragment.
    view2131365836.setOnClickListener(null);
    view2131365836 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
    view2131363398.setOnClickListener(null);
    view2131363398 = null;
    view2131365835.setOnClickListener(null);
    view2131365835 = null;
    view2131363467.setOnClickListener(null);
    view2131363467 = null;
    view2131363465.setOnClickListener(null);
    view2131363465 = null;
  }
}
