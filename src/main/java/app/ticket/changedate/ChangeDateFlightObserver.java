/*
 * Handles the upgrade flight query result that DrateVelPresenter.checkChangeDate chains after
 * revalidation, and applies it to the trip at index. If the presenter holds a non-blank
 * doubleSeatMsg from that revalidation, it shows the message in a confirm dialog and hands the
 * result to CabinSelectDialogListener. Otherwise it applies the result at once. The fields are
 * package-visible so that listener can reuse them.
 */
package app.ticket.changedate;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.HashMap;

import app.mvp.CommonView;
import app.observer.ApiObserver;

import org.json.JSONObject;

class ChangeDateFlightObserver extends ApiObserver<JSONObject> {
    final DrateVelPresenter presenter;
    /**
     * The request map built in checkChangeDate; onRevalidateResponse adds ifContinueMsg to it,
     * which is read back when the cabin is applied.
     */
    final HashMap map;
    final ChangeDateTravelModel model;
    /**
     * Position of the trip in the model's ticket coupon list; every coupon update and the
     * onCabinSelected call use it.
     */
    final int index;

    ChangeDateFlightObserver(DrateVelPresenter presenter, CommonView commonView, HashMap map, ChangeDateTravelModel model, int currentTrip) {
        super(commonView);
        this.presenter = presenter;
        this.map = map;
        this.model = model;
        this.index = currentTrip;
    }

    @Override
    public void onNext(JSONObject jsonObject) {
        // A detached view gets no dialog and no model change, so the response is dropped.
        if (presenter.isViewAttached()) {
            if (!TextHelper.isBlankOrNull(this.presenter.doubleSeatMsg)) {
                this.presenter.getView().showConfirmDialog(this.presenter.doubleSeatMsg, R.string.common_tip, new CabinSelectDialogListener(this, jsonObject));
            } else {
                ChangeDateFlightModel changeDateFlightModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateFlightModel.class);
                // The cabin is only applied when exactly one flight comes back; a null list or
                // zero or several flights return without touching the model.
                if (changeDateFlightModel.getFlightInfomationList() == null || changeDateFlightModel.getFlightInfomationList().size() != 1) {
                    return;
                }

                String continueMsg = ObjectUtils.toSafeString(this.map.get("ifContinueMsg"));
                this.model.getTicketCouponList().get(this.index).setSelectCabin(true);
                this.model.getTicketCouponList().get(this.index).setFlightInfomationListBean(changeDateFlightModel.getFlightInfomationList().get(0));
                this.model.getTicketCouponList().get(this.index).setTaxesFeesListBean(changeDateFlightModel.getTaxesFeesList());
                this.presenter.getView().onCabinSelected(this.index, this.model, continueMsg);
            }
        }
    }
}
