/*
 * Concrete binding for the check-in list item. It locates the card, the ticket-number text and the
 * recycler view in an inflated item. Whenever a CheckInTravelListModel is set or everything is
 * invalidated, it writes the model's ticket-number text into the TextView. The recycler view is
 * only exposed and never bound here. A dirty-flag word guarded by the instance lock links the
 * setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemECheckInListBindingImpl extends ItemECheckInListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view has no binding expression, so it is found by its id and stored at slot
        // 2; the card and the text view are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ItemECheckInListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 is the ticket-number text and 2 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemECheckInListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared, so the recycler view keeps its tag.
        // setRootTag comes after, so clearing itemLayout, which is the root, cannot erase the
        // binding tag.
        this.itemLayout.setTag(null);
        this.tvTicketNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them; the 0x3 mask in
                // executeBindings still picks up 0x2 as a full rebind.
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
        // Any other variable id returns false without touching the model or the flags.
        if (BindingVariables.CHECK_IN_TRAVEL_LIST_MODEL == variableId) {
            setCheckInTravelListModel((com.talrarix.elder.common.model.checkin.CheckInTravelListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInTravelListModel(@Nullable com.talrarix.elder.common.model.checkin.CheckInTravelListModel CheckInTravelListModel) {
        // The model is stored before the bit is raised, so the pass that sees the bit reads this
        // model; null is allowed.
        this.mCheckInTravelListModel = CheckInTravelListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.CHECK_IN_TRAVEL_LIST_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen atomically: a setter call after this raises a new bit
            // and gets another pass.
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance.
        com.talrarix.elder.common.model.checkin.CheckInTravelListModel checkInTravelListModel = mCheckInTravelListModel;
        java.lang.String checkInTravelListModelTicketNumberText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null, which clears the ticket-number view.
                if (checkInTravelListModel != null) {
                    // read checkInTravelListModel.ticketNumberText
                    checkInTravelListModelTicketNumberText = checkInTravelListModel.getTicketNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the text
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketNumber, checkInTravelListModelTicketNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInTravelListModel
        flag 1 (0x2L): null
    flag mapping end*/
}
