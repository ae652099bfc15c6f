/*
 * Shows a selectable list of people in which each row is a list of person models, and only its
 * first entry supplies the name and certificate number. Selection is stored in a SparseArray keyed
 * by adapter position. toggleSelect changes that array and then redraws every row, and
 * convertPerson reads the array again to set the status view's selected flag. getSelectedItems
 * maps the stored positions back to row items.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.util.SparseArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInAddPersonAdapter extends BaseQuickAdapter<List<CheckInPersonModel>, BaseViewHolder> {
    /**
     * A position counts as selected when its key is present. Keys are not shifted when rows are
     * inserted or removed.
     */
    public SparseArray<String> selectedPositions = new SparseArray<>();

    public CheckInAddPersonAdapter(int layoutResId, List<List<CheckInPersonModel>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CheckInPersonModel> item) {
        // 一个人
        convertPerson(helper, item);
    }

    /***
     * 显示人员信息
     */
    protected void convertPerson(BaseViewHolder helper, List<CheckInPersonModel> person) {
        // 状态
        if (selectedPositions.get(helper.getAdapterPosition()) != null) {
            ((TextView) helper.getView(R.id.tv_item_checkin_add_person_status)).setSelected(true);
        } else {
            ((TextView) helper.getView(R.id.tv_item_checkin_add_person_status)).setSelected(false);
        }
        // 姓名
        ((AirTextView) helper.getView(R.id.tv_item_checkin_add_person_name)).setText(NullSafeUtils.safeString(person.get(0).psrName));
        // 证件号
        ((AirTextView) helper.getView(R.id.tv_item_checkin_add_person_cert)).setText(NullSafeUtils.safeString(person.get(0).certNO));
    }

    public void toggleSelect(int position) {
        if (selectedPositions.get(position) != null) {
            selectedPositions.remove(position);
        } else {
            // Only the key's presence is checked anywhere. The stored string is never read.
            selectedPositions.put(position, String.valueOf(position));
        }
        // Redraws every row rather than one, so each row's status view picks up its new selected
        // flag in convertPerson.
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return selectedPositions.get(position) != null;
    }

    public boolean hasSelection() {
        return selectedPositions.size() != 0;
    }

    public List<List<CheckInPersonModel>> getSelectedItems() {
        List<List<CheckInPersonModel>> selectedList = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            // keyAt walks keys in ascending order, so the result follows list order. For example,
            // selecting 3 and then 1 yields [item 1, item 3].
            selectedList.add(getItem(selectedPositions.keyAt(i)));
        }
        return selectedList;
    }
}
