/*
 * Submits student identity data for an EducateEmailView screen in two flows. submitDialogChoice
 * sends the user's validity-period choice and calls showContent on success. submitPassengerData
 * has two paths, each ending in showExitDialog on success. When a passport photo key is present,
 * it compresses the two photo paths, uploads each file, and then submits the certification with
 * the uploaded paths. Otherwise it sends the map through email certification.
 */
package app.identity.upload;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import io.reactivex.disposables.Disposable;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import contract.EducateEmailView;
import io.reactivex.Flowable;
import top.zibin.luban.Luban;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentityUploadPresenter extends BaseRequestPresenter<EducateEmailView> {

    /**
     * Compresses the images synchronously with Luban into the Luban directory, leaving files under
     * the 500 KB ignoreBy threshold uncompressed. The view is cast to AppCompatActivity, so a view
     * of another type throws ClassCastException. It runs on the io scheduler because of the
     * observeOn before it.
     */
    private List compressImages(List imagePaths) throws Exception {
        List compressImagePaths = Luban.with((AppCompatActivity) view)
                .ignoreBy(500)
                .setTargetDir(AppFileUtils.getLubanDir())
                .load(imagePaths)
                .get();
        return compressImagePaths;
    }

    /**
     * Emits each compressed file as its own item, so the following flatMap uploads them one at a
     * time as separate requests. The raw list must hold File objects.
     */
    private static Publisher<File> uploadImages(List compressImagePaths) throws Exception {
        return Flowable.fromIterable(compressImagePaths);
    }

    /**
     * Sends one file through ServiceApi.downloadFile tagged headIdentity and emits the returned
     * path string.
     */
    private static Publisher<String> uploadHeadIdentity(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file, "headIdentity");
    }

    /**
     * Appends one uploaded path and returns the add result, which becomes the item that skip
     * counts.
     */
    private static Boolean addImagePath(List imagePathList, String imagePath) throws Exception {
        return imagePathList.add(imagePath);
    }

    /**
     * Puts the first collected path under PASSPORT_PHOTO and the second under STUDENT_CERTIFICATE,
     * replacing the local paths in the caller's map, then submits it. The list needs at least two
     * entries, or get(1) throws.
     */
    private static Publisher submitPhotos(Map<String, Object> requestData, List imagePathList, Boolean aBoolean) throws Exception {
        requestData.put("PASSPORT_PHOTO", imagePathList.get(0));
        requestData.put("STUDENT_CERTIFICATE", imagePathList.get(1));
        return ServiceApi.getInstance().istudentToexamine(requestData);
    }

    /**
     * 提交是否在有效期内的选择
     * {@link EducateEmailView#showContent()}
     */
    public void submitDialogChoice(boolean isInValidTime) {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", UserSession.getUserId());
        // Type code 1 marks the in-valid-time choice and 2 the other.
        data.put("type", isInValidTime ? "1" : "2");
        PromptType promptType = PromptType.DIALOG;
        // The negative choice passes DIALOG_FINISH to ApiObserver instead of DIALOG.
        if (!isInValidTime) {
            promptType = PromptType.DIALOG_FINISH;
        }
        addSubscription(ServiceApi.getInstance().checkStudentCertification(data)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, promptType) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showContent();
                    }
                }));
    }

    /**
     * 提交证件资料，有证件照片时先压缩并上传照片
     * {@link EducateEmailView#showExitDialog()}
     */
    public void submitPassengerData(Map<String, Object> data) {
        // Raw Flowable because the two branches emit different types. On a raw type,
        // subscribeWith's result is not typed as Disposable, hence the cast below.
        Flowable imageFlow;
        // A PASSPORT_PHOTO key selects the photo path. STUDENT_CERTIFICATE is read without a
        // containsKey check, and both values go through StringUtils2.toSafeString.
        if (data.containsKey("PASSPORT_PHOTO")) {
            List imagePathList = new ArrayList();
            imagePathList.add(StringUtils2.toSafeString(data.get("PASSPORT_PHOTO")));
            imagePathList.add(StringUtils2.toSafeString(data.get("STUDENT_CERTIFICATE")));
            // Collects uploaded paths, not compressed ones, in the order the uploads emit.
            List compressList = new ArrayList();
            // Trace with two images: one list item is compressed on the io scheduler and split
            // into two files. Each file is uploaded and its path appended, giving two booleans.
            // skip(1) drops the first, so submitPhotos runs once, after both paths are in
            // compressList.
            imageFlow = Flowable.just(imagePathList)
                    .observeOn(Schedulers.io())
                    .map(this::compressImages)
                    .flatMap(IdentityUploadPresenter::uploadImages)
                    .flatMap(IdentityUploadPresenter::uploadHeadIdentity)
                    .map(imagePath -> addImagePath(compressList, imagePath))
                    .skip(imagePathList.size() - 1)
                    .flatMap(aBoolean -> submitPhotos(data, compressList, aBoolean));
        } else {
            // Without photos the map goes straight to email certification.
            imageFlow = ServiceApi.getInstance().emailStudentCertification(data);
        }
        // Both branches share the response check, the default transformer, and an observer that
        // opens the exit dialog on success.
        addSubscription((Disposable) imageFlow.compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        IdentityUploadPresenter.this.getView().showExitDialog();
                    }
                }));
    }
}
