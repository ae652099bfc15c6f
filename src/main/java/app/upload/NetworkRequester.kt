/*
 * Sends signed network requests through RequestControl and uploads image files as a multipart
 * form. sendRequest wraps the dispatch for a RequestModel in a Flowable and hands it to
 * RequestControl for response processing. The ImageUploader companion builds one multipart body
 * from all files and posts it synchronously. It checks both the HTTP status and the JSON code,
 * then returns the image models in order with each local path attached.
 */
package app.upload

import app.common.JsonUtils
import app.network.RetrofitClient
import app.util.AppUtil
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.model.network.ImageModel
import com.talrarix.base.model.network.RequestModel
import com.google.gson.JsonObject
import control.RequestControl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import progress.RequestBodyUtils
import progress.UploadProgressListener
import java.io.File
import java.io.IOException

/**
 * 网络请求入口，并提供图片上传。
 */
class NetworkRequester {

    /**
     * Created on first use and shared by every call on this instance.
     */
    private val requestControl: RequestControl by lazy { RequestControl() }

    /**
     * Both fetch methods return an empty string when the token call yields null; they differ only
     * in the flag passed to fetchSignToken.
     */
    @Throws(IOException::class)
    fun fetchText(): String = requestControl.fetchSignToken(false) ?: ""

    @Throws(IOException::class)
    fun fetchTextWithFlag(): String = requestControl.fetchSignToken(true) ?: ""

    /** 按请求类型（MULTIPART / POST / GET）分发请求 */
    fun sendRequest(requestModel: RequestModel): Flowable<JSONObject> {
        // The chosen RequestControl method receives the emitter and pushes results itself, and a
        // requestType other than the three listed reaches no branch. DROP discards items emitted
        // while the downstream has no outstanding demand.
        return requestControl.processResponseFlow(
            Flowable.create<JSONObject>({ emitter ->
                when (requestModel.requestType) {
                    "MULTIPART" ->
                        requestControl.requestSigned(requestModel, emitter)
                    "POST" ->
                        requestControl.dispatchRequest(requestModel, emitter, true)
                    "GET" ->
                        requestControl.request(requestModel, emitter)
                }
            }, BackpressureStrategy.DROP)
        )
    }

    /**
     * Only uploadPaths is marked JvmStatic, so Java code has to call uploadFiles through the
     * ImageUploader companion.
     */
    companion object ImageUploader {

        /** 按文件路径上传 */
        @JvmStatic
        @Throws(IOException::class, Exception::class)
        fun uploadPaths(
            paths: List<String>,
            type: String,
            chunk: Boolean,
            progressListener: UploadProgressListener?
        ): List<ImageModel> {
            val files = paths.map { File(it) }
            return uploadFiles(files, type, chunk, progressListener)
        }

        /** 上传文件（可选进度回调） */
        @Throws(IOException::class, Exception::class)
        fun uploadFiles(
            files: List<File>,
            type: String,
            chunk: Boolean,
            progressListener: UploadProgressListener?
        ): List<ImageModel> {
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The type field comes first, followed by one files part per file in list order.
            multipartBuilder.addFormDataPart("type", type)
            for (file in files) {
                val fileRequestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                multipartBuilder.addFormDataPart("files", file.name, fileRequestBody)
            }
            // With a listener the whole built body is wrapped once, so progress covers the
            // combined upload of all files.
            val multipartBody: RequestBody = if (progressListener != null) {
                RequestBodyUtils.withProgress(multipartBuilder.build(), progressListener)
            } else {
                multipartBuilder.build()
            }
            // chunk selects the zip batch endpoint instead of the plain batch endpoint, and any
            // existing User-Agent header is replaced with the app's own.
            val request = Request.Builder()
                .url(
                    if (chunk)
                        "https://m.carrier.example:9065/file/images/zipBatchUpload"
                    else
                        "https://m.carrier.example:9065/file/images/batchUpload"
                )
                .removeHeader("User-Agent")
                .addHeader("User-Agent", AppUtil.getUserAgent())
                .post(multipartBody)
                .build()
            // execute blocks the calling thread until the response arrives, so this must not run
            // on Android's main thread.
            val response = RetrofitClient.okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // string() reads the whole body and closes it.
                val body = response.body?.string() ?: ""
                // A body that parses to null throws NullPointerException here instead of the
                // failure message below.
                val json = JsonUtils.fromJson(body, JsonObject::class.java)!!
                val code = json["code"].asInt
                if (code == 200) {
                    val returnData = json.getAsJsonObject("data")
                    // data.url holds a JSON string, which is parsed a second time into the list of
                    // image models.
                    val urls = JsonUtils.parseList(
                        returnData["url"].asString,
                        ImageModel::class.java
                    )
                    // A count mismatch falls through to the failure exception, as do a non-200
                    // code and an unsuccessful HTTP status.
                    if (urls.size == files.size) {
                        // After sorting by order, the i-th model gets the i-th file's path; for
                        // example, models with order 2 and 1 are swapped, so the order-1 model
                        // takes files[0].
                        urls.sortBy { it.order }
                        urls.forEachIndexed { index, imageModel ->
                            imageModel.androidFilePath = files[index].absolutePath
                        }
                        return urls
                    }
                }
            }
            // Reached only on the failure paths; on success the body was already closed through
            // string().
            response.close()
            throw Exception(getString2(R.string.string_fail))
        }
    }
}
