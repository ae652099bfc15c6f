/*
 * Butter Knife binding for OrderFragment: looks up its views by id, stores them in the fragment's
 * fields, and routes clicks on btn_view_records to `clickThreeMonthsOrderS`, wrapped in NBS
 * instrumentation enter/exit calls. `unbind` clears the fields and the listener, and throws if it
 * is called a second time.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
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
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Holds the clicked view so `unbind` can detach its listener after the fragment's field is
   * cleared.
   */
  private View viewBtnEmpty;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView*` throws if the id is missing from the inflated layout, so every bound
    // view must exist there.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.titleParent = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_records, "field 'btnViewRecords' and method 'clickThreeMonthsOrderS'");
    target.btnViewRecords = Utils.castView(view, R.id.btn_view_records, "field 'btnViewRecords'", AirButton.class);
    viewBtnEmpty = view;
    // The debouncing listener drops clicks that come in rapid succession, so the handler does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.clickThreeMonthsOrderS();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Setting target to null first makes a second `unbind` fail right away instead of nulling the
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.titleParent = null;
    target.titleContent = null;
    target.recyclerView = null;
    target.tvEmptyMessage = null;
    target.btnViewRecords = null;
    target.rlEmpty = null;

    // Detaching the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    viewBtnEmpty.setOnClickListener(null);
    viewBtnEmpty = null;
  }
}
