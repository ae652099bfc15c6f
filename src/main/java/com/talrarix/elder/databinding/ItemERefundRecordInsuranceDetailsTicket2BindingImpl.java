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

import com.talrarix.elder.R$id;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel;

import binding.BindingVariables;

/**
 * Binds one RefundRecordDetailsModel.FlightModel onto a flight row. flightModel is the only
 * variable this class accepts.
 */
public class ItemERefundRecordInsuranceDetailsTicket2BindingImpl extends ItemERefundRecordInsuranceDetailsTicket2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no binding expression, keyed to their slot in the bindings
        // array. Slot 0 is the root and slots 1 to 10 are the bound text views, so the array has
        // 16 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.tv_flight_landing_time, 11);
        sViewsWithIds.put(R$id.view_departure_point, 12);
        sViewsWithIds.put(R$id.tv_transit_info, 13);
        sViewsWithIds.put(R$id.view_arrival_point, 14);
        sViewsWithIds.put(R$id.tv_direct_info, 15);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemERefundRecordInsuranceDetailsTicket2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. It overwrites any pending 0x1, which loses nothing
            // because executeBindings tests both bits together.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BindingVariables.flightModel == variableId) {
            // 对应xml中的变量
            setFlightModel((RefundRecordDetailsModel.FlightModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlightModel(@Nullable RefundRecordDetailsModel.FlightModel FlightModel) {
        this.mFlightModel = FlightModel;
        synchronized (this) {
            // Bit 0x1 marks the model as changed. It is set under the same lock that
            // executeBindings reads the flags under.
            mDirtyFlags |= 0x1L;
        }
        // 告诉dataBinding框架数据已更新
        notifyPropertyChanged(BindingVariables.flightModel);
        // 通知dataBinding在下一帧进行UI更新
        super.requestRebind();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // model never refresh the views. Only calling setFlightModel again does.
        return false;
    }

    private ItemERefundRecordInsuranceDetailsTicket2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // Argument order must match the superclass constructor. Slots 11 to 15 come from
        // sViewsWithIds and the others from the layout's binding tags.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (View) bindings[14]
                , (View) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings has already found these views through their tags, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvCodeShare.setTag(null);
        this.tvCodeShareDesc.setTag(null);
        this.tvDays.setTag(null);
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvFlightDuration.setTag(null);
        this.tvFlightInfo.setTag(null);
        this.tvTicketDate.setTag(null);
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
            // Reading and clearing happen in one locked step. A setter call during binding then
            // leaves a fresh bit and a second pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence temp;
        int temp1 = 0;
        String tempStr;
        String tempStrDays;
        String tempDTime;
        String tempAAirport;
        String tempATime;
        String tempFT;
        String tempCS;
        String tempCSDesc;

        RefundRecordDetailsModel.FlightModel FlightModel = mFlightModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // 判断是否为null,为null的话赋为空
            tempStr = FlightModel != null ? FlightModel.getFlightDateText() : null;
            tempStrDays = FlightModel != null ? FlightModel.getDaysText() : null;
            tempDTime = FlightModel != null ? FlightModel.getFlightTime() : null;
            tempAAirport = FlightModel != null ? FlightModel.getArrivalAirportText() : null;
            tempATime = FlightModel != null ? FlightModel.getArrivalTime() : null;
            // tempFT holds the departure airport text and tempCS the departure time. tempDTime
            // goes to the duration view.
            tempFT = FlightModel != null ? FlightModel.getDepartureAirportText() : null;
            tempCS = FlightModel != null ? FlightModel.getDepartureTime() : null;
            temp = FlightModel != null ? FlightModel.getFlightInfoText() : null;
            tempCSDesc = FlightModel != null ? FlightModel.getCodeShareDescText() : null;
            // With a null model temp1 stays 0, which is View.VISIBLE, so both code-share views
            // show with empty text.
            if (FlightModel != null) {
                temp1 = FlightModel.getCodeShareVisibility();
            }
        } else {
            // These nulls only satisfy Java's definite-assignment rule. The block below runs under
            // the same condition, so it never reads them.
            tempCSDesc = null;
            tempStr = null;
            temp = null;
            tempStrDays = null;
            tempDTime = null;
            tempAAirport = null;
            tempATime = null;
            tempFT = null;
            tempCS = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvArrivalAirport, tempAAirport);
            TextViewBindingAdapter.setText(this.tvArrivalTime, tempATime);
            this.tvCodeShare.setVisibility(temp1);
            this.tvCodeShareDesc.setVisibility(temp1);
            TextViewBindingAdapter.setText(this.tvCodeShareDesc, tempCSDesc);
            TextViewBindingAdapter.setText(this.tvDays, tempStrDays);
            TextViewBindingAdapter.setText(this.tvDepartureAirport, tempFT);
            TextViewBindingAdapter.setText(this.tvDepartureTime, tempCS);
            TextViewBindingAdapter.setText(this.tvFlightDuration, tempDTime);
            TextViewBindingAdapter.setText(this.tvFlightInfo, temp);
            TextViewBindingAdapter.setText(this.tvTicketDate, tempStr);
        }
    }
}
