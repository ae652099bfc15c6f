/*
 * Binds InfomationFragment's four input views to the layout and routes clicks on the type view and
 * on btn_qry into its onViewClick method, with NBS enter and exit calls around each click. Every
 * lookup is required, so a view that is missing or of the wrong type throws with a message naming
 * the field. Only the type view and the button get listeners; both are kept here so unbind can
 * remove them after the target's fields are cleared.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class InfomationFragment_ViewBinding<T extends InfomationFragment> extends BaseButterknifeActivity_ViewBinding<T> {
  private View viewQry;

  private View viewCertificatesType;

  @UiThread
  public InfomationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The type view is both a field and a click source, so it is looked up once, cast to TextView,
    // and given the listener that opens the picker through onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_take_photo_check_certificates_type, "field 'tv_take_photo_check_certificates_type' and method 'onViewClick'");
    target.tv_take_photo_check_certificates_type = Utils.castView(view, R.id.tv_take_photo_check_certificates_type, "field 'tv_take_photo_check_certificates_type'", TextView.class);
    viewCertificatesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The three text fields take no clicks, so they only need a typed lookup.
    target.et_take_photo_check_certificates_num = Utils.findRequiredViewAsType(source, R.id.et_take_photo_check_certificates_num, "field 'et_take_photo_check_certificates_num'", EditText.class);
    target.et_en_lastname = Utils.findRequiredViewAsType(source, R.id.et_en_lastname, "field 'et_en_lastname'", EditText.class);
    target.et_en_firstname = Utils.findRequiredViewAsType(source, R.id.et_en_firstname, "field 'et_en_firstname'", EditText.class);
    // btn_qry has no field on the target; viewQry is its only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_qry, "method 'onViewClick'");
    viewQry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tv_take_photo_check_certificates_type = null;
    target.et_take_photo_check_certificates_num = null;
    target.et_en_lastname = null;
    target.et_en_firstname = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the activity reachable.
    viewCertificatesType.setOnClickListener(null);
    viewCertificatesType = null;
    viewQry.setOnClickListener(null);
    viewQry = null;
  }
}
