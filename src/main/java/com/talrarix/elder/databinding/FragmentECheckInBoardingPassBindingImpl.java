/*
 * Binds a boarding pass model onto the full boarding pass layout. The constructor places every
 * view of the inflated layout into a 27-slot array, hands the typed views to the parent class and
 * schedules a first binding pass. setBoardingPassModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object's lock
 * and, if either bit was set, copies the model's getter values into the prompt view, text layouts
 * and text views. The model is the only bindable variable, and no observable fields are watched.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class FragmentECheckInBoardingPassBindingImpl extends FragmentECheckInBoardingPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
        sViewsWithIds.put(R.id.line_dashes, 19);
        sViewsWithIds.put(R.id.iv_qr_code, 20);
        sViewsWithIds.put(R.id.iv_verify_code, 21);
        sViewsWithIds.put(R.id.ll_save_boarding_pass, 22);
        sViewsWithIds.put(R.id.iv_save_wallet, 23);
        sViewsWithIds.put(R.id.ll_logo_bottom, 24);
        sViewsWithIds.put(R.id.btn_cancel_check_in, 25);
        sViewsWithIds.put(R.id.btn_seat_image, 26);
    }

    public FragmentECheckInBoardingPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, one more than the highest slot 26; a view placed at slot 27 or
        // above would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentECheckInBoardingPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, so the order of these arguments must match the parent
        // constructor's parameter order. A slot holding a view of another type than its cast
        // throws ClassCastException here. Slot 0, the root NestedScrollView, becomes
        // nestedScrollView.
        super(bindingComponent, root, 0
            , (com.talrarix.base.common.widget.AirButton) bindings[25]
            , (com.talrarix.base.common.widget.AirButton) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.talrarix.base.common.layout.PromptView) bindings[16]
            , (com.talrarix.base.common.layout.TextLayout) bindings[11]
            , (com.talrarix.base.common.layout.TextLayout) bindings[2]
            , (com.talrarix.base.common.layout.TextLayout) bindings[14]
            , (com.talrarix.base.common.layout.TextLayout) bindings[9]
            , (com.talrarix.base.common.layout.TextLayout) bindings[3]
            , (com.talrarix.base.common.layout.TextLayout) bindings[8]
            , (com.talrarix.base.common.layout.TextLayout) bindings[1]
            , (com.talrarix.base.common.layout.TextLayout) bindings[7]
            , (com.talrarix.base.common.layout.TextLayout) bindings[10]
            , (com.talrarix.base.common.layout.TextLayout) bindings[13]
            , (com.talrarix.base.common.layout.TextLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the root and on the views that executeBindings writes; the
        // id-mapped views in slots 17 to 26 keep theirs.
        this.nestedScrollView.setTag(null);
        this.promptView.setTag(null);
        this.tlAircraftCabin.setTag(null);
        this.tlBoardingGate.setTag(null);
        this.tlBoardingNumber.setTag(null);
        this.tlBoardingTime.setTag(null);
        this.tlDepartArrivalAirport.setTag(null);
        this.tlDepartureDate.setTag(null);
        this.tlFlightNumber.setTag(null);
        this.tlPassengerCard.setTag(null);
        this.tlSeatNumber.setTag(null);
        this.tlTaxesFees.setTag(null);
        this.tlTicketRates.setTag(null);
        this.tvArrivalCode.setTag(null);
        this.tvDepartCode.setTag(null);
        this.tvQrCode.setTag(null);
        this.tvTraveller.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full pass, so the views are written once even before any model is set, in which
        // case they get empty values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags are overwritten with bit 1 rather than OR-ed with it, which drops a pending bit 0
     * but loses nothing, because both bits pass the same 0x3 test. Example: after
     * setBoardingPassModel the flags are 0x1; invalidateAll makes them 0x2; 0x2 & 0x3 = 0x2, which
     * is nonzero, so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings clears all bits at once, so
     * this returns false right after a pass until the next setter call or invalidation.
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
     * Accepts only the boardingPassModel id and returns false for any other id, leaving the
     * binding unchanged. For that id, null is accepted and clears the model, while a non-null
     * value of another type fails the cast with ClassCastException.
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
     * The field is written before the lock is taken, and bit 0 is raised inside it.
     * notifyPropertyChanged tells listeners about the bindable property before the rebind is
     * requested.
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
     * Always reports no change, matching the local field count of 0 passed to the parent. Values
     * changed inside the model object therefore reach the views only after another
     * setBoardingPassModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass raises a fresh bit for the next pass instead of having it cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boardingPassModelArrivalAirPortText = null;
        java.lang.String boardingPassModelPsrName = null;
        java.lang.String boardingPassModelQrCodeText = null;
        java.lang.String boardingPassModelSeatNumberText = null;
        java.lang.String boardingPassModelDepartureDateText = null;
        java.lang.String boardingPassModelPassengerCardText = null;
        java.lang.String boardingPassModelDepartureAirPortText = null;
        java.lang.String boardingPassModelBoardingNumber = null;
        java.lang.String boardingPassModelDepartureTimeText = null;
        java.lang.String boardingPassModelCarrFlightNO = null;
        // The model field is read once into a local, so every getter below reads from the same
        // object even if the setter runs meanwhile.
        com.talrarix.base.model.checkin.CheckInBPModel boardingPassModel = mBoardingPassModel;
        java.lang.String boardingPassModelTourClass = null;
        java.lang.String boardingPassModelDst = null;
        java.lang.String boardingPassModelBaseFare = null;
        java.lang.String boardingPassModelTaxes = null;
        java.lang.String boardingPassModelPrompt = null;
        int boardingPassModelQrCodeTextColor = 0;
        java.lang.String boardingPassModelOrg = null;
        java.lang.String boardingPassModelBoardingGateText = null;
        int boardingPassModelQrCodeTextVisibility = 0;

        // 0x3 covers bit 0 (model set) and bit 1 (full invalidation). Either bit makes the pass
        // read every value, since no finer per-property bits exist.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every String stays null and both ints stay 0, so the texts are
                // cleared. tvQrCode then gets text color 0, a fully transparent ARGB value, and
                // visibility 0, which is View.VISIBLE.
                if (boardingPassModel != null) {
                    // read boardingPassModel.arrivalAirPortText
                    boardingPassModelArrivalAirPortText = boardingPassModel.getArrivalAirPortText();
                    // read boardingPassModel.psrName
                    boardingPassModelPsrName = boardingPassModel.getPsrName();
                    // read boardingPassModel.qrCodeText
                    boardingPassModelQrCodeText = boardingPassModel.getQrCodeText();
                    // read boardingPassModel.seatNumberText
                    boardingPassModelSeatNumberText = boardingPassModel.getSeatNumberText();
                    // read boardingPassModel.departureDateText
                    boardingPassModelDepartureDateText = boardingPassModel.getDepartureDateText();
                    // read boardingPassModel.passengerCardText
                    boardingPassModelPassengerCardText = boardingPassModel.getPassengerCardText();
                    // read boardingPassModel.departureAirPortText
                    boardingPassModelDepartureAirPortText = boardingPassModel.getDepartureAirPortText();
                    // read boardingPassModel.boardingNumber
                    boardingPassModelBoardingNumber = boardingPassModel.getBoardingNumber();
                    // read boardingPassModel.departureTimeText
                    boardingPassModelDepartureTimeText = boardingPassModel.getDepartureTimeText();
                    // read boardingPassModel.carrFlightNO
                    boardingPassModelCarrFlightNO = boardingPassModel.getCarrFlightNO();
                    // read boardingPassModel.tourClass
                    boardingPassModelTourClass = boardingPassModel.getTourClass();
                    // read boardingPassModel.dst
                    boardingPassModelDst = boardingPassModel.getDst();
                    // read boardingPassModel.qrCodeTextVisibility
                    boardingPassModelQrCodeTextVisibility = boardingPassModel.getQrCodeTextVisibility();
                    // read boardingPassModel.baseFare
                    boardingPassModelBaseFare = boardingPassModel.getBaseFare();
                    // read boardingPassModel.taxes
                    boardingPassModelTaxes = boardingPassModel.getTaxes();
                    // read boardingPassModel.prompt
                    boardingPassModelPrompt = boardingPassModel.getPrompt();
                    // read boardingPassModel.qrCodeTextColor
                    boardingPassModelQrCodeTextColor = boardingPassModel.getQrCodeTextColor();
                    // read boardingPassModel.org
                    boardingPassModelOrg = boardingPassModel.getOrg();
                    // read boardingPassModel.boardingGateText
                    boardingPassModelBoardingGateText = boardingPassModel.getBoardingGateText();
                }
        }
        // The same mask guards the writes, so the reads above and these writes always happen
        // together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.promptView.setPromptContent(boardingPassModelPrompt);
            this.tlAircraftCabin.setTextText(boardingPassModelTourClass);
            this.tlBoardingGate.setTextText(boardingPassModelBoardingGateText);
            this.tlBoardingNumber.setTextText(boardingPassModelBoardingNumber);
            // The boarding time row shows the departure time text, while the departure date row
            // below gets the separate date text.
            this.tlBoardingTime.setTextText(boardingPassModelDepartureTimeText);
            // One layout shows both airports: its body gets the arrival airport text and its
            // title, set next, gets the departure airport text.
            this.tlDepartArrivalAirport.setTextText(boardingPassModelArrivalAirPortText);
            this.tlDepartArrivalAirport.setTitleText(boardingPassModelDepartureAirPortText);
            this.tlDepartureDate.setTextText(boardingPassModelDepartureDateText);
            this.tlFlightNumber.setTextText(boardingPassModelCarrFlightNO);
            this.tlPassengerCard.setTextText(boardingPassModelPassengerCardText);
            this.tlSeatNumber.setTextText(boardingPassModelSeatNumberText);
            this.tlTaxesFees.setTextText(boardingPassModelTaxes);
            this.tlTicketRates.setTextText(boardingPassModelBaseFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalCode, boardingPassModelDst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartCode, boardingPassModelOrg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQrCode, boardingPassModelQrCodeText);
            this.tvQrCode.setTextColor(boardingPassModelQrCodeTextColor);
            this.tvQrCode.setVisibility(boardingPassModelQrCodeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTraveller, boardingPassModelPsrName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardingPassModel
        flag 1 (0x2L): null
    flag mapping end*/
}
