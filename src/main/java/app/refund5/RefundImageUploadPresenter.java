/*
 * Compresses the refund images the user picked, uploads them one by one, and then either returns
 * their server paths to the view or submits them with the refund form. uploadRefundImages picks
 * the branch from APPLY_FLOW_NO in params. When it is blank, the paths are put into params as
 * imageStr for the view. Otherwise they go into params as picPath and are sent to
 * refundFailureWriteBankInfo before the view is told. Both branches share the same steps: Luban
 * compression on an IO thread, one upload per file, and accumulation into one list whose final
 * state is emitted by last. The view must be an AppCompatActivity, because it is cast to one for
 * Luban.
 */
package app.refund5;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.observer.ApiObserver;
import app.refund4.RefundInfoView;
import app.refund7.RefundTracker;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundImageUploadPresenter extends BaseRequestPresenter<RefundInfoView> {

    private List compressApplyImages(List<String> applyImages) throws Exception {
        // Luban's get() compresses synchronously, leaves images under 500 KB as they are, and
        // writes its output to the Luban directory.
        return Luban.with((AppCompatActivity) view).ignoreBy(500).setTargetDir(AppFileUtils.getLubanDir()).load(applyImages).get();
    }

    private static Publisher<File> packImages(List<File> refundImages) throws Exception {
        // Emits each compressed file as its own item, so each file is uploaded separately.
        return Flowable.fromIterable(refundImages);
    }

    private static Publisher<String> uploadApplyImage(File imageFile) throws Exception {
        // Each file is sent with the type "pz", and the call yields the stored path as a String.
        return ServiceApi.getInstance()
            .downloadFile(imageFile, "pz");
    }

    private static List<String> appendApplyImagePath(List urls, String path) throws Exception {
        // Mutates and returns the same list each time, so every emitted item is the one shared
        // list and the last item holds every path.
        urls.add(path);
        return urls;
    }


    private List compressRefundImages(List<String> refundImages) throws Exception {
        return Luban.with((AppCompatActivity) view).ignoreBy(500).setTargetDir(AppFileUtils.getLubanDir()).load(refundImages).get();
    }

    private static Publisher<File> packRefundImages(List<File> compressedImages) throws Exception {
        return Flowable.fromIterable(compressedImages);
    }

    private static Publisher<String> uploadRefundImage(File imageFile) throws Exception {
        return ServiceApi.getInstance()
            .downloadFile(imageFile, "pz");
    }

    private static List<String> appendRefundImagePath(List urls, String path) throws Exception {
        urls.add(path);
        return urls;
    }

    private static Publisher<JSONObject> uploadPicturesWithParams(Map uploadParams, List urls) throws Exception {
        // Stores the uploaded paths under picPath in the caller's params map, so the same map
        // later passed to showRefundInfo carries them.
        LogUtils2.logList(urls);
        uploadParams.put("picPath", urls);
        return ServiceApi.getInstance().refundFailureWriteBankInfo(uploadParams);
    }

    public void uploadRefundImages(Map<String,Object> params, List<FeedBackImageModel>imageList, TicketRefundBean refundBean) {
        List<String> pictures = new ArrayList<>();
        // Only the url of each FeedBackImageModel is used.
        for (int i = 0; i < imageList.size();i ++ ){
            pictures.add(imageList.get(i).url);
        }
        // Shared by every upload in one call. It is created per call, so separate calls never mix
        // paths.
        List<String> imageData=new ArrayList<>();
        // toSafeString turns a missing or null APPLY_FLOW_NO into a string, which the blank check
        // then tests.
        if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(params.get("APPLY_FLOW_NO")))) {
            addSubscription(Flowable.just(pictures)
                .subscribeOn(Schedulers.io())
                .map(this::compressApplyImages)
                .flatMap(o -> packImages((List<File>) o))
                .flatMap(o -> uploadApplyImage(o))
                .map(o -> appendApplyImagePath(imageData, o))
                .last(imageData).toFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<List<String>>(view) {
                    @Override
                    public void onNext(List<String> s) {
                        if (isViewAttached()) {
                            // Puts the path list into the caller's params as imageStr before
                            // handing the map to the view.
                            params.put("imageStr", s);
                            view.showRefundInfo(params);
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        RefundTracker.trackBeanError("RefundTicketPage", exception.getMessage(), refundBean);
                    }
                }));
        } else {
            addSubscription(Flowable.just(pictures)
                .subscribeOn(Schedulers.io())
                .map(this::compressRefundImages)
                .flatMap(o -> packRefundImages((List<File>) o))
                .flatMap(o -> uploadRefundImage(o))
                .map(o -> appendRefundImagePath(imageData, o))
                .last(imageData).toFlowable()
                .flatMap(o -> uploadPicturesWithParams(params, (List) o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject s) {
                        // The response is only logged; the view receives params, which now carry
                        // picPath.
                        LogUtils2.logResponse(s.toString());
                        if (isViewAttached()) {
                            view.showRefundInfo(params);
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        RefundTracker.trackBeanError("RefundTicketPage", exception.getMessage(), refundBean);
                    }
                }));
        }
    }

}
