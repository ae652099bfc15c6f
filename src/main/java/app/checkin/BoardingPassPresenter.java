/*
 * Requests a reprinted boarding pass after a big-space check-in and shows the result.
 * requestBoardingPass takes the query map from the check-in success model and adds fixed client
 * fields. It sends the map through the presenter's own transformer and a response validator. On a
 * valid response it builds a CheckInBPModel from the "boardingPass" string, then copies in ediFlag
 * from the request map and the phone and area code from the success model before handing it to the
 * view.
 */
package app.checkin;

import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.checkin.ui.BoardingPassDetailView;
import app.network.rx.BaseRequestPresenter;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;

import java.util.Map;

import org.json.JSONObject;

public class BoardingPassPresenter extends BaseRequestPresenter<BoardingPassDetailView> {

    public void requestBoardingPass(CheckInBigSpaceSuccessModel checkInSuccess) {
        // The four puts that follow write into the map that getQryMap returns, and that same map
        // is read again for ediFlag in the callback.
        Map<String, Object> paramsMap = checkInSuccess.getQryMap();
        paramsMap.put("version", "1");
        paramsMap.put("appVersion", DeviceUtils.getVersionName());
        paramsMap.put("mobileType", "Android");
        paramsMap.put("flag", "0");
        addSubscription(ServiceApi.getInstance().rePrintBoardPass(paramsMap)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        // The response may arrive after the view has gone, so nothing is parsed or
                        // shown in that case.
                        if (isViewAttached()) {
                            CheckInBPModel model = JsonUtils.parseObject(jsonObject.optString("boardingPass"), CheckInBPModel.class);
                            // ediFlag comes from the request parameters rather than the response,
                            // so it reflects what the success model supplied.
                            model.setEdiFlag(StringUtils2.toSafeString(paramsMap.get("ediFlag")));
                            model.setMobileNO(checkInSuccess.getPhone());
                            model.setAreaCode(checkInSuccess.getAreaCode());
                            view.showBoardingPass(model);
                        }
                    }
                }));
    }

}
