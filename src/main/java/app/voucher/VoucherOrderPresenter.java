/*
 * Builds the order parameters for a Wi-Fi voucher purchase from the chosen product, the contact
 * and the signed-in user. It posts them through createWifiOrder and, on success, sends the view to
 * payment with the returned order number.
 */
package app.voucher;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import app.user.UserSession;

import app.api.ServiceApi;

import app.mvp.BasePresenter2;

import contract.AirNetworkVoucherConfirmPresenter;
import contract.AirNetworkVoucherConfirmView;

public class VoucherOrderPresenter extends BasePresenter2<AirNetworkVoucherConfirmView> implements AirNetworkVoucherConfirmPresenter {

    @Override
    public void submitVoucherOrder(boolean isMileage, final AirNetWorkVoucherProductModel product, CommonContactsModel contactsModel, String passWord, String mobileVer) {
        ResponseMap params = ResponseMap.empty();
        // A mileage purchase adds the verification code, the password, and the phone, area code
        // and member id from UserSession. Otherwise only the flag "0" is sent, and passWord and
        // mobileVer go unused.
        if (isMileage) {
            params.putString("isMileage", "1");
            params.putString("verificationCode", mobileVer);
            params.putString("businessType", "15");
            params.putString("phone", UserSession.getPhone());
            params.putString("areaCode", UserSession.getAreaCode());
            params.putString("password", passWord);
            params.putString("mid", UserSession.getMId());
        } else {
            params.putString("isMileage", "0");
        }
        // Contact and product fields are sent for both payment kinds; contactsModel and product
        // must be non-null, or these lines throw.
        params.putString("connectPerson", contactsModel.getContactName());
        params.putString("connectPhone", contactsModel.getContactPhone());
        params.putString("conAreaCode", contactsModel.getAreaCode());

        params.putString("productName", product.PRODUCT_NAME);
        params.putString("productTime", product.END_TIME);
        params.putString("internationFlag", product.PRODUCT_TYPE);
        params.putString("productId", product.PRODUCT_ID);
        params.putString("productPrice", product.PRICE);
        params.putString("productMile", product.PRODUCT_MILE);
        params.putString("vipCard", UserSession.getZiYinNo());

        params.putString("productDes", product.PRODUCT_DES);
        params.putString("productInfo", product.PRODUCT_INFO);

        // A final copy captured by the observer, so onSuccess reports the same payment kind that
        // built the request.
        final boolean finalIsMileage = isMileage;
        ServiceApi.getInstance().createWifiOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // extOrderNo is read from the reply and passed on together with the original
                // product.
                view.navigateToPayment(finalIsMileage, product, response.getString("extOrderNo"));
            }
        });
    }
}
