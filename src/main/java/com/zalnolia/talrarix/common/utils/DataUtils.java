package com.zalnolia.talrarix.common.utils;

import com.zalnolia.talrarix.model.sign.TaskListModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the task list rows as last shown, by task id, for the screens a task opens.
 */
public class DataUtils {

    private static final Map<String, TaskListModel> TASKS = new HashMap<>();

    public static void storeTask(TaskListModel model) {
        if (model != null) {
            TASKS.put(model.getTaskId(), model);
        }
    }
}
