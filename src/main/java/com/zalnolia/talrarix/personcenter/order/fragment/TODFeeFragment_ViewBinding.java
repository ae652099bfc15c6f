/*
 * Binds TODFeeFragment to its layout with ButterKnife. It stores the list and total views on the
 * fragment and routes clicks from the two dismiss views to onClick, wrapped in instrumentation
 * enter and exit calls. unbind may run only once; it nulls those fields and detaches both
 * listeners.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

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

public class TODFeeFragment_ViewBinding implements Unbinder {
  private TODFeeFragment target;

  private View viewDismissTop;

  private View viewDismissBottom;

  @UiThread
  public TODFeeFragment_ViewBinding(final TODFeeFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups throw at bind time if an id is missing or belongs to another view
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The dismiss views have no fragment field and are held here only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_dismiss_top, "method 'onClick'");
    viewDismissTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss_bottom, "method 'onClick'");
    viewDismissBottom = view;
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
    TODFeeFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTotalMoney = null;

    viewDismissTop.setOnClickListener(null);
    viewDismissTop = null;
    viewDismissBottom.setOnClickListener(null);
    viewDismissBottom = null;
  }
}
