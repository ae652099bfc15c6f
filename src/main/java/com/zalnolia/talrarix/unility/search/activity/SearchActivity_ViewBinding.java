/*
 * Fills the activity's view fields by looking each one up by id in a source view, and wires four
 * views (back button, search field, done button and clear button) to onViewClick through
 * debouncing click listeners wrapped in click-tracing enter and exit calls. unbind undoes this: it
 * nulls every bound field, detaches and drops the four click listeners, and a second call throws
 * because target is already null.
 */
package com.zalnolia.talrarix.unility.search.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.online.OnlineRecorderButton;
import com.talrarix.base.common.widget.online.OnlineRecorderLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;

/**
 * Each of the four stored views is kept only so unbind can remove its click listener.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as released.
   */
  private SearchActivity target;

  private View searchEditView;

  private View searchDoneView;

  private View toolbarBackView;

  private View clearView;

  /**
   * Each lookup is required, so a source view lacking any of these ids makes binding fail with the
   * quoted field or method description.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", OnlineRecorderButton.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", FrameLayout.class);
    target.clVoice = Utils.findRequiredViewAsType(source, R.id.cl_voice, "field 'clVoice'", OnlineRecorderLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both as the field value and as the listener target; the view is kept in
    // toolbarBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onViewClick'");
    target.iv_toolbar_back = Utils.castView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // All four listeners call the same onViewClick, which tells the views apart by id; the
    // debouncing base class calls doClick for the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", SearchEditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The empty panel is bound as a plain View, so no type cast is needed.
    target.cl_parent_empty = Utils.findRequiredView(source, R.id.cl_parent_empty, "field 'cl_parent_empty'");
    target.group_search_history = Utils.findRequiredViewAsType(source, R.id.group_search_history, "field 'group_search_history'", Group.class);
    target.recycler_history_search = Utils.findRequiredViewAsType(source, R.id.recycler_history_search, "field 'recycler_history_search'", TagFlowLayout.class);
    target.recycler_hot_search = Utils.findRequiredViewAsType(source, R.id.recycler_hot_search, "field 'recycler_hot_search'", RecyclerView.class);
    target.recycle_view_home = Utils.findRequiredViewAsType(source, R.id.recycle_view_home, "field 'recycle_view_home'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_done, "field 'tv_search_done' and method 'onViewClick'");
    target.tv_search_done = Utils.castView(view, R.id.tv_search_done, "field 'tv_search_done'", TextView.class);
    searchDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The clear button has no field on the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails fast instead of detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.btnVoice = null;
    target.tvComplete = null;
    target.llBottom = null;
    target.clVoice = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.et_search = null;
    target.cl_parent_empty = null;
    target.group_search_history = null;
    target.recycler_history_search = null;
    target.recycler_hot_search = null;
    target.recycle_view_home = null;
    target.tv_search_done = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    searchDoneView.setOnClickListener(null);
    searchDoneView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
