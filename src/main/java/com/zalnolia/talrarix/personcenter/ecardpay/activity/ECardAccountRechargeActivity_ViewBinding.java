/*
 * Connects each view in the screen's layout to its ECardAccountRechargeActivity field, and unbind
 * later clears those links. Each view is found by id with a required lookup, which throws if the
 * view is missing or has the wrong type. Four views get click handling: tv_right, ll_content,
 * btn_next and tv_coupon_web each receive a DebouncingOnClickListener that passes the click to
 * target.onClick inside NBS enter and exit calls. The object keeps its own references to those
 * four views because unbind needs them to remove the listeners after the activity's fields have
 * been set to null.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardDiscountView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardEDView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardMustView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardNumberView;

public class ECardAccountRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ECardAccountRechargeActivity target;

  /**
   * Kept apart from target.tv_right so its listener can still be removed after that field is set
   * to null.
   */
  private View tvRightView;

  private View llContentView;

  private View btnNextView;

  private View tvCouponWebView;

  @UiThread
  public ECardAccountRechargeActivity_ViewBinding(final ECardAccountRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // Views that also take clicks are found as a plain View first, so the same reference can be
    // cast into the field and saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a double tap on Next does not open two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_title_tip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tv_title_tip'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.card_type_view = Utils.findRequiredViewAsType(source, R.id.card_type_view, "field 'card_type_view'", EcardEDView.class);
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content' and method 'onClick'");
    target.ll_content = Utils.castView(view, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.view_must_activite = Utils.findRequiredViewAsType(source, R.id.view_must_activite, "field 'view_must_activite'", EcardMustView.class);
    target.view_card_number = Utils.findRequiredViewAsType(source, R.id.view_card_number, "field 'view_card_number'", EcardNumberView.class);
    target.view_coupon = Utils.findRequiredViewAsType(source, R.id.view_coupon, "field 'view_coupon'", EcardDiscountView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_web, "field 'tv_coupon_web' and method 'onClick'");
    target.tv_coupon_web = Utils.castView(view, R.id.tv_coupon_web, "field 'tv_coupon_web'", TextView.class);
    tvCouponWebView = view;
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
    ECardAccountRechargeActivity target = this.target;
    // unbind works only once; a second call throws instead of dereferencing views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_title_tip = null;
    target.tv_tip = null;
    target.card_type_view = null;
    target.layout_root_view = null;
    target.recycler_view = null;
    target.ll_content = null;
    target.view_must_activite = null;
    target.view_card_number = null;
    target.view_coupon = null;
    target.btn_next = null;
    target.tv_coupon_web = null;

    // Listeners are removed after the fields are set to null, using the saved references, so the
    // views no longer hold the anonymous listeners that point to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvCouponWebView.setOnClickListener(null);
    tvCouponWebView = null;
  }
}
