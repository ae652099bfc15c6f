/*
 * Fills the eleven view fields of ValidBankDestoryActivity from the source view, failing fast on
 * any missing id or wrong type. Clicks on the right toolbar icon and on the next button both go to
 * the activity's single onClick, which tells them apart by view id. Each listener is debounced and
 * wrapped in NBS click hooks. unbind nulls every field and removes both listeners; it works once,
 * then throws.
 */
package com.zalnolia.talrarix.valid.account_destory;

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
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class ValidBankDestoryActivity_ViewBinding implements Unbinder {
  private ValidBankDestoryActivity target;

  /**
   * Held here rather than read from the activity, so unbind can still reach the view after nulling
   * target's fields.
   */
  private View viewIvToolbarRight;

  /**
   * Kept for the same reason as viewIvToolbarRight, for the next button's listener.
   */
  private View viewBtnValidNext;

  @UiThread
  public ValidBankDestoryActivity_ViewBinding(final ValidBankDestoryActivity target,
      View source) {
    // Stored so unbind can later clear the fields of this same activity.
    this.target = target;

    // This local is reused for both clickable views; each is saved to its own field before being
    // reused.
    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    viewIvToolbarRight = view;
    // The listener captures target, so the icon keeps the activity reachable until unbind removes
    // it.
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
    // The custom edit text classes are checked by type here, so a layout with another class at
    // these ids fails at bind time instead of at first use.
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirCreditEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
    target.tv_bankvalid_tip = Utils.findRequiredViewAsType(source, R.id.tv_bankvalid_tip, "field 'tv_bankvalid_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
    target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
    viewBtnValidNext = view;
    // Both listeners call the same onClick, so the activity must switch on the view id to act.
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
    ValidBankDestoryActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.et_bank_no = null;
    target.et_username = null;
    target.et_credit_no = null;
    target.et_user_phone = null;
    target.et_ems_valid = null;
    target.tv_bankvalid_tip = null;
    target.btn_valid_next = null;

    // Listeners are removed through the saved views, since the activity's fields were nulled
    // above.
    viewIvToolbarRight.setOnClickListener(null);
    viewIvToolbarRight = null;
    viewBtnValidNext.setOnClickListener(null);
    viewBtnValidNext = null;
  }
}
