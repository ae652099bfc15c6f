/*
 * Binds the eleven form views of ToolkitTransfereeEditActivity for ButterKnife. The constructor
 * resolves each id in the source view tree into the activity's field, checking the view's type.
 * unbind clears those fields and refuses a second call. Each class passed here must match the type
 * of the field declared in the activity, or the lookup throws.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class ToolkitTransfereeEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. A null value marks the bindings as
     * already cleared.
     */
    private ToolkitTransfereeEditActivity target;

    @UiThread
    public ToolkitTransfereeEditActivity_ViewBinding(ToolkitTransfereeEditActivity target, View source) {
        this.target = target;

        // Both Chinese name views resolve as ChineseLayout and both English ones as EnglishLayout,
        // which are the types the activity's pinyin sync reads from and writes to.
        target.ilLastNameCn = Utils.findRequiredViewAsType(source, R.id.il_last_name_cn, "field 'ilLastNameCn'", ChineseLayout.class);
        target.ilLastNameEn = Utils.findRequiredViewAsType(source, R.id.il_last_name_en, "field 'ilLastNameEn'", EnglishLayout.class);
        target.ilFirstNameCn = Utils.findRequiredViewAsType(source, R.id.il_first_name_cn, "field 'ilFirstNameCn'", ChineseLayout.class);
        target.ilFirstNameEn = Utils.findRequiredViewAsType(source, R.id.il_first_name_en, "field 'ilFirstNameEn'", EnglishLayout.class);
        // The ID type and ID number views are looked up separately; the activity links them only
        // later, in handleIntent.
        target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.sl_id_document_type, "field 'slIdDocumentType'", IDTypeLayout.class);
        target.ilCredentialNo = Utils.findRequiredViewAsType(source, R.id.il_credential_no, "field 'ilCredentialNo'", IDNumberLayout.class);
        // The card date and the birthday use different layout classes, matching the separate
        // getters the activity uses when it submits.
        target.slCardDate = Utils.findRequiredViewAsType(source, R.id.sl_card_date, "field 'slCardDate'", DateLayout.class);
        target.slBirthday = Utils.findRequiredViewAsType(source, R.id.sl_birthday, "field 'slBirthday'", BirthdayLayout.class);
        target.slGender = Utils.findRequiredViewAsType(source, R.id.sl_gender, "field 'slGender'", GenderLayout.class);
        target.slRelation = Utils.findRequiredViewAsType(source, R.id.sl_relation, "field 'slRelation'", TitleInputLayout.class);
        // Until this assignment btnSubmit stays null, which is the case the activity's
        // onContentChanged guard handles.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ToolkitTransfereeEditActivity target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder no longer references the activity even while the fields are
        // being nulled.
        this.target = null;

        // Nulling each field drops the activity's references to the old view tree.
        target.ilLastNameCn = null;
        target.ilLastNameEn = null;
        target.ilFirstNameCn = null;
        target.ilFirstNameEn = null;
        target.slIdDocumentType = null;
        target.ilCredentialNo = null;
        target.slCardDate = null;
        target.slBirthday = null;
        target.slGender = null;
        target.slRelation = null;
        target.btnSubmit = null;

    }
}
