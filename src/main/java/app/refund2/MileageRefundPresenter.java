/*
 * Submits mileage refund orders and checks their fees for the refund view. buildRefundParams
 * merges the order model, the session user, and the contact and choice data into one request map.
 * submitRefund sends that map with no attachments, and submitRefundWithAttachments sends it after
 * compressing and uploading images. checkRefundFee builds a similar map with a fixed note, asks
 * for the price, and writes the returned amounts into the caller's fee info before handing it
 * back. Both submit paths route the reply code the same way.
 */
package app.refund2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;

import androidx.appcompat.app.AppCompatActivity;

import views.MileageRefundView;

import app.api.ServiceApi;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel.RefundTicketInfosBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.Luban;

public class MileageRefundPresenter extends BaseRequestPresenter<MileageRefundView> {

    /**
     * Blank order identifiers are sent as empty strings, while the note and contact fields come
     * from feeInfo unchanged. At least one selected ticket is needed for the reason lookup.
     */
    private Map<String, Object> buildRefundParams(MileageRefundPersonModel model, MileageRefundConnectInfo feeInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("refundTicketToken", TextHelper.emptyIfBlank(model.getToken()));
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("registerNumber", TextHelper.emptyIfBlank(model.getSrcRegisterNumber()));
        params.put("jfptOrderNo", TextHelper.emptyIfBlank(model.getJfptOrderNo()));
        params.put("txnId", TextHelper.emptyIfBlank(model.getTxnId()));
        List<Map<String, String>> passengerSegments = new ArrayList<>();
        // One passengerSegments entry per passenger and flight pair, in selection order: one
        // passenger with three flights yields three entries.
        for (int i = 0; i < model.getSelectRefundTicketInfos().size(); i++) {
            RefundTicketInfosBean refundTicketInfosBean = model.getSelectRefundTicketInfos().get(i);
            for (int j = 0; j < model.getSelectRefundTicketInfos().get(i).getRefundFlightInfos().size(); j++) {
                Map<String, String> passengerSegment = new HashMap<>();
                passengerSegment.put("passengerId", refundTicketInfosBean.getPersonId());
                passengerSegment.put("segmentId", refundTicketInfosBean.getRefundFlightInfos().get(j).getTravelNumber());
                passengerSegments.add(passengerSegment);
            }
        }
        params.put("passengerSegments", passengerSegments);
        // If the first selected ticket has its flag set, the reason is fixed; otherwise the user's
        // choice index is sent as text, so index 2 becomes "2".
        params.put("reason", model.getSelectRefundTicketInfos().get(0).isIrrFlag() ? "1" : String.valueOf(feeInfo.getSelectIndex()));//自愿退票 后台选:0 非自愿:1 全退:2
        params.put("note", feeInfo.getRemark());
        params.put("applyPhone", feeInfo.getPhone());
        params.put("applyName", feeInfo.getName());
        params.put("areaCode", feeInfo.getAreaCode());
        return params;
    }

