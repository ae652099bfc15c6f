package app.api;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import androidx.annotation.NonNull;

import com.talrarix.base.model.network.ImageModel;
import com.talrarix.base.model.network.RequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderRefundDetailsModel;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotEditModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

import app.error.BusinessException;

import image.ImageFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ProgressListener;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import app.net.GatewayException;
import app.net.GatewayRequest;
import net.RequestCallback;
import app.net.ResponseMap;

import app.network.EmitterCallback;
import app.network.FailureCallback;

import org.json.JSONObject;

import progress.CompressProgress;

import top.zibin.luban.Luban;

import store.CouponSelectionStore;

import app.upload.NetworkRequester;

import app.user.UserSession;

public class ServiceApi {

    private final NetworkRequester client;

    private static volatile ServiceApi instance;

    private ServiceApi() {
        client = new NetworkRequester();
    }

    public static ServiceApi getInstance() {
        if (instance == null) {
            synchronized (ServiceApi.class) {
                if (instance == null) {
                    instance = new ServiceApi();
                }
            }
        }
        return instance;
    }

    private static void emitFirstTicketFeedback(ResponseMap params, FlowableEmitter emitter) throws Exception {
        GatewayRequest.create("ACSerOrder", "firstTicketFeedback")
                .addParams(params)
                .requestModel(new EmitterCallback<>(emitter));
    }

    private static Publisher createFirstTicketFeedback(ResponseMap params) throws Exception {
        return Flowable.create(emitter -> emitFirstTicketFeedback(params, emitter), BackpressureStrategy.BUFFER);
    }

    private static void emitMileUpgRefundApply(ArrayList images, ZaldaRixDetailsModel model, FlowableEmitter emitter) throws Exception {
        List<String> pictures = GatewayRequest.uploadPictures(images, "pz");
        GatewayRequest.create("ACNonVol", "mileUpgRefundApply")
                .addStringParam("registerNumber", model.getRegisterNumber())
                .addStringParam("txnId", model.getTxnId())
                .addStringParam("needCertificateFlag", model.getNeedCertificateFlag())
                .addParam("picture", pictures)
                .requestModel(new EmitterCallback<>(emitter));
    }

    /**
     * 图片上传进度只占总进度的98%，剩余部分在发帖完成前补齐
     */
    private static void reportUploadProgress(ProgressListener listener, CompressProgress progress) {
        listener.onProgress((int) (progress.getPercent() * 0.98));
    }

    /**
     * 上传尚无网络地址的图片，再发布或更新随手拍帖子
     */
    private void emitSnapshotPost(ProgressListener listener, SnapshotEditModel model, FlowableEmitter emitter) throws Exception {
        listener.onProgress(0);
        List<ResponseMap> topics = new ArrayList<>();
        if (ListUtils.isNotEmpty(model.getSelectedTopics())) {
            for (SnapshotTopicModel topic : model.getSelectedTopics()) {
                topics.add(ResponseMap.create()
                        .put("topicId", topic.getTopicId())
                        .put("topicName", topic.getTopicName()));
            }
        }
        List localPaths = new ArrayList<>();
        for (ImageModel image : model.getImages()) {
            if (StringUtils.isEmpty(image.getSourceUrl())) {
                localPaths.add(image.getAndroidFilePath());
            }
        }
        if (!localPaths.isEmpty()) {
            List<ImageModel> uploaded = NetworkRequester.uploadImages(localPaths, "community", true,
                    progress -> reportUploadProgress(listener, progress));
            HashMap uploadedByPath = new HashMap<>();
            for (ImageModel image : uploaded) {
                uploadedByPath.put(image.getAndroidFilePath(), image);
            }
            for (ImageModel image : model.getImages()) {
                if (StringUtils.isEmpty(image.getSourceUrl())) {
                    ImageModel uploadedImage = (ImageModel) uploadedByPath.get(image.getAndroidFilePath());
                    if (uploadedImage != null) {
                        image.set(uploadedImage);
                    }
                }
            }
        }
        listener.onProgress(98);
        ResponseMap params = ResponseMap.create()
                .put("postId", model.getPostId())
                .put("title", model.getTitle())
                .put("content", model.getContent())
                .putList("topicInfos", topics)
                .put("publishLocationCountry", model.getLocationModel().getCountry())
                .put("publishLocationCity", model.getLocationModel().getProvinceCity())
                .put("publishLocation", model.getLocationModel().getAddress())
                .putNumber("publishLocationLa", model.getLocationModel().getLatitude())
                .putNumber("publishLocationLo", model.getLocationModel().getLongitude())
                .put("officialPost", "0")
                .put("imageInfos", d1.b.s(model.getImages()));
        GatewayRequest.create("ACCommunity", StringUtils.isNotEmpty(model.getPostId()) ? "updateTag" : "postTag")
                .addParams(params)
                .requestModel(new FailureCallback<ResponseMap>() {
                    @Override
                    public void onCancel() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(ResponseMap body) throws Exception {
                        emitter.onNext(body);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        emitter.onError(t);
                        emitter.onComplete();
                    }
                });
    }

