/*
 * JavaScript bridge that lets a web page in MyWebView start native flows and receive their results
 * as JSON. Page calls arrive on the @JavascriptInterface methods. Camera work (a liveness photo
 * and both ID card sides) is posted to handler, asks for camera permission, fetches an access
 * token first for OCR, then starts an activity with request code 4221, 4222 or 4223.
 * onActivityResult compresses the file chosen by getScanFile, and returnScanResult sends it back
 * with sendById under the same code. User info, verification and wait-book data are assembled here
 * and sent with sendById or evaluateJs.
 */
package app.wallet2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtil;
import app.util.ImageUtils;

import app.net.ResponseMap;

import com.talrarix.baidu.ui.camera.CameraActivity;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.web.view.MyWebView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.CryptoUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.OcrTokenHelper;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.facepasscustoms.AbstractSilentLivenessActivity;
import com.zalnolia.talrarix.facepasscustoms.SilentLivenessActivity;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.model.common.ValideModel;
import com.zalnolia.talrarix.model.ticket_book.TicketWaitBookModel;
import com.zalnolia.talrarix.unility.student.activity.EducateEmailActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;

import webview2.JsBridge;

import app.permission.PermissionUtils;

import app.user.UserSession;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Annotated as needing API level KITKAT or later.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
@NBSInstrumented
public class WebViewJsBridge extends JsBridge {
    public WebViewJsBridge(@Nullable AppCompatActivity activity, @NonNull MyWebView webView, JsCallback callback) {
        super(activity, webView, callback);
    }

    /**
     * 活体识别-步骤: 请求权限
     */
    private void requestLivenessPermission() {
        // startLivenessCheck runs from the callback passed to requestCameraPermission, so the
        // camera launch waits on the permission request.
        PermissionUtils.requestCameraPermission(activity, () -> {
            // 活体识别-步骤: 启动相机
            startLivenessCheck();
        });
    }


    /**
     * 活体识别-步骤: 启动activity
     */
    private void startLivenessCheck() {
        // Request code 4223 ties this launch to the liveness branch of getScanFile and
        // returnScanResult, where the image is read from livenessImagePath.
        activity.startActivityForResult(new Intent(activity, SilentLivenessActivity.class), 4223);
    }

    /**
     * OCR-步骤1. 请求令牌
     */
    private void scanIdCardBack() {
        // The OCR camera is opened only from the token callback, so the access token request
        // always comes first.
        OcrTokenHelper.requestAccessToken(() -> {
            // OCR-步骤2: 拿到token后跳转拍照扫描
            captureIdCardBack();
        });
    }
    /**
     * Entry point of the back-side flow: camera permission, then the token, then the capture.
     */
    private void requestScanIdCardBack() {
        // 请求权限
        PermissionUtils.requestCameraPermission(activity, () -> {
            // OCR-步骤二: 拿到相机权限
            scanIdCardBack();
        });
    }
    /**
     * OCR-步骤3: OCR拍照激活
     */
    private void captureIdCardBack() {
        System.currentTimeMillis();
        // Make sure the photo directory exists; if it is missing and cannot be created, the user
        // is asked to check storage and no camera is opened.
        String photoDirPath = AppFileUtils.getPhotoDir();
        File localFile = new File(photoDirPath);
        if (!localFile.exists()) {
            if (!localFile.mkdirs()) {
                ToastUtils.showTextToast("请检查存储卡状态");
                return;
            }
        }

        // A leftover image from an earlier scan is removed so that the file getScanFile reopens
        // comes from this capture.
        localFile = new File(AppFileUtils.getPhotoDir(), "ocr_id_card_back.jpg");
        if (localFile.exists()){
            localFile.delete();
        }

        String path = localFile.getAbsolutePath();
        // The target path and request code 4222 must match the 4222 case in getScanFile, which
        // reopens this same file once the result arrives.
        CameraActivity.newInstance(activity, path,
            "ScanIDCardFront", 4222);
    }


    /**
     * OCR-步骤1. 请求令牌
     */
    private void scanIdCardFront() {
        OcrTokenHelper.requestAccessToken(() -> {
            // OCR-步骤2: 拿到token后跳转拍照扫描
            captureIdCardFront();
        });
    }

