/*
 * Backs a list of seat numbers, one TextView per seat, reused through a view holder. Empty entries
 * show the un_select string. selectedPosition, -1 when none, marks one item that is drawn
 * invisible. swapSeats exchanges two entries, moves the selection to the target, and reports the
 * whole list to the listener.
 */
package app.seatselect;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrarix.base.R;

import java.util.ArrayList;
import java.util.List;

public class SeatNumberAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private DisplayMetrics displayMetrics;
    private List<String> seatNumbers;
    /**
     * -1 means no selection; any index outside the list likewise hides nothing.
     */
    private int selectedPosition = -1;

    class SeatViewHolder {
        private TextView seatNumberView;
    }

    private OnSeatsChangedListener listener;

    public interface OnSeatsChangedListener {
        void onSeatsChanged(List<String> seatNumbers);
    }

    /**
     * A null list becomes an empty one, so getCount never throws. A non-null list is kept by
     * reference, so swaps also change the caller's list.
     */
    public SeatNumberAdapter(Context context, List<String> seatNumbers, OnSeatsChangedListener listener) {
        this.context = context;
        this.seatNumbers = seatNumbers;
        if (seatNumbers == null) {
            this.seatNumbers = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(this.context);
        displayMetrics = this.context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return seatNumbers.size();
    }

    @Override
    public String getItem(int position) {
        return seatNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSeatNumbers(List<String> seatNumbers) {
        this.seatNumbers = seatNumbers;
        if (seatNumbers == null) {
            this.seatNumbers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SeatViewHolder viewHolder;
        if (view == null) {
            // Inflated with a null parent, so layout params on the item's root element are not
            // applied.
            view = inflater.inflate(R.layout.item_e_checkin_seat_num, null);
            viewHolder = new SeatViewHolder();
            viewHolder.seatNumberView = view.findViewById(R.id.tv_seat_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SeatViewHolder) view.getTag();
        }

        // Both null and empty seat strings count as unselected.
        if (TextUtils.isEmpty(getItem(position))) {
            viewHolder.seatNumberView.setText(context.getString(R.string.un_select));
        } else {
            viewHolder.seatNumberView.setText(getItem(position));
        }
        // The selected cell uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (position != selectedPosition) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        // The position is stored as the view id, so it can be read back with getId.
        view.setId(position);
        return view;
    }

    /**
     * Resets to -1 and redraws, so every seat becomes visible again.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Example: seats [12A, 12B, 12C] with swapSeats(0, 2) become [12C, 12B, 12A], with selection
     * 2. The listener receives that same list object. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void swapSeats(int from, int to) {
        String temp = seatNumbers.get(to);
        this.seatNumbers.set(to, seatNumbers.get(from));
        this.seatNumbers.set(from, temp);
        this.selectedPosition = to;
        if (listener != null) {
            listener.onSeatsChanged(seatNumbers);
        }
    }
}
