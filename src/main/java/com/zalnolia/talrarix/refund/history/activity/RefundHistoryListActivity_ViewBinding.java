/*
 * Binds RefundHistoryListActivity's views and click handling to a layout root. The constructor
 * finds each required view by id and assigns it to the activity's fields. It gives the four
 * clickable views a debouncing listener that calls onViewClick between the NBS click enter and
 * exit calls. References to those four views are kept so that unbind can remove their listeners.
 * unbind clears the activity's fields and the listeners, then calls the base binding's unbind.
 */
package com.zalnolia.talrarix.refund.history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class RefundHistoryListActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  /**
   * unbind sets this to null, so a second unbind call finds null and throws IllegalStateException.
   */
  private RefundHistoryListActivity target;

  /**
   * This field and the three below are kept only so unbind can remove their click listeners.
   */
  private View viewToolbarRight;

  private View viewSelectReset;

  private View viewSelectConfirm;

  private View viewTaskBottomParent;

  @UiThread
  public RefundHistoryListActivity_ViewBinding(final RefundHistoryListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view_task_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_task_select, "field 'recycler_view_task_select'", RecyclerView.class);
    target.ll_task_histroy_parent = Utils.findRequiredView(source, R.id.ll_task_histroy_parent, "field 'll_task_histroy_parent'");
    // The right toolbar icon is both a field and a click target, so it is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewToolbarRight = view;
    // doClick reports the click to NBS before and after calling onViewClick, which then branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Reset, confirm and the panel backdrop are not fields of the activity, so only their listener
    // and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_select_reset, "method 'onViewClick'");
    viewSelectReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_confirm, "method 'onViewClick'");
    viewSelectConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_bottom_parent, "method 'onViewClick'");
    viewTaskBottomParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    RefundHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.recycler_view_task_select = null;
    target.ll_task_histroy_parent = null;
    target.iv_toolbar_right = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSelectReset.setOnClickListener(null);
    viewSelectReset = null;
    viewSelectConfirm.setOnClickListener(null);
    viewSelectConfirm = null;
    viewTaskBottomParent.setOnClickListener(null);
    viewTaskBottomParent = null;

    super.unbind();
  }
}