    /**
     * Entry point of the front-side flow: camera permission, then the token, then the capture.
     */
    private void requestScanIdCardFront() {
        // 请求权限
        PermissionUtils.requestCameraPermission(activity, () -> {
            // OCR-步骤二: 拿到相机权限
            scanIdCardFront();
        });
    }
    /**
     * OCR-步骤3: OCR拍照激活
     */
    private void captureIdCardFront() {
        System.currentTimeMillis();
        String photoDirPath = AppFileUtils.getPhotoDir();
        File localFile = new File(photoDirPath);
        if (!localFile.exists()) {
            if (!localFile.mkdirs()) {
                ToastUtils.showTextToast("请检查存储卡状态");
                return;
            }
        }

        // Same file name that getScanFile uses for request code 4221; a previous capture is
        // deleted first.
        localFile = new File(AppFileUtils.getPhotoDir(), "ocr_id_card_front.jpg");
        if (localFile.exists()){
            localFile.delete();
        }

        String path = localFile.getAbsolutePath();
        // Request code 4221 routes the result to the front-side fields in returnScanResult.
        CameraActivity.newInstance(activity, path,
            "IDCardBack", 4221);
    }



    @JavascriptInterface
    public void ac_doScreenShot(Object obj) {
        // Posted to handler because JavascriptInterface methods are not called on the UI thread;
        // the app bar image is stacked above the web view image and saved as one picture.
        handler.post(() -> {
            Bitmap bitmap = ImageUtils.captureView(activity.findViewById(R.id.appBarLayout));

            Bitmap bitmap2 = ImageUtils.captureView(webView);

            bitmap = ImageUtils2.concatBitmapsVertically(bitmap, bitmap2);
            ImageUtils2.saveImage(activity, bitmap);
        });
    }

    @JavascriptInterface
    public void ac_smartTransferGuidance(String param) {
        // Only a WebViewActivity host can receive the dispatch; with any other host the call does
        // nothing.
        if(activity != null && activity instanceof WebViewActivity) {
            Map<String, Object> smartTransferGuidance = JsonUtils.parseMap(StringUtils2.toSafeString(param));
            // The payload is read from the req key; its entries are copied into a ResponseMap and
            // the current user id is added before dispatch.
            smartTransferGuidance = (Map<String, Object>) smartTransferGuidance.get("req");
            Map<String, Object> responseMap = new ResponseMap();
            responseMap.putAll(smartTransferGuidance);
            responseMap.put("userID", UserSession.getUserId());
            ((WebViewActivity)activity).dispatchMap(responseMap);
        }

    }

