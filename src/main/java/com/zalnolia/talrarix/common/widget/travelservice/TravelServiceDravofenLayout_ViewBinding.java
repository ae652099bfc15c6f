/*
 * Wires the card's view fields to its inflated children and clears them again. The constructor
 * resolves each id inside source and stores the typed view in the matching field of target. unbind
 * then nulls them all. One instance serves a single bind and unbind cycle: after unbind it holds
 * no target, and a second unbind throws.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TravelServiceDravofenLayout_ViewBinding implements Unbinder {
    private TravelServiceDravofenLayout target;

    /**
     * Runs on the UI thread. findRequiredViewAsType throws when an id is missing from source or
     * its view has another type, and the quoted field name goes into that error message. Layout
     * ids and field types must therefore stay in step.
     */
    @UiThread
    public TravelServiceDravofenLayout_ViewBinding(TravelServiceDravofenLayout target, View source) {
        this.target = target;

        target.tlOrgPersonName = Utils.findRequiredViewAsType(source, R.id.tl_org_person_name, "field 'tlOrgPersonName'", TitleContentLayout.class);
        target.tlOrgRelationship = Utils.findRequiredViewAsType(source, R.id.tl_org_relationship, "field 'tlOrgRelationship'", TitleContentLayout.class);
        target.tlOrgIdCard = Utils.findRequiredViewAsType(source, R.id.tl_org_id_card, "field 'tlOrgIdCard'", TitleContentLayout.class);
        target.tlOrgPhone = Utils.findRequiredViewAsType(source, R.id.tl_org_phone, "field 'tlOrgPhone'", TitleContentLayout.class);
        target.tlOrgAddress = Utils.findRequiredViewAsType(source, R.id.tl_org_address, "field 'tlOrgAddress'", TitleContentLayout.class);
        target.tlDestPersonName = Utils.findRequiredViewAsType(source, R.id.tl_dest_person_name, "field 'tlDestPersonName'", TitleContentLayout.class);
        target.tlDestRelationship = Utils.findRequiredViewAsType(source, R.id.tl_dest_relationship, "field 'tlDestRelationship'", TitleContentLayout.class);
        target.tlDestIdCard = Utils.findRequiredViewAsType(source, R.id.tl_dest_id_card, "field 'tlDestIdCard'", TitleContentLayout.class);
        target.tlDestPhone = Utils.findRequiredViewAsType(source, R.id.tl_dest_phone, "field 'tlDestPhone'", TitleContentLayout.class);
        target.tlDestAddress = Utils.findRequiredViewAsType(source, R.id.tl_dest_address, "field 'tlDestAddress'", TitleContentLayout.class);
        target.clHelper = Utils.findRequiredViewAsType(source, R.id.cl_helper, "field 'clHelper'", TitleContentLayout.class);
        target.tvHelperHint = Utils.findRequiredViewAsType(source, R.id.tv_helper_hint, "field 'tvHelperHint'", TextView.class);
        target.tv_dravofen_edit = Utils.findRequiredViewAsType(source, R.id.tv_dravofen_edit, "field 'tv_dravofen_edit'", TextView.class);
    }

    /**
     * Subclasses overriding this must call it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelServiceDravofenLayout target = this.target;
        // The target is taken and cleared before the fields are, so a repeated call finds null and
        // fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references releases the views while the layout object lives on. Any
        // bindDetails call after this would dereference null fields.
        target.tlOrgPersonName = null;
        target.tlOrgRelationship = null;
        target.tlOrgIdCard = null;
        target.tlOrgPhone = null;
        target.tlOrgAddress = null;
        target.tlDestPersonName = null;
        target.tlDestRelationship = null;
        target.tlDestIdCard = null;
        target.tlDestPhone = null;
        target.tlDestAddress = null;
        target.clHelper = null;
        target.tvHelperHint = null;
        target.tv_dravofen_edit = null;
    }
}
