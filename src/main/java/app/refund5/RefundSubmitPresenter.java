/*
 * Sends a ticket refund application and passes the server's JSON reply to a RefundJsonView. The
 * application goes out either directly or after photos are compressed and uploaded. submitRefund
 * and both photo pipelines end in refundTicketBack, using the map from buildRefundRequest, which
 * flattens the model, refund bean and fee info into one request. The photo pipelines put the
 * upload results into the model's picture map before that map is built, so the order is upload,
 * then setPicture, then buildRefundRequest. Failures are reported to RefundTracker under the
 * RefundInformationPage name.
 */
package app.refund5;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.net.ResponseValidator;
import app.net.ServerErrorHandler;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.refund4.RefundJsonView;
import app.refund7.RefundTracker;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.RefundConnectModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.json.JSONObject;

public class RefundSubmitPresenter extends BaseRequestPresenter<RefundJsonView> {

    /**
     * 筛选客票状态为 C 或 O 的航段
     */
    public List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> getRefundFlightList(TicketRefundBean refundBean) {
        // Reads only the first entry of getSelectRefundInfos, so that list must not be empty.
        // Flights keep their order, and the result is empty when no flight has coupon status C or
        // O.
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> newRefundFlightInfos = new ArrayList<>();
        for (TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean mNewRefundFlightInfosBean : refundBean.getSelectRefundInfos().get(0).getNewRefundFlightInfos()) {
            if ("C".equals(mNewRefundFlightInfosBean.getCouponStatus()) || "O".equals(mNewRefundFlightInfosBean.getCouponStatus())) {
                newRefundFlightInfos.add(mNewRefundFlightInfosBean);
            }
        }
        return newRefundFlightInfos;
    }

