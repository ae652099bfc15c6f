/*
 * Shows a grid of calendar price cells laid out row-major with columnCount cells per row, and lets
 * the user pick one. onBindViewHolder maps each model's rowColSelect state to a background, a text
 * colour and the price text. On a tap, selectItem rewrites rowColSelect on the shared model
 * objects: the tapped cell gets "2", cells in its row or column get "1", and the rest get "0". It
 * then reports position, row and column to the PriceSelectListener. States "3" and "4" are never
 * overwritten by a selection.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.ArrayList;
import java.util.List;

public class CalendarPriceAdapter extends RecyclerView.Adapter<CalendarPriceAdapter.VerticalItemHolder> {

    /**
     * The adapter mutates rowColSelect directly on these model objects, so the caller's list sees
     * the selection state.
     */
    private List<TicketLowerCalendarModel> models = new ArrayList<>();
    /**
     * Cells per grid row; it converts a flat position into a row (position / columnCount) and a
     * column (position % columnCount). Must be non-zero.
     */
    private int columnCount = 31;
    /**
     * When false, cells with no price show empty text and cannot be selected; when true, the raw
     * "--" or blank value is shown.
     */
    private boolean showUnavailablePrice = true;

    private MvpBaseActivity activity;

    private PriceSelectListener priceSelectListener;

    public CalendarPriceAdapter(MvpBaseActivity activity, List<TicketLowerCalendarModel>
            models, int columnCount) {
        this.models = models;
        this.activity = activity;
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }

    @Override
    public VerticalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VerticalItemHolder holder = new VerticalItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131559826, parent, false));
        return holder;
    }

    /**
     * Derives the cell's appearance from the model on every bind, so it depends on rowColSelect
     * already holding the state set by selectItem.
     */
    @Override
    public void onBindViewHolder(final VerticalItemHolder holder, int position) {
        TicketLowerCalendarModel verticalItem = models.get(position);

        // When DateUtils.compareDayStrings returns 1 for the go and back strings, the model itself
        // is switched to state "3". The change persists, so a later tap on this cell shows the
        // alert in selectItem.
        int goCompareBack = DateUtils.compareDayStrings(
                StringUtils2.toSafeString(verticalItem.go),
                StringUtils2.toSafeString(verticalItem.back));
        if (goCompareBack == 1) {
            verticalItem.rowColSelect = "3";
        }

        String rowColSelect = StringUtils2.toSafeString(verticalItem.rowColSelect);
        String priceStr = StringUtils2.toSafeString(verticalItem.price);
        String type = StringUtils2.toSafeString(verticalItem.type);

        // A blank or "--" price counts as unavailable; only a real price gets the resource string
        // prefix.
        if (TextHelper.isBlankOrNull(priceStr) || "--".equals(priceStr)) {
            String spacing = "";
            if (showUnavailablePrice == true) {
                spacing = priceStr;
            }
            holder.priceText.setText(spacing);
        } else {
            holder.priceText.setText(activity.getString(2131825332) + priceStr);
        }


        // States "3" and "4" share one look, "2" is the tapped cell, "1" is a cell in the tapped
        // row or column, and anything else is the default look.
        if ("3".equals(rowColSelect) || "4".equals(rowColSelect)) {
            holder.itemView.setBackgroundResource(2131100293);
            holder.priceText.setTextColor(ContextCompat.getColor(activity, 2131100293));
        } else if ("2".equals(rowColSelect)) {
            holder.itemView.setBackgroundResource(2131231744);
            holder.priceText.setTextColor(Color.WHITE);
        } else if ("1".equals(rowColSelect)) {
            holder.itemView.setBackgroundResource(2131099893);
            holder.priceText.setTextColor(ContextCompat.getColor(activity, 2131100002));
        } else {
            holder.itemView.setBackgroundResource(2131100298);
            holder.priceText.setTextColor(ContextCompat.getColor(activity, 2131100002));
        }

        // The icon is shown only when the model's type is exactly "1".
        holder.typeIcon.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(VerticalItemHolder holder, View v) {
        selectItem(holder);
    }

    /**
     * The guards below return silently in this order: no listener, getImmersionEnabled() true, or
     * a holder no longer bound to a valid position.
     */
    private void selectItem(VerticalItemHolder holder) {
        if (priceSelectListener == null) return;

        if (activity.getImmersionEnabled()) return;

        int currentPosition = holder.getAdapterPosition();

        // A stale holder can report NO_POSITION or an index past the end after the list changes.
        if (currentPosition == RecyclerView.NO_POSITION || models.size() <= currentPosition) return;

        TicketLowerCalendarModel selectItem = models.get(currentPosition);
        String rowColSelect = StringUtils2.toSafeString(selectItem.rowColSelect);

        // State "3" cells show an alert and state "4" cells are ignored; neither changes the
        // selection.
        if ("3".equals(rowColSelect)) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131822165));
            return;
        } else if ("4".equals(rowColSelect)) {
            return;
        }

        // This check applies only when unavailable prices are hidden, so with showUnavailablePrice
        // true a "--" cell can still be selected.
        if (showUnavailablePrice == false && (TextHelper.isBlankOrNull(selectItem.price) || TextHelper.contentEquals3("--", selectItem.price))) {
            return;
        }

        // Example: with columnCount 7, tapping position 16 gives x = 2 and y = 2. Cell 9 (row 1,
        // column 2) shares the column and becomes "1"; cell 20 (row 2, column 6) shares the row
        // and becomes "1".
        final int x = currentPosition / columnCount;
        final int y = currentPosition % columnCount;
        // Highlight every selectable cell in the same row or column as the tapped one
        for (int i = 0; i < models.size(); i++) {
            TicketLowerCalendarModel verticalItem2 = models.get(i);
            String rowColSelect2 = StringUtils2.toSafeString(verticalItem2
                    .rowColSelect);
            if ("3".equals(rowColSelect2) || "4".equals(rowColSelect2)) {
                continue;
            }
            // Clears any earlier highlight so that only the new row and column stay marked.
            if (!"0".equals(rowColSelect2)) {
                verticalItem2.rowColSelect = "0";
                notifyItemChanged(i);
            }
            if (x == i / columnCount || y == i % columnCount) {

                // The tapped cell also matches here and gets "1" first; it is set to "2" after the
                // loop.
                verticalItem2.rowColSelect = "1";
                notifyItemChanged(i);
            } else {
                verticalItem2.rowColSelect = "0";
            }
        }
        selectItem.rowColSelect = "2";
        notifyItemChanged(currentPosition);

        // The listener gets the flat position plus the row (x) and column (y) computed above.
        priceSelectListener.onPriceSelected(currentPosition, x, y);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Replaces the list reference and rebinds every row; existing rowColSelect values on the new
     * models are shown as they are.
     */
    public void setModels(List<TicketLowerCalendarModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list itself; rows pick up the new setting when they are next bound or
     * tapped.
     */
    public void setShowUnavailablePrice(boolean showUnavailablePrice) {
        this.showUnavailablePrice = showUnavailablePrice;
    }

    public void setPriceSelectListener(PriceSelectListener priceSelectListener) {
        this.priceSelectListener = priceSelectListener;
    }

    public static class VerticalItemHolder extends
            RecyclerView.ViewHolder {

        private TextView priceText;
        private ImageView typeIcon;

        public VerticalItemHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(2131366957);
            typeIcon = view.findViewById(2131363451);
        }
    }

    /**
     * horizontal is the row index and vertical is the column index of the tapped cell.
     */
    public interface PriceSelectListener {
        void onPriceSelected(int position, int horizontal, int vertical);
    }
}
