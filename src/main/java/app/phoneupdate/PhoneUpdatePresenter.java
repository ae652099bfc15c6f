/*
 * Sends a phone-number update to ServiceApi.verifyNewSms and passes the server's phoneupdate value
 * to the view.
 */
package app.phoneupdate;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.phonechange.BasePhoneUpdatePresenter;

/**
 * Presenter - 手机号更新
 */
public class PhoneUpdatePresenter extends BasePhoneUpdatePresenter {

    @Override
    public void submitPhoneUpdate(String id, String password, String newPhoneNum, String smsCode) {
        // The four arguments are put, in order, under phone, areaCode, vericode and businessType,
        // so the keys, not the parameter names, decide what the server receives.
        ResponseMap map = new ResponseMap();
        map.putString("phone", id);
        map.putString("areaCode", password);
        map.putString("vericode", newPhoneNum);
        map.putString("businessType", smsCode);
        ServiceApi.getInstance().verifyNewSms(this, map, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // A missing phoneupdate key reaches the view as an empty string.
                PhoneUpdatePresenter.this.view.onPhoneUpdated(data.getString("phoneupdate", ""));
            }
        });
    }
}
