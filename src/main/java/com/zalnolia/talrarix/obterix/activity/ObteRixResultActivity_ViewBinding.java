/*
 * Binds ObteRixResultActivity's annotated fields to the views under a root, routes clicks on the
 * three date controls to onViewClick, and undoes both in unbind. Each click listener is a
 * ButterKnife DebouncingOnClickListener, and each call runs between instrumentation enter and exit
 * hooks. The binding keeps its own references to the three clickable views because iv_current_day
 * and iv_next_day have no field in the activity, and unbind needs all three to remove the
 * listeners.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class ObteRixResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second call throw.
   */
  private ObteRixResultActivity target;

  /**
   * The tv_current_day view, which is also stored in the activity's field.
   */
  private View currentDayView;

  /**
   * Holds the iv_current_day view, which the activity treats as the previous-day control.
   */
  private View previousDayView;

  /**
   * Holds iv_next_day, which the activity has no field for; kept only for unbind.
   */
  private View nextDayView;

  @UiThread
  public ObteRixResultActivity_ViewBinding(ObteRixResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.recycler_view_flight_dynamics_result = Utils.findRequiredViewAsType(source, R.id.recycler_view_flight_dynamics_result, "field 'recycler_view_flight_dynamics_result'", RecyclerView.class);
    // One lookup serves both the field and the click binding, and the description text names both
    // uses for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_current_day, "field 'tv_current_day' and method 'onViewClick'");
    target.tv_current_day = Utils.castView(view, R.id.tv_current_day, "field 'tv_current_day'", TextView.class);
    currentDayView = view;
    // Clicks that arrive too soon after a previous one are dropped by the debouncing base class;
    // onViewClick then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound only for its click, so the view is not cast to a type.
    view = Utils.findRequiredView(source, R.id.iv_current_day, "method 'onViewClick'");
    previousDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "method 'onViewClick'");
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Throws on a second call. It clears the fields and then detaches the listeners, since each
   * anonymous listener holds a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ObteRixResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.easylayout = null;
    target.recycler_view_flight_dynamics_result = null;
    target.tv_current_day = null;

    currentDayView.setOnClickListener(null);
    currentDayView = null;
    previousDayView.setOnClickListener(null);
    previousDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
