/*
 * Checks HeaderInterceptor by placing it ahead of a second interceptor in an OkHttpClient. That
 * second interceptor records the outgoing request and returns a canned 200 reply, so nothing goes
 * over the network. A request carrying a serialized RequestModel in a requestModel header comes
 * out as a form-encoded POST, with that header removed and device and signing headers added. A
 * request without such a header comes out as the identical object.
 */
package app.network;

import app.util.AppUtil;
import app.util.Md5Utils;

import com.talrarix.base.model.network.RequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The gateway request as it leaves the app: signing headers and a form body built from the request model. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    /**
     * Written by the recording interceptor on each call and returned by send.
     */
    private Request sent;

    /** Runs the request through HeaderInterceptor and stops it before any socket is opened. */
    private Request send(Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(chain -> {
                    // The request as left by HeaderInterceptor, which runs before this
                    // interceptor.
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(okhttp3.Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        // close releases the canned body; the reply's content is never read.
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void modelFromHeadersBecomesASignedFormPost() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13912345678");
        RequestModel model = new RequestModel.Builder().adapterName("ACAuth").procedureName("registry")
                .paramMap(params).build();
        Request original = new Request.Builder()
                .url("https://m.carrier.example/auth/registryInitSecretKey")
                .header("requestModel", model.enJsonString())
                .header("adapter", "ACAuth")
                .header("procedure", "registry")
                .header("User-Agent", "okhttp")
                .post(okhttp3.RequestBody.create("", null))
                .build();

        Request out = send(original);

        assertEquals("POST", out.method());
        assertNull(out.header("requestModel"));
        assertEquals("ACAuth", out.header("adapter"));
        assertEquals("Android", out.header("deviceType"));
        assertEquals(AppUtil.getUserAgent(), out.header("User-Agent"));
        assertEquals(Md5Utils.md5(AppUtil.getDeviceId()), out.header("securityToken"));
        // Only the length of sign-token is fixed, 32 characters, because its value depends on
        // inputs the test does not control.
        assertEquals(32, out.header("sign-token").length());
        assertEquals("x-www-form-urlencoded", out.body().contentType().subtype());
        Buffer body = new Buffer();
        out.body().writeTo(body);
        // Form values are URL-encoded, so the body is decoded before looking for the parameter
        // map's JSON fragment.
        String form = URLDecoder.decode(body.readUtf8(), "UTF-8");
        assertTrue(form, form.contains("\"mobile\":\"13912345678\""));
    }

    @Test
    public void requestWithoutModelPassesUnchanged() throws Exception {
        Request plain = new Request.Builder().url("https://m.carrier.example/static/a.png").build();
        Request out = send(plain);
        // assertSame shows the interceptor forwards the original request, not a rebuilt copy, when
        // no model header is present.
        assertSame(plain, out);
        assertNull(out.header("sign-token"));
    }
}
