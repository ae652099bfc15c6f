/*
 * Saves a coupon send mission built from a coupon, push settings and chosen users. It then reports
 * the returned mission id to the view.
 */
package app.coupon;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import coupon.CouponUsePresenter;

import java.util.ArrayList;

public class CouponPushPresenter extends CouponUsePresenter {
    @Override
    public void submitCouponUse(ToolkitCouponCodeModel model, ArrayList<ToolkitCouponUserModel> selectedList, String pushTag, String pushDescription, String pushTime) {
        // The request body holds the coupon's type, activity and batch codes plus the three push
        // fields, sent as given without checks.
        ResponseMap map = ResponseMap.empty();
        map.putString("typeCode",model.getTYPE_CODE());
        map.putString("activityCode",model.getACTIVITY_CODE());
        map.putString("batchCode",model.getBATCH_CODE());
        map.putString("ifSendPush",pushTag);
        map.putString("pushContent",pushDescription);
        map.putString("pushStartTime",pushTime);
        ArrayList<ResponseMap> list = new ArrayList<>();
        // Each selected user becomes its own map of card, id, name initial and name. An empty
        // selection still sends an empty userList.
        for (ToolkitCouponUserModel user : selectedList) {
            list.add(ResponseMap.empty()
                    .putString("VIP_CARD",user.getVIP_CARD())
                    .putString("USER_ID",user.getUSER_ID())
                    .putString("NAME_FIRSTCHAR",user.getNAME_FIRSTCHAR())
                    .putString("NAME_CN",user.getNAME_CN())
            );
        }
        map.putList("userList",list);
        ServiceApi.getInstance().saveCpnSendMission(this, map, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // The view receives the coupon model captured from the method argument, together
                // with the missionId read from the response.
                view.showCouponUseResult(model, result.getString("missionId"));
            }
        });
    }
}
