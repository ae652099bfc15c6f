/*
 * Binds ContactAddressQryActivity's toolbar views and address RecyclerView from the inflated
 * source view into the activity's fields. It routes taps on tv_add_new to the activity's onClick
 * through a debouncing listener wrapped in NBS click instrumentation. unbind reverses this once:
 * it nulls the bound fields and removes the click listener, and it throws if called a second time.
 */
package com.zalnolia.talrarix.unility.contactaddress.activity;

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

public class ContactAddressQryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  private ContactAddressQryActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View viewAddNew;

  @UiThread
  public ContactAddressQryActivity_ViewBinding(final ContactAddressQryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycleview_contact_address = Utils.findRequiredViewAsType(source, R.id.recycleview_contact_address, "field 'recycleview_contact_address'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new, "method 'onClick'");
    viewAddNew = view;
    // The debouncing listener drops a repeat tap that arrives before the first tap has been
    // dispatched; the activity's onClick also makes its own NBS enter and exit calls.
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
    ContactAddressQryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call throws.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycleview_contact_address = null;

    viewAddNew.setOnClickListener(null);
    viewAddNew = null;
  }
}
