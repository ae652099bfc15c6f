/*
 * Runs blocking OkHttp calls for RequestModel objects and reports each outcome to an RxJava
 * Emitter through onNext, onError or onComplete. Plain requests go through requestPlain.
 * Adapter/procedure requests go through dispatchRequest, optionally after RequestManager returns a
 * signed model. executeRequest then decrypts the secured response, or falls back to a re-login, an
 * unsigned retry or an error. Successful payloads pass through RequestManager.sendJsonRequest in
 * deliverResponse before being emitted, and risk codes "1" or "-1" open a captcha dialog whose
 * token processResponseFlow uses to resubscribe.
 */
package control

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.BaseApp
import app.common.JsonUtils
import app.common.UserSession
import app.error.ApiException
import app.navigation.HomeNavigator
import app.network.Callback
import app.network.RequestManager
import app.network.RetrofitClient
import app.upload.NetworkRequester
import app.util.AppUtil
import app.util.LocaleHelper
import app.util.NotificationHelper2
import app.util.PreferenceStore
import app.util.SignUtils
import com.talrarix.base.R
import com.talrarix.base.model.network.RequestModel
import com.talrarix.base.ui.dialog.DialogDX
import io.reactivex.BackpressureStrategy
import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.rentarex.RequestParamsBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Its one mutable field, lastLoginTime, is read and written by requestLogin inside a lock on the
 * RequestControl class. Requests whose 0005 response was timed before the last successful login
 * retry directly instead of logging in again.
 */
class RequestControl {
    /**
     * Milliseconds of the last successful re-login. Zero means none yet, so the first 0005
     * response always performs a login.
     */
    private var lastLoginTime: Long = 0

    /**
     * Delegates unchanged to requestPlain, so no signing or decryption is applied.
     */
    fun request(requestModel: RequestModel, emitter: Emitter<JSONObject>) {
        requestPlain(requestModel, emitter)
    }

    fun requestPlain(reqModel: RequestModel, emitter: Emitter<JSONObject>) {
        val url = reqModel.url
        val paramMap = reqModel.paramMap
        try {
            // A missing instanceId becomes empty, so the authorization header is then just "-"
            // followed by the locale; instanceId abc gives "abc-" plus the locale.
            val instanceId = paramMap["instanceId"]?.toString() ?: ""
            val builder = Request.Builder()
            // Only "POST" gets a body, and it is always the empty JSON object; any other type
            // keeps OkHttp's default GET. No param map entries are sent.
            if (reqModel.requestType == "POST") {
                val mediaType = "application/json".toMediaTypeOrNull()
                val body = "{}".toRequestBody(mediaType)
                builder.post(body)
            }
            builder.url(url)
                .header("authorization", instanceId + "-" + LocaleHelper.locale)
            val call = RetrofitClient.okHttpClient.newCall(builder.build())
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                // isDirectReturnResp skips reading the body: the response is closed and an empty
                // JSONObject goes to deliverResponse.
                if (reqModel.isDirectReturnResp) {
                    resp.close()
                    deliverResponse(reqModel, JSONObject(), emitter)
                    return
                }
                var jsonObj = JSONObject(resp.body!!.string())
                // Unwraps a nested "resp" object when present, so {"resp":{"code":"1"}} is read as
                // code "1". A missing code makes getString throw, which the catch below turns into
                // resp_network_error.
                if (jsonObj.optJSONObject("resp") != null) {
                    jsonObj = jsonObj.getJSONObject("resp")
                }
                val code = jsonObj.getString("code")
                if (code != "1" && code != "00000000") {
                    emitter.onError(ApiException("resp_service_busy"))
                    emitter.onComplete()
                } else {
                    // Both accepted codes are normalised, so "1" reaches deliverResponse as
                    // "00000000".
                    jsonObj.put("code", "00000000")
                    deliverResponse(reqModel, jsonObj, emitter)
                }
            } else {
                resp.close()
                emitter.onError(ApiException("resp_network_error"))
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // ApiException passes through unchanged; IO, JSON and any other failure is reported as
            // resp_network_error.
            if (e is ApiException) {
                emitter.onError(e)
            } else {
                emitter.onError(ApiException("resp_network_error"))
            }
            emitter.onComplete()
        }
    }

    /**
     * Lets RequestManager produce the model to use, then uploads it in onSuccess; a bare
     * onComplete from the callback completes the emitter without a value.
     */
    fun requestSigned(reqModel: RequestModel, emitter: Emitter<JSONObject>) {
        RequestManager.sendModelRequest(reqModel, object : Callback<RequestModel> {
            override fun onSuccess(result: RequestModel) {
                upload(result, emitter)
            }

            override fun onComplete() {
                emitter.onComplete()
            }
        })
    }

