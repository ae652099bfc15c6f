/*
 * Binds the exchange activity's input layout and save button from an inflated layout and connects
 * the button's clicks to onClick. Each click is wrapped in click-event instrumentation. unbind
 * clears both fields and detaches the listener.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class WelneDorExchangeActivity_ViewBinding implements Unbinder {
  private WelneDorExchangeActivity target;

  /**
   * Kept so unbind can detach the click listener even after target.btn_save has been set to null.
   */
  private View btnSaveView;

  @UiThread
  public WelneDorExchangeActivity_ViewBinding(final WelneDorExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.il_equity_code = Utils.findRequiredViewAsType(source, R.id.il_equity_code, "field 'il_equity_code'", TitleInputLayout.class);
    // The view is fetched once and then cast, because it serves as both the btn_save field and the
    // click target. The message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", AirButton.class);
    btnSaveView = view;
    // The debouncing listener filters rapid repeated clicks, so one fast double tap does not start
    // two validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelneDorExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.il_equity_code = null;
    target.btn_save = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which holds
    // the target activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
