/*
 * Retrofit endpoint that posts to the gateway, passing the request model, adapter and procedure as
 * headers that the interceptor later reads.
 */
package app.network

import com.talrarix.base.model.network.RespBase
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface GatewayApi {
    @POST("acme/gateway/v2.0/api/services/")
    fun postRequest(
        @Header("requestModel") requestModel: String,
        @Header("adapter") adapterName: String,
        @Header("procedure") procedureName: String
    ): Call<RespBase>
}
