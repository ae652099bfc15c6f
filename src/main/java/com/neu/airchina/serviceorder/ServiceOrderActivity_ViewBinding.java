/*
 * Binds ServiceOrderActivity's order-filter RadioGroup and pull-to-refresh list into its fields,
 * and sends taps on the action bar's left area and on the right text view to the activity's single
 * onClick handler. The constructor does every lookup and throws if a required id is missing from
 * the layout; unbind undoes the work by nulling the fields and detaching both listeners.
 */
package com.neu.airchina.serviceorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ServiceOrderActivity_ViewBinding<T extends ServiceOrderActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewActionbarLeft;

  private View viewRight;

  @UiThread
  public ServiceOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.rg_order_list = Utils.findRequiredViewAsType(source, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
    target.lv_service_order_list = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lv_service_order_list'", PullToRefreshListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_actionbar_left, "method 'onClick'");
    viewActionbarLeft = view;
    // Both listeners forward to the same target.onClick, so the activity must tell the two sources
    // apart by view id; instrumentation hooks bracket the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is taken before super.unbind() runs, so the clearing below still has the
    // activity reference.
    T target = this.target;
    super.unbind();

    target.rg_order_list = null;
    target.lv_service_order_list = null;

    viewActionbarLeft.setOnClickListener(null);
    viewActionbarLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
