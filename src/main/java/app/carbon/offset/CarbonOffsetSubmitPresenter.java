/*
 * Turns the chosen flights and the entered offset totals into one carbon order request and submits
 * it through createCarbonOrder. Each TravelModel becomes one trip map, and these maps go under the
 * tripList key of the order parameters. The order-level fields come from the service model, the
 * contact model and UserSession. On success the registerNumber from the response is passed to the
 * view.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetDetailView;
import app.carbon.view.CarbonOffsetServicePresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

public class CarbonOffsetSubmitPresenter extends CarbonOffsetServicePresenter {
    @Override
    public void loadCarbonOffsetServices(ArrayList<TravelModel> models, CarbonOffsetServiceModel serviceModel, CommonContactsModel contactsModel) {
        // Stays empty when models is null or empty, so the order is still sent, with an empty
        // tripList, rather than failing.
        List<ResponseMap> tripList = new ArrayList<>();
        if (models != null && models.size() > 0) {
            for (TravelModel model : models) {
                // One map per flight, in the order of models. flightNo is the airline code
                // followed by the flight number with no separator, so AB and 123 give AB123.
                // emdFee and mileage go in as ints and emissions as a double, matching the order
                // totals below.
                tripList.add(ResponseMap.empty()
                        .putString("ticketNumber", model.getTicketNumber())
                        .putString("flightNo", model.getAirlinecode() + model.getFlightnumber())
                        .putString("departureairportname", model.getDepartureairportname())
                        .putString("departureterminal", model.getDepartureterminal())
                        .putString("arrivalairportname", model.getArrivalairportname())
                        .putString("arrivalterminal", model.getArrivalterminal())
                        .putString("departuredate", model.getDeparturedate())
                        .putString("departuretime", model.getDeparturetime())
                        .putString("arrivaldate", model.getArrivaldate())
                        .putString("arrivaltime", model.getArrivaltime())
                        .putString("cabin", model.getCabin())
                        .putInt("emdFee", model.getEmdFee())
                        .putInt("mileage", model.getMileage())
                        .putDouble("emissions", model.getEmissions())
                        .putString("emdFeeDec", model.getEmdFeeDec())
                        .putString("mileageDec", model.getMileageDec())
                        .putString("couponnumber", model.getCouponnumber()));
            }
        }

        // serviceModel and contactsModel are dereferenced without checks, so both must be
        // non-null. businessType is fixed at 15, and mid comes from UserSession rather than from
        // either model.
        ResponseMap params = ResponseMap.empty()
                // 用户密码
                .putString("password", serviceModel.getPassword())
                // 验证码
                .putString("verificationCode", serviceModel.getVerificationCode())
                // 业务类型
                .putString("businessType", "15")
                // 会籍号
                .putString("mid", UserSession.getMId())
                // 登陆区号
                .putString("areaCode", serviceModel.getUserLoginAreaCode())
                // 登录电话
                .putString("phone", serviceModel.getUserLoginPhone())
                // 联系人姓名
                .putString("connectPerson", contactsModel.getContactName())
                // 联系人区号
                .putString("connectAreaCode", contactsModel.getAreaCode())
                // 联系人电话
                .putString("connectPhone", contactsModel.getContactPhone())
                // 创建类型
                .putString("createType", serviceModel.getCreateType())
                .putString("isMileage", serviceModel.getIsMileage())
                // 提交抵消EMD二氧化碳
                .putInt("subEmdFee", serviceModel.getSubEmdFee())
                // 提交抵消哩程二氧化碳
                .putInt("subMileage", serviceModel.getSubMileage())
                // 提交抵消二氧化碳排放总和
                .putDouble("subEmissions", serviceModel.getSubEmissions())
                // 哩程减免
                .putString("mileageDec", serviceModel.getMileageDec())
                // EMD减免
                .putString("emdFeeDec", serviceModel.getEmdFeeDec())
                //  行程数组
                .putList("tripList", tripList);

        // The response is read only for registerNumber, which goes to showDetailsError. Failures
        // fall to BaseErrorObserver because only onSuccess is overridden.
        ServiceApi.getInstance().createCarbonOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                view.showDetailsError(data.getString("registerNumber"));
            }
        });
    }


}
