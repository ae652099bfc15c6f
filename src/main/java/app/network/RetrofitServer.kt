/*
 * Turns a RetrofitReqModel into a Flowable that yields one response object. request() picks the
 * path: requestHwChannel hands the call to RequestControl, while requestNormal first goes through
 * RequestManager.sendModelRequest and then posts through GatewayApi, whose callback runs
 * handleResponse. handleResponse checks the envelope's securityCode, decrypts and checks the
 * payload, and sends it back through RequestManager before it is emitted; a "0005" code with a
 * logged-in user runs requestLogin and then requestNormal again. responseData catches a RiskCode
 * of "1" or "-1", shows a captcha dialog, and resubscribes the whole chain once the check passes
 * and a token is stored.
 */
package app.network

import io.reactivex.schedulers.Schedulers

import io.reactivex.BackpressureStrategy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.BaseApp
import app.common.JsonUtils
import app.common.UserSession
import app.error.ApiException
import app.navigation.HomeNavigator
import app.util.PreferenceStore
import app.util.SignUtils
import com.talrarix.base.R
import com.talrarix.base.model.network.RequestModel
import com.talrarix.base.model.network.RespBase
import com.talrarix.base.model.network.RetrofitReqModel
import com.talrarix.base.ui.dialog.DialogDX
import control.RequestControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class RetrofitServer {
    /**
     * Created on the first isHwRequest call and then shared by all later requests of this
     * instance.
     */
    private val helperLazy: RequestControl by lazy { RequestControl() }

    // raised after a passed captcha check; only this error leads to a resubscribe
    private val captchaPassedError = ApiException("resp_service_busy")

    /**
     * The source is cold: the emitter lambda runs on each subscription, so a resubscribe from
     * retryWhen sends the whole network request again. DROP backpressure discards items that
     * arrive without downstream demand.
     */
    fun <T> request(model: RetrofitReqModel<T>): Flowable<T> {
        val jsonObjectFlowable =
            Flowable.create<JSONObject>({ emitter ->
                if (model.isHwRequest) {
                    requestHwChannel(model, emitter)
                } else {
                    requestNormal(model, emitter)
                }
            }, BackpressureStrategy.DROP)
        return responseData(jsonObjectFlowable).flatMap { json ->
            Flowable.just(
                (if (model.clazz != JSONObject::class.java) {
                    // Any target class other than JSONObject is filled from the JSON text by
                    // JsonUtils.fromJson3; for JSONObject the raw object passes through. The cast
                    // to T is not checked at run time.
                    JsonUtils.fromJson3(json.toString(), model.clazz)
                } else {
                    json
                }) as T
            )
        }
    }

    /**
     * Only url and paramMap reach RequestControl; adapter and procedure are not used on this path,
     * and every item or terminal event here comes from requestPlain through the emitter.
     */
    private fun <T> requestHwChannel(
        model: RetrofitReqModel<T>,
        emitter: FlowableEmitter<JSONObject>
    ) {
        val requestModel = RequestModel.Builder()
            .url(model.url)
            .paramMap(model.paramMap)
            .build()
        helperLazy.requestPlain(requestModel, emitter)
    }


    /**
     * Two stages: RequestManager.sendModelRequest gets the model first, and only its onSuccess
     * runs the lambda that posts enJsonString() with model.adapter and model.procedure; its
     * onComplete ends the stream with no item. handleResponse and requestLogin call this again for
     * retries, and each call builds a new RequestModel from the same paramMap.
     */
    private fun <T> requestNormal(
        model: RetrofitReqModel<T>,
        emitter: FlowableEmitter<JSONObject>
    ) {
        val paramMap = model.paramMap
        val mapFunction = model.adapter
        val stringProtocol = model.procedure
        val requestModel = RequestModel.Builder()
            .paramMap(paramMap)
            .build()
        RequestManager.sendModelRequest(
            requestModel,
            RequestCallbackAdapter({
                apiServiceLazy.postRequest(
                    requestModel.enJsonString(),
                    mapFunction,
                    stringProtocol
                ).enqueue(RequestRetrofitCallback(model, requestModel, emitter))
            }, emitter)
        )
    }

    /**
     * Created on first use from RetrofitClient.retrofit and reused for every later post, login
     * included.
     */
    private val apiServiceLazy: GatewayApi by lazy {
        RetrofitClient.retrofit.create(GatewayApi::class.java)
    }

    private fun responseData(it: Flowable<JSONObject>): Flowable<JSONObject> {
        // The source runs on the io scheduler. A response with RiskCode "1" or "-1" is replaced by
        // a dialog-driven Flowable that never emits an item and can only end in an error;
        // retryWhen then decides whether to resubscribe to the whole upstream.
        val retryWhenFlow = it.subscribeOn(Schedulers.io())
            .flatMap { json ->
                val riskCode = json.optString("RiskCode")
                // risk-flagged responses need a captcha check before they can be retried
                if (riskCode == "1" || riskCode == "-1") {
                    Flowable.create<JSONObject>({ showVerifyDialog(it) }, BackpressureStrategy.DROP)
                } else {
                    Flowable.just(json)
                }
            }
            .retryWhen {
                handleFlowError(it)
            }
        return retryWhenFlow
    }

    /**
     * The cast needs BaseApp.instance.appActivity to be an AppCompatActivity. A passed check
     * stores the token and fails with captchaPassedError, so a retry follows; a failed check fails
     * with the verify_fail string, which is not retried.
     */
    private fun showVerifyDialog(it: FlowableEmitter<JSONObject>) {
        val act = BaseApp.instance.appActivity as AppCompatActivity
        act.lifecycleScope.launch(Dispatchers.Main) {
            DialogDX.showWithCallback(act) { verifySuccess, token ->
                if (verifySuccess) {
                    PreferenceStore.putString("captcha_client_token", token)
                    it.onError(captchaPassedError)
                } else {
                    it.onError(ApiException(act.getString(R.string.verify_fail)))
                }
            }
        }
    }

    private fun handleFlowError(it: Flowable<Throwable>): Flowable<Long> {
        // Each upstream error becomes either a timer tick, which makes retryWhen resubscribe, or
        // an error, which ends the chain with that same error.
        val retryWhenFlow = it.flatMap { e: Throwable ->
            retryOnCaptchaToken(e)
        }
        return retryWhenFlow
    }

    // resubscribe only after a passed captcha check with a stored token, otherwise pass the error on
    private fun retryOnCaptchaToken(e: Throwable): Flowable<Long> {
        val token = PreferenceStore.getString("captcha_client_token", "")
        // This is a reference check, so only the captchaPassedError instance qualifies; an
        // ApiException("resp_service_busy") built in handleResponse has the same message but never
        // triggers a resubscribe. The token is not cleared here.
        if (token.isNotEmpty() && e === captchaPassedError) {
            // The 1 ms timer emits one Long, and that item is the signal for retryWhen to
            // resubscribe.
            return Flowable.timer(1L, TimeUnit.MILLISECONDS)
        } else {
            return Flowable.error(e)
        }
    }

    /**
     * Works from body.securityCode: "0000" decrypts and checks the payload; "0005" with a
     * logged-in user logs in again; any other non-empty code clears the sign tokens and retries
     * requestNormal once while model.firstRequest is true; an empty code ends with
     * resp_service_busy.
     */
    private fun <T> handleResponse(
        model: RetrofitReqModel<T>,
        requestModel: RequestModel,
        emitter: FlowableEmitter<JSONObject>,
        response: Response<RespBase>
    ) {
        val body = response.body()
        if (body == null) {
            // After onError the emitter ignores onComplete, so subscribers see only the error; the
            // same holds for every onError and onComplete pair below.
            emitter.onError(ApiException("resp_service_busy"))
            emitter.onComplete()
            return
        }
        body?.let {
            val retry2 = model.firstRequest
            if ("0000" == body.securityCode) {
                // A null resp is decrypted as an empty string. Text that is not valid JSON becomes
                // an empty JSONObject, so optString("code") gives "" and model.isSuccess decides
                // that case.
                val preData: String = SignUtils.decryptUrlEncoded(
                    SignUtils.signKey,
                    body.resp ?: ""
                )

                val res =
                    try {
                        JSONObject(preData)
                    } catch (e: Exception) {
                        JSONObject()
                    }

                // A risk-flagged envelope skips the code check, so even a failing payload goes on
                // to the captcha step in responseData.
                if (body.RiskCode != "1" && body.RiskCode != "-1") {
                    val code = res.optString("code")
                    if (!model.isSuccess(code)) {
                        emitter.onError(buildError(res))
                        emitter.onComplete()
                        return
                    }
                }
                // Copies the envelope's RiskCode into the payload, because responseData reads it
                // from the emitted JSON.
                res.put("RiskCode", body.RiskCode ?: "")
                // JsonCallbackAdapter emits the JSON that RequestManager hands back as the only
                // item and then completes.
                RequestManager.sendJsonRequest(
                    requestModel,
                    res,
                    JsonCallbackAdapter(emitter)
                )
            } else if ("0005" == body.securityCode && UserSession.isLoggedIn()) {
                // The login result decides the rest: success sends this request again through
                // requestNormal, and other outcomes end the stream.
                requestLogin(model, emitter)
            } else if (!body.securityCode.isNullOrEmpty()) {
                SignUtils.clearSignTokens()
                if (retry2) {
                    // The flag is cleared before the resend, so a second failing code on the retry
                    // ends with resp_service_busy instead of looping.
                    model.firstRequest = false
                    return requestNormal(model, emitter)
                }
                emitter.onError(ApiException("resp_service_busy"))
                emitter.onComplete()
            } else {
                emitter.onError(ApiException("resp_service_busy"))
                emitter.onComplete()
            }
        }
    }

    /**
     * An ApiException passes through unchanged; any other Throwable, such as a transport failure
     * from Retrofit, is printed and replaced by resp_network_error.
     */
    private fun emitError(
        emitter: FlowableEmitter<JSONObject>,
        throwable: Throwable
    ) {
        if (throwable is ApiException) {
            emitter.onError(throwable)
            emitter.onComplete()
        } else {
            throwable.printStackTrace()
            emitter.onError(ApiException("resp_network_error"))
            emitter.onComplete()
        }
    }

    /**
     * A null object gives resp_network_error and a payload with no code key gives
     * resp_service_busy. Otherwise msg is used, with reason as the fallback when msg is empty. For
     * example, {"code":"E1","msg":"","reason":"x"} yields ApiException("x").
     */
    private fun buildError(it: JSONObject?): ApiException {
        if (it == null) {
            return ApiException("resp_network_error")
        }
        if (!it.has("code")) {
            return ApiException("resp_service_busy")
        }
        val message = it.optString("msg")
        val errorMessage = if (message.isNullOrEmpty()) {
            it.optString("reason")
        } else {
            message
        }
        return ApiException(errorMessage)
    }

    /**
     * Posts UserSession.getLoginParams() with adapter "ACLogin" and procedure "login". A payload
     * code of "00000000" runs the original request again through requestNormal; any other code
     * routes through HomeNavigator.routeOnLaunch, and the stream then completes without an item.
     */
    private fun <T> requestLogin(model: RetrofitReqModel<T>, emitter: FlowableEmitter<JSONObject>) {
        val loginParams = UserSession.getLoginParams()
        val bodyParam =
            RequestModel.Builder()
                .paramMap(loginParams)
                .build()
        return apiServiceLazy.postRequest(
            bodyParam.enJsonString(),
            "ACLogin",
            "login"
        )
            .enqueue(object : Callback<RespBase> {
                override fun onResponse(call: Call<RespBase>, it: Response<RespBase>) {
                    val body = it.body()
                    if (body == null) {
                        emitError(emitter, ApiException("resp_network_error"))
                        return
                    }
                    body?.let { respone ->
                        if ("0000" == respone.securityCode) {
                            val decode =
                                SignUtils.decryptUrlEncoded(SignUtils.signKey, respone.resp ?: "")
                            val res =
                                try {
                                    JSONObject(decode)
                                } catch (e: Exception) {
                                    JSONObject()
                                }
                            // Here RiskCode comes from the decrypted payload, while handleResponse
                            // reads it from the envelope.
                            val riskCode = res.optString("RiskCode")
                            if (riskCode == "1" || riskCode == "-1") {
                                val act = BaseApp.instance.appActivity as AppCompatActivity
                                act.lifecycleScope.launch(Dispatchers.Main) {
                                    DialogDX.showWithCallback(act) { verifySuccess, token ->
                                        if (verifySuccess) {
                                            PreferenceStore.putString("captcha_client_token", token)
                                            // After a passed check the login is sent again on the
                                            // IO dispatcher with the token stored, and it reuses
                                            // the same emitter.
                                            act.lifecycleScope.launch(Dispatchers.IO) {
                                                requestLogin(model, emitter)
                                            }
                                        } else {
                                            SignUtils.clearSignTokens()
                                            // This error is not captchaPassedError, so retryWhen
                                            // passes it on and the chain ends.
                                            emitter.onError(ApiException(BaseApp.instance.appActivity.getString(R.string.verify_fail)))
                                        }
                                    }
                                }
                                return
                            }
                            if ("00000000" == res.optString("code")) {
                                requestNormal(model, emitter)
                                return
                            } else {
                                HomeNavigator.routeOnLaunch(BaseApp.instance.appActivity as AppCompatActivity)
                            }
                        } else {
                            // A non-"0000" login envelope clears the sign tokens and completes the
                            // stream with no item and no error.
                            SignUtils.clearSignTokens()
                        }
                        emitter.onComplete()
                    }
                }

                override fun onFailure(call: Call<RespBase>, t: Throwable) {
                    emitError(emitter, t)
                }
            })
    }

    private inner class RequestRetrofitCallback<T>(
        private val model: RetrofitReqModel<T>,
        private val requestModel: RequestModel,
        private val emitter: FlowableEmitter<JSONObject>
    ) : Callback<RespBase> {
        /**
         * Transport failures go through emitError, so subscribers see any non-ApiException as
         * resp_network_error.
         */
        override fun onFailure(call: Call<RespBase>, t: Throwable) {
            emitError(emitter, t)
        }

        override fun onResponse(call: Call<RespBase>, response: Response<RespBase>) {
            // When response.isSuccessful() is false, the body is not read and "resp_network_error" is
            // reported.
            if (response.isSuccessful) {
                handleResponse(model, requestModel, emitter, response)
            } else {
                emitter.onError(ApiException("resp_network_error"))
                emitter.onComplete()
            }
        }
    }

    /**
     * First-stage callback for requestNormal: onSuccess runs the deferred post and ignores the
     * RequestModel it receives, because the lambda uses the one it captured; onComplete ends the
     * stream.
     */
    private class RequestCallbackAdapter(
        private val processor: () -> Unit,
        private val emitter: FlowableEmitter<JSONObject>
    ) : app.network.Callback<RequestModel> {
        override fun onComplete() {
            emitter.onComplete()
        }

        override fun onSuccess(t: RequestModel) {
            processor()
        }
    }

    /**
     * Final stage after handleResponse. Once onSuccess has completed the emitter, a later
     * onComplete from RequestManager has no effect.
     */
    private class JsonCallbackAdapter(private val emitter: FlowableEmitter<JSONObject>) :
        app.network.Callback<JSONObject> {
        override fun onComplete() {
            emitter.onComplete()
        }

        override fun onSuccess(t: JSONObject) {
            emitter.onNext(t)
            emitter.onComplete()
        }
    }
}
