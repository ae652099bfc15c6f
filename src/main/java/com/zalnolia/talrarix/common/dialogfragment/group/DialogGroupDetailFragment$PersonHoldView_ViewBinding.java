/*
 * Fills the price-row fields of a DialogGroupDetailFragment.PersonHoldView from one inflated row
 * view, and nulls them again on unbind. The constructor runs through ButterKnife.bind when
 * PersonHoldView is created. Every lookup is required, so the row layout must contain all eight
 * ids with matching view types.
 */
package com.zalnolia.talrarix.common.dialogfragment.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DialogGroupDetailFragment$PersonHoldView_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which holder to clear; it is null once unbinding has happened.
     */
    private DialogGroupDetailFragment.PersonHoldView target;

    @UiThread
    public DialogGroupDetailFragment$PersonHoldView_ViewBinding(DialogGroupDetailFragment.PersonHoldView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view cannot be cast to the given class. The quoted
        // text names the field in the error.
        target.tv_person_type = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tv_person_type'", TextView.class);
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
        target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
        // These five fields are AirHtmlTextView, so the row layout must declare those ids with
        // that view type, or the cast check fails.
        target.tv_person_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_person_ticket_price, "field 'tv_person_ticket_price'", AirHtmlTextView.class);
        target.tv_airport_price = Utils.findRequiredViewAsType(source, R.id.tv_airport_price, "field 'tv_airport_price'", AirHtmlTextView.class);
        target.tv_oil_price = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tv_oil_price'", AirHtmlTextView.class);
        target.tv_machine_other_price = Utils.findRequiredViewAsType(source, R.id.tv_machine_other_price, "field 'tv_machine_other_price'", AirHtmlTextView.class);
        target.tv_insure_price = Utils.findRequiredViewAsType(source, R.id.tv_insure_price, "field 'tv_insure_price'", AirHtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogGroupDetailFragment.PersonHoldView target = this.target;
        // A second unbind is rejected because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were registered for this holder, so clearing the fields is all that
        // unbinding needs to do.
        target.tv_person_type = null;
        target.tv_ticket_price = null;
        target.tv_person_number = null;
        target.tv_person_ticket_price = null;
        target.tv_airport_price = null;
        target.tv_oil_price = null;
        target.tv_machine_other_price = null;
        target.tv_insure_price = null;
    }
}