    fun dispatchRequest(reqModel: RequestModel, emitter: Emitter<JSONObject>, needEncrypt: Boolean) {
        val adapterName = reqModel.adapterName
        val procedureName = reqModel.procedureName
        // When both names equal the same fixed literal, signing and the secured response format
        // are bypassed entirely and needEncrypt is ignored.
        if (TextUtils.equals("huawei", adapterName) && TextUtils.equals("huawei", procedureName)) {
            requestPlain(reqModel, emitter)
            return
        }
        // The URL comes from the original model, the tag from the (possibly signed) one
        fun sendReq(signedModel: RequestModel) {
            // Headers come from the unsigned model's names, while the tag attaches the model
            // passed in, readable later through request.tag().
            val builder = Request.Builder()
                .url(reqModel.url)
                .header("adapter", adapterName)
                .header("procedure", procedureName)
                .tag(signedModel)
            val request = builder.build()
            executeRequest(signedModel, request, emitter, needEncrypt)
        }
        // With encryption, the request is sent from the RequestManager callback on whatever thread
        // it calls back on; without it, it is sent immediately on the caller's thread.
        if (needEncrypt) {
            RequestManager.sendModelRequest(reqModel, object : Callback<RequestModel> {
                override fun onSuccess(result: RequestModel) {
                    sendReq(result)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }
            })
        } else {
            sendReq(reqModel)
        }
    }

