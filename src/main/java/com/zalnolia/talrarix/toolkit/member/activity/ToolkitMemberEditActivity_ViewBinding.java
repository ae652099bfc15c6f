/*
 * Assigns the eight ToolkitMemberEditActivity view fields from a root view by resource ID,
 * checking each as required and casting it to the field's type; unbind nulls them again.
 * Utils.findRequiredViewAsType throws when a view is missing or of another type, naming the field
 * in its message, so a layout that drops or changes any of these IDs fails at bind time. unbind
 * holds the target in a local and clears this.target before clearing the fields, so a second
 * unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.toolkit.member.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.PhoneLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ToolkitMemberEditActivity_ViewBinding implements Unbinder {
  private ToolkitMemberEditActivity target;

  @UiThread
  public ToolkitMemberEditActivity_ViewBinding(ToolkitMemberEditActivity target, View source) {
    this.target = target;

    target.ilLastNameCn = Utils.findRequiredViewAsType(source, R.id.il_last_name_cn, "field 'ilLastNameCn'", TitleContentLayout.class);
    target.ilLastNameEn = Utils.findRequiredViewAsType(source, R.id.il_last_name_en, "field 'ilLastNameEn'", TitleContentLayout.class);
    target.ilFirstNameCn = Utils.findRequiredViewAsType(source, R.id.il_first_name_cn, "field 'ilFirstNameCn'", TitleContentLayout.class);
    target.ilFirstNameEn = Utils.findRequiredViewAsType(source, R.id.il_first_name_en, "field 'ilFirstNameEn'", TitleContentLayout.class);
    target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.sl_id_document_type, "field 'slIdDocumentType'", TitleContentLayout.class);
    // The ID and phone inputs are bound as the IDNumberLayout and PhoneLayout types whose specific
    // methods the edit screen calls, such as setIDType and getAreaCodeString.
    target.tlIdNumberLayout = Utils.findRequiredViewAsType(source, R.id.tl_id_number_layout, "field 'tlIdNumberLayout'", IDNumberLayout.class);
    target.tlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.tl_phone_layout, "field 'tlPhoneLayout'", PhoneLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolkitMemberEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilLastNameCn = null;
    target.ilLastNameEn = null;
    target.ilFirstNameCn = null;
    target.ilFirstNameEn = null;
    target.slIdDocumentType = null;
    target.tlIdNumberLayout = null;
    target.tlPhoneLayout = null;
    target.btnEdit = null;
  }
}
