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

import app.util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ProgressListener;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import app.net.GatewayException;
import app.net.GatewayRequest;
import app.net.ResponseMap;

import app.network.EmitterCallback;
import app.network.FailureCallback;

import org.json.JSONObject;

import progress.CompressProgress;

import top.zibin.luban.Luban;

import coupon.CouponSelectionStore;

import app.upload.NetworkRequester;

import app.user.UserSession;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.model.AirBusTransportExtraModel;
import com.zalnolia.talrarix.model.AirRailTransportExtraModel;
import com.zalnolia.talrarix.model.AirTransportExtraModel;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.HotelReservationEvaluationDetailsModel;
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.ElvonixTransferDriverModel;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceHistoryModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;
import app.net.BaseErrorObserver;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.common.utils.AppUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.ItineraryDetailModel;
import com.zalnolia.talrarix.model.ItineraryHistoryModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.MileageIncreaseUsableModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.DrateVelListModel;
import com.zalnolia.talrarix.model.ZhiYinCardModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.GoldExchangeRecordModel;
import com.zalnolia.talrarix.model.GoldWinningRecordModel;
import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.MealServiceResModel;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.model.MessageListModel;
import com.zalnolia.talrarix.model.MileageCalculatorModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.model.WrongTicketModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import androidx.annotation.Nullable;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.InvoiceQueryExternalPaidLoungeResModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.DradeRaModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotDetailsModel;
import coupon2.CouponUtils;
import app.network.RetrofitClient;
import com.zalnolia.talrarix.model.BaggageStatusModel;
import com.zalnolia.talrarix.model.LifeTimeCardModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MessageCountModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMealListDetailModel;
import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;
import com.zalnolia.talrarix.model.toolkit.TookitDoToolBoxResModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import okhttp3.OkHttpClient;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExchangeListModel;
import com.zalnolia.talrarix.model.GoldGetDetailsListModel;
import com.zalnolia.talrarix.model.GoldMedalListModel;
import com.zalnolia.talrarix.model.GoldPendantModel;
import com.zalnolia.talrarix.model.InvoiceQueryModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderStatisticsModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.SelfLoungeListModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;
import com.zalnolia.talrarix.model.common.SmsModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;
import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;
import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;
import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.CommonMailingListModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.CommonPassengerListModel;
import com.zalnolia.talrarix.model.CredentialListModel;
import com.zalnolia.talrarix.model.GoldExecuteTaskModel;
import com.zalnolia.talrarix.model.VelvoLinModel;
import com.zalnolia.talrarix.model.InvoiceDradeRaSelectDialogItemModel;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.PersonalWalletModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.GoldExchangeModel;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERReqModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERResModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.PersonalModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;
import com.zalnolia.talrarix.model.excess_baggage.PelraViaCalculatorResModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;
import app.text.OrderHelper;
import com.talrarix.base.model.common.CompanyModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModelWithTips;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.TransfereeListModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.CredentialUploadModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TravelServiceEnableModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsFeedBackDetailModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;
import com.zalnolia.talrarix.model.refund.RefundAddReasonModel;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;

public class ServiceApi {

