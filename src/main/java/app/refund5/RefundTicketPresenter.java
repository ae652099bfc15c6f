/*
 * Drives the refund ticket detail flow. It lists refundable trips or passenger names, loads one
 * ticket's refund detail, and loads a mileage refund passenger. loadRemainingTime queries the
 * tolerant refund check and then calls loadRefundDetail with access "4" and the remaining time. It
 * does this directly on success, or after the user confirms a 07030097 error dialog.
 * loadRefundTicketList either delegates to loadPersonNameList or requests the trip list. Several
 * handlers cast the view to Context for convert, so the view must be one.
 */
package app.refund5;

import android.content.Context;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.refund4.RefundDetailView;
import app.refund7.RefundTracker;
import app.user.UserSession;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundTicketPresenter extends BaseRequestPresenter<RefundDetailView> {

    public void loadMileageRefundPerson(RefundTravelModel refundTravelModel) {
        Map<String, Object> params = new HashMap<>();
        // Sends the session user id and ZiYinNo value, innetMethod "2", and the trip's ticket
        // number.
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("innetMethod", "2");
        params.put("ticketNo", refundTravelModel.getTicketNo());
        addSubscription(ServiceApi.getInstance().queryNewRefundOrder(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // Requires a "result" object in the response, and only its content is parsed.
                    MileageRefundPersonModel personModel = JsonUtils.parseObject(jsonObject.optJSONObject("result").toString(), MileageRefundPersonModel.class);
                    personModel.convert((Context) view);
                    List<MileageRefundPersonModel.RefundTicketInfosBean> selectRefundTicketInfos = new ArrayList<>();
                    // Counts start at zero, and access is set to "3" here whatever the server
                    // sent.
                    personModel.setAdtCount(0);
                    personModel.setChdCount(0);
                    personModel.setAcces("3");
                    // Only the first refund ticket is selected, so the list must be non-empty. Its
                    // type adds one to the ADT count, or to the CHD count for any other type; for
                    // example, type ADT gives adtCount 1 and chdCount 0.
                    selectRefundTicketInfos.add(personModel.getRefundTicketInfos().get(0));
                    if ("ADT".equals(personModel.getRefundTicketInfos().get(0).getTicketType())) {
                        personModel.setAdtCount(personModel.getAdtCount() + 1);
                    } else {
                        personModel.setChdCount(personModel.getChdCount() + 1);
                    }
                    personModel.setSelectRefundTicketInfos(selectRefundTicketInfos);
                    view.showMileagePerson(personModel);
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                // Tracking runs after the default error handling and is tagged RefundTicketPage
                // with the trip.
                RefundTracker.trackRouteError("RefundTicketPage", exception.getMessage(), refundTravelModel);
            }
        }));
    }

    public void loadRemainingTime(final RefundTravelModel refundTravelModel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_no", refundTravelModel.getTicketNo());
        // The trip's own phone is used when it is not empty; otherwise the session phone is sent.
        if (StringUtils.isNotEmpty(refundTravelModel.getPhone())) {
            params.put("user_phone", refundTravelModel.getPhone());
        } else {
            params.put("user_phone", UserSession.getPhone());
        }
        ServiceApi.getInstance().ifTolerantRefund(this, params, new BaseErrorObserver<ResponseMap>(true, true) {

            @Override
            public void onSuccess(ResponseMap value) {
                // Access is "4" on this path, and remainingTime comes from the success map.
                loadRefundDetail(refundTravelModel, "4", value.getInt("remainingTime"));
            }

            // Only a confirmed dialog loads the detail, reading remainingTime from the info of the
            // error that raised it; declining does nothing more.
            private void onRemainingTimeConfirmed(RefundTravelModel refundTravelModel, GatewayException error, boolean confirmed) {
                if (confirmed) {
                    loadRefundDetail(refundTravelModel, "4", ((ApiErrorException)error).getInfo().getInt("remainingTime"));
                }

            }

            @Override
            public void onFailure(GatewayException error) {
                // Only an ApiErrorException whose title equals "07030097" opens the confirm dialog
                // and skips the default failure handling; every other failure falls through to
                // super.
                if (error instanceof  ApiErrorException) {
                    ApiErrorException exception = (ApiErrorException)error;
                    if (StringUtils.contentEquals2(exception.getTitle(),"07030097")) {
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setContent(exception.getMessage());
                        // The dialog needs the view's activity, and its content is the exception
                        // message.
                        DialogConfirm.showDialog(getView().getActivity3(), dialogModel, confirmed -> onRemainingTimeConfirmed(refundTravelModel, error, confirmed));
                        return;
                    }
                }
                super.onFailure(error);
            }
        });
    }

    public void loadRefundDetail(RefundTravelModel refundTravelModel, String access, int remainingTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("ticketNumber", refundTravelModel.getTicketNo());
        // access comes from the caller, such as "4" from loadRemainingTime.
        params.put("access", access);
        addSubscription(ServiceApi.getInstance().fetchRefundTicketDetail(params).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    JSONObject refund = jsonObject.optJSONObject("refund");
                    TicketRefundBean data = JsonUtils.parseObject(refund.toString(), TicketRefundBean.class);
                    // remainingTime and the trip phone are copied onto the bean before any dialog,
                    // so both paths that show the refund screen carry them.
                    data.setRemainingTime(remainingTime);
                    data.setPhone(refundTravelModel.getPhone());

                    if (!TextHelper.isBlankOrNull(data.getUpgCouponFlag())) {
                        // The upgCouponFlag handling matches RefundCouponPresenter: "1" or "3"
                        // shows the tips and stops, "2" asks first, and any other value proceeds.
                        if ("1".equals(data.getUpgCouponFlag()) || "3".equals(data.getUpgCouponFlag())) {
                            view.showTipDialog(PromptType.DIALOG, data.getUpgCouponTips());
                            return;
                        } else if ("2".equals(data.getUpgCouponFlag())) {
                            view.showConfirmDialog(data.getUpgCouponTips(), R.string.continue_operation, new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    data.convert((Context) view);
                                    // Only the first ticket in NewRefundTicketInfos becomes the
                                    // selected one, so that list must be non-empty.
                                    List<TicketRefundBean.NewRefundTicketInfosBean> selectRefundInfos = new ArrayList<>();
                                    selectRefundInfos.add(data.getNewRefundTicketInfos().get(0));
                                    data.setSelectRefundInfos(selectRefundInfos);
                                    view.showTicketRefund(data);
                                }

                                @Override
                                public void cancel() {
                                    view.dismissDialog();
                                }
                            });
                            return;
                        }
                    }
                    // Same steps as the confirm path: convert, then select the first ticket alone,
                    // then show.
                    data.convert((Context) view);
                    List<TicketRefundBean.NewRefundTicketInfosBean> selectRefundInfos = new ArrayList<>();
                    selectRefundInfos.add(data.getNewRefundTicketInfos().get(0));
                    data.setSelectRefundInfos(selectRefundInfos);
                    view.showTicketRefund(data);
                }
            }
        }));
    }

    public void loadRefundTicketList(boolean isRefundWrong) {
        // When the flag is true, the passenger name list is loaded instead of the trip list.
        if (isRefundWrong) {
            loadPersonNameList();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // By this point isRefundWrong is false, so ifWrong is sent as "N".
        params.put("ifWrong", isRefundWrong ? "Y" : "N");
        addSubscription(ServiceApi.getInstance().refundEntrance(params).compose(this).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    // The trips are parsed from the refundTicketList string field.
                    ArrayList<RefundTravelModel> refundTravelModels = JsonUtils.parseArrayList(jsonObject.optString("refundTicketList"), RefundTravelModel.class);
                    view.showTravels(refundTravelModels);
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                // After the default error handling, the view still gets a showTravels call, with
                // null.
                view.showTravels(null);
            }
        }));
    }

    public void loadPersonNameList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access", "1");
        // Uses the callback form of refundEntrance, with access "1" and no user id.
        ServiceApi.getInstance().refundEntrance(this, params, new BaseErrorObserver<ResponseMap>(true, true) {

            @Override
            public void onSuccess(ResponseMap value) {
                // Passengers come from personNameList in the response map.
                ArrayList<RefundPersonModel> personList = value.getObjectList("personNameList", RefundPersonModel.class);
                getView().showPersons(personList);
            }

            @Override
            public void onFailure(GatewayException error) {
                // Any failure runs the default error handling and then shows an empty list.
                super.onFailure(error);
                getView().showPersons(new ArrayList<>());
            }
        });
    }
}
