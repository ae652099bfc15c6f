/*
 * Wires the four clickable views of DialogCameraFragment's layout to its onClick, each through a
 * debouncing listener wrapped in instrumentation enter and exit calls. The fragment has no bound
 * view fields, so the binding only keeps the four views and their listeners. unbind detaches all
 * four listeners and drops the references, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogCameraFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DialogCameraFragment target;

  /**
   * The four view fields exist only so unbind can remove their listeners later.
   */
  private View viewTakePhoto;

  private View viewPickAlbum;

  private View viewCancel;

  private View viewDismiss;

  @UiThread
  public DialogCameraFragment_ViewBinding(final DialogCameraFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout, so all four ids must exist
    // in it.
    view = Utils.findRequiredView(source, 2131365517, "method 'onClick'");
    viewTakePhoto = view;
    // All four listeners call the same onClick, which chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131365737, "method 'onClick'");
    viewPickAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131365520, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Releases in the same order the views were bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewPickAlbum.setOnClickListener(null);
    viewPickAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
