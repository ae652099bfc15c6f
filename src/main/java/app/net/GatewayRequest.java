/*
 * Sends a gateway call for one adapter and procedure and turns the decrypted reply into a typed
 * result. request() wraps the call in a Flowable whose emitter runs bindSubscriber, which
 * configures the BaseErrorObserver and calls requestWithType with the observer's type argument.
 * The RequestModel built from params then passes through dispatchModel, RequestManager and
 * sendRequest, and the decrypted JSON is parsed whole or from dataField. sendRequest may refresh
 * the session, or re-sign and call itself again, guarded by the shared sessionRefreshed flag.
 * Static helpers upload files as multipart forms and download a file with progress posted to the
 * main thread.
 */
package app.net;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.FlowableEmitter;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.api.ServiceApi;
import app.base.BaseApp;
import app.common.UserSession;
import app.countdown.CountdownCallback;
import app.error.ApiErrorException;
import app.error.BusinessException;
import app.error.CodedException;
import app.error.SimpleException;
import app.mvp.MvpView;
import app.navigation.HomeNavigator;
import app.network.Callback;
import app.network.FailureCallback;
import app.network.RequestManager;
import app.network.rx.RxTaskHelper;
import app.util.Md5Utils;
import app.util.NotificationHelper2;
import app.util.SignUtils;

import app.util.FileManager;

import com.talrarix.base.model.network.RequestModel;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.UploadRespModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

/**
 * 请求网关入口
 */
public class GatewayRequest {

    /**
     * Sent as the "adapter" header by sendRequest and set as the RequestModel's adapter name in
     * requestWithType.
     */
    private final String adapterName;
    /**
     * Sent as the "procedure" header and set as the RequestModel's procedure name.
     */
    private final String procedureName;
    /**
     * Extra headers copied onto every sendRequest call. Values go through getString, so a
     * non-String value is sent as its JSON text.
     */
    private final ResponseMap headers = new ResponseMap();
    /**
     * Request parameters filled by the add* methods and handed to the RequestModel as its
     * paramMap.
     */
    private final ResponseMap params = new ResponseMap();
    /**
     * Set only by setSessionFlag; bindSubscriber then calls setFinishOnError(true) on the
     * observer.
     */
    private boolean sessionFlag;
    /**
     * When null or empty, the whole response is parsed; otherwise only the value under this key is
     * parsed, e.g. "data" after useDataField.
     */
    private String dataField;
    /**
     * Handed to the observer as its error tag when non-empty.
     */
    private String extraValue;
    /**
     * Handed to the observer as ignored error codes when non-null and non-empty.
     */
    private String[] paramNames;
    /**
     * Cleared by dispatchModel and set just before a session refresh. The resend calls sendRequest
     * directly and so keeps it set, which limits each dispatched request to one refresh.
     */
    private boolean sessionRefreshed;

    /**
     * Static handler on the main looper; downloadFile uses it to deliver progress callbacks on the
     * UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GatewayRequest(final String adapterName, final String procedureName) {
        this.adapterName = adapterName;
        this.procedureName = procedureName;
    }

    /**
     * 初始化请求网关的入口
     *
     * @param adapterName   服务继承器名称
     * @param procedureName 服务接入器名称
     * @return 网关对象
     */
    public static GatewayRequest create(final String adapterName, final String procedureName) {
        // Each call returns a new instance with empty headers and params; the setters return this
        // for chaining.
        return new GatewayRequest(adapterName, procedureName);
    }

