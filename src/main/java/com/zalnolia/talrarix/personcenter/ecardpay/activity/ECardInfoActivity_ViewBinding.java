/*
 * Connects ECardInfoActivity's toolbar, title, card view and activate button to its fields, and
 * sends the button's clicks to onClick through a debouncing listener. unbind clears the five
 * fields and the listener, and it throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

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
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardCardView;

public class ECardInfoActivity_ViewBinding implements Unbinder {
  private ECardInfoActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's btn_activite field has been set to
   * null.
   */
  private View viewBtnActivite;

  @UiThread
  public ECardInfoActivity_ViewBinding(final ECardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layout_card = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layout_card'", EcardCardView.class);
    // The button is found untyped and then cast, so the same view can be stored here and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_activite, "field 'btn_activite' and method 'onClick'");
    target.btn_activite = Utils.castView(view, R.id.btn_activite, "field 'btn_activite'", Button.class);
    viewBtnActivite = view;
    // The debouncing listener drops a repeated tap that arrives before the first is handled, so
    // one activation request goes out per tap.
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
    ECardInfoActivity target = this.target;
    // A second call throws instead of working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.layout_card = null;
    target.btn_activite = null;

    viewBtnActivite.setOnClickListener(null);
    viewBtnActivite = null;
  }
}
