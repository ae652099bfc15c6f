/*
 * Connects a SnapFocusHolder to its layout. It looks up the like-users RecyclerView and stores it
 * in the holder's field, then routes taps on the add-follow view to the holder's onClick. The
 * unbind method reverses both steps and may run only once per binding.
 */
package com.zalnolia.talrarix.find.snapshot.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapFocusHolder_ViewBinding implements Unbinder {
  private SnapFocusHolder target;

  private View addFollowView;

  @UiThread
  public SnapFocusHolder_ViewBinding(final SnapFocusHolder target, View source) {
    this.target = target;

    View view;
    target.rvLikeUser = Utils.findRequiredViewAsType(source, R.id.rv_like_users, "field 'rvLikeUser'", RecyclerView.class);
    // The add-follow view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_add_follow, "method 'onClick'");
    addFollowView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start the friends screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapFocusHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLikeUser = null;

    // Removing the listener stops the view from calling back into a holder that has been released.
    addFollowView.setOnClickListener(null);
    addFollowView = null;
  }
}
