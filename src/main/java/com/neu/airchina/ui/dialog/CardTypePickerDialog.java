package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 证件类型选择: shows the credential types (by "credentialType") at once and hands the picked map,
 * with the request code, to the listener.
 */
public class CardTypePickerDialog {

    public interface CardTypePickerListener {
        void onSelected(Map<String, Object> item, int requestCode);
    }

    public CardTypePickerDialog(Context context, View anchor, int requestCode, String title,
                                List<Map<String, Object>> items, int selectedIndex,
                                CardTypePickerListener listener) {
        show(context, anchor, requestCode, title, items, "credentialType", selectedIndex, listener);
    }

    /** The texts of the items under the key; the pick goes back as the item itself. */
    static void show(Context context, View anchor, final int requestCode, String title,
                     final List<Map<String, Object>> items, String key, int selectedIndex,
                     final CardTypePickerListener listener) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Object text = item.get(key);
            texts.add(text == null ? "" : text.toString());
        }
        PickerDialog dialog = new PickerDialog(context, requestCode);
        dialog.setTitle(title);
        dialog.setData(texts, selectedIndex);
        dialog.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {
            @Override
            public void onPickerSelected(int position, int code) {
                listener.onSelected(items.get(position), code);
            }
        });
        dialog.show(anchor);
    }
}
