/*
 * Binds one person row of a check-in history list. A CheckInHistoryPersonModel passed to
 * setCheckInPersonModel or setVariable is stored, a dirty bit is raised and a rebind is requested.
 * executeBindings later copies the model's seat text, status text, status colour and two
 * visibility values onto the row's buttons, divider view and TextLayout. mDirtyFlags is the state
 * shared by every method, and each method touches it only inside synchronized(this).
 * executeBindings takes and clears the flags in one step, so later changes schedule a fresh pass.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingVariables;

public class ItemECheckInHistoryPersonBindingImpl extends ItemECheckInHistoryPersonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemECheckInHistoryPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array. There are no included
        // layouts and no id-only views, so every slot is found by its view tag; that is why the
        // private constructor later clears those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemECheckInHistoryPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, so a slot
        // number only means something together with its cast. The 0 is the count of observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.talrarix.base.common.widget.AirButton) bindings[5]
            , (com.talrarix.base.common.widget.AirButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.talrarix.base.common.layout.TextLayout) bindings[1]
            );
        this.btnAgainCheckIn.setTag(null);
        this.btnBoardingInfo.setTag(null);
        this.btnCancelCheckIn.setTag(null);
        this.itemLayout.setTag(null);
        this.lineCheckInBottom.setTag(null);
        this.tlPersonCheckin.setTag(null);
        // setRootTag must follow the setTag(null) calls: the root is slot 0, itemLayout, so
        // clearing its tag afterwards would erase the binding stored on it. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1 instead of adding to it, and nothing is
                // lost. For example, flags 0x1 become 0x2, and 0x2 & 0x3 is still non-zero, so the
                // full bind runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones start value before the
            // constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is recognised; any other id returns false and leaves the model
        // and flags untouched.
        if (BindingVariables.CHECK_IN_PERSON_MODEL == variableId) {
            setCheckInPersonModel((com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInPersonModel(@Nullable com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel CheckInPersonModel) {
        // The field is written before the dirty bit is raised, so the pass that sees the bit reads
        // this model. Null is accepted and later blanks the views.
        this.mCheckInPersonModel = CheckInPersonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.CHECK_IN_PERSON_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no rebind is needed; with a local field count of 0, no observable
        // field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a setter that runs after this
        // point raises a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every value in this pass comes from the same
        // instance.
        com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel checkInPersonModel = mCheckInPersonModel;
        java.lang.CharSequence checkInPersonModelPersonSeatText = null;
        int checkInPersonModelAgainCheckInVisibility = 0;
        int checkInPersonModelCheckInStatusColor = 0;
        int checkInPersonModelCheckInSuccessVisibility = 0;
        java.lang.CharSequence checkInPersonModelCheckInStatusText = null;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one triggers
        // the same full read. For example, flags 0x2 after construction give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: null texts, and 0 for the
                // colour and both visibilities. 0 is View.VISIBLE, so the buttons and divider stay
                // shown.
                if (checkInPersonModel != null) {
                    // read checkInPersonModel.personSeatText
                    checkInPersonModelPersonSeatText = checkInPersonModel.getPersonSeatText();
                    // read checkInPersonModel.againCheckInVisibility
                    checkInPersonModelAgainCheckInVisibility = checkInPersonModel.getAgainCheckInVisibility();
                    // read checkInPersonModel.checkInStatusColor
                    checkInPersonModelCheckInStatusColor = checkInPersonModel.getCheckInStatusColor();
                    // read checkInPersonModel.checkInSuccessVisibility
                    checkInPersonModelCheckInSuccessVisibility = checkInPersonModel.getCheckInSuccessVisibility();
                    // read checkInPersonModel.checkInStatusText
                    checkInPersonModelCheckInStatusText = checkInPersonModel.getCheckInStatusText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAgainCheckIn.setVisibility(checkInPersonModelAgainCheckInVisibility);
            // One visibility value drives three views: the boarding-info button, the cancel button
            // and the divider line are shown or hidden together, while the again button follows
            // its own value.
            this.btnBoardingInfo.setVisibility(checkInPersonModelCheckInSuccessVisibility);
            this.btnCancelCheckIn.setVisibility(checkInPersonModelCheckInSuccessVisibility);
            this.lineCheckInBottom.setVisibility(checkInPersonModelCheckInSuccessVisibility);
            this.tlPersonCheckin.setTextColor(checkInPersonModelCheckInStatusColor);
            this.tlPersonCheckin.setTextText(checkInPersonModelCheckInStatusText);
            this.tlPersonCheckin.setTitleText(checkInPersonModelPersonSeatText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInPersonModel
        flag 1 (0x2L): null
    flag mapping end*/
}
