/*
 * Binds the views of TravelServiceActivity and routes clicks on its edit, cancel and save buttons
 * to its onClick. The constructor looks up each required view in the source view, fills the
 * activity's fields and attaches debouncing click listeners that wrap the call in instrumentation
 * hooks. The three clicked views are kept so that unbind can remove their listeners, and unbind
 * may run only once.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;

public class TravelServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private TravelServiceActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners.
   */
  private View editView;

  private View cancelView;

  private View saveView;

  @UiThread
  public TravelServiceActivity_ViewBinding(final TravelServiceActivity target, View source) {
    this.target = target;

    View view;
    target.fixedView = Utils.findRequiredViewAsType(source, R.id.fixed_recycler_view, "field 'fixedView'", RecyclerView.class);
    target.commonUseView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonUseView'", RecyclerView.class);
    // The edit button is both a field and a click target, so it is found once, cast to AirButton
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_my_service_center_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_my_service_center_edit, "field 'btnEdit'", AirButton.class);
    editView = view;
    // The debouncing listener ignores taps that come too close together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);

          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Cancel and save are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);

          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);

          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedView = null;
    target.commonUseView = null;
    target.btnEdit = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    editView.setOnClickListener(null);
    editView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
