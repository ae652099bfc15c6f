/*
 * Sends one HTTP POST with a fixed string body to a given URL as a background task. It reports the
 * outcome through AsyGlobalInfo rather than through the return value. doInBackground builds a new
 * Apache HttpClient for each call and attaches the global session ID and cookie as headers. It
 * stores a non-empty response in AsyGlobalInfo.netResult and saves the first JSESSIONID cookie the
 * server set into AsyGlobalInfo.cookie, so the next request carries it. The connection manager is
 * shut down when the call ends, so no connections outlive one task run.
 */
package com.valbedor.mobilepayment;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentationHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

@NBSInstrumented
public class HttpPostTask extends BackgroundTask<Integer> {
    /**
     * url is trimmed before use, while body is sent unchanged as the request entity.
     */
    private String url;
    private String body;

    public HttpPostTask(TaskListener listener, String url, String body) {
        super(listener);
        this.url = url;
        this.body = body;
        enabled = false;
    }

    @Override
    public Integer doInBackground() {
        // Cleared first so that a caller reading netResult never sees the previous request's
        // response when this one fails or returns nothing.
        AsyGlobalInfo.netResult = null;

        String respContent = null;
        DefaultHttpClient httpClient = null;

        try {
            HttpParams params = new BasicHttpParams();
            //参数设置
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            // load(null, null) initializes an empty key store of the platform default type, which
            // is then handed to KeyStoreSocketFactory for the https scheme.
            KeyStore localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            localTrustStore.load(null, null);

            com.valbedor.mobilepayment.KeyStoreSocketFactory sf = new com.valbedor.mobilepayment.KeyStoreSocketFactory(localTrustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            //设置http和https支持
            SchemeRegistry sr = new SchemeRegistry();
            sr.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            sr.register(new Scheme("https", sf, 443));
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, sr);

            httpClient = new DefaultHttpClient(ccm, params);
            // The connect timeout of 90000 ms is 90 seconds. The read timeout of 1000000 ms allows
            // about 16.7 minutes of socket silence before the call fails. The socket buffer is
            // 4096 bytes.
            httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 90000);
            httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 1000000);
            httpClient.getParams().setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 4096);

            HttpPost httpPost = new HttpPost(url.trim());

            //设置请求header，cookie及sessionid
            String sessionId;
            // Both values come from earlier requests, and the cookie is refreshed at the end of
            // this method from the JSESSIONID the server sets.
            sessionId = AsyGlobalInfo.sessionID;
            httpPost.setHeader("sessionId", sessionId);

            String cookie = AsyGlobalInfo.cookie;
            httpPost.setHeader("cookie", cookie);

            String request = body;

            // The producer writes the body only when the entity is sent, so content must be set
            // before execute runs.
            StringContentProducer scspTmp = new com.valbedor.mobilepayment.HttpPostTask.StringContentProducer();
            scspTmp.content = request;
            EntityTemplate et = new EntityTemplate(scspTmp);
            httpPost.setEntity(et);

            BasicResponseHandler responseHandler = new BasicResponseHandler();
            try {
                // BasicResponseHandler returns the body as a string for status codes below 300 and
                // throws for any other status, so an error status ends in the catch below with
                // netResult null.
                respContent = NBSInstrumentationHttpClient.execute(httpClient, httpPost, responseHandler);

                LogUtils.i("HttpTask respContent=[" + respContent +"]");
                // An empty or missing body counts as failure and clears currentHttpTask just like
                // the exception path does, while a non-empty body is kept as the result.
                if (respContent == null || respContent.equals("")) {
                    AsyGlobalInfo.netResult = null;
                    AsyGlobalInfo.currentHttpTask = null;
                } else {
                    AsyGlobalInfo.netResult = respContent;
                }
            } catch (Exception e) {
                AsyGlobalInfo.netResult = null;
                AsyGlobalInfo.currentHttpTask = null;
                e.printStackTrace();
            }

            // Runs even when the request failed. Only the first JSESSIONID cookie is kept, stored
            // as name=value (value abc gives "JSESSIONID=abc"). If no such cookie exists,
            // AsyGlobalInfo.cookie keeps its old value.
            List<Cookie> cookieList = httpClient.getCookieStore().getCookies();
            String sessionCookie = null;
            for (int i = 0; i < cookieList.size(); i++) {
                if ("JSESSIONID".equals(cookieList.get(i).getName())) {
                    sessionCookie = "JSESSIONID" + "=" + cookieList.get(i).getValue();
                    AsyGlobalInfo.cookie = sessionCookie;
                    break;
                }
            }

        } catch (Exception e) {
            // Errors from setting up the client, such as from the key store, socket factory or
            // URL, are rethrown unchanged, checked ones included.
            throw sneakyThrow(e);
        } finally {
            // Runs after the cookie store has been read, because the cookies belong to this client
            // and its connection manager.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        // Always 0 when no exception escapes, so callers learn the result only from
        // AsyGlobalInfo.netResult.
        return 0;
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e), and
        // a value is never returned.
        throw (T) thrown;
    }

    /**
     * An inner class, so it is created from a task instance. content must be non-null when writeTo
     * runs, or getBytes throws NullPointerException.
     */
    class StringContentProducer implements ContentProducer {
        public String content;

        public void writeTo(OutputStream outstream) throws IOException {
            DataOutputStream dos = new DataOutputStream(outstream);
            // getBytes() encodes with the platform default charset, not the UTF-8 content charset
            // set in the request parameters.
            dos.write(content.getBytes());
            dos.flush();
        }
    }
}
