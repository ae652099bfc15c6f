/*
 * Starts a local socket on a free port, points WLClient at it and signs in u1 before opening the
 * trip history screen. The test accepts the connection the screen makes and reads the HTTP head up
 * to the blank line. It takes the body length from Content-Length and URL-decodes the body to look
 * for pageNum 1 and pageSize 10 as JSON strings. tearDown signs out, unsets the server URL and
 * closes the socket.
 */
package com.neu.airchina.travel;

import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

import static org.junit.Assert.assertTrue;

/** Opening the trip history of a signed-in member asks at once for its first page of ten trips. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTravelActivityTest {

    private ServerSocket server;

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().setUserInfo(null);
        WLClient.getInstance().setServerUrl(null);
        if (server != null) server.close();
    }

    @Test
    public void openingTheScreenRequestsTheFirstPage() throws Exception {
        // A server that reads the request and never answers, so the request is seen as it was sent.
        server = new ServerSocket(0);
        // The timeouts turn a request that never comes into a failing test after five seconds
        // instead of a hang.
        server.setSoTimeout(5000);
        WLClient.getInstance().setServerUrl("http://127.0.0.1:" + server.getLocalPort() + "/");
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);

        Robolectric.buildActivity(HistoryTravelActivity.class).setup();

        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString("UTF-8").endsWith("\r\n\r\n")) head.write(in.read());
        // The case-insensitive pattern keeps only the digits after content-length. Without that
        // header nothing is replaced, so parseInt gets the whole head and throws.
        int length = Integer.parseInt(head.toString("UTF-8").replaceAll("(?is).*content-length:\\s*(\\d+).*", "$1"));
        String body = URLDecoder.decode(new String(in.readNBytes(length), "UTF-8"), "UTF-8");
        socket.close();
        assertTrue(body, body.contains("\"pageNum\":\"1\"") && body.contains("\"pageSize\":\"10\""));
    }
}
