/*
 * Binds the address dialog's toolbar, title, address layout, detail field and save button. Taps on
 * the save button go to onClick with the tapped view, whose id the dialog switches on. unbind
 * clears every bound field and the listener.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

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
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;

public class DialogAddressFragment_ViewBinding implements Unbinder {
  private DialogAddressFragment target;

  private View view2131362067;

  @UiThread
  public DialogAddressFragment_ViewBinding(DialogAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.layout_address_info = Utils.findRequiredViewAsType(source, R.id.layout_address_info, "field 'layout_address_info'", AddressLayout.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", AirSimpleEditText.class);
    // The save button is both a bound field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
    target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", Button.class);
    view2131362067 = view;
    // Debouncing keeps a double tap from saving twice; the call sits between instrumentation
    // hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddressFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.layout_address_info = null;
    target.et_address_detail = null;
    target.btn_address_save = null;

    // The listener is detached so the button no longer refers to the dialog.
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
  }
}
