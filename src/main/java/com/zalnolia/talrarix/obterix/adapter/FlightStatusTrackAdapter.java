/*
 * Draws a vertical timeline of flight status entries from maps holding "detail", "desc" and
 * "time". When the list has more than two rows, each row's line and shadow views are set from its
 * position. Row 1 is the highlighted current point, and the second-to-last row shows a shadow
 * instead of a line. showTrackLine, fixed at construction, decides whether row 1 draws its
 * tracking line.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;
import java.util.Map;

public class FlightStatusTrackAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private boolean showTrackLine;

    public FlightStatusTrackAdapter(int layoutResId, @Nullable List<Map<String, Object>> data, boolean showTrack) {
        super(layoutResId, data);
        showTrackLine = showTrack;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        int adapterPosition = helper.getAdapterPosition();
        // With two rows or fewer, none of the line, shadow or point views are touched, so they
        // keep their layout defaults.
        if (getItemCount() > 2) {
            // For example, with 5 rows, row 3 swaps the line for its shadow and every other row
            // shows the line.
            if (adapterPosition == getItemCount() - 2) {
                ((View) helper.getView(R.id.vPremonition)).setVisibility(View.INVISIBLE);
                ((View) helper.getView(R.id.vPremonitionShadow)).setVisibility(View.VISIBLE);
            } else {
                ((View) helper.getView(R.id.vPremonitionShadow)).setVisibility(View.INVISIBLE);
                ((View) helper.getView(R.id.vPremonition)).setVisibility(View.VISIBLE);
            }

            // Row 1, not row 0, is the current point: it gets the point image and blue text. All
            // other rows get black text and the tracking line instead.
            if (adapterPosition == 1) {
                if (showTrackLine) {
                    ((View) helper.getView(R.id.vPremonitionTracking)).setVisibility(View.VISIBLE);
                } else {
                    ((View) helper.getView(R.id.vPremonitionTracking)).setVisibility(View.INVISIBLE);
                }
                (helper.getView(R.id.vPremonitionShadowTracking)).setVisibility(View.GONE);
                (helper.getView(R.id.imgPoint)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tvInfo)).setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
                (helper.getView(R.id.vPremonitionTrackingLine)).setVisibility(View.INVISIBLE);
            } else {
                (helper.getView(R.id.imgPoint)).setVisibility(View.INVISIBLE);
                (helper.getView(R.id.vPremonitionShadowTracking)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tvInfo)).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                (helper.getView(R.id.vPremonitionTrackingLine)).setVisibility(View.VISIBLE);
                (helper.getView(R.id.vPremonitionTracking)).setVisibility(View.INVISIBLE);
            }
        }
        String positionDesc = StringUtils2.toSafeString(item.get("detail"));
        // Blank or missing detail hides the view. The text is still set below, so a shown view
        // never keeps an old value.
        if (TextHelper.isBlankOrNull(positionDesc)) {
            (helper.getView(R.id.tvPositionDesc)).setVisibility(View.GONE);
        } else {
            (helper.getView(R.id.tvPositionDesc)).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvPositionDesc, positionDesc);
        helper.setText(R.id.tvInfo, StringUtils2.toSafeString(item.get("desc")));
        // Any exception while setting the time is swallowed, leaving both time views as they were.
        try {
            String time = StringUtils2.toSafeString(item.get("time"));
            // Expects "yyyy-MM-dd HH:mm..." text: characters 5 to 9 give "MM-dd" and 11 to 15 give
            // "HH:mm". A shorter value is shown whole in both views.
            if (time.length() >= 16) {
                String hourAndMin = time.substring(11, 16);
                String mouthAndDay = time.substring(5, 10);
                helper.setText(R.id.tvPremonitionDate, mouthAndDay);
                helper.setText(R.id.tvPremonitionTime, hourAndMin);
            } else {
                helper.setText(R.id.tvPremonitionDate, TextHelper.emptyIfBlank(time));
                helper.setText(R.id.tvPremonitionTime, TextHelper.emptyIfBlank(time));
            }
        } catch (Exception e) {
        }
    }
}
