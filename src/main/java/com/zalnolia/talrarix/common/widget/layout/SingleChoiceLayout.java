/*
 * Title and content row that picks one item from a list. setDatas supplies the items and the
 * starting index. A tap opens SelectorDialogFragment if there are items. The chosen item then
 * updates selectedIndex, the shown text and the listener, in that order.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;

import java.util.ArrayList;

/**
 * 单选布局
 */
public class SingleChoiceLayout extends TitleContentLayout {
    public String dialogTitle = "";
    /**
     * -1 means nothing is selected, and getSelectData then returns null.
     */
    public int selectedIndex = -1;
    public OnChoiceSelectedListener listener;
    private ArrayList<? extends ContentModel> datas;

    public SingleChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this::showSelectorDialog);
    }

    private void showSelectorDialog(View view) {
        // With a null or empty list the tap does nothing.
        if (ListUtils.isNotEmpty(datas)) {
            SelectorDialogFragment.showWithPosition(getAirActivity(), dialogTitle, datas, selectedIndex, this::onItemSelected);
        }
    }

    private void onItemSelected(ContentModel model, int index) {
        this.selectedIndex = index;
        setContentText(model.getContent());
        if (listener != null) {
            // The listener runs after selectedIndex is updated, so getSelectData already returns
            // the new item.
            listener.onSelected(getSelectData(), this.selectedIndex);
        }
    }

    /**
     * 设置单选数据
     */
    public void setDatas(ArrayList<? extends ContentModel> dates, int selectIndex) {
        // The shown text is not updated here; only a selection made in the dialog sets it.
        datas = dates;
        this.selectedIndex = selectIndex;
    }

    /**
     * 获取单选数据
     */
    public ArrayList<? extends ContentModel> getDatas() {
        return datas;
    }

    @Nullable
    public ContentModel getSelectData() {
        return selectedIndex >= 0 ? datas.get(selectedIndex) : null;
    }

    public interface OnChoiceSelectedListener {
        void onSelected(ContentModel model, int index);
    }
}
