/*
 * Shows the passengers of a group check-in, each given as a list of segment maps, with the name
 * and certificate number taken from the first segment. Checkbox changes record row positions in
 * selectedPositions. Those positions survive scrolling and are cleared only by setData.
 * getSelectedPositions hands them back sorted.
 */
package com.neu.airchina.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 同行人列表（团队值机）：每一项是一位乘机人，内层列表为其各航段的信息，取第一段的姓名与证件号显示。
 * 勾选的位置按列表顺序返回。
 */
public class PeerPassengerAdapter extends BaseAdapter {

    private final Context context;
    private List<List<Map<String, Object>>> data;
    /**
     * Holds boxed row positions. The contains check before adding keeps each position at most
     * once.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();

    public PeerPassengerAdapter(Context context, List<List<Map<String, Object>>> data) {
        this.context = context;
        this.data = data;
    }

    /** 换一组乘机人，之前的勾选清空 */
    public void setData(List<List<Map<String, Object>>> data) {
        this.data = data;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        // A sorted copy, so callers get list order whatever the tick order was. For example,
        // ticking 3 then 0 gives [0, 3], and editing the copy does not touch the selection.
        List<Integer> positions = new ArrayList<>(selectedPositions);
        java.util.Collections.sort(positions);
        return positions;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_peer_person_list, null);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_name);
        TextView voucherNoText = (TextView) convertView.findViewById(R.id.tv_voucher_no);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
        List<Map<String, Object>> segments = data.get(position);
        // A null or empty segment list shows a blank name and the certificate label alone.
        Map<String, Object> first = segments == null || segments.isEmpty() ? null : segments.get(0);
        nameText.setText(first == null ? "" : StringUtil.valueOf(first.get("psrName")));
        voucherNoText.setText(context.getString(R.string.tv_checkin_query_credential)
                + (first == null ? "" : StringUtil.valueOf(first.get("certNO"))));
        // Boxed so that remove below removes this value rather than the element at this index.
        final Integer itemPosition = position;
        // 复用的行先去掉旧的监听再设勾选状态
        checkBox.setOnCheckedChangeListener(null);
        // Without clearing the listener first, setChecked would fire the listener of the row's
        // previous position and change that position's selection.
        checkBox.setChecked(selectedPositions.contains(itemPosition));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedPositions.contains(itemPosition)) {
                        selectedPositions.add(itemPosition);
                    }
                } else {
                    // Works on the Integer object, so for example unticking row 2 removes the
                    // value 2, not the third entry.
                    selectedPositions.remove(itemPosition);
                }
            }
        });
        return convertView;
    }
}