    @JavascriptInterface
    public void ac_verification(String param) {
        Map<String, Object> verification = JsonUtils.parseMap(StringUtils2.toSafeString(param));
        String options = StringUtils2.toSafeString(verification.get("options"));
        ValidFragment.ValidMethod identityType = null;
        // Request code 4224 is used for every launch in this method; v stays at 10004 when the
        // type is not recognised.
        int requestCode = 4224;
        int v = 10004;
        Object obj1 = verification.get("verificationType");
        String strTypeId = StringUtils2.toDisplayNumber(obj1);
        // The type is parsed as a double and truncated, so "2.0" becomes 2 and selects IDENTITY
        // with code 10003.
        int typeId = (int) Double.parseDouble(strTypeId);
        // Types 0 to 3 each pick a method and its code; any other value leaves identityType null.
        switch (typeId) {
            case 0:
                // 手机号验证
                identityType = ValidFragment.ValidMethod.PHONE;
                v = 10001;
                break;
            case 1:
                // 银行卡验证
                identityType = ValidFragment.ValidMethod.BANKCARD;
                v = 10002;
                break;
            case 2:
                // 身份证验证
                identityType = ValidFragment.ValidMethod.IDENTITY;
                v = 10003;
                break;
            case 3:
                // 人脸识别
                identityType = ValidFragment.ValidMethod.FACE;
                v = 10006;
                break;
        }

        // Unrecognised type: start ValidIdentityActivity with the default code 10004 and the extra
        // argument 5.
        if(identityType == null) {
            ValidIdentityActivity.startByType(activity, requestCode, v, 5);
        } else {
            // When options are present they alone drive the activity, and the method chosen above
            // is not used.
            if (!TextHelper.isBlankOrNull(options)) {
                ValidIdentityActivity.startWithOptionsDefault(activity, requestCode, options);
            } else {
                // Without options, validation runs in place through ValidFragment using the
                // logged-in user's names, id number, user id and age; with no user info nothing
                // happens.
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    ValideIndentityModel valideIndentityModel = new ValideIndentityModel(v);
                    valideIndentityModel.setShowToast(false);
                    valideIndentityModel.setMapInfo(verification);
                    // The fragment returned by getOrAddFragment reports its outcome to
                    // onVerificationResult.
                    ValidFragment fragment = ValidFragment.getOrAddFragment(activity.getSupportFragmentManager(), valideIndentityModel, this::onVerificationResult);
                    fragment.setValideModel(new ValideModel(userInfo.getCNLastName(), userInfo.getCNFirstName(),
                        userInfo.getIdNumber(), userInfo.getUserId(), userInfo.getAge()));
                    fragment.startValidStep(identityType);
                }
            }
        }
    }


    /**
     * customerReview and educateEmail open the same activity and differ only in the boolean flag
     * passed to launch.
     */
    @JavascriptInterface
    public void customerReview(Object obj){
        EducateEmailActivity.launch(activity,false);
    }

    @JavascriptInterface
    public void educateEmail(Object obj){
        EducateEmailActivity.launch(activity,true);
    }


    /**
     * The work is posted to handler rather than run on the JavaScript interface thread.
     */
    @JavascriptInterface
    public void getBiopsy(Object obj) {
        // 活体识别-步骤一: 申请权限, 启动Activity
        handler.post(() -> {
            requestLivenessPermission();
        });
    }

    @JavascriptInterface
    public void getOcrback(Object obj) {
        // Posted to handler, like the liveness entry, before the permission and token steps.
        handler.post(() -> {
            requestScanIdCardBack();
        });
    }

    @JavascriptInterface
    public void getOcrfront(Object obj) {
        // Posted to handler, like the liveness entry, before the permission and token steps.
        handler.post(() -> {
            requestScanIdCardFront();
        });
    }


    @JavascriptInterface
    public void getTicketWaitBook(Object obj) {
        // Reads the WebViewModel passed in the launching intent under webviewInfo; without it the
        // call does nothing. Its mObject is cast to TicketWaitBookModel, so the page must have
        // been opened with one.
        WebViewModel webViewModel = (WebViewModel) IntentUtils2.getSerializableExtra(activity.getIntent(), "webviewInfo");
        if (webViewModel != null) {
            TicketWaitBookModel ticketWaitBookModel = (TicketWaitBookModel) webViewModel.mObject;
            UserInfo userInfo = UserSession.getUserInfo();
            Map<String, Object> data = new HashMap<>();
            data.put("LastName", UserSession.getLastName()); // 英文姓
            data.put("FirstName", UserSession.getFirstName()); // 英文名
            data.put("CNLastName", UserSession.getCnLastName());// 中文姓
            data.put("CNFirstName", UserSession.getCnFirstName()); // 中文名
            data.put("phone", UserSession.getPhone()); // 手机
            data.put("org", ticketWaitBookModel.org); // orgAirportCode
            data.put("dst", ticketWaitBookModel.dst); // dstAirportCode

            String jsonContent = JsonUtils.toJsonString(data);
            // The names, phone and the org and dst codes reach the page under id 4225.
            this.sendById(jsonContent, 4225);
        }
    }


    @JavascriptInterface
    public void getUserInfo1(Object unused) {
        // Shortcut that asks for the CA variant of the user info reply.
        getUserInfo("CA");
    }

    /**
     * 返回用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String callback) {
        // Posted to handler because returnUserInfo calls webView.getUrl, and WebView methods must
        // be called on the UI thread.
        handler.post(() -> {
            returnUserInfo(callback);
        });
    }

    /**
     * 按类型组装用户信息，结果通过 4220 回传给页面
     **/
    private void returnUserInfo(String param) {
        // description is filled only on the final success path of the non-CA variant.
        Map<String, String> description = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        // lang, appVersion and locationCode are set before any check, so every reply, including
        // error replies, carries them.
        data.put("lang", EnvUtils.getCountry());
        data.put("appVersion", DeviceUtils.getAppVersionCode());
        data.put("locationCode", SharedPrefsUtils.getString("location_city_code", ""));
        // Not logged in: code 500 is sent at once, before any variant check.
        if (!UserSession.isLogin()) {
            data.put("code", "500");
            data.put("message", "未登录");
            sendById(JsonUtils.toJsonString(data),4220);
            return;
        }

        // CA variant: user data is sent only when the current page passes isCarrierPage; a blank
        // URL or any other page gets code 100.
        if ("CA".equals(param)) {
            String url = webView.getUrl();
            if (TextHelper.isBlankOrNull(url)) {
                data.put("code", "100");
                data.put("message", activity.getString(R.string.i_1024));
                sendById(JsonUtils.toJsonString(data),4220);
                return;
            }
            if (!isCarrierPage(url)) {
                data.put("code", "100");
                data.put("message", activity.getString(R.string.i_1024));
                sendById(JsonUtils.toJsonString(data),4220);
                return;
            }
            data.put("code", "200");
            data.put("message", activity.getString(R.string.d_098));
            data.put("userId",UserSession.getUserId());
            data.put("ziYinNo", UserSession.getZiYinNo());
            // data holds the serialized user info, and userInfo carries an encrypted copy of the
            // same JSON.
            data.put("data", JsonUtils.toJsonString(UserSession.getUserInfo()));
            data.put("userInfo", CryptoUtils.encryptToBase64(JsonUtils.toJsonString(UserSession.getUserInfo()), "YOUR_AES_KEY_16B"));
            sendById(JsonUtils.toJsonString(data),4220);
            return;
        }

        // Other variants check in order for a phone number (else 201), credential type C (else
        // 202) and a tier level other than -1 (else 203), and only the first failure is sent; a
        // user with a phone and credential type P gets 202.
        if (TextHelper.isBlankOrNull(UserSession.getPhone())) {
            data.put("code", "201");
            data.put("message", activity.getString(R.string.w_130));
            sendById(JsonUtils.toJsonString(data),4220);
            return;
        } else if (!"C".equals(UserSession.getCredentialType())) {
            data.put("code", "202");
            data.put("message", activity.getString(R.string.test_14));
            sendById(JsonUtils.toJsonString(data),4220);
            return;
        } else if (-1 == UserSession.getTierLevel()) {
            data.put("code", "203");
            data.put("message", activity.getString(R.string.test_15));
            sendById(JsonUtils.toJsonString(data),4220);
            return;
        }
        // Success returns the user id and ziYinNo in plain form, and the personal fields inside
        // data encrypted with encryptWithDefaultKey together with a fixed channelId.
        data.put("code", "200");
        data.put("message", activity.getString(R.string.d_098));
        data.put("userId",UserSession.getUserId());
        data.put("ziYinNo", UserSession.getZiYinNo());

        description.put("phone",CryptoUtils.encryptWithDefaultKey(UserSession.getPhone()));
        description.put("name", CryptoUtils.encryptWithDefaultKey(UserSession.getLocalizedName()));
        description.put("idCard", CryptoUtils.encryptWithDefaultKey(UserSession.getCredentialNum()));
        description.put("userid",UserSession.getUserId());
        description.put("channelId","11010206");
        description.put("caltime", CryptoUtils.encryptWithDefaultKey(DateUtils.getNowString()));
        data.put("data",description);
        sendById(JsonUtils.toJsonString(data),4220);
    }


    /**
     * Both comparisons ignore case, and path, port and query are not checked; if the URL has no
     * host, getHost returns null and the check is false.
     */
    private boolean isCarrierPage(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
            && "m.carrier.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Only a successful verification reaches the page, reported with verificationType 3; a failure
     * sends nothing.
     */
    private void onVerificationResult(boolean result) {
        if (result) {
            sendVerificationType("3");
        }
    }

    /**
     * 通过人脸识别
     */
    public void sendVerificationType(String strID) {
        // Unlike the sendById replies, this JSON is passed to evaluateJs together with the name
        // setVerification.
        Map<String, String> data = new HashMap<>();
        data.put("code", "200");
        data.put("verificationType", strID);
        String jsonContent = JsonUtils.toJsonString(data);
        evaluateJs(jsonContent, "setVerification");
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This unencrypted caltime reaches the page only in the failure reply; the success path
        // builds a fresh map in returnScanResult.
        Map<String, Object> addJsonMap = new HashMap<>();

        addJsonMap.put("caltime", DateUtils.getNowString());
        // Success needs RESULT_OK and the error extra to be false or absent.
        if (resultCode == Activity.RESULT_OK && !data.getBooleanExtra("error", false)) {

            // The liveness upload directory is the compression target for every scan code, so it
            // is created first.
            File file = new File(AbstractSilentLivenessActivity.uploadDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // Luban compresses the file that getScanFile picks for this request code; ignoreBy(25)
            // leaves files of 25 KB or less uncompressed.
            Luban.with(activity)
                .load(getScanFile(requestCode))
                .ignoreBy(25)
                .setTargetDir(AbstractSilentLivenessActivity.uploadDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File out) {
                        returnScanResult(requestCode, data, out);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails the reply is still code 200, with an empty image
                        // field.
                        returnScanResult(requestCode, data, null);
                    }

                    @Override
                    public void onStart() {

                    }
                })
                .launch();

            // Return early: for success the reply is sent from the compress callback, not by the
            // sendById below.
            return;
        } else {
            // Cancel or error: code 500 with results 02, sent under the original request code so
            // the page can match it to its call.
            addJsonMap.put("code", "500");
            addJsonMap.put("message", activity.getString(R.string.i_1024));
            addJsonMap.put("results", "02");
        }

        sendById(JsonUtils.toJsonString(addJsonMap), requestCode);
    }


    /**
     * Builds the code 200 reply for a finished capture; the request code decides which fields go
     * into data, and the text fields come from extras of the camera result intent.
     */
    public void returnScanResult(int requestCode, Intent data, File file) {
        Map<String, Object> addJsonMap = new HashMap<>();
        addJsonMap.put("code", "200");
        addJsonMap.put("message", activity.getString(R.string.d_098));
        Map<String, String> descriptionMap = new HashMap<>();
        // Codes 4221 and 4222 return the image as base64 plus fields read from the intent; 4223
        // returns the liveness image with results 01. Any other code sends only caltime.
        switch (requestCode) {
            case 4221:
                descriptionMap.put("positiveUrl", file != null ? CryptoUtils.fileToBase64(file.getAbsolutePath()) : "");
                descriptionMap.put("organization", data.getStringExtra("organization"));
                descriptionMap.put("term", data.getStringExtra("term"));
                break;
            case 4222:
                descriptionMap.put("backUrl", file != null ? CryptoUtils.fileToBase64(file.getAbsolutePath()) : "");
                descriptionMap.put("name", data.getStringExtra("key.of.name"));
                descriptionMap.put("idNum", data.getStringExtra("cardNum"));
                descriptionMap.put("sex", data.getStringExtra("sex"));
                descriptionMap.put("nation", data.getStringExtra("nation"));
                descriptionMap.put("address", data.getStringExtra("address"));
                descriptionMap.put("birthdate", data.getStringExtra("birthdate"));
                break;
            case 4223:
                // 活体照片超过 30KB 时先压缩再转 base64
                if (file == null) {
                    descriptionMap.put("biopsyurl", "");
                } else if (file.length() > 30 * 1024) {
                    Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                    descriptionMap.put("biopsyurl", CryptoUtils.compressToBase64(mBitmap));
                } else {
                    descriptionMap.put("biopsyurl", CryptoUtils.fileToBase64(file.getAbsolutePath()));
                }
                descriptionMap.put("results", "01");

                break;
        }
        // caltime is encrypted in every success reply, unlike the plain one built in
        // onActivityResult.
        descriptionMap.put("caltime", CryptoUtils.encryptWithDefaultKey(DateUtils.getNowString()));
        addJsonMap.put("data", descriptionMap);

        String strContent = JsonUtils.toJsonString(addJsonMap);
        sendById(strContent, requestCode);
    }


    /**
     * Maps a request code to the file its capture flow wrote: the two OCR file names in the photo
     * directory, or the liveness image path. These names must stay in step with the capture
     * methods, and any other code gives a File with an empty path.
     */
    public File getScanFile(int requestCode) {
        File file = null;
        switch (requestCode) {
            case 4221:
                file = new File(AppFileUtils.getPhotoDir(), "ocr_id_card_front.jpg");
                break;
            case 4222:
                file = new File(AppFileUtils.getPhotoDir(), "ocr_id_card_back.jpg");
                break;
            case 4223:
                file = new File(AbstractSilentLivenessActivity.livenessImagePath);
                break;
            default:
                file = new File("");
        }
        return file;
    }

}
