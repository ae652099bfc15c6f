/*
 * Connects ElectronicInvoiceInputActivity to its layout. The constructor looks up every bound view
 * in source by id and stores it in the activity's public fields. It sends clicks on the
 * service-type field and the submit button to onClickView through debouncing listeners that also
 * report to NBS. unbind reverses this by nulling the fields and removing both listeners, so it
 * must only run after the constructor.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElectronicInvoiceInputActivity_ViewBinding<T extends ElectronicInvoiceInputActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Submit button, kept only so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131296407;

  /**
   * Service-type field, kept so unbind can detach its click listener after the activity field has
   * been nulled.
   */
  private View view2131296757;

  @UiThread
  public ElectronicInvoiceInputActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_ele_invoice_service_type, "field 'et_ele_invoice_service_type' and method 'onClickView'");
    target.et_ele_invoice_service_type = Utils.castView(view, R.id.et_ele_invoice_service_type, "field 'et_ele_invoice_service_type'", EditText.class);
    view2131296757 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. The NBS enter and exit calls surround
    // the call to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Fields that only need a view reference, without a click handler, use findRequiredViewAsType.
    target.et_ele_invoice_input_title = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_title, "field 'et_ele_invoice_input_title'", EditText.class);
    target.et_ele_invoice_input_nsrsbh = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_nsrsbh, "field 'et_ele_invoice_input_nsrsbh'", EditText.class);
    target.et_ele_invoice_input_addr = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_addr, "field 'et_ele_invoice_input_addr'", EditText.class);
    target.et_ele_invoice_input_phone = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_phone, "field 'et_ele_invoice_input_phone'", EditText.class);
    target.et_ele_invoice_input_bank_name = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_bank_name, "field 'et_ele_invoice_input_bank_name'", EditText.class);
    target.et_ele_invoice_input_bank_card = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_input_bank_card, "field 'et_ele_invoice_input_bank_card'", EditText.class);
    target.ll_ele_invoice_input_parent = Utils.findRequiredViewAsType(source, R.id.ll_ele_invoice_input_parent, "field 'll_ele_invoice_input_parent'", LinearLayout.class);
    // The submit button is bound only for its click method, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.btn_ele_invoice_submit, "method 'onClickView'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of the target before super.unbind(), so the field clearing below does not
    // depend on what the parent does with this.target.
    ElectronicInvoiceInputActivity target = this.target;

    super.unbind();

    target.et_ele_invoice_service_type = null;
    target.et_ele_invoice_input_title = null;
    target.et_ele_invoice_input_nsrsbh = null;
    target.et_ele_invoice_input_addr = null;
    target.et_ele_invoice_input_phone = null;
    target.et_ele_invoice_input_bank_name = null;
    target.et_ele_invoice_input_bank_card = null;
    target.ll_ele_invoice_input_parent = null;

    // Both listeners capture target, so removing them stops the views from holding the activity
    // after unbind.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
