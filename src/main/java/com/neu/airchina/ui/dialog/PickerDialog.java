/*
 * Shows a list of texts as a single-choice AlertDialog and reports the tapped position. Callers
 * load the texts and checked position with setData or one of its aliases, may add a title and one
 * listener of each kind, then call show. Every show builds a new dialog from the current fields. A
 * tap dismisses the dialog, keeps the position as the new checked one, and calls the position-only
 * listener before the one that also gets the view.
 */
package com.neu.airchina.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 单项选择框: shows a list of texts and hands the picked position, with the request code the
 * dialog was made with, to the listener.
 */
public class PickerDialog {

    /**
     * Gets the tapped position, counted from 0, and the request code given to the constructor, so
     * one listener can tell several pickers apart.
     */
    public interface OnPickerSelectListener {
        void onPickerSelected(int position, int requestCode);
    }

    /** Also gets the view the picker was shown from. */
    public interface ItemSelectListener {
        void onItemSelected(int position, View view, int requestCode);
    }

    private final Context context;
    private String title;
    /**
     * Starts empty, so a show before any setData opens a list with no rows.
     */
    private CharSequence[] items = new CharSequence[0];
    private final int requestCode;
    /**
     * With -1 no row is checked when the list opens; after a tap it holds that position, so the
     * next show checks the last pick.
     */
    private int selectedIndex = -1;
    private OnPickerSelectListener pickerSelectListener;
    private ItemSelectListener itemSelectListener;

    public PickerDialog(Context context) {
        // A picker made this way reports request code 0.
        this(context, 0);
    }

    public PickerDialog(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setPickerTitle(String title) {
        setTitle(title);
    }

    public void setTipText(String title) {
        setTitle(title);
    }

    /** The texts to pick from and the position checked when the list opens. */
    public void setData(List<String> data, int selectedIndex) {
        // The texts are copied into a new array here, so later changes to the list do not reach
        // the dialog; a null list throws.
        this.items = data.toArray(new CharSequence[0]);
        this.selectedIndex = selectedIndex;
    }

    public void setData(String[] data, int selectedIndex) {
        setData(Arrays.asList(data), selectedIndex);
    }

    public void setItems(List<String> data, int selectedIndex) {
        setData(data, selectedIndex);
    }

    public void setItems(String[] data, int selectedIndex) {
        setData(data, selectedIndex);
    }

    public void setPickerData(List<String> data, int selectedIndex) {
        setData(data, selectedIndex);
    }

    public void setPickerData(String[] data, int selectedIndex) {
        setData(data, selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setSelection(int index) {
        setSelectedIndex(index);
    }

    public void setOnPickerSelectListener(OnPickerSelectListener listener) {
        pickerSelectListener = listener;
    }

    /**
     * Same name as the setter above but takes the other listener type; the two are stored apart
     * and both can be set.
     */
    public void setOnPickerSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setListener(OnPickerSelectListener listener) {
        setOnPickerSelectListener(listener);
    }

    public void setSelectListener(OnPickerSelectListener listener) {
        setOnPickerSelectListener(listener);
    }

    public void show(final View parent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the dialog without a title.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissed first, so the dialog is already closing when either listener runs.
                dialog.dismiss();
                selectedIndex = which;
                if (pickerSelectListener != null) {
                    pickerSelectListener.onPickerSelected(which, requestCode);
                }
                if (itemSelectListener != null) {
                    // The parent view is used only here; the dialog itself is built from the
                    // stored context.
                    itemSelectListener.onItemSelected(which, parent, requestCode);
                }
            }
        });
        builder.show();
    }

    public void showAt(View parent) {
        show(parent);
    }

    public void showAtView(View parent) {
        show(parent);
    }
}
