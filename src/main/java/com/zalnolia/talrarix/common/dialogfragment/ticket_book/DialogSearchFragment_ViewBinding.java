/*
 * Binds the search dialog's views into the fragment's fields and routes four views' clicks to its
 * onClick, using Butterknife's required lookups, which throw when a view is missing or has the
 * wrong type. Each clickable view is held in a field of its own so that unbind can detach its
 * listener. unbind then nulls the fragment's fields and listener references, and it can run only
 * once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.EditText;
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

public class DialogSearchFragment_ViewBinding implements Unbinder {
  private DialogSearchFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners it attached in the
   * constructor.
   */
  private View tvRightView;

  private View ivClearView;

  private View tvSearchView;

  /**
   * This view has a click handler but no matching field on the fragment, so it is stored only
   * here.
   */
  private View cancelView;

  @UiThread
  public DialogSearchFragment_ViewBinding(DialogSearchFragment target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Each clickable view is first looked up as a plain View and then cast, so the same view
    // object fills the typed field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks. Each click that gets through reaches
    // onClick inside a pair of instrumentation calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
    target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_search_passenger = Utils.findRequiredViewAsType(source, R.id.et_search_passenger, "field 'et_search_passenger'", EditText.class);
    // This id is bound for its click only and fills no fragment field.
    view = Utils.findRequiredView(source, 2131368119, "method 'onClick'");
    cancelView = view;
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
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second call to unbind throws instead of touching views that
    // were already released.
    DialogSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.recycler_view_search = null;
    target.iv_clear_data = null;
    target.tv_search = null;
    target.et_search_passenger = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call into the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
