package search;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import datepicker.DatePickerConfig;

/**
 * The month picker with a whole-year choice (QueryBuilder2.build): besides confirming a month,
 * the "all" row under the wheels hands the chosen year ("yyyy") to the config's SearchFilter.
 * withBottomActions marks that row as the current choice.
 */
public class SearchRequest extends SearchResult {

    public SearchRequest(DatePickerConfig config) {
        super(config);
    }

    @Override
    protected void onContentCreated(LinearLayout content) {
        if (!config.withQuickDays || config.colorSet == null) {
            return;
        }
        TextView wholeYear = createButton(config.context.getString(R.string.all),
                config.withBottomActions ? config.selectedTextColor : config.textColor, v -> selectWholeYear());
        wholeYear.setGravity(android.view.Gravity.CENTER);
        wholeYear.setBackgroundColor(config.withBottomActions ? config.selectedBgColor : Color.TRANSPARENT);
        content.addView(wholeYear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void selectWholeYear() {
        String year = wheels.getSelectedDate().substring(0, 4);
        dismiss();
        config.colorSet.accept(year);
    }
}
