package app.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import o50.u_2
import okhttp3.OkHttpClient
import p50.h_2
import q50.a_2

object RetrofitClient {

    private var retrofitField: u_2? = null

    val okHttpClient: OkHttpClient = buildOkHttpClient()


    private fun buildOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor =
            HeaderInterceptor()

        // All three timeouts are one minute. NO_PROXY ignores any system proxy. HeaderInterceptor
        // runs on every call.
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
    val retrofit: u_2
        get() {
            // Read into a local so the null check and the return see the same value.
            var u2 = retrofitField
            if (u2 == null) {
                u2 = u_2.b()
                    .c("https://m.carrier.example")
                    .h(true)
                    .b(a_2.f())
                    .a(h_2.d())
                    .g(okHttpClient)
                    .e()
                retrofitField = u2
            }
            return u2
        }
}
