/*
 * Shows frequent passengers as selectable chips plus an add entry, which is any item with a blank
 * personId. Clicks go to PassengerActionListener: a normal row reports its passenger as selected,
 * and the add entry's text reports an add request. Each of these clicks also sends a fixed
 * tracking label.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class PassengerDefaultAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {
    private final PassengerActionListener actionListener;
    /**
     * Sets which name language is tried first when the item's current ticket name is blank.
     */
    private boolean preferEnglishName = false;

    public PassengerDefaultAdapter(@Nullable List<PassengerModel> data, PassengerActionListener actionListener, boolean preferEnglishName) {
        super(R.layout.item_passenger_default, data);
        this.actionListener = actionListener;
        this.preferEnglishName = preferEnglishName;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        TextView mNameTv = helper.getView(R.id.tv_default_name);
        TextView mAddTv = helper.getView(R.id.tv_add);
        ImageView mSelectedImg = helper.getView(R.id.iv_selected);

        String cnorenName = item.getCnorenName();
        String ticketName = item.getTicketName();
        boolean isEmpty = TextHelper.isBlankOrNull(ticketName);
        // getTicketName depends on cnorenName, so the code switches to the preferred language,
        // falls back to the other one if the name is still blank, and then restores the original
        // value so the model is unchanged after binding. For example, with English preferred and
        // only a Chinese name, "EN" gives a blank name and "CN" gives the name.
        if (isEmpty) { // 尝试切换英文名还是中文名显示
            if (preferEnglishName) { // 优先英文显示
                item.setCnorenName("EN");
                ticketName = item.getTicketName();
                if (TextHelper.isBlankOrNull(ticketName)) {
                    item.setCnorenName("CN");
                    ticketName = item.getTicketName();
                }
            } else {
                item.setCnorenName("CN");
                ticketName = item.getTicketName();
                if (TextHelper.isBlankOrNull(ticketName)) {
                    item.setCnorenName("EN");
                    ticketName = item.getTicketName();
                }
            }
            item.setCnorenName(cnorenName);
        }
        mNameTv.setText(ticketName);

        String passengerId = item.getPersonId();
        int src = 0;
        // A blank personId marks the add entry. That entry shows mAddTv and no selection icon,
        // because src stays 0.
        boolean isAddItem = TextHelper.isBlankOrNull(passengerId);
        if (isAddItem) { // 添加乘机人
            mNameTv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
        } else { // 常用乘机人
            mNameTv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            if (item.isSelectedDefault()) {
                mNameTv.setSelected(true);
                src = R.drawable.icon_add_passenger_selected;
            } else {
                mNameTv.setSelected(false);
                src = R.drawable.icon_add_passenger;
            }
        }
        mSelectedImg.setImageResource(src);
        // Both listeners are set on every row. The isAddItem value passed to each one makes it act
        // only on its own kind of row.
        helper.itemView.setOnClickListener(v -> onItemClick(isAddItem, item, v));

        mAddTv.setOnClickListener(v -> onAddClick(isAddItem, v));
    }

    private void onItemClick(boolean isEmpty, PassengerModel item, View v) {
        if (!isEmpty) {
            actionListener.onPassengerSelected(item);
            ToastUtils2.trackPassengerInfoClick("\u9009\u62e9\u4e58\u673a\u4eba");
        }
    }


    private void onAddClick(boolean isEmpty, View v) {
        if (isEmpty) {
            actionListener.onAddPassenger();
            ToastUtils2.trackPassengerInfoClick("\u6dfb\u52a0\u4e58\u673a\u4eba");
        }
    }

    /**
     * Implemented by the host. It receives the clicked passenger, or a request to add a new one.
     */
    public interface PassengerActionListener {
        void onPassengerSelected(PassengerModel passenger);

        void onAddPassenger();
    }
}
