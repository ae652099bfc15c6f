/*
 * Binds the toolbar views and the passenger RecyclerView of the selection layout to the fields of
 * MileageOppSelectActivity, and routes clicks on tv_right to its onClick. The right text view is
 * kept in view2131367230 so unbind can detach the listener. unbind nulls the five fields and
 * throws if it is called a second time.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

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

public class MileageOppSelectActivity_ViewBinding implements Unbinder {
  private MileageOppSelectActivity target;

  private View view2131367230;

  /**
   * Must run on the UI thread. Each required lookup throws, naming the quoted field, if source
   * lacks the id or holds a view of another type.
   */
  @UiThread
  public MileageOppSelectActivity_ViewBinding(final MileageOppSelectActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131367230 = view;
    // The debouncing stops a double tap from confirming the selection twice. The NBS calls wrap
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageOppSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the exception above instead of
    // touching the fields again.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.recycler_view = null;

    // Removing the listener releases the listener's hold on the activity.
    view2131367230.setOnClickListener(null);
    view2131367230 = null;
  }
}
