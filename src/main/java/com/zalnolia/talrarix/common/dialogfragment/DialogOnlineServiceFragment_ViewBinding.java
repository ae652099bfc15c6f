/*
 * Routes clicks on the five views of the service dialog to DialogOnlineServiceFragment.onClick.
 * The fragment declares no bound view fields, so only click listeners are set here. Each view is
 * looked up as required, kept in a field and given a debouncing listener. unbind() clears the
 * target and detaches every listener, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogOnlineServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DialogOnlineServiceFragment target;

  /**
   * This and the four view fields below are kept only so that unbind can remove their listeners.
   */
  private View onlineServiceView;

  private View globalHotlineView;

  private View phoneView;

  private View cancelView;

  private View matchParentView;

  @UiThread
  public DialogOnlineServiceFragment_ViewBinding(final DialogOnlineServiceFragment target,
      View source) {
    this.target = target;

    View view;
    // The failure message names only the method, because no field receives the view.
    view = Utils.findRequiredView(source, R.id.buttonOnlineService, "method 'onClick'");
    onlineServiceView = view;
    // Drops clicks that arrive in quick succession, then forwards each accepted click to onClick
    // between instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonGlobalHotline, "method 'onClick'");
    globalHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPhone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMatchParent, "method 'onClick'");
    matchParentView = view;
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
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from holding the fragment after unbinding.
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    globalHotlineView.setOnClickListener(null);
    globalHotlineView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    matchParentView.setOnClickListener(null);
    matchParentView = null;
  }
}
