/*
 * Submits an appeal form, with any attached images uploaded first. With images, the paths are
 * compressed with Luban and each compressed file is uploaded. The returned urls are collected in a
 * shared list and joined into one comma-separated string. With no images, an empty string is
 * emitted instead. That string feeds buildAppealRequest, which builds the form parameters. The
 * result is posted through ServiceApi.postMapped, and the server's message is toasted.
 */
package feedback;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.feedback.FeedBackSubmitView;
import app.feedback.FeedBackToastView;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PopModel;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Function;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppealSubmitPresenter extends BaseRequestPresenter<FeedBackToastView> implements FeedBackSubmitView {

    /**
     * Blocking Luban call that writes compressed copies into the app image directory, with
     * ignoreBy(500) as the size threshold. It casts the view to AppCompatActivity, so the attached
     * view must be one, and it must run off the main thread.
     */
    private List compressImages(ArrayList paths) throws Exception {
        return Luban.with((AppCompatActivity) view).ignoreBy(500)
                .setTargetDir(AppFileUtils.getImageDir()).load(paths).get();
    }

    private static Publisher toObservable(List compressedImgs) throws Exception {
        return Flowable.fromIterable(compressedImgs);
    }

    private static Publisher uploadImage(File compressedImg) throws Exception {
        return ServiceApi.getInstance().downloadFile(compressedImg, "yjfk");
    }

    /**
     * Returns the add result only so that each upload produces one item downstream for the skip
     * step to count.
     */
    private static Boolean addToList(List images, String url) throws Exception {
        return images.add(url);
    }

    /**
     * The Boolean only marks that the last url has arrived and is not read. For urls "a" and "b",
     * the loop builds "a,b," and the substring drops the final comma to give "a,b".
     */
    private static String joinWithComma(List images, Boolean i) throws Exception {
        String imageUrls = "";
        for (Object url : images) {
            imageUrls = imageUrls + (String) url + ",";
        }
        // Drop the trailing comma
        return imageUrls.substring(0, imageUrls.length() - 1);
    }

    /**
     * The validTime argument is sent under the "feedback" key, and appealType is "2" for an appeal
     * and "1" otherwise. Phones become "+" + area code + space + number, so area code "1" and
     * number "5550100" give "+1 5550100". Address parts and the two name parts are concatenated
     * with no separator.
     */
    private static Publisher buildAppealRequest(String recordNumber, String validTime, PopModel problem, boolean isAppeal, CommonContactsModel contact, CommonMailingModel address, String images) throws Exception {
        ResponseMap params = ResponseMap.empty();
        params.putString("registerNumber", recordNumber);
        params.putString("feedback", validTime);
        params.putString("problemType", problem.key);
        params.putString("appealType", isAppeal ? "2" : "1");
        params.putString("connectPerson", contact.getContactName());
        params.putString("connectPhone", "+" + contact.getAreaCode() + " " + contact.getContactPhone());
        params.putString("address", address.getProvince() + address.getCity() + address.getRegion() + address.getAddressDetial());
        params.putString("recName", address.getContactLastName() + address.getContactFirstName());
        params.putString("recPhone", "+" + address.getAreaCode() + " " + address.getContactPhone());
        params.putString("imgUrl", images);
        return Flowable.just(params);
    }

    /**
     * Emits "" and completes so the no-image path still yields exactly one item, and the request
     * is built with an empty imgUrl.
     */
    private static void emitEmpty(FlowableEmitter emitter) throws Exception {
        emitter.onNext("");
        emitter.onComplete();
    }

    @Override
    public void submitFeedback(String recordNumber, PopModel problem, String validTime, boolean isAppeal, ArrayList<String> imgs, CommonContactsModel contact, CommonMailingModel address) {
        Flowable flowable;
        if (ListUtils.isEmpty(imgs)) {
            flowable = Flowable.create(emitter -> emitEmpty(emitter), BackpressureStrategy.BUFFER);
        } else {
            // Compress and upload each image, then join the uploaded urls
            List images = new ArrayList<>();
            // Compression runs on the io scheduler, and each compressed file is uploaded through
            // flatMap. skip(imgs.size() - 1) drops all but the last addToList result. With 3
            // images it skips 2, so joinWithComma runs once, after the third url has been added to
            // images.
            flowable = Flowable.just(imgs)
                    .observeOn(Schedulers.io())
                    .map(s -> this.compressImages(s))
                    .flatMap(l -> toObservable(l))
                    .flatMap(f -> uploadImage((File) f))
                    .map(s -> addToList(images, (String) s))
                    .skip(imgs.size() - 1)
                    .map(b -> joinWithComma(images, (Boolean) b));
        }
        // Turns the url string (or "") into the request parameter map.
        Flowable build = flowable.flatMap((Function<String, Publisher>) o -> buildAppealRequest(recordNumber, validTime, problem, isAppeal, contact, address, o));
        ServiceApi.getInstance().postMapped(this, build, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // On success, the response's "msg" field is shown as a toast.
                view.showToast(data.getString("msg"));
            }
        });
    }
}
