/*
 * Assigns the activity's nine view fields from the inflated layout by id, and gives four of those
 * views a debouncing click listener that forwards to target.onClick between instrumentation enter
 * and exit calls. The four clickable views are also kept here so unbind can detach them. unbind
 * clears every field, removes the listeners and drops the references; a second unbind throws.
 */
package com.zalnolia.talrarix.valid.certificate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class ValidCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ValidCertificateActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View certificateView;

  private View certificateAddView;

  private View reUploadView;

  private View submitView;

  @UiThread
  public ValidCertificateActivity_ViewBinding(final ValidCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.ilUserName = Utils.findRequiredViewAsType(source, R.id.il_userName, "field 'ilUserName'", TitleInputLayout.class);
    target.slIdType = Utils.findRequiredViewAsType(source, R.id.sl_idType, "field 'slIdType'", IDTypeLayout.class);
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.il_idNumber, "field 'ilIdNumber'", IDNumberLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.il_phoneNumber, "field 'ilPhoneNumber'", PhoneLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'ilEmail'", EmailLayout.class);
    // The submit button is both a bound field and a click source, so it is found first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
    submitView = view;
    // Suppresses rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target.onClick makes its own enter and exit calls as well, so each click is recorded
        // twice over.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificateAdd, "field 'tvCertificateAdd' and method 'onClick'");
    target.tvCertificateAdd = Utils.castView(view, R.id.tv_certificateAdd, "field 'tvCertificateAdd'", TextView.class);
    certificateAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reUpload, "field 'btnReUpload' and method 'onClick'");
    target.btnReUpload = Utils.castView(view, R.id.btn_reUpload, "field 'btnReUpload'", AirButton.class);
    reUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so any later call hits the already-cleared
    // check.
    ValidCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilUserName = null;
    target.slIdType = null;
    target.ilIdNumber = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.btnSubmit = null;
    target.ivCertificate = null;
    target.tvCertificateAdd = null;
    target.btnReUpload = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
    certificateAddView.setOnClickListener(null);
    certificateAddView = null;
    reUploadView.setOnClickListener(null);
    reUploadView = null;
  }
}
