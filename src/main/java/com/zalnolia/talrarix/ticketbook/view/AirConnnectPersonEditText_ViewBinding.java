/*
 * Connects the six fields of the contact form view to their views by ID and sends clicks on the
 * add-contact button to onClick(View), with NBSActionInstrumentation calls around it. Utils throws
 * when a required view is missing. unbind clears the fields and the listener.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirConnnectPersonEditText_ViewBinding implements Unbinder {
  private AirConnnectPersonEditText target;

  /**
   * Holds the add-contact button so that unbind can remove its listener.
   */
  private View clickView;

  @UiThread
  public AirConnnectPersonEditText_ViewBinding(final AirConnnectPersonEditText target,
      View source) {
    this.target = target;

    View view;
    target.et_air_connect_person = Utils.findRequiredViewAsType(source, R.id.et_air_connect_person, "field 'et_air_connect_person'", EditTextField.class);
    target.line_person_bottom = Utils.findRequiredViewAsType(source, R.id.line_person_bottom, "field 'line_person_bottom'", EditLineView.class);
    // The button is looked up once as a plain View and then cast, so the same object serves as
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_add_connect, "field 'tv_add_connect' and method 'onClick'");
    target.tv_add_connect = Utils.castView(view, R.id.tv_add_connect, "field 'tv_add_connect'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The clicked view is passed on, because onClick(View) picks its action by the view's ID.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_person_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_person_error_tip, "field 'tv_person_error_tip'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", AirPhoneEditText.class);
    target.et_connect_email = Utils.findRequiredViewAsType(source, R.id.et_connect_email, "field 'et_connect_email'", AirEmailEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConnnectPersonEditText target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_air_connect_person = null;
    target.line_person_bottom = null;
    target.tv_add_connect = null;
    target.tv_person_error_tip = null;
    target.et_phone = null;
    target.et_connect_email = null;

    // Removing the listener drops the reference from the button back to the form view.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