    private void refreshSession(final SessionCallback<ResponseMap> callback) {
        // Runs ServiceApi.postBufferedWithDefaults against the current app activity and relays its
        // result unchanged to callback. On success, sendRequest's 0005 branch resends the original
        // request.
        ServiceApi.getInstance().postBufferedWithDefaults(BaseApp.instance.getAppActivity(), new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap t) {
                callback.onSuccess(t);
            }

            @Override
            public void onFailure(GatewayException e) {
                callback.onFailure(e);
            }
        });
    }

    private static AppCompatActivity toActivity(Object o) {
        // Tries an MvpView's view first, then an activity directly, then a Fragment's host through
        // getActivity(). A null argument, any other type or a detached Fragment leaves activity
        // null and ends in the RuntimeException.
        AppCompatActivity activity = null;
        if (o instanceof MvpView) {
            MvpView mvpView = (MvpView) o;
            if (mvpView.getView() instanceof AppCompatActivity) {
                activity = (AppCompatActivity) mvpView.getView();
            } else if (mvpView.getView() instanceof Fragment) {
                activity = (AppCompatActivity) ((Fragment) mvpView.getView()).getActivity();
            }
        } else if (o instanceof AppCompatActivity) {
            activity = (AppCompatActivity) o;
        } else if (o instanceof Fragment) {
            activity = (AppCompatActivity) ((Fragment) o).getActivity();
        }

        if (activity == null) throw new RuntimeException("你传的啥, 我咋拿不到AppCompatActivity");

        return activity;
    }

    /**
     * With a viewContext, the work runs on a new thread and results arrive on the main thread.
     * Errors pass through CaptchaRetryHandler for that context's activity, and the Disposable is
     * registered with ObservableUtils under viewContext. Without a viewContext, both subscription
     * and delivery use new threads, with no retry handler and no registration. toActivity runs
     * before subscribeWith, so a viewContext that resolves to no activity throws before anything
     * is sent.
     */
    public static Disposable subscribeWithLifecycle(Object viewContext, Flowable flowable, BaseErrorObserver<?> subscriber) {
        if (viewContext != null) {
            subscriber.setTarget(viewContext);
            final Disposable result = (Disposable) flowable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new CaptchaRetryHandler(toActivity(viewContext)))
                    .subscribeWith(subscriber);

            ObservableUtils.addDisposable(viewContext, result);

            return result;
        } else {
            return (Disposable) flowable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .subscribeWith(subscriber);
        }
    }

    /**
     * 上传文件
     *
     * @param file        待上传的文件
     * @param serviceCode 服务码
     * @return 上传结果
     */
    @Deprecated
    public static String uploadFile(File file, String serviceCode) throws IOException {
        // Wraps the single file in a list. Returns the first entry from uploadFiles, or "" when
        // that returns null or an empty list.
        List<File> files = new ArrayList<>();
        files.add(file);

        List<String> resultFiles = uploadFiles(files, serviceCode);
        if (resultFiles != null && resultFiles.size() > 0) {
            return resultFiles.get(0);
        } else {
            return "";
        }
    }

    /**
     * Blocking call that builds a form with a "type" field set to serviceCode and one "files" part
     * per file, named after the file. The form is executed on the caller's thread. A successful
     * response is parsed into UploadRespModel and its fs list is returned; any other status closes
     * the response and returns null. IOException from execute propagates.
     */
    public static List<String> uploadFiles(List<File> files, String serviceCode) throws IOException {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("type", serviceCode);
        for (File file : files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBodyBuilder.addFormDataPart("files", file.getName(), fileBody);
        }
        RequestBody requestBody = multipartBodyBuilder.build();
        Request request = new Request.Builder()
                .url("https://m.carrier.example:9061/up/up/fu.json")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", DeviceUtils.getUserAgent())
                .post(requestBody)
                .build();
        Call call = ServiceApi.getInstance().getHttpClient().newCall(request);
        Response response = call.execute();
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            // uploadPaths compares the size of this fs list with its own input count.
            UploadRespModel model = JsonUtils.fromJson(body.string(), UploadRespModel.class);
            return model.fs;
        }
        response.close();
        return null;
    }

    /**
     * 上传文件并返回上传路径(需要在异步线程中执行)
     */
    public static List<String> uploadPaths(List<String> filePaths, String serviceCode) throws IOException {
        // Returns null for a null or empty list without any network call. Otherwise each path goes
        // through FileManager.toFile and all files go in one upload. A null result or a count
        // mismatch, e.g. 3 paths but 2 returned entries, becomes a BusinessException.
        List<String> resultPath = null;
        if (ListUtils.isNotEmpty(filePaths)) {
            List<File> fileList = new ArrayList<>();
            for (String uploadFile : filePaths) {
                fileList.add(FileManager.INSTANCE.toFile(uploadFile));
            }
            resultPath = uploadFiles(fileList, serviceCode);
            if (resultPath == null || resultPath.size() != filePaths.size()) {
                throw new BusinessException(ResourceUtils.getString4(R.string.common_request_file_upload_error));
            }
        }
        return resultPath;
    }

    /**
     * Blocking GET of url into the cache directory, under the name from fileNameFromUrl(url). An
     * empty url throws BusinessException before any request. A non-success status closes the
     * response and throws CodedException with its code and message. IOException is rethrown as is;
     * any other exception inside the copy is wrapped in a BusinessException with an empty message.
     */
    public static File downloadFile(String url, CountdownCallback imageUpdatingCallback) throws IOException {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url)) {
            throw new BusinessException(ResourceUtils.getString4(R.string.serve_error));
        }

        final Request request = new Request.Builder()
                .get()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", DeviceUtils.getUserAgent())
                .build();

        final Call call = ServiceApi.getInstance().getHttpClient().newCall(request);

        final Response response = call.execute();

        // contentLength is -1 when the server sends no length. Then the cached-file shortcut never
        // matches, and no progress report marks completion.
        final long contentLength = response.body().contentLength();

        if (response.isSuccessful()) {
            Source source = null;
            BufferedSink sink = null;
            Buffer sinkBuffer = null;
            try {
                // 建立一个空文件
                File file = new File(AppFileUtils.getCacheDir2(), fileNameFromUrl(url));

                // 如果文件已经存在了, 直接返回文件
                if (file.length() == contentLength) {
                    // A file whose length equals contentLength is returned without reading the
                    // body; File.length() gives 0 for a missing file. Completion is posted to the
                    // main thread when the callback isEnabled(); otherwise it is reported directly
                    // on this background thread.
                    response.close();
                    if (imageUpdatingCallback != null) {
                        if (imageUpdatingCallback.isEnabled()) {
                            mainHandler.post(() -> notifyComplete(imageUpdatingCallback, contentLength));
                        } else {
                            imageUpdatingCallback.onProgress(contentLength, contentLength, true);
                        }
                    }
                    return file;
                }
                // createNewFile does nothing if the file exists. Okio.sink then opens it without
                // appending, so an existing file of another length is overwritten.
                file.createNewFile();

                // 开始写入网络数据
                sink = Okio.buffer(Okio.sink(file));
                sinkBuffer = sink.buffer();
                source = response.body().source();
                // Each read asks for at most 200 * 1024 = 204800 bytes.
                final long bufferSize = 200 * 1024;
                long bytesRead = 0;

                // Starts at 0, so the first read normally reports at once, because elapsedRealtime
                // counts from boot.
                long lastUpdateProgress = 0;
                long bufferReadedBytes = 0;

                long ret;
                // Progress is posted at most every 300 ms, plus once when the running total equals
                // contentLength. E.g. 409600 bytes read within 300 ms in two 204800-byte chunks
                // give two reports: 204800 (not done) and 409600 (done). Without a callback,
                // nothing is counted or posted.
                while ((ret = source.read(sinkBuffer, bufferSize)) != -1) {
                    if (imageUpdatingCallback != null) {
                        bufferReadedBytes += ret;
                        // 每隔300毫秒或读满时上报进度
                        long currentMillis = SystemClock.elapsedRealtime();
                        if (currentMillis - lastUpdateProgress >= 300 || bufferReadedBytes == contentLength) {
                            lastUpdateProgress = currentMillis;
                            bytesRead = bufferReadedBytes;
                            // Each ProgressRunnable holds its own snapshot of the counts, so later
                            // loop iterations do not change what is reported.
                            mainHandler.post(new ProgressRunnable(imageUpdatingCallback, bytesRead, contentLength));
                        }
                    }
                    // Writes the buffered bytes to the file after each read, so memory holds about
                    // one read's worth at a time.
                    sink.emit();
                }

                sinkBuffer.close();

                return file;
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new BusinessException("", e);
            } finally {
                // Runs on every exit from the try. On the cached-file return all three are still
                // null, and the response was closed earlier.
                if (sink != null) {
                    sink.close();
                }

                if (sinkBuffer != null) {
                    sinkBuffer.close();
                }

                if (source != null) {
                    source.close();
                }
            }
        } else {
            // Status code and message are read after close; they come from the status line, not
            // the body.
            response.close();
            throw new CodedException(response.code(), response.message());
        }
    }

    private void dispatchModel(RequestModel model, final FailureCallback<JSONObject> callback) {
        sessionRefreshed = false;
        // RequestManager hands back a RequestModel, which sendRequest sends with reLogin true,
        // allowing one re-sign retry. Exceptions thrown by sendRequest leave through this
        // onSuccess.
        RequestManager.sendModelRequest(model, new Callback<RequestModel>() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestModel value) throws Exception {
                sendRequest(value, true, callback);
            }
        });
    }

    /**
     * Runs on the calling thread and blocks on execute. The outcome is passed on through
     * RequestManager.sendJsonRequest, deferred to an asynchronous session refresh, retried once
     * after clearing sign tokens, or thrown. It throws CodedException for a non-success HTTP
     * status or null body and SimpleException for a non-zero RiskCode. It throws ApiErrorException
     * for a decrypted code other than "00000000" or "0". It throws BusinessException when a
     * non-empty, non-"0000" securityCode arrives with reLogin already false.
     */
    private void sendRequest(RequestModel model, boolean reLogin, final FailureCallback<JSONObject> callback) throws Exception {
        final Request.Builder builder = new Request.Builder()
                .url("https://m.carrier.example/app/gateway/v2.0/api/services/")
                .header("procedure", procedureName)
                .header("adapter", adapterName);

        for (String headerName : headers.keySet()) {
            String headerValue = headers.getString(headerName);
            builder.header(headerName, headerValue);
        }

        builder.tag(model);

        final Call call = ServiceApi.getInstance().getHttpClient().newCall(builder.build());

        final Response response = call.execute();

        if (response.isSuccessful() && response.body() != null) {
            // The outer envelope is read completely from the body, which is why the response can
            // be closed on the next line.
            final ResponseMap errors = ResponseMap.fromReader(response.body().charStream());
            response.close();

            final String securityCode = errors.getString("securityCode");
            if (StringUtils.contentEquals2(securityCode, "0000")) {
                // A missing RiskCode defaults to "0" and passes; any other value rejects the
                // response before decryption.
                String strRiskCode = errors.getString("RiskCode", "0");
                if (!StringUtils.contentEquals2(strRiskCode, "0")) {
                    throw new SimpleException(ResourceUtils.getString4(R.string.common_request_risk_error));
                }
                // 否则, 解析加密的数据
                String realResponse = SignUtils.decryptUrlEncoded(SignUtils.getSignKey(), errors.getString("resp"));
                // The decrypted text is parsed here only to read code and msg; the text itself is
                // what gets passed on.
                ResponseMap respMap = ResponseMap.fromJson(realResponse);

                // Both "00000000" and "0" count as success, unlike ResponseMap.isSuccess, which
                // accepts only the first.
                if (StringUtils.contentEquals2(respMap.getCode(), "00000000") || StringUtils.contentEquals2(respMap.getCode(), "0")) {
                    RequestManager.sendJsonRequest(model, new JSONObject(realResponse), callback);
                    return;
                } else {
                    throw new ApiErrorException(respMap.getCode(), respMap.getMsg(), realResponse, respMap);
                }
            } else if ("0005".equals(securityCode) && !sessionRefreshed && UserSession.isLoggedIn() && canRelogin(model)
                    && !TextUtils.equals("ACTrip_updateDynamicIslandData",
                    model.getAdapterName() + "_" + model.getProcedureName())) {
                // 如果登录已失效, 重新刷新session
                sessionRefreshed = true;
                // sessionRefreshed is set before the asynchronous refresh starts, so a second 0005
                // cannot start a second refresh while this one is pending.
                refreshSession(new SessionCallback<ResponseMap>() {

                    // This branch is reached once per request for securityCode 0005 when a user is
                    // logged in and the request is neither login nor ACTrip_updateDynamicIslandData; otherwise
                    // 0005 falls through to the re-sign branch. sendRequest returns at once and
                    // callback hears the outcome later. A failed resend goes to callback2 instead
                    // of being thrown.
                    private void resend(final RequestModel model, final boolean reLogin2, final FailureCallback<JSONObject> callback2) {
                        try {
                            NotificationHelper2.notifyHmsStatus(BaseApp.instance.getAppActivity());
                            sendRequest(model, reLogin2, callback2);
                        }catch (Exception e){
                            callback2.onFailure(e);
                        }
                    }
                    @Override
                    public void onSuccess(ResponseMap value) {
                        // The resend goes through RxTaskHelper.subscribeOnIo with the original
                        // reLogin, so the re-sign retry is still available; a further 0005 goes there too.
                        RxTaskHelper.subscribeOnIo(BaseApp.instance.getAppActivity(), () -> {
                            resend(model, reLogin, callback);
                        });
                    }

                    @Override
                    public void onFailure(GatewayException e) {
                        callback.onFailure(e);
                        // Besides reporting the failure, an ApiErrorException whose title is
                        // non-empty and not "00000000" sends the app through
                        // HomeNavigator.routeOnLaunch from the current activity.
                        if (e instanceof ApiErrorException) {
                            String title = ((ApiErrorException) e).getTitle();
                            if (StringUtils.isNotEmpty(title) && !StringUtils.contentEquals2("00000000", title)) {
                                HomeNavigator.INSTANCE.routeOnLaunch((AppCompatActivity) BaseApp.instance.getAppActivity());
                            }
                        }
                    }
                });
            } else if (StringUtils.isNotEmpty(securityCode)) {
                //其他错误，进行重新签名，重新请求
                SignUtils.clearSignTokens();
                // Sign tokens are cleared even when no retry follows. With reLogin true, the
                // request is sent once more with reLogin false. E.g. securityCode "0009" twice in
                // a row: the first call clears and retries, and the second clears and throws.
                if (!reLogin) {
                    throw new BusinessException(ResourceUtils.getString4(R.string.serve_error));
                }
                sendRequest(model, false, callback);
            }
        } else {
            response.close();
            // The body is not read here, so the message is the generic serve_error text, not
            // anything from the server.
            throw new CodedException(response.code(), ResourceUtils.getString4(R.string.serve_error));
        }
    }

    private static String fileNameFromUrl(String url) {
        String[] pathSegments = url.split("/");
        for (String segment : pathSegments) {
            if (segment.contains("?")) {
                int end;
                if (-1 != (end = segment.indexOf("?"))) {
                    return segment.substring(0, end);
                }
            }
        }
        String last = pathSegments.length > 0 ? pathSegments[pathSegments.length - 1] : null;
        if (TextUtils.isEmpty(last)) {
            last = Md5Utils.md5(url) + ".temp";
        }
        return last;
    }

    private boolean canRelogin(RequestModel model) {
        // false only for adapter "ACLogin" with procedure "login", so that request never triggers
        // a session refresh on 0005.
        final boolean isLoginRequest = StringUtils.contentEquals2(model.getAdapterName(), "ACLogin") && StringUtils.contentEquals2(model.getProcedureName(), "login");
        // 如果当前不是登陆服务, 或跟服务不是登陆, 则可以重新登陆
        return !isLoginRequest;
    }

    private static void notifyComplete(CountdownCallback callback, long contentLength) {
        // Reports the whole length with done true; used when the cached file is returned.
        callback.onProgress(contentLength, contentLength, true);
    }

    private static void notifyProgress(CountdownCallback callback, long backyesRead, long contentLength) {
        // done is true only when bytes read equal contentLength, e.g. 204800 of 409600 gives
        // false; with contentLength -1 it is never true.
        callback.onProgress(backyesRead, contentLength, backyesRead == contentLength);
    }

    public static void reportProgress(CountdownCallback callback, long backyesRead, long contentLength) {
        // Public entry for ProgressRunnable, which runs it on the main thread after downloadFile
        // posts it.
        notifyProgress(callback, backyesRead, contentLength);
    }

    /**
     * Copies sessionFlag, paramNames and extraValue onto the observer, then requests with the
     * observer's type argument and maps the callback onto the emitter. A result is emitted and
     * then completed; a failure ends in onError. The onComplete after onError is ignored because
     * the emitter has already terminated.
     */
    private void bindSubscriber(BaseErrorObserver<?> value, FlowableEmitter emitter) throws Exception {
        // 绑定状态
        if (sessionFlag) {
            value.setFinishOnError(sessionFlag);
        }

        if (paramNames != null && paramNames.length > 0) {
            value.setIgnoredErrorCodes(paramNames);
        }
        if (StringUtils.isNotEmpty(extraValue)) {
            value.setErrorTag(extraValue);
        }

        // Works only when the observer's class directly extends a parameterized type, as an
        // anonymous new BaseErrorObserver<List<String>>() {…} does, giving List<String>. Otherwise
        // the cast or index fails, and Flowable.create turns that into an error before any request
        // is sent.
        final Type baseType = ((ParameterizedType) value.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        requestWithType(baseType, new FailureCallback() {
            @Override
            public void onSuccess(Object result) {
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                emitter.onError(e);
                emitter.onComplete();
            }
        });
    }

    /**
     * 发送请求
     *
     * @param subscriber 观察者, 观察者的状态, 需要跟 viewContext 相关联
     * @param viewContext mvp 加载的上下文环境
     * @param <T>        返回的类型
     * @return 请求的订阅, 用来控制取消请求
     */
    public <T> Disposable request(Object viewContext, final BaseErrorObserver<T> subscriber) {
        // Nothing is sent until subscription. Flowable.create runs bindSubscriber on the thread
        // chosen in subscribeWithLifecycle, and DROP discards values the observer has not
        // requested.
        final GatewayRequest gateway = this;

        // 发送请求, 从数据层获取数据
        Flowable flowable = Flowable.create(emitter -> gateway.bindSubscriber(subscriber, emitter), BackpressureStrategy.DROP);

        return subscribeWithLifecycle(viewContext, flowable, subscriber);
    }

    /**
     * Builds the RequestModel from adapter, procedure, the gateway URL and params, then parses the
     * JSON handed back. The whole object is parsed into type when dataField is empty; otherwise
     * only the value under dataField is. E.g. with dataField "data" and a reply holding {"a":1}
     * under "data", getString turns that nested object into JSON text, which is parsed into type.
     * A parse failure is thrown as BusinessException from onSuccess instead of reaching
     * callback.onFailure.
     */
    public <T> void requestWithType(final Type type, final FailureCallback<T> callback) {
        final RequestModel model = new RequestModel.Builder()
                .adapterName(adapterName)
                .procedureName(procedureName)
                .url("https://m.carrier.example/app/gateway/v2.0/api/services/")
                .paramMap(params)
                .build();
        dispatchModel(model, new FailureCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject value) {
                try {
                    if (StringUtils.isEmptyOrNull(dataField)) {
                        callback.onSuccess(JsonUtils.fromJsonType(value instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(value) : value.toString(), type));
                    } else {
                        callback.onSuccess(ResponseMap.fromJson(value instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(value) : value.toString()).<T>getTypedObject(dataField, type));
                    }
                } catch (Exception e) {
                    throw new BusinessException(ResourceUtils.getString4(R.string.serve_error), e);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable e) {
                callback.onFailure(e);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    public void requestModel(FailureCallback<ResponseMap> callback) throws Exception {
        // Yields the whole decoded response as a ResponseMap, or the dataField value when one is
        // set.
        requestWithType(new TypeToken<ResponseMap>() {
        }.getType(), callback);
    }

    /**
     * 设置额外值，默认为空
     */
    public GatewayRequest setExtraValue(String extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    /**
     * 设置带 session 的标签
     */
    public GatewayRequest setSessionFlag() {
        // Nothing in this class clears the flag once set.
        sessionFlag = true;
        return this;
    }


    /**
     * 添加请求参数
     */
    public GatewayRequest addParams(ResponseMap params) {
        // Merges into the existing params: a key already present takes the new value, and null or
        // empty input is ignored.
        if (params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }
        return this;
    }

    public GatewayRequest addIntParam(String key, int value) {
        // Stored as text, e.g. 5 becomes "5".
        return addStringParam(key, String.valueOf(value));
    }

    /**
     * 添加请求参数
     */
    public GatewayRequest addParam(String key, Object value) {
        // A null key or value is dropped silently; non-String values are kept as objects.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public GatewayRequest addStringParam(String key, String value) {
        if (key != null && value != null) {
            params.putString(key, value);
        }
        return this;
    }

    /**
     * Same merge rules as addParams, for a plain Map.
     */
    public GatewayRequest addParamMap(Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * 设置实际返回的结果字段, 例如固定返回了一个 responseData 字段, 实际的数据在 responseData 里面
     */
    public GatewayRequest setDataField(String dataField) {
        // null or "" switches back to parsing the whole response.
        this.dataField = dataField;
        return this;
    }

    public GatewayRequest useDataField() {
        this.dataField = "data"; // 默认字段名
        return this;
    }
}
