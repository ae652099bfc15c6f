/*
 * Maps the eight views of the network program layout from the root and writes the program model's
 * title and content into two text views. A dirty mask records what changed: setProgramModel sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * instance lock before writing any text. setVariable routes the programModel variable id to the
 * setter so generic binding code can set it.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.elder.common.model.travel.TravelPlaneModel;

import binding.BindingVariables;

public class LayoutENetworkProgramBindingImpl extends LayoutENetworkProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 7 of the mapped views, kept privately so its tag can be cleared; there is no public
     * field for it.
     */
    @NonNull
    private final TextView mboundView7;

    public LayoutENetworkProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings returns an eight-slot array whose slots 0 to 7 are cast in the private
        // constructor, so the slot count and the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutENetworkProgramBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (ViewPager) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[0]
            , (TextView) bindings[6]
            );
        this.bannerViewPager.setTag(null);
        this.ivNpQuestion.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerNpView.setTag(null);
        this.tvNpDesc.setTag(null);
        this.tvNpName.setTag(null);
        this.tvProgramTitle.setTag(null);
        this.tvUnfold.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass writes both texts even
        // before any model is set (both are null then).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; 0x2 alone suffices because
                // executeBindings tests 0x3, which covers both bits.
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
        // Any other id leaves variableSet false, which tells callers the variable was not
        // accepted.
        if (BindingVariables.programModel == variableId) {
            setProgramModel((TravelPlaneModel.ProgramModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramModel(@Nullable TravelPlaneModel.ProgramModel ProgramModel) {
        this.mProgramModel = ProgramModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.programModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter call that arrives during
        // the pass sets a bit again and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String programModelTitle = null;
        java.lang.String programModelContent = null;
        TravelPlaneModel.ProgramModel programModel = mProgramModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // read programModel != null
                boolean programModelJavaLangObjectNull = false;
                // read programModel.title
                java.lang.String programModelTitle1 = null;
                // read programModel
                TravelPlaneModel.ProgramModel programModel1 = mProgramModel;
                // read programModel.content
                java.lang.String programModelContent1 = null;

                // read programModel != null
                programModelJavaLangObjectNull = (programModel) != (null);
                if (programModelJavaLangObjectNull) {

                    // read programModel.title
                    programModelTitle1 = programModel1.getTitle();
                    // read programModel.content
                    programModelContent1 = programModel1.getContent();
                }
            // With a null model both strings stay null, so the text views are cleared rather than
            // keeping their old text.
            if (programModelJavaLangObjectNull) {
                programModelTitle = programModelTitle1;
                programModelContent = programModelContent1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is 0x2, so both views
            // are rewritten; with a mask of 0 nothing is touched.
            TextViewBindingAdapter.setText(this.tvNpDesc, programModelContent);
            TextViewBindingAdapter.setText(this.tvNpName, programModelTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programModel
        flag 1 (0x2L): null
    flag mapping end*/
}
