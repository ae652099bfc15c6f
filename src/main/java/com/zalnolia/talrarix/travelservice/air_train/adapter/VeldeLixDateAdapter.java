/*
 * Renders one date cell per TicketLowerCalendarModel. The cell whose go value equals selectedDate
 * shows a visible indicator, and every other cell has its text wrapped in a fixed font color and
 * parsed as HTML. Taps do not change the highlight; they are forwarded to DateSelectListener. The
 * highlighted cell changes only after setSelectedDate is called and the rows are re-bound.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.List;

public class VeldeLixDateAdapter extends BaseQuickAdapter<TicketLowerCalendarModel, BaseViewHolder> {
    private final DateSelectListener listener;
    /**
     * Starts empty, so no cell is highlighted until a non-blank date is set.
     */
    private String selectedDate = "";
    private boolean clickEnabled = true;

    public VeldeLixDateAdapter(@Nullable List<TicketLowerCalendarModel> data, DateSelectListener listener) {
        super(R.layout.item_train_select_date, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketLowerCalendarModel item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        View indicator = helper.getView(R.id.indicator);

        String date = StringUtils2.toSafeString(item.go);
        String formatted = DateUtils.formatShortDate(mContext, date, " ");
        // The raw go value is compared, not the formatted text, so selectedDate must be in the
        // same format as item.go.
        if (TextHelper.contentEquals3(selectedDate, item.go)) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
            // The selected cell keeps the default text color; only unselected text gets a font tag
            // before Html.fromHtml parses it.
            formatted = "<font color='#333333'>" + formatted + "</font>";
        }
        tvDate.setText(Html.fromHtml(formatted));
        helper.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(TicketLowerCalendarModel item, View view) {
        // Taps are dropped while clicks are disabled and when the tapped date is already selected,
        // so the listener never hears about a repeat tap.
        if (!clickEnabled) return;
        if (TextHelper.contentEquals3(item.go, selectedDate)) return;
        // From this path the second argument is always true.
        listener.onDateSelected(item.go, true);
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Blank or null input is ignored and the previous selection stays. This setter cannot reset
     * the selection back to empty.
     */
    public void setSelectedDate(String selectedDate) {
        if (!TextHelper.isBlankOrNull(selectedDate)) this.selectedDate = selectedDate;
    }

    public interface DateSelectListener {
        void onDateSelected(String date, boolean lading);
    }
}
