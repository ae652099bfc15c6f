/*
 * Connects a NoticesFragment to the views of its layout root. The constructor finds the title,
 * tip, checkbox and button by id and stores them on the fragment. It also routes clicks from the
 * button, the close icon and the dismiss view to the fragment's one onClick method. unbind undoes
 * both steps, clearing the fragment fields and all three listeners. It may run only once after the
 * constructor; a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class NoticesFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  private NoticesFragment target;

  /**
   * Each view that receives a listener is kept here so that unbind can detach that listener later.
   */
  private View viewBtnKnow;

  private View viewCloseDialog;

  private View viewMatchParent;

  @UiThread
  public NoticesFragment_ViewBinding(final NoticesFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // findRequiredView throws, quoting this description, if the layout has no btn_know, so binding
    // fails early rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btn_know' and method 'onClick'");
    target.btn_know = Utils.castView(view, R.id.btn_know, "field 'btn_know'", AirButton.class);
    viewBtnKnow = view;
    // Instrumentation enter and exit calls bracket onClick so the handler runs between them. The
    // debouncing listener drops repeat clicks that arrive close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The close icon gets only a listener and no field, so the fragment's onClick must tell the
    // three views apart by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The view with id view_dismiss is stored in the field named viewMatchParent.
    view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
    viewMatchParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticesFragment target = this.target;
    // The local copy lets the fields be cleared on the fragment after this.target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tip = null;
    target.cb_agree = null;
    target.btn_know = null;

    // Removing each listener drops the anonymous class that captures target.
    viewBtnKnow.setOnClickListener(null);
    viewBtnKnow = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
    viewMatchParent.setOnClickListener(null);
    viewMatchParent = null;
  }
}
