/*
 * Binds a boarding pass model onto the simple boarding pass layout. The constructor maps the
 * inflated views into an 18-slot array, keeps the root scroll view in a private field and passes
 * the other views to the parent class before scheduling a first binding pass. setBoardingPassModel
 * and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object's lock, then copies the model's text, color and visibility
 * values into the text layouts and text views. The model is the only bindable variable.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class FragmentECheckInBoardingPassSimpleBindingImpl extends FragmentECheckInBoardingPassSimpleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 14);
        sViewsWithIds.put(R.id.line_dashes, 15);
        sViewsWithIds.put(R.id.iv_qr_code, 16);
        sViewsWithIds.put(R.id.iv_verify_code, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentECheckInBoardingPassSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17, and the highest id-mapped slot, 17, sets this minimum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentECheckInBoardingPassSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 10 goes to tlTraveller and slot 13 to tvQrCode, so reordering either side would
        // swap views of the same type without error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[15]
            , (com.talrarix.base.common.layout.TextLayout) bindings[9]
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (com.talrarix.base.common.layout.TextLayout) bindings[8]
            , (com.talrarix.base.common.layout.TextLayout) bindings[6]
            , (com.talrarix.base.common.layout.TextLayout) bindings[3]
            , (com.talrarix.base.common.layout.TextLayout) bindings[1]
            , (com.talrarix.base.common.layout.TextLayout) bindings[11]
            , (com.talrarix.base.common.layout.TextLayout) bindings[7]
            , (com.talrarix.base.common.layout.TextLayout) bindings[12]
            , (com.talrarix.base.common.layout.TextLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // The root scroll view in slot 0 has no parent field, so it is kept here; its tag is
        // cleared and no model value is ever written to it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tlAircraftCabin.setTag(null);
        this.tlBoardingGate.setTag(null);
        this.tlBoardingNumber.setTag(null);
        this.tlBoardingTime.setTag(null);
        this.tlDepartArrivalAirport.setTag(null);
        this.tlFlightNumber.setTag(null);
        this.tlPassengerCard.setTag(null);
        this.tlSeatNumber.setTag(null);
        this.tlTicketRates.setTag(null);
        this.tlTraveller.setTag(null);
        this.tvArrivalCode.setTag(null);
        this.tvDepartCode.setTag(null);
        this.tvQrCode.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are written once even if no model is ever
        // set, leaving empty texts.
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x2 can drop a pending 0x1, which does no harm because both bits
     * pass the same 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or invalidation until the next executeBindings pass clears the
     * bits.
     */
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
     * Returns true only for the boardingPassModel id; any other id is ignored and returns false. A
     * non-null value of another type for that id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.boardingPassModel == variableId) {
            setBoardingPassModel((com.talrarix.base.model.checkin.CheckInBPModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0, notifies listeners of the bindable property, then requests a rebind. A pass
     * that runs after several calls reads only the latest model, since it reads the field itself.
     */
    public void setBoardingPassModel(@Nullable com.talrarix.base.model.checkin.CheckInBPModel BoardingPassModel) {
        this.mBoardingPassModel = BoardingPassModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.boardingPassModel);
        super.requestRebind();
    }

    /**
     * Never reports a change, matching the local field count of 0 given to the parent. Values
     * changed inside the model reach the views only after another setBoardingPassModel or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a bit raised while this pass runs stays set
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boardingPassModelArrivalAirPortText = null;
        java.lang.String boardingPassModelPsrName = null;
        java.lang.String boardingPassModelDepartureDateTimeText = null;
        java.lang.String boardingPassModelQrCodeText = null;
        java.lang.String boardingPassModelSeatNumberText = null;
        java.lang.String boardingPassModelPassengerCardText = null;
        java.lang.String boardingPassModelDepartureAirPortText = null;
        java.lang.String boardingPassModelBoardingNumber = null;
        java.lang.String boardingPassModelCarrFlightNO = null;
        // One read of the field keeps all getters below on the same model object.
        com.talrarix.base.model.checkin.CheckInBPModel boardingPassModel = mBoardingPassModel;
        java.lang.String boardingPassModelTourClass = null;
        java.lang.String boardingPassModelBaseFareText = null;
        java.lang.String boardingPassModelDst = null;
        int boardingPassModelQrCodeTextColor = 0;
        java.lang.String boardingPassModelOrg = null;
        java.lang.String boardingPassModelBoardingGateText = null;
        int boardingPassModelQrCodeTextVisibility = 0;

        // Either bit in 0x3 makes the pass read every getter; there are no per-property bits.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, every text becomes null. tvQrCode gets color 0, which is
                // transparent, and visibility 0, which is View.VISIBLE.
                if (boardingPassModel != null) {
                    // read boardingPassModel.arrivalAirPortText
                    boardingPassModelArrivalAirPortText = boardingPassModel.getArrivalAirPortText();
                    // read boardingPassModel.psrName
                    boardingPassModelPsrName = boardingPassModel.getPsrName();
                    // read boardingPassModel.departureDateTimeText
                    boardingPassModelDepartureDateTimeText = boardingPassModel.getDepartureDateTimeText();
                    // read boardingPassModel.qrCodeText
                    boardingPassModelQrCodeText = boardingPassModel.getQrCodeText();
                    // read boardingPassModel.seatNumberText
                    boardingPassModelSeatNumberText = boardingPassModel.getSeatNumberText();
                    // read boardingPassModel.passengerCardText
                    boardingPassModelPassengerCardText = boardingPassModel.getPassengerCardText();
                    // read boardingPassModel.departureAirPortText
                    boardingPassModelDepartureAirPortText = boardingPassModel.getDepartureAirPortText();
                    // read boardingPassModel.boardingNumber
                    boardingPassModelBoardingNumber = boardingPassModel.getBoardingNumber();
                    // read boardingPassModel.carrFlightNO
                    boardingPassModelCarrFlightNO = boardingPassModel.getCarrFlightNO();
                    // read boardingPassModel.tourClass
                    boardingPassModelTourClass = boardingPassModel.getTourClass();
                    // read boardingPassModel.baseFareText
                    boardingPassModelBaseFareText = boardingPassModel.getBaseFareText();
                    // read boardingPassModel.dst
                    boardingPassModelDst = boardingPassModel.getDst();
                    // read boardingPassModel.qrCodeTextVisibility
                    boardingPassModelQrCodeTextVisibility = boardingPassModel.getQrCodeTextVisibility();
                    // read boardingPassModel.qrCodeTextColor
                    boardingPassModelQrCodeTextColor = boardingPassModel.getQrCodeTextColor();
                    // read boardingPassModel.org
                    boardingPassModelOrg = boardingPassModel.getOrg();
                    // read boardingPassModel.boardingGateText
                    boardingPassModelBoardingGateText = boardingPassModel.getBoardingGateText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tlAircraftCabin.setTextText(boardingPassModelTourClass);
            this.tlBoardingGate.setTextText(boardingPassModelBoardingGateText);
            this.tlBoardingNumber.setTextText(boardingPassModelBoardingNumber);
            // Here the boarding time row shows the combined departure date-time text, the ticket
            // rate row shows the base fare text, and the passenger name goes into a text layout
            // rather than a plain text view.
            this.tlBoardingTime.setTextText(boardingPassModelDepartureDateTimeText);
            this.tlDepartArrivalAirport.setTextText(boardingPassModelArrivalAirPortText);
            // The title of this layout gets the departure airport, and its body, set just above,
            // gets the arrival airport.
            this.tlDepartArrivalAirport.setTitleText(boardingPassModelDepartureAirPortText);
            this.tlFlightNumber.setTextText(boardingPassModelCarrFlightNO);
            this.tlPassengerCard.setTextText(boardingPassModelPassengerCardText);
            this.tlSeatNumber.setTextText(boardingPassModelSeatNumberText);
            this.tlTicketRates.setTextText(boardingPassModelBaseFareText);
            this.tlTraveller.setTextText(boardingPassModelPsrName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalCode, boardingPassModelDst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartCode, boardingPassModelOrg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQrCode, boardingPassModelQrCodeText);
            this.tvQrCode.setTextColor(boardingPassModelQrCodeTextColor);
            this.tvQrCode.setVisibility(boardingPassModelQrCodeTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardingPassModel
        flag 1 (0x2L): null
    flag mapping end*/
}
