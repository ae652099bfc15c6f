/*
 * Keeps one OkHttpClient for the process and a Retrofit instance built over it on first read of
 * retrofit, with Gson conversion and RxJava2 call adaptation; RetrofitServer creates its
 * GatewayApi from it.
 */
package app.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var retrofitField: Retrofit? = null

    /**
     * Built as soon as the object is first touched, so the HeaderInterceptor and the one-minute
     * connect, read and write timeouts apply to every call made through retrofit.
     */
    val okHttpClient: OkHttpClient = buildOkHttpClient()


    /**
     * Proxy.NO_PROXY makes every call connect directly, even when a system proxy is set.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor =
            HeaderInterceptor().apply { urlMapper = BackendUrl }

        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    // built on first use and reused afterwards
    val retrofit: Retrofit
        get() {
            var u2 = retrofitField
            if (u2 == null) {
                // validateEagerly makes create() check every method of a service interface at
                // once, so a bad annotation on GatewayApi throws when apiServiceLazy is first
                // used, not on the first call.
                u2 = Retrofit.Builder()
                    .baseUrl("https://m.carrier.example")
                    .validateEagerly(true)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                retrofitField = u2
            }
            return u2
        }
}
