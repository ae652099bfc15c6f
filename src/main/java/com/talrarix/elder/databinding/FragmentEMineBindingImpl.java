/*
 * Concrete binding for fragment_e_mine that finds each view, wires in the included toolbar binding
 * and pushes the ToolbarModel into it. A static table maps view ids to slots in a 21-element array
 * that mapBindings fills. The private constructor then reads the views from those slots and passes
 * them to the base class. Change tracking uses the mDirtyFlags bitmask: setters and change
 * callbacks OR in bits, invalidateAll resets the mask to the "everything" bit, and executeBindings
 * reads and clears the mask before doing its work. Each access to the mask happens under
 * synchronized(this), so a setter that runs during a binding pass cannot lose its bit.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class FragmentEMineBindingImpl extends FragmentEMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: slot 0 is the root, slot 1 is the included toolbar, and slots 2 to
        // 20 are the id-bearing views below. The include is declared on slot 0, which places the
        // layout_e_toolbar binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_e_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_e_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the bindings[] index that the private constructor casts
        // for that view. A mismatch would hand over the wrong view or fail with a
        // ClassCastException.
        sViewsWithIds.put(R.id.view_mine_bg, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.cl_head, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.iv_pendant, 7);
        sViewsWithIds.put(R.id.tv_click_login, 8);
        sViewsWithIds.put(R.id.cl_person_center, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_card_no, 11);
        sViewsWithIds.put(R.id.tl_ticket_order, 12);
        sViewsWithIds.put(R.id.tv_ticket_order, 13);
        sViewsWithIds.put(R.id.tv_ticket_number, 14);
        sViewsWithIds.put(R.id.img_right, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tl_common_information, 17);
        sViewsWithIds.put(R.id.tl_credential_management, 18);
        sViewsWithIds.put(R.id.tv_about_us, 19);
        sViewsWithIds.put(R.id.tv_close_elder, 20);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentEMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the array according to sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, field 0, which is the toolbar binding, so onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.talrarix.base.common.ui.imageview.ShapeImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.talrarix.elder.common.widget.scrollview.AirNestedScrollView) bindings[4]
            , (com.talrarix.base.common.widget.refresh.RefreshLayout) bindings[3]
            , (com.talrarix.base.common.layout.TextLayout) bindings[17]
            , (com.talrarix.base.common.layout.TextLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[1]
            , (com.talrarix.base.common.layout.TextLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout used for view lookup, and setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes the current model into the toolbar, and
        // that model may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of ORing it drops the individual bits, because 0x4
                // supersedes them. 0x4 lies inside the 0x6 mask in executeBindings, so a full
                // invalidate always re-pushes the model.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated separately because its state is not covered by this mask.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only toolbarModel is recognised. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
        // The model is stored before the dirty bit is raised. executeBindings reads the field
        // after taking the same lock, so once it sees bit 0x2 it picks up this value.
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable toolbarModel property, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar binding uses the same lifecycle owner as this
        // one.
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
    private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (_all) of the toolbar sets bit 0x1. Returning true asks the
        // base to schedule a rebind, and returning false ignores the change.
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
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // work set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 covers bit 0x2 (model set) and bit 0x4 (full invalidate), but not bit 0x1 alone.
        // Example: after setToolbarModel the mask is 0x2, and 0x2 & 0x6 = 0x2, so the toolbar
        // receives the model. With only 0x1 set, 0x1 & 0x6 = 0, so the model is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's pending bindings on every pass, so the toolbar is in step when this
        // method returns.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
