/*
 * Binds the dialog's title, indicator and list views, and routes taps on the cancel button and the
 * close icon to the dialog's onClick; unbind undoes both.
 */
package com.zalnolia.talrarix.common.dialogfragment.two_cabin_car;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class TwoCabinCarAddressSelectorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private TwoCabinCarAddressSelectorDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131363314;

  private View view2131368120;

  @UiThread
  public TwoCabinCarAddressSelectorDialog_ViewBinding(TwoCabinCarAddressSelectorDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type,
    // naming the quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recData = Utils.findRequiredViewAsType(source, R.id.rec_data, "field 'recData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131363314 = view;
    // The debouncing listener stops a quick double tap from running onClick twice; the call is
    // wrapped in instrumentation enter and exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick();
NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick();
NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCabinCarAddressSelectorDialog target = this.target;
    // A second unbind throws instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.magicIndicator = null;
    target.recData = null;

    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
