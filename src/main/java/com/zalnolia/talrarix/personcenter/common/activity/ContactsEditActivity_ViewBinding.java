/*
 * Binds ContactsEditActivity's three input layouts, Save button and delete text to views under the
 * given root. Clicks on the last two go to target.onClick through debouncing listeners. The
 * clickable views are also kept in fields of their own, so unbind can detach their listeners after
 * the target's fields have been cleared.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class ContactsEditActivity_ViewBinding implements Unbinder {
  private ContactsEditActivity target;
  /**
   * Kept apart from target.btnSave so unbind can still reach the view after clearing the target's
   * field; viewTvDelete serves the same purpose.
   */
  private View viewBtnSave;
  private View viewTvDelete;

  @UiThread
  public ContactsEditActivity_ViewBinding(ContactsEditActivity target, View source) {
    this.target = target;

    View view;
    target.ilUserName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilUserName'", ContactLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.ilPhone, "field 'ilPhone'", PhoneLayout.class);
    target.ilEmailAddress = Utils.findRequiredViewAsType(source, R.id.ilEmailAddress, "field 'ilEmailAddress'", EmailLayout.class);
    // The lookup and the cast are separate steps so the raw view can be kept and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still in
    // its debounce window, so a quick double tap on Save calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both this wrapper and target.onClick call the enter and exit hooks, so each click is
        // bracketed twice.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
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
    ContactsEditActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilUserName = null;
    target.ilPhone = null;
    target.ilEmailAddress = null;
    target.btnSave = null;
    target.tvDelete = null;

    // Detaching the anonymous listeners, which capture target, leaves the views without a
    // reference back to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
