/*
 * Shows a payment dialog whose body is chosen from the serviceType of a PayRequestModel. show()
 * creates the fragment, packs the model into its arguments with createArguments and hands it to
 * showIn. Later bindContent reads the model back and fills ll_content through one branch per
 * service-type code. Most branches cast showObject to a model class tied to that code and inflate
 * a layout around it, while a few build a widget from the whole request. A code that matches no
 * branch leaves ll_content as the layout defines it.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.PayResultHelper;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.air_network.AirNetWorkVoucherPayLayout;
import com.zalnolia.talrarix.common.widget.changedate.ChagneDateMoreTripPayDetials;
import com.zalnolia.talrarix.common.widget.changedate.ChagneDateOneTripPayDetials;
import com.zalnolia.talrarix.common.widget.specialservice.BigSpacePayDetials;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServicePayDetials;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetPaymentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.FlightPaymentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TrainPaymentLayout;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

/**
 * 行程人信息布局
 */
public class DialogTripPassengerFragment extends BaseDialogFragment {
    /**
     * Container that receives every view built in bindContent; the view binding fills it, so it
     * can only be used after binding.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Called on the fresh fragment inside show. The model goes in under the key bindContent reads
     * back, and the "style" entry travels alongside it in the same bundle.
     */
    private Bundle createArguments(PayRequestModel payRequestModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payRequestModel", payRequestModel);
        bundle.putString("style", "alertDialog");
        return bundle;
    }

