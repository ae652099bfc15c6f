/*
 * Connects MakeEleInfoActivity's ten form fields and its two clickable views to the layout, and
 * undoes all of it on unbind. Clicks on btn_submit and on rl_fpnr both go to the activity's
 * onViewClick through a DebouncingOnClickListener, which drops rapid repeat clicks, with NBS enter
 * and exit calls around each one. The two click views are kept here rather than on the activity,
 * so unbind can detach their listeners.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class MakeEleInfoActivity_ViewBinding<T extends MakeEleInfoActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listener it set; the activity has no field for this view.
   */
  private View btnSubmitView;
  private View fpnrView;

  @UiThread
  public MakeEleInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails if the layout lacks the id or holds a different view type there, so a
    // layout change surfaces when binding runs.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_fpnr = Utils.findRequiredViewAsType(source, R.id.tv_fpnr, "field 'tv_fpnr'", TextView.class);
    target.et_nsrsbh = Utils.findRequiredViewAsType(source, R.id.et_nsrsbh, "field 'et_nsrsbh'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_regist_addr = Utils.findRequiredViewAsType(source, R.id.et_regist_addr, "field 'et_regist_addr'", EditText.class);
    target.et_regist_phone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'et_regist_phone'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity's handler runs between the enter and exit calls, so the instrumentation
        // sees the whole click.
        target.onViewClick(v);
    	NBSActionInstrumentation.onClickEventExit();
      }
    });
    fpnrView = Utils.findRequiredView(source, R.id.rl_fpnr, "method 'onViewClick'");
    fpnrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Same routing as the submit button; the view id tells onViewClick which view was pressed.
        target.onViewClick(v);
    	NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind runs, so it is still available for clearing the
    // fields below.
    MakeEleInfoActivity target = (MakeEleInfoActivity) this.target;
    super.unbind();

    target.et_amount = null;
    target.et_title = null;
    target.tv_fpnr = null;
    target.et_nsrsbh = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_regist_addr = null;
    target.et_regist_phone = null;
    target.et_bank = null;
    target.et_bank_num = null;

    // The listeners refer to the target activity, so removing them and dropping the views means
    // nothing here keeps the activity or its layout reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    fpnrView.setOnClickListener(null);
    fpnrView = null;
  }
}
