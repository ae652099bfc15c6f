/*
 * Sends ID-card and passport OCR logins to the ACLogin service, differing only in method name,
 * through one shared RetrofitServer, exposing each reply as a Flowable of JSONObject.
 */
package app.ocr.login

import app.network.RetrofitServer
import com.talrarix.base.model.network.RetrofitReqModel
import io.reactivex.Flowable
import org.json.JSONObject

object OcrLoginRepository {
    fun loginByIdCard(param: Map<String, Any>): Flowable<JSONObject>
            = sendRequest(param, "ACLogin", "IDCARDOCR", JSONObject::class.java, "")

    fun loginByPassport(param: Map<String, Any>): Flowable<JSONObject>
            = sendRequest(param, "ACLogin", "PASSOCR", JSONObject::class.java, "")

    /**
     * Built on first request, then reused by later calls.
     */
    private val api by lazy { RetrofitServer() }



    /**
     * Generic path for both logins; clazz fixes the emitted type.
     */
    fun <T> sendRequest(param: Map<String, Any>, serviceName: String, methodName: String, clazz: Class<T>, successCode: String): Flowable<T> {
        return api.request(RetrofitReqModel(param, serviceName, methodName, clazz, successCode = successCode))
    }


}
