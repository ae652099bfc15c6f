/*
 * Binds ValidCreditDestoryActivity's toolbar, input and image view fields to the views with
 * matching ids in the source view. It sends clicks on the toolbar's right icon and the next button
 * to the activity's onClick(View), wrapping each click in tracing enter and exit hooks. unbind
 * sets every bound field to null and detaches both listeners. A second unbind throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.valid.bankcard.activity;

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
import com.zalnolia.talrarix.common.widget.camera.OneCameraView;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class ValidCreditDestoryActivity_ViewBinding implements Unbinder {
  private ValidCreditDestoryActivity target;

  /**
   * References to the two clickable views are kept so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View toolbarRightView;

  private View validNextView;

  @UiThread
  public ValidCreditDestoryActivity_ViewBinding(final ValidCreditDestoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView then checks the
    // view's type before it is assigned.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // Both listeners pass the clicked view itself, so the activity's switch on its id decides what
    // runs. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without click handling are found and type-checked in a single lookup.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", AirCreditTypeEditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", AirCreditEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
    target.et_user_email = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'et_user_email'", AirEmailEditText.class);
    target.view_upload_image = Utils.findRequiredViewAsType(source, R.id.view_upload_image, "field 'view_upload_image'", OneCameraView.class);
    view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
    target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
    validNextView = view;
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
    // The target is read into a local and then cleared first, so a repeat call hits the null check
    // and throws.
    ValidCreditDestoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.et_card_type = null;
    target.et_username = null;
    target.et_card_no = null;
    target.et_user_phone = null;
    target.et_user_email = null;
    target.view_upload_image = null;
    target.btn_valid_next = null;

    // Listeners are detached after the fields are nulled, using the views kept by this binding.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    validNextView.setOnClickListener(null);
    validNextView = null;
  }
}
