/*
 * Shows a modal list popup below an anchor view, with the coupon type strings in single-choice
 * rows and the current type checked. It reports to the listener either the index the user picks or
 * the popup's dismissal. Picking a row dismisses the popup first, so the listener receives both
 * callbacks.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.zalnolia.talrarix.R;

/**
 * 优惠券类型选择：在标题栏下方列出 array_coupon_type 的各类型，选中的一项打勾
 */
public class CouponTypePopup {

    public interface OnTypeSelectListener {
        void onSelected(int position);

        void onDismiss();
    }

    /**
     * @param selectedPosition 当前选中的类型序号
     */
    public static void show(Context context, View anchor, int selectedPosition, final OnTypeSelectListener listener) {
        String[] types = context.getResources().getStringArray(R.array.array_coupon_type);
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, types));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing here fires the dismiss listener synchronously, so onDismiss reaches
                // the listener before onSelected does.
                popup.dismiss();
                listener.onSelected(position);
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        popup.show();
        // The list view is only available once the popup is shown, which is why the choice mode
        // and check mark are set after show().
        if (popup.getListView() != null) {
            popup.getListView().setChoiceMode(android.widget.AbsListView.CHOICE_MODE_SINGLE);
            popup.getListView().setItemChecked(selectedPosition, true);
        }
    }
}
