/*
 * Builds OkHttp clients wrapped by NBSOkHttp3Instrumentation and uses them for single POST
 * requests that return the response body as a string. post2 calls createClient for every request,
 * so each call gets a new client. createClient uses the TLS setup from SslUtils when the URL
 * contains https and reports any failure as null, which post2 turns into an IOException.
 */
package com.valbedor.mobilepayment;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

@NBSInstrumented
public class HttpUtils {

    public static OkHttpClient createClient(String url){
        OkHttpClient client = null;
        try {
            if (url.indexOf("https") != -1) {
                OkHttpClient.Builder builder = null;
                builder = new OkHttpClient.Builder().sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.getDefaultTrustManager());
                if (!(builder instanceof OkHttpClient.Builder)){
                    client = builder.build();
                }else{
                    client = NBSOkHttp3Instrumentation.builderInit(builder);
                }
            } else {
                OkHttpClient.Companion companion = OkHttpClient.Companion;
                client = NBSOkHttp3Instrumentation.init();
            }
        }catch(Exception e){
            e.printStackTrace();
            client = null;
        }
        return client;
    }

    public static String post2(String url, final String body) throws IOException {
        RequestBody requestBody = new RequestBody()
        {
            @Override
            public MediaType contentType()
            {
                return MediaType.parse("text/x-markdown; charset=utf-8");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException
            {
                // Written as UTF-8, matching the charset in the declared content type.
                sink.writeUtf8(body);
            }
        };

        Request request  = new Request.Builder().url(url).post(requestBody).build();

        OkHttpClient client = HttpUtils.createClient(url);
        if (client == null) {
            throw new IOException("Unable to create http client");
        }
        Response response = client.newCall(request).execute();
        // isSuccessful covers status codes 200 to 299. Any other code closes the response to
        // release its connection, and the message includes the response description.
        if(!response.isSuccessful()){
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }
}
