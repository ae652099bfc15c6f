/*
 * Sends a contact address to the server and loads the member's saved addresses, reporting back to
 * a ContactAddressView. Both requests read the signed-in user from UserSession while their
 * parameters are built. Each stream passes through the response and default transformers and is
 * registered with addSubscription. Results reach the view in each observer's onNext.
 */
package app.address2;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ContactAddressModel;

import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import app.contact.view.ContactAddressView;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;

public class AddressPresenter extends BasePresenter2<ContactAddressView> {

    /**
     * Builds the update request from the model and the current user. When no user is in session
     * the map comes back empty, so the address fields are left out as well. Address fields go
     * through toSafeString before being put, and the device type is fixed to Android.
     */
    private Map<String, Object> buildAddressParams(ContactAddressModel m) {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("mailAddressID", StringUtils2.toSafeString(m.addressId));
            params.put("mainVersion", DeviceUtils.getAppVersionCode());
            params.put("mainUserId", userInfo.getUserId());
            params.put("mainVipCard", userInfo.getZiYinNo());
            params.put("CRMMemberId", userInfo.getMId());
            params.put("mainDeviceType", "Android");
            params.put("primaryTierName", userInfo.getPrimaryTierName());
            // primaryFlag is always sent as N, whatever the model holds.
            params.put("primaryFlag", "N");
            params.put("addressDtl", StringUtils2.toSafeString(m.street));
            params.put("postcode", StringUtils2.toSafeString(m.postalCode));
            params.put("province", StringUtils2.toSafeString(m.state));
        }
        return params;
    }

    /**
     * The member id is the only parameter. With no user in session the map is empty.
     */
    private Map<String, Object> buildMemberParams() {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("CRMMemberId", userInfo.getMId());
        }
        return params;
    }

    public void saveAddress(ContactAddressModel m) {
        addSubscription(ServiceApi.getInstance().updateExtAddressInfo(buildAddressParams(m))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // A successful save calls showNoAddress, and the response body is not
                        // read.
                        view.showNoAddress();
                    }
                }));
    }

    public void loadAddresses() {
        addSubscription(ServiceApi.getInstance().queryExtAddressInfo(buildMemberParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The list is parsed from the addressList1 field. Because optString is
                        // used, a missing field yields an empty string instead of an exception.
                        ArrayList<ContactAddressModel> result = JsonUtils.parseArrayList(json.optString("addressList1"), ContactAddressModel.class);
                        view.showContactAddresses(result);
                    }
                }));
    }
}
