/*
 * Connects SpecialServiceQryActivity's annotated fields to views under a given root, routes clicks
 * on the query button and the history link to its onClick, and undoes all of it on unbind. The
 * constructor looks up each required view by id and fails with the field name in the message when
 * a view is missing or has the wrong type. The two clickable views are kept so unbind can detach
 * their listeners, and unbind can succeed only once.
 */
package com.zalnolia.talrarix.travelservice.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.textview.LeftRedLineTextView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class SpecialServiceQryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and null marks the bindings as already released.
   */
  private SpecialServiceQryActivity target;

  private View btnQueryView;

  private View tvRightView;

  @UiThread
  public SpecialServiceQryActivity_ViewBinding(final SpecialServiceQryActivity target,
      View source) {
    this.target = target;

    // One variable serves both clickable lookups, and each view is stored in its own field before
    // the variable is reassigned.
    View view;
    target.iv_no_result = Utils.findRequiredViewAsType(source, R.id.iv_no_result, "field 'iv_no_result'", ImageView.class);
    target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
    target.ll_you_may_need = Utils.findRequiredViewAsType(source, R.id.ll_you_may_need, "field 'll_you_may_need'", LeftRedLineTextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.travel_whatview = Utils.findRequiredViewAsType(source, R.id.travel_whatview, "field 'travel_whatview'", TravelServiceWhatView.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirEnglishNumberEditText.class);
    target.et_query_no = Utils.findRequiredViewAsType(source, R.id.et_query_no, "field 'et_query_no'", AirNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    btnQueryView = view;
    // The debouncing listener filters rapid repeat clicks before doClick. doClick wraps onClick in
    // tracing enter and exit calls, and onClick adds its own pair, so one click is traced twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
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
    SpecialServiceQryActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbind.
    target.iv_no_result = null;
    target.tv_no_result = null;
    target.ll_you_may_need = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.travel_whatview = null;
    target.et_credit_no = null;
    target.et_query_no = null;
    target.btn_query = null;
    target.tv_right = null;

    // Listeners are removed before the saved views are dropped, so those views no longer call back
    // into the activity.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
