/*
 * Binds the views of ToolkitMemberResultActivity for ButterKnife. The constructor looks up each
 * @BindView id in the given view tree and assigns the result to the matching field, and unbind
 * releases those fields again. A missing id or a view of the wrong type makes the lookup throw,
 * with the field named in the message.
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

public class ToolkitMemberResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses null to detect a second call.
     */
    private ToolkitMemberResultActivity target;

    @UiThread
    public ToolkitMemberResultActivity_ViewBinding(ToolkitMemberResultActivity target, View source) {
        this.target = target;

        // Each lookup checks both that the view exists and that it has the stated type. A change
        // to any of these ids or classes in the layout therefore fails when binding runs, not
        // later on first use.
        target.ilLastNameCn = Utils.findRequiredViewAsType(source, R.id.il_last_name_cn, "field 'ilLastNameCn'", TitleContentLayout.class);
        target.ilLastNameEn = Utils.findRequiredViewAsType(source, R.id.il_last_name_en, "field 'ilLastNameEn'", TitleContentLayout.class);
        target.ilFirstNameCn = Utils.findRequiredViewAsType(source, R.id.il_first_name_cn, "field 'ilFirstNameCn'", TitleContentLayout.class);
        target.ilFirstNameEn = Utils.findRequiredViewAsType(source, R.id.il_first_name_en, "field 'ilFirstNameEn'", TitleContentLayout.class);
        target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.sl_id_document_type, "field 'slIdDocumentType'", TitleContentLayout.class);
        target.tlIdNumberLayout = Utils.findRequiredViewAsType(source, R.id.tl_id_number_layout, "field 'tlIdNumberLayout'", IDNumberLayout.class);
        target.tlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.tl_phone_layout, "field 'tlPhoneLayout'", PhoneLayout.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ToolkitMemberResultActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binder no longer holds the activity.
        this.target = null;

        // Nulling every field drops the activity's references to the old view tree.
        target.ilLastNameCn = null;
        target.ilLastNameEn = null;
        target.ilFirstNameCn = null;
        target.ilFirstNameEn = null;
        target.slIdDocumentType = null;
        target.tlIdNumberLayout = null;
        target.tlPhoneLayout = null;
        target.btnFinish = null;

    }
}
