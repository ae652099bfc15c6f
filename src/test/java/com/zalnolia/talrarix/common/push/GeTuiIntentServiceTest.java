/*
 * Robolectric test that feeds the push intent service three transmit messages and then checks the
 * online service messages stored in the database. Each message is an outer JSON body whose EXT
 * entry carries an escaped JSON param holding one part of a reply. The parts share msgId m1 and
 * contentSize 3 and arrive with index 2 first and index 0 last. The test expects one saved row
 * whose content joins the parts in index order.
 */
package com.zalnolia.talrarix.common.push;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.db.GreenDaoHelper;

import static org.junit.Assert.assertEquals;

/** An online service reply pushed in parts is put together in the parts' order. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static GTTransmitMessage part(int index, String content) {
        // The param is JSON nested inside a JSON string, so each of its quotes is written as a
        // backslash and a quote in the body.
        String param = "{\\\"contentIndex\\\":" + index + ",\\\"contentSize\\\":3,\\\"onlyTime\\\":\\\"1700000000\\\","
                + "\\\"msgType\\\":\\\"text\\\",\\\"msgId\\\":\\\"m1\\\",\\\"content\\\":\\\"" + content + "\\\"}";
        String body = "{\"CNTT\":\"New reply\",\"MsgTitle\":\"Online service\","
                + "\"EXT\":[{\"type\":\"onlineService\",\"param\":\"" + param + "\"}]}";
        return new GTTransmitMessage(body.getBytes());
    }

    @Test
    public void partsArrivingLastFirstAreJoinedInOrder() {
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        service.onReceiveMessageData(context, part(2, "gate 12."));
        service.onReceiveMessageData(context, part(1, "boards at "));
        service.onReceiveMessageData(context, part(0, "Flight 981 "));

        List<OnlineServiceMessageBean> saved = GreenDaoHelper.Companion.getInstance(context).messageDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("Flight 981 boards at gate 12.", saved.get(0).getContent());
    }
}
