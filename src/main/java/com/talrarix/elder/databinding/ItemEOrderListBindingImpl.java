package com.talrarix.elder.databinding;

import android.view.View;

import com.talrarix.elder.R$id;

import binding.BindingVariables;

/**
 * Fills tvStatus text and colour and btnToPay visibility from statusModel. No other views are
 * touched.
 */
public class ItemEOrderListBindingImpl extends ItemEOrderListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 (tvStatus, btnToPay) are filled without an id entry here. With the root at
        // 0 that gives 11 slots, 0 to 10.
        sViewsWithIds.put(R$id.iv_icon, 3);
        sViewsWithIds.put(R$id.tv_title, 4);
        sViewsWithIds.put(R$id.tags_view, 5);
        sViewsWithIds.put(R$id.tv_content, 6);
        sViewsWithIds.put(R$id.view_line, 7);
        sViewsWithIds.put(R$id.fl_content, 8);
        sViewsWithIds.put(R$id.recycler_view, 9);
        sViewsWithIds.put(R$id.tv_money, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEOrderListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[1]
            , (com.talrarix.base.common.ui.textview.MarqueeTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the tags used to locate the views that carry bound values.
        this.btnToPay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means "everything". executeBindings tests 0x5, so a full invalidate or a new
                // statusModel (0x1) refreshes the status views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller this layout has no such variable.
        if (BindingVariables.statusModel == variableId) {
            setStatusModel((com.talrarix.base.model.order.OrderStatusModel) variable);
        }
        else if (BindingVariables.orderListModel == variableId) {
            setOrderListModel((com.talrarix.elder.common.model.order.OrderListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusModel(@androidx.annotation.Nullable com.talrarix.base.model.order.OrderStatusModel StatusModel) {
        this.mStatusModel = StatusModel;
        synchronized(this) {
            // Bit 0x1 marks statusModel changed, and requestRebind schedules executeBindings. The
            // bit must be set before the request, or the pass skips the status views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.statusModel);
        super.requestRebind();
    }
    @Override
    public void setOrderListModel(@androidx.annotation.Nullable com.talrarix.elder.common.model.order.OrderListModel OrderListModel) {
        // Only stores the value. No dirty bit or rebind follows, so changing it alone redraws
        // nothing.
        this.mOrderListModel = OrderListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrarix.base.model.order.OrderStatusModel statusModel = mStatusModel;
        java.lang.String statusModelStatusName = null;
        int statusModelIsToPayViewVISIBLEViewGONE = 0;
        boolean statusModelIsToPay = false;
        int statusModelStatusColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null statusModel keeps the defaults: null text, colour 0 (fully transparent)
                // and isToPay false, which hides btnToPay.
                if (statusModel != null) {
                    // read statusModel.statusName
                    statusModelStatusName = statusModel.getStatusName();
                    // read statusModel.statusColor
                    statusModelStatusColor = statusModel.getStatusColor();
                    // read statusModel.isToPay()
                    statusModelIsToPay = statusModel.isToPay();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusModelIsToPay) {
                        // 0x10 and 0x8 record which branch of isToPay was taken. Nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read statusModel.isToPay() ? View.VISIBLE : View.GONE
                statusModelIsToPayViewVISIBLEViewGONE = ((statusModelIsToPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnToPay.setVisibility(statusModelIsToPayViewVISIBLEViewGONE);
            // setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusModelStatusName);
            this.tvStatus.setTextColor(statusModelStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