    /**
     * No callback or result is wired here; the dialog only displays the request's details. The
     * fragment's simple class name is the tag passed to showIn.
     */
    public static void show(AppCompatActivity hostActivity, PayRequestModel payRequestModel) {
        DialogTripPassengerFragment mdsd = new DialogTripPassengerFragment();
        mdsd.setArguments(mdsd.createArguments(payRequestModel));
        mdsd.showIn(hostActivity, DialogTripPassengerFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559227;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.875;

        // Relies on the arguments set in show; the model comes back out of the bundle under the
        // same key it was stored with.
        PayRequestModel payRequestModel = (PayRequestModel) getArguments().getSerializable("payRequestModel");
        // These five codes need no per-type model, because PayResultHelper builds the trip and
        // passenger rows straight from the request into ll_content.
        if (TextHelper.contentEquals(payRequestModel.serviceType, "1")
                || TextHelper.contentEquals(payRequestModel.serviceType, "56")
                || TextHelper.contentEquals(payRequestModel.serviceType, "14")
                || TextHelper.contentEquals(payRequestModel.serviceType, "99")
                || TextHelper.contentEquals(payRequestModel.serviceType, "27")) {
            PayResultHelper.addTripAndPassengerViews(hostActivity, payRequestModel, ll_content);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "2") || TextHelper.contentEquals(payRequestModel.serviceType, "26")) {
            // For codes 2 and 26, showObject must be a ChangeDateCheckPriceModel or the cast
            // throws.
            ChangeDateCheckPriceModel checkPriceModel = (ChangeDateCheckPriceModel) payRequestModel.showObject;
            // Picks the multi-trip layout when there is more than one flight or the first flight
            // has a stop station. For example, a single flight with a blank stop station takes the
            // one-trip layout below. The flight list must hold at least one entry, because get(0)
            // is reached whenever size is not above 1.
            if (checkPriceModel.getFlightList().size() > 1 || !TextHelper.isBlankOrNull(checkPriceModel.getFlightList().get(0).getStopStation())) {
                // The layout is inflated with a null parent, so the row is attached only by the
                // addView that follows.
                View vTrip = LayoutInflater.from(hostActivity).inflate(2131560427, null);
                ll_content.addView(vTrip);
                // Padding is cleared only in the change-date branches and the four widget branches
                // at the end; the branches for 18 and for the special services keep the
                // container's own padding.
                ll_content.setPadding(0, 0, 0, 0);
                // The details object is constructed for its effect on vTrip, and no reference to
                // it is kept.
                new ChagneDateMoreTripPayDetials(hostActivity, vTrip, checkPriceModel);

            } else {
                View vTrip = LayoutInflater.from(hostActivity).inflate(2131560428, null);
                ll_content.addView(vTrip);
                ll_content.setPadding(0, 0, 0, 0);
                new ChagneDateOneTripPayDetials(hostActivity, vTrip, checkPriceModel);
            }

        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "18")) {
            // Code 18 expects a CheckInBigSpaceSuccessModel in showObject.
            CheckInBigSpaceSuccessModel model = (CheckInBigSpaceSuccessModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            new BigSpacePayDetials(hostActivity, vTrip, model);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "29")) {
            // Codes 29, 3, 4, 47 and 23 share one pattern. showObject is a SpecialServiceInfoModel
            // whose special_model is cast to that code's own class. A subtitle is then formatted
            // from one string resource with three arguments: a label, the seat and a trailing
            // text. The shared layout and SpecialServicePayDetials render it.
            SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            SeatChoseDetailsModel model = (SeatChoseDetailsModel) specialServiceInfoModel.special_model;
            // The third format argument is empty here, as in every special-service branch except
            // code 4.
            String subTitle = String.format(hostActivity.getString(2131824451), getString(2131824140), model.newSeat, "");
            new SpecialServicePayDetials(hostActivity, vTrip, specialServiceInfoModel, subTitle);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "3")) {
            SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            UpgradeBookModel model = (UpgradeBookModel) specialServiceInfoModel.special_model;
            // For an upgrade the label is the target cabin name of the first available cabin, so
            // that list must not be empty.
            String toCabin = model.upgradeInfoModel.getAvailableCabins().get(0).getToCabinName();
            String subTitle = String.format(hostActivity.getString(2131824451), toCabin, model.seatNum, "");
            new SpecialServicePayDetials(hostActivity, vTrip, specialServiceInfoModel, subTitle);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "4")) {
            SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            SeatChoseBookModel model = (SeatChoseBookModel) specialServiceInfoModel.special_model;
            // Code 4 is the only branch that fills the third format argument, with a string
            // resource.
            String subTitle = String.format(hostActivity.getString(2131824451), getString(2131823787), model.seatNum, getString(2131823335));
            new SpecialServicePayDetials(hostActivity, vTrip, specialServiceInfoModel, subTitle);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "47")) {
            SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            MoreSeatOrderDetailsModel model = (MoreSeatOrderDetailsModel) specialServiceInfoModel.special_model;
            String subTitle = String.format(hostActivity.getString(2131824451), getString(2131823127), model.getNewSeat(), "");
            new SpecialServicePayDetials(hostActivity, vTrip, specialServiceInfoModel, subTitle);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "23")) {
            SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) payRequestModel.showObject;
            View vTrip = LayoutInflater.from(hostActivity).inflate(2131560430, null);
            ll_content.addView(vTrip);
            JalneRexDetailsModel model = (JalneRexDetailsModel) specialServiceInfoModel.special_model;
            String subTitle = String.format(hostActivity.getString(2131824451), getString(2131822186), model.getNEW_SEAT(), "");
            new SpecialServicePayDetials(hostActivity, vTrip, specialServiceInfoModel, subTitle);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "36")) {
            // Codes 36, 54, 57 and 67 build a custom widget from the whole request instead of
            // inflating a layout, and create it with getActivity() rather than hostActivity.
            FlightPaymentLayout flightPaymentLayout = new FlightPaymentLayout(getActivity());
            flightPaymentLayout.setModel(payRequestModel);
            ll_content.setPadding(0, 0, 0, 0);
            ll_content.addView(flightPaymentLayout);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "54")) {
            CarbonOffsetPaymentLayout carbonOffsetPaymentLayout = new CarbonOffsetPaymentLayout(getActivity());
            carbonOffsetPaymentLayout.setModel(payRequestModel);
            ll_content.setPadding(0, 0, 0, 0);
            ll_content.addView(carbonOffsetPaymentLayout);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "57")) {
            TrainPaymentLayout trainPaymentLayout = new TrainPaymentLayout(getActivity());
            trainPaymentLayout.setData(payRequestModel);
            ll_content.setPadding(0, 0, 0, 0);
            ll_content.addView(trainPaymentLayout);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "67")) {
            AirNetWorkVoucherPayLayout airNetWorkVoucherPayLayout = new AirNetWorkVoucherPayLayout(getActivity());
            airNetWorkVoucherPayLayout.setData(payRequestModel);
            ll_content.setPadding(0, 0, 0, 0);
            ll_content.addView(airNetWorkVoucherPayLayout);
        }
    }
}
