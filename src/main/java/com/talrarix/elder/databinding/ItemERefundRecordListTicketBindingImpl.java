package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R$id;
import com.talrarix.elder.common.model.refund.RefundRecordListModel;

import binding.BindingVariables;

/**
 * Binds one RefundRecordListModel onto a ticket refund row. refundRecordListModel is the only
 * variable handled.
 */
public class ItemERefundRecordListTicketBindingImpl extends ItemERefundRecordListTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Unbound views take slots 5 to 8 of a 9-slot array. Slot 0 is the root and slots 1 to 4
        // are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.tv_refund_number_name, 5);
        sViewsWithIds.put(R$id.view_line_top, 6);
        sViewsWithIds.put(R$id.recycler_view, 7);
        sViewsWithIds.put(R$id.view_line_bottom, 8);
    }

    private final ConstraintLayout mboundView0;

    /**
     * All bits start set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemERefundRecordListTicketBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind. Overwriting 0x1 loses nothing because executeBindings
            // checks 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can detect a variable this layout lacks.
        if (BindingVariables.refundRecordListModel == variableId) {
            // 对应xml中的变量
            setRefundRecordListModel((RefundRecordListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundRecordListModel(@Nullable RefundRecordListModel RefundRecordListModel) {
        this.mRefundRecordListModel = RefundRecordListModel;
        synchronized (this) {
            // Set under the same lock that guards the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // 告诉dataBinding框架数据已更新
        notifyPropertyChanged(BindingVariables.refundRecordListModel);
        // 通知dataBinding在下一帧进行UI更新
        super.requestRebind();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside the model are not observed. Call the
        // setter again to refresh the row.
        return false;
    }

    private ItemERefundRecordListTicketBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // Casts must follow the superclass parameter order. The RecyclerView at slot 7 comes
        // first, and this class sets no adapter or data on it.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (MarqueeTextView) bindings[2]
                , (View) bindings[8]
                , (View) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These views were located through their tags, which are now cleared.
        this.mboundView0.setTag(null);
        this.tvRefundApplicant.setTag(null);
        this.tvRefundMoney.setTag(null);
        this.tvRefundNumber.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and resetting the flags in one locked step keeps a concurrent setter call
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence RefundMoney;
        String tempStatus;
        int temp2 = 0;
        CharSequence tempApplicant;
        String tempNumber;

        // 获取数据源
        RefundRecordListModel RefundRecordListModel = mRefundRecordListModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // 判断是否为null,为null的话赋为空
            RefundMoney = RefundRecordListModel != null ? RefundRecordListModel.getRefundMoneyText() : null;
            tempStatus = RefundRecordListModel != null ? RefundRecordListModel.getRefundStatusText() : null;
            if (RefundRecordListModel != null) {
                // With a null model temp2 stays 0, a fully transparent color, and tvStatus gets it
                // below.
                temp2 = RefundRecordListModel.getRefundStatusColor();
            }
            tempApplicant = RefundRecordListModel != null ? RefundRecordListModel.getRefundApplicantText() : null;
            tempNumber = RefundRecordListModel != null ? RefundRecordListModel.getRefundFlowNo() : null;

        } else {
            // These nulls satisfy definite assignment only. The following block runs under the
            // same condition.
            RefundMoney = null;
            tempStatus = null;
            tempApplicant = null;
            tempNumber = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundApplicant, tempApplicant);
            // 设置内容和颜色
            TextViewBindingAdapter.setText(this.tvRefundMoney, RefundMoney);
            TextViewBindingAdapter.setText(this.tvRefundNumber, tempNumber);
            TextViewBindingAdapter.setText(this.tvStatus, tempStatus);
            this.tvStatus.setTextColor(temp2);
        }
    }
}
