package com.neu.airchina.ui.dialog;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * A PickerDialog made with its texts; the pick comes back with the view it was shown from.
 */
public class ListPickerDialog extends PickerDialog {

    public ListPickerDialog(Context context, List<String> items, int requestCode) {
        super(context, requestCode);
        setData(items, -1);
    }

    public ListPickerDialog(Context context, String[] items, int requestCode) {
        this(context, Arrays.asList(items), requestCode);
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        setOnPickerSelectListener(listener);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        setOnPickerSelectListener(listener);
    }

    public void setListener(ItemSelectListener listener) {
        setOnPickerSelectListener(listener);
    }
}
