/*
 * Concrete binding for the query layout. The constructor maps nine slots, passes the named views
 * to the parent, keeps the root and two unnamed TextViews privately, links the toolbar and marks
 * itself dirty. setShowEmpty sets bit 0x2, setToolbarModel sets 0x4 and invalidateAll sets 0x8;
 * each then requests a rebind. executeBindings clears the flags under the object lock. It turns
 * showEmpty into a visibility for both TextViews under mask 0xa, and it passes toolbarModel to the
 * toolbar under mask 0xc, before running the toolbar's own bindings.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class ActivityECheckInQueryBindingImpl extends ActivityECheckInQueryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 and 2 are the TextViews driven by showEmpty, 3 is the
        // toolbar include, and 4 to 8 are the id-only views. The count must match the 9 in
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_traveller_name, 4);
        sViewsWithIds.put(R.id.tl_voucher_no, 5);
        sViewsWithIds.put(R.id.tl_flight_number, 6);
        sViewsWithIds.put(R.id.btn_get_trip, 7);
        sViewsWithIds.put(R.id.prompt_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityECheckInQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityECheckInQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (com.talrarix.base.common.layout.PromptView) bindings[8]
            , (com.talrarix.base.common.layout.EnglishNumberLayout) bindings[6]
            , (com.talrarix.base.common.layout.PassengerLayout) bindings[4]
            , (com.talrarix.base.common.layout.VoucherNoLayout) bindings[5]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These TextViews have no public field; this binding reaches them only through their slots
        // and sets their visibility in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both the 0xa and 0xc masks include. The next pass therefore
                // re-applies the visibility and the toolbar model.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding is dirty or the nested toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only showEmpty and toolbarModel; any other id returns false.
        boolean variableSet = true;
        if (BindingVariables.showEmpty == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            // Bit 0x2 marks showEmpty as dirty so that the visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.showEmpty);
        super.requestRebind();
    }
    @Override
    public void setToolbarModel(@Nullable com.talrarix.elder.common.model.base.ToolbarModel ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0x4 marks toolbarModel as dirty so that it is re-sent to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down to the included toolbar binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar, int fieldId) {
        // A whole-object toolbar change (_all) sets bit 0x1 and returns true to request a rebind.
        // No mask below tests 0x1.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so updates made during this pass schedule
        // another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean showEmpty = mShowEmpty;
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // This initial value is used only when the 0xa mask misses, and in that case no visibility
        // is set.
        int showEmptyViewVISIBLEViewGONE = 0;

        // Mask 0xa combines the showEmpty bit (0x2) with the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns null into false, so a null showEmpty behaves exactly like false.
                boolean androidxDatabindingViewDataBindingSafeUnboxShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            // These bits record in the local copy which branch was taken; the field itself is not
            // changed.
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: showEmpty true gives VISIBLE, while false or null gives GONE.
                showEmptyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0xc combines the toolbarModel bit (0x4) with the invalidate bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            toolbar.setToolbarModel(toolbarModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both TextViews share one visibility, so they always show or hide together.
            this.mboundView1.setVisibility(showEmptyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(showEmptyViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings as part of this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): toolbarModel
        flag 3 (0x8L): null
        flag 4 (0x10L): showEmpty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
