/*
 * Tests the payment activity's order flow against a local HTTP server that plays the payment
 * server. Before each test, static payment globals are reset and the server gets canned replies
 * keyed by request kind. The server decodes each Base64 request, records the XML in order and
 * sends back the matching reply. Each test starts the activity with an order extra, polls until it
 * finishes, then checks the result code and message it returned and which requests reached the
 * server.
 */
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment screen: initialise the plugin, verify the order, query the result, and hand the
 * server's answer back to the caller. A loopback stand-in of the payment server answers "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Bound to a free loopback port for each test and stopped after it, so tests never share a
     * server.
     */
    private HttpServer server;
    /**
     * Synchronized because the server's handler adds from its own thread while the test thread
     * reads the size and entries.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    // The stand-in's answers, by request: plugin init, order check, result query.
    private final Map<String, String> answers = new HashMap<>();

    /**
     * Static globals survive between tests in one run, so each is set here: one test sets
     * isGivenTranType to true, and it must not carry into the next.
     */
    @Before
    public void startServer() throws Exception {
        CPGlobalInfo.configFile = "";
        CPGlobalInfo.isGivenTranType = false;
        answers.put("Init.Req", "<CpPay><respCode>0000</respCode><respDesc>ok</respDesc></CpPay>");
        answers.put("VerifyOrder.Req", "<CpPay><respCode>0000</respCode><respDesc>ok</respDesc></CpPay>");
        answers.put("MPQuery.Req", "<CpPay><respCode>2001</respCode><respDesc>not paid</respDesc></CpPay>");
        CPGlobalInfo.merOrderNo = "";
        AsyGlobalInfo.respCode = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/payServer", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String xml = new String(Base64.decode(body, Base64.DEFAULT), StandardCharsets.UTF_8);
            requests.add(xml);
            // The regex captures the application attribute anywhere in the request, since (?s)
            // lets it span lines: application="MPQuery.Req" selects the "not paid" reply.
            String answer = answers.get(xml.replaceAll("(?s).*application=\"([^\"]+)\".*", "$1"));
            // Replies that start with "<" are Base64-encoded like real responses. Any other text,
            // such as "%%not base64%%", is sent unchanged to give the activity a body it cannot
            // decode.
            byte[] out = (answer.startsWith("<")
                    ? Base64.encodeToString(answer.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : answer)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        AsyGlobalInfo.httpURL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void unpaidOrderComesBackWithTheServersCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderInfo", "<order><merId>M1</merId><merOrderNo>O42</merOrderNo><merDate>20240102</merDate></order>")
                .putExtra("mode", "00");
        // setup() runs the full lifecycle, so the requests start without further calls.
        ResultInfo info = awaitResult(Robolectric.buildActivity(MainActivity.class, intent).setup().get());

        assertEquals("2001", info.respCode);
        assertEquals("not paid", info.respMsg);
        // Exactly three requests, in order: init, verify, then a query that carries the intent's
        // order number.
        assertEquals(3, requests.size());
        assertTrue(requests.get(0).contains("Init.Req"));
        assertTrue(requests.get(1).contains("VerifyOrder.Req"));
        assertTrue(requests.get(2).contains("<merOrderNo>O42</merOrderNo>"));
    }

    @Test
    public void configFileIsKeptOnlyWhenItsHashMatches() throws Exception {
        // The hash "0123" does not match, so the flow stops with 9810 after the init request
        // alone.
        answers.put("Init.Req", init("<configFile>cfg-7</configFile><configFileHash>0123</configFileHash><configVersion>7</configVersion>"));
        assertEquals("9810", awaitResult(pay()).respCode);
        assertEquals(1, requests.size());

        requests.clear();
        // The expected hash is MD5 of the config file text joined to the device's ANDROID_ID. A
        // reply carrying it lets the flow continue and saves configVersion "7" under the
        // "mobilepayment" preferences.
        String hash = md5("cfg-7" + android.provider.Settings.Secure.getString(
                RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        answers.put("Init.Req", init("<configFile>cfg-7</configFile><configFileHash>" + hash + "</configFileHash><configVersion>7</configVersion>"));
        assertEquals("2001", awaitResult(pay()).respCode);
        assertEquals(3, requests.size());
        assertEquals("7", RuntimeEnvironment.getApplication().getSharedPreferences("mobilepayment", 0).getString("configVersion", ""));
    }

    @Test
    public void refusedOrUnreadableInitEndsThePayment() throws Exception {
        answers.put("Init.Req", "<CpPay><respCode>1234</respCode><respDesc>merchant closed</respDesc></CpPay>");
        ResultInfo refused = awaitResult(pay());
        assertEquals("1234", refused.respCode);
        assertTrue(refused.respMsg.endsWith("merchant closed"));

        answers.put("Init.Req", "%%not base64%%");
        assertEquals("9803", awaitResult(pay()).respCode);

        // init("") is a plain successful init, so the verify reply alone decides the 3001 result.
        answers.put("Init.Req", init(""));
        answers.put("VerifyOrder.Req", "<CpPay><respCode>3001</respCode><respDesc>bad order</respDesc></CpPay>");
        assertEquals("3001", awaitResult(pay()).respCode);
    }

    @Test
    public void stillPendingQueryWaitsUnlessTheCallerGaveTheTranType() throws Exception {
        answers.put("MPQuery.Req", "<CpPay><respCode>1018</respCode><respDesc>pending</respDesc></CpPay>");
        Activity waiting = pay();
        long end = System.currentTimeMillis() + 30000;
        // Waits for the third request, the query, instead of for finishing, which this case should
        // never reach.
        while (requests.size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Gives the activity a further 300 ms to finish if it were going to; it must still be
        // open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, requests.size());
        assertFalse(waiting.isFinishing());

        // Once the caller gives the transaction type, the pending code 1018 itself becomes the
        // result.
        CPGlobalInfo.isGivenTranType = true;
        assertEquals("1018", awaitResult(pay()).respCode);
    }

    @Test
    public void emptyOrderAndBackEndThePayment() throws Exception {
        Activity empty = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // No orderInfo extra means the activity has already finished with 9805 by the end of
        // setup(), so no polling is needed.
        assertEquals("9805", result(empty).respCode);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("orderInfo", "<order/>");
        // Only create() runs, so back is pressed before the payment requests begin.
        MainActivity paying = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        paying.onBackPressed();
        assertEquals("9802", result(paying).respCode);
    }

    @Test
    public void unreadableOrderEndsThePaymentBeforeAnyRequest() throws Exception {
        // The order XML is not well formed, so it is rejected with 9805 before any request is
        // sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderInfo", "<order><merId>M1</merOrderNo></order>");
        assertEquals("9805", awaitResult(Robolectric.buildActivity(MainActivity.class, intent).setup().get()).respCode);
        assertEquals(0, requests.size());
    }

    private static Activity pay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderInfo", "<order><merId>M1</merId><merOrderNo>O7</merOrderNo></order>");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String init(String extra) {
        return "<CpPay><respCode>0000</respCode><respDesc>ok</respDesc>" + extra + "</CpPay>";
    }

    /**
     * Each digest byte becomes two lowercase hex digits, with negative bytes shown unsigned: -1
     * gives "ff" and 15 gives "0f", for 32 characters in all.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Every 20 ms, this drains the main looper, where results posted from other threads run, for
     * up to 30 seconds. On timeout, result() fails its finishing assertion.
     */
    static ResultInfo awaitResult(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result(activity);
    }

    /**
     * Expects a finished activity with RESULT_OK and reads the ResultInfo it put under
     * "resultInfo".
     */
    static ResultInfo result(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (ResultInfo) shadowOf(activity).getResultIntent().getSerializableExtra("resultInfo");
    }
}
