/*
 * Lists passengers with name and birthday, reading each birthday from a separate list kept
 * parallel by index.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

/**
 * 值机乘机人出生日期选择：每行乘机人姓名和出生日期
 */
public class CheckInPersonSelectAgeAdapter extends BaseQuickAdapter<CheckInPersonModel, BaseViewHolder> {

    /**
     * Parallel to the passengers by index; the dialog writes picked dates into it.
     */
    private final List<String> birthdays;

    public CheckInPersonSelectAgeAdapter(List<CheckInPersonModel> passengers, List<String> birthdays) {
        super(R.layout.item_check_in_person_select_age, passengers);
        // Kept by reference, so dates written into the list show after the next redraw.
        this.birthdays = birthdays;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInPersonModel item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_passenger_name, TextHelper.emptyIfBlank(item.psrName));
        // A row past the end of birthdays, or with no adapter position (-1), shows empty text
        // instead of throwing.
        helper.setText(R.id.tv_passenger_birthday, position >= 0 && position < birthdays.size()
                ? TextHelper.emptyIfBlank(birthdays.get(position)) : "");
    }
}
