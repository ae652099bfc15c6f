/*
 * Concrete binding for the passenger-list layout: it collects the layout's six views into an
 * array, keeps the passenger model, and on each rebind copies the model's ID label, ID number,
 * name and ticket-number text onto the views. A long of dirty bits, always read and written inside
 * synchronized(this), records what changed: 0x1 for a new model and 0x2 for a full invalidation.
 * setPassengerModel and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, then writes to the views outside it.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class LayoutECheckInPassengerListBindingImpl extends LayoutECheckInPassengerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that are located by resource id to their slots in the bindings array,
        // 4 and 5. mapBindings fills the remaining slots, 0 to 3, from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_passenger_type, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutECheckInPassengerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, so slots 0 to 5 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutECheckInPassengerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the slots mapBindings assigns: 2 is the ID-card TextLayout, 5
        // the RecyclerView, 1 the passenger name, 4 the passenger type and 3 the ticket number.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tag only on the views found through it. tvPassengerType and
        // recyclerView were found by id, so their tags are left as they are.
        this.clIdCard.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPassenger.setTag(null);
        this.tvTicketNumber.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that root
        // return this instance.
        setRootTag(root);
        // Forces a first rebind even if no model is ever set, so the views start in the state a
        // null model gives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 bit is dropped.
                // executeBindings tests 0x3, so either bit produces the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the bits stay set until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than passengerModel so the caller can tell the
        // value was ignored. A value of the wrong type fails at the cast with ClassCastException.
        if (BindingVariables.passengerModel == variableId) {
            setPassengerModel((com.talrarix.base.model.order.TicketDetailsModel.PassengerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerModel(@Nullable com.talrarix.base.model.order.TicketDetailsModel.PassengerModel PassengerModel) {
        this.mPassengerModel = PassengerModel;
        synchronized(this) {
            // OR keeps any pending 0x2 bit rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first. requestRebind only schedules executeBindings, so several quick
        // sets collapse into one pass that uses the last model.
        notifyPropertyChanged(BindingVariables.passengerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a set that arrives during the view
        // writes sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerModelIdentifyIdText = null;
        java.lang.String passengerModelIdentifyNo = null;
        java.lang.String passengerModelTicketNumberText = null;
        // The model is read once into a local, so all four values come from the same object even
        // if a new model is set meanwhile.
        com.talrarix.base.model.order.TicketDetailsModel.PassengerModel passengerModel = mPassengerModel;
        java.lang.String passengerModelPassengerName = null;

        // 0x3 covers both bits. For example, after invalidateAll the bits are 0x2 and after
        // setPassengerModel they are at least 0x1; both pass this test.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read passengerModel != null
                    boolean passengerModelJavaLangObjectNull = false;
                    // read passengerModel.getTicketNumberText()
                    java.lang.String passengerModelTicketNumberText_ = null;


                    passengerModelJavaLangObjectNull = (passengerModel) != (null);
                    // With a null model all four strings stay null, so every bound text is cleared
                    // rather than left stale.
                    if (passengerModelJavaLangObjectNull) {




                        passengerModelTicketNumberText_ = passengerModel.getTicketNumberText();
                        passengerModelIdentifyNo = passengerModel.getIdentifyNo();
                        passengerModelIdentifyIdText = passengerModel.getIdentifyIdText();
                        passengerModelPassengerName = passengerModel.getPassengerName();
                    }
                    passengerModelTicketNumberText = passengerModelTicketNumberText_;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The ID label goes to the TextLayout's title and the ID number to its body text.
            this.clIdCard.setTitleText(passengerModelIdentifyIdText);
            this.clIdCard.setTextText(passengerModelIdentifyNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassenger, passengerModelPassengerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketNumber, passengerModelTicketNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passengerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
