/*
 * Assigns CabinTrainHolder's twelve view fields from an inflated train cabin page and sets them
 * back to null on unbind. ButterKnife.bind in CabinTrainHolder's constructor runs this before any
 * field is used. The page layout must therefore supply both slots' views, including the second
 * slot when only one cabin is shown.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CabinTrainHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind relies on that to refuse a second call.
     */
    private CabinTrainHolder target;

    @UiThread
    public CabinTrainHolder_ViewBinding(CabinTrainHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or its view is not of
        // the given class. A layout missing one id therefore fails at construction, not at first
        // use.
        target.tv_cabin_price = Utils.findRequiredViewAsType(source, R.id.tv_cabin_price, "field 'tv_cabin_price'", TextView.class);
        target.tv_cabin_type = Utils.findRequiredViewAsType(source, R.id.tv_cabin_type, "field 'tv_cabin_type'", TextView.class);
        target.tv_use_instruction = Utils.findRequiredViewAsType(source, R.id.tv_use_instruction, "field 'tv_use_instruction'", TextView.class);
        target.tv_cabin_number = Utils.findRequiredViewAsType(source, R.id.tv_cabin_number, "field 'tv_cabin_number'", TextView.class);
        target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
        target.tv_cabin_price_two = Utils.findRequiredViewAsType(source, R.id.tv_cabin_price_two, "field 'tv_cabin_price_two'", TextView.class);
        target.tv_cabin_type_two = Utils.findRequiredViewAsType(source, R.id.tv_cabin_type_two, "field 'tv_cabin_type_two'", TextView.class);
        target.tv_use_instruction_two = Utils.findRequiredViewAsType(source, R.id.tv_use_instruction_two, "field 'tv_use_instruction_two'", TextView.class);
        target.tv_cabin_number_two = Utils.findRequiredViewAsType(source, R.id.tv_cabin_number_two, "field 'tv_cabin_number_two'", TextView.class);
        target.iv_selected_two = Utils.findRequiredViewAsType(source, R.id.iv_selected_two, "field 'iv_selected_two'", ImageView.class);
        // These two containers carry the slot click listeners, and the holder switches slot two's
        // visibility through rl_cabin_two.
        target.rl_cabin = Utils.findRequiredViewAsType(source, R.id.rl_cabin, "field 'rl_cabin'", RelativeLayout.class);
        target.rl_cabin_two = Utils.findRequiredViewAsType(source, R.id.rl_cabin_two, "field 'rl_cabin_two'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CabinTrainHolder owner = this.target;
        if (owner == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call throws above instead of clearing them
        // again.
        this.target = null;


        // After this the holder's bound fields are null. setSelectedState keeps working because it
        // finds its markers through itemView.
        owner.tv_cabin_price = null;
        owner.tv_cabin_type = null;
        owner.tv_use_instruction = null;
        owner.tv_cabin_number = null;
        owner.iv_selected = null;
        owner.tv_cabin_price_two = null;
        owner.tv_cabin_type_two = null;
        owner.tv_use_instruction_two = null;
        owner.tv_cabin_number_two = null;
        owner.iv_selected_two = null;
        owner.rl_cabin = null;
        owner.rl_cabin_two = null;
    }
}
