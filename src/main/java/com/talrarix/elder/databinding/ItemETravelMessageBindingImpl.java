/*
 * Implements the travel message item binding: it locates the layout's views once, and on each
 * binding pass copies four strings from the current TravelMessageModel into four text views.
 * mDirtyFlags, guarded by the instance lock, records what needs refreshing. The setter and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * before reading the model. Either bit rewrites all four texts, passing null to each when the
 * model is null.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ItemETravelMessageBindingImpl extends ItemETravelMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views with ids but no expressions go into slots 5 to 10 by id; slots 0 to 4 come
        // from tags on the root and the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_top, 5);
        sViewsWithIds.put(R.id.iv_point, 6);
        sViewsWithIds.put(R.id.view_line_bottom, 7);
        sViewsWithIds.put(R.id.cl_item, 8);
        sViewsWithIds.put(R.id.tv_tag, 9);
        sViewsWithIds.put(R.id.tv_view_details, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemETravelMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemETravelMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the slot numbers above; for example slot 8 is the item layout and slot
        // 1 the message time text, so a mismatch would put views in the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the tag-located text views have their tags cleared; the views found by
        // id in slots 5 to 10 are left as they are.
        this.tvContent.setTag(null);
        this.tvMessageTime.setTag(null);
        this.tvTicketNumber.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, a full refresh; both bits lead to the same work, so
                // dropping a pending 0x1 loses nothing.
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
        // Any other id returns false; a non-null variable of another type makes the cast throw.
        if (BindingVariables.travelMessageModel == variableId) {
            setTravelMessageModel((com.talrarix.elder.common.model.travel.TravelMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravelMessageModel(@Nullable com.talrarix.elder.common.model.travel.TravelMessageModel TravelMessageModel) {
        this.mTravelMessageModel = TravelMessageModel;
        synchronized(this) {
            // OR keeps the constructor's 0x2, giving 0x3, which still passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.travelMessageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call during the pass sets a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String travelMessageModelMSGCONTENT = null;
        com.talrarix.elder.common.model.travel.TravelMessageModel travelMessageModel = mTravelMessageModel;
        java.lang.String travelMessageModelNAME = null;
        java.lang.String travelMessageModelTITLE = null;
        java.lang.String travelMessageModelMSGTIME = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null.
                if (travelMessageModel != null) {
                    // read travelMessageModel.MSGCONTENT
                    travelMessageModelMSGCONTENT = travelMessageModel.getMSGCONTENT();
                    // read travelMessageModel.NAME
                    travelMessageModelNAME = travelMessageModel.getNAME();
                    // read travelMessageModel.TITLE
                    travelMessageModelTITLE = travelMessageModel.getTITLE();
                    // read travelMessageModel.MSGTIME
                    travelMessageModelMSGTIME = travelMessageModel.getMSGTIME();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, travelMessageModelMSGCONTENT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, travelMessageModelMSGTIME);
            // Values are paired by what this code writes, not by name: TITLE fills tvTicketNumber
            // and NAME fills tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketNumber, travelMessageModelTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, travelMessageModelNAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelMessageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