    /**
     * A single requester per ServiceApi; every execute and callProcedure call goes through it.
     */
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
        List<String> pictures = GatewayRequest.uploadPaths(images, "pz");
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
                topics.add(ResponseMap.empty()
                        .putString("topicId", topic.getTopicId())
                        .putString("topicName", topic.getTopicName()));
            }
        }
        List localPaths = new ArrayList<>();
        for (ImageModel image : model.getImages()) {
            if (StringUtils.isEmpty(image.getSourceUrl())) {
                localPaths.add(image.getAndroidFilePath());
            }
        }
        if (!localPaths.isEmpty()) {
            List<ImageModel> uploaded = NetworkRequester.uploadPaths(localPaths, "community", true,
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
        ResponseMap params = ResponseMap.empty()
                .putString("postId", model.getPostId())
                .putString("title", model.getTitle())
                .putString("content", model.getContent())
                .putList("topicInfos", topics)
                .putString("publishLocationCountry", model.getLocationModel().getCountry())
                .putString("publishLocationCity", model.getLocationModel().getProvinceCity())
                .putString("publishLocation", model.getLocationModel().getAddress())
                .putDouble("publishLocationLa", model.getLocationModel().getLatitude())
                .putDouble("publishLocationLo", model.getLocationModel().getLongitude())
                .putString("officialPost", "0")
                .putString("imageInfos", JsonUtils.toJsonString(model.getImages()));
        GatewayRequest.create("ACCommunity", StringUtils.isNotEmpty(model.getPostId()) ? "updateTag" : "postTag")
                .addParams(params)
                .requestModel(new FailureCallback<ResponseMap>() {
                    @Override
                    public void onComplete() {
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
                    public void onComplete() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(ResponseMap body) throws Exception {
                        String password = UserSession.getPassword();
                        if (!StringUtils2.isEmpty(password)) {
                            body.put("password", password);
                        }
                        UserSession.saveUserFromJson(JsonUtils.toJsonString(body));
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
                    public void onComplete() {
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
                    .addStringParam("mId", UserSession.getUserId())
                    .addStringParam("key", "HEADURL")
                    .addStringParam("value", headUrl)
                    .addStringParam("operType", operType)
                    .requestModel(new FailureCallback<ResponseMap>() {
                        @Override
                        public void onComplete() {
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
            emitter.onError(new GatewayException(ResourceUtils.getString4(2131825724)));
            emitter.onComplete();
        }
    }

    private static void emitFileUpload(File file, String folder, FlowableEmitter emitter) throws Exception {
        FileUploader.uploadFile(file, folder, emitter);
    }

    private void emitCredentialsVerify(String imagePath, String userName, String cardType, String cardNo, String phoneNo,
            String email, String countryCode, int type, String oldCardType, String oldCardNo, FlowableEmitter emitter) throws Exception {
        String imageUrl = GatewayRequest.uploadFile((File) Luban.with(MyApp.getAppContext()).ignoreBy(500)
                .setTargetDir(AppFileUtils.getImageCacheDir()).load(imagePath).get().get(0), "headIdentity");
        GatewayRequest request = GatewayRequest.create("ACReset", "doNewCredentialsVerify")
                .addStringParam("userName", userName)
                .addStringParam("cardType", cardType)
                .addStringParam("cardNo", cardNo)
                .addStringParam("phoneNo", phoneNo)
                .addStringParam("email", email)
                .addStringParam("countryCode", countryCode)
                .addStringParam("imgUrl", imageUrl)
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("userId", UserSession.getUserId());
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
            public void onComplete() {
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
                files.add(FileManager.INSTANCE.toFile(path));
            }
            pictures = GatewayRequest.uploadFiles(files, "pz");
            if (pictures == null || pictures.size() != model.getSelectedImages().size()) {
                throw new BusinessException(ResourceUtils.getString4(2131821471));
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

    public Disposable addNewAlieneeInfoList(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACMileage", "addNewAlieneeInfoList")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable cancelKVProduct(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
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

    public Disposable isApplyStudentPlan(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACActivity", "isApplyStudentPlan")
                .addStringParam("identity_no", UserSession.getCredentialNum())
                .addStringParam("vip_card", UserSession.getZiYinNo())
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryBankCards(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "qryBankCards", map);
    }

    public Flowable<JSONObject> qryRecommendInfos(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryRecommendInfos", map);
    }

    public Disposable qryPrepaidcardOrderDetail(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACPayWallet", "qryPrepaidcardOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Disposable queryBankPSRelation(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "queryBankPSRelation")
                .addStringParam("crmMemberId", UserSession.getLocalizedName())
                .request(tag, callback);
    }

    public Disposable queryDoubleCityOrderInfo(Object tag, OrderExtraModel model, BaseErrorObserver<TwinCityCardDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "queryDoubleCityOrderInfo")
                .addStringParam("register_number", model.getREGISTER_NUMBER())
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> search(Map<String, Object> map) {
        return execute(new RequestModel.Builder().isEncrypted(false).url("https://m.carrier.example/lucene/d/c/search")
                .adapterName("ACCommon").procedureName("search").paramMap(map).build());
    }

    /**
     * 更新会员资料
     */
    public Disposable updateMemberInfos(Object tag, ToolkitMemberModel model, String areaCode, String phone, String identityCode,
            BaseErrorObserver<ResponseMap> callback) {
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

    public Disposable cancelEquityOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACActivity", "cancelEquityOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Disposable checkinUnionPaySeatGetTravelLogin(Object tag, String certNo, String specialCouponNumber,
            BaseErrorObserver<CheckInChoseSeatTravelListModel> callback) {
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

    public Disposable getHomePageBoardingPass(Object tag, Map<String, Object> map, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommon", "getHomePageBoardingPass")
                .addParamMap(map)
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
            BaseErrorObserver<List<PrepaidOrderModel>> callback) {
        return GatewayRequest.create("ACPayWallet", "qryOrderList")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("cardType", cardType)
                .addStringParam("queryMonth", queryMonth)
                .addStringParam("queryStatus", queryStatus)
                .addIntParam("pageSize", pageSize)
                .addIntParam("pageNo", page - 1)
                .setDataField("orderList")
                .request(tag, callback);
    }

    public Disposable getMoreSeatOrderInfo(Object tag, String registerNumber, BaseErrorObserver<MoreSeatOrderDetailsModel> callback) {
        return GatewayRequest.create("ACPaySelSeat", "getMoreSeatOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Disposable getCarServiceCity(Object tag, TravelModel model, BaseErrorObserver<ResponseMap> callback) {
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

    public Disposable updateAndAddAlieneeInfos(Object tag, TransfereeModel model, BaseErrorObserver<ResponseMap> callback) {
        List identities = new ArrayList<>();
        for (TransfereeModel.CredentialInfo info : model.getCredentialInfos()) {
            identities.add(ResponseMap.empty()
                    .putString("credentialOperation", info.isAdd() ? "ADD" : "UPD")
                    .putString("certificateKind", info.getCredentialType())
                    .putString("credentialId", info.getCredentialId())
                    .putString("certificateNo", info.getCredentialNumber())
                    .putString("identityValidDate", info.getIdentityValidDate())
                    .putString("validityType", info.getValidityType())
                    .putString("passportCountry", info.getPassportCountry()));
        }
        return GatewayRequest.create("ACMileage", "updateAndAddAlieneeInfos")
                .addStringParam("recordId", model.getRecordId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mId", UserSession.getLocalizedName())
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

    public Disposable getOrderInfo(Object tag, String registerNumber, BaseErrorObserver<HotelReservationDetailsModel> callback) {
        return GatewayRequest.create("ACActivity", "getOrderInfo")
                .addStringParam("register_number", registerNumber)
                .addStringParam("user_id", UserSession.getUserId())
                .request(tag, callback);
    }

    public Disposable getNewOrderDetail(Object tag, String registerNumber, BaseErrorObserver<ElvonixTransferDetailsModel> callback) {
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

    public Disposable qryRefundCardApplyDetail(Object tag, String registerNumber, BaseErrorObserver<PrepaidOrderRefundDetailsModel> callback) {
        return GatewayRequest.create("ACPayWallet", "qryRefundCardApplyDetail")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", registerNumber)
                .setDataField("refundCardApplyInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryNewUnloginPassengers(Map<String, Object> map) {
        return callProcedure("ACPassenger", "queryNewUnloginPassengers", map);
    }

    public Disposable getCarserviceByOrderNo(Object tag, OrderExtraModel model, BaseErrorObserver<TwoCabinCarDetailsModel> callback) {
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

    public Disposable updateUpgUserSmsReceiveStatus(Object tag, String ifRefuse, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "updateUpgUesrSmsReceiveStatus")
                .addStringParam("areaCode", UserSession.getAreaCode())
                .addStringParam("mobile", UserSession.getSmeNo())
                .addStringParam("vericode", "")
                .addStringParam("ifRefuse", ifRefuse)
                .addStringParam("channel", "APP")
                .request(tag, callback);
    }

    public Flowable<JSONObject> airportFavorableInfos(Map<String, Object> map) {
        return callProcedure("ACElveLix", "airportFavorableInfos", map);
    }

    public Disposable cancelTravelCommissionOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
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

    /**
     * 服务相关接口
     */
    /**
     * 获取列车大巴行程详情列表
     */
    public Disposable queryBusLineInfo(Object initiator, TravelModel travel, BaseErrorObserver<AirBusTransportExtraModel> crossObserver) {
        // The flight number is plain concatenation: "CA" and "1234" give "CA1234", and a null part
        // becomes the text "null". This call and queryTrainLineInfo both send serviceType 30. They
        // differ in transportType ("BUS" here) and in the ctuUrl flag, which only the train call
        // sends.
        return GatewayRequest.create("ACSerOrder", "findBusLineInfoList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 30)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("transportType", "BUS")
                .request(initiator, crossObserver);
    }

    /**
     * 点评 -- 评价详情
     */
    public Disposable getFeedbackContent(Object initiator, String registerNumber, BaseErrorObserver<HotelReservationEvaluationDetailsModel> crossObserver) {
        return GatewayRequest.create("ACActivity", "getFeedBackContent")
                .addStringParam("register_number", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 预估司机到达
     */
    public Disposable estimateDriverArrive(Object initiator, String registerNumber, String orderNo, String orderStatus, BaseErrorObserver<ElvonixTransferDriverModel> crossObserver) {
        // serviceType is fixed at 28 here, while the line lookups use 30 and 15.
        return GatewayRequest.create("ACSerOrder", "newEstimateDriverArrive")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("orderNo", orderNo)
                .addStringParam("orderStatus", orderStatus)
                .addIntParam("serviceType", 28)
                .setDataField("dataMap")
                .request(initiator, crossObserver);
    }

    /**
     * 查询卡交易记录
     */
    public Flowable<JSONObject> getCardHistory(Map<String, Object> params) {
        // Plain-map calls like this one hand params to callProcedure as they are and return its
        // Flowable result. They add no fixed fields of their own.
        return callProcedure("ACPayWallet", "qryCardHistoryInfos", params);
    }

    /**
     * 银联在线支付方式
     */
    public Flowable<JSONObject> getUnionPaymentModes(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryUnionPaymentModeInfos", params);
    }

    /**
     * 退款申请进度查询
     */
    public Disposable getRefundInfos(Object initiator, PrepaidDetailsRequestModel querRequest, BaseErrorObserver<List<PrepaidDetailsListModel>> crossObserver) {
        // userId comes from the session. Every other field is copied from querRequest as given.
        return GatewayRequest.create("ACPayWallet", "qryRefundInfos")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", querRequest.getRegisterNumber())
                .addStringParam("accountId", querRequest.getAccountId())
                .addStringParam("requestNo", querRequest.getRequestNo())
                .addStringParam("ifGift", querRequest.getIfGift())
                .addStringParam("cardType", querRequest.getCardType())
                .setDataField("applyInfosList")
                .request(initiator, crossObserver);
    }

    /**
     * 查询开屏广告
     */
    public Flowable<JSONObject> queryOpenScreenAd(Map<String, Object> params) {
        return callProcedure("ACCommon", "queryOpenScreenAd", params);
    }

    /**
     * 查询两舱餐食详情
     */
    public Disposable getNewMealByOrder(Object initiator, OrderExtraModel order, BaseErrorObserver<TwoCabinMealsDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getNewMealByOrderNO")
                .addStringParam("ticketNo", order.getTICKET_NO())
                .addStringParam("passengerID", order.getIDENTITY_NO())
                .addStringParam("orderNo", order.getORDER_ID())
                .addStringParam("registerNumber", order.getREGISTER_NUMBER())
                .request(initiator, crossObserver);
    }

    /**
     * 查询奖励机票低价列表
     */
    public Flowable<JSONObject> searchRewardLowPriceList(Map<String, Object> params) {
        return callProcedure("ACRewardTicket", "searchRTlowPriceList", params);
    }

    /**
     * 社区修改用户信息接口
     */
    public Flowable<JSONObject> updateCommunityUser(Map<String, Object> params) {
        return callProcedure("ACCommunity", "updateUser", params);
    }

    /**
     * 里程支付
     */
    public Disposable payMileage(Object initiator, ResponseMap mapParams, BaseErrorObserver<ResponseMap> crossObserver) {
        // The caller's map is the whole request body; nothing is added here, not even the session
        // user.
        return GatewayRequest.create("ACSerOrder", "payMileage")
                .addParams(mapParams)
                .request(initiator, crossObserver);
    }

    /**
     * 取消付费休息室订单
     */
    public Disposable cancelPaidLounge(Object initiator, String registerNumber, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "paidLoungeCancel")
                .addStringParam("registerNumber", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 非活动会员激活
     */
    public Disposable inactivateMember(Object initiator, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> crossObserver) {
        // The member id sent is whatever UserSession.getMId() returns. confirmMemberProcess
        // and transferPoints send the same value, so inactivate, confirm and transfer all refer to
        // one member. RelationNum comes from the model in all three.
        return GatewayRequest.create("ACReset", "inactiveProcess")
                .addStringParam("crmMemberId", UserSession.getMId())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(initiator, crossObserver);
    }

    /**
     * 行程页添加服务评价
     */
    public Flowable<JSONObject> doTripEvaluation(Map<String, Object> paramsMap) {
        return callProcedure("ACTrip", "doEvaluation", paramsMap);
    }

    /**
     * 获取机+车航段行程详情
     */
    public Disposable queryTrainLineInfo(Object initiator, TravelModel travel, BaseErrorObserver<AirRailTransportExtraModel> crossObserver) {
        // The same request as queryBusLineInfo, with transportType "BAT" and an added ctuUrl.
        // ctuUrl is "Y" when getCtutrain() is non-empty and "N" when it is null or empty.
        return GatewayRequest.create("ACSerOrder", "findTrainLineInfoList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 30)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("ctuUrl", StringUtils.isNotEmpty(travel.getCtutrain()) ? "Y" : "N")
                .addStringParam("transportType", "BAT")
                .request(initiator, crossObserver);
    }

    /**
     * 发票详情
     */
    public Disposable getInvoiceDetail(Object initiator, String tracknumber, BaseErrorObserver<ElvonixTransferInvoiceDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceDetail")
                .addStringParam("trackNum", tracknumber)
                .setDataField("invoiceDetail")
                .request(initiator, crossObserver);
    }

    /**
     * 变更可用性查询
     */
    public Flowable<JSONObject> queryChangeAvailability(Map<String, Object> paramsMap) {
        return callProcedure("ACAMR", "qryChangeAvailability", paramsMap);
    }

    /**
     * 用户企业信息修改记录查询
     */
    public Flowable<JSONObject> queryUpdateCompany(Map<String, Object> paramsMap) {
        return callProcedure("ACCommon", "qryUpdateCompany", paramsMap);
    }

    /**
     * 碳生态列表摘要
     */
    public Disposable getCarbonEcologyList(Object initiator, BaseErrorObserver<RalviRioModel> crossObserver) {
        // The carbon-ecology calls all send the session user under "userID" with a capital ID,
        // unlike the "userId" key most other calls use.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyList")
                .addStringParam("userID", UserSession.getUserId())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 查询订单详情
     */
    public Flowable<JSONObject> queryOrderDetailNew(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "queryOrderDetailNew", params);
    }

    /**
     * UM费用试算
     */
    public Disposable queryUmFee(Object initiator, ResponseMap requestMap, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "queryUMFee")
                .addParams(requestMap)
                .request(initiator, crossObserver);
    }

    /**
     * 重新发送邮箱
     */
    public Disposable resendEmail(Object initiator, String registerNumber, BaseErrorObserver<ResponseMap> crossObserver) {
        // Key spelling and case differ between procedures: REGISTER_NUMBER here, register_number
        // and registerNumber elsewhere. Each is sent exactly as written, so renaming one changes
        // what that procedure receives.
        return GatewayRequest.create("ACSerOrder", "sendEmailAgain")
                .addStringParam("REGISTER_NUMBER", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 升舱航班查询座位图
     */
    public Flowable<JSONObject> queryUpgSeatChart(Map<String, Object> paramsMap) {
        return callProcedure("ACUpgFlt", "upgFltQuerySeatChart", paramsMap);
    }

    /**
     * 申请替代里程
     */
    public Flowable<JSONObject> applyAlternateMileage(Map<String, Object> paramsMap) {
        return callProcedure("ACMileage", "alternateMileageApply", paramsMap);
    }

    /**
     * 取消行李额服务
     */
    public Flowable<JSONObject> cancelPayBaggageService(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "cancelPayBaggageService", params);
    }

    /**
     * 领取补偿
     */
    public Flowable<JSONObject> receiveCompensation(Map<String, Object> map) {
        return callProcedure("ACActivity", "compensReceive", map);
    }

    /**
     * 换卡
     */
    public Disposable exchangeCard(Object activity, ResponseMap signData, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "doExchangeCard")
                .addParams(signData)
                .request(activity, crossObserver);
    }

    /**
     * 获取机车联运信息
     */
    public Flowable<JSONObject> getVeldeLixPortInfo(Map<String, Object> params) {
        return callProcedure("ACCommon", "getVeldeLixPortInfo", params);
    }

    /**
     * 申请发票可申请列表
     */
    public Disposable queryRegisterList(Object initiator, String selectType, int selectDate, int pageNo, int pageSize, BaseErrorObserver<ArrayList<InvoiceListModel>> crossObserver) {
        // This sends the same parameters as queryInvoiceHistory; only the procedure differs. The
        // user id always comes from the session, not from the caller.
        return GatewayRequest.create("ACOrder", "queryRegisterList")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("selectType", selectType)
                .addIntParam("selectDate", selectDate)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 发票管理-查询专车开票记录
     */
    public Disposable getInvoiceList(Object initiator, int pageNo, int pageSize, BaseErrorObserver<List<ElvonixTransferInvoiceHistoryModel>> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceList")
                .addStringParam("userId", UserSession.getUserId())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("invoiceList")
                .request(initiator, crossObserver);
    }

    /**
     * 变更可用性查询
     */
    public Disposable queryMileageChangeAvailability(Object initiator, ResponseMap params, BaseErrorObserver<MileageChangeDateAvailabilityModel> crossObserver) {
        // This uses the same ACAMR procedure as queryChangeAvailability. Here the result goes to a
        // typed observer instead of being returned as Flowable<JSONObject>. Renaming the procedure
        // means changing both.
        return GatewayRequest.create("ACAMR", "qryChangeAvailability")
                .addParams(params)
                .request(initiator, crossObserver);
    }

    /**
     * 查询可用优惠券
     */
    public Flowable<JSONObject> queryUsableCoupons(Map<String, Object> params) {
        return callProcedure("ACCoupon", "qryUsableCoupons", params);
    }

    /**
     * 碳生态列表详情
     */
    public Disposable getCarbonEcologyDetail(Object initiator, String operType, int pageNo, int pageSize, String curMonth, String lastMonth, BaseErrorObserver<RalviRioAccountDetailsModel> crossObserver) {
        // OPER_TYPE stays upper case while the paging keys are camel case. curMonth and lastMonth
        // are passed through as given.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDetail")
                .addStringParam("OPER_TYPE", operType)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .addStringParam("curMonth", curMonth)
                .addStringParam("lastMonth", lastMonth)
                .addStringParam("userID", UserSession.getUserId())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 查询订单详情
     */
    public Disposable getNewOrderDetail(Object initiator, String register_number, String area_code, String phone_number, String vaildateCode, String qryType, BaseErrorObserver<ResponseMap> crossObserver) {
        // loginFlag, version and businessType are the same on every call. Only the order number,
        // phone, area code, code and query type vary. register_number is sent under the key
        // orderNumber.
        return GatewayRequest.create("ACOrder", "newOrderDetail")
                .addStringParam("orderNumber", register_number)
                .addIntParam("loginFlag", 0)
                .addStringParam("areaCode", area_code)
                .addStringParam("personPhone", phone_number)
                .addStringParam("vericode", vaildateCode)
                .addStringParam("version", "3")
                .addStringParam("qryTicketOrService", qryType)
                .addStringParam("businessType", "11")
                .request(initiator, crossObserver);
    }

    /**
     * 无人陪伴订单列表
     */
    public Disposable getNewOrderList(Object initiator, OrderExtraModel order, BaseErrorObserver<List<DravofenDetailsModel>> crossObserver) {
        // registerType goes as an int and the order number as a string, both read from the same
        // order.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("orderNumber", order.getREGISTER_NUMBER())
                .addIntParam("registerType", order.getREGISTER_TYPE())
                .setDataField("orderList")
                .request(initiator, crossObserver);
    }

    /**
     * 发送邀请短信
     */
    public Disposable sendInviteSms(Object initiator, ResponseMap inviteMap, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "sendInviteSms")
                .addParams(inviteMap)
                .request(initiator, crossObserver);
    }

    /**
     * 升舱里程转现金
     */
    public Flowable<JSONObject> upgradeMileageToCash(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "upgradMileageToCash", map);
    }

    /**
     * 新增被邀请人信息接口
     */
    public Flowable<JSONObject> addNewAlienee(Map<String, Object> map) {
        return callProcedure("ACMileage", "addNewAlieneeInfos", map);
    }

    /**
     * 取消选座订单
     */
    public Flowable<JSONObject> cancelSeatOrder(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "cancelSeatOrder", map);
    }

    /**
     * 提交退费申请
     */
    public Flowable<JSONObject> completeSeatRefundApp(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "completeSeatRefundApp", map);
    }

    /**
     * 点赞
     */
    public Disposable likePost(Object initiator, String postId, String publishUserId, String operType, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACCommunity", "doLike")
                .addStringParam("postId", postId)
                .addStringParam("publishUserId", publishUserId)
                .addStringParam("operType", operType)
                .request(initiator, crossObserver);
    }

    /**
     * 列车大巴行程详情
     */
    public Disposable queryLineList(Object initiator, TravelModel travel, BaseErrorObserver<AirTransportExtraModel> crossObserver) {
        // Unlike the bus and train lookups, this sends serviceType 15 and no transportType, and it
        // adds the session's userId and mId. ctuUrl follows the same "Y"/"N" rule.
        return GatewayRequest.create("ACSerOrder", "findLineList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 15)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("ctuUrl", StringUtils.isNotEmpty(travel.getCtutrain()) ? "Y" : "N")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mId", UserSession.getMId())
                .request(initiator, crossObserver);
    }

    /**
     * 开票历史查询
     */
    public Disposable queryInvoiceHistory(Object initiator, String selectType, int selectDate, int pageNo, int pageSize, BaseErrorObserver<ArrayList<InvoiceHisListModel>> crossObserver) {
        return GatewayRequest.create("ACOrder", "queryInvoiceHis")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("selectType", selectType)
                .addIntParam("selectDate", selectDate)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 获取可申请发票的行程列表
     */
    public Disposable getInvoiceTrip(Object initiator, int pageNo, int pageSize, BaseErrorObserver<List<ResponseMap>> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceTrip")
                .addStringParam("userId", UserSession.getUserId())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("transferList")
                .request(initiator, crossObserver);
    }

    /**
     * 校验码获取接口
     */
    public Disposable getCheckCode(Object initiator, ResponseMap params, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACNonVol", "getCheckCode")
                .addParams(params)
                .request(initiator, crossObserver);
    }

    /**
     * 查询可用优惠券接口
     */
    public Disposable queryUsableCouponsByMap(Object initiator, Map<String, Object> map, BaseErrorObserver<ResponseMap> crossObserver) {
        // This uses the same procedure as queryUsableCoupons. This form takes a plain Map through
        // addParamMap and delivers the result through the observer.
        return GatewayRequest.create("ACCoupon", "qryUsableCoupons")
                .addParamMap(map)
                .request(initiator, crossObserver);
    }

    /**
     * 碳生态列表捐助
     */
    public Disposable getCarbonEcologyDonationList(Object initiator, BaseErrorObserver<RalviRioCharityModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDonationList")
                .addStringParam("userID", UserSession.getUserId())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 根据订单号查询申请状态
     */
    public Flowable<JSONObject> queryOrderStatusByOrderNo(Map<String, Object> paramsMap) {
        return callProcedure("ACPayBaggage", "queryOrderStatusByOrderNo", paramsMap);
    }

    /**
     * 查询升舱短信接收状态
     */
    public Disposable queryUpgSmsReceiveStatus(Object clickTag, BaseErrorObserver<ResponseMap> crossObserver) {
        // Both values come from the session rather than from the caller, so the request takes no
        // arguments beyond the tag and observer.
        return GatewayRequest.create("ACUpgFlt", "queryUpgUesrSmsReceiveStatus")
                .addStringParam("areaCode", UserSession.getAreaCode())
                .addStringParam("mobile", UserSession.getPhone())
                .request(clickTag, crossObserver);
    }

    /**
     * 发送电子发票
     */
    public Disposable sendElectronicMsg(Object destroyTag, ApplyInvoiceModel mInvoiceObj, BaseErrorObserver<Result> crossObserver) {
        return GatewayRequest.create("ACOrder", "sendElecMsg")
                .addStringParam("FPQQLSH", mInvoiceObj.getFPQQLSH())
                .addStringParam("email", mInvoiceObj.getEMAIL())
                .addStringParam("phone", mInvoiceObj.getMOBILE_NO())
                .request(destroyTag, crossObserver);
    }


    /**
     * 升级券校验舱位
     */
    public Disposable checkUpgradeCouponCabin(Object checkTag, ChangeDateTravelModel item, TicketCouponListBean selSegment, BaseErrorObserver<ResponseMap> mCheckObserver) {
        // Every field except userId is read from the selected segment and ticket. The flight
        // number is built the same way as in the line lookups, carrier code followed by carrier
        // flight number.
        return GatewayRequest.create("ACNonVol", "upgradeCouponCheckCabin")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("ticketNumber", item.getTicketNumber())
                .addStringParam("isInter", item.getIsInter())
                .addStringParam("departureAirportCode", selSegment.getDepartureAirportName())
                .addStringParam("arrivalAirportCode", selSegment.getArrivalAirportName())
                .addStringParam("classOfService", selSegment.getClassOfService())
                .addStringParam("departureDate", selSegment.getDepartureDate())
                .addStringParam("flightNo", selSegment.getCarrierAirlineCode() + selSegment.getCarrierFlightNumber())
                .request(checkTag, mCheckObserver);
    }

    /**
     * 提交机票订单
     */
    public Disposable submitTicketOrder(Object activity, List<TravelModel> travelList, CommonContactsModel contacts, BaseErrorObserver<ResponseMap> crossObserver) {
        List<ResponseMap> flights = new ArrayList<>();
        List<ResponseMap> insurances = new ArrayList<>();
        List<ResponseMap> travelers = new ArrayList<>();
        List<ResponseMap> telephones = new ArrayList<>();
        List<ResponseMap> APISs = new ArrayList<>();
        // Only the first entry of travelList supplies the passenger. The traveler, phone and APIS
        // records are each built once and tagged "T1". If travelList is empty, get(0) throws, the
        // catch swallows it, and these three lists stay empty. The loop below then adds no flights
        // either, so the order goes out with all five lists empty. Any exception part way through
        // leaves the lists not yet filled empty: if the telephone step throws, the traveler is
        // already added but telephone and APIS are not.
        try {
            TravelModel model = travelList.get(0);
            // "T1" is the key the other records point back to. Telephone and APIS use it as
            // TravelerIDRef, and every insurance record uses it as PassengerIDRef, so changing it
            // here means changing all of them.
            ResponseMap traveler = ResponseMap.empty()
                    .putString("ticket_no", model.getTicketNumber())
                    .putString("input_mode", "0")
                    .putString("AssociationID", "T1")
                    .putString("Type", model.getTrvlType())
                    .putString("Surname", model.getSurname())
                    .putString("GivenName", model.getGivenname())
                    .putString("DateOfBirth", "")
                    .putString("vipCard", "")
                    .putString("vipCardGrade", "");
            travelers.add(traveler);

            // The phone and area code come from contacts, not from the traveler model. The same
            // values are sent again below as top-level contactPhone and areaCode.
            ResponseMap telephone = ResponseMap.empty()
                    .putString("areaCode", contacts.getAreaCode())
                    .putString("Type", "M")
                    .putString("TravelerIDRef", "T1")
                    .putString("TelephoneNumber", contacts.getContactPhone());
            telephones.add(telephone);

            // The APIS record reuses the first traveler's certificate type and number and the same
            // names. DateOfBirth is sent empty, as in the traveler record.
            ResponseMap apis = ResponseMap.empty()
                    .putString("TravelerIDRef", "T1")
                    .putString("DocType", model.getCerttype())
                    .putString("DocNumber", model.getCertid())
                    .putString("DateOfBirth", "")
                    .putString("Surname", model.getSurname())
                    .putString("GivenName", model.getGivenname());
            APISs.add(apis);
        } catch (Exception ignored) {
        }
        // International_Flag starts as "1" and becomes "2" as soon as any segment's getIsInter()
        // equals "2". It never goes back. Segments "1", "2", "1" give "2", and all "1" give "1".
        // Any other value, including null, leaves it unchanged.
        String is_inter = "1";
        for (int i = 0; i < travelList.size(); i++) {
            TravelModel item = travelList.get(i);
            if (StringUtils.isEqual(is_inter, "1")
                    && StringUtils.isEqual(item.getIsInter(), "2")) {
                is_inter = "2";
            }
            // This one AssociationID ties each flight to its insurance record. Coupon number 1
            // gives "F1", coupon number 2 gives "F2". Segments sharing a coupon number get the
            // same ID.
            String associationId = "F" + item.getCouponnumber();
            // flightModel and flightType both carry getPlaneStyle(). The stop count is always "0",
            // and the local-time and real-carrier fields are always sent empty.
            ResponseMap flight = ResponseMap.empty()
                    .putString("flightModel", item.getPlaneStyle())
                    .putString("flightType", item.getPlaneStyle())
                    .putString("foodType", item.getMealCodeName())
                    .putString("planeCompanyName", item.getPlaneCompanyName())
                    .putString("totalTime", item.getFormatTime())
                    .putString("flightModelType", item.getPlaneSizeName())
                    .putString("numberOfStops", "0")//经停次数
                    .putString("AssociationID", associationId)
                    .putString("Departure_AirportCode", item.getDepartureairportname())
                    .putString("Departure_Date", item.getDeparturedate())
                    .putString("Departure_Time", item.getDeparturetime())
                    .putString("Arrival_AirportCode", item.getArrivalairportname())
                    .putString("Arrival_Date", item.getArrivaldate())
                    .putString("Arrival_Time", item.getArrivaltime())
                    .putString("ClassOfService", item.getCabin())
                    .putString("Carrier_AirlineCode", item.getAirlinecode())
                    .putString("Carrier_FlightNumber", item.getFlightnumber())
                    .putString("Departure_Terminal", item.getDepartureterminal())
                    .putString("Arrival_Terminal", item.getArrivalterminal())
                    .putString("DEPARTURE_TIME_L", "")
                    .putString("ARRIVAL_TIME_L", "")
                    .putString("Real_AirlineCode", "")
                    .putString("Real_FlightNumer", "");
            flights.add(flight);

            // One insurance record is added per flight segment, all for passenger "T1". Their
            // amounts are fixed strings that do not depend on the segment.
            ResponseMap insurance = ResponseMap.empty()
                    .putString("AssociationID", associationId)
                    .putString("Type", "B")
                    .putString("VendorCode", "ACSS")
                    .putString("PassengerIDRef", "T1")
                    .putString("Coverage", "100000")
                    .putString("BeneficiaryType", "4")
                    .putString("Premium_Amount", "30")
                    .putString("Repay_Amount", "1200000");
            insurances.add(insurance);
        }
        // onlyPnr, ticketType and mobileType are the same for every order. The contact fields read
        // contacts outside the try block above.
        return GatewayRequest.create("ACBuyTicket", "subTicketOrder")
                .addStringParam("onlyPnr", "4")
                .addParam("flights", flights)
                .addParam("insurances", insurances)
                .addParam("travelers", travelers)
                .addParam("telephones", telephones)
                .addParam("APISs", APISs)
                .addStringParam("International_Flag", is_inter)
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mobileType", "Android")
                .addStringParam("mobileSysVer", DeviceUtils.getVersionName())
                .addStringParam("ticketType", "0")
                .addStringParam("contactUser", contacts.getContactName())
                .addStringParam("contactPhone", contacts.getContactPhone())
                .addStringParam("areaCode", contacts.getAreaCode())
                .addStringParam("userAreaCode", UserSession.getAreaCode())
                .request(activity, crossObserver);
    }

    /**
     * 取消选餐订单
     */
    public Disposable cancelSelectMealOrder(Object clickTag, OrderExtraModel order, BaseErrorObserver<Result> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "cancelSelectMealOrder")
                .addStringParam("register_number", order.getREGISTER_NUMBER())
                .request(clickTag, crossObserver);
    }

    /**
     * 非活动会员确认激活
     */
    public Disposable confirmMemberProcess(Object clickTag, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACReset", "confirmProcess")
                .addStringParam("crmMemberId", UserSession.getMId())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(clickTag, crossObserver);
    }

    /**
     * 积分转移
     */
    public Disposable transferPoints(Object clickTag, MileageIncreaseModel model, String password, String points, BaseErrorObserver<ResponseMap> crossObserver) {
        // The transfer-out member is the session member and the transfer-in member is
        // model.getMemberCrmId(). Password and points are passed through as the given strings.
        return GatewayRequest.create("ACReset", "pointsTransfer")
                .addStringParam("TranferOutMemID", UserSession.getMId())
                .addStringParam("TranferOutPwd", password)
                .addStringParam("RelationNum", model.getRelationNumber())
                .addStringParam("TranferInMemID", model.getMemberCrmId())
                .addStringParam("Points", points)
                .request(clickTag, crossObserver);
    }

    /**
     * 商户查询接口
     */
    public Disposable querySupplier(Object activity, String registernumber, BaseErrorObserver<AirportParkingDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "querySupplier")
                .addStringParam("registernumber", registernumber)
                .setDataField("result")
                .request(activity, crossObserver);
    }

    /**
     * 获取本地首页配置
     */
    public Flowable<JSONObject> getLocalHomePage(Map<String, Object> paramsMap) {
        return callProcedure("ACCommon", "getLocalHomePage", paramsMap);
    }

    /**
     * 查询关注的人发布的动态
     */
    public Disposable getFollowMessageList(Object activity, int page, BaseErrorObserver<List<SnapLikeFocusItemModel>> crossObserver) {
        return GatewayRequest.create("ACCommunity", "followMessageList")
                .addIntParam("page", page)
                .setDataField("data")
                .request(activity, crossObserver);
    }

    /**
     * 新增多人
     */
    public Disposable addMultipleEntrance(Object activity, ResponseMap queryRequest, BaseErrorObserver<ArrayList<ChangeDateTravelModel>> crossObserver) {
        return GatewayRequest.create("ACNonVol", "addMultipleEntrance")
                .addParams(queryRequest)
                .setDataField("passengerList")
                .request(activity, crossObserver);
    }

    /**
     * 用户名下卡信息查询
     */
    public Flowable<JSONObject> getUserCardList(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryUserCardList", map);
    }

    /**
     * 碳生态绿色足迹
     */
    public Disposable getCarbonEcologyGreenSteps(Object initiator, String operYear, BaseErrorObserver<RalviRioFootprintModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyGreenSteps")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("OPER_YEAR", operYear)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 凤凰行动活动类型查询
     */
    public Flowable<JSONObject> queryPhoenixActivityType(Map<String, Object> params) {
        return callProcedure("ACPhoenix", "queryPhoenixActivityType", params);
    }

    /**
     * 升级券支付订单详情
     */
    public Disposable queryUpgradeCouponOrderInfo(Object initiator, String registerNumber, BaseErrorObserver<DrateVelDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "queryUpgradeCouponOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(initiator, crossObserver);
    }

    /**
     * Client for gateway procedures. Methods that take an observer build a GatewayRequest, start it,
     * and return what request() gives back. Methods that take a map pass it unchanged to callProcedure
     * and leave sending to the caller. Module, procedure and parameter names are literal strings, so
     * changing the spelling of one, odd spellings included, changes the request that goes out.
     */
    public Disposable sendOrderEmail(Object source, String orderNumber, String connectPerson, String areaCode,
                                String connectPhone, String emailAddress, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACOrder", "sendOrderEmail").addStringParam("orderNumber", orderNumber)
                .addStringParam("connectPerson", connectPerson).addStringParam("areaCode", areaCode)
                .addStringParam("connectPhone", connectPhone).addStringParam("emailAddress", emailAddress)
                .request(source, observer);
    }

    public Flowable<JSONObject> upgradeCouponCreateOrder(Map<String, Object> map) {
        return callProcedure("ACNonVol", "upgradeCouponCreateOrder", map);
    }

    /**
     * Flight, ticket and passenger fields come from the model, contact fields from the chosen
     * contact, and price from the bid. user_id is always the session user. flightNo joins airline
     * code and number with no separator, e.g. "XX" + "1234" gives "XX1234". departTime and
     * arriveTime are date, a space, then the hour-minute time with ":00" appended, so "08:30"
     * becomes "08:30:00". A time that already carries seconds would end up with two second fields.
     * Java string concatenation turns a null part into "null", so a missing field produces text
     * like "nullnull" instead of an error. webLang, site and channel are constants, not taken from
     * the locale.
     */
    public Disposable createCotendOrder(Object source, TravelModel model, BidUpgradeModel bidUpgrade, CommonContactsModel contact,
                                   BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "createCotendOrder").addStringParam("user_id", UserSession.getPhone())
                .addStringParam("flightNo", model.getAirlinecode() + model.getFlightnumber())
                .addStringParam("departure", model.getDepartureairportname())
                .addStringParam("destination", model.getArrivalairportname())
                .addStringParam("departTime", model.getDeparturedate() + " " + model.getDeparturetime() + ":00")
                .addStringParam("arriveTime", model.getArrivaldate() + " " + model.getArrivaltime() + ":00")
                .addStringParam("ticketNo", model.getTicketNumber()).addStringParam("pnr", model.getPnr())
                .addStringParam("passenger_name", model.getPassengerName())
                .addStringParam("areaCode", contact.getAreaCode())
                .addStringParam("travelerPhoneNum", contact.getContactPhone())
                .addStringParam("travelerEmail", contact.getEmail())
                .addStringParam("applyName", contact.getContactName())
                .addStringParam("currCode", model.getCurrencyCode())
                .addStringParam("cabin", model.getCabin()).addStringParam("price", bidUpgrade.getBidUpgradePrice())
                .addStringParam("webLang", "cn").addStringParam("site", "AP")
                .addStringParam("channel", "APP").addStringParam("version", DeviceUtils.getVersionName())
                .addStringParam("certificateType", model.getCerttype()).addStringParam("certificateNo", model.getCertid())
                .addStringParam("planeStyle", model.getPlaneStyle()).addStringParam("mealCode", model.getMealCode())
                .addStringParam("planeSize", model.getPlaneSize()).addStringParam("planeCompany", model.getPlaneCompany())
                .addStringParam("formatTime", model.getFormatTime())
                .addStringParam("international_flag", model.getIsInter())
                .addStringParam("orgTerminal", model.getDepartureterminal())
                .addStringParam("dstTerminal", model.getArrivalterminal())
                .addStringParam("passengerType", model.getTrvlType()).addStringParam("cabinAfter", model.getCabinAfter())
                .addStringParam("iata_no", model.getIata_no()).addStringParam("office_no", model.getOffice_no())
                .request(source, observer);
    }

    public Disposable cancelOrderSq(Object source, String registerNumber, String reason, String commitBefore,
                               BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelOrderSQ").addStringParam("registerNumber", registerNumber)
                .addStringParam("reason", reason).addStringParam("commitBefore", commitBefore)
                .request(source, observer);
    }

    public Flowable<JSONObject> confirmReceipt(Map<String, Object> map) {
        return callProcedure("ACTemeplateActivity", "confirmReceipt", map);
    }

    /**
     * 修改资料短信邮件开关 【ACMemberInfo】【doModifyProSmsorEmail】
     */
    public Disposable modifyProfileSmsOrEmail(Object source, String noSms, String noEmail, String langDesc,
                                         BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACMemberInfo", "doModifyProSmsorEmail")
                .addStringParam("noSms", noSms)
                .addStringParam("noEmail", noEmail)
                .addStringParam("langDesc", langDesc)
                .request(source, observer);
    }

    public Disposable queryTrace(Object source, String supplierOrderNumber, String traceType,
                            BaseErrorObserver<ResponseMap> observer) {
        // Only traceType "1" is sent as "parking". Every other value goes out as "returning", so a
        // new trace type needs a branch here.
        return GatewayRequest.create("ACSerOrder", "queryTrace").addStringParam("supplierOrderNumber", supplierOrderNumber)
                .addStringParam("traceType", StringUtils.contentEquals2(traceType, "1") ? "parking" : "returning")
                .request(source, observer);
    }

    public Flowable<JSONObject> getLowPriceDetails(Map<String, Object> map) {
        return callProcedure("ACLowRemind", "getLowPriceDetails", map);
    }

    public Disposable getLikeMessageList(Object source, int page, BaseErrorObserver<List<SnapLikeFocusItemModel>> observer) {
        return GatewayRequest.create("ACCommunity", "likeMessageList").addIntParam("page", page).useDataField()
                .request(source, observer);
    }

    public Disposable getChangeDatePassengerList(Object source, ResponseMap params,
                                            BaseErrorObserver<ArrayList<ChangeDateTravelModel>> observer) {
        return GatewayRequest.create("ACNonVol", "getPassengerList").addParams(params).setDataField("passengerList")
                .request(source, observer);
    }

    public Flowable<JSONObject> queryUserCredit(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryUserCredit", map);
    }

    public Disposable getCarbonEcologyUserMedal(Object source, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyUserMedal").addStringParam("userID", UserSession.getPhone())
                .setDataField("content").request(source, observer);
    }

    /**
     * 【ACPhoenix】【queryPhoenixBanner】
     */
    public Flowable<JSONObject> queryPhoenixBanner(Map<String, Object> map) {
        return callProcedure("ACPhoenix", "queryPhoenixBanner", map);
    }

    public Disposable validUpgradeCoupon(Object source, BaseErrorObserver<DrateVelListModel> observer) {
        return GatewayRequest.create("ACSerOrder", "validUpgradecoupon").useDataField().request(source, observer);
    }

    /**
     * 发送业务验证码 【ACVeriCode】businessType为空时：【sendSMSVeriCode】，否则【sendNewSMSVeriCode】
     */
    public Flowable<JSONObject> sendBusinessVeriCode(Map<String, Object> map) {
        String type = ObjectUtils.toSafeString(map.get("businessType"));
        // A null or empty businessType selects sendSMSVeriCode, and anything else selects
        // sendNewSMSVeriCode. The map goes through unchanged, so businessType stays in it either
        // way.
        String pro = StringUtils.isEmptyOrNull(type) || StringUtils.contentEquals2(type, "") ? "sendSMSVeriCode" : "sendNewSMSVeriCode";
        return callProcedure("ACVeriCode", pro, map);
    }

    public Disposable upgradeEntranceForH5(Object source, Map<String, Object> map, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "upgradeEntranceForH5").addParamMap(map).request(source, observer);
    }

    public Disposable insertActivityByCitic(Object source, String province, String city, BaseErrorObserver<ResponseMap> observer) {
        // Card number, name and mobile come from the session, and only province and city come from
        // the caller. GENDER is a constant, not read from the profile.
        return GatewayRequest.create("ACActivity", "inserActivitieByCITIC").addStringParam("USER_ID", UserSession.getPhone())
                .addStringParam("VIP_CARD", UserSession.getZiYinNo())
                .addStringParam("NAME", UserSession.getPrimaryTierName()).addStringParam("GENDER", "2")
                .addStringParam("MOBILE_NO", UserSession.getSmeNo()).addStringParam("PROVINCE", province)
                .addStringParam("CITY", city)
                .request(source, observer);
    }

    public Disposable cipAuthenticate(Object source, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACTrip", "cipAuthenticate").addStringParam("qryType", "4").request(source, observer);
    }

    public Flowable<JSONObject> newConfirmTPrice(Map<String, Object> map) {
        return callProcedure("ACRewardTicket", "newconfirmTPrice", map);
    }

    public Flowable<JSONObject> doNewUnionpayVerify(Map<String, Object> map) {
        return callProcedure("ACReset", "doNewUnionpayVerify", map);
    }

    public Flowable<JSONObject> getAllSecondsKill(Map<String, Object> map) {
        return callProcedure("ACFlight", "getAllSecondskill", map);
    }

    public Flowable<JSONObject> getLowPriceReminder(Map<String, Object> map) {
        return callProcedure("ACLowRemind", "getLowPriceReminder", map);
    }

    public Disposable getAirTransUrl(Object source, AirTransportDetailsModel model, BaseErrorObserver<ResponseMap> observer) {
        // Despite its key, airlineCode carries origin and destination joined, e.g. "AAA" + "BBB"
        // gives "AAABBB". getFltInfo() and getOrderInfo() are dereferenced without checks, so both
        // must be non-null.
        return GatewayRequest.create("ACSerOrder", "getAirTransUrl").addStringParam("ticketNo", model.getFltInfo().getTicketNo())
                .addStringParam("airlineCode", model.getFltInfo().getOrg() + model.getFltInfo().getDst())
                .addStringParam("serviceDate", model.getOrderInfo().getTakeAirTransDate())
                .addStringParam("flightNo", model.getFltInfo().getFlightNo())
                .addStringParam("transportType", model.getOrderInfo().getTransportType()).request(source, observer);
    }

    /**
     * 【ACAMR】【qryChangePrice】
     */
    public Flowable<JSONObject> queryChangePrice(Map<String, Object> map) {
        return callProcedure("ACAMR", "qryChangePrice", map);
    }

    public Flowable<JSONObject> queryV60RepaymentDetail(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryV60RepaymentDetail", map);
    }

    public Disposable queryEquityBanner(Object source, BaseErrorObserver<List<BuyWelneDorBannerItemModel>> observer) {
        // Every identity field is read from the session at call time, so calling this before login
        // sends whatever the session then holds. entranceType is fixed at "1".
        return GatewayRequest.create("ACActivity", "queryEquityBanner").addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("userId", UserSession.getPhone())
                .addStringParam("mobileNo", UserSession.getSmeNo())
                .addStringParam("primaryTierName", UserSession.getPrimaryTierName())
                .addStringParam("entranceType", "1").addStringParam("mId", UserSession.getMId())
                .setDataField("messages").request(source, observer);
    }

    public Flowable<JSONObject> queryRefundBankInfoEntryType(Map<String, Object> map) {
        return callProcedure("ACRefund", "queryRefundBankInfoEntryType", map);
    }

    public Disposable getPoints(Object source, BaseErrorObserver<MileageIncreaseUsableModel> observer) {
        return GatewayRequest.create("ACReset", "getpoints").request(source, observer);
    }

    public Disposable sendSmsVeriCode(Object source, String phone, String areaCode, String businessType,
                                 BaseErrorObserver<Result> observer) {
        // Same selection rule as sendBusinessVeriCode: only a non-empty businessType picks
        // sendNewSMSVeriCode. addStringParam("businessType", ...) is called in both branches, so
        // the older procedure is handed the value as well. The card number comes from the session,
        // not from the caller.
        return (!StringUtils.isEmptyOrNull(businessType) && !StringUtils.contentEquals2(businessType, "")
                ? GatewayRequest.create("ACVeriCode", "sendNewSMSVeriCode")
                : GatewayRequest.create("ACVeriCode", "sendSMSVeriCode")).addStringParam("businessType", businessType)
                .addStringParam("phone", phone).addStringParam("areaCode", areaCode)
                .addStringParam("zhiyinNo", UserSession.getZiYinNo()).addStringParam("lang", LocaleUtils.getLanguage())
                .request(source, observer);
    }

    public Disposable refundUpgradeOrder(Object source, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "refundUpgOrder").addStringParam("registerNumber", registerNumber)
                .setDataField("refundInfo").request(source, observer);
    }

    public Disposable makeElecInvoice(Object source, ApplyInvoiceModel model, boolean invoiceTypeFlag,
                                 BaseErrorObserver<ResponseMap> observer) {
        // The session user id goes out twice, as user_id and as userID. KPLX is "2" when
        // invoiceTypeFlag is set and "0" otherwise. number1 carries the email address and number2
        // the mobile number. INVOICE_TYPE and sendMsgType are sent as ints, and type is always
        // "0".
        return GatewayRequest.create("ACOrder", "makeElecInvoice").addStringParam("user_id", UserSession.getPhone())
                .addStringParam("userID", UserSession.getPhone())
                .addStringParam("KPLX", invoiceTypeFlag ? "2" : "0")
                .addStringParam("REGISTER_TYPE", model.getREGISTER_TYPE())
                .addStringParam("SUB_CODE", model.getSUB_CODE()).addIntParam("INVOICE_TYPE", model.getINVOICE_TYPE())
                .addStringParam("GMF_MC", model.getGMF_MC()).addStringParam("JE", model.getJE())
                .addStringParam("YWBH", model.getYWBH())
                .addStringParam("YWLX", model.getYWLX()).addStringParam("SPMC", model.getSPMC())
                .addStringParam("isH", model.getIsHave())
                .addStringParam("YFP_DM", model.getYFP_DM()).addStringParam("YFP_HM", model.getYFP_HM())
                .addStringParam("GMF_ADD", model.getGMF_ADD())
                .addStringParam("GMF_TEL", model.getGMF_TEL()).addStringParam("GMF_NSRSBH", model.getGMF_NSRSBH())
                .addStringParam("GMF_YHZH", model.getGMF_YHZH()).addStringParam("GMF_BANK", model.getGMF_BANK())
                .addIntParam("sendMsgType", model.getSendMsgType()).addStringParam("number1", model.getEMAIL())
                .addStringParam("number2", model.getMOBILE_NO()).addStringParam("areaCode", model.getAreaCode())
                .addStringParam("internationFlag", model.getInternationFlag()).addStringParam("type", "0")
                .addStringParam("lang", LocaleUtils.getLanguage()).request(source, observer);
    }

    /**
     * Picks the module and procedure from the order type, adds moreServicePage when present, then
     * sends orderId. getOrderType() is unboxed to an int, so a null order type throws before any
     * request is built.
     */
    public Disposable cancelTicketOrder(Object source, TicketDetailsModel model, BaseErrorObserver<Result> observer) {
        // The order type decides which module and procedure cancel the order
        int orderType = model.getOrderType();
        String module = "ACBuyTicket";
        String procedure;
        // && binds tighter than ||, so this reads as (type 1 with print flag "3") or type 13. Type
        // 13 takes mileageCancel whatever its print flag is, and both cases keep the ACBuyTicket
        // default module.
        if (orderType == 1 && StringUtils.contentEquals2(model.getPrintTicketFlag(), "3") || model.getOrderType().intValue() == 13) {
            procedure = "mileageCancel";
        } else if (model.getOrderType().intValue() == 27) {
            // Types 27 and 2 switch the module as well as the procedure. Every other branch stays
            // on ACBuyTicket.
            module = "ACOrder";
            procedure = "groupBuyCancel";
        } else if (model.getOrderType().intValue() == 2) {
            // Under ACVoluntaryChg the procedure is spelled "cancleOrder", not the "cancelOrder"
            // used by the fallback branch. Each string goes out literally, so keep both as they
            // are.
            module = "ACVoluntaryChg";
            procedure = "cancleOrder";
        } else {
            // Every remaining type lands here, including type 1 whose print flag is not "3".
            procedure = "cancelOrder";
        }
        GatewayRequest request = GatewayRequest.create(module, procedure);
        // moreServicePage is added only when non-empty, so an empty value leaves the key out
        // instead of sending it blank.
        if (!TextHelper.isEmpty(model.getMoreServicePage())) {
            request.addStringParam("moreServicePage", model.getMoreServicePage());
        }
        return request.addStringParam("orderId", model.getOrderNumber()).request(source, observer);
    }

    public Disposable connectAddFellowTraveler(Object source, Map<String, Object> map, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "connectAddFellowTraveler").addParamMap(map).request(source, observer);
    }

    public Flowable<JSONObject> doPswdVerifyUrl(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doPswdVerifyUrl", map);
    }

    public Flowable<JSONObject> getAmericanStatesInfo(Map<String, Object> map) {
        return callProcedure("ACNorthAmerica", "getAmericanStatesInfo", map);
    }

    public Disposable getMailItineraryHisDetail(Object source, String id, BaseErrorObserver<ItineraryDetailModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryHisDetaile").addStringParam("userID", UserSession.getPhone())
                .addStringParam("ID", id).request(source, observer);
    }

    public Flowable<JSONObject> getSurveyH5UrlNew(Map<String, Object> map) {
        return callProcedure("ACActivity", "getSurveyH5UrlNew", map);
    }

    public Flowable<JSONObject> queryPaySelSeatClasses(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "qryClasses", map);
    }

    public Flowable<JSONObject> queryWalletAccountInfos(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryWalletAccountInfos", map);
    }

    public Disposable getWelneDorDetail(Object source, WelneDorModel model, BaseErrorObserver<?> observer) {
        // Shares the getWelneDorDetail procedure with getWelneDorTicketDetail, and qryType
        // "coupon" is what separates the two. REGISTER_NUMBER is sent twice, as registerNumber and
        // as cardRegisterNumber. userId is the session user, while cardOwnerId and authUserId come
        // from the card.
        return GatewayRequest.create("ACCoupon", "getWelneDorDetail").addIntParam("cardType", model.getCARD_TYPE())
                .addStringParam("coupon_no", model.getCOUPON_NO())
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .addStringParam("service_item", model.getSERVICE_ITEM()).addStringParam("qryType", "coupon")
                .addStringParam("userId", UserSession.getPhone())
                .addStringParam("cardOwnerId", model.getCARD_OWNER_ID())
                .addStringParam("authUserId", model.getAUTH_USER_ID())
                .addStringParam("cardRegisterNumber", model.getREGISTER_NUMBER()).setDataField("msg")
                .request(source, observer);
    }

    public Flowable<JSONObject> queryServiceRefundMiles(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryRefundMiles", map);
    }

    public Flowable<JSONObject> queryUsableSsCpnCards(Map<String, Object> map) {
        return callProcedure("ACCoupon", "queryUsableSsCpnCards", map);
    }

    public Disposable sendServiceSms(Object source, String userId, String speSvSeq, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "sendSms").addStringParam("userId", userId)
                .addStringParam("speSvSeq", speSvSeq).request(source, observer);
    }

    /**
     * Runs the chained request helper inside a buffered flowable and delivers its result to the observer.
     */
    public Disposable runChainedRequest(Object source, int numberValue, String first, String second, String third,
                                   String fourth, String fifth, String sixth, String seventh, String eighth,
                                   String ninth, BaseErrorObserver<ResponseMap> observer) {
        // The arguments are reordered on the way to emitCredentialsVerify: seventh goes first,
        // then first through sixth, then numberValue, eighth and ninth. Keep this order in step
        // with that method's parameter list. Nothing checks it, because all the values except
        // numberValue are Strings. BUFFER is the backpressure mode passed for the emitter.
        return GatewayRequest.subscribeWithLifecycle(source, Flowable.create(emitter -> emitCredentialsVerify(seventh, first, second, third,
                fourth, fifth, sixth, numberValue, eighth, ninth, emitter), BackpressureStrategy.BUFFER), observer);
    }

    public Flowable<JSONObject> applyOrCancelTransferred(Map<String, Object> map) {
        return callProcedure("ACActivity", "applyOrCancelTransferred", map);
    }

    public Disposable cancelChangeAppOrder(Object source, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "cancelChangeAppOrder").addStringParam("registerNumber", registerNumber)
                .request(source, observer);
    }

    public Disposable connectGetDefaultFellowTraveler(Object source, Map<String, Object> map,
                                                 BaseErrorObserver<ArrayList<ArrayList<CheckInPersonModel>>> observer) {
        return GatewayRequest.create("ACCheckIn", "connectGetDefaultFellowTraveler").addParamMap(map)
                .setDataField("passengerInfos").request(source, observer);
    }

    public Flowable<JSONObject> queryMileageNew(Map<String, Object> map) {
        return callProcedure("ACMileage", "doQueryNew", map);
    }

    public Flowable<JSONObject> getApiQueryInfoConn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "getApiQueryInfoConn", map);
    }

    /**
     * pageNo and pageSize are forwarded as given, with no range check here. The user id always
     * comes from the session.
     */
    public Disposable getMailItineraryHisList(Object source, String queryDate, int pageNo, int pageSize,
                                         BaseErrorObserver<ArrayList<ItineraryHistoryModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryHisList").addStringParam("userID", UserSession.getPhone())
                .addStringParam("queryDate", queryDate)
                .addIntParam("pageNo", pageNo).addIntParam("pageSize", pageSize).setDataField("orders")
                .request(source, observer);
    }

    public Flowable<JSONObject> getTeamCalendar(Map<String, Object> map) {
        return callProcedure("ACOrder", "getTeamCalendar", map);
    }

    public Flowable<JSONObject> queryCreditRepaymentBank(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryCreditRepaymentBank", map);
    }

    public Disposable queryWifiProductList(Object source, ResponseMap params,
                                      BaseErrorObserver<ArrayList<AirNetWorkVoucherProductModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "qryWifiProductList").addParams(params).setDataField("data")
                .request(source, observer);
    }

    public Disposable getWelneDorTicketDetail(Object source, OrderBundleModel model,
                                           BaseErrorObserver<ArrayList<OrderListModel>> observer) {
        // getWelneDorModel() is dereferenced for every field, so the bundle must carry a card
        // model.
        WelneDorModel welneDorModel = model.getWelneDorModel();
        // qryType "ticket" selects the order-list view of the same procedure. Unlike the coupon
        // variant, this one sends useType together with the order status and date range from the
        // bundle, and it sends no cardRegisterNumber.
        return GatewayRequest.create("ACCoupon", "getWelneDorDetail").addIntParam("cardType", welneDorModel.getCARD_TYPE())
                .addStringParam("useType", welneDorModel.getUSE_TYPE())
                .addStringParam("coupon_no", welneDorModel.getCOUPON_NO())
                .addStringParam("registerNumber", welneDorModel.getREGISTER_NUMBER())
                .addStringParam("service_item", welneDorModel.getSERVICE_ITEM())
                .addStringParam("cardOwnerId", welneDorModel.getCARD_OWNER_ID())
                .addStringParam("authUserId", welneDorModel.getAUTH_USER_ID())
                .addStringParam("qryType", "ticket").addStringParam("userId", UserSession.getPhone())
                .addStringParam("orderStatus", model.getOrderStatus())
                .addStringParam("beginDate", model.getBeginDate()).addStringParam("endDate", model.getEndDate())
                .setDataField("msg").request(source, observer);
    }

    public Flowable<JSONObject> querySelSeatRefundMiles(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "queryRefundMiles", map);
    }

    public Disposable getUserCarbonCertificate(Object source, BaseErrorObserver<ArrayList<CarbonOffsetCertificateModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "userCarbonCertificate").setDataField("certificate")
                .request(source, observer);
    }

    public Flowable<JSONObject> sendTripDetailEmail(Map<String, Object> map) {
        return callProcedure("ACTrip", "sendTripDetailEmail", map);
    }

    public Flowable<JSONObject> uploadItineraries(Map<String, Object> map) {
        return callProcedure("ACMileage", "uploadItineraries", map);
    }

    /**
     * 查询里程补登记录
     */
    public Flowable<JSONObject> queryAlternateMileage(Map<String, Object> map) {
        return callProcedure("ACMileage", "qryAlternateMileage", map);
    }

    public Disposable sendPremium(Object source, TicketDetailsModel model, TicketDetailsModel.PremiumModel premium,
                             BaseErrorObserver<ResponseMap> observer) {
        // Only the premium's register number and ticket number vary. sendType, the empty
        // sendOperator and superUser "0" are fixed. The key is spelled "tikcetNo" and goes out
        // exactly so.
        return GatewayRequest.create("ACCoupon", "sendPremium").addStringParam("sendType", "2")
                .addStringParam("sendOperator", "").addStringParam("superUser", "0")
                .addStringParam("registerNumber", premium.getREGISTER_NUMBER())
                .addStringParam("tikcetNo", premium.getTIKCET_NO()).request(source, observer);
    }

    public Disposable cancelServiceOrder(Object source, OrderExtraModel model, BaseErrorObserver<Result> observer) {
        // serviceType is taken from REGISTER_TYPE and sent as an int. guiceOrCarType is always
        // "PC".
        return GatewayRequest.create("ACSerOrder", "cancelOrder").addStringParam("ticketNo", model.getTICKET_NO())
                .addIntParam("serviceType", model.getREGISTER_TYPE()).addStringParam("orderNo", model.getORDER_ID())
                .addStringParam("transportType", model.getTransportType()).addStringParam("guiceOrCarType", "PC")
                .request(source, observer);
    }

    public Flowable<JSONObject> connectTravelDetailCheckIn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "connectTravelDetailCheckIn", map);
    }

    public Flowable<JSONObject> doRecharge(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doRecharge", map);
    }

    /**
     * 【ACCommon】【getAreaInfos】
     */
    public Flowable<JSONObject> getAreaInfos(Map<String, Object> map) {
        return callProcedure("ACCommon", "getAreaInfos", map);
    }

    public Disposable getMailItineraryList(Object source, int pageNo, int pageSize,
                                      BaseErrorObserver<ArrayList<ItineraryListModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryList").addStringParam("userID", UserSession.getPhone())
                .addIntParam("pageNo", pageNo).addIntParam("pageSize", pageSize)
                .setDataField("orders").request(source, observer);
    }

    public Flowable<JSONObject> getTeamProduct(Map<String, Object> map) {
        return callProcedure("ACOrder", "getTeamProduct", map);
    }

    public Flowable<JSONObject> queryDeductInfo(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryDeductInfo", map);
    }

    public Disposable queryZhiYinCard(Object source, String password, BaseErrorObserver<ZhiYinCardModel> observer) {
        // The card number comes from the session and only the password from the caller. loginType
        // is fixed at "NUMBER".
        return GatewayRequest.create("ACMemberInfo", "qryZiYinCard").addStringParam("ziYinCardNO", UserSession.getZiYinNo())
                .addStringParam("loginType", "NUMBER")
                .addStringParam("password", password).request(source, observer);
    }

    public Disposable queryEquityProductInventory(Object source, String productType, String productId, String whereFrom,
                                             BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "queryEquityProductInventory").addStringParam("product_type", productType)
                .addStringParam("product_id", productId)
                .addStringParam("wherefrom", whereFrom).request(source, observer);
    }

    public Flowable<JSONObject> queryReissuedCardStatus(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "queryReissuedCardStatus", map);
    }

    public Disposable queryWhiteList(Object source, String memberNumber, String type, BaseErrorObserver<ResponseMap> observer) {
        // deptNo is read from CouponSelectionStore, not passed by the caller.
        return GatewayRequest.create("ACReset", "queryWhiteList").addStringParam("memberNumber", memberNumber)
                .addStringParam("deptNo", CouponSelectionStore.getDeptNo()).addStringParam("type", type).request(source, observer);
    }

    /**
     * Two request styles share this class. Methods returning Disposable build the body here and bind it to
     * tag and observer. Methods returning Flowable<JSONObject> pass a caller-built map to callProcedure
     * unchanged, so the caller owns every key in it.
     */
    public Disposable sendRegisterCheckCode(Object tag, String phoneNumber, BaseErrorObserver<ResponseMap> observer) {
        // The lang value comes from LocaleUtils.getRegion() at call time. A locale change only
        // affects requests built after it.
        return GatewayRequest.create("ACSerOrder", "sendCheckCode")
                .addStringParam("registerNumber", phoneNumber)
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, observer);
    }

    public Disposable uploadRefundReason(Object tag, String orderNo, String ticketNo, RefundReasonModel model, BaseErrorObserver<ResponseMap> observer) {
        // uploadRefundMaterial takes the model first, then orderNo and ticketNo. That is not the
        // order of this method's own parameters, so keep the two orders straight when editing
        // either signature.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> emitRefundMaterial(model, orderNo, ticketNo, emitter), BackpressureStrategy.BUFFER), observer);
    }

    public Disposable postInvoiceTravel(Object tag, CommonInvoiceTitleModel invoiceTitleModel, String postAge, String orderID, String productName, String cellPhone, String remark, String email, BaseErrorObserver<ResponseMap> observer) {
        // invoiceTitleModel must be non-null. Seven of its getters are dereferenced directly, so a
        // null model throws NullPointerException before any request is built.
        return GatewayRequest.create("ACSerOrder", "postInvoiceTravel")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("invoiceTitle", invoiceTitleModel.getINVOICE_RISE())
                .addIntParam("invoiceTitleType", invoiceTitleModel.getINVOICE_TYPE())
                .addStringParam("invoiceContent", postAge)
                .addStringParam("orderNo", orderID)
                .addStringParam("invoiceEmail", email)
                .addStringParam("perAmount", productName)
                .addStringParam("taxIDNumber", invoiceTitleModel.getTAXPALAER_INVOICE())
                .addStringParam("registAddress", invoiceTitleModel.getADDRESS())
                .addStringParam("registPhone", invoiceTitleModel.getPHONE_NO())
                .addStringParam("openBank", invoiceTitleModel.getOPENING_BANK())
                .addStringParam("bankAccount", invoiceTitleModel.getBANK_CARD())
                .addStringParam("phone", cellPhone)
                .request(tag, observer);
    }

    public Disposable cancelDoubleCityOrder(Object tag, String orderNo, BaseErrorObserver<ResponseMap> observer) {
        // This procedure takes the order number under the snake_case key register_number. Other
        // calls in this class use registerNumber, so copy the key from the matching procedure, not
        // from a neighbour.
        return GatewayRequest.create("ACSerOrder", "cancelDoubleCityOrder")
                .addStringParam("register_number", orderNo)
                .request(tag, observer);
    }

    public Disposable connectTravelDetailCheckIn(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "connectTravelDetailCheckIn")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> refundCreateOrder(Map<String, Object> bodyParams) {
        // The procedure name carries a prefix that the Java method name drops. The gateway matches
        // the string as written.
        return callProcedure("ACMileage", "newdoRefundCreateOrder", bodyParams);
    }

    public Flowable<JSONObject> getAvailableServiceByQuery(Map<String, Object> bodyParams) {
        // Same procedure as getAvailableServiceByBody, reached through callProcedure with a plain
        // map instead of the builder. Both must send the keys the procedure expects.
        return callProcedure("ACPaySelSeat", "getAvailableService", bodyParams);
    }

    public Disposable queryNewMealInfo(Object tag, int logFlag, TravelModel travelModel, String mealTypeSn, MealServiceRequestModel serviceModel, BaseErrorObserver<MealServiceResModel> observer) {
        // serviceModel and travelModel must both be non-null, since getters on each are called
        // unconditionally.
        return GatewayRequest.create("ACSerOrder", "queryNewMealInfo")
                .addStringParam("flightTime", serviceModel.getFlightTime())
                .addIntParam("registerType", logFlag)
                .addStringParam("passengerType", serviceModel.getPassengerType())
                .addParam("avMealList", JsonUtils.parseMapList(serviceModel.getAvMealList()))
                .addStringParam("orgCity", travelModel.getDepartureairportname())
                .addStringParam("mealType", "A")
                .addStringParam("fltno", travelModel.getFlightNo())
                .addStringParam("depcode", travelModel.getArrivalairportname())
                .addStringParam("cabin", travelModel.getCabin())
                .addStringParam("mealTypeSn", mealTypeSn)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getTeamProductDetail(Map<String, Object> bodyParams) {
        return callProcedure("ACOrder", "getTeamProductDetail", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensation(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensation", bodyParams);
    }

    public Flowable<JSONObject> queryNewAccountDetail(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "queryNewAccountDetail", bodyParams);
    }

    public Disposable queryEquityProductOrderInfo(Object tag, String orderNo, BaseErrorObserver<WelneDorDetailsModel> observer) {
        return GatewayRequest.create("ACSerOrder", "queryEquityProductOrderInfo")
                .addStringParam("register_number", orderNo)
                .setDataField("orderInfo")
                .request(tag, observer);
    }

    public Flowable<JSONObject> querySeatImgByPnr(Map<String, Object> bodyParams) {
        return callProcedure("ACPaySelSeat", "querySeatImgByPnr", bodyParams);
    }

    public Disposable qryLuckyList(Object tag, BaseErrorObserver<List<GoldWinningRecordModel>> observer) {
        // The coin-related calls here both add the extra value "GoldCoin" and read a named field
        // from the response. Keep them paired if one of them changes.
        return GatewayRequest.create("ACSignV30", "qryLuckyList")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .setExtraValue("GoldCoin")
                .setDataField("prizeMapList")
                .request(tag, observer);
    }

    public Disposable postBufferedWithDefaults(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // The map starts empty and receives the login parameters once, here, when the method is
        // called. Login state that changes afterwards is not reflected in this request.
        ResponseMap params = ResponseMap.empty();
        params.putAll(app.common.UserSession.getLoginParams());
        // params is captured by the lambda. Anything added to it after this line but before
        // emitLogin runs would also be sent.
        Flowable<ResponseMap> flowable = Flowable.create(emitter -> emitLogin(params, emitter), BackpressureStrategy.BUFFER);
        return GatewayRequest.subscribeWithLifecycle(tag, flowable, observer);
    }

    public Flowable<JSONObject> userCancelCheck(Map<String, Object> bodyParams) {
        return callProcedure("ACAccount", "userCancelCheck", bodyParams);
    }

    public Disposable createUpgradeCouponOrder(Object tag, DrateVelModel model, CommonContactsModel contactsModel, BaseErrorObserver<ResponseMap> observer) {
        // The procedure string is spelled "createUpgradecouponOrder", with a lower-case c. It must
        // match the gateway exactly, so do not align it with the method name.
        return GatewayRequest.create("ACSerOrder", "createUpgradecouponOrder")
                .addStringParam("person_id", UserSession.getUserId())
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("vip_card", UserSession.getZiYinNo())
                .addStringParam("contact_person", contactsModel.getContactName())
                .addStringParam("contact_phone", contactsModel.getContactPhone())
                .addStringParam("area_code", contactsModel.getAreaCode())
                .addStringParam("product_code", model.getPRODUCT_CODE())
                .addStringParam("is_self", model.getIsSelf())
                .addStringParam("batch_code", model.getBATCH_CODE())
                .addStringParam("password", model.getPassword())
                .addStringParam("verificationCode", model.getVerificationCode())
                .addStringParam("businessType", "15")
                .addStringParam("userLoginPhone", model.getUserLoginPhone())
                .addStringParam("userLoginAreaCode", model.getUserLoginAreaCode())
                .addStringParam("couponCode", model.getCouponCode())
                .addStringParam("payFlag", model.getPayFlag())
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelUpgFltOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACUpgFlt", "cancelUpgFltOrder", bodyParams);
    }

    public Flowable<JSONObject> createKVProduct(Map<String, Object> bodyParams) {
        // The gateway name is "creatKVProduct", which differs from the method name. Keep the
        // string as written.
        return callProcedure("ACSerOrder", "creatKVProduct", bodyParams);
    }

    public Flowable<JSONObject> doRefundPrepaidCard(Map<String, Object> bodyParams) {
        // The gateway name ends in "Prepaidcard" with a lower-case c. Keep the string as written.
        return callProcedure("ACPayWallet", "doRefundPrepaidcard", bodyParams);
    }

    public Disposable getAvailableServiceByBody(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Builder counterpart of getAvailableServiceByQuery. It sends the caller's ResponseMap as
        // the body, with nothing added.
        return GatewayRequest.create("ACPaySelSeat", "getAvailableService")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable memberRightsQuery(Object tag, BaseErrorObserver<List<MemberEquityModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "memberRightsQuery").setDataField("infos").request(tag, observer);
    }

    public Flowable<JSONObject> getTeamTax(Map<String, Object> bodyParams) {
        return callProcedure("ACOrder", "getTeamTax", bodyParams);
    }

    public Flowable<JSONObject> login(Map<String, Object> bodyParams) {
        return callProcedure("ACLogin", "login", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensationAndBalancesInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensationAndBalancesInfo", bodyParams);
    }

    public Flowable<JSONObject> queryActivityList(Map<String, Object> bodyParams) {
        return callProcedure("ACPhoenix", "queryActivityList", bodyParams);
    }

    public Disposable queryOverWeightBagOrderDetail(Object tag, String registerNumber, BaseErrorObserver<PelraViaDetailsModel> observer) {
        return GatewayRequest.create("ACPayBaggage", "queryOverWeightBagOrderDetail").addStringParam("registerNumber", registerNumber).setDataField("result").request(tag, observer);
    }

    public Disposable getSurveyOldTkt(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // The procedure string ends in upper-case "TKT", unlike the method name.
        return GatewayRequest.create("ACActivity", "getSurveyOldTKT")
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, observer);
    }

    public Disposable getTicketDetailed(Object tag, ResponseMap params, BaseErrorObserver<WrongTicketModel> observer) {
        return GatewayRequest.create("ACFlight", "getTicketDetailed")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> querySpecialTicket(Map<String, Object> bodyParams) {
        return callProcedure("ACMCommon", "specialticket", bodyParams);
    }

    public Disposable userCancelCheckPassword(Object tag, String password, BaseErrorObserver<ResponseMap> observer) {
        // The gateway name has an upper-case W in "PassWord". Keep the string as written.
        return GatewayRequest.create("ACMemberInfo", "userCancelCheckPassWord")
                .addStringParam("password", password)
                .request(tag, observer);
    }

    public Disposable changeTicketName(Object tag, WrongTicketModel model, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACFlight", "changeTicketName")
                .addStringParam("surname", model.getSurname())
                .addStringParam("givenName", model.getGivenname())
                .addStringParam("surnameNew", model.getSurnameNew())
                .addStringParam("givenNameNew", model.getGivenNameNew())
                .addStringParam("ticketNo", model.getTicketNumbers())
                .addStringParam("pnr", model.getPnr())
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelUpgradeOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACUpgFlt", "cancelUpgradeOrder", bodyParams);
    }

    public Flowable<JSONObject> createBagToHomeOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACSerOrder", "createBagToHomeOrder", bodyParams);
    }

    public Flowable<JSONObject> doRegisterCredit(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "doRegisterCredit", bodyParams);
    }

    public Disposable getAvailableUnavailableMileage(Object tag, BaseErrorObserver<ZhiYinMileageModel> observer) {
        // rulename is always "1".
        return GatewayRequest.create("ACElectronicmonthly", "getAvailableUnavailableMileage")
                .addStringParam("rulename", "1")
                .addStringParam("memberNumber", UserSession.getZiYinNo())
                .request(tag, observer);
    }

    public Disposable queryMessageListByVarietyNew(Object tag, int index, int count, int variety, BaseErrorObserver<MessageListModel> observer) {
        // index and count are sent unchanged as pageno and pagesize. Paging is entirely up to the
        // caller, and no bounds are checked here.
        return GatewayRequest.create("ACMsgCenter", "queryMessageListByVarietyNew")
                .addStringParam("userId", UserSession.getUserId())
                .addIntParam("pageno", index)
                .addIntParam("pagesize", count)
                .addIntParam("msgVariety", variety)
                .addStringParam("type", "new")
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, observer);
    }

    public Flowable<JSONObject> getTicketImageOtherService(Map<String, Object> bodyParams) {
        // The gateway name has a "New" suffix that the method name drops.
        return callProcedure("ACTrip", "getTicketImageOtherServiceNew", bodyParams);
    }

    public Flowable<JSONObject> getConnectTravelTwo(Map<String, Object> bodyParams) {
        // The gateway name has the mixed-case prefix "neW". Keep the string as written.
        return callProcedure("ACCheckIn", "neWgetConnectTravelTwo", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensationDetailInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensationDetailInfo", bodyParams);
    }

    public Flowable<JSONObject> queryAddress(Map<String, Object> bodyParams) {
        return callProcedure("ACNorthAmerica", "queryAddress", bodyParams);
    }

    public Disposable qryExchangeInfos(Object tag, BaseErrorObserver<List<GoldExchangeRecordModel>> observer) {
        return GatewayRequest.create("ACSignV30", "qryExchangeInfos")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .setExtraValue("GoldCoin")
                .setDataField("exchangeInfos")
                .request(tag, observer);
    }

    public Disposable getSurveyH5UrlToAllSer(Object tag, String ticketNo, String segmentSeq, String flightNo, BaseErrorObserver<ResponseMap> observer) {
        // segmentSeq is sent under the key "oc", and the user code under "userID" with an
        // upper-case D. That differs from the "userId" key used elsewhere in this class.
        return GatewayRequest.create("ACActivity", "getSurveyH5UrlToAllSer")
                .addStringParam("ticketNo", ticketNo)
                .addStringParam("oc", segmentSeq)
                .addStringParam("flightNo", flightNo)
                .addStringParam("userID", UserSession.getUserId())
                .request(tag, observer);
    }

    public Disposable quickCheckZone(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "quickCheckZone")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryStarLeagueTransitByFlight(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "queryStarLeagueTransitByFlight", bodyParams);
    }

    public Flowable<JSONObject> userCancelSubmit(Map<String, Object> bodyParams) {
        return callProcedure("ACAccount", "userCancelSubmit", bodyParams);
    }

    public Disposable applyBusService(Object tag,
                             TravelModel model,
                             AirBusTransportModel airBusTransportModel,
                             CommonContactsModel contactsModel,
                             BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // Bus requests share the applyBusAndTrainService procedure with applyRailService. This
        // method marks them with transportType "BUS" and serviceType 30, where rail uses 31.
        // Changing either value changes how the request is classified.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainService")
                .addStringParam("pickType", airBusTransportModel.getPickType())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("passagerName", model.getPassengerName())
                .addStringParam("depTime", model.getDeparturetime())
                .addStringParam("airlineCode", model.getDepartureairportname() + model.getArrivalairportname())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("IdentifyNo", model.getCertid())
                .addStringParam("busOriCity", airBusTransportModel.getOriCity())
                .addStringParam("busDesCity", airBusTransportModel.getDesCity())
                .addStringParam("busNumber", airBusTransportModel.getSelectModel().getTransportNo())
                .addStringParam("takeBusDate", airBusTransportModel.getSelectModel().getSendDate())
                .addStringParam("busSendTime", airBusTransportModel.getSelectModel().getSendTime())
                .addStringParam("busArriveTime", airBusTransportModel.getSelectModel().getArrivedTime())
                .addStringParam("takeBusMinutes", airBusTransportModel.getSelectModel().getTakeMinutes())
                .addStringParam("busPrice", airBusTransportModel.getSelectModel().getPayPrice())
                .addStringParam("busProviderContact", airBusTransportModel.getProviderContact())
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getVersionName())
                .addStringParam("transportType", "BUS")
                .addIntParam("serviceType", 30)
                .addStringParam("depDate", model.getDeparturedate() + " " + model.getDeparturetime())
                .addStringParam("arriveDate", model.getArrivaldate() + " " + model.getArrivaltime())
                .addStringParam("accept_way", "1")
                .addStringParam("ffpType", "N")
                .addStringParam("clazz", model.getCabin())
                .addStringParam("oriCity", model.getDepartureairportname())
                .addStringParam("desCity", model.getArrivalairportname())
                .addStringParam("serviceDate", null)
                .addParams(model.toAirMap())
                .request(tag, observer);
    }

    public Disposable cancelUpgradeCouponOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        // Like cancelDoubleCityOrder, this call uses the snake_case key register_number.
        return GatewayRequest.create("ACSerOrder", "cancelUpgradeCouponOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    public Disposable createCarbonOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createCarbonOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> doRepayment(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "doRepayment", bodyParams);
    }

    public Disposable getBagToHomeArrDate(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "getBagToHomeArrDate")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable queryMessageSkipParam(Object tag, String msgId, int flag, String channelCode, BaseErrorObserver<?> observer) {
        return GatewayRequest.create("ACMsgCenter", "queryMessageSkipParam")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("msgId", msgId)
                .addIntParam("msgVariety", flag)
                .addStringParam("skipType", channelCode)
                .request(tag, observer);
    }

    public Disposable queryNewOrderDetail(Object tag, ResponseMap params, BaseErrorObserver<TicketDetailsModel> observer) {
        // The caller's params come first. loginFlag "1", version "3" and the resbean data field
        // are then always added by this method.
        return GatewayRequest.create("ACOrder", "newOrderDetail")
                .addParams(params)
                .addStringParam("loginFlag", "1")
                .addStringParam("version", "3")
                .setDataField("resbean")
                .request(tag, observer);
    }

    public Flowable<JSONObject> logout(Map<String, Object> bodyParams) {
        return callProcedure("ACLogin", "logout", bodyParams);
    }

    public Flowable<JSONObject> queryFavFlightListVer6(Map<String, Object> bodyParams) {
        return callProcedure("ACElveLix", "queryFavFlightListVer6", bodyParams);
    }

    public Disposable queryNewOrderList(Object tag, OrderExtraModel extraModel, BaseErrorObserver<List<AirBabyDetailsModel>> observer) {
        // REGISTER_TYPE is sent as an int and REGISTER_NUMBER as a string. extraModel must be
        // non-null.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("orderNumber", extraModel.getREGISTER_NUMBER())
                .addIntParam("registerType", extraModel.getREGISTER_TYPE())
                .setDataField("orderList")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryExtAddressInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACMemberInfo", "queryExtAddressInfo", bodyParams);
    }

    /**
     * Apart from the five arguments, every value is read from UserSession at build time. Session
     * fields that are not loaded go out as whatever their getters return.
     */
    public Disposable getEvReceiveActivateInfo(Object tag, String flightDate, String flightCode, String ticketNo, String segmentSeq, String activityType, BaseErrorObserver<CompensateInfoModel> observer) {
        return GatewayRequest.create("ACActivity", "getEvReceiveActivateInfo")
                .addStringParam("firstNameCN", UserSession.getCnFirstName())
                .addStringParam("lastNameCN", UserSession.getCnLastName())
                .addStringParam("firstName", UserSession.getFirstName())
                .addStringParam("lastName", UserSession.getLastName())
                .addStringParam("gerder", UserSession.getGender())
                .addStringParam("email", UserSession.getEmail())
                .addStringParam("areaCode", UserSession.getAreaCode())
                .addStringParam("phoneNumber", UserSession.getPhone())
                .addStringParam("memberNumber", UserSession.getZiYinNo())
                .addStringParam("flightDate", flightDate)
                .addStringParam("flightCode", flightCode)
                .addStringParam("ticketCode", ticketNo)
                .addStringParam("seatNumber", segmentSeq)
                .addStringParam("isTripRequest", activityType)
                .request(tag, observer);
    }

    public Flowable<JSONObject> quickCreateOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACNonVol", "quickCreateOrder", bodyParams);
    }

    public Flowable<JSONObject> queryStarLeagueTransit(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "queryStarLeagueTransit", bodyParams);
    }

    public Disposable validCardBagToHome(Object tag, String card, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "validCardBagToHome")
                .addStringParam("idCard", card)
                .request(tag, observer);
    }

    public Disposable applyRailService(Object tag,
                              TravelModel model,
                              AirRailTransportModel airRailTransportModel,
                              CommonContactsModel contactsModel,
                              BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // Rail requests use the same procedure as applyBusService, but with serviceType 31.
        // transportType comes from getSerType() rather than a fixed string.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainService")
                .addStringParam("pickType", airRailTransportModel.getSelectModel().getPickType())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("passagerName", model.getPassengerName())
                .addStringParam("depTime", model.getDeparturetime())
                .addStringParam("airlineCode", model.getDepartureairportname() + model.getArrivalairportname())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("IdentifyNo", model.getCertid())
                .addStringParam("busOriCity", airRailTransportModel.getSelectModel().getBusOriCityCode())
                .addStringParam("busDesCity", airRailTransportModel.getSelectModel().getBusDesCityCode())
                .addStringParam("busNumber", airRailTransportModel.getSelectModel().getBusBumber())
                .addStringParam("takeBusDate", airRailTransportModel.getSelectModel().getTakeBusDate())
                .addStringParam("busSendTime", airRailTransportModel.getSelectModel().getBusSendTime())
                .addStringParam("busArriveTime", airRailTransportModel.getSelectModel().getBusArriveTime())
                .addStringParam("takeBusMinutes", airRailTransportModel.getSelectModel().getTakeBusMinutes())
                .addStringParam("busPrice", airRailTransportModel.getSelectModel().getBusPrice())
                .addStringParam("busProviderContact", airRailTransportModel.getSelectModel().getBusProviderContact())
                .addStringParam("trainOriCity", airRailTransportModel.getSelectModel().getTrainOriCityCode())
                .addStringParam("trainDesCity", airRailTransportModel.getSelectModel().getTrainDesCityCode())
                .addStringParam("trainNumber", airRailTransportModel.getSelectModel().getTrainNo())
                .addStringParam("takeTrainDate", airRailTransportModel.getSelectModel().getTakeTrainDate())
                .addStringParam("trainSendTime", airRailTransportModel.getSelectModel().getTrainSendTime())
                .addStringParam("trainArriveTime", airRailTransportModel.getSelectModel().getTrainArriveTime())
                .addStringParam("takeTrainMinutes", airRailTransportModel.getSelectModel().getTakeTrainMinutes())
                .addStringParam("trainPrice", airRailTransportModel.getSelectModel().getTrainPrice())
                .addStringParam("trainProviderContact", airRailTransportModel.getSelectModel().getTrainProviderContact())
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getVersionName())
                .addStringParam("transportType", airRailTransportModel.getSerType())
                .addIntParam("serviceType", 31)
                .addStringParam("depDate", model.getDeparturedate() + " " + model.getDeparturetime())
                .addStringParam("arriveDate", model.getArrivaldate() + " " + model.getArrivaltime())
                .addStringParam("accept_way", "1")
                .addStringParam("ffpType", "N")
                .addStringParam("clazz", model.getCabin())
                .addStringParam("oriCity", model.getDepartureairportname())
                .addStringParam("desCity", model.getArrivalairportname())
                .addStringParam("serviceDate", null)
                .addStringParam("transportNo", airRailTransportModel.getSelectModel().getTrainNo())
                .addParams(model.toAirMap())
                .request(tag, observer);
    }

    public Disposable cancelVoucherOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelVoucherOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> createDoubleCityOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACSerOrder", "createDoubleCityOrder", bodyParams);
    }

    public Flowable<JSONObject> doReplyFeed(Map<String, Object> bodyParams) {
        return callProcedure("ACFeedback", "doReplyFeed", bodyParams);
    }

    public Disposable getBagToHomeDetail(Object tag, String orderNo, BaseErrorObserver<BaggageHomeOrderDetailModel> observer) {
        // The response body is read from the "data" field for BaggageHomeOrderDetailModel. Change
        // the field name and the observer type together.
        return GatewayRequest.create("ACSerOrder", "getBagToHomeDetail").addStringParam("registerNumber", orderNo).setDataField("data").request(tag, observer);
    }

    public Disposable appreciationCalculator(Object tag, BaseErrorObserver<List<MileageCalculatorModel>> observer) {
        // key is sent as a fixed string literal on every call.
        return GatewayRequest.create("ACActivity", "appreciationCalculator")
                .addStringParam("key", "YOUR_CALCULATOR_KEY")
                .setDataField("list")
                .request(tag, observer);
    }

    /**
     * Wraps the gateway actions used by the service and order screens. Methods that return
     * Flowable<JSONObject> pass the caller's map unchanged to callAction with a service and action name.
     * Methods that return Disposable build a GatewayRequest and hand it the tag and observer, so the
     * observer gets the parsed result.
     */
    /**
     * 查询客票改期时间
     */
    public Flowable<JSONObject> queryTicketRevalidationTime(Map<String, Object> map) {
        return callProcedure("ACNonVol", "getTicketRevalidationTime", map);
    }

    /**
     * 提交多张客票的发票申请
     */
    public Disposable makeMultiInvoice(
            Object tag, ApplyInvoiceModel invoiceModel, ApplyInvoiceModelsWithStatus applyInvoiceModels, BaseErrorObserver<List<ResponseMap>> observer
    ) {
        // Builds one TICKETS entry per selected ticket, holding only JE and TICKET. If the list is
        // empty, an empty TICKETS array is still sent.
        List<ResponseMap> list = new ArrayList<>();
        for (ApplyInvoiceModel item : applyInvoiceModels.getApplyInvoiceModels()) {
            ResponseMap map = ResponseMap.empty();
            map.putString("JE", item.getJE());
            map.putString("TICKET", item.getTICKET());
            list.add(map);
        }
        // userId and user_id both carry the same user code and are both sent.
        return GatewayRequest.create("ACOrder", "makeMultiInvoice")
                .addStringParam("userId", UserSession.getUserId())
                .addIntParam("sendMsgType", invoiceModel.getSendMsgType())
                .addStringParam("GMF_MC", invoiceModel.getGMF_MC())
                .addStringParam("YWBH", invoiceModel.getYWBH())
                .addStringParam("YFP_DM", invoiceModel.getYFP_DM())
                .addStringParam("YFP_HM", invoiceModel.getYFP_HM())
                .addStringParam("GMF_TEL", invoiceModel.getGMF_TEL())
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("GMF_NSRSBH", invoiceModel.getGMF_NSRSBH())
                .addStringParam("GMF_BANK", invoiceModel.getGMF_BANK())
                .addStringParam("SUB_CODE", invoiceModel.getSUB_CODE())
                .addIntParam("INVOICE_TYPE", invoiceModel.getINVOICE_TYPE())
                .addStringParam("GMF_YHZH", invoiceModel.getGMF_YHZH())
                .addStringParam("number1", invoiceModel.getEMAIL())
                .addStringParam("number2", invoiceModel.getMOBILE_NO())
                .addStringParam("KPLX", applyInvoiceModels.isModifyInvoice() ? "2" : "0")
                .addStringParam("GMF_ADD", invoiceModel.getGMF_ADD())
                .addStringParam("areaCode", invoiceModel.getAreaCode())
                .addStringParam("isH", invoiceModel.getIsHave())
                .addStringParam("internationFlag", invoiceModel.getInternationFlag())
                .addParam("TICKETS", list)
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * 查询回复列表
     */
    public Flowable<JSONObject> queryFeedReplyList(Map<String, Object> map) {
        return callProcedure("ACFeedback", "qryFeedReplyList", map);
    }

    /**
     * 查询保险订单详情
     */
    public Disposable getNewInsuranceOrderDetail(Object tag, OrderExtraModel model, BaseErrorObserver<AirInsuranceDetailsModel> observer) {
        // channel is "1" only for orders opened from a trip. Otherwise null is passed to
        // addStringParam.
        return GatewayRequest.create("ACOrder", "getNewInsuranceOrderDetail")
                .addStringParam("orderNumber", model.getREGISTER_NUMBER())
                .addStringParam("passengerInsuranceId", model.getInsuranceId())
                .addStringParam("channel", model.isSourceTravel() ? "1" : null)
                .setDataField("msg")
                .request(tag, observer);
    }

    /**
     * serialNo may be null. The caller builds the TICKETS entries, so their shape must match what
     * queryMultiRepertory expects.
     */
    public Disposable queryMultiRepertory(Object tag, String emdLx, List<ResponseMap> tickets, @Nullable String serialNo,String registerNo, BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel> observer) {
        return GatewayRequest.create("ACOrder", "queryMultiRepertory")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .addStringParam("SERIAL_NO", serialNo)
                .addStringParam("register_Number",registerNo)

                .request(tag, observer);
    }

    /**
     * 随手拍帖子详情
     */
    public Disposable getSnapshotDetails(Object tag, String postId, BaseErrorObserver<SnapshotDetailsModel> observer) {
        return GatewayRequest.create("ACCommunity", "readilyPhotographContentDetails")
                .addStringParam("postId", postId)
                .useDataField()
                .request(tag, observer);
    }

    /**
     * 快速查询舱位
     */
    public Flowable<JSONObject> quickQueryCabins(Map<String, Object> map) {
        return callProcedure("ACNonVol", "quickQueryCabins", map);
    }

    /**
     * 提交机票订单
     */
    public Flowable<JSONObject> subTicketOrder(Map<String, Object> map) {
        return callProcedure("ACBuyTicket", "subTicketOrder", map);
    }

    /**
     * 校验同行人信息
     */
    public Disposable validateAccompanierInfo(Object tag, TravelModel travelModel, String accompanierTicketNo, String accompanierCertificateNo,
                                         BaseErrorObserver<AccompanierModel> observer) {
        // The main ticket comes from the travel model. The accompanier is identified only by the
        // ticket and certificate numbers given here.
        return GatewayRequest.create("ACSerOrder", "validateAccompanierInfo")
                .addStringParam("masterTicketNo", travelModel.getTicketNumber())
                .addStringParam("accompanierTicketNo", accompanierTicketNo)
                .addStringParam("accompanierCertificateNo", accompanierCertificateNo)
                .addStringParam("takeOffDate", travelModel.getDeparturedate() + " " + travelModel.getDeparturetime() + ":00")
                .addStringParam("departAirport", travelModel.getDepartureairportname())
                .addStringParam("arriveAirport", travelModel.getArrivalairportname())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("segNo", travelModel.getCouponnumber())
                .request(tag, observer);
    }

    /**
     * 空铁联运接口
     */
    public Disposable applyBusAndTrainAndAirTrans(Object tag, TravelModel travelModel, AirTransportModel model, CommonContactsModel contactsModel, BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // toAirMap and getApplyParams are added first and the explicit fields after them. Keys
        // that appear in both end up with whatever the builder keeps for repeated keys.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainAndAirTrans")
                .addParams(travelModel.toAirMap())
                .addParams(model.getApplyParams())
                .addStringParam("pickType", model.getPickType())
                .addStringParam("oriCity", travelModel.getDepartureairportname())
                .addStringParam("desCity", travelModel.getArrivalairportname())
                .addStringParam("depTime", travelModel.getDeparturetime())
                .addStringParam("airlineCode", travelModel.getDepartureairportname() + travelModel.getArrivalairportname())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("areaCode",contactsModel.getAreaCode())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("accept_way", "1")
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("passagerName", travelModel.getPassengerName())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getVersionName())
                .addStringParam("ffpType","N")
                .addStringParam("terminal", model.getTerminal())

                .request(tag, observer);
    }

    /**
     * 取消wifi券订单
     */
    public Disposable cancelWifiCouponOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // The gateway action name is cancelWifiCouOrder, not the method name. The params map is
        // forwarded as is.
        return GatewayRequest.create("ACSerOrder", "cancelWifiCouOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 创建权益产品订单
     */
    public Disposable createEquityProductOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createEquityProductOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 保存意见反馈
     */
    public Flowable<JSONObject> doSaveNew(Map<String, Object> map) {
        return callProcedure("ACFeedback", "doSaveNew", map);
    }

    /**
     * 查询可用行李额
     */
    public Flowable<JSONObject> getBaggageAvailable(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "getBaggageAvailable", map);
    }

    /**
     * 获取追加选座价格信息
     */
    public Flowable<JSONObject> getMoreSeat(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "getMoreSeat", map);
    }

    /**
     * 查询客票改期时间
     */
    public Disposable getTicketRevalidationTime(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Calls the same service and action as queryTicketRevalidationTime, but delivers a typed
        // result through the observer instead of returning a Flowable.
        return GatewayRequest.create("ACNonVol", "getTicketRevalidationTime")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 提交发票申请
     */
    public Disposable makeSingleInvoice(
            Object tag, ApplyInvoiceModel invoiceModel, ApplyInvoiceModelsWithStatus applyInvoiceModels, BaseErrorObserver<List<ResponseMap>> observer
    ) {
        // Uses the same makeMultiInvoice action as the multi-ticket path, but each TICKETS entry
        // carries JE, YWBH, isH and internationFlag instead of JE and TICKET.
        List<ResponseMap> list = new ArrayList<>();
        for (ApplyInvoiceModel item : applyInvoiceModels.getApplyInvoiceModels()) {
            ResponseMap map = ResponseMap.empty();
            map.putString("JE", item.getJE());
            map.putString("YWBH", item.getYWBH());
            map.putString("isH", item.getIsHave());
            map.putString("internationFlag", item.getInternationFlag());
            list.add(map);
        }
        return GatewayRequest.create("ACOrder", "makeMultiInvoice")
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("KPLX", applyInvoiceModels.isModifyInvoice() ? "2" : "0")
                .addStringParam("REGISTER_TYPE", invoiceModel.getREGISTER_TYPE())
                .addStringParam("SUB_CODE", invoiceModel.getSUB_CODE())
                .addIntParam("INVOICE_TYPE", invoiceModel.getINVOICE_TYPE())
                .addStringParam("GMF_MC", invoiceModel.getGMF_MC())
                .addStringParam("YWLX", invoiceModel.getYWLX())
                .addStringParam("SPMC", invoiceModel.getSPMC())
                .addStringParam("YFP_DM", invoiceModel.getYFP_DM())
                .addStringParam("YFP_HM", invoiceModel.getYFP_HM())
                .addStringParam("GMF_ADD", invoiceModel.getGMF_ADD())
                .addStringParam("GMF_TEL", invoiceModel.getGMF_TEL())
                .addStringParam("GMF_NSRSBH", invoiceModel.getGMF_NSRSBH())
                .addStringParam("GMF_YHZH", invoiceModel.getGMF_YHZH())
                .addStringParam("GMF_BANK", invoiceModel.getGMF_BANK())
                .addIntParam("sendMsgType",invoiceModel.getSendMsgType())
                .addStringParam("number1", invoiceModel.getEMAIL())
                .addStringParam("number2", invoiceModel.getMOBILE_NO())
                .addStringParam("areaCode",invoiceModel.getAreaCode())
                .addParam("TICKETS", list)
                .addStringParam("type", "0")
                .addStringParam("lang", LocaleUtils.getRegion())
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * 查询意见反馈单列表
     */
    public Flowable<JSONObject> qryFeedReqList(Map<String, Object> map) {
        return callProcedure("ACFeedback", "qryFeedReqList", map);
    }

    /**
     * 查询空铁联运订单详情
     */
    public Disposable queryAirTransportOrderDetail(Object tag, OrderExtraModel model, BaseErrorObserver<AirTransportDetailsModel> observer) {
        // If no travel model is attached, an empty certid is sent, so the request never
        // dereferences a null travel model.
        String certid = model.getTravelModel() != null ? model.getTravelModel().getCertid() : "";
        return GatewayRequest.create("ACSerOrder", "queryOrderDetail")
                .addStringParam("transportType", model.getTransportType())
                .addStringParam("ticketNo", model.getTICKET_NO())
                .addIntParam("serviceType", model.getREGISTER_TYPE())
                .addStringParam("orderNo", model.getORDER_ID())
                .addStringParam("certid", certid)
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .request(tag, observer);
    }

    /**
     * 查询关注航班详情
     */
    public Flowable<JSONObject> queryFavFlightDetailVer6(Map<String, Object> map) {
        return callProcedure("ACElveLix", "queryFavFlightDetailVer6", map);
    }

    /**
     * 查询特殊餐食订单
     */
    public Disposable querySpecialMealOrder(Object tag, OrderExtraModel model, BaseErrorObserver<List<SpecialFoodDetailsModel>> observer) {
        // The list result is read from the "content" field, singular, unlike the invoice calls.
        return GatewayRequest.create("ACSerOrder", "qrySpMealOrder")
                .addStringParam("register_number", model.getREGISTER_NUMBER())
                .setDataField("content")
                .request(tag, observer);
    }

    /**
     * 快速查询个人航班信息
     */
    public Flowable<JSONObject> quickQueryFlights(Map<String, Object> map) {
        return callProcedure("ACNonVol", "quickQueryFlights", map);
    }

    public Disposable doCollectData(Object tag, String taskCode, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSignV30", "doCollectData")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("taskCode", taskCode)
                .request(tag, observer);
    }

    /**
     * 获取网银验证码
     */
    public Flowable<JSONObject> verifycodeget(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "verifycodeget", map);
    }

    /**
     * 预订特殊餐食
     */
    public Disposable makeSpecialMeal(Object tag, TravelModel travelModel, MealServiceModel mealModel, CommonContactsModel contactsModel,
                                 BaseErrorObserver<TravelServiceApplyingModel> observer) {
        return GatewayRequest.create("ACSerOrder", "makeSpMeal")
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("serverCode", mealModel.getMEAL_TYPE())
                .addStringParam("passenger_name", travelModel.getPassengerName())
                .addStringParam("fltno", travelModel.getFlightnumber())
                .addStringParam("classTypes", travelModel.getCabin())
                .addStringParam("carrier_code", travelModel.getAirlinecode())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("departure_date", travelModel.getDeparturedate())
                .addStringParam("org_terminal", travelModel.getDepartureterminal())
                .addStringParam("departure_time", travelModel.getDeparturetime())
                .addStringParam("arrival_date", travelModel.getArrivaldate())
                .addStringParam("dst_terminal", travelModel.getArrivalterminal())
                .addStringParam("international_flag", travelModel.getIsInter())
                .addStringParam("dst", travelModel.getArrivalairportname())
                .addStringParam("org", travelModel.getDepartureairportname())
                .addStringParam("arrival_time", travelModel.getArrivaltime())
                .addStringParam("connName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("connPhone", contactsModel.getContactPhone())
                .addStringParam("connEmail", contactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, observer);
    }

    /**
     * 取消休息室券订单
     */
    public Disposable cancelLoungeVoucherOrder(Object tag, OrderExtraModel model, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancellationLoungeVoucherOrder")
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .request(tag, observer);
    }

    /**
     * 创建首张客票权益订单
     */
    public Disposable createFirstTicketEquityOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createFirstTicketEquityOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 自动充值编辑提交
     */
    public Flowable<JSONObject> doSetAutoRepayment(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doSetAutoRepayment", map);
    }

    /**
     * 获取行李到家下单信息
     */
    public Disposable getCreateOrderInfo(Object tag, ResponseMap params, BaseErrorObserver<BaggageHomeMakeOrderModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getCreateOrderInfo")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 获取待支付追加选座的订单信息
     */
    public Flowable<JSONObject> getMoreSeatOrderInfo(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "getMoreSeatOrderInfo", map);
    }

    /**
     * 查询中转酒店列表
     */
    public Disposable findAllGradesHotelInfoList(Object tag, TravelModel travelModel, QuaviZoModel hotelModel,
                                            BaseErrorObserver<List<QuaviZoModel.HotelModel>> observer) {
        List<ResponseMap> accompaniers = new ArrayList<>();
        for (AccompanierModel accompanier : hotelModel.getAccompaniers()) {
            // Each accompanier becomes a map with ticketNo and certificateNo. With no
            // accompaniers, an empty list is sent.
            accompaniers.add(ResponseMap.empty().putString("ticketNo", accompanier.getAccompanierTicketNo())
                    .putString("certificateNo", accompanier.getAccompanierCertNo()));
        }
        return GatewayRequest.create("ACSerOrder", "findAllGradesHotelInfoList")
                .addStringParam("masterTicketNo", travelModel.getTicketNumber())
                .addStringParam("masterIdentifyNo", travelModel.getCertid())
                .addStringParam("departAirport", travelModel.getDepartureairportname())
                .addStringParam("arriveAirport", travelModel.getArrivalairportname())
                .addIntParam("serviceType", travelModel.getRegisterType())
                .addStringParam("ifFindHotel", hotelModel.getIfFindHotel())
                .addStringParam("segNo", travelModel.getCouponnumber())
                .addStringParam("takeOffDate", travelModel.getDeparturedate() + " " + travelModel.getDeparturetime() + ":00")
                .addParam("accompaniers", accompaniers)
                .setDataField("hotelList")
                .request(tag, observer);
    }

    /**
     * 里程升舱舱位查询
     */
    public Flowable<JSONObject> mileUpgCabins(Map<String, Object> map) {
        return callProcedure("ACNonVol", "mileUpgCabins", map);
    }

    /**
     * 查询航班动态
     */
    public Flowable<JSONObject> queryFlightFifoVer6(Map<String, Object> map) {
        return callProcedure("ACElveLix", "queryFlightFifoVer6", map);
    }

    /**
     * 查询机上wifi订单详情，未登录时需带上手机号
     */
    public Disposable queryAirplaneWifiOrderDetail(Object tag, String registerNumber, String personPhone,
                                              BaseErrorObserver<AirplaneWifiOrderDetailModel> observer) {
        // registerNumber is always sent.
        GatewayRequest request = GatewayRequest.create("ACSerOrder", "queryAirplaneWifiOrderDetail")
                .addStringParam("registerNumber", registerNumber);
        // personPhone is added only for a user who is not logged in. A logged-in user is
        // identified by the session instead.
        if (!UserSession.isLogin()) {
            request.addStringParam("personPhone", personPhone);
        }
        return request.request(tag, observer);
    }

    /**
     * 查询意见反馈类型
     */
    public Flowable<JSONObject> queryFeedTypeList(Map<String, Object> map) {
        return callProcedure("ACFeedback", "queryFeedTypeList", map);
    }

    /**
     * action=querybookedsvBySpeSvSeq
     * flag 来源标志，为空时传"1"
     * speSvSeq  请求流水号
     * registerNumber 专项服务订单号
     * simplify 为true时附带证件号
     */
    public Disposable querybookedsvBySpeSvSeq(Object tag, OrderExtraModel model,
                                          BaseErrorObserver<SpecialServiceDetailsModel> observer) {
        // An empty or null SOURCE_FLAG is replaced with "1", so flag is never sent empty.
        String flag = model.getSOURCE_FLAG();
        if (StringUtils.isEmptyOrNull(flag)) {
            flag = "1";
        }

        GatewayRequest gatewayRequest = GatewayRequest.create("ACSerOrder", "querybookedsvBySpeSvSeq")
                .addStringParam("speSvSeq", model.getORDER_ID())
                .addIntParam("serviceType", model.getREGISTER_TYPE())
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("flag", flag);

        // certid is sent only for SIMPLIFY orders. In that case getTravelModel() must be non-null,
        // because it is dereferenced here without a check.
        if (model.isSIMPLIFY()) {
            gatewayRequest.addStringParam("certid", model.getTravelModel().getCertid());
        }

        return gatewayRequest.request(tag, observer);
    }

    /**
     * 查询背景图
     */
    public Flowable<JSONObject> qureryBackgroundimage(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qureryBackgroundimage", map);
    }

    /**
     * 上传附件
     */
    public Disposable uploadFiles(Object tag, ResponseMap params, List<File> files, BaseErrorObserver<ResponseMap> observerNew) {
        // The upload runs inside the emitter: submitFeedback gets the files first and then the
        // params. subscribeWithLifecycle ties the subscription to tag and delivers the result to
        // observerNew.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> emitFeedback(files, params, emitter), BackpressureStrategy.BUFFER), observerNew);
    }

    /**
     * 网银验证码支付
     */
    public Flowable<JSONObject> verifycodesale(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "verifycodesale", map);
    }

    /**
     * 申请中转酒店（含同行人）
     */
    public Disposable applyHotelWithAccompanier(Object tag, TravelModel travelModel, QuaviZoModel hotelModel, CommonContactsModel contactsModel,
                                           BaseErrorObserver<TravelServiceApplyingModel> observer) {
        List<ResponseMap> accompaniers = new ArrayList<>();
        // Builds the accompanier list the same way as findAllGradesHotelInfoList, so both requests
        // describe accompaniers with identical keys.
        for (AccompanierModel accompanier : hotelModel.getAccompaniers()) {
            accompaniers.add(ResponseMap.empty().putString("ticketNo", accompanier.getAccompanierTicketNo())
                    .putString("certificateNo", accompanier.getAccompanierCertNo()));
        }
        return GatewayRequest.create("ACSerOrder", "applyHotelWithAccompanier")
                .addIntParam("serviceType", 7)
                .addStringParam("serviceDate", hotelModel.getServiceDate())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("passagerName", travelModel.getPassengerName())
                .addStringParam("pnrCode", travelModel.getPnr())
                .addStringParam("airlineCode", travelModel.getDepartureairportname() + travelModel.getArrivalairportname())
                .addStringParam("accept_way", "1")
                .addStringParam("roomType",
                        hotelModel.getSelectHotel() == null ? "" : hotelModel.getSelectHotel().getSelectRoom().getRoomType())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("email", contactsModel.getEmail())
                .addStringParam("hotelCode", hotelModel.getSelectHotel() != null ? hotelModel.getSelectHotel().getHotelCode() : "")
                .addParam("accompaniers", accompaniers)
                .addStringParam("productId", hotelModel.getProductId())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getVersionName())
                .addParams(travelModel.toAirMap())
                .request(tag, observer);
    }

    /**
     * 取消支付EMD订单
     */
    public Disposable cancelpayUMEMD(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelpayUMEMD")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    /**
     * 创建付费休息室订单，使用优惠券时按券后价格支付
     */
    public Disposable createLoungeOrder(Object tag, TravelModel travelModel, DradeRaServiceModel loungeServiceModel,
                                   CommonContactsModel contactsModel, CouponServiceUseableModel coupon,
                                   BaseErrorObserver<ResponseMap> observer) {
        GatewayRequest request = GatewayRequest.create("ACSerOrder", "createLoungeOrder");
        // certid prefers the travel model's value and falls back to the lounge model's passenger
        // ID. If both are empty, certid is not sent at all.
        if (!TextHelper.isEmpty(travelModel.getCertid())) {
            request.addStringParam("certid", travelModel.getCertid());
        } else if (!TextHelper.isEmpty(loungeServiceModel.getPassengerIdNumber())) {
            request.addStringParam("certid", loungeServiceModel.getPassengerIdNumber());
        }
        // passengerName follows the same rule: travel model first, then lounge model, and omitted
        // when both are empty.
        if (!TextHelper.isEmpty(travelModel.getPassengerName())) {
            request.addStringParam("passengerName", travelModel.getPassengerName());
        } else if (!TextHelper.isEmpty(loungeServiceModel.getPassengerName())) {
            request.addStringParam("passengerName", loungeServiceModel.getPassengerName());
        }
        // A lounge must already be selected; selectedDradeRa is dereferenced without a null
        // check.
        DradeRaModel selectedDradeRa = loungeServiceModel.getSelectedDradeRa();
        // Without a coupon, the full actualPayPrice is paid and payFlag is "0".
        if (coupon == null) {
            request.addStringParam("payPrice", selectedDradeRa.actualPayPrice);
            request.addStringParam("payFlag", "0");
        } else {
            // With a coupon, payPrice is the price after the coupon, computed by CouponUtils from
            // actualPayPrice. payFlag becomes "2" and the coupon code is sent.
            request.addStringParam("payPrice", CouponUtils.getRemainingServiceAmount(coupon, selectedDradeRa.actualPayPrice));
            request.addStringParam("payFlag", "2");
            request.addStringParam("couponCode", coupon.couponCode);
        }
        // The contact phone is sent as both connectPhone and passengerPhone.
        return request.addStringParam("connectPerson", contactsModel.getContactName())
                .addStringParam("connectPhone", contactsModel.getContactPhone())
                .addStringParam("connectEmail", contactsModel.getEmail())
                .addStringParam("passengerPhone", contactsModel.getContactPhone())
                .addStringParam("countryCode", contactsModel.getAreaCode())
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("isBack", loungeServiceModel.getIsBack())
                .addStringParam("shareFlag", loungeServiceModel.getShareFlag())
                .addStringParam("interFlag", loungeServiceModel.getInterFlag())
                .addStringParam("trvlType", travelModel.getTrvlType())
                .addStringParam("ticketNumber", travelModel.getTicketNumber())
                .addStringParam("flightNo", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("cabin", travelModel.getCabin())
                .addStringParam("certtype", travelModel.getCerttype())
                .addStringParam("departureairportname", travelModel.getDepartureairportname())
                .addStringParam("arrivalairportname", travelModel.getArrivalairportname())
                .addStringParam("departureterminal", travelModel.getDepartureterminal())
                .addStringParam("arrivalterminal", travelModel.getArrivalterminal())
                .addStringParam("departuredate", travelModel.getDeparturedate())
                .addStringParam("departuretime", travelModel.getDeparturetime())
                .addStringParam("arrivaldate", travelModel.getArrivaldate())
                .addStringParam("arrivaltime", travelModel.getArrivaltime())
                .addStringParam("planeSize", travelModel.getPlaneSize())
                .addStringParam("mealCodeName", travelModel.getMealCodeName())
                .addStringParam("mealCode", travelModel.getMealCode())
                .addStringParam("planeStyleName", travelModel.getPlaneStyle())
                .addStringParam("planeCompany", travelModel.getPlaneCompany())
                .addStringParam("formatTime", travelModel.getFormatTime())
                .addStringParam("loungeName", selectedDradeRa.loungeName)
                .addStringParam("specificLocation", selectedDradeRa.specificLocation)
                .addStringParam("loungeId", selectedDradeRa.loungeId)
                .addStringParam("weekPriceInfoId", selectedDradeRa.weekPriceInfoId)
                .addStringParam("actualPayPrice", selectedDradeRa.actualPayPrice)
                .addStringParam("loungeRegisterType", selectedDradeRa.loungeRegisterType)
                .addStringParam("openTime", selectedDradeRa.openTime)
                .request(tag, observer);
    }

    /**
     * 设置免密
     */
    public Flowable<JSONObject> doSetStatus(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doSetStatus", map);
    }

    /**
     * The methods come in two shapes. Those that take a tag and a BaseErrorObserver build a
     * GatewayRequest from a service name and a method name, then start it with request(tag, observer).
     * Those that take a parameter map hand it to callProcedure under a service name and a method name,
     * and return the result to the caller.
     */
    public Disposable getValidAirports(Object tag, BaseErrorObserver<ArrayList<FlightItemModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "getValidAirport")
                .setDataField("data")
                .request(tag, observer);
    }

    public Disposable queryMessageTime(Object tag, BaseErrorObserver<MessageCountModel> observer) {
        // Both values are read from UserSession when the request is built, so they follow the
        // session that is current at that moment.
        return GatewayRequest.create("ACMsgCenter", "queryMsgtimeByVariety")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, observer);
    }

    public Disposable getLobbyInfo(Object tag, TravelModel item, BaseErrorObserver<TransitLoungeModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getLobbyInfo")
                .addStringParam("passengerID", item.getCertid())
                .addStringParam("ticketNo", item.getTicketNumber())
                .addStringParam("flightNo", item.getAirlinecode() + item.getFlightnumber())
                .addStringParam("departureAirport", item.getDepartureairportname())
                .addStringParam("arrivalAirport", item.getArrivalairportname())
                .setDataField("transitCity")
                .request(tag, observer);
    }

    // 创建里程升舱申请单
    public Flowable<JSONObject> createZaldaRixOrder(Map<String, Object> params) {
        return callProcedure("ACNonVol", "mileUpgCreateOrder", params);
    }

    // 根据出发抵达地查航班
    public Flowable<JSONObject> queryFlightByDepArr(Map<String, Object> params) {
        return callProcedure("ACElveLix", "queryFlightByDeAtr", params);
    }

    // 查询停车场券
    public Disposable queryUsableParkingCoupons(Object tag, AirportParkingDetailsModel parkingDetailModel, BaseErrorObserver<ArrayList<ResponseMap>> observer) {
        // typeClass and productType are both fixed to "2", and countyCode is always sent as an
        // empty string.
        return GatewayRequest.create("ACCoupon", "queryUsableSsCpnCards")
                .addStringParam("typeClass", "2")
                .addStringParam("airportCode", parkingDetailModel.getOrderInfos().getAirportcode())
                .addStringParam("productType", "2")
                .addStringParam("countyCode", "")
                .addStringParam("parkingTime", parkingDetailModel.getOrderInfos().getParking_time())
                .addStringParam("totalPrice", parkingDetailModel.getOrderInfos().getPARKFE())
                .addStringParam("orderTime", parkingDetailModel.getOrderInfos().getACCEPT_DATE().substring(0, 10))
                .addStringParam("memLevel", UserSession.getPrimaryTierName())
                .addStringParam("userId", UserSession.getUserId())
                .setDataField("resbean")
                .request(tag, observer);
    }

    // 查询航班舱位
    public Flowable<JSONObject> queryFlightCabins(Map<String, Object> params) {
        return callProcedure("ACNonVol", "queryFlightCabins", params);
    }

    // 查询已预订服务详情
    public Disposable queryBookedServiceByTicket(Object tag, TravelModel model, BaseErrorObserver<ResponseMap> baseErrorObserver) {
        // serviceType is sent as an int taken from the model's register type. Every other field in
        // this request is a string.
        return GatewayRequest.create("ACSerOrder", "querybookedsvByTicketNo")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("surname", model.getSurname())
                .addStringParam("givenname", model.getGivenname())
                .addStringParam("depAirportCode", model.getDepartureairportname())
                .addStringParam("arrAirportCode", model.getArrivalairportname())
                .addStringParam("flightNo", model.getAirlinecode() + model.getFlightnumber())
                .addIntParam("serviceType", model.getRegisterType())
                .addStringParam("date", model.getDeparturedate())
                .addStringParam("certid", model.getCertid())
                .request(tag, baseErrorObserver);
    }


    /**
     * currentPage and count are passed through as given, with no range check.
     */
    public Disposable queryMessagePage(Object tag, int currentPage, int count, BaseErrorObserver<ArrayList<SnapSysMessageItemModel>> baseErrorObserver) {
        return GatewayRequest.create("ACCommunity", "qureryMessage")
                .addIntParam("currentPage", currentPage)
                .addIntParam("pageSize", count)
                .setDataField("data")
                .request(tag, baseErrorObserver);
    }

    // 提交支付订单
    public Flowable<JSONObject> submitPaySeatOrder(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "submitPaySeatOrder", params);
    }


    public Disposable verifyNewSms(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACMemberInfo", "doNewSmsVerify")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable bookLoungeService(Object tag, TravelModel travelModel, TransitLoungeModel loungeModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        // mobileType is always "Android", and mobileSysver carries the device id.
        return GatewayRequest.create("ACSerOrder", "bookLobbyService")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("mobileType", "Android")
                .addStringParam("memo", "")
                .addStringParam("mobileSysver", DeviceUtils.getVersionName())
                .addParam("lobbyId", loungeModel.getLobbyInfo().getLobbyId())
                .addStringParam("lobbyName", loungeModel.getLobbyInfo().getLobbyName())
                .addStringParam("lobbyAddress", loungeModel.getLobbyInfo().getLobbyAddress())
                .addStringParam("serviceDate", loungeModel.getLobbyInfo().getServiceDate())
                .addStringParam("passengerName", travelModel.getGivenname() + travelModel.getSurname())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("internationalAreaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("connectPerson", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("mail", commonContactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Flowable<JSONObject> cancelSeatService(Map<String, Object> params) {
        return callProcedure("ACPaySelSeat", "cancelservice", params);
    }

    public Flowable<JSONObject> createRewardTicketOrder(Map<String, Object> params) {
        return callProcedure("ACRewardTicket", "newcreateOrder", params);
    }


    public Disposable queryToolBox(Object tag, BaseErrorObserver<TookitDoToolBoxResModel> observer) {
        return GatewayRequest.create("ACCommunity", "doToolBox")
                .addStringParam("dealType", "4")
                .addStringParam("accountType", "0")
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .setDataField("data")
                .request(tag, observer);
    }

    // 查询支付费用
    public Flowable<JSONObject> getBaggagePrice(Map<String, Object> paramsMap) {
        return callProcedure("ACPayBaggage", "getBaggagePriceByPnr", paramsMap);
    }

    /* ****** 查询行程详情 ******/
    public Flowable<JSONObject> getTripDetail(Map<String, Object> paramsMap) {
        return callProcedure("ACTrip", "getNewTripDetail", paramsMap);
    }


    public Flowable<JSONObject> getTravelParams(Map<String, Object> params) {
        return callProcedure("ACActivity", "getTravelPars", params);
    }

    public Flowable<JSONObject> pickUpMileageTrip(Map<String, Object> params) {
        return callProcedure("ACNonVol", "mileUpgPickUpTrip", params);
    }

    /* ****** 查询航班 ******/
    public Flowable<JSONObject> queryFlightByFlightNo(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFlightByFlightNo", paramsMap);
    }

    // 查询行李详情
    public Flowable<JSONObject> queryBaggageOrderDetail(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "queryBagOrderDetail", params);
    }


    /* ****** 查询航班出行 ******/
    public Flowable<JSONObject> queryFlightDetail(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFlightDetailVer6", paramsMap);
    }

    // 学生机票详情
    public Disposable getStudentTicketDetail(Object tag, OrderExtraModel model, BaseErrorObserver<StudentStandbyDetailsModel> baseErrorObserver) {
        return GatewayRequest.create("ACOrder", "studentTicketDetail")
                .addStringParam("orderNumber", model.getREGISTER_NUMBER())
                .setDataField("detail")
                .request(tag, baseErrorObserver);
    }

    // 查询社区用户
    public Flowable<JSONObject> queryCommunityUser(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qureryUser", params);
    }

    public Disposable authenticateCompanyEmail(Object tag, String emailAddress, BaseErrorObserver<ResponseMap> observer) {
        // cipAuthenticate is called with qryType "1", "2" and "5" in three methods. Only type "1"
        // sends an email address.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "1")
                .addStringParam("company_email", emailAddress)
                .request(tag, observer);
    }

    // 查座位图
    public Flowable<JSONObject> viewSeatMap(Map<String, Object> paramsMap) {
        return callProcedure("ACPaySelSeat", "viewSeatmapByFlight", paramsMap);
    }

    // 包车服务
    public Disposable applyCarService(Object tag, TravelModel travelModel, TwoCabinCarModel carModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        String time;
        // The car time depends on direction: when isSend equals "R" the R time is used, otherwise
        // the S time. Either way ":00" is appended, so a value of "09:30" is sent as "09:30:00"; a
        // value already carrying seconds would get a second ":00".
        if (StringUtils.contentEquals2(carModel.getProductInfo().getIsSend(), "R"))
            time = carModel.getProductInfo().getRCarTime() + ":00";
        else
            time = carModel.getProductInfo().getSCarTime() + ":00";

        // The request is kept in a local variable so the optional address keys below can be added
        // before the air map and the call.
        GatewayRequest build = GatewayRequest.create("ACSerOrder", "applyCarService")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("passengerTime", time)
                .addStringParam("mobileIp", "")
                .addStringParam("memo", carModel.getMemo())
                .addStringParam("lineID", carModel.getProductInfo().getSelectTransport() != null ? carModel.getProductInfo().getSelectTransport().getId() : "")
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("pcproductId", carModel.getProductInfo().getProductId())
                .addStringParam("passengerAddress", carModel.getProductInfo().getSelectedAddresssString() + carModel.getProductInfo().getDetailAddresss())
                .addStringParam("internationalAreaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("isCarAndGuide", "0")
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("mobileType", "Android")
                .addStringParam("mobileSysver", DeviceUtils.getVersionName())
                .addStringParam("passengerEmail", commonContactsModel.getEmail())
                .addStringParam("pcproductRuleId", carModel.getProductInfo().getProductRuleId())
                .addStringParam("personName", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("pgproductRuleId", "000")
                .addStringParam("isSend", carModel.getProductInfo().getIsSend())
                .addStringParam("pgproductId", "000")
                .addStringParam("arrairport", travelModel.getArrivalairportname())
                .addStringParam("deptairport", travelModel.getDepartureairportname())
                .addStringParam("carTypeCode", carModel.getProductInfo().getSelectCarInfo().getCarTypeCode());

        // The pickup province, city and area are sent only when exactly three address levels are
        // selected, read by position as index 0, 1 and 2. A null or empty list, or one with any
        // other size, leaves these three keys out, while passengerAddress above is still sent.
        ArrayList<TwoCabinCarModel.TwoAddressBean> selectedAddresssList = carModel.getProductInfo().getSelectedAddresssList();
        if (ListUtils.isNotEmpty(selectedAddresssList)) {
            if (selectedAddresssList.size() == 3) {
                build.addStringParam("pickUpProvince", selectedAddresssList.get(0).getName());
                build.addStringParam("pickUpCity", selectedAddresssList.get(1).getName());
                build.addStringParam("pickUpArea", selectedAddresssList.get(2).getName());
            }
        }
        // Longitude, latitude and address name are added whether or not the three address levels
        // were present.
        build.addStringParam("longitude", carModel.getProductInfo().getLongitude());
        build.addStringParam("latitude", carModel.getProductInfo().getLatitude());
        build.addStringParam("addressName", carModel.getProductInfo().getAddressName());
        // travelModel.toAirMap() is added after all the explicit parameters. The same ordering is
        // used in bookLoungeService and bookMeals.
        return build
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Disposable completeCarbonEcologyTask(Object tag, String orderNumber, BaseErrorObserver<ResponseMap> baseErrorObserver) {
        // TASK_ID is the same fixed value on every call; only the user and the order number vary.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyCompleteTask")
                .addStringParam("TASK_ID", "10000008")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("REGISTER_NUMBER", orderNumber)
                .request(tag, baseErrorObserver);
    }


    // 创建餐食订单
    public Disposable createSelectMealOrder(Object tag, TravelModel travelModel, MealClickServiceListModel.MealClickServiceHelpModel item, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        // Each meal food becomes one extMeal entry, and the passenger name and certificate fields
        // are repeated in every entry. A null or empty mealFoods list still sends extMeal, but as
        // an empty list.
        List<ResponseMap> extMeal = new ArrayList<>();
        if (ListUtils.isNotEmpty(item.mealFoods)) {
            for (MealClickServiceListModel.MealClickServiceModel mealSubItem : item.mealFoods) {
                ResponseMap responseMap = ResponseMap.empty();
                responseMap.putString("passengerName", travelModel.getPassengerName());
                responseMap.putString("certificateType", travelModel.getCerttype());
                responseMap.putString("certificateNo", travelModel.getCertid());

                responseMap.putString("bigMealType", mealSubItem.bigMealType);
                responseMap.putString("mealType", mealSubItem.mealType);
                responseMap.putString("mealTypeSn", mealSubItem.mealTypeSn);
                responseMap.putString("heatFoodNameZhCN", mealSubItem.heatFoodNameZhCN);
                responseMap.putString("heatFoodNameEn", mealSubItem.heatFoodNameEn);
                responseMap.putString("serviceType", mealSubItem.serviceType);
                responseMap.putString("mealMenuCode", mealSubItem.mealMenuCode);
                responseMap.putString("heatFoodCode", mealSubItem.heatFoodCode);
                responseMap.put("imageUrlList", mealSubItem.imageUrlList);

                extMeal.add(responseMap);
            }
        }

        return GatewayRequest.create("ACSerOrder", "createSelectMealOrder")
                .addStringParam("flightDate", travelModel.getDeparturedate())
                .addStringParam("flightNumber", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("areaCode", commonContactsModel.getAreaCode())
                .addStringParam("contactPhone", commonContactsModel.getContactPhone())
                .addStringParam("contactPerson", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("depAirport", travelModel.getDepartureairportname())
                .addStringParam("arrAirport", travelModel.getArrivalairportname())
                .addStringParam("cabinCode", travelModel.getCabin())
                .addStringParam("pnrNo", travelModel.getPnr())
                .addStringParam("checkVipCard", item.checkVipCard)
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("orderChannel", "app")
                .addStringParam("orderWay", "outside")
                .addStringParam("cancelReminder", item.tslMealReceiveChange ? "1" : "0")
                .addParam("extMeal", extMeal)
                .request(tag, baseErrorObserver);
    }

    // 解绑卡
    public Flowable<JSONObject> unbindCard(Map<String, Object> paramsMap) {
        return callProcedure("ACPayWallet", "doUnbindCard", paramsMap);
    }

    // 行李
    public Disposable queryBagList(Object tag, int serviceType, BaseErrorObserver<TravelServiceListModel> baseErrorObserver) {
        return GatewayRequest.create("ACTrip", "qryBagList")
                .request(tag, baseErrorObserver);
    }

    // 根据参数查询行程详情
    public Disposable getTripDetailByParams(Object tag, Map<String, Object> params, BaseErrorObserver<TravelDetailsModel> observer) {
        // Same service method as getTripDetail, but delivered through a tag and observer, with the
        // caller's map added as is.
        return GatewayRequest.create("ACTrip", "getNewTripDetail")
                .addParamMap(params)
                .request(tag, observer);
    }

    // 送机接机
    public Disposable queryPickUpTrip(Object tag, int serviceType, BaseErrorObserver<TravelServiceListModel> observer) {
        // serviceType 50 goes to pickUpTrip and every other value goes to geOpenTrip. Both
        // requests carry the same three parameters, and registerType repeats serviceType
        // unchanged.
        return (
                serviceType == 50 ? GatewayRequest.create("ACSerOrder", "pickUpTrip") : GatewayRequest.create("ACSerOrder", "geOpenTrip")
        )
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addIntParam("registerType", serviceType)
                .request(tag, observer);
    }

    /* ****** 申请里程升舱 ******/
    public Disposable requestZaldaRixDetails(Object tag, ZaldaRixDetailsModel item, ArrayList<String> mileModel, BaseErrorObserver<ResponseMap> observer) {
        // Unlike the other methods, this one is not a single GatewayRequest call. The emitter is
        // handed to applyZaldaRixRefund with mileModel and item, and the resulting stream is
        // subscribed through GatewayRequest.subscribeWithLifecycle under the given tag. The order
        // of the two model arguments is swapped relative to this method's signature.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> emitMileUpgRefundApply(mileModel, item, emitter), BackpressureStrategy.BUFFER), observer);
    }

    // 查询历史行程
    public Flowable<JSONObject> queryHistoryTrips(Map<String, Object> params) {
        return callProcedure("ACTrip", "qryHisTrips", params);
    }

    /* ****** 行李查询 ******/
    public Disposable queryBaggageStatus(Object tag, TravelBaggageModel model, String couponNo, BaseErrorObserver<BaggageStatusModel> baseErrorObserver) {
        return GatewayRequest.create("ACTrip", "qryBagStatus")
                .addStringParam("ticketNumber", model.getTicketNumber())
                .addStringParam("couponNumber", model.getCouponNumber())
                .addStringParam("airlineCode", model.getAirlineCode())
                .addStringParam("flightNumber", model.getFlightNum())
                .addStringParam("departureCode", model.getDepartName())
                .addStringParam("depDate", model.getDepartDate())
                .addStringParam("airportCode", model.getArrivalName())
                .addStringParam("bagTag", couponNo)
                .request(tag, baseErrorObserver);
    }

    // 查航班
    public Flowable<JSONObject> queryFlights(Map<String, Object> paramsMap) {
        return callProcedure("ACNonVol", "queryFlights", paramsMap);
    }

    // cip用户认证
    public Disposable authenticateCipTypeTwo(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // Same endpoint as authenticateCompanyEmail, but with qryType "2" and no other parameters.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "2")
                .request(tag, observer);
    }

    // 根据nickName查询用户
    public Flowable<JSONObject> queryUserByNickName(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qureryUserByNickName", params);
    }

    // 去退票.
    public Flowable<JSONObject> refundTicketBack(Map<String, Object> params) {
        return callProcedure("ACRefund", "ticketRefundBack", params);
    }

    // 查询钱包
    public Flowable<JSONObject> queryWallet(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "walletQuery", params);
    }

    // 主餐预定
    public Disposable bookMeals(Object tag, TravelModel travelModel, MealServiceModel serviceModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        return GatewayRequest.create("ACSerOrder", "bookMeals")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mobileSysver", DeviceUtils.getVersionName())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("mobileType", "Android")
                .addStringParam("arrivalAirport", travelModel.getArrivalairportname())
                .addStringParam("departureAirport", travelModel.getDepartureairportname())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("firstMealCode", serviceModel.getMEAL_ID())
                .addStringParam("mealClass", serviceModel.getMEAL_CATAGORY_NAME())
                .addStringParam("contactFirstName", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("areaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("mail", commonContactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Disposable getCarbonEcologyExtMeal(Object tag, String ticketNo, String certificateNo, BaseErrorObserver<RalviRioMealListDetailModel> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyGetExtMeal")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("cardNumber", UserSession.getZiYinNo())
                .addStringParam("ticketNo", ticketNo)
                .addStringParam("certNo", certificateNo)
                .request(tag, observer);
    }

    // Wifi预定
    public Disposable createWifiOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createWifiOrder").addParams(params)
                .request(tag, observer);
    }

    // 银联验证号码。
    public Disposable verifyUnionpayNew(Object tag, String phone, String areaCode, String veriCode, String name, String cid, String cardNo, String swithcFlag, BaseErrorObserver<ResponseMap> observer) {
        // mId comes from UserSession.getMId(), and the switch flag is sent under the key
        // "type".
        return GatewayRequest.create("ACReset", "doNewUnionpayVerify")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("phone", phone)
                .addStringParam("areaCode", areaCode)
                .addStringParam("veriCode", veriCode)
                .addStringParam("name", name)
                .addStringParam("cid", cid)
                .addStringParam("cardNo", cardNo)
                .addStringParam("type", swithcFlag)
                .request(tag, observer);
    }

    // 查询当前可购买的行李额信息
    public Flowable<JSONObject> getBaggageStepPrice(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "getBaggageStepPrice", params);
    }

    // 查询个人预约行程列表
    public Flowable<JSONObject> getNewTripList(Map<String, Object> params) {
        return callProcedure("ACTrip", "getNewTripList", params);
    }

    // 查询行程
    public Flowable<JSONObject> getTripDetailLamp(Map<String, Object> params) {
        return callProcedure("ACTrip", "getTripDetailLamp", params);
    }

    // 里程升舱订单退票校验
    public Disposable refundZaldaRixValidity(Object tag, String regisNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "mileUpgRefundValidity")
                .addStringParam("registerNumber", regisNumber)
                .request(tag, observer);
    }

    // 查询终身卡
    public Disposable queryLifeTimeCard(Object tag, BaseErrorObserver<LifeTimeCardModel> observer) {
        // memberNumber and crmMemberId are both taken from UserSession at call time.
        return GatewayRequest.create("ACMemberInfo", "accQuery")
                .addStringParam("memberNumber", UserSession.getZiYinNo())
                .addStringParam("crmMemberId", UserSession.getMId())
                .setDataField("infos")
                .request(tag, observer);
    }

    // 查询银行信息
    public Flowable<JSONObject> queryBankInfo(Map<String, Object> paramsMap) {
        return callProcedure("ACActivity", "queryBankInfo", paramsMap);
    }

    // 查航班状态
    public Flowable<JSONObject> queryFltStatusTracking(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFltStatusTracking", paramsMap);
    }

    // cip用户认证
    public Disposable authenticateCipTypeFive(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // Same endpoint as authenticateCompanyEmail, but with qryType "5" and no other parameters.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "5")
                .request(tag, observer);
    }

    // 重打登机牌
    public Disposable reprintBoardingPass(Object tag, Map<String, Object> paramsMap, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "rePrintBoardPassSpeed")
                .addParamMap(paramsMap)
                .request(tag, observer);
    }

    // 机票退票费查询
    public Flowable<JSONObject> queryTicketRefundFee(Map<String, Object> paramsMap) {
        return callProcedure("ACRefund", "ticketRefundFee", paramsMap);
    }

    public Disposable queryWifiOrderDetail(Object tag, String orderNumber, BaseErrorObserver<AirNetWorkVoucherDetailModel> observer) {
        // The order number is wrapped in a fresh ResponseMap under the key registerNumber before
        // it is added.
        return GatewayRequest.create("ACSerOrder", "wifiOrderDetail")
                .addParams(ResponseMap.empty().putString("registerNumber", orderNumber))
                .setDataField("orderMap")
                .request(tag, observer);
    }

    // 行李取消
    public Flowable<JSONObject> refundBaggageService(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "bagRefundService", params);
    }

    // 证件切换
    public Flowable<JSONObject> switchCertificate(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "CertificateSwitch", params);
    }

    public Flowable<JSONObject> queryCreditRate(Map<String, Object> params) {
        return callProcedure("ACPersonalCenter", "creditRateQuery", params);
    }

    // 上传身份证
    public Flowable<JSONObject> uploadIdentityUser(Map<String, Object> params) {
        return callProcedure("ACMileage", "doUploadIdtUserIdentit", params);
    }

    // 查询升舱行程
    public Disposable pickUpUpgradeTrip(Object tag, int OrderType, BaseErrorObserver<TravelServiceListModel> baseErrorObserver) {
        // The parameters match queryPickUpTrip, but the service is ACUpgFlt and there is no branch
        // on the order type.
        return GatewayRequest.create("ACUpgFlt", "pickUpTrip")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addIntParam("registerType", OrderType)
                .request(tag, baseErrorObserver);
    }

    public OkHttpClient getHttpClient() {
        // Returns whatever client RetrofitClient.INSTANCE holds, so callers share it rather than
        // getting a new one.
        return RetrofitClient.INSTANCE.getOkHttpClient();
    }

    public Disposable getTicketImage(Object tag, Map<String, Object> find2OneStayParams, BaseErrorObserver<TicketImageBean> observer) {
        // Same service method as getTripDetailLamp, but read into a TicketImageBean through a tag
        // and observer.
        return GatewayRequest.create("ACTrip", "getTripDetailLamp")
                .addParamMap(find2OneStayParams)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryMileageExtensionHisSignup(Map<String, Object> paramsMap) {
        return callProcedure("ACActivity", "mileageExtensionHisSignupQuery", paramsMap);
    }

    /**
     * APP接口类
     */
    /**
     * Each method names one gateway service and one operation. Those names are sent exactly as
     * written, so the spelling here ("qureryUser") is part of the request. The type is always sent
     * as "1".
     */
    public Disposable queryUser(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCommunity", "qureryUser")
                .addStringParam("type", "1")
                .request(tag, observer);
    }

    /**
     * 查询休息室信息列表
     */
    public Disposable queryLoungeInfoList(Object tag, MessageParamLoungeInfo params,
                                     BaseErrorObserver<List<SelfLoungeListModel>> observer) {
        // The params fields are read directly, so params must not be null. The response is read
        // from loungeInfoList, so its content has to fit List<SelfLoungeListModel>.
        return GatewayRequest.create("ACCoupon", "qryLoungeInfoList")
                .addStringParam("DEPAIRPORTCODE", params.DEPAIRPORTCODE)
                .addStringParam("OC", params.OC)
                .addStringParam("CABIN", params.CABIN)
                .addStringParam("USER_LEVEL", params.USER_LEVEL)
                .setDataField("loungeInfoList")
                .request(tag, observer);
    }

    /**
     * 查询机上wifi
     */
    public Flowable<JSONObject> getOnBoardWifi(Map<String, Object> map) {
        // Methods that take a raw map hand it to callProcedure with a fixed service and operation.
        // The map's keys and values are entirely the caller's to get right.
        return callProcedure("ACMemberInfo", "getOnBoardWiFi", map);
    }

    /**
     * 查询会员信息
     */
    public Flowable<JSONObject> queryMemberInfo(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "qryMemberInfo", map);
    }

    public Flowable<JSONObject> checkTicketRevalidationPrice(Map<String, Object> map) {
        return callProcedure("ACNonVol", "ticketRevalidationCheckPrice", map);
    }

    public Flowable<JSONObject> fetchWindowString(Map<String, Object> map) {
        return callProcedure("ACActivity", "windowString", map);
    }

    /**
     * [绑定手机号]
     */
    public Flowable<JSONObject> bindMobile(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "bindingMobile", map);
    }

    public Flowable<JSONObject> changePersonalProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "changePersonalProtect", map);
    }

    public Flowable<JSONObject> getMileageExtensionRule(Map<String, Object> map) {
        return callProcedure("ACActivity", "mileageExtensionRule", map);
    }

    public Flowable<JSONObject> handleDealString(Map<String, Object> map) {
        return callProcedure("ACActivity", "dealString", map);
    }

    public Flowable<JSONObject> deferMileage(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "deferMileage", map);
    }

    public Disposable getEmissionsConvert(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "getEmissionsConvert")
                .request(tag, observer);
    }

    public Flowable<JSONObject> handleUsedPhone(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "doUsedPhone", map);
    }

    /**
     * 竞升详情
     */
    public Disposable queryContendOrderInfo(Object tag, String registerNumber, BaseErrorObserver<BidUpgradeDetailsModel> observer) {
        // The operation name "queryCotendOrderInfo" is sent as spelled. The result is taken from
        // contendOrderInfo, so it must match BidUpgradeDetailsModel.
        return GatewayRequest.create("ACUpgFlt", "queryCotendOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("contendOrderInfo")
                .request(tag, observer);
    }


    public Flowable<JSONObject> getCabins(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "getCabins", map);
    }

    public Disposable decryptRegisterNumberRevertOrderInfo(Object tag, String encryptOrderId, BaseErrorObserver<ResponseMap> observer) {
        // The user id is read from UserSession each time this is called. If the session changes
        // between calls, the same encryptOrderId goes out with a different userId.
        return GatewayRequest.create("ACUpgFlt", "decryptRegisterNumberRevertOrderInfo")
                .addStringParam("encryptOrderId", encryptOrderId)
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, observer);
    }

    public Flowable<JSONObject> bookSeat(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "bookSeat", map);
    }

    public Flowable<JSONObject> bookUmChild(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "bookUMChild", map);
    }

    public Flowable<JSONObject> changeRelated(Map<String, Object> map) {
        return callProcedure("ACReset", "changeRelated", map);
    }

    public Disposable checkBusiness(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Every entry in params goes into the request, and nothing is added here. The caller
        // decides the whole body.
        return GatewayRequest.create("ACOrder", "checkBusiness")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTransactionType(Map<String, Object> map) {
        return callProcedure("ACReset", "queryTransactionType", map);
    }

    public Flowable<JSONObject> getJalneRexOrderInfo(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "getJalneRexOrderInfo", map);
    }

    public Disposable queryWhiteList(Object tag, BaseErrorObserver<ArrayList<ToolkitCouponUserModel>> observer) {
        // Only deptNo varies between calls. It is read from CouponSelectionStore when this runs.
        // vipCard is always sent as an empty string.
        return GatewayRequest.create("ACCoupon", "qryWhiteList")
                .addStringParam("vipCard", "")
                .addStringParam("deptNo", CouponSelectionStore.getDeptNo())
                .setDataField("list")
                .request(tag, observer);
    }

    public Flowable<JSONObject> authUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserAuth", map);
    }

    public Flowable<JSONObject> changeTravelProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "changeTravelProtect", map);
    }

    public Flowable<JSONObject> bindUserCard(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserBindCard", map);
    }

    public Flowable<JSONObject> checkBankCard(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "checkBankCard", map);
    }

    public Flowable<JSONObject> verifyApiInfoMoreConn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "doVerifyApiInfoMoreConn", map);
    }


    public Disposable changeOrder(Object tag, String registerNumber, String orderNo, String contactTel, String roomUsernameList, BaseErrorObserver<ResponseMap> observer) {
        // All four values are sent as given, with no blank check. Key names use snake_case here,
        // unlike the camelCase keys of most other ACActivity calls.
        return GatewayRequest.create("ACActivity", "changeOrder")
                .addStringParam("register_number", registerNumber)
                .addStringParam("order_no", orderNo)
                .addStringParam("contact_tel", contactTel)
                .addStringParam("room_username_list", roomUsernameList)
                .request(tag, observer);
    }

    public Disposable queryCoinDetailInfos(Object tag, String status, int pageNo, int pageSize, String recentMonth, String passMonth, BaseErrorObserver<GoldGetDetailsListModel> observer) {
        // This sends the same userId, vipCard and "GoldCoin" extra value as the other ACSignV30
        // calls in this class. Change them together. Paging is the caller's choice. With pageNo
        // counted from 1, pageNo 3 and pageSize 20 cover records 41 to 60.
        return GatewayRequest.create("ACSignV30", "qryCoinDetailInfos")
                .addStringParam("userId", UserSession.getUserId())//用户id
                .addStringParam("vipCard", UserSession.getZiYinNo())//卡号
                .addStringParam("status", status)
                .addIntParam("pageNo", pageNo)//页号
                .addIntParam("pageSize", pageSize)//页记录数
                .addStringParam("curMonth", recentMonth)//当月
                .addStringParam("lastMonth", passMonth)//上月
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    public Flowable<JSONObject> getUsePcCode(Map<String, Object> map) {
        return callProcedure("ACCoupon", "getUsePcCode", map);
    }

    /**
     * 查询优惠券信息
     */
    public Disposable queryCouponInfo(Object tag, String typeCode, BaseErrorObserver<ResponseMap> observer) {
        // Same service and typeCode key as queryCouponTypeInfo, but a different operation. Keep
        // the two apart when editing.
        return GatewayRequest.create("ACCoupon", "qryCouponInfo")
                .addStringParam("typeCode", typeCode)
                .request(tag, observer);
    }


    public Flowable<JSONObject> upcreditUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserUpcredit", map);
    }

    public Flowable<JSONObject> deleteAddress(Map<String, Object> map) {
        return callProcedure("ACAddress", "delAddress", map);
    }

    public Flowable<JSONObject> queryBannerList(Map<String, Object> map) {
        return callProcedure("ACMCommon", "queryBannerList", map);
    }


    public Flowable<JSONObject> getTwoRtCalendar(Map<String, Object> map) {
        return callProcedure("ACFlight", "getTwoRtTCalendar", map);
    }

    public Flowable<JSONObject> getUserFollowList(Map<String, Object> map) {
        return callProcedure("ACCommunity", "getUserFollwList", map);
    }

    public Flowable<JSONObject> getCity(Map<String, Object> map) {
        return callProcedure("ACCommon", "getCity", map);
    }


    /**
     * Same operation as queryFreeBaggageForService. This one takes a ready-made map, while that
     * one builds the keys itself. A change to the server's expected keys affects both.
     */
    public Flowable<JSONObject> queryFreeBaggageByMap(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "queryFreeBaggage", map);
    }


    public Flowable<JSONObject> queryBigCustomerList(Map<String, Object> map) {
        return callProcedure("ACMCommon", "queryBigCustomerList", map);
    }

    public Disposable getProductDetail(Object tag, String registerNumber, BaseErrorObserver<OutsideInternetDetailsModel> observer) {
        // The key here is registerNumber in camelCase. Other calls use register_number for a
        // similar value, so copy the key from the method you are matching.
        return GatewayRequest.create("ACTravelCommision", "getProductDetail")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("productDetail")
                .request(tag, observer);
    }

    /**
     * 查询订单统计量
     */
    public Disposable queryBillStatistic(Object tag, String year, String month, BaseErrorObserver<OrderStatisticsModel> observer) {
        // Year and month are sent as strings, exactly as passed. The result is read from
        // countInfo.
        return GatewayRequest.create("ACOrder", "billStatistic")
                .addStringParam("year", year)
                .addStringParam("month", month)
                .setDataField("countInfo")
                .request(tag, observer);
    }


    /**
     * 查询勋章信息
     */
    public Disposable queryMedalInfos(Object tag, BaseErrorObserver<GoldMedalListModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryMedalInfos")
                .addStringParam("userId", UserSession.getUserId())//用户id
                .addStringParam("vipCard", UserSession.getZiYinNo())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * 查询订单
     */
    public Disposable queryNewOrderList(Object tag, OrderBundleModel params, String hasThreeMonth, int pageNo, int pageSize,
                                   BaseErrorObserver<OrderListDropDownModel> observer) {
        // The three-month flag is sent under the key "ifThreeMouth". That exact key is what goes
        // out, so correcting its spelling changes the request. Every other field comes from
        // params, which must not be null.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("registerType", params.getRegisterType())
                .addStringParam("orderStatus", params.getOrderStatus())
                .addStringParam("beginDate", params.getBeginDate())
                .addStringParam("endDate", params.getEndDate())
                .addStringParam("ifThreeMouth", hasThreeMonth)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .request(tag, observer);
    }

    public Flowable<JSONObject> bookPayBaggageService(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "bookPayBaggageService", map);
    }

    public Flowable<JSONObject> verifyYeepayCode(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "yeepayverifycode", map);
    }

    public Disposable selectElectronicInvoice(Object tag, BaseErrorObserver<List<CommonInvoiceTitleModel>> observer) {
        // Only the current user code is sent. The list is read from infos.
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserId())
                .setDataField("infos")
                .request(tag, observer);

    }


    public Disposable modifySupOrder(Object tag, String supNo, String flightNo,
                                String flightTime, BaseErrorObserver<Result> observer) {
        // All three values go out as given, under capitalised keys.
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("SupplierOrderNumber", supNo)
                .addStringParam("ReturnFlightNO", flightNo)
                .addStringParam("ReturnFlightTime", flightTime)
                .request(tag, observer);
    }


    public Flowable<JSONObject> queryMyNote(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryMyNote", map);
    }

    public Flowable<JSONObject> modifyEmail(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "modifyEmail", map);
    }

    public Flowable<JSONObject> getUserFansList(Map<String, Object> map) {
        return callProcedure("ACCommunity", "getUserFensiList", map);
    }

    public Disposable pickUpTripByTicketNo(Object tag, int registerType, TravelModel travel, BaseErrorObserver<TravelServiceListModel> observer) {
        // travel must not be null, because five of its getters are read here. registerType is sent
        // as an int, not a string.
        return GatewayRequest.create("ACUpgFlt", "pickUpTripByTicketNo")
                .addStringParam("userId", UserSession.getUserId())
                .addIntParam("registerType", registerType)
                .addStringParam("ticketNumber", travel.getTicketNumber())
                .addStringParam("certId", travel.getCertid())
                .addStringParam("depDate", travel.getDeparturedate())
                .addStringParam("depAirportCode", travel.getDepartureairportname())
                .addStringParam("arrAirportCode", travel.getArrivalairportname())
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryMyLike(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryMyLike", map);
    }

    /**
     * 查询免费托运行李
     */
    public Disposable queryFreeBaggageForService(MvpBaseActivity activity, SpecialServiceInfoModel param, BaseErrorObserver<ExtraPackageModel> observer) {
        // Only the certificate number and type pass through emptyIfBlank; the other fields go out
        // as they are. The request is tied to the activity rather than to a plain tag. The flight
        // number comes from a getter, while the rest are read from public fields.
        return GatewayRequest.create("ACPayBaggage", "queryFreeBaggage")
                .addStringParam("flightnumber", param.getFlightNum())
                .addStringParam("departuredate", param.departure_date)
                .addStringParam("ticketNumber", param.ticket_num)
                .addStringParam("arrivalairportname", param.arrive_code)
                .addStringParam("departureairportname", param.departure_code)
                .addStringParam("idNo", StringUtils.emptyIfBlank(param.cert_num))
                .addStringParam("idType", StringUtils.emptyIfBlank(param.cert_type))
                .request(activity, observer);
    }

    public Disposable receiveBagToHome(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "receiveBagToHome")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Disposable querySignIndexInfo(Object tag, BaseErrorObserver<GoldCenterModel> observer) {
        return GatewayRequest.create("ACSignV30", "qrySignIndexInfo")
                .addStringParam("userId", UserSession.getUserId())//用户id
                .addStringParam("vipCard", UserSession.getZiYinNo())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * 查询未读泡泡数
     */
    public Disposable getUnreadBubbleNumber(Object tag, BaseErrorObserver<SnapMessageBubblesNumModel> observer) {
        // The result is read from the field named "data".
        return GatewayRequest.create("ACCommunity", "unreadBubbleNumber")
                .setDataField("data")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryNewAlienceInfos(Map<String, Object> map) {
        return callProcedure("ACMileage", "qryNewAlieneeInfos", map);
    }


    public Disposable refundTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundTransferOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    public Disposable refundAirplaneWifi(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "airplaneWifiRefund")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * 创建火车票改签申请
     */
    public Disposable createChangeTrainOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "createChangeTrainOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable queryMemberInfos(Object tag, String memberNum, BaseErrorObserver<ToolkitMemberModel> observer) {
        // type is always "memberinfo". deptNo is read from CouponSelectionStore at call time, as
        // in queryWhiteList.
        return GatewayRequest.create("ACReset", "queryMemberInfos")
                .addStringParam("memberNumber", memberNum)
                .addStringParam("deptNo", CouponSelectionStore.getDeptNo())
                .addStringParam("type", "memberinfo")
                .request(tag, observer);
    }

    public Disposable queryCouponSendMissionList(Object tag, ToolkitCouponHistorySearchModel searchModel,
                                           int pageNo, BaseErrorObserver<ResponseMap> observer) {
        // pageSize is fixed at 10, so pageNo is the only paging input. With pages counted from 1,
        // pageNo 3 covers records 21 to 30. searchModel must not be null.
        return GatewayRequest.create("ACCoupon", "qryCpnSendMissionList")
                .addStringParam("startDate", searchModel.getStartDate())
                .addStringParam("endDate", searchModel.getEndDate())
                .addStringParam("typeCode", searchModel.getTypeCode())
                .addStringParam("threeMonthAgo", searchModel.getThreeMonthAgo())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", 10)
                .request(tag, observer);
    }


    public Disposable sendRawRequest(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("", "")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getCheckRecord(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "neWgetCheckRecord", map);
    }

    public Flowable<JSONObject> unionTicketRevalidationEntrance(Map<String, Object> map) {
        return callProcedure("ACNonVol", "unionTicketRevalidationEntrance", map);
    }

    public Disposable queryCouponSendMissionDetail(Object tag, String missionId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "qryCpnSendMissionDetail")
                .addStringParam("missionId", missionId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> refundEntrance(Map<String, Object> map) {
        return callProcedure("ACRefund", "refundEntrance", map);
    }

    public Disposable refundEntranceByHand(Object tag, HashMap<String, Object> map, BaseErrorObserver<ArrayList<SmsModel>> observer) {
        // The caller's map is merged as it stands. The result is read from phoneList as a list of
        // SmsModel.
        return GatewayRequest.create("ACRefund", "refundEntranceHand")
                .addParamMap(map)
                .setDataField("phoneList")
                .request(tag, observer);
    }

    public Disposable refundTrainTicketBack(Object tag, ResponseMap params, BaseErrorObserver<TrainRefundResultModel> observer) {
        // params makes up the whole body. The result is parsed as TrainRefundResultModel.
        return GatewayRequest.create("ACSerOrder", "trainTicketRefundBack")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 关注
     */
    public Disposable followUser(Object tag, String followUserId, BaseErrorObserver<ResponseMap> observer) {
        // This uses useDataField() with no field name, unlike the calls that name their field.
        return GatewayRequest.create("ACCommunity", "toFollowUser")
                .addStringParam("followUserId", followUserId)
                .useDataField()
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryCalendar(Map<String, Object> map) {
        return callProcedure("ACOrder", "queryCalendar", map);
    }

    public Flowable<JSONObject> getOrderDetailByOrderNum(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "getOrderDetailByOrderNum", map);
    }

    /**
     * 查询升舱工单信息
     */
    public Disposable getZaldaRixOrderInfo(Object tag, String registerNumber, BaseErrorObserver<ZaldaRixDetailsModel> observer) {
        // No data field is set here, so the observer gets ZaldaRixDetailsModel straight from
        // the response.
        return GatewayRequest.create("ACNonVol", "mileUpgOrderInfo")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryLowCalendar(Map<String, Object> map) {
        return callProcedure("ACCommon", "qryLowCalendar", map);
    }

    public Disposable queryContacts(Object tag, BaseErrorObserver<List<CommonContactsModel>> observer) {
        // The user code goes out under "mId", not "userId". The list is read from
        // ConnectPersonInfos.
        return GatewayRequest.create("ACContact", "qryContacts")
                .addStringParam("mId", UserSession.getUserId())
                .setDataField("ConnectPersonInfos")
                .request(tag, observer);
    }

    public Flowable<JSONObject> withdraw(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doWithdraw", map);
    }


    public Disposable checkSupPrice(Object tag, String registerNumber, String repalcePrice, String couponNo, String couponFee, BaseErrorObserver<ResponseMap> observer) {
        // An empty coupon number or fee becomes null, so neither is ever sent as an empty string.
        // Each is checked on its own, so one can be null while the other is set. userId is read
        // from UserSession at call time.
        return GatewayRequest.create("ACSerOrder", "checkSupPrice")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("price", repalcePrice)
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("coupon_no", TextHelper.isNotEmpty(couponNo) ? couponNo : null)
                .addStringParam("coupon_fee", TextHelper.isNotEmpty(couponFee) ? couponFee : null)
                .request(tag, observer);
    }

    public Disposable queryMultiRepertory(Object tag, String emd_lx, List<Map<String, Object>> tickets, BaseErrorObserver<List<InvoiceQueryModel>> observer) {
        // tickets is added as one parameter holding the whole list, not spread into separate keys.
        // The result is read from contents.
        return GatewayRequest.create("ACOrder", "queryMultiRepertory")
                .addStringParam("EMD_LX", emd_lx)
                .addParam("TICKETS", tickets)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Flowable<JSONObject> readAndPraise(Map<String, Object> map) {
        return callProcedure("ACActivity", "readAndPraise", map);
    }

    public Disposable toAuthCard(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "toAuthCard")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> boardPassReadOrSend(Map<String, Object> map) {
        return callProcedure("ACActivity", "boardPassReadOrSend", map);
    }

    public Flowable<JSONObject> mileageExtensionSignUp(Map<String, Object> map) {
        return callProcedure("ACActivity", "mileageExtensionSignUp", map);
    }

    public Disposable queryCouponTypeInfo(Object tag, String typeCode, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "qryCouponTypeInfo")
                .addStringParam("typeCode", typeCode)
                .request(tag, observer);
    }

    public Disposable getBaggageOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // params makes up the whole body of the getOrder call.
        return GatewayRequest.create("ACPayBaggage", "getOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getUpsellCount(Map<String, Object> map) {
        return callProcedure("ACFlight", "getUpsellCount", map);
    }

    public Disposable queryAwardedProductList(Object tag, BaseErrorObserver<GoldExchangeListModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryAwardedProductList")
                .addStringParam("userId", UserSession.getUserId())//用户id
                .addStringParam("vipCard", UserSession.getZiYinNo())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    public Disposable refundBagToHome(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundBagToHome")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Disposable createSixSpecialOrder(Object tag, int serviceType, TravelModel travel, SpecialServiceModel service,
                                      CommonContactsModel contact, BaseErrorObserver<ResponseMap> observer) {
        // travel, service and contact are all dereferenced, so none may be null. flightNo joins
        // the airline code and the flight number with no separator: "XX" and "123" give "XX123".
        // deviceType is always "Android", and the device id and app version code come from DeviceUtils
        // at call time. The map from toAirMap is merged between the contact fields and the date
        // and time fields. If it holds any of the same keys, which value is sent depends on how
        // the builder treats repeats, so keep this order when editing.
        return GatewayRequest.create("ACSerOrder", "sixSpecialCreateOrder")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addIntParam("serviceType", serviceType)
                .addStringParam("serviceTypeCode", service.getServiceTypeCode())
                .addStringParam("certid", travel.getCertid())
                .addStringParam("certType", travel.getCerttype())
                .addStringParam("connectName", contact.getContactName())
                .addStringParam("countryCode", contact.getAreaCode())
                .addStringParam("connectPhone", contact.getContactPhone())
                .addStringParam("connectEmail", contact.getEmail())
                .addParams(travel.toAirMap())
                .addStringParam("depDate", travel.getDeparturedate())
                .addStringParam("depTime", travel.getDeparturetime())
                .addStringParam("arriveDate", travel.getArrivaldate())
                .addStringParam("arriveTime", travel.getArrivaltime())
                .addStringParam("mobileSysVer", DeviceUtils.getDeviceId())
                .addStringParam("deviceType", "Android")
                .addStringParam("userInfo1", DeviceUtils.getAppVersionCode())
                .addStringParam("infantWeight", service.getInfantWeight())
                .addStringParam("infantHeight", service.getInfantHeight())
                .addStringParam("peerName", service.getPeerName())
                .addStringParam("peerTicketNo", service.getPeerTicketNo())
                .addStringParam("peerId", service.getPeerId())
                .addStringParam("peerIdType", service.getPeerIdType())
                .addStringParam("peerPhone", service.getPeerPhone())
                .addStringParam("peerCountryCode", service.getPeerCountryCode())
                .addStringParam("petType", service.getPetType())
                .addStringParam("serviceDes", service.getServiceDes())
                .addStringParam("passengerAge", service.getPapassengerAge())
                .request(tag, observer);
    }

    public Flowable<JSONObject> deleteFace(Map<String, Object> map) {
        return callProcedure("ACLogin", "delFace", map);
    }

    public Disposable deleteMailItinerary(Object tag, String id, BaseErrorObserver<Result> observer) {
        // The id goes out under the upper-case key "ID". The reply is parsed as Result.
        return GatewayRequest.create("ACMemberInfo", "delMailItinerary")
                .addStringParam("ID", id)
                .request(tag, observer);
    }

    public Disposable queryPendantInfos(Object tag, BaseErrorObserver<List<GoldPendantModel>> observer) {
        // This is the only ACSignV30 call here that also sets a data field, pendantInfos, so its
        // observer receives a list rather than a wrapper model.
        return GatewayRequest.create("ACSignV30", "qryPendantInfos")
                .addStringParam("userId", UserSession.getUserId())//用户id
                .addStringParam("vipCard", UserSession.getZiYinNo())//卡号
                .setExtraValue("GoldCoin")
                .setDataField("pendantInfos")
                .request(tag, observer);
    }

    /**
     * Facade over the gateway. Each method names a service and an operation, and those strings are the
     * identifiers sent on the wire, so keep their spelling exactly as it stands. Builder-style methods
     * return Disposable and report to the observer. Methods that take a raw Map pass it unchanged to
     * callProcedure and return Flowable<JSONObject>, so the caller must supply every field.
     */
    /**
     * userId and vipCard come from UserSession on every call, so they follow whoever is signed in
     * at the time of the call. vipCard carries the value of getZiYinNo(). All three ACSignV30
     * operations send this same pair.
     */
    public Disposable signInGold(Object tag, BaseErrorObserver<GoldCenterModel> observer) {
        return GatewayRequest.create("ACSignV30", "doSign")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * velvoLinModel must be non-null because it is dereferenced for both taskId and taskCode.
     */
    public Disposable performTask(Object tag, VelvoLinModel velvoLinModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSignV30", "doGetTask")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("taskId", velvoLinModel.getTaskId())
                .addStringParam("taskCode", velvoLinModel.getTaskCode())
                .request(tag, observer);
    }

    /**
     * Every raw-map method like this one adds nothing to params. Required keys, including user
     * identity, are the caller's job.
     */
    public Flowable<JSONObject> bookMeal(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "bookingMealRQ", params);
    }

    public Flowable<JSONObject> checkCredentialNumber(Map<String, Object> params) {
        return callProcedure("ACReset", "checkCredentialNum", params);
    }

    public Flowable<JSONObject> deleteNorthAmericaAddress(Map<String, Object> params) {
        return callProcedure("ACNorthAmerica", "deleteAddress", params);
    }

    /**
     * Unlike most calls here, this one sends no session identity, only the supplier order number
     * and phone given.
     */
    public Disposable modifySupplierOrder(Object tag, String supplierOrderNumber, String userPhone, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("UserPhone", userPhone)
                .addStringParam("SupplierOrderNumber", supplierOrderNumber)
                .request(tag, observer);
    }

    /**
     * mId here is filled from getUserId(). The ACMemberInfo member calls fill mId from
     * getMId() instead, so keep each call's source as it is.
     */
    public Disposable queryAddresses(Object tag, BaseErrorObserver<CommonMailingListModel> observer) {
        return GatewayRequest.create("ACAddress", "qryAddresss")
                .addStringParam("mId", UserSession.getUserId())
                .request(tag, observer);
    }

    /**
     * flightNo is built from airline code plus flight number with no separator, e.g. "XX" + "123"
     * gives "XX123". If a getter returns null, Java string concatenation inserts the text "null".
     * The observer type has to match the "loungeInfo" data field, so change them together.
     */
    public Disposable getPaidLounge(Object tag, TravelModel travelModel, BaseErrorObserver<DradeRaServiceModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getPaidLounge")
                .addStringParam("flightNo", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("ticketNumber", travelModel.getTicketNumber())
                .addStringParam("departureAirport", travelModel.getDepartureairportname())
                .addStringParam("arrivalAirport", travelModel.getArrivalairportname())
                .setDataField("loungeInfo")
                .request(tag, observer);
    }

    public Flowable<JSONObject> getVerificationSeal(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "getVerificationSeal", params);
    }

    public Flowable<JSONObject> confirmNewTicketPayment(Map<String, Object> params) {
        return callProcedure("ACNonVol", "newTicketConfirmPayment", params);
    }

    public Flowable<JSONObject> queryNewPassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "qryNewPassengers", params);
    }

    /**
     * The departure date goes out under both DEPARTUREDATE and DEPART_DATE. The arrival date goes
     * out under both ARRIVAL_DATE and ARRIVE_DATE. Both keys of each pair always carry the same
     * value. INTF_VERSION is the fixed text "1". registerType is the only integer field, and it is
     * sent as a number, not a string.
     */
    public Disposable checkThcaService(Object tag, int registerType, TravelModel travelModel, BaseErrorObserver<?> observer) {
        return GatewayRequest.create("ACSerOrder", "ifBookThcaService")
                .addStringParam("ARRIVAL_AIRPORT", travelModel.getArrivalairportname())
                .addStringParam("DEPARTURE_AIRPORT", travelModel.getDepartureairportname())
                .addStringParam("DEPARTUREDATE", travelModel.getDeparturedate())
                .addStringParam("ARRIVAL_DATE", travelModel.getArrivaldate())
                .addStringParam("DEPART_DATE", travelModel.getDeparturedate())
                .addStringParam("DEPART_TIME", travelModel.getDeparturetime())
                .addStringParam("ARRIVE_DATE", travelModel.getArrivaldate())
                .addStringParam("ARRIVE_TIME", travelModel.getArrivaltime())
                .addStringParam("IS_INTER", travelModel.getIsInter())
                .addStringParam("IDENTITY_KIND", travelModel.getCerttype())
                .addStringParam("FLIGHT_NO", travelModel.getAirlinecode()+travelModel.getFlightnumber())
                .addStringParam("SEGNO", travelModel.getCouponnumber())
                .addStringParam("IDENTITY_NO", travelModel.getCertid())
                .addStringParam("TICKET_NO", travelModel.getTicketNumber())
                .addStringParam("PNR", travelModel.getPnr())
                .addStringParam("INTF_VERSION", "1")
                .addStringParam("CABINTYPE", travelModel.getCabin())
                .addIntParam("REGISTER_TYPE", registerType)
                .request(tag, observer);
    }

    /**
     * Same identity pair as signInGold. The observer type has to match the "taskInfo" data field.
     */
    public Disposable queryTaskInfo(Object tag, String taskCode, BaseErrorObserver<GoldExecuteTaskModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryTaskInfo")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("taskCode", taskCode)
                .setDataField("taskInfo")
                .request(tag, observer);
    }

    /**
     * This call sends no parameters of its own. The observer receives a list tied to the "data"
     * field.
     */
    public Disposable queryValidTopics(Object tag, BaseErrorObserver<List<SnapshotTopicModel>> observer) {
        return GatewayRequest.create("ACCommunity", "qryValidTopics")
                .setDataField("data")
                .request(tag, observer);
    }

    /**
     * paramsMap is forwarded as a whole, so its keys are exactly the keys this operation receives.
     */
    public Disposable refundEntrance(Object tag, HashMap<String, Object> paramsMap, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACRefund", "refundEntranceNew")
                .addParamMap(paramsMap)
                .request(tag, observer);
    }

    public Flowable<JSONObject> upgradeCouponPickUpTrip(Map<String, Object> params) {
        return callProcedure("ACNonVol", "upgradeCouponPickUpTrip", params);
    }

    /**
     * params is copied in with addParams. The caller decides every key.
     */
    public Disposable checkButtonGrayness(Object tag, ResponseMap params, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACSerOrder", "buttonIfGrayness")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "contents" data field.
     */
    public Disposable checkExternalPaidLounge(Object tag, ResponseMap params, BaseErrorObserver<ArrayList<InvoiceDradeRaSelectDialogItemModel>> observer) {
        return GatewayRequest.create("ACOrder", "checkExternalPaidLounge")
                .addParams(params)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Disposable deleteContact(Object tag, String contactId, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACContact", "delContact")
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("contactId", contactId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> editBankCard(Map<String, Object> params) {
        return callProcedure("ACPayByNetBank", "editBankCard", params);
    }

    /**
     * All three flags are passed as strings exactly as given. No defaults are applied here.
     */
    public Disposable verifyCoupon(Object tag, String couponCode, String qrCodeFlag, String ifUpgradeCoupon, String upgradeLevel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "veriCoupon")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("couponCode", couponCode)
                .addStringParam("qrCodeFlag", qrCodeFlag)
                .addStringParam("ifUpgradeCoupon", ifUpgradeCoupon)
                .addStringParam("upgradeLevel", upgradeLevel)
                .request(tag, observer);
    }

    /**
     * emdBh and je go out under the keys EMD_BH and JE.
     */
    public Disposable getPaidLoungeList(Object tag, String emdBh, String je, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACOrder", "getPaidLoungeList")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("EMD_BH", emdBh)
                .addStringParam("JE", je)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getOrSetPassword(Map<String, Object> params) {
        return callProcedure("ACReset", "getorSetPass", params);
    }

    public Flowable<JSONObject> obtainTransitInformation(Map<String, Object> params) {
        return callProcedure("ACSerOrder", "obtainTransitInformation", params);
    }

    /**
     * MemberId is filled from getMId(), not getUserId().
     */
    public Disposable queryNextLevel(Object tag, String primaryTierName, BaseErrorObserver<ClubCardModel> observer) {
        return GatewayRequest.create("ACAccount", "qryNextLevel")
                .addStringParam("primaryTierName", primaryTierName)
                .addStringParam("MemberId", UserSession.getMId())
                .request(tag, observer);
    }

    public Disposable calculateOffset(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "offsetCalculator")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * This call uses the same invoiceInformation operation as queryInvoiceInformation and
     * queryInvoiceList. It is the only one of the three that sets no data field and sends userId.
     * serialNo may be null and is passed through as is. tickets goes out as a structured value
     * through addParam, not as a string.
     */
    public Disposable queryInvoiceExternalPaidLounge(Object tag, String emdLx, List<ResponseMap> tickets, @Nullable String serialNo, String registerNumber, BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .addStringParam("SERIAL_NO", serialNo)
                .addStringParam("register_Number", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTrainAndFlightMessage(Map<String, Object> params) {
        return callProcedure("ACFlight", "queryTrainAndFlightMsg", params);
    }

    /**
     * The key spelling register_number (with underscore) is what this operation receives. Other
     * refund and cancel calls use registerNumber.
     */
    public Disposable refundEquityProduct(Object tag, String register_number, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundEquityProductOrder")
                .addStringParam("register_number", register_number)
                .request(tag, observer);
    }

    public Disposable refundCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonOrderRefund")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "list" data field.
     */
    public Disposable queryCtripCityList(Object tag, BaseErrorObserver<ArrayList<XiechengCityModel>> observer) {
        return GatewayRequest.create("ACCommon", "CTripCityList")
                .setDataField("list")
                .request(tag, observer);
    }

    public Flowable<JSONObject> checkMibeRio(Map<String, Object> params) {
        return callProcedure("ACFlight", "newCheckMibeRio", params);
    }

    /**
     * invoiceTitleModel must be non-null. Only its ID is sent.
     */
    public Disposable deleteElectronicInvoice(Object tag, CommonInvoiceTitleModel invoiceTitleModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACActivity", "delElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserId())
                .addStringParam("ID", invoiceTitleModel.getID())
                .request(tag, observer);
    }

    /**
     * This call sends mId from getMId() and userId from getUserId(). type is fixed to
     * "2". phoneupdate is added only when it is non-empty, so a blank value leaves the key out
     * rather than sending an empty field. updatePhoneOrEmail targets the same operation with
     * caller-built params.
     */
    public Disposable updateMemberContact(Object tag, MemberBasicInfoModel memberBasicInfoModel, String email, BaseErrorObserver<Result> observer) {
        GatewayRequest gatewayRequest = GatewayRequest.create("ACMemberInfo", "updatePhoneOrMail")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("type", "2")
                .addStringParam("emailId", memberBasicInfoModel.getEmailId())
                .addStringParam("email", email);
        // TextHelper.isEmpty decides whether the key is present at all.
        if (!TextHelper.isEmpty(memberBasicInfoModel.getPhoneupdate())) {
            gatewayRequest.addStringParam("phoneupdate", memberBasicInfoModel.getPhoneupdate());
        }
        return gatewayRequest.request(tag, observer);
    }

    /**
     * A missing UserInfo does not stop the call. Every identity field is then sent as an empty
     * string and opr is still sent. This is the only method here that guards against a null
     * session user.
     */
    public Disposable queryMyCoupons(Object tag, int opr, BaseErrorObserver<ResponseMap> observer) {
        UserInfo userInfo = UserSession.getUserInfo();
        return GatewayRequest.create("ACCoupon", "qryMyCoupons")
                .addStringParam("userId", userInfo == null ? "" : userInfo.getUserId())
                .addStringParam("crmMemberId", userInfo == null ? "" :  userInfo.getMId())
                .addStringParam("primaryTierName", userInfo == null ? "" : userInfo.getPrimaryTierName())
                .addStringParam("memberNumber", userInfo == null ? "" : userInfo.getZiYinNo())
                .addStringParam("lifetimePlatinumLevel", userInfo == null ? "" : userInfo.getLifetimePlatinumLevel())
                .addIntParam("opr", opr)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getParamValue(Map<String, Object> params) {
        return callProcedure("ACCommon", "getParamValue", params);
    }

    public Disposable giveUpGroup(Object tag, String orderId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACBuyTicket", "giveUpGroup")
                .addStringParam("orderId", orderId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> chooseSeatOnce(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "onceChooseSeat", params);
    }

    public Flowable<JSONObject> queryWalletOrderDetail(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryOrderDetail", params);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable getUserCarbonInfo(Object tag, BaseErrorObserver<CarbonOffsetAchievementModel> observer) {
        return GatewayRequest.create("ACSerOrder", "userCarbonInfo")
                .request(tag, observer);
    }

    /**
     * emdBh is sent twice, as EMD_BH and as ticketNo. Both keys always carry the same value. The
     * observer type has to match the "contents" data field.
     */
    public Disposable queryInvoiceInformation(Object tag, String emdLx, String emdBh, String je, BaseErrorObserver<ArrayList<ResponseMap>> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("EMD_BH", emdBh)
                .addStringParam("JE", je)
                .addStringParam("EMD_LX", emdLx)
                .addStringParam("ticketNo", emdBh)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTrainCalendar(Map<String, Object> params) {
        return callProcedure("ACFlight", "queryTrainCalendar", params);
    }

    public Flowable<JSONObject> refundFailureWriteBankInfo(Map<String, Object> params) {
        return callProcedure("ACRefund", "refundFailureWriteBankInfo", params);
    }

    /**
     * The service is ACPayBaggage even though the method name is generic. Only registerNumber is
     * sent.
     */
    public Disposable refundTicket(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACPayBaggage", "refundTicket")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelCheckIn(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "cacelCheckIn", params);
    }

    /**
     * getDataMap() must return non-null because it is dereferenced for every field. All values go
     * out as strings, including money and room_count.
     */
    public Disposable checkHotelPrice(Object tag, HotelReservationDetailsModel hotelReservationDetailsModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "checkPrice")
                .addStringParam("user_id", UserSession.getUserId())
                .addStringParam("register_number", hotelReservationDetailsModel.getDataMap().getREGISTER_NUMBER())
                .addStringParam("money", hotelReservationDetailsModel.getDataMap().getTOTAL_MONEY())
                .addStringParam("order_no", hotelReservationDetailsModel.getDataMap().getORDER_NO())
                .addStringParam("city_id", hotelReservationDetailsModel.getDataMap().getCITY_ID())
                .addStringParam("hotel_id", hotelReservationDetailsModel.getDataMap().getHOTEL_ID())
                .addStringParam("hotel_name", hotelReservationDetailsModel.getDataMap().getHOTEL_NAME())
                .addStringParam("check_in", hotelReservationDetailsModel.getDataMap().getCHECK_IN())
                .addStringParam("check_out", hotelReservationDetailsModel.getDataMap().getCHECK_OUT())
                .addStringParam("rate_code", hotelReservationDetailsModel.getDataMap().getRATE_CODE())
                .addStringParam("room_count", hotelReservationDetailsModel.getDataMap().getROOM_COUNT())
                .request(tag, observer);
    }

    /**
     * commonMailingModel must be non-null. Only its address id is sent, paired with mId from
     * getUserId().
     */
    public Disposable deleteMailingAddress(Object tag, CommonMailingModel commonMailingModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACAddress", "delAddress")
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("addressId", commonMailingModel.getAddressId())
                .request(tag, observer);
    }

    /**
     * head is always sent as an empty string. mId comes from getMId(). Every other field is
     * copied from memberBasicInfoModel as is.
     */
    public Disposable updateContactInfo(Object tag, MemberBasicInfoModel memberBasicInfoModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "compContactInfo")
                .addStringParam("head", "")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("phone", memberBasicInfoModel.getPhone())
                .addStringParam("phoneId", memberBasicInfoModel.getPhoneId())
                .addStringParam("emailId", memberBasicInfoModel.getEmailId())
                .addStringParam("email", memberBasicInfoModel.getEmail())
                .addStringParam("country", memberBasicInfoModel.getCountry())
                .addStringParam("province", memberBasicInfoModel.getProvince())
                .addStringParam("city", memberBasicInfoModel.getCity())
                .addStringParam("zip", memberBasicInfoModel.getZip())
                .addStringParam("address", memberBasicInfoModel.getAddress())
                .request(tag, observer);
    }

    public Disposable queryCredentials(Object tag, BaseErrorObserver<CredentialListModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "qryCredentials")
                .addStringParam("mId", UserSession.getUserId())
                .request(tag, observer);
    }

    /**
     * This call targets the same qryNewPassengers operation as queryNewPassengers, but builds the
     * paging fields itself as integers. currentPage and pageSize are sent unchecked.
     */
    public Disposable queryPassengerPage(Object tag, int isDisabledJP, final int currentPage, final int pageSize, BaseErrorObserver<CommonPassengerListModel> observer) {
        return GatewayRequest.create("ACPassenger", "qryNewPassengers")
                .addIntParam("isDisabledJP", isDisabledJP)
                .addIntParam("currentPage", currentPage)
                .addIntParam("pageSize", pageSize)
                .request(tag, observer);
    }

    /**
     * cardPassword is passed through as given, beside userId from the session.
     */
    public Disposable activateCard(Object tag, String cardNo, String cardPassword, String accountId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACPayWallet", "doActivateCard")
                .addStringParam("cardNo", cardNo)
                .addStringParam("cardPassword", cardPassword)
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("accountId", accountId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> findOnlineInfo(Map<String, Object> params) {
        return callProcedure("ACOnlineService", "onlineFindInfo", params);
    }

    public Flowable<JSONObject> queryUpgradeOrderDetail(Map<String, Object> params) {
        return callProcedure("ACUpgFlt", "qryOrderDetailByNO", params);
    }

    /**
     * voiceText is sent under the key voiceStr.
     */
    public Disposable convertVoiceToText(Object tag, String voiceText, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACOnlineService", "onlineVoiceToText")
                .addStringParam("voiceStr", voiceText)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "result" data field.
     */
    public Disposable queryCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<CarbonOffsetDetailsModel> observer) {
        return GatewayRequest.create("ACSerOrder", "queryCarbonOrder")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("result")
                .request(tag, observer);
    }

    /**
     * tickets is a list of maps sent as a structured value. The observer type has to match the
     * "contents" data field.
     */
    public Disposable queryInvoiceList(Object tag, String emdLx, List<Map<String, Object>> tickets, BaseErrorObserver<List<InvoiceQueryModel>> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * getOriginalTrainModel() must return non-null. Only its departure date and time are sent.
     */
    public Disposable queryChangeTrainDate(Object tag, TrainChangeModel trainChangeModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainDate")
                .addStringParam("trainDate", trainChangeModel.getOriginalTrainModel().getDEPARTURE_DATE())
                .addStringParam("startTime", trainChangeModel.getOriginalTrainModel().getDEPARTURE_TIME())
                .request(tag, observer);
    }

    /**
     * Every fee and status goes out as a string. priceList is the only structured field and goes
     * through addParam.
     */
    public Disposable refundProduct(Object tag, OutsideInternetDetailsModel outsideInternetDetailsModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACTravelCommision", "productRefund")
                .addStringParam("registerNumber", outsideInternetDetailsModel.getRegisterNumber())
                .addStringParam("totalRefundFee", outsideInternetDetailsModel.getTotalRefundFee())
                .addStringParam("orderStatus", outsideInternetDetailsModel.getOrderStatus())
                .addStringParam("productType", outsideInternetDetailsModel.getProductType())
                .addStringParam("productShouldRefundFee", outsideInternetDetailsModel.getProductShouldRefundFee())
                .addStringParam("cardShouldRefundFee", outsideInternetDetailsModel.getCardShouldRefundFee())
                .addStringParam("registerStatus", outsideInternetDetailsModel.getRegisterStatus())
                .addStringParam("connectPhone", outsideInternetDetailsModel.getConnectPhone())
                .addStringParam("totalPrice", outsideInternetDetailsModel.getTotalPrice())
                .addParam("priceList", outsideInternetDetailsModel.getPriceList())
                .request(tag, observer);
    }

    /**
     * serviceType is the integer REGISTER_TYPE from orderExtraModel. serviceTypeCode is the string
     * SERVICETYPE from specialServiceDetailsModel. Contact fields are sent under connect* keys.
     */
    public Disposable cancelSpecialService(Object tag, OrderExtraModel orderExtraModel, SpecialServiceDetailsModel specialServiceDetailsModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelsv")
                .addIntParam("serviceType", orderExtraModel.getREGISTER_TYPE())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("serviceTypeCode", specialServiceDetailsModel.getSERVICETYPE())
                .addStringParam("speSvSeq", specialServiceDetailsModel.getSPESVSEQ())
                .addStringParam("ticketNo", specialServiceDetailsModel.getTICKETNO())
                .addStringParam("flightNo", specialServiceDetailsModel.getFLIGHTNO())
                .addStringParam("connectName", specialServiceDetailsModel.getCONTACTNAME())
                .addStringParam("countryCode", specialServiceDetailsModel.getCOUNTRY_CODE())
                .addStringParam("connectPhone", specialServiceDetailsModel.getCONTACTPHONE())
                .addStringParam("connectEmail", specialServiceDetailsModel.getCONTACTEMAIL())
                .addStringParam("departAirport", specialServiceDetailsModel.getDEPARTAIRPORT())
                .addStringParam("arriveAirport", specialServiceDetailsModel.getARRIVEAIRPORT())
                .request(tag, observer);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable markAllMessagesRead(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCommunity", "messageAllRead")
                .request(tag, observer);
    }

    public Flowable<JSONObject> checkStudentCertification(Map<String, Object> params) {
        return callProcedure("ACActivity", "checIStudentCertification", params);
    }

    public Disposable deleteCredential(Object tag, String credentialId, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "delCredential")
                .addStringParam("id", credentialId)
                .request(tag, observer);
    }

    /**
     * This call targets the same updatePhoneOrMail operation as updateMemberContact, but sends
     * only what params holds.
     */
    public Disposable updatePhoneOrEmail(Object tag, ResponseMap params, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "updatePhoneOrMail")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getDeferrableMileage(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "getDeferrableMileage", params);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable getPendingOrder(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACOrder", "pendingOrder")
                .request(tag, observer);
    }

    public Flowable<JSONObject> sendOnlineInfo(Map<String, Object> params) {
        return callProcedure("ACOnlineService", "onlineSendInfo", params);
    }

    public Flowable<JSONObject> queryOtherNotifications(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qryOtherNot", params);
    }

    /**
     * The observer type has to match the "content" data field, which differs from the "contents"
     * field used by the invoice calls.
     */
    public Disposable calculateOffsetSecond(Object tag, ResponseMap params, BaseErrorObserver<ArrayList<CarbonOffsetQueryResultModel>> observer) {
        return GatewayRequest.create("ACActivity", "offsetCalculatorSecond")
                .addParams(params)
                .setDataField("content")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryImportantList(Map<String, Object> params) {
        return callProcedure("ACCommon", "queryImportantList", params);
    }

    /**
     * Only the old register number from trainChangeModel is sent.
     */
    public Disposable queryChangeOrderPassengers(Object tag, TrainChangeModel trainChangeModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "queryOrderPassengers")
                .addStringParam("registerNumber", trainChangeModel.getOldRegisterNumber())
                .request(tag, observer);
    }

    public Disposable cancelLoungeOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelLoungeOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * Uses the register_number key spelling, like refundEquityProduct.
     */
    public Disposable refundDoubleCityOrder(Object tag, String register_number, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundDoubleCityOrder")
                .addStringParam("register_number", register_number)
                .request(tag, observer);
    }

    public Disposable cancelAirplaneWifiOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelAirplaneWifiOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * Only userId from the session is sent.
     */
    public Disposable checkWalletOpened(Object tag, BaseErrorObserver<PersonalWalletModel> observer) {
        return GatewayRequest.create("ACPayWallet", "checkIfOpenWallet")
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, observer);
    }

    public Flowable<JSONObject> deletePassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "deleteNewPassengers", params);
    }

    public Flowable<JSONObject> editPassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "editNewPassengers", params);
    }

    public Flowable<JSONObject> getDoubleCityList(Map<String, Object> params) {
        return callProcedure("ACSerOrder", "getDoubleCityList", params);
    }

    /**
     * mId comes from getMId(), matching updateContactInfo and updateMemberContact.
     */
    public Disposable queryMemberInfo(Object tag, BaseErrorObserver<MemberBasicInfoModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "qryMemberInfo")
                .addStringParam("mId", UserSession.getMId())
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryPaymentModeInfos(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryPaymentModeInfos", params);
    }

    /**
     * Calls come in two shapes. Methods that take a tag and a callback build a GatewayRequest from a
     * service name and a method name, and pass both on to request(). Methods that take a plain map
     * hand that map to callProcedure, together with the service and method names. Parameter keys
     * differ in case and spelling from one endpoint to the next ("userId", "userID",
     * "register_number", "registerNumber"), so each key must be kept exactly as written.
     */
    // 我的行程 - 获取碳平衡历史行程单
    public Disposable queryCarbonHistoryTrip(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "getCarbonHisTrip")
                .request(tag, callback);
    }

    // 查询电子票本详情
    public Disposable queryElecRepertoryContents(Object tag, String EMD_LX, String EMD_BH,
                                            String JE, BaseErrorObserver<ArrayList<ResponseMap>> callback) {
        // This uses the same endpoint and parameters as queryElecTicket. The only difference is
        // that here the "contents" field of the response is read into a list, while
        // queryElecTicket hands over the whole response map.
        return GatewayRequest.create("ACOrder", "queryElecRepertory")
                .addStringParam("EMD_BH", EMD_BH)
                .addStringParam("JE", JE)
                .addStringParam("EMD_LX", EMD_LX)
                .addStringParam("ticketNo", EMD_BH)
                .setDataField("contents")
                .request(tag, callback);

    }

    // 换开车次信息查询
    public Disposable queryChangeTrainPrice(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainPrice")
                .addParams(requestData)
                .request(tag, callback);
    }

    // 旅客退票
    public Flowable<JSONObject> refundTicket(Map<String, Object> requestData) {
        // Ticket refund goes through the ACPaySelSeat service, the same one used by
        // cancelBookSeat.
        return callProcedure("ACPaySelSeat", "refundTicket", requestData);
    }

    public Disposable refundUpgradeCouponOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "refundUpgradeCouponOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    //第一次购票专属权益订单退票
    public Disposable refundFirstTicketEquity(Object tag, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "FirstTicketEquityRefund")
                .addParams(requestMap)
                .request(tag, callback);
    }

    // 取消三方预订订单
    public Disposable cancelSupplierOrder(Object tag, String supplierOrderNumber, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelSupOrder")
                .addStringParam("supplierOrderNumber", supplierOrderNumber)
                .request(tag, callback);
    }

    // 获取选座值机图
    public Flowable<JSONObject> getEdiConnSeatChart(Map<String, Object> requestData) {
        // getEdiConnSeatChart and querySeatChart share a comment but call different endpoints on
        // ACCheckIn.
        return callProcedure("ACCheckIn", "getEdiConnSeatChart", requestData);
    }

    // 消息中心脚本
    public Disposable deleteMessageByVariety(Object tag, List<String> msgidList, String deleteFlag, int msgVariety, BaseErrorObserver<Result> callback) {
        // The user ID and first-login date are read from the session each time, not passed in.
        // "type" is always "new".
        return GatewayRequest.create("ACMsgCenter", "deleteMessageByVariety")
                .addStringParam("userId", UserSession.getUserId())
                .addParam("msgidList", msgidList)
                .addStringParam("deleteFlag", deleteFlag)
                .addIntParam("msgVariety", msgVariety)
                .addStringParam("type", "new")
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, callback);
    }

    // 我要修改密码
    public Flowable<JSONObject> editPassword(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "editPassword", requestData);
    }

    public Flowable<JSONObject> getEidStatePass(Map<String, Object> requestData) {
        String url = "https://m.carrier.example/pass/eidcode/getEidStatePass";
        // This request goes to a fixed URL built by buildHuaweiRequest and run by execute, not
        // through a gateway service name like the other calls.
        return execute(buildHuaweiRequest(requestData, url));
    }

    // 里程汇总查询
    public Disposable queryMileageSummary(final Object tag, UserInfo userInfo, final BaseErrorObserver<PersonalModel> callback) {
        return GatewayRequest.create("ACAccount", "qryMileageSummary")
                .addStringParam("MemberId", userInfo.getMId())
                .addStringParam("UserId", userInfo.getUserId())
                .request(tag, callback);
    }

    // 开启/关闭提醒
    public Disposable remindUser(Object tag, String payWay, String flightCode, BaseErrorObserver<ResponseMap> callback) {
        // operType and remindTime are filled from parameters named payWay and flightCode. The
        // names do not match, so callers must pass the values this endpoint expects under those
        // keys.
        return GatewayRequest.create("ACSignV30", "doRemindUser")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("operType", payWay)
                .addStringParam("remindTime", flightCode)
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    public Flowable<JSONObject> orderDetailRevalidation(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "orderDetailRevalidationEntrance", requestData);
    }

    // 电子钱包  新用户开卡查询
    public Flowable<JSONObject> qryPreActivateCardInfo(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPreActivateCardInfo", requestData);
    }

    public Flowable<JSONObject> queryCardInfoNew(Map<String, Object> requestData) {
        // The endpoint name is "queryCardInfonew", with a lower-case "new".
        return callProcedure("ACReset", "queryCardInfonew", requestData);
    }

    // 发票类型接口
    public Disposable queryEMDClass(Object tag, BaseErrorObserver<ArrayList<InvoiceTypeModel>> callback) {
        return GatewayRequest.create("ACOrder", "queryEMDClass")
                .setDataField("content")
                .request(tag, callback);
    }

    // 换开机票航班查询
    public Disposable queryChangeTrainFlight(Object tag, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainFlight")
                .addParams(requestMap)
                .request(tag, callback);
    }

    public Disposable refundUMService(Object tag, String billNo, String peopleId, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        // The ticket number and people ID go out under adult-ticket keys. The request map is added
        // after them.
        return GatewayRequest.create("ACSerOrder", "refundUMService")
                .addStringParam("adtName", peopleId)
                .addStringParam("adtTicketNo", billNo)
                .addParams(requestMap)
                .request(tag, callback);
    }

    // 上传文件
    public Disposable postFile(Object tag, File file, BaseErrorObserver<ResponseMap> callback) {
        // The upload runs inside the emitter built here and is tied to the tag's lifecycle, like
        // the GatewayRequest calls.
        return GatewayRequest.subscribeWithLifecycle(tag,
                Flowable.create(emitter -> emitMemberHead(file, emitter), BackpressureStrategy.BUFFER),
                callback);
    }

    // 添加银行卡
    public Flowable<JSONObject> addBankCard(Map<String, Object> requestData) {
        return callProcedure("ACPayByNetBank", "addBankCard", requestData);
    }

    public Disposable cancelCotendOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "cancelCotendOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    // 获取选座值机图
    public Flowable<JSONObject> querySeatChart(Map<String, Object> requestData) {
        return callProcedure("ACCheckIn", "querySeatChart", requestData);
    }

    // 删除订单
    public Disposable deleteOrderOrService(Object tag, String registerNumber, int type, BaseErrorObserver<ResponseMap> callback) {
        // The initial null is always replaced, because both branches assign a request.
        Disposable disposable = null;
        // Ticket orders and service orders are deleted on different services. Both branches send
        // the same userId and regNo keys, so only the service and method names differ.
        if (OrderHelper.isTicketType(type)) {
            disposable = GatewayRequest.create("ACOrder", "deleteOrder")
                    .addStringParam("userId", UserSession.getUserId())
                    .addStringParam("regNo", registerNumber)
                    .request(tag, callback);
        } else {
            disposable = GatewayRequest.create("ACSerOrder", "deleteServiceOrder")
                    .addStringParam("userId", UserSession.getUserId())
                    .addStringParam("regNo", registerNumber)
                    .request(tag, callback);
        }
        return disposable;
    }

    public Flowable<JSONObject> emailStudentCertification(Map<String, Object> requestData) {
        // The endpoint name "emailIStudentCertification" differs from the method name and must
        // stay as written.
        return callProcedure("ACActivity", "emailIStudentCertification", requestData);
    }

    public Flowable<JSONObject> getEIDState(Map<String, Object> requestData) {
        return callProcedure("ACReset", "getEIDState", requestData);
    }

    public Disposable getJalneRexOrderInfo(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "getJalneRexOrderInfo")
                .addStringParam("register_number", registerNumber)
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, callback);
    }

    // 兑换礼品
    public Disposable redeemProduct(Object tag, GoldExchangeModel exchangeModel, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSignV30", "doRedeemProduct")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("id", exchangeModel.getId())
                .addStringParam("totalPrice", exchangeModel.getProductPrice())
                .addStringParam("productNum", "1")
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    // 超重行李计算
    public Disposable calculateOverweightBaggage(Object tag, ResponseMap requestData, BaseErrorObserver<PelraViaCalculatorResModel> callback) {
        // The "overWeightInfo" field of the response is the part read into the calculator result
        // model.
        return GatewayRequest.create("ACPayBaggage", "overweightBaggageCalculator")
                .addParams(requestData)
                .setDataField("overWeightInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryPrepaidcardHomeInfo(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPrepaidcardHomeInfo", requestData);
    }

    public Disposable queryTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ChargeGuideDetailsModel> callback) {
        // The "orderInfo" field is read into ChargeGuideDetailsModel.
        return GatewayRequest.create("ACSerOrder", "queryTransferOrder")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Disposable queryElecTicket(Object tag, String EMD_LX, String EMD_BH, String JE, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACOrder", "queryElecRepertory")
                .addStringParam("EMD_BH", EMD_BH)
                .addStringParam("JE", JE)
                .addStringParam("EMD_LX", EMD_LX)
                .addStringParam("ticketNo", EMD_BH)
                .request(tag, callback);
    }

    //获取高铁订单详情
    public Disposable getTrainOrderDetail(Object tag, String registerNumber, BaseErrorObserver<TrainOrderDetailsModel> callback) {
        // The "orderDetail" field is read into the train order model.
        return GatewayRequest.create("ACOrder", "getTrainOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    // 退WIFI订单
    public Disposable refundWifiCouponOrder(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "refundWifiCouOrder")
                .addParams(requestData)
                .request(tag, callback);
    }

    /**
     * 下载文件
     *
     * @param outFile  存储到文件
     * @param fileName 文件名
     */
    @Deprecated
    public Flowable<String> downloadFile(final File outFile, final String fileName) {
        // Nothing runs until the returned value is subscribed to. The work is done by emitFileUpload
        // with outFile and fileName.
        return Flowable.create(emitter -> emitFileUpload(outFile, fileName, emitter), BackpressureStrategy.DROP);
    }

    // 兑换优惠卡
    public Disposable getCoupon(Object tag, String couponId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACCoupon", "getCoupon")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("invitationCode", couponId)
                .request(tag, callback);
    }

    public Flowable<JSONObject> cancelBookSeat(Map<String, Object> requestData) {
        return callProcedure("ACPaySelSeat", "cancelBookSeat", requestData);
    }

    public Disposable checkKvOrderTrip(Object tag, Map<String, Object> requestData, BaseErrorObserver<TalviRixModel> callback) {
        // The map goes through addParamMap, while the ResponseMap calls use addParams. The
        // "orderDetail" field is read into TalviRixModel.
        return GatewayRequest.create("ACSerOrder", "checkKVOrderTrip")
                .addParamMap(requestData)
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    // 删除常用旅客（乘机人）
    public Disposable deleteNewPassengers(Object tag, String personId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deleteNewPassengers")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("personId", personId)
                .request(tag, callback);
    }

    public Disposable carbonEcologyDonation(Object tag, String getTaskId, String getDonationNum, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDonation")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("TASK_ID", getTaskId)
                .addStringParam("DONATION_NUM", getDonationNum)
                .request(tag, callback);
    }

    // 获取优惠卡（权益卡）信息
    public Disposable getWelneDorList(Object tag, Map param, BaseErrorObserver<ArrayList<WelneDorModel>> callback) {
        // The caller's map is added first and userId after it. getWelneDorListByStatus calls the
        // same endpoint with only a card status.
        return GatewayRequest.create("ACCoupon", "getWelneDorList")
                .addParamMap(param)
                .addStringParam("userId", UserSession.getUserId())
                .setDataField("msg")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getMonthsAvailable(Map<String, Object> requestData) {
        return callProcedure("ACElectronicmonthly", "getMonthsAvailable", requestData);
    }

    public Flowable<JSONObject> groupBuyAceProductList(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "groupBuyAceProductList", requestData);
    }

    // 网银支付
    public Flowable<JSONObject> payByNetBank(Map<String, Object> requestData) {
        return callProcedure("ACPayByNetBank", "payByNetBank", requestData);
    }

    // 获取预付卡明细
    public Flowable<JSONObject> qryPrepaidcardInfos(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPrepaidcardInfos", requestData);
    }

    // 查询办理记录
    public Disposable queryHandlingRecords(Object tag, ResponseMap requestMap, BaseErrorObserver<List<ResponseMap>> callback) {
        // Only the "checkSeatList" field of the response reaches the callback, as a list of maps.
        return GatewayRequest.create("ACPaySelSeat", "handlingRecords")
                .addParams(requestMap)
                .setDataField("checkSeatList")
                .request(tag, callback);
    }

    public Disposable queryInvoiceTicket(Object tag, String registerNumber, BaseErrorObserver<ArrayList<InvoiceItineraryTicketModel>> callback) {
        // The register number is sent under the upper-case key REGISTERNUMBER, and "content" is
        // read into the ticket list.
        return GatewayRequest.create("ACOrder", "queryInvoiceTicket")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("REGISTERNUMBER", registerNumber)
                .setDataField("content")
                .request(tag, callback);
    }

    //查看退款明细
    public Disposable getRefundTrainHistoryDetail(Object tag, String registerNumber, String TKFlowNo, BaseErrorObserver<TrainRefundDetailsModel> callback) {
        // The parameter TKFlowNo is sent as "applyFlowNo".
        return GatewayRequest.create("ACSerOrder", "getRefundTrainHistoryDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("applyFlowNo", TKFlowNo)
                .request(tag, callback);
    }

    // 新用户注册
    public Flowable<JSONObject> register(Map<String, Object> requestData) {
        return callProcedure("ACRegister", "register", requestData);
    }

    // 更新勋标,勋章信息
    public Disposable updatePendantInfo(Object tag, String pendantWay, String pendantId, String medalId, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSignV30", "updPendantInfo")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("pendantId", pendantId)
                .addStringParam("medalId", medalId)
                .addStringParam("operType", pendantWay)
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    // 低价提醒 增加航线
    public Flowable<JSONObject> addLowPriceReminder(Map<String, Object> requestData) {
        return callProcedure("ACLowRemind", "addLowPriceReminder", requestData);
    }

    // 取消碳订单
    public Disposable cancelCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "carbonOrderCancel")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    // 会员查询
    public Flowable<JSONObject> checkMember(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "checkMember", requestData);
    }

    // 删除常用旅客 证件信息
    public Disposable deletePassengerCard(Object tag, String personId, String cardId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deletePassengerCard")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("personId", personId)
                .addStringParam("cardId", cardId)
                .request(tag, callback);
    }

    //领取任务
    public Disposable receiveCarbonEcologyTask(Object tag, RalviRioTaskModel ralviRioTaskModel, BaseErrorObserver<ResponseMap> callback) {
        // Only the task ID is taken from the model. Everything else in it is ignored here.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveTask")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("TASK_ID", ralviRioTaskModel.getTASK_ID())
                .request(tag, callback);
    }

    /**
     * 获取权益卡信息
     *
     * @param tag      标志
     * @param cardType cardStatus
     * @param callback 回调
     */
    public Disposable getWelneDorListByStatus(Object tag, int cardType, BaseErrorObserver<ArrayList<WelneDorModel>> callback) {
        // cardType is sent under the key "cardStatus". It is a status filter for the same endpoint
        // that getWelneDorList calls.
        return GatewayRequest.create("ACCoupon", "getWelneDorList")
                .addIntParam("cardStatus", cardType)
                .addStringParam("userId", UserSession.getUserId())
                .setDataField("msg")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getPriceRange(Map<String, Object> requestData) {
        return callProcedure("ACLowRemind", "getPriceRange", requestData);
    }

    public Flowable<JSONObject> groupBuyBook(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "groupBuyBook", requestData);
    }

    public Flowable<JSONObject> payPreorder(Map<String, Object> requestData) {
        // The endpoint name is "paypreorder", all lower case.
        return callProcedure("ACPayByNetBank", "paypreorder", requestData);
    }

    //获取机票订单票价
    public Flowable<JSONObject> qryPriceTotal(Map<String, Object> requestData) {
        return callProcedure("ACFlight", "qryPriceTotal", requestData);
    }

    // 网上值机处理接口
    public Disposable queryUnionPaySeatTravel(Object tag, CheckInChoseSeatTravelQueryModel model, BaseErrorObserver<CheckInChoseSeatTravelListModel> callback) {
        // The endpoint is picked from the login state at the moment of the call. The parameters
        // sent are the same in both cases.
        String methodName = UserSession.isLogin() ? "checkinUnionPaySeatGetTravelLogin" : "checkinUnionPaySeatGetTravelUnLogin";
        return GatewayRequest.create("ACCheckIn", methodName)
                .addStringParam("passengerName", model.getPassengerName())
                .addStringParam("CertNO", model.getCertNO())
                .addStringParam("flightNum", model.getFlightNum())
                .addStringParam("areaCode", model.getAreaCode())
                .addStringParam("mobileNO", model.getMobileNO())
                .addStringParam("validateCode", model.getValidateCode())
                .addStringParam("businessType", "5")
                .addStringParam("version", DeviceUtils.getVersionName())
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, callback);
    }

    // 获取机票开票可选发票类型
    public Disposable queryInvoiceType(Object tag, List<InvoiceTypeQueryPASSENGERReqModel> reqModels, BaseErrorObserver<InvoiceTypeQueryPASSENGERResModel> callback) {
        // The passenger list goes through addParam as a list object, not as a joined string.
        // "content" is read into the result model.
        return GatewayRequest.create("ACOrder", "queryInvoiceType")
                .addStringParam("userId", UserSession.getUserId())
                .addParam("PASSENGERS", reqModels)
                .setDataField("content")
                .request(tag, callback);
    }

    public Disposable trainTicketRefundFee(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "trainTicketRefundFee")
                .addParams(requestData)
                .request(tag, callback);
    }

    // 照片卡重发
    public Flowable<JSONObject> reissuePhotoCard(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "reissuePhotoCard", requestData);
    }

    // 更改 在北美用户地址
    public Flowable<JSONObject> updateAddress(Map<String, Object> requestData) {
        return callProcedure("ACNorthAmerica", "updateAddress", requestData);
    }

    //添加邮寄行程单
    public Disposable addMailItinerary(Object tag, ItineraryModel itineraryModel, CommonMailingModel mailingModel, BaseErrorObserver<ResponseMap> callback) {
        // Builds the comma-joined fields for the mailing request from every itinerary in
        // itineraryModel. getListModels() must not be null, because size() is called on it without
        // a check.
        StringBuilder regNumber = new StringBuilder();
        StringBuilder lastDepartureDate = new StringBuilder();
        StringBuilder acceptDate = new StringBuilder();
        StringBuilder expressType = new StringBuilder();
        // When the list is empty, the ticket number, employee value and every joined field stay
        // empty and are sent that way.
        String ticketNo = "";
        String Emoloyees = "";
        int size = itineraryModel.getListModels().size();
        if (size > 0) {
            // The ticket numbers and the employee value come from the first itinerary only, and
            // the employee value from its first order only. Other itineraries add only to the
            // joined fields below.
            ticketNo = itineraryModel.getListModels().get(0).getTicketNumberList();
            if (ListUtils.isNotEmpty(itineraryModel.getListModels().get(0).getOrderList())) {
                Emoloyees = itineraryModel.getListModels().get(0).getOrderList().get(0).getEmoloyees();
            }
            // Every field gets a trailing comma for each itinerary, and the last one is trimmed
            // after the loop. For example, register numbers "A" and "B" become "A,B".
            for (ItineraryListModel itineraryListModel : itineraryModel.getListModels()) {
                regNumber.append(itineraryListModel.getRegister_NUMBER());
                regNumber.append(",");

                // This uses the last order of each itinerary. An empty order list makes get(-1)
                // throw, and a null list throws as well. The catch then skips that itinerary's
                // date. In that case lastDepartureDate has fewer entries than regNumber and no
                // longer lines up with it by position.
                try {
                    ItineraryTicketModel itineraryTicketModel = itineraryListModel.getOrderList().get(itineraryListModel.getOrderList().size() - 1);
                    // Each entry is the date and time joined by a space, so date d1 with time t1
                    // gives "d1 t1,".
                    lastDepartureDate.append(itineraryTicketModel.getDEPARTURE_DATE());
                    lastDepartureDate.append(" ");
                    lastDepartureDate.append(itineraryTicketModel.getDEPARTURE_TIME());
                    lastDepartureDate.append(",");
                } catch (Exception ignored) {
                }

                acceptDate.append(itineraryListModel.getAccept_DATE());
                acceptDate.append(",");

                expressType.append(itineraryListModel.getExpress_TYPE());
                expressType.append(",");
            }
            // This trim cannot fail. With size > 0, at least one number and comma were appended
            // above.
            regNumber = new StringBuilder(regNumber.substring(0, regNumber.length() - 1));
            // 订单列表均为空时没有出发时间可去尾逗号
            if (lastDepartureDate.length() > 0) {
                lastDepartureDate = new StringBuilder(lastDepartureDate.substring(0, lastDepartureDate.length() - 1));
            }
            // acceptDate and expressType are appended for every itinerary with no try, so they are
            // never empty here and need no length guard.
            acceptDate = new StringBuilder(acceptDate.substring(0, acceptDate.length() - 1));
            expressType = new StringBuilder(expressType.substring(0, expressType.length() - 1));
        }

        // This map goes out alongside the flat rec_* fields. It carries the same contact under the
        // mailing model's codes for province, city and region, where the flat fields use names.
        // "default" is always "0", while "isDefault" comes from the model.
        ResponseMap addressInfoMap = ResponseMap.empty()
                .putString("mId", UserSession.getUserId())
                .putString("contactLastName", mailingModel.getContactLastName())
                .putString("areaCode", mailingModel.getAreaCode())
                .putString("contactPhone", mailingModel.getContactPhone())
                .putString("addressZipCode", mailingModel.getAddressZipCode())
                .putString("addressDetial", mailingModel.getAddressDetial())
                .putString("default", "0")
                .putString("province", mailingModel.getProvinceCode())
                .putString("city", mailingModel.getCityCode())
                .putString("region", mailingModel.getRegionCode())
                .putString("isDefault", mailingModel.getIsDefault())
                .putString("addressId", mailingModel.getAddressId());
        // orderNumberList is passed as the StringBuilder itself, while the other joined fields are
        // sent through toString().
        return GatewayRequest.create("ACMemberInfo", "addMailItinerary")
                .addStringParam("userID", UserSession.getUserId())
                .addParam("orderNumberList", regNumber)
                .addStringParam("ticketNumberList", ticketNo)
                .addStringParam("emoloyees", Emoloyees)
                .addStringParam("rec_name", mailingModel.getContactLastName())
                .addStringParam("rec_addr", mailingModel.getProvince()
                        + mailingModel.getCity()
                        + mailingModel.getRegion()
                        + mailingModel.getAddressDetial())
                .addStringParam("rec_phone", mailingModel.getContactPhone())
                .addStringParam("areaCode", mailingModel.getAreaCode())
                .addStringParam("postalCode", mailingModel.getAddressZipCode())
                .addStringParam("lastDepartureDate", lastDepartureDate.toString())
                .addStringParam("acceptDates", acceptDate.toString())
                .addStringParam("express_types", expressType.toString())
                .addParam("addressInfo", addressInfoMap)
                .addStringParam("PASSENGER_NAME", itineraryModel.getPassengerName())
                .addStringParam("FFCARD_NO", itineraryModel.getZhiYinNo())
                .addStringParam("VIP_CARD_GRADE", itineraryModel.getUserLevel())
                .addStringParam("flightDate", itineraryModel.getFlightDate())
                .addStringParam("flightNumber", itineraryModel.getFlightNumber())
                .addStringParam("ticketNo", itineraryModel.getTicketNo())
                .addStringParam("org", itineraryModel.getOrg())
                .addStringParam("dst", itineraryModel.getDst())
                .addStringParam("sourceFlg", itineraryModel.getSourceFlg())
                .request(tag, callback);
    }

    public Disposable cancelTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelTransferOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    // 会员查询
    public Flowable<JSONObject> checkResetMember(Map<String, Object> requestData) {
        // This is the same checkMember name as checkMember() uses, but on ACReset instead of
        // ACMemberInfo.
        return callProcedure("ACReset", "checkMember", requestData);
    }

    // 删除常用旅客 身份信息
    public Disposable deletePassengerIdentity(Object tag, String personId, String identityId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deletePassengerIdentity")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("personId", personId)
                .addStringParam("identityId", identityId)
                .request(tag, callback);
    }

    public Disposable receiveCarbonEcologyReward(Object tag, RalviRioModel.ReceiveListModel receiveListModel, BaseErrorObserver<ResponseMap> callback) {
        // The reward is named by both its task ID and its own ID from the receive-list entry.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveReward")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("TASK_ID", receiveListModel.getTASK_ID())
                .addStringParam("ID", receiveListModel.getID())
                .request(tag, callback);
    }

    public Disposable getEvaluateTrip(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACTrip", "getEvaluateTrip")
                .request(tag, callback);
    }

    /**
     * The parameter register_number is sent under the key "registerNumber".
     */
    public Disposable queryDetailByRegiNo(Object tag, String register_number, BaseErrorObserver<CheckInBigSpaceDetails> callback) {
        return GatewayRequest.create("ACCheckIn", "queryDetailByRegiNo")
                .addStringParam("registerNumber", register_number)
                .request(tag, callback);
    }

    //查询航班是否有升级信息
    public Flowable<JSONObject> hasUpgrade(Map<String, Object> requestData) {
        return callProcedure("ACCommon", "hasUpgrade", requestData);
    }

    // 更新三方订单状态
    public Disposable modifySupplierOrder(Object tag, String supplierOrderNumber, BaseErrorObserver<Result> callback) {
        // IsUrgency is always sent empty. The supplier order number uses a capitalised key, unlike
        // cancelSupplierOrder.
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("SupplierOrderNumber", supplierOrderNumber)
                .addStringParam("IsUrgency", "")
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryPsrFltInfoByCert(Map<String, Object> requestData) {
        return callProcedure("ACUpgFlt", "qryPsrFltInfoByCert", requestData);
    }

    //银联在线值机服务入口
    public Disposable checkinUnionPaySeatTravel(Object tag, BaseErrorObserver<CheckInChoseSeatTravelListModel> callback) {
        // No passenger details are passed in. The name comes from UserSession, so this call depends
        // on that login data being present.
        return GatewayRequest.create("ACCheckIn", "checkinUnionPaySeatGetTravel")
                .addStringParam("NI", UserSession.getCombinedName())
                .addStringParam("version", DeviceUtils.getVersionName())
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, callback);
    }

    /**
     * Two request styles live here. Methods taking a tag and a BaseErrorObserver build a
     * GatewayRequest and return its Disposable. Methods taking a plain map go through callProcedure or
     * execute and return Flowable<JSONObject>.
     */

    public Disposable updateBagToHome(
            Object tag,
            ResponseMap params,
            BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "updateBagToHome")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable ifTolerantRefund(Object tag, HashMap<String, Object> data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACRefund", "ifTolerantRefund")
                .addParamMap(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryHot(Map<String, Object> data) {
        return callProcedure("ACCommon", "hot", data);
    }

    public Flowable<JSONObject> getPswdResetUrl(Map<String, Object> data) {
        return callProcedure("ACPayWallet", "getPswdResetUrl", data);
    }

    public Disposable deleteTag(Object tag, String postId, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommunity", "deleteTag")
                .addStringParam("postId", postId)
                .request(tag, callback);
    }

    public Disposable complainPost(Object tag, String postId, String complainType, String complainDesc, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommunity", "postComplainTag")
                .addStringParam("postId", postId)
                .addStringParam("complainType", complainType)
                .addStringParam("complainDesc", complainDesc)
                .request(tag, callback);
    }

    public Flowable<JSONObject> postBrowseTag(Map<String, Object> data) {
        return callProcedure("ACCommunity", "postBrowseTag", data);
    }

    public Disposable queryRefundTicketDetail(Object tag, Map<String, Object> data, BaseErrorObserver<TicketRefundBean> callback) {
        // Same procedure as fetchRefundTicketDetail below. This variant reads the "refund" field
        // into a TicketRefundBean for the callback. The other returns the raw JSON.
        return GatewayRequest.create("ACRefund", "qryRefundTicketDetail")
                .addParamMap(data)
                .setDataField("refund")
                .request(tag, callback);
    }

    public Flowable<JSONObject> fetchRefundTicketDetail(Map<String, Object> data) {
        // Raw-JSON twin of queryRefundTicketDetail. The caller must pick the "refund" field out of
        // the result itself.
        return callProcedure("ACRefund", "qryRefundTicketDetail", data);
    }

    public Disposable selectElectronicInvoiceByCode(Object tag, String code, BaseErrorObserver<CommonInvoiceTitleModelWithTips> callback) {
        // Same procedure as selectElectronicInvoice, narrowed by SUB_CODE. It sets no data field,
        // so the callback receives the whole result as CommonInvoiceTitleModelWithTips instead of
        // the "infos" list.
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserId())
                .addStringParam("isDefault", "1")
                .addStringParam("SUB_CODE", code)
                .request(tag, callback);
    }

    public Disposable checkTicketCouponStatusWithMap(Object tag, Map<String, Object> data, BaseErrorObserver<ResponseMap> callback) {
        // One of three entry points to checkTicketCouponStatus. This one takes a plain Map, the
        // next takes a ResponseMap, and queryTicketCouponStatus returns raw JSON. Any change to
        // the request shape needs to be applied to all three.
        return GatewayRequest.create("ACUpgFlt", "checkTicketCouponStatus")
                .addParamMap(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> readilyPhotographLocationPage(Map<String, Object> data) {
        return callProcedure("ACCommunity", "readilyPhotographLocationPage", data);
    }

    public Flowable<JSONObject> reissueVipCard(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "reissueVipCard", data);
    }

    public Flowable<JSONObject> getRefundHistoryDetail(Map<String, Object> data) {
        return callProcedure("ACRefund", "getRefundHistoryDetail", data);
    }

    public Flowable<JSONObject> insertMemberIdentify(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "insertMemberIdentify", data);
    }

    public Disposable checkTicketCouponStatus(Object tag, ResponseMap data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "checkTicketCouponStatus")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryTicketCouponStatus(Map<String, Object> data) {
        return callProcedure("ACUpgFlt", "checkTicketCouponStatus", data);
    }

    public Disposable insertActivityByType(Object tag, BaseErrorObserver<ResponseMap> callback) {
        // level is sent as an int from the tier level. The user key here is spelled USERID, unlike
        // userId or USER_ID elsewhere in this class.
        return GatewayRequest.create("ACActivity", "inserActivitieByType")
                .addIntParam("level", UserSession.getTierLevel())
                .addStringParam("USERID", UserSession.getUserId())
                .request(tag, callback);
    }

    public Disposable completeCarbonEcologyTask(Object tag, RalviRioTaskModel task, String stepNumber, BaseErrorObserver<ResponseMap> callback) {
        // task must be non-null, because TASK_ID is read from it. stepNumber is passed through as
        // a string unchanged.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyCompleteTask")
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("TASK_ID", task.getTASK_ID())
                .addStringParam("STEP_NUMBER", stepNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> execute(RequestModel r) {
        return client.sendRequest(r);
    }

    // Builds a request for the given adapter and procedure and sends it
    public Flowable<JSONObject> callProcedure(String adapter, String procedure, Map<String, Object> data) {
        // The map is handed over as the parameter map without being copied or checked here, so a
        // null map reaches the builder as is.
        return execute(new RequestModel.Builder()
                .adapterName(adapter)
                .procedureName(procedure)
                .paramMap(data)
                .build());
    }

    public Flowable<JSONObject> addOrCancelFavFlight(Map<String, Object> data) {
        // The procedure name string must match the server exactly as written, independent of this
        // method's name.
        return callProcedure("ACElveLix", "addOrCencelFavFlight", data);
    }

    public Flowable<JSONObject> queryNewRefundPrice(Map<String, Object> data) {
        return callProcedure("ACMileage", "newqryRefundPrice", data);
    }

    public Flowable<JSONObject> checkPCode(Map<String, Object> data) {
        return callProcedure("ACCoupon", "checkPCode", data);
    }

    public Disposable queryFenvaVo(Object tag, ResponseMap data, BaseErrorObserver<FenvaVoResModel> callback) {
        return GatewayRequest.create("ACActivity", "queryFenvaVo")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> addNewPassengers(Map<String, Object> data) {
        return callProcedure("ACPassenger", "addNewPassengers", data);
    }

    public Disposable getPhoenixHomePage(Object tag, BaseErrorObserver<FhzyModel> callback) {
        // vipCard is filled from UserSession.getZiYinNo(). Type and activityType are fixed at
        // "TOP" and "0".
        return GatewayRequest.create("ACElectronicmonthly", "getPhoenixHomePage")
                .addIntParam("level", UserSession.getTierLevel())
                .addStringParam("vipCard", UserSession.getZiYinNo())
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("Type", "TOP")
                .addStringParam("activityType", "0")
                .request(tag, callback);
    }

    public Disposable getTrainRefundOrder(Object tag, String registerNumber, String ticketNumber, BaseErrorObserver<ResponseMap> callback) {
        // The access flag follows registerNumber alone. A non-empty registerNumber gives "1". An
        // empty one gives "2", so ticketNumber is then the key the lookup relies on. Both numbers
        // are still sent either way.
        return GatewayRequest.create("ACSerOrder", "getTrainRefundOrder")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("ticketNumber", ticketNumber)
                .addStringParam("access", StringUtils.isNotEmpty(registerNumber) ? "1" : "2")
                .setDataField("refund")
                .request(tag, callback);
    }

    public Disposable queryTripItinerary(
            Object tag,
            ItineraryModel data,
            BaseErrorObserver<ItineraryListModel> callback) {
        return GatewayRequest.create("ACMemberInfo", "tripItinerary")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mId", UserSession.getMId())
                .addIntParam("userLevel", UserSession.getTierLevel())
                .addStringParam("org", data.getOrg())
                .addStringParam("dst", data.getDst())
                .addStringParam("ticketNumber", data.getTicketNo())
                .addStringParam("flightDate", data.getFlightDate())
                .addStringParam("flightNumber", data.getFlightNumber())
                .addStringParam("userLevel", data.getUserLevel())
                .request(tag, callback);
    }

    public Flowable<JSONObject> pnrPaySubmit(Map<String, Object> map) {
        return callProcedure("ACBuyTicket", "pnrPaySubmit", map);
    }

    public Disposable queryRefundTrainHistory(Object tag, String registerNumber, String refundStatus, int pageNum, int pageSize, BaseErrorObserver<List<TrainRefundListModel>> callback) {
        // pageNum and pageSize are sent as ints unchanged. No bounds are applied here.
        return GatewayRequest.create("ACSerOrder", "getRefundTrainHistoryList")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("refundStatus", refundStatus)
                .addIntParam("pageNum", pageNum)
                .addIntParam("pageSize", pageSize)
                .setDataField("refundhHis")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryTrainSiteInfo(Map<String, Object> data) {
        return callProcedure("ACFlight", "queryTrainSiteInfo", data);
    }

    public Disposable queryNewAlieneeInfos(Object tag, BaseErrorObserver<TransfereeListModel> callback) {
        // mId carries getMId() and userId carries getUserId(). The delete and update
        // transferee calls below use the same pairing.
        return GatewayRequest.create("ACMileage", "qryNewAlieneeInfos")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("qryFlag", "0")
                .addStringParam("internationalFlag", "")
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateClickedInfo(Map<String, Object> map) {
        return callProcedure("ACActivity", "updateClickedInfo", map);
    }

    public Disposable cancelService(Object tag, OrderExtraModel model, BaseErrorObserver<PelraViaDetailsModel> callback) {
        // Only the order's register number is sent. The "orderDetail" field of the result is what
        // the callback receives.
        return GatewayRequest.create("ACPayBaggage", "cancelService")
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    public Disposable queryBagOrderDetail(Object tag, String registerNumber, BaseErrorObserver<GarreTraOrderDetailModel> callback) {
        return GatewayRequest.create("ACPayBaggage", "queryBagOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("userId", UserSession.getUserId())
                .setDataField("result")
                .request(tag, callback);
    }

    public Disposable querySeatChoseBill(Object tag, String registerNumber, BaseErrorObserver<SeatChoseDetailsModel> callback) {
        return GatewayRequest.create("ACPaySelSeat", "qryBill")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("reasult")
                .request(tag, callback);
    }

    public Disposable queryFirstTicketEquityOrderDetail(Object tag, String regNo, BaseErrorObserver<WelneDorFirstDetailsModel> callback) {
        // The order is looked up by register number alone, and the callback gets the "data" field.
        return GatewayRequest.create("ACSerOrder", "firstTicketEquityOrderDetail")
                .addStringParam("registerNumber", regNo)
                .setDataField("data")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getRefundHistoryList(Map<String, Object> data) {
        return callProcedure("ACRefund", "getRefundHistoryList", data);
    }

    public Flowable<JSONObject> getQrCode(Map<String, Object> data) {
        // The whole map is serialized to JSON and appended as the req query value. For example, a
        // map holding id=7 yields "?req={"id":"7"}" when the value is a string. The same map is
        // also passed as the param map.
        String param = "?req=" + JsonUtils.toJsonString(data);
        return execute(new RequestModel.Builder()
                .requestType("GET")
                .url("https://m.carrier.example/pass/eidcode/getQRCde" + param)
                .paramMap(data)
                .build());
    }

    public Flowable<JSONObject> queryNewRefundOrder(Map<String, Object> data) {
        return callProcedure("ACMileage", "newgetRefundOrder", data);
    }

    public Disposable cancelEquityProductOrder(Object tag, String regNum, BaseErrorObserver<ResponseMap> callback) {
        // The key here is register_number with an underscore, unlike registerNumber in the
        // neighbouring order calls.
        return GatewayRequest.create("ACSerOrder", "cancelEquityProductOrder")
                .addStringParam("register_number", regNum)
                .request(tag, callback);
    }

    public Disposable firstTicketConfirmOrder(Object tag, String regNo, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "firstTicketConfirmOrder")
                .addStringParam("registerNumber", regNo)
                .request(tag, callback);
    }

    public Disposable getFirstTicketDetail(Object tag, String registerNumber, BaseErrorObserver<BookmarkTicketsDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "getFirstTicketDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, callback);
    }

    public Disposable cancelSaleOrder(Object tag, String regNo, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACPayWallet", "cancelSaleOrderInfo")
                .addStringParam("registerNumber", regNo)
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryRelatedHistory(Map<String, Object> data) { // 关联历史
        return callProcedure("ACReset", "relatedHis", data);
    }

    public Flowable<JSONObject> queryLogistics(Map<String, Object> data) {
        return callProcedure("ACTemeplateActivity", "queryLogistics", data);
    }

    // Unencrypted GET of the given URL; the response is returned as is
    public Flowable<JSONObject> getUrl(String url) {
        // The request is unencrypted, and isDirectReturnResp hands the response back without
        // further handling. An empty map is passed because there are no parameters; callers get
        // only what the URL itself carries.
        return execute(new RequestModel.Builder().isEncrypted(false)
                .url(url)
                .requestType("GET")
                .isDirectReturnResp(true)
                .paramMap(new HashMap<>())
                .build());
    }

    public Flowable<JSONObject> queryRechargeAmountInfos(Map<String, Object> data) {
        return callProcedure("ACPayWallet", "qryRechargeAmountInfos", data);
    }

    public Disposable queryAlieneeInfos(Object tag, String pageFlag, int pageNo, int pageSize, BaseErrorObserver<ArrayList<ToolkitTransfereeListModel>> callback) {
        // USER_ID comes from CouponSelectionStore here, not from UserSession as in the other
        // calls. Both sources must agree for the same user.
        return GatewayRequest.create("ACReset", "queryAlieneeInfos")
                .addStringParam("USER_ID", CouponSelectionStore.getUserId())
                .addStringParam("qryFlg", pageFlag)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("alieneeInfosHis")
                .request(tag, callback);
    }

    /**
     * This only builds the model and does not send it. The caller has to pass the result to
     * execute. Adapter and procedure are both set to the same fixed name, and the url is taken as
     * given.
     */
    public RequestModel buildHuaweiRequest(Map<String, Object> data, String url) {
        return new RequestModel.Builder()
                .adapterName("huawei")
                .procedureName("huawei")
                .url(url)
                .paramMap(data).build();
    }

    public Disposable cancelCheckIn(Object tag, ResponseMap data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCheckIn", "cacelCheckIn")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> deleteLowPriceReminder(Map<String, Object> data) {
        return callProcedure("ACLowRemind", "deteleLowPriceReminder", data);
    }

    public Flowable<JSONObject> queryPointPlatformAll(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "pointPlatformNewQueryAll", data);
    }


    public Flowable<JSONObject> updateAndAddAlieneeInfos(Map<String, Object> data) {
        return callProcedure("ACMileage", "updateAndAddAlieneeInfos", data);
    }

    public Flowable<JSONObject> queryKvTrip(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryKVTrip", map);
    }

    public Disposable getHotelOrderWithAccompanier(Object tag, OrderExtraModel orderModel, BaseErrorObserver<QuaviZoDetailsModel> callback) {//getHotelOrderWithAccompanierByOrderNO
        GatewayRequest builder = GatewayRequest.create("ACSerOrder", "getHotelOrderWithAccompanierByOrderNO")
                .addStringParam("orderNo", orderModel.getORDER_ID())
                .addStringParam("ticketNo", orderModel.getTICKET_NO())
                .addStringParam("registerNumber", orderModel.getREGISTER_NUMBER());
        // certid is added only for simplified orders. In that case getTravelModel() must be
        // non-null, because it is dereferenced directly.
        if (orderModel.isSIMPLIFY()) {
            builder.addStringParam("certid", orderModel.getTravelModel().getCertid());
        }
        return builder.request(tag, callback);
    }

    public Disposable queryKVOrderDetail(Object tag, OrderExtraModel orderModel, BaseErrorObserver<KVPrimarySeatDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "queryKVOrderDetail")
                .addStringParam("registerNumber", orderModel.getREGISTER_NUMBER())
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getExternalHomePage(Map<String, Object> data) {//getExternalHomePage
        return callProcedure("ACCommon", "getExternalHomePage", data);
    }

    public Disposable queryLoungeVoucherOrderInfo(Object tag, String registerNumber, BaseErrorObserver<LoungeVoucherDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "qryLoungeVoucherOrderInfo")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> pnrPayChangeInfo(Map<String, Object> data) {
        return callProcedure("ACBuyTicket", "pnrPayChangeInfo", data);
    }

    public Flowable<JSONObject> disabledWindowString(Map<String, Object> map) {
        return callProcedure("ACActivity", "disabledWindowString", map);
    }

    public Disposable getLoungeOrderInfo(Object tag, String registerNumber, BaseErrorObserver<DradeRaDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "getLoungeOrderInfo")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateBankInfo(Map<String, Object> map) {
        return callProcedure("ACActivity", "updateBankInfo", map);
    }

    public Flowable<JSONObject> updateCredentialType(Map<String, Object> map) {
        return callProcedure("ACCommon", "updateCredentialType", map);
    }

    public Disposable deleteAlieneeInfos(
            Object tag,
            TransfereeModel data,
            BaseErrorObserver<ResponseMap> callback) {
        List<TransfereeModel.CredentialInfo> credentialInfos = data.getCredentialInfos();
        // Only the first credential is used. A null or empty list sends an empty credentialId
        // rather than leaving the key out.
        String credentialId = credentialInfos != null && credentialInfos.size() > 0
                ? credentialInfos.get(0).getCredentialId() : "";

        // The transferee is identified by alieneeId together with the first credential's id chosen
        // above.
        return GatewayRequest.create("ACMileage", "delNewAlieneeInfos")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("alieneeId", data.getAlieneeId())
                .addStringParam("credentialId", credentialId)
                .request(tag, callback);
    }


    public Disposable queryFirstTicketEquityDetail(
            Object tag,
            ResponseMap data,
            BaseErrorObserver<BuyWelneDorFirstItemModel> callback) {
        // The request map is sent as is, and the "data" field of the result is read as
        // BuyWelneDorFirstItemModel.
        return GatewayRequest.create("ACSerOrder", "FirstTicketEquityDetail")
                .addParams(data)
                .setDataField("data")
                .request(tag, callback);

    }

    public Disposable deleteAlieneeCredential(Object tag, String alieneeId, String recordId, TransfereeModel.CredentialInfo credential, BaseErrorObserver<Result> callback) {
        // Despite the name, this calls the update procedure. The delete is expressed through
        // credentialOperation "DEL" plus the credential's id, kind and number. credential must be
        // non-null.
        return GatewayRequest.create("ACMileage", "updNewAlieneeInfos")
                .addStringParam("mId", UserSession.getMId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("alieneeId", alieneeId)
                .addStringParam("credentialOperation", "DEL")
                .addStringParam("credentialId", credential.getCredentialId())
                .addStringParam("certificateKind", credential.getCredentialType())
                .addStringParam("certificateNo", credential.getCredentialNumber())
                .addStringParam("recordId", recordId)
                .request(tag, callback);
    }

    public Disposable cancelFirstTicket(
            Object tag,
            String registerNumber,
            BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelFirstTicket")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }


    /**
     * Lists the default invoice titles for the current user; the callback gets the "infos" array.
     */
    public Disposable selectElectronicInvoiceList(Object tag, BaseErrorObserver<List<CommonInvoiceTitleModel>> callback) {
        //查询发票抬头
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserId())
                .addStringParam("isDefault", "1")
                .setDataField("infos")
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateAirplanesInfo(Map<String, Object> data) {
        return callProcedure("ACCommon", "updateAirplanesInfoNew", data);
    }

    public Flowable<JSONObject> faceRecognition(Map<String, Object> data) {
        return callProcedure("ACLogin", "FaceRecognition", data);
    }

    public Flowable<JSONObject> queryTransferred(Map<String, Object> data) {//queryTransferred
        return callProcedure("ACActivity", "queryTransferred", data);
    }

    public Disposable ifXieCheng(
            Object tag,
            BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "ifXieCheng")
                .addStringParam("phone", UserSession.getPhone())
                .request(tag, callback);
    }

    public Disposable queryAddresses2(
            Object tag,
            BaseErrorObserver<CommonMailingListModel> callback) {
        // mId is filled from getUserId() for addresses. The transferee calls fill mId from
        // getMId(), so the two are not interchangeable.
        return GatewayRequest.create("ACAddress", "qryAddresss")
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("isDefault", "1")
                .request(tag, callback);
    }

    public Disposable saveElectronicInvoice(Object tag, CommonInvoiceTitleModel data, BaseErrorObserver<Result> callback) {
        // The procedure depends on whether the model has an ID. An empty or null ID selects
        // addElectronicInvoice, and anything else selects uppElectronicInvoice. The ID key is sent
        // in both cases, so a new title goes out with an empty ID.
        return GatewayRequest.create("ACActivity", StringUtils.isEmptyOrNull(data.getID()) ? "addElectronicInvoice" : "uppElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserId())
                .addStringParam("ID", data.getID())
                .addIntParam("INVOICE_TYPE", data.getINVOICE_TYPE())
                .addStringParam("INVOICE_RISE", data.getINVOICE_RISE())
                .addStringParam("TAXPALAER_INVOICE", data.getTAXPALAER_INVOICE())
                .addStringParam("ADDRESS", data.getADDRESS())
                .addStringParam("PHONE_NO", data.getPHONE_NO())
                .addStringParam("OPENING_BANK", data.getOPENING_BANK())
                .addStringParam("BANK_CARD", data.getBANK_CARD())
                .addStringParam("IF_DEFAULT", data.getIF_DEFAULT())
                .request(tag, callback);
    }

    public Disposable queryMileageSupplementCompanies(Object tag, String type, BaseErrorObserver<List<CompanyModel>> callback) {
        // The type is passed through unchanged, and the "companys" field of the result is read as
        // the list.
        return GatewayRequest.create("ACCommon", "mileageSupplementqueryCompanys")
                .addStringParam("type", type)
                .setDataField("companys")
                .request(tag, callback);
    }

    public Disposable saveAddress(Object tag, CommonMailingModel data, BaseErrorObserver<ResponseMap> callback) {
        // Same add-or-edit rule as the invoice title. An empty or null addressId calls addAddress,
        // otherwise editAddress. Both "default" (always "0") and "isDefault" (from the model) are
        // sent.
        return GatewayRequest.create("ACAddress", StringUtils.isEmptyOrNull(data.getAddressId()) ? "addAddress" : "editAddress")
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("contactLastName", data.getContactLastName())
                .addStringParam("areaCode", data.getAreaCode())
                .addStringParam("contactPhone", data.getContactPhone())
                .addStringParam("addressZipCode", data.getAddressZipCode())
                .addStringParam("addressDetial", data.getAddressDetial())
                .addStringParam("default", "0")
                .addStringParam("province", data.getProvinceCode())
                .addStringParam("city", data.getCityCode())
                .addStringParam("region", data.getRegionCode())
                .addStringParam("isDefault", data.getIsDefault())
                .addStringParam("addressId", data.getAddressId())
                .request(tag, callback);
    }

    public Disposable saveContact(Object tag, CommonContactsModel data, BaseErrorObserver<Result> callback) {

        // An empty or null contactId means addContact, otherwise editContact. contactId is sent in
        // both cases.
        return GatewayRequest.create("ACContact", StringUtils.isEmptyOrNull(data.getContactId()) ? "addContact" : "editContact")
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("contactId", data.getContactId())
                .addStringParam("contactLastName", data.getContactLastName())
                .addStringParam("areaCode", data.getAreaCode())
                .addStringParam("contactPhone", data.getContactPhone())
                .addStringParam("email", data.getEmail())
                .request(tag, callback);
    }

    /**
     * Saves one credential. A model with a non-empty id updates that entry, and one with an empty
     * or null id inserts a new one. Caller params and the fixed session and credential fields are
     * added on both paths.
     */
    public Disposable saveMemberIdentity(Object tag, CredentialInfoModel model, ResponseMap params, BaseErrorObserver<Result> callback) {
        GatewayRequest request;
        // The id alone decides between update and insert, so a model reused after an insert must
        // carry the returned id, or it will insert again.
        if (StringUtils.isNotEmpty(model.getId())) {
            List<CredentialUploadModel> list = new ArrayList<>();
            // The update sends a one-element list holding only this credential, built from the
            // same ID, id and type that are also sent as flat fields below.
            list.add(new CredentialUploadModel(model.getCredentialID(), model.getId(), model.getCredentialType()));
            request = GatewayRequest.create("ACMemberInfo", "updateMemberIdentify")
                    .addStringParam("ifAuthenticated", model.getIfAuthenticated())
                    .addParam("credentialInfos", list)
                    .addStringParam("check", "1");
        } else {
            request = GatewayRequest.create("ACMemberInfo", "insertMemberIdentify");
        }
        // This runs after the branch, so the caller's params reach both procedures, added after
        // the update-only fields and before the fixed ones.
        request.addParams(params);
        // mainUserId, mId and userId all take the same value from getUserId, and mainDeviceType
        // is always the literal "Android".
        return request.addStringParam("mainVersion", DeviceUtils.getAppVersionCode())
                .addStringParam("mainUserId", UserSession.getUserId())
                .addStringParam("crmMemberId", UserSession.getMId())
                .addStringParam("mId", UserSession.getUserId())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mainVipCard", UserSession.getZiYinNo())
                .addStringParam("mainDeviceType", "Android")
                .addStringParam("credentialTypeDesc", model.getCredentialTypeDesc())
                .addStringParam("credentialType", model.getCredentialType())
                .addStringParam("credentialID", model.getCredentialID())
                .request(tag, callback);
    }

    public Disposable cancelFirstTicketEquity(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelFirstTicketEquityOrder")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable checkUnionpayVerify(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "doCheckUnionpayVerify")
                .request(tag, callback);
    }

    public Flowable<JSONObject> unfreezeAccount(Map<String, Object> map) {
        return callProcedure("ACReset", "doAccountUnfreezing", map);
    }

    /**
     * No request is built here. The caller supplies the source flowable, and it is combined with
     * bookmarkTicketsGetFirstFeedBackData before being subscribed with tag and callback.
     */
    public Disposable postMapped(Object tag, Flowable<ResponseMap> mapFlowable, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.subscribeWithLifecycle(tag, mapFlowable
                .flatMap(map -> createFirstTicketFeedback(map)), callback);
    }

    public Disposable queryUpgradeOrderDetail(Object tag, String orderNum, BaseErrorObserver<UpgradeOrderDetailsModel> callback) {
        return GatewayRequest.create("ACUpgFlt", "qryOrderDetailByNO")
                .addStringParam("orderNum", orderNum)
                .setDataField("msg")
                .request(tag, callback);
    }

    public Disposable queryMileageRefundOrder(Object tag, Map<String, Object> map, BaseErrorObserver<MileageRefundPersonModel> callback) {
        return GatewayRequest.create("ACMileage", "newgetRefundOrder")
                .addParamMap(map)
                .setDataField("result")
                .request(tag, callback);
    }

    public Flowable<JSONObject> insertCommunityUser(Map<String, Object> map) {
        return callProcedure("ACCommunity", "insertUser", map);
    }

    public Disposable submitSnapshotEdit(Object tag, SnapshotEditModel model, ProgressListener progressCallback, BaseErrorObserver<ResponseMap> callback) {
        // Flowable.create is cold: the lambda runs, and the snapshot is sent again, on every
        // subscription. BUFFER keeps every emission until it is consumed, so progress updates pile
        // up rather than being dropped when the subscriber is slow.
        Flowable<ResponseMap> flowable = Flowable.create(
                emitter -> emitSnapshotPost(progressCallback, model, emitter), BackpressureStrategy.BUFFER);
        return GatewayRequest.subscribeWithLifecycle(tag, flowable, callback);
    }

    public Flowable<JSONObject> queryWalletRegisterUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryRegistUserInfo", map);
    }

    public Flowable<JSONObject> queryDelayBaggage(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "queryDelayBaggage", map);
    }

    /**
     * The user id is read from the session when the request is built, so a call made before login
     * sends whatever getUserId returns at that point.
     */
    public Disposable queryMemberAutoIdentFlag(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACMemberInfo", "queryMemberAutoIdentFlg")
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, callback);
    }

    public Disposable getLobbyOrderDetail(Object tag, OrderExtraModel orderExtraModel, BaseErrorObserver<TransitLoungeDetailsModel> callback) {
        // registerNumber, orderNo and ticketNo come from the same OrderExtraModel, and they are
        // sent for every order whether or not it is simplified.
        GatewayRequest request = GatewayRequest.create("ACSerOrder", "getLobbyOrderDetail")
                .addStringParam("registerNumber", orderExtraModel.getREGISTER_NUMBER())
                .addStringParam("orderNo", orderExtraModel.getORDER_ID())
                .addStringParam("ticketNo", orderExtraModel.getTICKET_NO());
        // certid is added only for simplified orders. On that path getTravelModel() is
        // dereferenced, so it must not be null when isSIMPLIFY() is true.
        if (orderExtraModel.isSIMPLIFY()) {
            request.addStringParam("certid", orderExtraModel.getTravelModel().getCertid());
        }
        return request.request(tag, callback);
    }

    public Flowable<JSONObject> resetByPhoneCheck(Map<String, Object> map) {
        return callProcedure("ACReset", "resetByPhoneCheck", map);
    }

    public Flowable<JSONObject> updateDynamicIslandData(Map<String, Object> map) {
        return callProcedure("ACTrip", "updateDynamicIslandData", map);
    }

    public Disposable savePassenger(Object tag, PassengerModel passengerModel, BaseErrorObserver<Result> callback) {
        // A null or empty personId means a new passenger, and anything else edits that person.
        // personId is sent in both cases, so an add carries it empty or null.
        String serviceName = StringUtils.isEmptyOrNull(passengerModel.getPersonId()) ? "addNewPassengers" : "editNewPassengers";
        return GatewayRequest.create("ACPassenger", serviceName)
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("personId", passengerModel.getPersonId())
                .addStringParam("cnFirstName", passengerModel.getCnFirstName())
                .addStringParam("cnLastName", passengerModel.getCnLastName())
                .addStringParam("firstName", passengerModel.getFirstName())
                .addStringParam("lastName", passengerModel.getLastName())
                .addStringParam("passengerType", passengerModel.getPassengerType())
                .addStringParam("nationalityId", passengerModel.getNationalityId())
                .addStringParam("nationalityName", passengerModel.getNationalityName())
                .addStringParam("birthday", passengerModel.getBirthday())
                .addStringParam("gender", passengerModel.getGender())
                .addStringParam("passengerPhone", passengerModel.getPassengerPhone())
                .addStringParam("areaCode", passengerModel.getAreaCode())
                .addStringParam("isSelf", passengerModel.getIsSelf())
                .addParam("identityInfos", passengerModel.getIdentityInfos())
                .addParam("cardInfos", passengerModel.getCardInfos())
                .request(tag, callback);
    }

    /**
     * useDataField is applied here, unlike the map-based variant of the same procedure.
     */
    public Disposable cancelFollowUser(Object tag, String followUserId, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommunity", "cancelFollowUser")
                .addStringParam("followUserId", followUserId)
                .useDataField()
                .request(tag, callback);
    }

    /**
     * Both identifiers are required to match a refund flow and are sent exactly as passed in.
     */
    public Disposable checkRefundUpdate(Object tag, String registerNumber, String applyFlowNo, BaseErrorObserver<RefundAddReasonModel> callback) {
        return GatewayRequest.create("ACRefund", "checkUpdata")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("applyFlowNo", applyFlowNo)
                .request(tag, callback);
    }

    public Flowable<JSONObject> activateWalletCard(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doActivateCard", map);
    }

    /**
     * The order number goes out under the key registerNumber, not orderNo.
     */
    public Disposable getFirstTicketFeedbackDetail(Object tag, String orderNo, BaseErrorObserver<BookmarkTicketsFeedBackDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "firstTicketFeedbackDetail")
                .addStringParam("registerNumber", orderNo)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getGroupAceTax(Map<String, Object> map) {
        return callProcedure("ACOrder", "getGroupAceTax", map);
    }

    public Flowable<JSONObject> getRevaCode(Map<String, Object> map) {
        return callProcedure("ACNonVol", "getRevaCode", map);
    }

    public Flowable<JSONObject> inspectionUpgrade(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "inspectionUpgrade", map);
    }

    public Disposable preAuthorizeWatch(Object tag, ResponseMap responseMap, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACLogin", "preAuthWatchBoend")
                .addParams(responseMap)
                .request(tag, callback);
    }

    public Disposable submitSypr(Object tag, Map<String, Object> map, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCheckIn", "doSYPR")
                .addParamMap(map)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryDengJiPaiList(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryDengJiPaiList", map);
    }

    public Flowable<JSONObject> queryMessageList(Map<String, Object> map) {
        return callProcedure("ACTrip", "queryMessageList", map);
    }

    public Flowable<JSONObject> queryTransitTravel(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryTransitTravel", map);
    }

    public Flowable<JSONObject> resetPass(Map<String, Object> map) {
        return callProcedure("ACReset", "resetPass", map);
    }

    public Flowable<JSONObject> updateExtAddressInfo(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "updateExtAddressInfo", map);
    }

    public Flowable<JSONObject> addRemind(Map<String, Object> map) {
        return callProcedure("ACTrip", "addRemind", map);
    }

    public Disposable cancelHotelOrder(Object tag, HotelReservationDetailsModel model, String cancelConfirm, BaseErrorObserver<ResponseMap> callback) {
        // getDataMap() is called three times and must not be null. remark is always sent empty,
        // and flag is always "0".
        return GatewayRequest.create("ACActivity", "cancelOrder")
                .addStringParam("register_number", model.getDataMap().getREGISTER_NUMBER())
                .addStringParam("order_no", model.getDataMap().getORDER_NO())
                .addStringParam("cancel_confirm", cancelConfirm)
                .addStringParam("remark", "")
                .addStringParam("flag", "0")
                .addStringParam("total_money", model.getDataMap().getTOTAL_MONEY())
                .request(tag, callback);
    }

    public Flowable<JSONObject> checkUser(Map<String, Object> map) {
        return callProcedure("ACReset", "checkUser", map);
    }

    public Flowable<JSONObject> doChangeCreateOrder(Map<String, Object> map) {
        return callProcedure("ACAMR", "doChangeCreateOrder", map);
    }

    public Disposable firstTicketRefund(Object tag, String register, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "firstTicketRefund")
                .addStringParam("registerNumber", register)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getGroupProductTravelList(Map<String, Object> map) {
        return callProcedure("ACOrder", "getGroupProductTravelList", map);
    }

    public Flowable<JSONObject> getRtCalendar(Map<String, Object> map) {
        return callProcedure("ACFlight", "getRtCalendar", map);
    }

    public Flowable<JSONObject> insuranceBook(Map<String, Object> map) {
        return callProcedure("ACBackS", "insuranceBook", map);
    }

    public Flowable<JSONObject> queryAddresses(Map<String, Object> map) {
        return callProcedure("ACAddress", "qryAddresss", map);
    }

    public Disposable querySelectMealMenu(Object tag, Map<String, Object> map, BaseErrorObserver<List<MealClickServiceListModel>> callback) {
        return GatewayRequest.create("ACSerOrder", "qrySelectMealMenu")
                .addParamMap(map)
                .setDataField("data")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryDengJiPaiType(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryDengJiPaiType", map);
    }

    public Flowable<JSONObject> queryStatementTxnType(Map<String, Object> map) {
        return callProcedure("ACReset", "queryStatementTxnType", map);
    }

    public Flowable<JSONObject> queryPersonalProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryPersonalProtect", map);
    }

    public Flowable<JSONObject> saveAddress(Map<String, Object> map) {
        return callProcedure("ACNorthAmerica", "saveAddress", map);
    }

    /**
     * The flag is sent as text: true becomes "1" and false becomes "0".
     */
    public Disposable doModifyAutoIdentFlag(Object tag, boolean isIdent, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACMemberInfo", "doModifyAutoIdentFlg")
                .addStringParam("autoIdentFlg", isIdent ? "1" : "0")
                .request(tag, callback);
    }

    public Flowable<JSONObject> addSeckillPush(Map<String, Object> map) {
        return callProcedure("ACFlight", "addSeckillPush", map);
    }

    /**
     * This is the same ACCommunity procedure as cancelFollowUser above, but the caller supplies
     * the whole parameter map, and the result comes back as a raw Flowable with no data-field
     * selection.
     */
    public Flowable<JSONObject> cancelCommunityFollowUser(Map<String, Object> map) {
        return callProcedure("ACCommunity", "cancelFollowUser", map);
    }

    public Flowable<JSONObject> checkVerificationQualification(Map<String, Object> map) {
        return callProcedure("ACMileage", "checkVerificationQualification", map);
    }

    public Flowable<JSONObject> doChangeSearchFlight(Map<String, Object> map) {
        return callProcedure("ACAMR", "doChangeSearchFlight", map);
    }

    public Flowable<JSONObject> queryOpenTrip(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "geOpenTrip", map);
    }

    /**
     * This does not go through a gateway adapter and procedure. The same tokens map feeds both the
     * URL built by buildPassUrl and the request body, so anything added to it after this call
     * affects neither.
     */
    public Flowable<JSONObject> postRequestFromMap(Map<String, Object> tokens) {
        return execute(buildHuaweiRequest(tokens, HuaweiWalletUtils.buildPassUrl(tokens)));
    }

    public Disposable getScanSelectSeatOrderInfo(Object tag, String registerNumber, BaseErrorObserver<SeatChoseDetailsModel> callback) {
        return GatewayRequest.create("ACPaySelSeat", "getScanSelectSeatOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    /**
     * crmMemberId comes from the session, while both membership numbers come from the model as
     * given, with no check that they are non-empty.
     */
    public Disposable requestProcess(Object tag, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "requestProcess")
                .addStringParam("crmMemberId", UserSession.getMId())
                .addStringParam("ConfirmMemNum", model.getMemberCard())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryAppOrderNo(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryAppOrderNo", map);
    }

    /**
     * Only the register number from the order is sent. Other fields on OrderExtraModel are ignored
     * here.
     */
    public Disposable querySelectMealOrderInfo(Object mTag, OrderExtraModel orderExtraModel, BaseErrorObserver<MealClickMealDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "qrySelectMealOrderInfo")
                .addStringParam("register_number", orderExtraModel.getREGISTER_NUMBER())
                .setDataField("data")
                .request(mTag, callback);
    }

    public Flowable<JSONObject> queryDetailByRegiNo(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "queryDetailByRegiNo", map);
    }

    /**
     * All ten statement fields are copied from the model under capitalized keys, and null fields
     * are passed on as they are.
     */
    public Disposable queryStatementTxn(Object tag, VelriMexModel model, BaseErrorObserver<List<VelriMexDetailsModel>> callback) {
        return GatewayRequest.create("ACReset", "queryStatementTxn")
                .addStringParam("MathFlag", model.getMathFlag())
                .addStringParam("ConsumptionPoints", model.getConsumptionPoints())
                .addStringParam("Type", model.getType())
                .addStringParam("SubType", model.getSubType())
                .addStringParam("Desc", model.getDesc())
                .addStringParam("TxnDate", model.getTxnDate())
                .addStringParam("RegularPoints", model.getRegularPoints())
                .addStringParam("RegularSegs", model.getRegularSegs())
                .addStringParam("ExpirationDate", model.getExpirationDate())
                .addStringParam("TxnId", model.getTxnId())
                .setDataField("descMapList")
                .request(tag, callback);
    }

    public Disposable pickUpTripByTicketNo(Object mTag, int registerType, String ticketNo, String certificateNo, BaseErrorObserver<TravelServiceListModel> callback) {
        GatewayRequest request;
        // Only 36 and 50 pick a dedicated adapter. Any other registerType, including 0 or negative
        // values, falls through to the ACTrip procedure.
        if (registerType == 36) {
            request = GatewayRequest.create("ACUpgFlt", "pickUpTripByTicketNo");
        } else if (registerType == 50) {
            request = GatewayRequest.create("ACSerOrder", "pickUpTripByTicketNo");
        } else {
            request = GatewayRequest.create("ACTrip", "getTicketImageOtherServiceNew");
        }
        // Every branch sends the same four parameters, and registerType goes along as an int even
        // though it already chose the procedure.
        return request.addStringParam("userId", UserSession.getUserId())
                .addIntParam("registerType", registerType)
                .addStringParam("ticketNumber", ticketNo)
                .addStringParam("certId", certificateNo)
                .request(mTag, callback);
    }

    public Flowable<JSONObject> saveTokenMessage(Map<String, Object> map) {
        return callProcedure("ACMsgCenter", "saveTokenMessage", map);
    }

    public Flowable<JSONObject> updateNation(Map<String, Object> map) {
        // This writes into the caller's map, so the map must be mutable (an immutable map throws
        // here). Any "version" the caller set is replaced with "1", and the entry stays in the map
        // after the call.
        map.put("version", "1");
        return callProcedure("ACCommon", "updateNation", map);
    }

    public Disposable addAlieneeInfos(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "addAlieneeInfos")
                .addParams(params)
                .request(tag, callback);
    }

    public Flowable<JSONObject> cancelMoreSeatOrder(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "cancelMoreSeatOrder", map);
    }

    public Flowable<JSONObject> queryConnectTravelLogin(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "neWgetConnectTravelloginTwo", map);
    }

    public Flowable<JSONObject> doCodeLogin(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "doCodeLogin", map);
    }

    public Flowable<JSONObject> getFlightSpace(Map<String, Object> map) {
        return callProcedure("ACFlight", "getACEFlightSpaceTwo", map);
    }

    public Flowable<JSONObject> getHisTripEvaluate(Map<String, Object> map) {
        return callProcedure("ACTrip", "getHisTripEvaluate", map);
    }

    /**
     * This is the same procedure as getScanSelectSeatOrderInfo. Here the caller builds the map and
     * reads the raw JSON instead of a parsed SeatChoseDetailsModel.
     */
    public Flowable<JSONObject> queryScanSelectSeatOrder(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "getScanSelectSeatOrderInfo", map);
    }

    public Flowable<JSONObject> irregularFlightIndemnify(Map<String, Object> map) {
        return callProcedure("ACElveLix", "irregularFlightIndemnify", map);
    }

    public Flowable<JSONObject> qryAreaInfos(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "qryAreaInfos", map);
    }

    public Flowable<JSONObject> readilyPhotographFollowPage(Map<String, Object> map) {
        return callProcedure("ACCommunity", "readilyPhotographFollowPage", map);
    }

    /**
     * The user id comes from the session, and the register number and account id come from the
     * request model.
     */
    public Disposable qryPrepaidcardDetail(Object tag, PrepaidDetailsRequestModel model, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACPayWallet", "qryPrepaidcardDetail")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("registerNumber", model.getRegisterNumber())
                .addStringParam("accountId", model.getAccountId())
                .request(tag, callback);
    }

    public Disposable bankPSJointCard(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACReset", "bankPSJointCard")
                .request(tag, callback);
    }

    public Disposable newInfoDetail(Object tag, TravelModel model, BaseErrorObserver<List<TravelServiceEnableModel>> callback) {
        // FLIGHT_NO joins the two parts with no separator, so airline code "XY" and flight number
        // "123" give "XY123". A null part becomes the text "null", as Java string concatenation
        // does.
        return GatewayRequest.create("ACSerOrder", "newInfoDetail")
                .addStringParam("IS_INTER", model.getIsInter())
                .addStringParam("IDENTITY_KIND", model.getCerttype())
                .addStringParam("INTF_VERSION", "1")
                .addStringParam("DEPARTURE_AIRPORT", model.getDepartureairportname())
                .addStringParam("FLIGHT_NO", model.getAirlinecode() + model.getFlightnumber())
                .addStringParam("ARRIVAL_AIRPORT", model.getArrivalairportname())
                .addStringParam("TICKET_NO", model.getTicketNumber())
                .addStringParam("IDENTITY_NO", model.getCertid())
                .setDataField("serviceList")
                .request(tag, callback);
    }

    public Disposable saveCpnSendMission(Object tag, ResponseMap responseMap, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCoupon", "saveCpnSendMission")
                .addParams(responseMap)
                .request(tag, callback);
    }

    /**
     * responseMapPY is added after both pins and before userId, so it sits between the password
     * fields and the session user id in the request.
     */
    public Disposable editPassword(Object tag, String oldPin, String newPin, ResponseMap responseMapPY, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACMemberInfo", "editPassword")
                .addStringParam("ziYinNo", UserSession.getZiYinNo())
                .addStringParam("oldPin", oldPin)
                .addStringParam("newPin", newPin)
                .addParams(responseMapPY)
                .addStringParam("userId", UserSession.getUserId())
                .request(tag, callback);
    }
}
