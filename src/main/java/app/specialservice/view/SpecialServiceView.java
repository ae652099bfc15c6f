/*
 * Lists the callbacks a special service screen implements on top of CommonView. They cover service
 * info with or without a result code, a service result with its error message, plain error text,
 * and MoreSeatTravelDetailsModel travel details.
 */
package app.specialservice.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelDetailsModel;

public interface SpecialServiceView extends CommonView {

    void showServiceInfoWithCode(String errorCode, SpecialServiceInfoModel infoModel);

    void showErrorMessage(String msg);

    void showTravelDetails(MoreSeatTravelDetailsModel travelDetails);

    void showServiceResult(String code, String errMsg, SpecialServiceInfoModel serviceModel);

    void showServiceInfo(SpecialServiceInfoModel serviceModel);
}
