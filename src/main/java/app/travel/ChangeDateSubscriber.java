/*
 * Receives the flight-query result of the upgrade change-date chain and decides whether a single
 * offered flight is applied at once or only after the user confirms. It holds the presenter,
 * request map, travel model and coupon index, and ChangeDateConfirmListener reads them back
 * through these fields, so both paths update the same coupon.
 */
package app.travel;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.mvp.CommonView;
import app.observer.ApiObserver;

class ChangeDateSubscriber extends ApiObserver<JSONObject> {


    final TravelDetailsPresenter2 presenter;
    final HashMap map;
    final ChangeDateTravelModel model;
    final int index;

    ChangeDateSubscriber(TravelDetailsPresenter2 presenter, CommonView view, HashMap map, ChangeDateTravelModel model, int index) {
        super(view);
        this.presenter = presenter;
        this.map = map;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onNext(JSONObject jsonObject) {
        // A detached view ends the callback here, so neither the dialog nor the selection happens.
        if (!presenter.isViewAttached()) return;
        // doubleSeatMsg is written by the presenter's revalidation step, which runs before this
        // callback. When it is non-blank, the selection is handed to the confirm listener together
        // with this response, and nothing is applied until the user confirms.
        if (!TextHelper.isBlankOrNull(presenter.doubleSeatMsg)) {
            presenter.getView().showConfirmDialog(presenter.doubleSeatMsg, 2131821638, new ChangeDateConfirmListener(this, jsonObject));
            return;
        }

        ChangeDateFlightModel flightModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateFlightModel.class);
        //只有一个可选航班时直接选中该航班
        if (flightModel.getFlightInfomationList() != null && flightModel.getFlightInfomationList().size() == 1) {
            String ifContinueMsg = StringUtils2.toSafeString(map.get("ifContinueMsg"));
            model.getTicketCouponList().get(index).setSelectCabin(true);
            model.getTicketCouponList().get(index).setFlightInfomationListBean(flightModel.getFlightInfomationList().get(0));
            model.getTicketCouponList().get(index).setTaxesFeesListBean(flightModel.getTaxesFeesList());// 机建费燃油费
            presenter.getView().showChangeDateTravel(index, model, ifContinueMsg);
        }
    }
}
