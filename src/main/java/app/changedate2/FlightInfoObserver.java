/*
 * This is the final subscriber of the Rx revalidation chain and handles each item that passes
 * ResponseValidator. When the shared doubleSeatMsg is non-blank, the decision waits for a confirm
 * dialog backed by ConfirmCallback. Otherwise it applies the flight result immediately and
 * continues to proceedToCabin.
 */
package app.changedate2;

import app.mvp.CommonView;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.HashMap;

import org.json.JSONObject;

class FlightInfoObserver extends ApiObserver<JSONObject> {

    final MvpBaseActivity activity;
    /**
     * This is the request map shared with handleRevalidateResponse; ifContinueMsg is read from it.
     */
    final HashMap map;
    final ChangeDateTravelModel model;
    final int index;

    FlightInfoObserver(CommonView view, MvpBaseActivity activity, HashMap map, ChangeDateTravelModel model, int index) {
        super(view);
        this.activity = activity;
        this.map = map;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onNext(JSONObject line) {
        if (activity != null) {
            if (!TextHelper.isBlankOrNull(ChangeDateFlow.doubleSeatMsg)) {
				activity.showConfirmDialog(ChangeDateFlow.doubleSeatMsg, R.string.confirm_cabin_info, new ConfirmCallback(this, line));
            } else {
                ChangeDateFlightModel bean = JsonUtils.parseObject(line.optString("msg"), ChangeDateFlightModel.class);
                //用于查舱位的
                if (bean.getFlightInfomationList() != null && bean.getFlightInfomationList().size() == 1) {
                    String ifContinueMsg = StringUtils2.toSafeString(map.get("ifContinueMsg"));
                    model.getTicketCouponList().get(index).setSelectCabin(true);
                    //设置航班信息
                    model.getTicketCouponList().get(index).setFlightInfomationListBean(bean.getFlightInfomationList().get(0));
                    //设置税费
                    model.getTicketCouponList().get(index).setTaxesFeesListBean(bean.getTaxesFeesList());
                    ChangeDateFlow.proceedToCabin(activity, index, model, ifContinueMsg);
                }
            }
        }
    }
}
