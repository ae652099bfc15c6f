package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * 关系选择: shows the relations (by "relationName") at once and hands the picked map, with the
 * request code, to the listener.
 */
public class RelationPickerDialog {

    public interface RelationPickerListener extends CardTypePickerDialog.CardTypePickerListener {
    }

    public RelationPickerDialog(Context context, View anchor, int requestCode, String title,
                                List<Map<String, Object>> items, int selectedIndex,
                                RelationPickerListener listener) {
        CardTypePickerDialog.show(context, anchor, requestCode, title, items, "relationName", selectedIndex, listener);
    }
}
