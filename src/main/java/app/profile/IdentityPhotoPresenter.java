/*
 * Submits a card reissue request that carries a new identity photo. submitIdentityPhoto wraps the
 * URI in a one-element list and compresses it with Luban on an io thread. Back on the main thread,
 * the first compressed file is posted as multipart form data with AsyncHttpClient. The upload
 * reply yields a stored file path, which buildAddressParams merges with the session's user fields
 * and the address to call reissuePhotoCard. The result's code then selects onActionDone or a
 * toast. Compression, upload and reply-parsing errors are all shown as toasts through
 * showTipDialog.
 */
package app.profile;

import app.network.BackendUrl;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.model.ContactAddressModel;

import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;
import app.api.ServiceApi;
import app.api.ResponseUtils;
import app.contactaddress.ActionView;
import app.observer.ApiObserver;
import app.prompt.PromptType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class IdentityPhotoPresenter extends BaseRequestPresenter<ActionView> {
    /**
     * The view is cast to AppCompatActivity to serve as Luban's context, so a view that is not an
     * activity throws here. Files under 500 KB are left uncompressed. get() runs synchronously,
     * which is why the caller runs this on an io thread.
     */
    private List compressPhotos(final List photos) throws Exception {
        return Luban.with((AppCompatActivity) view)
                .ignoreBy(500)
                .setTargetDir(AppFileUtils.getLubanDir())
                .load(photos)
                .get();
    }

    private void uploadCompressedPhoto(ContactAddressModel originAddress, String password, final List compressPhotos) throws Exception {
        // Only the first file is uploaded; submitIdentityPhoto always supplies a single URI, so
        // the list holds one entry.
        File photo = (File) compressPhotos.get(0);
        uploadPhotoFile(photo, originAddress, password);
    }

    // 先上传照片，再用返回的文件路径提交申请
    private void uploadPhotoFile(File file, final ContactAddressModel originAddress, final String password) {
        RequestParams params = new RequestParams();
        // If either put throws, the exception is dropped and the post still goes out with whatever
        // params were set.
        try {
            params.put("files", file);
            params.put("type", "headIdentity");
        } catch (Exception ignore) {
        }
        // The base URL is mapped through BackendUrl. A new client is created for each upload, and
        // the post completes asynchronously through the handler callbacks below.
        new AsyncHttpClient().post(BackendUrl.INSTANCE.map("https://mobile.example:9061/up/up/fu.json"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, String content) {
                // The upload failure is shown as a toast, using the throwable's message as its
                // text.
                view.showTipDialog(PromptType.TOAST, error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // The first path in the upload reply's "fs" array becomes photoPath for the
                    // reissue request. A reply that does not parse ends in the catch below, which
                    // shows the error as a toast.
                    String filePath = (String) jsonObject.getJSONArray("fs").get(0);
                    // The uploaded file's server path becomes the photoPath field of the reissue
                    // parameters.
                    Flowable<JSONObject> resultSource = ServiceApi.getInstance().reissuePhotoCard(buildAddressParams(password, originAddress, filePath));
                    // This chain uses simpleResponseTransformer and defaultFlowableTransformer
                    // instead of compose(this) and ResponseValidator, so onNext must check the
                    // response code itself.
                    addSubscription(resultSource
                            .compose(RxTransformers.simpleResponseTransformer())
                            .compose(RxTransformers.defaultFlowableTransformer())
                            .subscribeWith(new ApiObserver<JSONObject>(view) {
                                @Override
                                public void onNext(JSONObject result) {
                                    // ResponseUtils decides success from the "code" string. Any
                                    // other code shows the server's "msg" text instead.
                                    if (ResponseUtils.isSuccessCode(result.optString("code"))) {
                                        view.onActionDone();
                                    } else {
                                        view.showTipDialog(PromptType.TOAST, result.optString("msg"));
                                    }
                                }
                            }));
                } catch (JSONException e) {
                    view.showTipDialog(PromptType.TOAST, e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the same fields as ContactAddressPresenter.saveContactAddress, plus photoPath, with
     * usedMiles fixed at "0". userInfo is dereferenced with no null check, so a session with user
     * info must exist.
     */
    public Map<String, Object> buildAddressParams(String password, ContactAddressModel model, String photoPath) {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> param = new HashMap<>();
        param.put("usedMiles", "0");
        param.put("mainDeviceType", "Android");
        param.put("passWord", password);
        param.put("mainVersion", DeviceUtils.getAppVersionCode());
        param.put("mainVipCard", userInfo.getZiYinNo());
        param.put("CRMMemberId", userInfo.getMId());
        param.put("mailAddressID", model.addressId);
        param.put("primaryFlag", model.activeFlag);
        param.put("addressType", model.addressType);
        param.put("country", model.country);
        param.put("province", model.state);
        param.put("city", model.city);
        param.put("addressDtl", model.street);
        param.put("postcode", model.postalCode);
        param.put("primaryTierName", userInfo.getPrimaryTierName());
        param.put("userName", UserSession.getDisplayName(userInfo));
        param.put("phoneNumber", userInfo.getPhone());
        param.put("photoPath", photoPath);
        param.put("mainUserId", userInfo.getUserId());
        param.put("lang", EnvUtils.getRegion());
        return param;
    }

    public void submitIdentityPhoto(final String password, final ContactAddressModel originAddress, String uri) {
        // Luban.load takes a list, so the single URI is wrapped in one.
        List list = new ArrayList();
        list.add(uri);
        // map runs compressPhotos on the io scheduler, and the subscriber then starts the upload
        // on the main thread. A compression error, or an exception thrown while starting the
        // upload, reaches the second consumer and is shown as a toast.
        addSubscription(Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(this::compressPhotos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> uploadCompressedPhoto(originAddress, password, location),
                        throwable -> view.showTipDialog(PromptType.TOAST, throwable.getMessage()))
        );
    }


}
