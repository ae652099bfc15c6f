/*
 * Shows search-history strings as tags in a flow layout. The base adapter holds the list,
 * createView turns each string into one inflated text tag, and setItems swaps in a new list and
 * calls refresh so the tags are redrawn.
 */
package searchhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flowlayout.BaseFlowAdapter;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史标签
 */
public class SearchHistoryAdapter extends BaseFlowAdapter<String> {

    private final LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, List<String> items) {
        // A null list becomes an empty one, so the base adapter always has a list to work with.
        super(items == null ? new ArrayList<>() : items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView(FlowLayout parent, int position, String text) {
        // With attachToRoot false the tag is returned unattached, and the parent only supplies
        // layout params.
        TextView tv = (TextView) inflater.inflate(R.layout.flight_dynamics_bar_flow_tv, parent, false);
        tv.setText(text);
        return tv;
    }

    /**
     * A null list clears the tags.
     */
    public void setItems(List<String> data) {
        items = data == null ? new ArrayList<>() : data;
        refresh();
    }
}