    private void emitLogin(ResponseMap params, FlowableEmitter emitter) throws Exception {
        GatewayRequest.create("ACLogin", "login")
                .addParams(params)
                .requestModel(new FailureCallback<ResponseMap>() {
                    @Override
                    public void onCancel() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(ResponseMap body) throws Exception {
                        String password = UserSession.getPassword();
                        if (!StringUtils2.isEmpty(password)) {
                            body.put("password", password);
                        }
                        UserSession.saveUserJson(JsonUtils.toJson(body));
                        emitter.onNext(body);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        emitter.onError(t);
                        emitter.onComplete();
                    }
                });
    }

    private void emitFeedback(List images, ResponseMap params, FlowableEmitter emitter) throws Exception {
        List imageUrls = new ArrayList<>();
        for (File file : (List<File>) images) {
            imageUrls.add(GatewayRequest.uploadFile(file, "wowoyou"));
        }
        GatewayRequest.create("ACActivity", "feedBack")
                .addParams(params)
                .addParam("images", imageUrls)
                .requestModel(new FailureCallback<ResponseMap>() {
                    @Override
                    public void onCancel() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(ResponseMap body) throws Exception {
                        emitter.onNext(body);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        emitter.onError(t);
                        emitter.onComplete();
                    }
                });
    }

    private void emitMemberHead(File file, FlowableEmitter emitter) throws Exception {
        String headUrl = GatewayRequest.uploadFile((File) Luban.with(MyApp.getAppContext()).ignoreBy(200)
                .setTargetDir(AppFileUtils.getImageCacheDir()).load(file).get().get(0), "head");
        String operType = StringUtils2.isEmpty(UserSession.getHeadUrl()) ? "ADDHEAD" : "UPD";
        if (!StringUtils.isEmpty(headUrl)) {
            GatewayRequest.create("ACMemberInfo", "setMemberHead")
                    .addStringParam("mId", UserSession.getUserCode())
                    .addStringParam("key", "HEADURL")
                    .addStringParam("value", headUrl)
                    .addStringParam("operType", operType)
                    .requestModel(new FailureCallback<ResponseMap>() {
                        @Override
                        public void onCancel() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess(ResponseMap body) throws Exception {
                            UserInfo info = UserSession.getUserInfo();
                            if (info != null) {
                                info.setHeadUrl(headUrl);
                                UserSession.saveUserInfo(info);
                            }
                            emitter.onNext(body);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(@NonNull Throwable t) {
                            emitter.onError(t);
                            emitter.onComplete();
                        }
                    });
        } else {
            emitter.onError(new GatewayException(ResourceUtils.getString(2131825724)));
            emitter.onComplete();
        }
    }

    private static void emitFileUpload(File file, String folder, FlowableEmitter emitter) throws Exception {
        FileUploader.upload(file, folder, emitter);
    }

    private void emitCredentialsVerify(String imagePath, String userName, String cardType, String cardNo, String phoneNo,
            String email, String countryCode, int type, String oldCardType, String oldCardNo, FlowableEmitter emitter) throws Exception {
        String imageUrl = GatewayRequest.uploadFile((File) Luban.with(MyApp.getAppContext()).ignoreBy(500)
                .setTargetDir(AppFileUtils.getImageCacheDir()).n(imagePath).get().get(0), "headIdentity");
        GatewayRequest request = GatewayRequest.create("ACReset", "doNewCredentialsVerify")
                .addStringParam("userName", userName)
                .addStringParam("cardType", cardType)
                .addStringParam("cardNo", cardNo)
                .addStringParam("phoneNo", phoneNo)
                .addStringParam("email", email)
                .addStringParam("countryCode", countryCode)
                .addStringParam("imgUrl", imageUrl)
                .addStringParam("vipCard", UserSession.getVipCard())
                .addStringParam("userId", UserSession.getUserCode());
        if (6 == type) {
            request.addStringParam("type", "6");
        } else if (2 == type) {
            request.addStringParam("type", "2");
        } else if (3 == type) {
            request.addStringParam("type", "3")
                    .addStringParam("oldCardType", oldCardType)
                    .addStringParam("oldCardNo", oldCardNo);
        }
        request.requestModel(new FailureCallback<ResponseMap>() {
            @Override
            public void onCancel() {
                emitter.onComplete();
            }

            @Override
            public void onSuccess(ResponseMap body) throws Exception {
                emitter.onNext(body);
                emitter.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                emitter.onError(t);
                emitter.onComplete();
            }
        });
    }

    private static void emitRefundMaterial(RefundReasonModel model, String registerNumber, String applyFlowNo, FlowableEmitter emitter) throws Exception {
        List<String> pictures;
        if (ListUtils.isNotEmpty(model.getSelectedImages())) {
            List<File> files = new ArrayList<>();
            for (String path : model.getSelectedImages()) {
                files.add(ImageFileHelper.toFile(path));
            }
            pictures = GatewayRequest.uploadFiles(files, "pz");
            if (pictures == null || pictures.size() != model.getSelectedImages().size()) {
                throw new BusinessException(ResourceUtils.getString(2131821471));
            }
        } else {
            pictures = null;
        }
        GatewayRequest.create("ACRefund", "uploadMaterial")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("applyFlowNo", applyFlowNo)
                .addParam("pictures", pictures)
                .addStringParam("remark", model.getRemark())
                .requestModel(new EmitterCallback<>(emitter));
    }

    public Disposable addNewAlieneeInfoList(Object tag, ResponseMap params, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACMileage", "addNewAlieneeInfoList")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable cancelKVProduct(Object tag, String registerNumber, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelKVProduct")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getConnectTravelUnloginTwo(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "neWgetConnectTravelUnloginTwo", map);
    }

