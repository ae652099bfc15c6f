/*
 * Shows a single message in the empty-flight text view, taken from the first element of the
 * adapter's data; the departure and section arguments are not used.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;

public class FlightEmptyAdapter extends BaseDelegateAdapter<String> {

    @Override
    protected void bindItem(BaseViewHolder helper, int departure, int section) {
        ((TextView)helper.getView(R.id.tvFlightEmpty)).setText(data.get(0));
    }

    protected FlightEmptyAdapter() {
        super(null, null, 0, null);
    }
}