    public void submitRefund(MileageRefundPersonModel model, MileageRefundConnectInfo feeInfo) {
        Map<String, Object> params = buildRefundParams(model, feeInfo);
        // This path always sends an empty attachments list.
        params.put("attachments", new ArrayList<>());
        addSubscription(ServiceApi.getInstance().refundCreateOrder(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        String code = jsonObject.optString("code");
                        // Three distinct codes all lead to the success screen with the same four
                        // reply fields. Any other code, including a missing one, shows the reply's
                        // msg in a dialog.
                        if ("00000000".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else if ("07021001".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else if ("07021000".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else {
                            view.showTipDialog(PromptType.DIALOG, jsonObject.optString("msg"));
                        }

                    }
                }));
    }

    public void submitRefundWithAttachments(MileageRefundPersonModel model, MileageRefundConnectInfo feeInfo, List<String> path) {
        Map<String, Object> params = buildRefundParams(model, feeInfo);
        // Collects the upload results; it is filled from the upload stream and read only once the
        // last upload has arrived.
        List<String> paths = new ArrayList<>();
        // Runs on the io scheduler. The view is cast to AppCompatActivity for Luban, which
        // compresses the images into the Luban directory and leaves files under the ignoreBy size
        // of 500 as they are. Each resulting file is then uploaded under the amrrefund label.
        addSubscription(Flowable.just(path)
                .subscribeOn(Schedulers.io())
                .map(strings -> Luban.with((AppCompatActivity) view)
                        .ignoreBy(500)
                        .setTargetDir(AppFileUtils.getLubanDir())
                        .load(strings)
                        .get())
                .flatMap(files -> Flowable.fromIterable(files))
                .flatMap(file -> ServiceApi.getInstance().downloadFile(file, "amrrefund"))
                .map(jsonObject -> {
                    // Each upload result is stored and turned into a count token. Because flatMap
                    // interleaves, the list follows upload completion order, not input order.
                    paths.add(jsonObject);
                    return 1;
                })
                .skip(path.size() - 1)
                .flatMap(integer -> {
                    // Every upload has added its result by now, so the shared list is complete
                    // when attached.
                    params.put("attachments", paths);
                    return ServiceApi.getInstance().refundCreateOrder(params);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        String code = jsonObject.optString("code");
                        // Same code routing as submitRefund.
                        if ("00000000".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else if ("07021001".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else if ("07021000".equals(code)) {
                            view.navigateToSuccess(jsonObject.optString("msg"), jsonObject.optString("paymentCodeName"), jsonObject.optString("applyFlowNo"), jsonObject.optString("refundMsg"));
                        } else {
                            view.showTipDialog(PromptType.DIALOG, jsonObject.optString("msg"));
                        }
                    }
                }));
    }

    /**
     * Uses the same passenger segments and reason rule as buildRefundParams. Here, though, token,
     * register number and order number are sent without blank-to-empty conversion, and no contact
     * fields are included.
     */
    public void checkRefundFee(final MileageRefundPersonModel model, final MileageRefundConnectInfo feeInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("refundTicketToken", model.getToken());
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("registerNumber", model.getSrcRegisterNumber());
        params.put("jfptOrderNo", model.getJfptOrderNo());
        params.put("txnId", TextHelper.emptyIfBlank(model.getTxnId()));
        List<Map<String, String>> passengerSegments = new ArrayList<>();
        for (int i = 0; i < model.getSelectRefundTicketInfos().size(); i++) {
            RefundTicketInfosBean refundTicketInfosBean = model.getSelectRefundTicketInfos().get(i);
            for (int j = 0; j < model.getSelectRefundTicketInfos().get(i).getRefundFlightInfos().size(); j++) {
                Map<String, String> passengerSegment = new HashMap<>();
                passengerSegment.put("passengerId", refundTicketInfosBean.getPersonId());
                passengerSegment.put("segmentId", refundTicketInfosBean.getRefundFlightInfos().get(j).getTravelNumber());
                passengerSegments.add(passengerSegment);
            }
        }
        params.put("passengerSegments", passengerSegments);
        params.put("reason", model.getSelectRefundTicketInfos().get(0).isIrrFlag() ? "1" : String.valueOf(feeInfo.getSelectIndex()));//自愿退票 后台选:0 非自愿:1 全退:2
        params.put("note", "退票价格校验");
        // Unlike the submit calls, replies pass the response validator before reaching the
        // observer.
        addSubscription(ServiceApi.getInstance().queryNewRefundPrice(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Only the amount fields and the token are copied into the caller's
                        // feeInfo; its contact data and choice index stay, and the same mutated
                        // object goes back to the view.
                        if (isViewAttached()) {
                            MileageRefundConnectInfo result = JsonUtils.parseObject(response.optString("result"), MileageRefundConnectInfo.class);
                            feeInfo.setCashFee(result.getCashFee());
                            feeInfo.setExpiredMileage(result.getExpiredMileage());
                            feeInfo.setMileageFee(result.getMileageFee());
                            feeInfo.setRefundCash(result.getRefundCash());
                            feeInfo.setRefundMileage(result.getRefundMileage());
                            feeInfo.setToken(result.getToken());
                            view.onRefundInfoLoaded(feeInfo);
                        }

                    }
                }));
    }
}
