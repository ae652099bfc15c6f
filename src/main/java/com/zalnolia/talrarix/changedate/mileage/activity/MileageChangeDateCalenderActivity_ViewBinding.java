/*
 * Connects the activity's annotated fields to views in the inflated layout and wires the submit
 * button to onViewClick. The constructor looks up each id with ButterKnife's required lookups,
 * which throw when a view is missing or has the wrong type, and assigns the target's fields.
 * unbind reverses this by nulling those fields and detaching the click listener. It may run only
 * once, because a second call throws.
 */
package com.zalnolia.talrarix.changedate.mileage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class MileageChangeDateCalenderActivity_ViewBinding implements Unbinder {
  private MileageChangeDateCalenderActivity target;

  /**
   * Kept so unbind can still reach the button and remove its click listener after the target's
   * field has been cleared.
   */
  private View submitButtonView;

  @UiThread
  public MileageChangeDateCalenderActivity_ViewBinding(final MileageChangeDateCalenderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.ll_chenge_date_bottom = Utils.findRequiredView(source, R.id.ll_chenge_date_bottom, "field 'll_chenge_date_bottom'");
    target.recycler_view_change_date_calender = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_calender, "field 'recycler_view_change_date_calender'", RecyclerView.class);
    target.line_change_date_from = Utils.findRequiredView(source, R.id.line_change_date_from, "field 'line_change_date_from'");
    // The button is first looked up as a plain View, so the same view serves both the field cast
    // and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_change_date_submit, "field 'btn_change_date_submit' and method 'onViewClick'");
    target.btn_change_date_submit = Utils.castView(view, R.id.btn_change_date_submit, "field 'btn_change_date_submit'", Button.class);
    submitButtonView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClick, and
    // instrumentation enter and exit calls wrap each handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_change_date_from_date = Utils.findRequiredViewAsType(source, R.id.tv_change_date_from_date, "field 'tv_change_date_from_date'", TextView.class);
    target.tv_from_desc = Utils.findRequiredViewAsType(source, R.id.tv_from_desc, "field 'tv_from_desc'", TextView.class);
    target.tv_cheange_date_from_tag = Utils.findRequiredViewAsType(source, R.id.tv_cheange_date_from_tag, "field 'tv_cheange_date_from_tag'", TextView.class);
    target.tv_toolbar_title_small = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_small, "field 'tv_toolbar_title_small'", AirTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second unbind fail fast
    // with the exception instead of touching the fields again.
    MileageChangeDateCalenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.ll_chenge_date_bottom = null;
    target.recycler_view_change_date_calender = null;
    target.line_change_date_from = null;
    target.btn_change_date_submit = null;
    target.tv_change_date_from_date = null;
    target.tv_from_desc = null;
    target.tv_cheange_date_from_tag = null;
    target.tv_toolbar_title_small = null;

    // Detaching the listener drops its reference to the target, so the button no longer holds the
    // activity after unbinding.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
