/*
 * Implements the header binding with a dirty-bit scheme. Each setter stores its value, sets its
 * own bit under the instance lock and requests a rebind. executeBindings later clears all bits at
 * once and writes only the views whose inputs changed: the image view from the URL and drawable
 * id, and the username text from the name string. Bit 0x1 tracks the drawable id, 0x2 the URL, 0x4
 * the name and 0x8 a full invalidation.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapter.ShapeImageBindingAdapter;
import binding.BindingVariables;

public class ItemECheckInListHeaderBindingImpl extends ItemECheckInListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found only by id,
        // so every mapped view carries a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemECheckInListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the image view and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemECheckInListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.ui.imageview.ShapeImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that were used to locate the views once mapping is done.
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);
        // Links the root to this binding so later bind calls on the same view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for an unknown id so the caller can tell the variable is not in this layout; a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.placeDrawableId == variableId) {
            setPlaceDrawableId((java.lang.Integer) variable);
        }
        else if (BindingVariables.headerUrl == variableId) {
            setHeaderUrl((java.lang.String) variable);
        }
        else if (BindingVariables.travelName == variableId) {
            setTravelName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceDrawableId(@Nullable java.lang.Integer PlaceDrawableId) {
        this.mPlaceDrawableId = PlaceDrawableId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding, then schedules the view
        // update.
        notifyPropertyChanged(BindingVariables.placeDrawableId);
        super.requestRebind();
    }
    @Override
    public void setHeaderUrl(@Nullable java.lang.String HeaderUrl) {
        this.mHeaderUrl = HeaderUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.headerUrl);
        super.requestRebind();
    }
    @Override
    public void setTravelName(@Nullable java.lang.String TravelName) {
        this.mTravelName = TravelName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.travelName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so views change only through the three setters or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a setter running meanwhile sets a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // placeDrawableId
        java.lang.Integer PlaceDrawableId = mPlaceDrawableId;
        // Stays 0 when the drawable id is null, so loadImage then receives 0.
        int androidxDatabindingViewDataBindingSafeUnboxPlaceDrawableId0 = 0;
        // headerUrl
        java.lang.String HeaderUrl = mHeaderUrl;
        // travelName
        java.lang.String TravelName = mTravelName;

        // Mask 0xb is 0x1|0x2|0x8. For example, setHeaderUrl alone gives flags 0x2, and 0x2 & 0xb
        // = 0x2, so the image reloads; setTravelName alone gives 0x4, which this mask ignores.
        if ((dirtyFlags & 0xbL) != 0) {

                if (PlaceDrawableId != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(placeDrawableId)
                    androidxDatabindingViewDataBindingSafeUnboxPlaceDrawableId0 = androidx.databinding.ViewDataBinding.safeUnbox(PlaceDrawableId);
                }
            }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same unboxed id is passed as both of the last two arguments.
            ShapeImageBindingAdapter.loadImage(this.ivHeader, HeaderUrl, androidxDatabindingViewDataBindingSafeUnboxPlaceDrawableId0, androidxDatabindingViewDataBindingSafeUnboxPlaceDrawableId0);
        }
        // Mask 0xc is 0x4|0x8, so the text is rewritten only after setTravelName or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, TravelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
