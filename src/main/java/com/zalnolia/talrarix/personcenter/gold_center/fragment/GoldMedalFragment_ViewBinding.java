/*
 * Wires GoldMedalFragment's layout to its fields by id and routes clicks on the close icon and the
 * left and right buttons, through debounced listeners, to the fragment's onClick. unbind() clears
 * the fields and removes the listeners, and it may run only once.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class GoldMedalFragment_ViewBinding implements Unbinder {
  private GoldMedalFragment target;

  /**
   * The three click views are kept so unbind() can detach their listeners.
   */
  private View closeView;

  private View leftView;

  private View rightView;

  @UiThread
  public GoldMedalFragment_ViewBinding(final GoldMedalFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type, so layout changes
    // must keep these ids and types.
    target.ivGoldMedal = Utils.findRequiredViewAsType(source, R.id.iv_gold_medal, "field 'ivGoldMedal'", ImageView.class);
    // The close icon is looked up untyped and then cast, so the same View instance can be stored
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Each listener debounces repeat taps and wraps the forwarded call in instrumentation enter
    // and exit, which nests inside the fragment's own pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvGoldMedal = Utils.findRequiredViewAsType(source, R.id.tv_gold_medal, "field 'tvGoldMedal'", TextView.class);
    target.tvGoldMedalDesc = Utils.findRequiredViewAsType(source, R.id.tv_gold_medal_desc, "field 'tvGoldMedalDesc'", TextView.class);
    target.tvGoldMedalStatus = Utils.findRequiredViewAsType(source, R.id.tv_gold_medal_status, "field 'tvGoldMedalStatus'", TextView.class);
    // Plain View fields need no cast, so these lookups take no type argument.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", AirButton.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewVerticalLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'viewVerticalLine'");
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", AirButton.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMedalFragment target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoldMedal = null;
    target.ivClose = null;
    target.tvGoldMedal = null;
    target.tvGoldMedalDesc = null;
    target.tvGoldMedalStatus = null;
    target.viewBottomLine = null;
    target.btnLeft = null;
    target.viewVerticalLine = null;
    target.btnRight = null;
    target.clBottom = null;

    // Removing the listeners drops the references to the fragment that the anonymous classes
    // captured.
    closeView.setOnClickListener(null);
    closeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
