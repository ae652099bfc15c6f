/*
 * Binds TicketUSAddActivity's toolbar views, the four address inputs and the save button from the
 * given root, and forwards save-button clicks to onClick; unbind reverses this. Every lookup is
 * required and typed, so binding throws unless the layout holds each id with a view of the listed
 * input class. handleIntent and onContentChanged dereference these fields and rely on this binding
 * having run.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;

public class TicketUSAddActivity_ViewBinding implements Unbinder {
  private TicketUSAddActivity target;

  private View clickView;

  @UiThread
  public TicketUSAddActivity_ViewBinding(final TicketUSAddActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_mail_state = Utils.findRequiredViewAsType(source, R.id.et_mail_state, "field 'et_mail_state'", AirAmericaStateEditText.class);
    target.et_mail_city = Utils.findRequiredViewAsType(source, R.id.et_mail_city, "field 'et_mail_city'", AirEnglishNumberEditText.class);
    target.et_mail_address = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'et_mail_address'", AirMultilineEditText.class);
    target.et_mail_postal = Utils.findRequiredViewAsType(source, R.id.et_mail_postal, "field 'et_mail_postal'", AirNumberEditText.class);
    // The button is fetched as a plain View first because the same instance also receives the
    // listener and is kept in clickView. The message names both the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
    target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", Button.class);
    clickView = view;
    // A repeat click that arrives before the debouncing listener resets is dropped. Each delivered
    // click is wrapped in instrumentation enter and exit, just as the activity's own onClick does.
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
    TicketUSAddActivity target = this.target;
    // target was nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_mail_state = null;
    target.et_mail_city = null;
    target.et_mail_address = null;
    target.et_mail_postal = null;
    target.btn_address_save = null;

    // The listener is removed through the stored view, because the button field was already nulled
    // above.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
