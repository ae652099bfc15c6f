/*
 * Attaches a SeatRuleWebViewHolder to its layout. The checkbox, button and rule text are looked up
 * by id and stored in the holder, and the button's clicks go to the holder's onClick through a
 * debounced, instrumented listener. Unbind clears the fields and the listener, and throws on a
 * second call.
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

public class SeatRuleWebViewHolder_ViewBinding implements Unbinder {
  private SeatRuleWebViewHolder target;

  private View btnDoingView;

  @UiThread
  public SeatRuleWebViewHolder_ViewBinding(SeatRuleWebViewHolder target, View source) {
    this.target = target;

    View view;
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
    // One lookup serves both the field and the click method, so the description names both for a
    // clear error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onClick'");
    // castView throws if the view under this id is not a Button.
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
    btnDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Found after the button listener is set. The order is harmless, because the holder's
    // setupView reads these fields only after binding returns.
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatRuleWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agree_instruction = null;
    target.btn_doing = null;
    target.tv_rule = null;

    btnDoingView.setOnClickListener(null);
    btnDoingView = null;
  }
}
