/*
 * Assigns the five child views of an AirSubwayLayout to its fields and clears them once. Lookups
 * happen in the constructor against the given source view. unbind() forgets the target and then
 * nulls each field.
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

public class AirSubwayLayout_ViewBinding implements Unbinder {
    private AirSubwayLayout target;

    @UiThread
    public AirSubwayLayout_ViewBinding(AirSubwayLayout target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type, so a
        // layout change that drops one of these ids fails at bind time.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvTimeRequired = Utils.findRequiredViewAsType(source, R.id.tv_time_required, "field 'tvTimeRequired'", TextView.class);
        target.tlContactPhone = Utils.findRequiredViewAsType(source, R.id.tl_contact_phone, "field 'tlContactPhone'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes a second unbind() throw. The target field is cleared before the
        // layout's fields are nulled.
        AirSubwayLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDate = null;
        target.tvDeparture = null;
        target.tvArrive = null;
        target.tvTimeRequired = null;
        target.tlContactPhone = null;
    }
}
