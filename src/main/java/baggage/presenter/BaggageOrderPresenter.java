/*
 * Builds and submits a baggage-to-home order and loads the data the confirm page needs. Loading is
 * a two-step chain: loadMakeOrder fetches the order-creation info, then loadCoupons requests
 * usable coupons and hands the view both results. Submitting compresses each baggage item's photos
 * with Luban, uploads every compressed file and stores the returned paths on the item. It then
 * flattens the query, the create-order model and those paths into one ResponseMap for
 * createBagToHomeOrder. The returned registration number goes to the view with the total fee for
 * payment. submitBaggageOrder mutates createOrderModel, replacing its item list and each item's
 * upLoadImagePaths.
 */
package baggage.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.user.UserSession;

import baggagehome.BaggageHomeConfirmPresenter;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeBaggageItemModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeCreateOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import org.json.JSONObject;

import io.reactivex.functions.Function;

import top.zibin.luban.Luban;

public class BaggageOrderPresenter extends BaggageHomeConfirmPresenter {

    @Override
    public void submitBaggageOrder(BaggageHomeQueryModel query, BaggageHomeCreateOrderModel createOrderModel) {
        // The pipeline starts from the whole item list, splits it into single items, and runs
        // compress-then-upload for each item. flatMap merges inner streams as they finish, so
        // results may arrive in completion order rather than list order. An error anywhere in the
        // chain ends it before the order request is sent, and the error reaches the
        // BaseErrorObserver.
        GatewayRequest.subscribeWithLifecycle(this, Flowable.just(createOrderModel.baggageItemModelList)
                // 压缩开始
                .flatMap(new Function<List<BaggageHomeBaggageItemModel>, Publisher<BaggageHomeBaggageItemModel>>() {
                    @Override
                    public Publisher<BaggageHomeBaggageItemModel> apply(List<BaggageHomeBaggageItemModel> baggageItemModelList) throws Exception {
                        return Flowable.fromIterable(baggageItemModelList);
                    }
                }).flatMap(new Function<BaggageHomeBaggageItemModel, Publisher<BaggageHomeBaggageItemModel>>() {
                    @Override
                    public Publisher<BaggageHomeBaggageItemModel> apply(BaggageHomeBaggageItemModel model) throws Exception {
                        return Flowable.just(model.getUrls())
                                .map(new Function<List<String>, List<File>>() {
                                    @Override
                                    public List<File> apply(List<String> paths) throws Exception {
                                        // Compression runs synchronously through get() inside map.
                                        // It needs the view to be an AppCompatActivity, or the
                                        // cast throws. ignoreBy(500) leaves images under Luban's
                                        // 500 KB threshold uncompressed, and output files go to
                                        // the app's Luban directory.
                                        return Luban
                                                .with((AppCompatActivity) view)
                                                .ignoreBy(500)
                                                .setTargetDir(AppFileUtils.getLubanDir())
                                                .load(paths)
                                                .get();
                                    }
                                })
                                .flatMap(new Function<List<File>, Publisher<File>>() {
                                    @Override
                                    public Publisher<File> apply(List<File> files) throws Exception {
                                        return Flowable.fromIterable(files);
                                    }
                                })
                                .flatMap(new Function<File, Publisher<String>>() {
                                    @Override
                                    public Publisher<String> apply(File file) throws Exception {
                                        // Each compressed file is sent through
                                        // ServiceApi.downloadFile with the "luggage" tag, and
                                        // every String it emits is treated as one uploaded path
                                        // for this item.
                                        return ServiceApi.getInstance().downloadFile(file, "luggage");
                                    }
                                })
                                .toList()
                                .map(new Function<List<String>, BaggageHomeBaggageItemModel>() {
                                    @Override
                                    public BaggageHomeBaggageItemModel apply(List<String> upLoadImagePaths) throws Exception {
                                        model.upLoadImagePaths = upLoadImagePaths;
                                        return model;
                                    }
                                })
                                .toFlowable();
                    }
                })
                .toList().toFlowable()
                .flatMap(new Function<List<BaggageHomeBaggageItemModel>, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(List<BaggageHomeBaggageItemModel> baggageItemModelList) throws Exception {

                        // The item list is replaced with the processed items, so bagNum and
                        // luggageInfos below count and read those items.
                        createOrderModel.baggageItemModelList = baggageItemModelList;

                        ResponseMap responseMap = ResponseMap.empty();
                        responseMap.putString("userId", UserSession.getUserId());
                        responseMap.putString("startAddress", createOrderModel.counter.name);
                        responseMap.putString("startAreaCode", createOrderModel.counter.areaCode);
                        responseMap.putString("startCityCode", createOrderModel.counter.cityCode);
                        responseMap.putString("startProvinceCode", createOrderModel.counter.provinceCode);
                        // The pickup detail is the counter's address followed by its name.
                        responseMap.putString("startAddressDetail", createOrderModel.counter.address + createOrderModel.counter.name);

                        //到达地址
                        responseMap.putString("endAddress", createOrderModel.toDetail);
                        responseMap.putString("endProvinceCode", createOrderModel.province.getCode());
                        responseMap.putString("endCityCode", createOrderModel.city.getCode());
                        responseMap.putString("endAreaCode", createOrderModel.region.getCode());

                        //联系人姓名
                        responseMap.putString("connectPerson", createOrderModel.contactsModel.getContactName());
                        //联系人电话
                        responseMap.putString("connectPhone", createOrderModel.contactsModel.getContactPhone());
                        responseMap.putString("areaCode", createOrderModel.contactsModel.getAreaCode());
                        //证件号（身份证）
                        responseMap.putString("idCard", query.idCardNumber);
                        //乘机人姓名
                        responseMap.putString("name", query.name);
                        //目的地三字码
                        responseMap.putString("dst", query.flightItemModel.airportCode);
                        //航班号
                        responseMap.putString("flightNo", query.flightNumber);
                        //到达时间
                        responseMap.putString("arrDate", query.flightArriveTime);
                        //渠道码
                        responseMap.putString("sourceCode", createOrderModel.counter.code);
                        //保险选择
                        if (ListUtils.isNotEmpty(createOrderModel.insure)) {
                            List<ResponseMap> insures = new ArrayList<>();
                            for (BaggageHomeMakeOrderModel.InsureListDTO insureItem : createOrderModel.insure) {
                                ResponseMap insure = ResponseMap.empty();
                                insure.putString("code", insureItem.code);
                                insure.putString("price", insureItem.price);
                                insures.add(insure);
                            }
                            responseMap.putList("insureList", insures);
                        }
                        //详细到达地址：省市区加地址
                        responseMap.putString("endAddressDetail", createOrderModel.province.getName() + createOrderModel.city.getName() + createOrderModel.region.getName() + createOrderModel.toDetail);
                        //行李件数
                        responseMap.putInt("bagNum", createOrderModel.baggageItemModelList.size());
                        //运费金额
                        responseMap.putString("bagFee", createOrderModel.serviceFee);
                        //优惠券券号
                        if (createOrderModel.selectedCoupon != null) {
                            responseMap.putString("couponCode", createOrderModel.selectedCoupon.couponCode);
                            //优惠券金额
                            responseMap.putString("couponAmount", createOrderModel.selectedCoupon.couponAmount);
                        }
                        //总费用
                        responseMap.putString("totalFee", createOrderModel.totalFee.toPlainString());

                        //行李照片路径
                        List<ResponseMap> maps = new ArrayList<>();

                        // Each item becomes one luggageInfos entry whose imgs value lists its
                        // uploaded paths, each prefixed with the fixed host and joined by commas,
                        // with the trailing comma cut off. For paths "/a.jpg" and "/b.jpg" this
                        // gives host/a.jpg,host/b.jpg. An item with no paths gives an empty
                        // string.
                        for (BaggageHomeBaggageItemModel item : createOrderModel.baggageItemModelList) {
                            String string = "";
                            for (String path : item.upLoadImagePaths) {
                                string += "https://m.airline.example:9062" + path + ",";
                            }
                            String imgs = string.isEmpty() ? "" : string.substring(0, string.length() - 1);
                            ResponseMap map = ResponseMap.empty();
                            map.putString("imgs", imgs);
                            maps.add(map);
                        }
                        responseMap.putList("luggageInfos", maps);

                        //创建订单
                        return ServiceApi.getInstance().createBagToHomeOrder(responseMap);
                    }
                }), new BaseErrorObserver<JSONObject>(true, true) {
            @Override
            public void onSuccess(JSONObject responseMap) {
                // optString yields an empty string if registerNumber is missing. The view gets it
                // together with the same total fee that was sent in the order.
                view.onPaymentRequired(responseMap.optString("registerNumber"), createOrderModel.totalFee);
            }
        });
    }

    @Override
    public void loadMakeOrder(BaggageHomeQueryModel query) {
        // Requests creation info for the flight's arrival airport and number. The result is not
        // shown directly but passed on to loadCoupons, so the view receives it only after the
        // coupon request ends.
        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putString("airportCode", query.flightItemModel.airportCode);
        responseMap.putString("flightNo", query.flightNumber);
        ServiceApi.getInstance().getCreateOrderInfo(this, responseMap, new BaseErrorObserver<BaggageHomeMakeOrderModel>(true, true) {
            @Override
            public void onSuccess(BaggageHomeMakeOrderModel responseMap) {
                loadCoupons(query, responseMap);
            }
        });
    }

    /**
     * Queries usable coupons for the arrival airport and date, then always delivers the coupons
     * first and the make-order model second. On success, results are pushed only while the view is
     * attached. On error, the view gets an empty coupon list and the same model, so the page can
     * still load without coupons.
     */
    public void loadCoupons(BaggageHomeQueryModel query, BaggageHomeMakeOrderModel responseMap) {
        ResponseMap map = ResponseMap.empty()
                .putString("productType", "2")
                .putString("userId", UserSession.getUserId())
                .putString("typeClass", "7")
                .putString("arrivalAirportCode", query.flightItemModel.airportCode)
                .putString("arrivalDate", query.flightArriveTime.length() > 10 ? query.flightArriveTime.substring(0, 10) : query.flightArriveTime)

                .putString("airportCode", "")
                .putString("countyCode", "")
                .putString("parkingTime", "")
                .putString("totalPrice", "")
                .putString("orderTime", "")
                .putString("memLevel", "");


        addSubscription(ServiceApi.getInstance().queryUsableSsCpnCards(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(this.view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (BaggageOrderPresenter.this.isViewAttached()) {
                            // The coupon list is parsed from the resbean string of the response.
                            ArrayList<CouponServiceUseableModel> list = JsonUtils.parseArrayList(jsonObject.optString("resbean"), CouponServiceUseableModel.class);
                            BaggageOrderPresenter.this.view.onCouponsLoaded(list);
                            BaggageOrderPresenter.this.view.onMakeOrderLoaded(responseMap);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        BaggageOrderPresenter.this.view.onCouponsLoaded(new ArrayList<>());
                        BaggageOrderPresenter.this.view.onMakeOrderLoaded(responseMap);
                    }
                }));
    }

}
