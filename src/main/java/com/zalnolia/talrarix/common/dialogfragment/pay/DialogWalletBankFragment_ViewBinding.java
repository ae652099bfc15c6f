/*
 * Binds a DialogWalletBankFragment to its view. The RecyclerView and the edit TextView are copied
 * into the fragment's fields. The view with id tv_title gets a debouncing listener that calls the
 * fragment's onClick between the instrumentation enter and exit calls. unbind clears the fields,
 * removes the listener and fails on a second call.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogWalletBankFragment_ViewBinding implements Unbinder {
  private DialogWalletBankFragment target;

  private View viewTitle;

  @UiThread
  public DialogWalletBankFragment_ViewBinding(final DialogWalletBankFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not of the given type.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_bank_edit = Utils.findRequiredViewAsType(source, R.id.tv_bank_edit, "field 'tv_bank_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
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
    DialogWalletBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.tv_bank_edit = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
