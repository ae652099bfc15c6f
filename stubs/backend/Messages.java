/*
 * The backend stand-in's message centre (see Backend): the messages it recorded for the user's own
 * actions, by variety (the centre's tabs: 1 travel info, 2 ticket service, 3 promotions, 4 notices,
 * 5 we care; a message of the user's travel goes to 1, of the tickets and services to 2), each row labelled
 * by its type (msgTypeIdNew, as the list reads it), with the time of each variety's newest message; read (deleteFlag "0", or opening its
 * target) and delete (deleteFlag "1"). Also the online service chat, which lists back what the
 * user sent. All in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Messages {

    /** The message types: travel (800), the ticket service's baggage and other services (701), a ticket order or refund (700). */
    static final int TRAVEL = 800, TICKET = 701, ORDER = 700;

    private static final class Message {
        String id, title, content, skipType, param;
        int variety, type;
        long time;
        boolean read;
    }

    private static final Map<String, List<Message>> BY_USER = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> CHATS = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Messages() {
    }

    /**
     * Records a message for the user's own action; other domain files call this (an order placed,
     * a check-in, a refund). skipType and param are what the centre opens from it
     * (e.g. "orderDetail" with "ORDERID||ORDERTYPE|", "checkin" with any param).
     */
    public static void record(Accounts.Account user, int type, String title, String content,
                              String skipType, String param) {
        if (user == null) return;
        Message m = new Message();
        m.id = "M" + SERIAL.incrementAndGet();
        m.type = type;
        m.variety = type == TRAVEL ? 1 : 2;
        m.title = title;
        m.content = content;
        m.skipType = skipType;
        m.param = param;
        m.time = System.currentTimeMillis();
        BY_USER.computeIfAbsent(user.userId, k -> new CopyOnWriteArrayList<>()).add(0, m);
    }

    /**
     * Records a message about a service order; it opens that order: a seat (4) and extra baggage (14) by the
     * centre's own skips for them ("paySeatDetail", "payBaggageDetail" with the number), any other by its type ("orderDetail").
     */
    static void record(Accounts.Account user, String title, String content, Services.Booking b) {
        String skip = b.type == 4 ? "paySeatDetail" : b.type == 14 ? "payBaggageDetail" : "orderDetail";
        record(user, TICKET, title, content, skip, skip.equals("orderDetail") ? b.number + "||" + b.type + "|" : b.number);
    }

    static void register() {
        registerChat();
        Backend.register("ACMsgCenter", "queryMsgtimeByVariety", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONObject times = new JSONObject().put("fwggLight", false);
            for (int v = 1; v <= 5; v++) {
                long newest = 0;
                for (Message m : of(call)) if (m.variety == v) newest = Math.max(newest, m.time);
                times.put("msgTime" + v, String.valueOf(newest));
            }
            return call.ok().put("msgtimeList", times);
        });
        Backend.register("ACMsgCenter", "queryMessageListByVarietyNew", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            int variety = call.params.optInt("msgVariety"), page = call.params.optInt("pageno");
            int size = call.params.optInt("pagesize", 10);
            List<Message> all = new ArrayList<>();
            for (Message m : of(call)) if (m.variety == variety) all.add(m);
            JSONArray rows = new JSONArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                Message m = all.get(i);
                rows.put(new JSONObject().put("msgid", m.id).put("msgTitle", m.title)
                        .put("msgContent", m.content).put("msgTime", format.format(new Date(m.time)))
                        .put("ifRead", m.read ? "0" : "1").put("ifDel", "1").put("ifSkip", "1")
                        .put("skipType", m.skipType).put("skipTypeNew", m.skipType).put("param", m.param)
                        .put("msgTypeId", m.variety).put("msgTypeIdNew", m.type));
            }
            return call.ok().put("resbean", rows);
        });
        Backend.register("ACMsgCenter", "queryMessageSkipParam", call -> {
            Message m = find(call, call.param("msgId"));
            if (m == null) return call.fail("08000001", "This message no longer exists");
            m.read = true;
            return call.ok().put("skipType", m.skipType).put("param", m.param);
        });
        Backend.register("ACMsgCenter", "deleteMessageByVariety", call -> {
            JSONArray ids = call.params.optJSONArray("msgidList");
            if (ids == null || ids.length() == 0) return call.fail("08000002", "No message chosen");
            for (int i = 0; i < ids.length(); i++) {
                Message m = find(call, ids.optString(i));
                if (m == null) continue;
                if ("1".equals(call.param("deleteFlag"))) of(call).remove(m);
                else m.read = true;
            }
            return call.ok();
        });
    }

    /** The online service chat (worklight): what the user sent, listed back in order; no answer is made up. */
    private static void registerChat() {
        Backend.register("ACOnlineService", "onlineSendInfo", call -> {
            if (call.param("content").isEmpty() && call.param("file").isEmpty()) return call.fail("08000003", "Nothing to send");
            String now = String.valueOf(System.currentTimeMillis());
            CHATS.computeIfAbsent(call.param("userId"), k -> new CopyOnWriteArrayList<>()).add(new JSONObject()
                    .put("msgId", "C" + SERIAL.incrementAndGet()).put("userId", call.param("userId"))
                    .put("vipCard", call.param("vipCard")).put("msgType", call.param("msgType"))
                    .put("content", call.param("content")).put("isSend", "1").put("sendStatus", "1")
                    .put("hasRead", "1").put("date", now).put("nowTime", now));
            return call.ok().put("nowTime", now);
        });
        Backend.register("ACOnlineService", "onlineFindInfo", call -> call.ok()
                .put("list", new JSONArray(CHATS.getOrDefault(call.param("userId"), new ArrayList<>())).toString()));
    }

    /**
     * The user's messages about a trip (TravelMessageModel rows), newest first: those whose param is one of the keys or starts
     * with key + "|"; the page asked (pageId from 1, pageNumber rows a page), all of them without a page size.
     */
    static JSONArray about(Backend.Call call, String... keys) throws Exception {
        JSONArray rows = new JSONArray();
        int size = Flights.parseInt(call.param("pageNumber"));
        int skip = (Math.max(1, Flights.parseInt(call.param("pageId"))) - 1) * size;
        for (Message m : of(call)) {
            for (String key : keys) {
                if (!m.param.equals(key) && !m.param.startsWith(key + "|")) continue;
                if (skip-- > 0 || size > 0 && rows.length() == size) break;   // a row of another page
                rows.put(new JSONObject().put("TITLE", m.title).put("MSGCONTENT", m.content).put("NAME", m.title)
                        .put("MSGTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.time))));
                break;
            }
        }
        return rows;
    }

    /** The time of the user's newest unread message (ms), 0 when none. */
    static long newestUnread(Accounts.Account user) {
        long newest = 0;
        for (Message m : BY_USER.getOrDefault(user.userId, List.of())) if (!m.read) newest = Math.max(newest, m.time);
        return newest;
    }

    private static List<Message> of(Backend.Call call) {
        return call.user == null ? new ArrayList<>()
                : BY_USER.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }

    private static Message find(Backend.Call call, String id) {
        for (Message m : of(call)) if (m.id.equals(id)) return m;
        return null;
    }
}
