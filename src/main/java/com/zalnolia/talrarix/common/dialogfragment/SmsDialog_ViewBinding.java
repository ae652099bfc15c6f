/*
 * Connects a SmsDialog to its layout root by finding each of its eight views by id and storing
 * them on the dialog. No listeners are attached here, because SmsDialog wires its own clicks in
 * bindContent. unbind only clears the fields. It may run once after the constructor; a second call
 * throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class SmsDialog_ViewBinding implements Unbinder {
  private SmsDialog target;

  @UiThread
  public SmsDialog_ViewBinding(SmsDialog target, View source) {
    this.target = target;

    // The background is looked up as a plain View with no type cast, so any view type at that id
    // is accepted.
    target.viewMatchParent = Utils.findRequiredView(source, R.id.view_match_parent, "field 'viewMatchParent'");
    // Each typed lookup throws, quoting its description, if the id is missing or the view has
    // another class.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.il_phone_number, "field 'ilPhoneNumber'", PhoneShowLayout.class);
    target.ilSmsCode = Utils.findRequiredViewAsType(source, R.id.il_sms_code, "field 'ilSmsCode'", SmsCodeLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AirButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are cleared after this.target
    // is set to null.
    SmsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding registered no listeners of its own.
    target.viewMatchParent = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.ilPhoneNumber = null;
    target.ilSmsCode = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.contentView = null;
  }
}
