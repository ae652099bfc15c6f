/*
 * Connects a ChangeDateCompletionActivity to its inflated layout. It finds ten required views by
 * id in source and stores each in the activity field of the same name, and unbind later clears
 * them. No listeners are set here; the activity attaches its own in handleIntent. unbind may run
 * only once, since it nulls target and throws if called again.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class ChangeDateCompletionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    private ChangeDateCompletionActivity target;

    /**
     * Must run on the UI thread. A missing id or a view of another class makes the lookup throw
     * with the quoted field name, so no field is left null after construction. slNation and
     * slPlaceOfIssue are both NationLayout, but each comes from its own id.
     */
    @UiThread
    public ChangeDateCompletionActivity_ViewBinding(ChangeDateCompletionActivity target, View source) {
        this.target = target;
        target.slNation = Utils.findRequiredViewAsType(source, R.id.sl_nation, "field 'slNation'",
                NationLayout.class);
        target.ilLastName = Utils.findRequiredViewAsType(source, R.id.il_last_name, "field 'ilLastName'",
                TitleInputLayout.class);
        target.ilFirstName = Utils.findRequiredViewAsType(source, R.id.il_first_name, "field 'ilFirstName'",
                TitleInputLayout.class);
        target.slBirthday = Utils.findRequiredViewAsType(source, R.id.sl_birthday, "field 'slBirthday'",
                BirthdayLayout.class);
        target.slGender = Utils.findRequiredViewAsType(source, R.id.sl_gender, "field 'slGender'",
                GenderLayout.class);
        target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.sl_id_document_type, "field 'slIdDocumentType'",
                IDTypeLayout.class);
        target.ilCredentialNo = Utils.findRequiredViewAsType(source, R.id.il_credential_no, "field 'ilCredentialNo'",
                TitleContentLayout.class);
        target.slPlaceOfIssue = Utils.findRequiredViewAsType(source, R.id.sl_place_of_issue, "field 'slPlaceOfIssue'",
                NationLayout.class);
        target.slCardDate = Utils.findRequiredViewAsType(source, R.id.sl_card_date, "field 'slCardDate'",
                DateLayout.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'",
                AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateCompletionActivity target = this.target;
        // Rejects a second unbind instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this the activity's view fields are null, which is why
            // ChangeDateCompletionActivity.onContentChanged checks btnNextStep before using it.
            this.target = null;
            target.slNation = null;
            target.ilLastName = null;
            target.ilFirstName = null;
            target.slBirthday = null;
            target.slGender = null;
            target.slIdDocumentType = null;
            target.ilCredentialNo = null;
            target.slPlaceOfIssue = null;
            target.slCardDate = null;
            target.btnNextStep = null;
        }
    }
}
