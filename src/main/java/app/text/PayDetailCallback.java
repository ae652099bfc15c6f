/*
 * First step of a pay chain. Once reservation details arrive, it copies them and their TOTAL_MONEY
 * into the pay request. It then asks the server to check the hotel price, passing a
 * PayRetryCallback that reads this callback's model and activity.
 */
package app.text;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;

class PayDetailCallback extends BaseErrorObserver<HotelReservationDetailsModel> {
    final PayRequestModel model;
    final AppCompatActivity activity;

    PayDetailCallback(boolean load, boolean error, PayRequestModel model, AppCompatActivity activity) {
        super(load, error);
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onSuccess(HotelReservationDetailsModel model) {
        // this.model is the PayRequestModel field; the parameter shadows it.
        this.model.showObject = model;
        this.model.setPayMoney(model.getDataMap().getTOTAL_MONEY());
        ServiceApi.getInstance().checkHotelPrice(activity, model, new PayRetryCallback(this, true, true));
    }
}
