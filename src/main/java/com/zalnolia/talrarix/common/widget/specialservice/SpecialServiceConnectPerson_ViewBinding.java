/*
 * Connects the name and phone AirEditText fields of a SpecialServiceConnectPerson to views looked
 * up in a source view, and nulls them again when unbind runs.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class SpecialServiceConnectPerson_ViewBinding implements Unbinder {
    /**
     * Bound instance; unbind sets it to null so that a second call can be detected.
     */
    private SpecialServiceConnectPerson target;

    @UiThread
    public SpecialServiceConnectPerson_ViewBinding(SpecialServiceConnectPerson target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view found is not an
        // AirEditText, so a mismatched layout fails here at bind time.
        target.et_seat_chose_connect_person_name = Utils.findRequiredViewAsType(source, R.id.et_seat_chose_connect_person_name, "field 'et_seat_chose_connect_person_name'", AirEditText.class);
        target.et_seat_chose_connect_person_phone = Utils.findRequiredViewAsType(source, R.id.et_seat_chose_connect_person_phone, "field 'et_seat_chose_connect_person_phone'", AirEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceConnectPerson target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_seat_chose_connect_person_name = null;
        target.et_seat_chose_connect_person_phone = null;
    }
}
