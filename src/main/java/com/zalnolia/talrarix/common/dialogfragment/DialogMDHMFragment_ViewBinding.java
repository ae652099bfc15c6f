/*
 * Connects DialogMDHMFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and sends clicks on the outside view, cancel and submit to
 * the fragment's onClick. The three clickable views are also held here so that unbind() can detach
 * their listeners and null every fragment field it set. unbind() may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

public class DialogMDHMFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private DialogMDHMFragment target;

  /**
   * This and the two view fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View matchParentView;

  private View cancelView;

  private View submitView;

  @UiThread
  public DialogMDHMFragment_ViewBinding(final DialogMDHMFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.viewMatchParent, "field 'viewMatchParent' and method 'onClick'");
    target.viewMatchParent = view;
    matchParentView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then forwards each
    // accepted click to onClick between instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'btnCancel' and method 'onClick'");
    // castView checks that the view found under this id is an AirButton before assigning it.
    target.btnCancel = Utils.castView(view, R.id.buttonCancel, "field 'btnCancel'", AirButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The title view only gets a field, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'btnSubmit'", AirButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The wheels are bound without listeners here; their selection listeners are attached in
    // bindContent.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options01, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options02, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options03, "field 'options3'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMDHMFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field so the views are not held after unbinding.
    target.viewMatchParent = null;
    target.btnCancel = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;

    // Detaching the listeners drops the references from the views back to the fragment.
    matchParentView.setOnClickListener(null);
    matchParentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
