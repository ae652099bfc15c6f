/*
 * Binds the holder's agree checkbox, action button and rule text from a source view, and sends
 * button clicks to the holder's onClick through a debouncing listener wrapped in NBS click hooks.
 * unbind clears those fields and detaches the listener, and it works only once per binding.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class WrongTicketWebViewHolder_ViewBinding implements Unbinder {
  private WrongTicketWebViewHolder target;

  /**
   * Holds the button view so unbind can still remove its listener after the holder's btn_doing
   * field is nulled.
   */
  private View viewBtnDoing;

  @UiThread
  public WrongTicketWebViewHolder_ViewBinding(final WrongTicketWebViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
    // findRequiredView throws if btn_doing is absent, and its message names both the field and the
    // onClick method that need it.
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onClick'");
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
    viewBtnDoing = view;
    // The listener captures target, so the button keeps the holder reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTicketWebViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agree_instruction = null;
    target.btn_doing = null;
    target.tv_rule = null;

    viewBtnDoing.setOnClickListener(null);
    viewBtnDoing = null;
  }
}