    /**
     * The model's picture map is emptied first. buildRefundRequest merges that map into a full,
     * non-misoperation refund, so no picture entries from an earlier upload are sent.
     */
    @Nullable
    public void submitRefund(RefundConnectModel model, TicketRefundBean refundBean, RefundFeeInfo refundFeeInfo) {
        if (model.getPicture() != null) {
            model.getPicture().clear();
        }

        // ServerErrorHandler sees server errors before ResponseValidator filters the reply with
        // the TP14 key. The error message goes to async fail tracking only when the bean is a full
        // refund flagged as misoperation.
        addSubscription(ServiceApi.getInstance().refundTicketBack(buildRefundRequest(model, refundBean, refundFeeInfo))
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ServerErrorHandler<JSONObject>() {
                    @Override
                    public void onServerError(String errorMessage) {
                        if (refundBean.isAllRefundAndMisoperationFlag()) {
                            RefundTracker.trackRefundFail31MinutesAsync(errorMessage, refundBean);
                        }
                    }
                })
                .filter(new ResponseValidator<JSONObject>(view, "TP14"))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "TPKEY17") {
                    @Override
                    public void onNext(JSONObject value) {
                        // The reply is passed on together with the refund way from getSpeedPopup.
                        // The update is dropped if the view has detached in the meantime.
                        if (isViewAttached()) {
                            view.onJsonResult(model.getSpeedPopup(), value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ApiObserver handles the error as usual;
                        // after that the message is logged against the bean.
                        super.onError(e);
                        RefundTracker.trackBeanError("RefundInformationPage",e.getMessage(), refundBean);
                    }
                }));
    }

    public void requestRefundWithPictures(RefundConnectModel refundConnectModel, TicketRefundBean refundBean,
                                          RefundFeeInfo refundFeeInfo, List<String> imagePaths, List<String> idCardPaths) {
        // Shared by whichever pipeline runs: its submit step puts the list of upload results in
        // this map under one key and sets the map as the model's picture. If the model is not an
        // illness case and idCardPaths is null, neither branch runs and nothing is sent.
        Map<String, Object> stringObjectMap = new HashMap<>();
        if (refundConnectModel.isIllness()) {
            List<String> uploadList = new ArrayList<>();
            // On an io thread the images are compressed, emitted one file at a time and uploaded,
            // and each returned string is appended to uploadList. For n paths that compress to n
            // files, skip(n - 1) lets only the n-th append through, so the refund is submitted
            // once with every result. For example, three images give three emissions: the first
            // two are skipped and the third triggers submitIllnessRefund with three entries.
            addSubscription(Flowable.just(imagePaths)
                    .subscribeOn(Schedulers.io())
                    .map(this::compressImages)
                    .flatMap(RefundSubmitPresenter::mergeImages)
                    .flatMap(RefundSubmitPresenter::uploadImage)
                    .map(s -> addToList(uploadList, s))
                    .skip(imagePaths.size() - 1)
                    .flatMap(aBoolean -> submitIllnessRefund(stringObjectMap, uploadList, refundConnectModel,
                            refundBean, refundFeeInfo, aBoolean))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "TP14") {
                        @Override
                        public void onNext(JSONObject value) {
                            if (isViewAttached()) {
                                // Unlike submitRefund, the view gets the fixed refund way "0"
                                // here, not getSpeedPopup.
                                view.onJsonResult("0", value);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            RefundTracker.trackBeanError("RefundInformationPage",e.getMessage(), refundBean);
                        }
                    }));

        } else if (idCardPaths != null) {
            List<String> uploadList = new ArrayList<>();
            // Same shape as the illness pipeline. addVoucherPath appends each upload result, skip
            // lets through only the last of idCardPaths.size() emissions, and submitVoucherRefund
            // stores the list under picture instead of illRegisterMail.
            addSubscription(Flowable.just(idCardPaths)
                    .subscribeOn(Schedulers.io())
                    .map(this::compressVoucherImages)
                    .flatMap(RefundSubmitPresenter::mergeVoucherImages)
                    .flatMap(RefundSubmitPresenter::uploadVoucher)
                    .map(s -> addVoucherPath(uploadList, stringObjectMap, s))
                    .skip(idCardPaths.size() - 1)
                    .flatMap(map -> submitVoucherRefund(stringObjectMap, uploadList, refundConnectModel,
                            refundBean, refundFeeInfo, map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "TP14") {
                        @Override
                        public void onNext(JSONObject value) {
                            if (isViewAttached()) {
                                view.onJsonResult("0", value);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            RefundTracker.trackBeanError("RefundInformationPage",e.getMessage(), refundBean);
                        }
                    }));
        }
    }


    /**
     * Luban compresses synchronously on the calling thread, which is the io scheduler in both
     * pipelines. view must be an AppCompatActivity or the cast fails. ignoreBy(500) sets Luban's
     * size threshold below which a file is left as it is, and the output goes to the app's Luban
     * directory.
     */
    private List compressImages(List paths) throws Exception {
        return top.zibin.luban.Luban.with((AppCompatActivity) view)
                .ignoreBy(500)
                .setTargetDir(AppFileUtils.getLubanDir())
                .load(paths)
                .get();
    }

    /**
     * Turns the compressed list into a stream of single files so that each one is uploaded on its
     * own.
     */
    private static Publisher<File> mergeImages(List files) throws Exception {
        return Flowable.fromIterable(files);
    }

    /**
     * Each file goes through ServiceApi.downloadFile with the "pz" tag. The string it emits is
     * what ends up in the request list.
     */
    private static Publisher<String> uploadImage(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file, "pz");
    }


    /**
     * Returns the add result so that each upload produces exactly one emission for skip to count.
     */
    private static Boolean addToList(List<String> container, String s) throws Exception {
        return container.add(s);
    }

    private Publisher<JSONObject> submitIllnessRefund(Map<String, Object> stringObjectMap, List<String> uploadList,
                                             RefundConnectModel model,
                                             TicketRefundBean refundBean,
                                             RefundFeeInfo refundFeeInfo,
                                             Boolean aBoolean) throws Exception {
        // The Boolean from the last emission is not read; what matters is that uploadList is
        // complete by then. The list goes under illRegisterMail in the picture map, and
        // buildRefundRequest copies that map to the top level of a full refund without
        // misoperation.
        stringObjectMap.put("illRegisterMail", uploadList);
        model.setPicture(stringObjectMap);
        return ServiceApi.getInstance().refundTicketBack(buildRefundRequest(model, refundBean, refundFeeInfo));
    }

    private List compressVoucherImages(List paths) throws Exception {
        return top.zibin.luban.Luban.with((AppCompatActivity) view)
                .ignoreBy(500)
                .setTargetDir(AppFileUtils.getLubanDir())
                .load(paths)
                .get();
    }

    private static Publisher<File> mergeVoucherImages(List files) throws Exception {
        return Flowable.fromIterable(files);
    }

    private static Publisher<String> uploadVoucher(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file, "pz");
    }

    /**
     * Returns the shared map unchanged so the chain carries one value per upload. Its real effect
     * is appending the upload result to container.
     */
    private static Map addVoucherPath(List<String> container, Map map, String s) throws Exception {
        container.add(s);
        return map;
    }

    private Publisher<JSONObject> submitVoucherRefund(Map<String, Object> stringObjectMap, List<String> uploadList,
                                             RefundConnectModel model, TicketRefundBean refundBean,
                                             RefundFeeInfo refundFeeInfo,
                                             Map map) throws Exception {
        // The map argument is the same object as stringObjectMap. The uploaded list is stored
        // under picture and reaches the request only through the full, non-misoperation branch of
        // buildRefundRequest.
        stringObjectMap.put("picture", uploadList);
        model.setPicture(stringObjectMap);

        return ServiceApi.getInstance().refundTicketBack(buildRefundRequest(model, refundBean, refundFeeInfo));
    }

    /**
     * Builds the flat map that every submission path sends to refundTicketBack. Lists of
     * per-ticket maps hold the fee details, and the picture map is merged in only in one branch.
     */
    private Map<String, Object> buildRefundRequest(RefundConnectModel model, TicketRefundBean refundBean,
                                                   RefundFeeInfo refundFeeInfo) {
        Map<String, Object> maps = new HashMap<>();
        // For a full refund, refundFlag is 1 with misoperation and 2 without. For a partial refund
        // it is 1 when getRefundFeeFlag is "0" and 2 otherwise. For example, a fee flag of "0"
        // sends 1, while "5" or null sends 2.
        if (refundBean.isAllRefund()) {
            if (refundBean.isMisoperationFlag()) {
                maps.put("refundFlag", "1");
            } else {
                maps.put("refundFlag", "2");
            }
        } else {
            maps.put("refundFlag", "0".equals(refundFeeInfo.getRefundFeeFlag()) ? "1" : "2");
        }
        maps.put("registerNumber", refundBean.getRegisterNumber());
        maps.put("FACE_AMOUNT_SUM", refundFeeInfo.FACE_AMOUNT_SUM);//票面价
        maps.put("TAXEX_AMOUNT_SUM", refundFeeInfo.TAXEX_AMOUNT_SUM);
        maps.put("INSURED_AMOUNT_SUM", refundFeeInfo.INSURED_AMOUNT_SUM);//保险
        maps.put("REFUND_FEE_SUM", refundFeeInfo.REFUND_FEE_SUM);//退票手续费
        maps.put("SHOULD_REFUND_SUM", refundFeeInfo.SHOULD_REFUND_SUM);//退款
        maps.put("irrFlag", refundFeeInfo.getIrrFlag());
        maps.put("refundWay", model.getSpeedPopup());//退款方式
        // The operator comes from UserSession and from the model's contact name and phone. Both
        // the bean's phone and the session phone are sent, for the not-logged-in and logged-in
        // cases.
        maps.put("refundPsersonId", UserSession.getUserId());//操作人Id
        maps.put("refundPserson", model.getName());//操作人
        maps.put("refundPsersonPhone", model.getPhone());//操作人电话
        maps.put("nologinPhone", refundBean.getPhone());//电话(未登录)
        maps.put("loginPhone", UserSession.getPhone());//电话(已经登录)
        maps.put("areaCode", model.getAreaCode());
        // Is 1 only when getFlightFlag equals "3", and 0 for any other value, including null.
        maps.put("flightFlag", "3".equals(refundFeeInfo.getFlightFlag()) ? "1" : "0");
        // 退票接口上送model
        List<Map<String, Object>> refundApplyTickets = new ArrayList<>();
        // Sub type "12" takes its per-ticket fees from getRefundFeeResp and any other sub type
        // from getFeeRespList. Both lists map to the same eleven keys.
        if ("12".equals(refundFeeInfo.getSubType())) {
            for (RefundFeeInfo.TicketFeeRespBean mTicketFeeRespBean : refundFeeInfo.getRefundFeeResp()) {
                Map<String, Object> maps3 = new HashMap<>();
                maps3.put("ticketNo", mTicketFeeRespBean.getTicketNo());
                maps3.put("refundFee", mTicketFeeRespBean.getRefundFee());
                maps3.put("ticketAmount", mTicketFeeRespBean.getTicketAmount());
                maps3.put("taxexAmount", mTicketFeeRespBean.getTaxexAmount());
                maps3.put("insuranceAmount", mTicketFeeRespBean.getInsuranceAmount());
                maps3.put("etcvAmount", mTicketFeeRespBean.getEtcvAmount());
                maps3.put("etcvRefundAmount", mTicketFeeRespBean.getEtcvRefundAmount());
                maps3.put("useMageAmount", mTicketFeeRespBean.getUseMageAmount());
                maps3.put("expireMageAmount", mTicketFeeRespBean.getExpireMageAmount());
                maps3.put("giveMageAmount", mTicketFeeRespBean.getGiveMageAmount());
                maps3.put("shouldMageAmount", mTicketFeeRespBean.getShouldMageAmount());
                refundApplyTickets.add(maps3);
            }
        } else {
            for (RefundFeeInfo.TicketFeeRespBean mTicketFeeRespBean : refundFeeInfo.getFeeRespList()) {
                Map<String, Object> maps3 = new HashMap<>();
                maps3.put("ticketNo", mTicketFeeRespBean.getTicketNo());
                maps3.put("refundFee", mTicketFeeRespBean.getRefundFee());
                maps3.put("ticketAmount", mTicketFeeRespBean.getTicketAmount());
                maps3.put("taxexAmount", mTicketFeeRespBean.getTaxexAmount());
                maps3.put("insuranceAmount", mTicketFeeRespBean.getInsuranceAmount());
                maps3.put("etcvAmount", mTicketFeeRespBean.getEtcvAmount());
                maps3.put("etcvRefundAmount", mTicketFeeRespBean.getEtcvRefundAmount());
                maps3.put("useMageAmount", mTicketFeeRespBean.getUseMageAmount());
                maps3.put("expireMageAmount", mTicketFeeRespBean.getExpireMageAmount());
                maps3.put("giveMageAmount", mTicketFeeRespBean.getGiveMageAmount());
                maps3.put("shouldMageAmount", mTicketFeeRespBean.getShouldMageAmount());
                refundApplyTickets.add(maps3);
            }
        }
        maps.put("refundApplyTickets", refundApplyTickets);
        //记录退票票号信息
        List<Map<String, Object>> ticketFeeResp = new ArrayList<>();
        // Always filled from getTicketFeeResp, with the same amounts plus the insurance flag and
        // the identity fields.
        for (RefundFeeInfo.TicketFeeRespBean mTicketFeeRespBean : refundFeeInfo.getTicketFeeResp()) {
            Map<String, Object> maps1 = new HashMap<>();
            maps1.put("ticketNo", mTicketFeeRespBean.getTicketNo());
            maps1.put("refundFee", mTicketFeeRespBean.getRefundFee());
            maps1.put("ticketAmount", mTicketFeeRespBean.getTicketAmount());
            maps1.put("taxexAmount", mTicketFeeRespBean.getTaxexAmount());
            maps1.put("insuranceAmount", mTicketFeeRespBean.getInsuranceAmount());
            maps1.put("etcvAmount", mTicketFeeRespBean.getEtcvAmount());
            maps1.put("etcvRefundAmount", mTicketFeeRespBean.getEtcvRefundAmount());
            maps1.put("useMageAmount", mTicketFeeRespBean.getUseMageAmount());
            maps1.put("expireMageAmount", mTicketFeeRespBean.getExpireMageAmount());
            maps1.put("giveMageAmount", mTicketFeeRespBean.getGiveMageAmount());
            maps1.put("shouldMageAmount", mTicketFeeRespBean.getShouldMageAmount());
            maps1.put("insuranceFlag", mTicketFeeRespBean.getInsuranceFlag());
            maps1.put("identityNo", mTicketFeeRespBean.getIdentityNo());
            maps1.put("identityKind", mTicketFeeRespBean.getIdentityKind());
            ticketFeeResp.add(maps1);
        }
        maps.put("ticketFeeResp", ticketFeeResp);
        maps.put("useEtcvFlag", refundFeeInfo.getUseEtcvFlag());
        //打印机票标志
        maps.put("printTicketFlag", TextHelper.emptyIfBlank(refundFeeInfo.getPrintTicketFlag()));
        // refundEtcvFlag below is 1 only when SHOULD_ETCV_SUM is strictly positive; a zero or
        // negative sum sends 0.
        maps.put("ETCV_AMOUNT_SUM", refundFeeInfo.ETCV_AMOUNT_SUM);
        maps.put("SHOULD_ETCV_SUM", refundFeeInfo.SHOULD_ETCV_SUM);
        //退E币标志
        if (refundFeeInfo.SHOULD_ETCV_SUM > 0) {
            maps.put("refundEtcvFlag", "1");
        } else {
            maps.put("refundEtcvFlag", "0");
        }
        // Reason, remark and picture entries are added only for a full refund, so uploaded photo
        // lists never reach a partial request. With misoperation, the reason (blank becomes empty)
        // and the remark are sent. Otherwise the picture map's keys are copied to the top level
        // next to the remark and the illness ticket number.
        if (refundBean.isAllRefund()) {
            //误操作需要传 误操作原因/备注
            if (refundBean.isMisoperationFlag()) {
                maps.put("misoperationReason", TextHelper.emptyIfBlank(model.getReason()));
                maps.put("refundRemark", model.getRemark());
            } else {
                if (model.getPicture() != null) {
                    maps.putAll(model.getPicture());
                }
                maps.put("refundRemark", model.getRemark());
                // 病退方式
                maps.put("illPassengerTicketNo", TextHelper.emptyIfBlank(model.getTicket()));
            }
        }
        maps.put("refundReason", String.valueOf(model.getAllRefundType()));
        if (model.hasBankImage()) {
            maps.put("applyBankInfos", model.getBankMap());
        }
        // 上传关联票号
        List<Map<String, Object>> refundLinkTicketList = new ArrayList<>();
        // Each linked ticket becomes a ticketNo and personName pair, and the list is sent even
        // when it is empty.
        for (TicketRefundBean.LinkTicketModel ticketModel : refundBean.getRefundLinkTicket()) {
            Map<String, Object> ticketMap = new HashMap<>();
            ticketMap.put("ticketNo", ticketModel.getTicketNo());
            ticketMap.put("personName", ticketModel.getPersonName());
            refundLinkTicketList.add(ticketMap);
        }
        maps.put("refundLinkTicket", refundLinkTicketList);
        return maps;
    }
}
