/*
 * Binds KvCheckinOppoActivity's views by id and routes taps on the search-passenger text to
 * onClickView. The constructor sets each field from the source view and keeps the clickable view
 * so its listener can be removed later. unbind nulls every bound field, detaches that listener,
 * and fails if it is called a second time.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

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
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.materialsearchview.MaterialSearchView;

public class KvCheckinOppoActivity_ViewBinding implements Unbinder {
  private KvCheckinOppoActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View searchPassengerView;

  @UiThread
  public KvCheckinOppoActivity_ViewBinding(final KvCheckinOppoActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error a missing id raises.
    view = Utils.findRequiredView(source, R.id.tv_search_passenger, "field 'tv_search_passenger' and method 'onClickView'");
    target.tv_search_passenger = Utils.castView(view, R.id.tv_search_passenger, "field 'tv_search_passenger'", TextView.class);
    searchPassengerView = view;
    // Butterknife's debouncing listener drops extra clicks that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The NBS enter and exit calls wrap the handler, so the click is recorded around
        // onClickView.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.slideindexbar_ralsanex = Utils.findRequiredViewAsType(source, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
    target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KvCheckinOppoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.recycler_view = null;
    target.tv_search_passenger = null;
    target.slideindexbar_ralsanex = null;
    target.tv_overlay = null;

    // Detaching the listener stops the retained view from still calling the old activity.
    searchPassengerView.setOnClickListener(null);
    searchPassengerView = null;
  }
}
