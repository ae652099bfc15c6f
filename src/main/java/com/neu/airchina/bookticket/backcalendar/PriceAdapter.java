/*
 * Lays out round-trip prices as a flat list read as a grid of columnCount columns, where each row
 * is a return date and each column an outbound date. Each bind first writes state 3 into the
 * shared map when a cell's outbound date sorts after its return date, then colours the cell by
 * rowColSelect. A click is accepted only after setClickable(true) and only when a listener is set.
 * It rewrites the states of the whole grid to highlight the clicked cell's row and column,
 * refreshes only the cells that changed, then reports position, row and column.
 */
package com.neu.airchina.bookticket.backcalendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 往返日历的价格格子, 一行是一个回程日期, 一列是一个去程日期, columnCount 列. Each item is a map
 * with "go", "back", "price" and "rowColSelect": 0 默认, 1 同行或同列, 2 交点, 3 去程晚于回程, 4 不能选择.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> prices;
    /**
     * Must be positive and equal to the page's grid width, because row and column are derived by
     * dividing by it and taking the remainder.
     */
    private int columnCount;
    /**
     * False by default, so every click is ignored until the page enables it.
     */
    private boolean clickable;
    private OnPriceItemClickListener listener;

    public PriceAdapter(Context context, List<Map<String, Object>> prices, int columnCount) {
        this.context = context;
        this.prices = prices;
        this.columnCount = columnCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_7f0d0593,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Map<String, Object> item = prices.get(position);
        // 去程晚于回程的格子不能选
        String go = StringUtil.valueOf(item.get("go"));
        String back = StringUtil.valueOf(item.get("back"));
        // Dates are compared as text, which matches calendar order while both use the same
        // zero-padded yyyy-MM-dd form; a cell missing either date is left alone, and the state 3
        // written here stays in the map.
        if (go.length() > 0 && back.length() > 0 && go.compareTo(back) > 0) {
            item.put("rowColSelect", "3");
        }
        // Read after the possible overwrite, so a reversed pair is always drawn greyed out.
        String state = StringUtil.valueOf(item.get("rowColSelect"));
        String price = StringUtil.valueOf(item.get("price"));
        // An empty price or "--" shows as "--"; any other value gets a ¥ prefix without being
        // parsed.
        if (price.length() == 0 || "--".equals(price)) {
            holder.priceText.setText("--");
        } else {
            holder.priceText.setText("¥" + price);
        }
        // States 3 and 4 paint the text and background the same grey, which hides the price; 2 is
        // the clicked cell, 1 its row and column, and anything else is plain.
        if ("3".equals(state) || "4".equals(state)) {
            holder.itemView.setBackgroundResource(R.color.under_line_color);
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.under_line_color));
        } else if ("2".equals(state)) {
            holder.itemView.setBackgroundColor(Color.parseColor("#DF3736"));
            holder.priceText.setTextColor(Color.WHITE);
        } else if ("1".equals(state)) {
            holder.itemView.setBackgroundResource(R.color.color_red_fbebea);
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.edit_text_after_drak));
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.edit_text_after_drak));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the item's current place; it can be -1 while the list
                // is changing, which onItemClick rejects.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * 点击格子: 同行同列标 1, 格子本身标 2, 然后告诉页面 位置, 行(回程) 和 列(去程).
     */
    private void onItemClick(int position) {
        if (!clickable || listener == null || position < 0 || position >= prices.size()) {
            return;
        }
        Map<String, Object> item = prices.get(position);
        String state = StringUtil.valueOf(item.get("rowColSelect"));
        // A reversed cell only shows a tip and leaves every state unchanged.
        if ("3".equals(state)) {
            DialogUtils.showTip(context, context.getString(R.string.tip_go_later_back));
            return;
        }
        if ("4".equals(state)) {
            return;
        }
        // With 7 columns, position 16 lies in row 2 (16 / 7) and column 2 (16 % 7).
        int row = position / columnCount;
        int column = position % columnCount;
        // Every selectable cell is recomputed, so the previous selection's row and column fall
        // back to 0; states 3 and 4 are never overwritten.
        for (int i = 0; i < prices.size(); i++) {
            Map<String, Object> cell = prices.get(i);
            String cellState = StringUtil.valueOf(cell.get("rowColSelect"));
            if ("3".equals(cellState) || "4".equals(cellState)) {
                continue;
            }
            // The clicked cell becomes 2, any other cell sharing its row or column becomes 1, and
            // the rest become 0.
            String newState = i == position ? "2" : (row == i / columnCount || column == i % columnCount) ? "1" : "0";
            // Only cells whose state actually changes are redrawn, which avoids a full refresh.
            if (!newState.equals(cellState)) {
                cell.put("rowColSelect", newState);
                notifyItemChanged(i);
            }
        }
        // Called after the states are updated, so any redraw the page triggers already sees the
        // new highlights.
        listener.onItemClick(position, row, column);
    }

    @Override
    public int getItemCount() {
        return prices == null ? 0 : prices.size();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnPriceItemClickListener(OnPriceItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceText;

        public ViewHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    public interface OnPriceItemClickListener {
        /**
         * @param position     格子位置
         * @param backPosition 行, 回程日期的位置
         * @param goPosition   列, 去程日期的位置
         */
        void onItemClick(int position, int backPosition, int goPosition);
    }
}
