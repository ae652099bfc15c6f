/*
 * Connects the selector fragment's fields to views in its layout and sends clicks on the confirm,
 * back and cancel views to the fragment's onClick. The constructor looks up each view by id,
 * failing when a required one is missing or has the wrong type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind clears the fragment's fields and listeners and may
 * run only once.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.fragment;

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
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class AirInsuranceSelectorFragment_ViewBinding implements Unbinder {
  private AirInsuranceSelectorFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View view2131362111;

  private View view2131363314;

  private View view2131368120;

  @UiThread
  public AirInsuranceSelectorFragment_ViewBinding(final AirInsuranceSelectorFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves two purposes: after a cast to AirButton the view becomes the btnConfirm
    // field, and it is also the click source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    view2131362111 = view;
    // Each debouncing listener collapses rapid repeated taps into one call and passes the clicked
    // view on, and onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131368120 = view;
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
    AirInsuranceSelectorFragment target = this.target;
    // A second unbind throws instead of clearing twice; this.target is nulled before the fields
    // are cleared, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
