/*
 * Presents a member's contact address: one method sends an edited address to the update endpoint,
 * the other fetches the stored addresses and picks one to display. Both build a parameter map from
 * the session's UserInfo and register the request with addSubscription. Each response passes
 * through a ResponseValidator bound to the view, and handleResult touches the view only while it
 * is still attached. Saving needs a login and records an analytics event first. Loading also runs
 * the response through RxTransformers.responseTransformer before compose(this).
 */
package app.profile;

import app.net.ResponseValidator;
import app.net.BaseObserver;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ContactAddressModel;

import app.api.ServiceApi;
import app.contactaddress.ContactAddressView;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContactAddressPresenter extends BaseRequestPresenter<ContactAddressView> {
    /**
     * Saves the edited address, authorised by the password. Returns silently when not logged
     * in. usedMiles is handed back to the view on success.
     */
    public void saveContactAddress(String password, ContactAddressModel model, final String usedMiles) {
        // This check comes before getUserInfo, and it guards every userInfo dereference in the map
        // below.
        if (!UserSession.isLogin()) return;
        // The event is recorded before any request is sent, so it counts attempts, including ones
        // the server later rejects.
        AnalyticsTracker.trackEventAsync("HY116A");
        UserInfo userInfo = UserSession.getUserInfo();
        // The keys are the server's field names, not the model's. For example, state goes out as
        // province, street as addressDtl, postalCode as postcode and activeFlag as primaryFlag.
        Map<String, Object> param = new HashMap<>();
        param.put("usedMiles", usedMiles);
        param.put("mainDeviceType", "Android");
        param.put("passWord", password);
        param.put("mainVersion", DeviceUtils.getAppVersionCode());
        param.put("mainVipCard", userInfo.getZiYinNo());
        param.put("CRMMemberId", userInfo.getMId());
        param.put("mailAddressID", model.addressId);
        param.put("primaryFlag", model.activeFlag);
        param.put("addressType", model.addressType);
        param.put("country", model.country);
        param.put("province", model.state);
        param.put("city", model.city);
        param.put("addressDtl", model.street);
        param.put("postcode", model.postalCode);
        param.put("primaryTierName", userInfo.getPrimaryTierName());
        param.put("userName", UserSession.getDisplayName(userInfo));
        param.put("phoneNumber", userInfo.getPhone());
        param.put("mainUserId", userInfo.getUserId());
        param.put("lang", EnvUtils.getRegion());
        // compose(this) applies the presenter's own transformer. The filter drops any response
        // that ResponseValidator rejects, so handleResult runs only for accepted ones.
        addSubscription(ServiceApi.getInstance().updateAddress(param)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The usedMiles string given by the caller is passed straight to
                            // showAddressError, and nothing is read from jsonObject.
                            view.showAddressError(usedMiles);
                        }
                    }
                }));
    }

    /**
     * Shows one address: the first with activeFlag "YY", otherwise the first returned. Unlike
     * saving, this needs no login.
     */
    public void loadPrimaryAddress() {
        Map<String, Object> param = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        // There is no login check here, so userInfo can be null; the query is then sent with an
        // empty map.
        if (userInfo != null) {
            param.put("CRMMemberId", userInfo.getMId());
        }
        addSubscription(ServiceApi.getInstance().queryExtAddressInfo(param)
                .compose(RxTransformers.responseTransformer())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The list is parsed from the string field "addressList1". optString
                            // yields an empty string when that field is missing, and a null or
                            // empty list ends handling with no view call.
                            List<ContactAddressModel> addressList = JsonUtils.parseArrayList(jsonObject.optString("addressList1"), ContactAddressModel.class);
                            if (addressList == null || addressList.size() == 0) {
                                return;
                            }
                            // The loop returns on the first match, so flags ["N","YY","YY"] show
                            // the second entry and ignore the third. "YY".equals is case-sensitive
                            // and copes with a null activeFlag.
                            for (ContactAddressModel addressModel : addressList) {
                                if ("YY".equals(addressModel.activeFlag)) {
                                    view.showContactAddress(addressModel);
                                    return;
                                }
                            }
                            // This line is reached only when no entry matched, for example flags
                            // ["N","N"] show the first entry.
                            view.showContactAddress(addressList.get(0));
                        }
                    }
                }));
    }
}
