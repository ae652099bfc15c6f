/*
 * Binds LowPriceReminderRangeCalenderActivity's annotated view fields and its submit handler to
 * views in the inflated layout. The constructor finds each required view by id, casts it to the
 * field's type where one is given, and assigns it. It wires the submit button through a debouncing
 * listener, with instrumentation enter and exit calls around its call into onViewClick. unbind
 * nulls every bound field and detaches that listener. It throws if called again, so the clearing
 * runs only once.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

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

public class LowPriceReminderRangeCalenderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null, the bindings are live.
   */
  private LowPriceReminderRangeCalenderActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit button after the field has been
   * nulled.
   */
  private View btnChangeDateSubmitView;

  @UiThread
  public LowPriceReminderRangeCalenderActivity_ViewBinding(
      final LowPriceReminderRangeCalenderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view_change_date_calender = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_calender, "field 'recycler_view_change_date_calender'", RecyclerView.class);
    // Looked up as a plain View and cast separately because the same view also receives the click
    // listener. The description names both the field and the method for the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_change_date_submit, "field 'btn_change_date_submit' and method 'onViewClick'");
    target.btn_change_date_submit = Utils.castView(view, R.id.btn_change_date_submit, "field 'btn_change_date_submit'", Button.class);
    btnChangeDateSubmitView = view;
    // Repeat taps on submit that arrive before the debouncer resets are ignored, so onViewClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Assigned without a cast because the field is declared as a plain View and is used only for
    // its touch listener.
    target.ll_chenge_date_bottom = Utils.findRequiredView(source, R.id.ll_chenge_date_bottom, "field 'll_chenge_date_bottom'");
    target.tv_change_date_from_date = Utils.findRequiredViewAsType(source, R.id.tv_change_date_from_date, "field 'tv_change_date_from_date'", AirTextView.class);
    target.tv_from_desc = Utils.findRequiredViewAsType(source, R.id.tv_from_desc, "field 'tv_from_desc'", AirTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowPriceReminderRangeCalenderActivity target = this.target;
    // Nulling target before clearing the fields makes any second unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.recycler_view_change_date_calender = null;
    target.btn_change_date_submit = null;
    target.ll_chenge_date_bottom = null;
    target.tv_change_date_from_date = null;
    target.tv_from_desc = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // points back at it.
    btnChangeDateSubmitView.setOnClickListener(null);
    btnChangeDateSubmitView = null;
  }
}
