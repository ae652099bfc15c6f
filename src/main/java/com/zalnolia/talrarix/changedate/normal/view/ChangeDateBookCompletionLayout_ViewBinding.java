/*
 * Connects the nine TitleContentLayout fields of a ChangeDateBookCompletionLayout to their views
 * in a given source view, and later clears them. The constructor performs all lookups at once.
 * unbind nulls the same fields and may be called only once per binding.
 */
package com.zalnolia.talrarix.changedate.normal.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ChangeDateBookCompletionLayout_ViewBinding implements Unbinder {
    private ChangeDateBookCompletionLayout target;

    /**
     * Each field is looked up by its id under source and checked against TitleContentLayout. If a
     * required view is absent or of another type, ButterKnife throws, and the quoted field name
     * appears in that error message.
     */
    @UiThread
    public ChangeDateBookCompletionLayout_ViewBinding(ChangeDateBookCompletionLayout target, View source) {
        this.target = target;

        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", TitleContentLayout.class);
        target.clGender = Utils.findRequiredViewAsType(source, R.id.cl_gender, "field 'clGender'", TitleContentLayout.class);
        target.clBirthday = Utils.findRequiredViewAsType(source, R.id.cl_birthday, "field 'clBirthday'", TitleContentLayout.class);
        target.clNation = Utils.findRequiredViewAsType(source, R.id.cl_nation, "field 'clNation'", TitleContentLayout.class);
        target.clIdDocumentType = Utils.findRequiredViewAsType(source, R.id.cl_id_document_type, "field 'clIdDocumentType'", TitleContentLayout.class);
        target.clCredentialNo = Utils.findRequiredViewAsType(source, R.id.cl_credential_no, "field 'clCredentialNo'", TitleContentLayout.class);
        target.clPlaceOfIssue = Utils.findRequiredViewAsType(source, R.id.cl_placeOfIssue, "field 'clPlaceOfIssue'", TitleContentLayout.class);
        target.clCardDate = Utils.findRequiredViewAsType(source, R.id.cl_card_date, "field 'clCardDate'", TitleContentLayout.class);
        target.clSpread = Utils.findRequiredViewAsType(source, R.id.cl_spread, "field 'clSpread'", TitleContentLayout.class);
    }

    /**
     * Clears the target's bound fields so the binding no longer holds the views. The target
     * reference is nulled first, which marks this binding as used.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDateBookCompletionLayout target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields set in the constructor are cleared; other state on the target, such as
        // its expanded flag, is left as it is.
        target.clName = null;
        target.clGender = null;
        target.clBirthday = null;
        target.clNation = null;
        target.clIdDocumentType = null;
        target.clCredentialNo = null;
        target.clPlaceOfIssue = null;
        target.clCardDate = null;
        target.clSpread = null;
    }
}
