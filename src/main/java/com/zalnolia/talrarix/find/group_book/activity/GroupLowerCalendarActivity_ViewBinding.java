/*
 * Binds the activity's views by resource id and routes confirm clicks to the activity's onClick.
 * The activity's click handler then runs inside NBS click instrumentation. unbind releases all of
 * it.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * T is the activity whose package-visible view fields are written directly.
 */
public class GroupLowerCalendarActivity_ViewBinding<T extends GroupLowerCalendarActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public GroupLowerCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field if the layout lacks that id,
    // so a renamed id breaks binding at startup.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.section_list = Utils.findRequiredViewAsType(source, R.id.section_list, "field 'section_list'", RecyclerView.class);
    target.tv_travel_date_week = Utils.findRequiredViewAsType(source, R.id.tv_travel_date_week, "field 'tv_travel_date_week'", TextView.class);
    target.tv_travel_price = Utils.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tv_travel_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onClick runs, so one press
    // triggers at most one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
		NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
		NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.rv_top = null;
    target.rv_left = null;
    target.section_list = null;
    target.tv_travel_date_week = null;
    target.tv_travel_price = null;
    target.tv_confirm = null;

    // Replaces the click listener with one obtained for null so the cleared activity is no longer
    // reachable from the view.
    confirmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    confirmView = null;

    this.target = null;
  }
}
