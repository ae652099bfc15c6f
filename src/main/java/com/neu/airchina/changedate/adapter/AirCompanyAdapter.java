/*
 * Drives a single-choice list of strings: each row puts its text into a RadioButton, and one
 * index, selectedPosition, decides which row is checked. A tap stores that row's adapter position
 * and rebinds the whole list so the earlier choice clears. getSelectedPosition reads the index
 * back and clearSelection resets it to -1, meaning no row.
 */
package com.neu.airchina.changedate.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

import java.util.List;

public class AirCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 never equals a row's adapter position, so while it holds no row is checked.
     */
    private int selectedPosition = -1;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置数据
        bindItem(helper, item);
    }

    public AirCompanyAdapter(@Nullable List data) {
        super(R.layout.item_air_company, data);
    }
    protected void bindItem(final BaseViewHolder holder, String item) {
        RadioButton customRadioButton = holder.getView(R.id.rb_filter_ca);
        customRadioButton.setText(item);//设置数据
        // Views are recycled, so the checked state is set in both branches; otherwise a reused
        // view would keep an old tick.
        if (selectedPosition == holder.getAdapterPosition()) {
            customRadioButton.setChecked(true);//设置是否被选中的状态
        } else {
            customRadioButton.setChecked(false);
        }
        //RadioButton的点击事件
        customRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectedPosition = holder.getAdapterPosition();//记录当前被选中的位置
                // Rebinding every row is what unchecks the row selected before.
                notifyDataSetChanged();//通知列表更新数据
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 用作清空选中项 置为-1
     */
    public void clearSelection() {
        selectedPosition = -1;
        //通知列表更新数据
        notifyDataSetChanged();
    }

}
