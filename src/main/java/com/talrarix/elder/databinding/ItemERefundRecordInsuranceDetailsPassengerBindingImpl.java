/*
 * Implements the passenger item binding. It finds its views once and records pending work in a
 * two-bit dirty mask. Setting the model or calling invalidateAll marks a bit and requests a
 * rebind. executeBindings later takes and clears the mask under the instance lock, then writes the
 * identity number, identity kind and surname into the views. The passenger type and insurance
 * views are held but never written here.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemERefundRecordInsuranceDetailsPassengerBindingImpl extends ItemERefundRecordInsuranceDetailsPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression are found by id and placed in slots 3 and 4
        // of the five-slot array. Slot 0 is the root, 1 the name view and 2 the id-card layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_passenger_type, 3);
        sViewsWithIds.put(R.id.tv_passenger_insurance, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemERefundRecordInsuranceDetailsPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemERefundRecordInsuranceDetailsPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-argument order must agree with sViewsWithIds and with the superclass
        // parameter order, or views get swapped.
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the two views written in executeBindings have their tags reset. The
        // two views mapped by id keep theirs.
        this.mboundView0.setTag(null);
        this.tlIdCard.setTag(null);
        this.tvPassenger.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 instead of ORing it. executeBindings treats this flag like a
                // model change, so all three bound values are rewritten even when the model is
                // unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.passengerModel == variableId) {
            setPassengerModel((com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel) variable);
        }
        else {
            // Any other variable id leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerModel(@Nullable com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel PassengerModel) {
        this.mPassengerModel = PassengerModel;
        synchronized(this) {
            // Repeated sets before the next rebind collapse into a single pass, and that pass
            // reads only the latest model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.passengerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a set that arrives during this
            // pass marks the mask again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerModelIdentityKindText = null;
        com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel passengerModel = mPassengerModel;
        java.lang.String passengerModelIdentityNo = null;
        java.lang.String passengerModelSurname = null;

        // The 0x3 mask covers both the model flag and the full-invalidate flag. For example, after
        // setPassengerModel(null), dirtyFlags is 0x1, and 0x1 & 0x3 = 1. The null check then skips
        // the getters, so the card text, card title and name all receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (passengerModel != null) {
                    // read passengerModel.identityKindText
                    passengerModelIdentityKindText = passengerModel.getIdentityKindText();
                    // read passengerModel.identityNo
                    passengerModelIdentityNo = passengerModel.getIdentityNo();
                    // read passengerModel.surname
                    passengerModelSurname = passengerModel.getSurname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tlIdCard.setTextText(passengerModelIdentityNo);
            this.tlIdCard.setTitleText(passengerModelIdentityKindText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassenger, passengerModelSurname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
