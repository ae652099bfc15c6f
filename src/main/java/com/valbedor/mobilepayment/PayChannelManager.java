/*
 * Keeps one process-wide set of three Info stores, keyed 1, 2 and 4, and keeps them consistent.
 * getInfo asks the stores in the order 1, 2, 4 and returns the first Info with a valid session ID,
 * or a blank Info when none qualifies. updateInfo starts from that result, sets the new session
 * ID, fills in missing IDs and a timestamp, and writes the same object to all three stores. This
 * brings any store that held stale data in line with the others.
 */
package com.valbedor.mobilepayment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info管理类
 * 调用getInfo()接口来获取符合要求的Info
 * 调用updateInfo()接口来将Info进行转储
 */
public final class PayChannelManager {

    private static PayChannelManager instance = null;
    /**
     * The keys set the lookup order used by getInfo, and a list may name keys missing here, which
     * are skipped.
     */
    private Map<Integer, InfoSource> channels = null;
    private Context context = null;

    private PayChannelManager(Context context) {
        // The manager keeps the application context, but the sources receive the context exactly
        // as it was passed in.
        this.context = context.getApplicationContext();
        channels = new HashMap<>(3);
        channels.put(1, new LocalInfoSource(context));
        channels.put(2, new ThirdPartyInfoSource(context));
        channels.put(4, new NetworkInfoSource(context));
    }

    public static synchronized PayChannelManager getInstance(Context context) {
        // Only the first call's context is used, and later calls get the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new PayChannelManager(context);
        }
        return instance;
    }

    private Info findValidInfo(List<Integer> ID) {
        int size = ID.size();
        if (size < 0) {
            return new Info();
        }

        /* List ID 用来控制Info的匹配优先级。比如先读取是不是符合要求，
           如果不符合就顺序向下，如果到最后都没有，就返回空
           相应的ID依次取值为 1，2，4
         */
        for (Integer id : ID) {
            InfoSource in = channels.get(id);
            if (in == null) {
                continue;
            }

            Info info = in.read();
            // For example, if store 1 returns an Info with an invalid session ID and store 2
            // returns a valid one, store 2's Info is returned and store 4 is never read.
            if (null != info
                    && InfoUtils.isValidSessionId(info.sessionId)) {
                return info;
            }
        }

        // Also reached for an empty list, and the blank Info lets updateInfo fill every field.
        return new Info();
    }

    public final Info getInfo() {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 2, 4));
        return findValidInfo(list);
    }

    public final void updateInfo(String sessionID) {
        Info info = getInfo();
        info.sessionId = sessionID;

        // Existing primary and secondary IDs survive updates, and new ones are created only when
        // the current value fails InfoUtils.isValidId.
        if (!InfoUtils.isValidId(info.primaryId)) {
            info.primaryId = InfoUtils.createPrimaryId(context);
        }
        if (!InfoUtils.isValidId(info.secondaryId)) {
            info.secondaryId = InfoUtils.createSecondaryId(context);
        }
        info.timestamp = System.currentTimeMillis();

        // HashMap iteration gives no guaranteed write order, and an exception from one write skips
        // the remaining stores.
        for (Map.Entry<Integer, InfoSource> entry : channels.entrySet()) {
            entry.getValue().write(info);
        }
    }

}
