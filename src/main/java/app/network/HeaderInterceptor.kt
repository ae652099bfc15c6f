/*
 * OkHttp interceptor that turns a request carrying a request model, either as its tag or as
 * gateway headers, into a signed form-encoded POST. buildRequest recovers the model, optionally
 * rewrites the URL through urlMapper, adds device and session headers, picks a security key by
 * endpoint, and attaches the body and signature headers; requests without a model only get the URL
 * rewrite. intercept sends the result to responseHook when that applies, and otherwise down the
 * chain.
 */
package app.network

import com.talrarix.base.model.network.RequestModel
import app.common.UserSession
import app.config.AppState
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import net.rentarex.RequestParamsBuilder
import app.upload.NetworkRequester
import app.util.AppUtil
import util.SecretKeyHelper
import app.util.SignUtils

class HeaderInterceptor : Interceptor {
    protected fun buildRequest(chain: Interceptor.Chain): Request {
        val original = chain.request()
        var model = original.tag()

        // Without a tag, the model is rebuilt from the headers set by GatewayApi
        if (model == null && original.method == "POST") {
            // adapter and procedure only reach the model when they are iterated after
            // requestModel, because until then model is null and the safe cast skips them.
            for ((name, value) in original.headers) {
                if (name == "requestModel") {
                    model = RequestModel.deJsonModel(value)
                } else if (name == "adapter") {
                    (model as RequestModel?)?.adapterName = value
                } else if (name == "procedure") {
                    (model as RequestModel?)?.procedureName = value
                }
            }
        }

        if (model != null) {
            val builder = original.newBuilder()
            val mapper = urlMapper
            if (mapper != null) {
                builder.url(mapper.map(original.url.toString()))
            }

            val requestModel = model as RequestModel

            // Both toMutableMap and HashMap make copies, so signing works on a snapshot and never
            // touches the model's paramMap.
            val params: Map<String?, Any?> = HashMap(RequestParamsBuilder.buildRequestParams(requestModel.paramMap.toMutableMap()))

            // Only the serialized model header is stripped; the adapter and procedure headers stay
            // on the outgoing request.
            builder.removeHeader("requestModel")

            builder.header("gtToken", AppState.defaultCode)
               .header("infoID", UserSession.getInfoId())
               .header("deviceType", "Android")
               .header("mobileType", "Android")
               .header("mainAppVersion", AppUtil.getAppVersionCode())
               .header("deviceId", AppUtil.getDeviceId())
               .removeHeader("User-Agent")
               .addHeader("User-Agent", AppUtil.getUserAgent())

            val mediaType = "application/x-www-form-urlencoded".toMediaType()
            val urlStr = original.url.toString()
            val secretKey: String
            val queryString: String

            // The key depends on the endpoint: registration derives it from the device id, the
            // dynamic-key call uses the client's flagged text, and every other call combines the
            // flagged and plain texts with a user salt.
            if (urlStr.contains("auth/registryInitSecretKey")) {
                secretKey = SecretKeyHelper.getRegistrationKey(AppUtil.getDeviceId())
                queryString = SignUtils.buildUnsortedQuery(params)
            } else {
                if (urlStr.contains("auth/getDynamicSecretKey")) {
                    val signedKey = getClient().fetchTextWithFlag()
                    secretKey = SecretKeyHelper.getDynamicKey(signedKey)
                    queryString = SignUtils.buildUnsortedQuery(params)
                } else {
                    val signedKey = getClient().fetchTextWithFlag()
                    val plainKey = getClient().fetchText()

                    // Missing captcha params become empty header values rather than absent
                    // headers.
                    val challengeToken = params["captchaClientToken"]?.toString() ?: ""
                    builder.header("captchaClientToken", challengeToken)
                    val challengeType = params["captchatype"]?.toString() ?: ""
                    builder.header("captchatype", challengeType)

                    val lookupKey = requestModel.adapterName + "_" + requestModel.procedureName
                    // Only the ACLogin_login procedure gets an empty salt, and all others are
                    // salted with the current user id.
                    val userSalt = if (lookupKey == "ACLogin_login") "" else UserSession.getUserId()
                    secretKey = SecretKeyHelper.encryptWithKeys(signedKey, plainKey, userSalt)

                    // Only this branch can encrypt the body; the two key endpoints always send the
                    // plain unsorted query.
                    queryString = if (requestModel.isEncryptedFlag()) {
                        SignUtils.encryptQuery(params, SignUtils.signKey)
                    } else {
                        SignUtils.buildUnsortedQuery(params)
                    }
                }
            }

            // The signature is computed from the params map, not from the encoded body, so it is
            // the same whether or not the body was encrypted.
            val signatureMap = SignUtils.signMap(params)

            val requestBody = queryString.toRequestBody(mediaType)

            val finalSignature = SignUtils.makeSignature(signatureMap)

            val secondToken = SignUtils.getSecondToken()

            builder.header("sign-token", finalSignature)
            builder.header("sessionId", secondToken)
            builder.header("securityToken", secretKey)

            builder.post(requestBody)

            return builder.build()
        } else {
            val mapper = urlMapper
            if (mapper != null) {
                return original.newBuilder()
                    .url(mapper.map(original.url.toString()))
                    .build()
            }
            return original
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = this.buildRequest(chain)

        // The hook only sees requests that have a body and no Content-Encoding header, and all
        // others go straight down the chain.
        if (request.body != null && request.header("Content-Encoding") == null) {
            if (responseHook != null) {
                return responseHook!!.proceed(request, chain)
            }
        }

        return chain.proceed(request)
    }

    private var responseHook: ChainHook? = null

    var urlMapper: UrlMapper? = null

    private val clientLazy = lazy { NetworkRequester() }

    private fun getClient(): NetworkRequester {
        return clientLazy.value
    }

    interface ChainHook {
        fun proceed(request: Request, chain: Interceptor.Chain): Response
    }

    interface UrlMapper {
        fun map(url: String): String
    }
}