    /**
     * Branches on the response's securityCode: "0000" decrypts and delivers, "0005" re-logs in,
     * other non-empty codes clear tokens, and an absent code is accepted only for direct-return
     * models.
     */
    private fun executeRequest(reqModel: RequestModel, request: Request, emitter: Emitter<JSONObject>, needEncrypt: Boolean = false) {
        try {
            val call = RetrofitClient.okHttpClient.newCall(request)
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                // use closes the response after the body is parsed into a generic map.
                val obj = resp.use { JsonUtils.fromJson(it.body!!.charStream(), Map::class.java) } as Map<String, Any?>
                val respCode = obj["securityCode"]?.toString() ?: ""
                // A missing or empty RiskCode becomes "0", so only explicit "1" or "-1" values
                // later trigger a captcha.
                val riskCode = obj["RiskCode"]?.toString()?.ifEmpty { "0" } ?: "0"
                if (respCode == "0000") {
                    val resp = obj["resp"]
                    // resp may arrive as a string or as structured JSON; non-strings are
                    // reserialised before decryption, and null becomes the empty string.
                    val p = if (resp == null) "" else if (resp is String) resp else JsonUtils.toJson(resp)
                    val dJson = JSONObject(SignUtils.decryptUrlEncoded(SignUtils.signKey, p))
                    // RiskCode is copied into the decrypted payload so processResponseFlow can
                    // inspect it downstream.
                    dJson.put("RiskCode", riskCode)
                    deliverResponse(reqModel, dJson, emitter)
                } else if ("0005" == respCode && UserSession.isLoggedIn()) {
                    requestLogin(reqModel, emitter, System.currentTimeMillis())
                } else if (respCode.isNotEmpty()) {
                    // An encrypted call is retried once unsigned. Because the retry passes
                    // needEncrypt false, a second non-empty code on it ends in resp_network_error
                    // rather than recursing again.
                    SignUtils.clearSignTokens()
                    if (needEncrypt) {
                        dispatchRequest(reqModel, emitter, false)
                    } else {
                        emitter.onError(ApiException("resp_network_error"))
                    }
                } else {
                    // With no securityCode at all, a direct-return model receives the raw map
                    // converted to JSON.
                    if (reqModel.isDirectReturnResp) {
                        deliverResponse(reqModel, JSONObject(obj), emitter)
                    } else {
                        emitter.onError(ApiException("resp_service_busy"))
                    }
                }
            } else {
                resp.close()
                emitter.onError(ApiException("resp_network_error"))
            }
        } catch (e: Exception) {
            if (e is ApiException) {
                emitter.onError(e)
            } else {
                emitter.onError(ApiException("resp_network_error"))
            }
        }
    }

    /**
     * onSuccess emits the processed result and then completes. The callback's own onComplete
     * completes without emitting, so a caller may see completion with no value.
     */
    private fun deliverResponse(reqModel: RequestModel, jsonObject: JSONObject, emitter: Emitter<JSONObject>) {
        RequestManager.sendJsonRequest(reqModel, jsonObject, object : Callback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                emitter.onNext(result)
                emitter.onComplete()
            }

            override fun onComplete() {
                emitter.onComplete()
            }
        })
    }

    /**
     * Logs in again with the session's stored parameters and, on success, replays the original
     * request unsigned through dispatchRequest.
     */
    private fun requestLogin(reqModel: RequestModel, emitter: Emitter<JSONObject>, reqTime: Long) {
        synchronized(RequestControl::class.java) {
            // Example: requests fail at t=100 and t=105; the first logs in and sets lastLoginTime
            // to 200, so the second (105 < 200) skips login and goes straight to the replay below.
            if (reqTime > lastLoginTime) {
                val adapterProcedure: String = reqModel.adapterName + "_" + reqModel.procedureName
                // This one adapter_procedure pair never triggers a login; it fails with
                // resp_network_error instead.
                if ("ACTrip_updateDynamicIslandData" == adapterProcedure) {
                    emitter.onError(ApiException("resp_network_error"))
                    return
                }
                val loginRequest = RequestModel.Builder()
                    .adapterName("ACLogin")
                    .procedureName("login")
                    .paramMap(UserSession.getLoginParams())
                    .build()
                val request = Request.Builder()
                    .url(loginRequest.url)
                    .header("adapter", "ACLogin")
                    .header("procedure", "login")
                    .tag(loginRequest)
                    .build()
                val call = RetrofitClient.okHttpClient.newCall(request)
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    val obj = response.use { JsonUtils.fromJson(it.body!!.charStream(), MutableMap::class.java) } as Map<String, Any?>
                    val respCode: String = obj["securityCode"]?.toString() ?: ""
                    if (respCode == "0000") {
                        val resp = obj["resp"]
                        val p = if (resp == null) "" else if (resp is String) resp else JsonUtils.toJson(resp)
                        val dJson = JSONObject(SignUtils.decryptUrlEncoded(SignUtils.signKey, p))
                        val riskCode = dJson.optString("RiskCode")
                        // A risky login opens the captcha on the main thread. A validated token is
                        // stored, and requestLogin runs again on IO with a fresh timestamp, which
                        // exceeds lastLoginTime, so the login repeats. That rerun happens outside
                        // the current lock.
                        if (riskCode == "1" || "-1" == riskCode) {
                            val appActivity = BaseApp.getInstance().appActivity as AppCompatActivity
                            appActivity.lifecycleScope.launch(Dispatchers.Main) {
                                DialogDX.showWithCallback(appActivity) { success, token ->
                                    if (success) {
                                        PreferenceStore.putString("captcha_client_token", token)
                                        appActivity.lifecycleScope.launch(Dispatchers.IO) {
                                            try {
                                                requestLogin(reqModel, emitter, System.currentTimeMillis())
                                            } catch (e: Exception) {
                                                emitter.onError(if (e is ApiException) e else ApiException("resp_network_error"))
                                            }
                                        }
                                    } else {
                                        // A failed captcha reports the localised verify_fail text
                                        // as the error message.
                                        emitter.onError(ApiException(BaseApp.getInstance().appActivity.getString(R.string.verify_fail)))
                                    }
                                }
                            }
                        } else {
                            // Only a decrypted code of "00000000" counts as a successful login;
                            // recording the time here is what lets concurrent waiters skip their
                            // own login.
                            if ("00000000" == dJson.optString("code")) {
                                lastLoginTime = System.currentTimeMillis()
                                NotificationHelper2.notifyHmsStatus(BaseApp.getInstance().appActivity)
                                dispatchRequest(reqModel, emitter, false)
                            } else {
                                // Any other login code sends the app activity through
                                // HomeNavigator.routeOnLaunch and completes the emitter without a
                                // value or an error.
                                val appActivity = BaseApp.getInstance().appActivity
                                HomeNavigator.routeOnLaunch(appActivity as AppCompatActivity)
                                emitter.onComplete()
                            }
                        }
                    } else {
                        // A login rejected at the securityCode level clears sign tokens and ends
                        // silently with onComplete.
                        SignUtils.clearSignTokens()
                        emitter.onComplete()
                    }
                } else {
                    response.close()
                    emitter.onComplete()
                }
            } else {
                dispatchRequest(reqModel, emitter, false)
            }
        }
    }

    /**
     * Builds a multipart form from the common request params, adapter, procedure and the file,
     * then sends it through executeRequest.
     */
    private fun upload(reqModel: RequestModel, emitter: Emitter<JSONObject>) {
        val adapterName = reqModel.adapterName
        val procedureName = reqModel.procedureName
        val sendMap = reqModel.paramMap
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Null param values are sent as empty strings.
        val params = RequestParamsBuilder.buildRequestParams(null)
        for (key in params.keys) {
            builder.addFormDataPart(key, params[key]?.toString() ?: "")
        }
        builder.addFormDataPart("adapter", adapterName)
            .addFormDataPart("procedure", procedureName)
        // paramMap must hold a File under "file"; the cast fails otherwise.
        val file = sendMap["file"] as File
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        // The file goes in the part named "file1", using the file's own name as its filename.
        builder.addFormDataPart("file1", file.name, requestBody)

        // Any inherited User-Agent is replaced by the value from AppUtil.getUserAgent().
        val request = Request.Builder()
            .url(reqModel.url)
            .removeHeader("User-Agent")
            .addHeader("User-Agent", AppUtil.getUserAgent())
            .post(builder.build())
            .build()

        // needEncrypt takes its default of false here, so a non-0000 code ends in an error rather
        // than an unsigned retry.
        executeRequest(reqModel, request, emitter)
    }

    /**
     * Returns the cached first- or second-stage sign token from PreferenceStore, fetching and
     * saving it only when the cache is null or empty. A lock on the NetworkRequester class
     * serialises fetches; IOException from execute propagates to the caller.
     */
    @Throws(IOException::class)
    fun fetchSignToken(isFirst: Boolean): String? {
        synchronized(NetworkRequester::class.java) {
            val url: String
            val mapKey: String
            if (isFirst) {
                url = "https://m.app.example/gateway/v2.0/auth/registryInitSecretKey"
                mapKey = "signTSFirst"
            } else {
                url = "https://m.app.example/gateway/v2.0/auth/getDynamicSecretKey"
                mapKey = "signTSecond"
            }
            var signToken = PreferenceStore.getString(mapKey, "")
            // A cached non-empty token is returned without any network call.
            if (signToken.isNullOrEmpty()) {
                val request = Request.Builder()
                    .url(url)
                    .tag(RequestModel.Builder().build())
                    .build()
                val response = RetrofitClient.okHttpClient.newCall(request).execute()
                if (response.isSuccessful && response.body != null) {
                    val mapData = response.use { JsonUtils.fromJson(it.body?.charStream(), MutableMap::class.java) } as Map<String, Any?>
                    val respCode: String = mapData["securityCode"]?.toString() ?: ""
                    val token: String = mapData["signToken"]?.toString() ?: ""
                    // A token is accepted only with securityCode "0000" and a non-empty signToken.
                    // The first stage also stores sessionId, and the value the save method returns
                    // becomes the result.
                    if (respCode == "0000" && token.isNotEmpty()) {
                        signToken = if (isFirst) {
                            val signSession = mapData["sessionId"]?.toString() ?: ""
                            SignUtils.saveFirstToken(token, signSession)
                        } else {
                            SignUtils.saveSecondToken(token)
                        }
                    } else {
                        // On any failure, both tokens are cleared and the original null or empty
                        // cached value is returned.
                        SignUtils.clearSignTokens()
                    }
                } else {
                    response.close()
                    SignUtils.clearSignTokens()
                }
            }
            return signToken
        }
    }

    /**
     * Moves upstream work to the IO scheduler. Payloads with a risky RiskCode are replaced by a
     * captcha prompt, and the whole chain is resubscribed while a captcha token is stored.
     */
    fun processResponseFlow(jsonObjectFlowable: Flowable<JSONObject>): Flowable<JSONObject> {
        return jsonObjectFlowable.subscribeOn(Schedulers.io())
            .flatMap { jsonObject: JSONObject ->
                val riskCode = jsonObject.optString("RiskCode")
                // The replacement Flowable only ever ends in an error, so the original payload is
                // never emitted; retryWhen below then decides whether to resubscribe.
                if (riskCode == "1" || "-1" == riskCode) {
                    return@flatMap Flowable.create({ emitter ->
                        showCaptchaDialog(emitter)
                    }, BackpressureStrategy.DROP)
                }
                return@flatMap Flowable.just(jsonObject)
            }
            // Retry once a captcha token has been stored, otherwise pass the error on
            .retryWhen { errors ->
                errors.flatMap { t ->
                    val clientToken = PreferenceStore.getString("captcha_client_token", "")
                    // Any error, not only captcha ones, is retried 1 ms later while a non-empty
                    // token is stored; with no token, the error is passed through.
                    if (clientToken.isNotEmpty()) {
                        Flowable.timer(1, TimeUnit.MILLISECONDS)
                    } else {
                        Flowable.error(t)
                    }
                }
            }
    }

    /**
     * Both dialog outcomes end in onError. The validated case stores the token first and uses
     * resp_service_busy, so processResponseFlow's retryWhen then finds the token and resubscribes.
     */
    private fun showCaptchaDialog(emitter: Emitter<JSONObject>) {
        val appActivity = BaseApp.getInstance().appActivity as AppCompatActivity
        appActivity.lifecycleScope.launch(Dispatchers.Main) {
            DialogDX.showWithCallback(appActivity) { validated, clientToken ->
                if (validated) {
                    PreferenceStore.putString("captcha_client_token", clientToken)
                    emitter.onError(ApiException("resp_service_busy"))
                } else {
                    emitter.onError(ApiException(appActivity.getString(R.string.verify_fail)))
                }
            }
        }
    }
}
