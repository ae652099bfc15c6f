/*
 * Submits a compensation claim with its photos. submitCompensation compresses the chosen images on
 * the io scheduler, uploads each one, and collects the returned URLs in a shared list. After the
 * last upload it sends the bank form with those URLs attached. The isAddBankFlag entry in the map
 * picks the receiveCompensation or updateBankInfo endpoint. The same flag later decides how the
 * reply becomes a history list for the view.
 */
package app.compensate;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.compensate.ui.CompensateHistoryView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.api.ServiceApi;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CompensateSubmitPresenter extends BasePresenter2<CompensateHistoryView> {

    /**
     * The bound view is cast to AppCompatActivity, so it must be one. Luban's get() compresses
     * synchronously, which is why the chain calls this on the io scheduler.
     */
    private List<File> compressImages(List<String> paths) throws Exception {
        return Luban.with((AppCompatActivity) view)
                .ignoreBy(500)
                .setTargetDir(AppFileUtils.getLubanDir())
                .load(paths)
                .get();
    }

    /**
     * Emits each compressed file on its own, so the next stage uploads them one by one.
     */
    private static Publisher<File> splitFiles(List<File> images) throws Exception {
        return Flowable.fromIterable(images);
    }

    /**
     * Uploads one file through ServiceApi.downloadFile with the fixed "yjfk" argument and emits
     * the string that is later stored as an image URL.
     */
    private static Publisher<String> uploadFile(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file,"yjfk");
    }

    /**
     * ArrayList.add returns true, so this emits true once per upload; the value only signals that
     * one more URL has been stored.
     */
    private static Boolean addImageUrl(List<String> imageUrl, String url) throws Exception {
        return imageUrl.add(url);
    }

    /**
     * The boolean only triggers the call; the URLs are read from imageUrl. The map must hold a
     * mutable Map under bankInfo and a Boolean under isAddBankFlag, or a cast or unboxing
     * exception fails the stream.
     */
    private static Publisher<JSONObject> submitBankInfo(Map<String, Object> map, List<String> imageUrl, Boolean aBoolean) throws Exception {
        Map<String, Object> bankInfo = (Map<String, Object>) map.get("bankInfo");
        List<Map<String, String>> imageInfo = new ArrayList<>();
        for (String url : imageUrl) {
            Map<String, String> info = new HashMap<>();
            info.put("url", url);
            imageInfo.add(info);
        }
        // Each URL becomes a one-entry map under "url". For example, two uploads give [{url: a},
        // {url: b}] under imageInfo.
        bankInfo.put("imageInfo", imageInfo);
        map.put("bankInfo", bankInfo);
        // True sends the form to receiveCompensation, false sends it to updateBankInfo; the
        // observer below checks the same flag to decide how to read the reply.
        if ((boolean) map.get("isAddBankFlag")) {
            return ServiceApi.getInstance().receiveCompensation(map);
        } else {
            return ServiceApi.getInstance().updateBankInfo(map);
        }
    }

    public void submitCompensation(Map<String, Object> map, List<String> filesPath) {
        // The upload stage writes to this list and submitBankInfo reads it. Because flatMap may
        // finish uploads out of order, URLs are appended in completion order, not necessarily file
        // order.
        List<String> imageUrl = new ArrayList<>();
        // With three paths, skip(2) drops the first two add results and lets the third through, so
        // submitBankInfo runs once.
        addSubscription(Flowable.just(filesPath)
                .subscribeOn(Schedulers.io())
                .map(this::compressImages)
                .flatMap(CompensateSubmitPresenter::splitFiles)
                .flatMap(CompensateSubmitPresenter::uploadFile)
                .map(s -> addImageUrl(imageUrl, s))
                // only the last upload result passes, so the form is submitted once all images are uploaded
                .skip(filesPath.size() - 1)
                .flatMap(aBoolean -> submitBankInfo(map, imageUrl, aBoolean))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // When the flag is true, the reply carries a compensationList. When false,
                        // the whole reply is one record, wrapped in a single-element list so both
                        // branches reach showHistory.
                        if ((boolean) map.get("isAddBankFlag")) {
                            ArrayList<CompensateHisDetailModel> list = JsonUtils
                                    .parseArrayList(jsonObject.optString("compensationList"), CompensateHisDetailModel.class);
                            view.showHistory(list);
                        } else {
                            ArrayList<CompensateHisDetailModel> list = new ArrayList<>();
                            list.add(JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CompensateHisDetailModel.class));
                            view.showHistory(list);
                        }
                    }
                }));
    }
}
