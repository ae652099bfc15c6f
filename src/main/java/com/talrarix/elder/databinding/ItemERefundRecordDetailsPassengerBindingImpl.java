/*
 * Binds a refund record passenger model onto an identity-card TextLayout and two text views of an
 * item layout. The constructor maps the tree into eight slots, passes the views to the superclass,
 * clears tags and marks everything dirty. setPassengerModel, or setVariable with the
 * passengerModel id, stores the model and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings then takes and clears the flags under the lock and writes the identity number,
 * identity kind, surname and ticket number text, or nulls when there is no model.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemERefundRecordDetailsPassengerBindingImpl extends ItemERefundRecordDetailsPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression take slots 4 to 7, after the root at 0 and the
        // bound views at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_passenger_name, 4);
        sViewsWithIds.put(R.id.tv_passenger_type, 5);
        sViewsWithIds.put(R.id.tv_ticket_number_text, 6);
        sViewsWithIds.put(R.id.barrier1, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemERefundRecordDetailsPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemERefundRecordDetailsPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor: barrier from slot 7, the
        // identity TextLayout from 2, the passenger text from 1, then slots 4, 5, 3 and 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[4]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the three bound views get their tags cleared; setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.tlIdCard.setTag(null);
        this.tvPassenger.setTag(null);
        this.tvTicketNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings still
                // catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is pending; the all-ones start value counts as pending
            // until the constructor overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BindingVariables.passengerModel == variableId) {
            setPassengerModel((com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPassengerModel(@Nullable com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel PassengerModel) {
        this.mPassengerModel = PassengerModel;
        synchronized(this) {
            // The OR keeps a pending invalidate bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.passengerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a count of 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a model set during binding
            // leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.refund.RefundRecordDetailsModel.PassengerModel passengerModel = mPassengerModel;
        java.lang.String tlIdCardPassengerModelIdentityNo = null;
        java.lang.String tlIdCardPassengerModelIdentityKindText = null;
        java.lang.String tvPassengerPassengerModelSurname = null;
        java.lang.CharSequence tvTicketNumberPassengerModelTicketNumberText = null;

        // Either bit triggers the read: a new model gives 0x1 & 0x3 = 0x1, and construction gives
        // 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model all four locals stay null, so both the TextLayout and the text
                // views are set to null.
                if (passengerModel != null) {
                    // read tl_id_card.text = passengerModel.identityNo
                    tlIdCardPassengerModelIdentityNo = passengerModel.getIdentityNo();
                    // read tl_id_card.title = passengerModel.identityKindText
                    tlIdCardPassengerModelIdentityKindText = passengerModel.getIdentityKindText();
                    // read tv_passenger.text = passengerModel.surname
                    tvPassengerPassengerModelSurname = passengerModel.getSurname();
                    // read tv_ticket_number.text = passengerModel.ticketNumberText
                    tvTicketNumberPassengerModelTicketNumberText = passengerModel.getTicketNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextLayout takes its value and its caption through its own two setters, not through
            // a text adapter.
            this.tlIdCard.setTextText(tlIdCardPassengerModelIdentityNo);
            this.tlIdCard.setTitleText(tlIdCardPassengerModelIdentityKindText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassenger, tvPassengerPassengerModelSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketNumber, tvTicketNumberPassengerModelTicketNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