    public Flowable<JSONObject> doConnectCheckIn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "doConnectCheckIn", map);
    }

    public Flowable<JSONObject> getAcEgapFlightSpace(Map<String, Object> map) {
        return callProcedure("ACFlight", "getACEGapFlightSpaceTwo", map);
    }

    public Flowable<JSONObject> getHomePageAirline(Map<String, Object> map) {
        return callProcedure("ACCommon", "getHomePageAirline", map);
    }

    public Flowable<JSONObject> getScanTicketInfo(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "getScanTicketInfo", map);
    }

    public Disposable isApplyStudentPlan(Object tag, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACActivity", "isApplyStudentPlan")
                .addStringParam("identity_no", UserSession.getIdentityNo())
                .addStringParam("vip_card", UserSession.getVipCard())
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryBankCards(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "qryBankCards", map);
    }

    public Flowable<JSONObject> qryRecommendInfos(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryRecommendInfos", map);
    }

    public Disposable qryPrepaidcardOrderDetail(Object tag, String registerNumber, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACPayWallet", "qryPrepaidcardOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Disposable queryBankPSRelation(Object tag, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "queryBankPSRelation")
                .addStringParam("crmMemberId", UserSession.getMemberId())
                .request(tag, callback);
    }

    public Disposable queryDoubleCityOrderInfo(Object tag, OrderExtraModel model, RequestCallback<TwinCityCardDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "queryDoubleCityOrderInfo")
                .addStringParam("register_number", model.getREGISTER_NUMBER())
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> search(Map<String, Object> map) {
        return sendRequest(new RequestModel.Builder().isEncrypted(false).url("https://m.carrier.example/lucene/d/c/search")
                .adapterName("ACCommon").procedureName("search").paramMap(map).build());
    }

    /**
     * 更新会员资料
     */
    public Disposable updateMemberInfos(Object tag, ToolkitMemberModel model, String areaCode, String phone, String identityCode,
            RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "updateMemberInfos")
                .addStringParam("memberNumber", model.getMemberNumber())
                .addStringParam("credcrmMemberId", model.getCredcrmMemberId())
                .addStringParam("credentialId", model.getCredentialId())
                .addStringParam("credentialNum", identityCode)//新
                .addStringParam("CountryCode", areaCode)//新
                .addStringParam("mobile", phone)//新
                .addStringParam("oldcredentialNum", model.getCredentialNum())//旧
                .addStringParam("oldCountryCode", model.getCountryCode())//旧
                .addStringParam("oldmobile", model.getMobile())//旧
                .addStringParam("userNumber", CouponSelectionStore.getUserNumber())
                .addStringParam("userName", CouponSelectionStore.getUserName())
                .addStringParam("userDept", CouponSelectionStore.getUserDept())
                .request(tag, callback);
    }

    public Flowable<JSONObject> addTravel(Map<String, Object> map) {
        return callProcedure("ACTrip", "addTravel", map);
    }

    public Disposable cancelEquityOrder(Object tag, String registerNumber, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACActivity", "cancelEquityOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Disposable checkinUnionPaySeatGetTravelLogin(Object tag, String certNo, String specialCouponNumber,
            RequestCallback<CheckInChoseSeatTravelListModel> callback) {
        return GatewayRequest.create("ACCheckIn", "checkinUnionPaySeatGetTravelLogin")
                .addStringParam("passengerName", "")
                .addStringParam("specialEntrance", "Y")
                .addStringParam("CertNO", certNo)
                .addStringParam("specialCouponNumber", specialCouponNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> doCreatePrepaidcardOrder(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doCreatePrepaidcardOrder", map);
    }

    public Flowable<JSONObject> getAcEgapInfomation(Map<String, Object> map) {
        return callProcedure("ACFlight", "getACEGapInfomationTwo", map);
    }

    public Disposable getHomePageBoardingPass(Object tag, Map<String, Object> map, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACCommon", "getHomePageBoardingPass")
                .addAllParams(map)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getSecondskillStart(Map<String, Object> map) {
        return callProcedure("ACFlight", "getSecondskillStart", map);
    }

    public Flowable<JSONObject> istudentToexamine(Map<String, Object> map) {
        return callProcedure("ACActivity", "istudentToexamine", map);
    }

    public Flowable<JSONObject> qryBill(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "qryBill", map);
    }

    public Flowable<JSONObject> readilyPhotographTopicPage(Map<String, Object> map) {
        return callProcedure("ACCommunity", "readilyPhotographTopicPage", map);
    }

    public Disposable qryOrderList(Object tag, String cardType, String queryStatus, String queryMonth, int page, int pageSize,
            RequestCallback<List<PrepaidOrderModel>> callback) {
        return GatewayRequest.create("ACPayWallet", "qryOrderList")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("cardType", cardType)
                .addStringParam("queryMonth", queryMonth)
                .addStringParam("queryStatus", queryStatus)
                .addIntParam("pageSize", pageSize)
                .addIntParam("pageNo", page - 1)
                .setDataField("orderList")
                .request(tag, callback);
    }

    public Disposable getMoreSeatOrderInfo(Object tag, String registerNumber, RequestCallback<MoreSeatOrderDetailsModel> callback) {
        return GatewayRequest.create("ACPaySelSeat", "getMoreSeatOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Disposable getCarServiceCity(Object tag, TravelModel model, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "getCarServiceCity")
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("passengerID", model.getCertid())
                .addStringParam("flightNo", model.getAirlinecode() + model.getFlightnumber())
                .addStringParam("deptAirport", model.getDepartureairportname())
                .addStringParam("arrivalAirport", model.getArrivalairportname())
                .request(tag, callback);
    }

    public Flowable<JSONObject> newsearchFlight(Map<String, Object> map) {
        return callProcedure("ACRewardTicket", "newsearchFlight", map);
    }

    public Disposable updateAndAddAlieneeInfos(Object tag, TransfereeModel model, RequestCallback<ResponseMap> callback) {
        List identities = new ArrayList<>();
        for (TransfereeModel.CredentialInfo info : model.getCredentialInfos()) {
            identities.add(ResponseMap.create()
                    .put("credentialOperation", info.isAdd() ? "ADD" : "UPD")
                    .put("certificateKind", info.getCredentialType())
                    .put("credentialId", info.getCredentialId())
                    .put("certificateNo", info.getCredentialNumber())
                    .put("identityValidDate", info.getIdentityValidDate())
                    .put("validityType", info.getValidityType())
                    .put("passportCountry", info.getPassportCountry()));
        }
        return GatewayRequest.create("ACMileage", "updateAndAddAlieneeInfos")
                .addStringParam("recordId", model.getRecordId())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mId", UserSession.getMemberId())
                .addStringParam("alieneeId", model.getAlieneeId())
                .addStringParam("lastName", model.getLastName())
                .addStringParam("firstName", model.getFirstName())
                .addStringParam("cnLastName", model.getCnLastName())
                .addStringParam("cnFirstName", model.getCnFirstName())
                .addStringParam("birthday", model.getBirthDay())
                .addStringParam("gender", model.getGender())
                .addStringParam("nationalityId", model.getNationality())
                .addStringParam("areaCode", model.getAreaCode())
                .addStringParam("areaCodeCountry", model.getAreaCodeCountry())
                .addStringParam("phone", model.getPhone())
                .addStringParam("ffcompanyCode", "")
                .addStringParam("ffcardNo", model.getMainCardNo())
                .addParam("identityList", identities)
                .request(tag, callback);
    }

    public Flowable<JSONObject> addUpgFltOrder(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "addUpgFltOrder", map);
    }

    public Flowable<JSONObject> cancelTemplateActivityOrder(Map<String, Object> map) {
        return callProcedure("ACTemeplateActivity", "cancelOrder", map);
    }

    public Flowable<JSONObject> toFollowUser(Map<String, Object> map) {
        return callProcedure("ACCommunity", "toFollowUser", map);
    }

    /**
     * 新证件信息变更
     *
     * @param map 参数map
     */
    public Flowable<JSONObject> doNewCredentialsVerify(Map<String, Object> map) {
        return callProcedure("ACReset", "doNewCredentialsVerify", map);
    }

    public Flowable<JSONObject> getAceInfomation(Map<String, Object> map) {
        return callProcedure("ACFlight", "getACEInfomationTwo", map);
    }

    public Disposable getOrderInfo(Object tag, String registerNumber, RequestCallback<HotelReservationDetailsModel> callback) {
        return GatewayRequest.create("ACActivity", "getOrderInfo")
                .addStringParam("register_number", registerNumber)
                .addStringParam("user_id", UserSession.getUserCode())
                .request(tag, callback);
    }

    public Disposable getNewOrderDetail(Object tag, String registerNumber, RequestCallback<ElvonixTransferDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "getNewOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    public Flowable<JSONObject> isSupportUm(Map<String, Object> map) {
        return callProcedure("ACOrder", "isSupportUm", map);
    }

    public Flowable<JSONObject> rePrintBoardPass(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "rePrintBoardPass", map);
    }

    public Flowable<JSONObject> qryTransRecordInfos(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryTransRecordInfos", map);
    }

    public Disposable qryRefundCardApplyDetail(Object tag, String registerNumber, RequestCallback<PrepaidOrderRefundDetailsModel> callback) {
        return GatewayRequest.create("ACPayWallet", "qryRefundCardApplyDetail")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", registerNumber)
                .setDataField("refundCardApplyInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryNewUnloginPassengers(Map<String, Object> map) {
        return callProcedure("ACPassenger", "queryNewUnloginPassengers", map);
    }

    public Disposable getCarserviceByOrderNo(Object tag, OrderExtraModel model, RequestCallback<TwoCabinCarDetailsModel> callback) {
        String certId = model.getTravelModel() != null ? model.getTravelModel().getCertid() : "";
        return GatewayRequest.create("ACSerOrder", "getCarserviceByOrderNo")
                .addStringParam("ticketNo", model.getTICKET_NO())
                .addStringParam("orderNo", model.getORDER_ID())
                .addStringParam("certid", certId)
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .request(tag, callback);
    }

    public Flowable<JSONObject> searchOWlowPriceList(Map<String, Object> map) {
        return callProcedure("ACRewardTicket", "searchOWlowPriceList", map);
    }

    public Disposable updateUpgUserSmsReceiveStatus(Object tag, String ifRefuse, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "updateUpgUesrSmsReceiveStatus")
                .addStringParam("areaCode", UserSession.getAreaCode())
                .addStringParam("mobile", UserSession.getMobile())
                .addStringParam("vericode", "")
                .addStringParam("ifRefuse", ifRefuse)
                .addStringParam("channel", "APP")
                .request(tag, callback);
    }

    public Flowable<JSONObject> airportFavorableInfos(Map<String, Object> map) {
        return callProcedure("ACElveLix", "airportFavorableInfos", map);
    }

    public Disposable cancelTravelCommissionOrder(Object tag, String registerNumber, RequestCallback<ResponseMap> callback) {
        return GatewayRequest.create("ACTravelCommision", "cancelOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> doLike(Map<String, Object> map) {
        return callProcedure("ACCommunity", "doLike", map);
    }

    public Flowable<JSONObject> doDelayPrepaidcard(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doDelayPrepaidcard", map);
    }
}
