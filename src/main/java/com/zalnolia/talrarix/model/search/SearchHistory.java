/*
 * Keeps a most-recent-first list of search strings and stores it as JSON text under the
 * shared-preferences key "search_history". Every change saves at once. The in-memory list starts
 * empty until getHistoryList loads it, so an add before loading saves only the new entry over the
 * stored history.
 */
package com.zalnolia.talrarix.model.search;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 搜索历史model
 */
public class SearchHistory {

    private static final int MAX_HISTORY_COUNT = 10;
    private ArrayList<String> list = new ArrayList<>();

    /**
     * 添加历史记录
     * @param str String
     */
    public ArrayList<String> addListItem(String str) {
        boolean isAlready = list.contains(str);
        if (isAlready) {
            // A repeat goes to the front first, and then the loop from index 1 removes its older
            // copy, so the size is unchanged: [a,b,c] plus b becomes [b,a,b,c] and then [b,a,c].
            list.add(0, str);
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).equals(str)) {
                    list.remove(i);
                    break;
                }
            }

        } else {
            list.add(0, str);
            // A new entry can push the size to 11, and removing the last, oldest item brings it
            // back to 10.
            if (list.size() > MAX_HISTORY_COUNT) {
                list.remove(list.size() - 1);
            }
        }
        save();
        return list;
    }

    /**
     * 删除历史历史记录
     */
    public void delete() {
        list.clear();
        save();
    }

    /**
     * 获取存储的历史记录
     * @return return ArrayList<String>
     */
    public ArrayList<String> getHistoryList() {
        String historyList = SharedPrefsUtils.getString("search_history", "");
        if (StringUtils2.isBlankOrNull(historyList)) {
            return list;
        }
        // Replaces the in-memory list with the stored one, dropping anything added before the
        // load.
        list = JsonUtils.parseArrayList(historyList, String.class);
        return list;
    }

    public void save() {
        // An empty list is saved as an empty string, which getHistoryList reads back as no
        // history.
        if (list == null || list.size() == 0) {
            SharedPrefsUtils.putString("search_history", "");
        } else {
            SharedPrefsUtils.putString("search_history", JsonUtils.toJsonString(list));
        }
    }

}
