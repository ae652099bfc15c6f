/*
 * Connects BoardingPassCourtesyActivity's annotated fields and click handler to views in its
 * layout, and releases them again. The constructor looks up each required view by ID and assigns
 * it to the activity. unbind nulls those fields, removes the click listener and may be called only
 * once.
 */
package com.zalnolia.talrarix.find.courtesy.activity;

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
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class BoardingPassCourtesyActivity_ViewBinding implements Unbinder {
  private BoardingPassCourtesyActivity target;

  private View tvRightView;

  @UiThread
  public BoardingPassCourtesyActivity_ViewBinding(final BoardingPassCourtesyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or of the
    // wrong type, so the layout and the field types must stay in step.
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    target.recycler_view_boarding_courtesy = Utils.findRequiredViewAsType(source, R.id.recycler_view_boarding_courtesy, "field 'recycler_view_boarding_courtesy'", RecyclerView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // tv_right is looked up once as a plain view, cast for the field, and kept in tvRightView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks. Each accepted click is forwarded to
    // onClickView between the tracing enter and exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClickView(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardingPassCourtesyActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easylayout = null;
    target.recycler_view_boarding_courtesy = null;
    target.switch_button = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
