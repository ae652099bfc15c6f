/*
 * Binds a mixed list of search results into a RecyclerView, picking one layout per item type and
 * filling it in convert. The keyword stored by setKeyword is shared state: the highlight helpers
 * wrap each match in red font tags, and the text is then drawn through Html.fromHtml. Airport rows
 * go through convertAirPort, which can inflate one clickable child per airport code, and every
 * airport click reaches the listener passed to the constructor. Type 2 rows host a nested
 * SearchRecommondTripAdapter that is created on a view's first bind and fed new data on later
 * binds. The keyword must be set, non-null, before rows that call highlight are bound.
 */
package com.zalnolia.talrarix.unility.search.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.SearchItemModel;
import com.talrarix.base.model.router.RouterModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import app.imageload.ImageLoader;

import java.util.Collection;
import java.util.List;

import selection.callback.AirPortSelectListener;

public class SearchHomeAdapter extends BaseMultiItemQuickAdapter<SearchItemModel, BaseViewHolder> {

    /**
     * The format first closes an open font span, prints the match in red, then reopens a grey
     * span, so it only nests cleanly inside text that already sits in a font tag.
     */
    public static String highlightFormat = "</font>" + "<font color=\"red\">%1$s</font>" + "<font color=\"#9D9D9D\">";

    private String keyword;
    private final AirPortSelectListener listener;

    public SearchHomeAdapter(List<SearchItemModel> data, AirPortSelectListener airPortSelectListener) {

        super(data);
        // Item type numbers map to layouts here, and types 0 and 5 share the same layout and the
        // same binding branch in convert.
        addItemType(0, R.layout.item_search_server);
        addItemType(5, R.layout.item_search_server);
        addItemType(1, R.layout.item_search_server_info);
        addItemType(2, R.layout.item_search_book_ticket);
        addItemType(3, R.layout.item_search_history);
        addItemType(4, R.layout.item_search_airport);
        this.listener = airPortSelectListener;
    }

    private void onAirPortClick(AirPortModel airportModel, View view) {
        listener.onAirPortSelected(airportModel);
    }

    private void onAirPortDetailClick(AirPortModel model, View view) {
        listener.onAirPortSelected(model);
    }

    /**
     * True shows the available label in green with a green outline; false shows the suspended
     * label in red.
     */
    private void setTipStyle(TextView tv_time, boolean using) {
        if (using) {
            tv_time.setText(R.string.all_available);
            tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.c0F9603));
            tv_time.setBackgroundResource(R.drawable.bg_green_round_stroke_smallest);
        } else {
            tv_time.setText(mContext.getString(R.string.all_suspend));
            tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.cFF3B30));
            tv_time.setBackgroundResource(R.drawable.bg_red_round_stroke_smallest);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemModel item) {
        switch (item.getItemType()) {
            case 4:
                convertAirPort(helper, item.getAirPortModel());
                break;
            case 1:
                // Type 1 needs at least three info models, each a RouterModel; a shorter list
                // throws IndexOutOfBoundsException before the shared binding runs.
                helper.setText(R.id.tv_type_0, ((RouterModel) item.getInfoModes().get(0)).getActionName())
                        .setText(R.id.tv_type_1, ((RouterModel) item.getInfoModes().get(1)).getActionName())
                        .setText(R.id.tv_type_2, ((RouterModel) item.getInfoModes().get(2)).getActionName());
                // Taps on the three labels go to the adapter's item-child click listener, not to
                // the airport listener.
                helper.addOnClickListener(R.id.tv_type_0)
                        .addOnClickListener(R.id.tv_type_1)
                        .addOnClickListener(R.id.tv_type_2);
                // falls through to the shared icon and title binding
            case 0:
            case 5:
                ImageLoader.getInstance().loadResId(mContext, item.getSearch_item_icon(), (ImageView) helper.getView(R.id.iv_item_search_icon));
                // A blank keyword is passed on as an empty string, so the title getter always gets
                // a non-null value.
                helper.setText(R.id.tv_item_search_title, Html.fromHtml(item.getSearch_item_title(TextHelper.emptyIfBlank(keyword))));
                break;
            case 3:
                ImageLoader.getInstance().loadResId(mContext, item.getSearch_item_icon(), (ImageView) helper.getView(R.id.iv_item_search_icon));
                helper.setText(R.id.tv_item_search_title, Html.fromHtml(item.getSearch_item_title(TextHelper.emptyIfBlank(keyword))));
                // A blank or null subtitle is cleared and hidden so a recycled row shows no stale
                // text; otherwise it is highlighted with the raw keyword and shown.
                if (TextHelper.isBlankOrNull(item.getSub_title())) {
                    helper.setText(R.id.tv_item_search_info, "").getView(R.id.tv_item_search_info).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_item_search_info, Html.fromHtml(highlight(item.getSub_title()))).getView(R.id.tv_item_search_info).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ImageLoader.getInstance().loadResId(mContext, item.getSearch_item_icon(), (ImageView) helper.getView(R.id.iv_item_search_icon));
                helper.setText(R.id.tv_item_search_title, Html.fromHtml(item.getSearch_item_title(TextHelper.emptyIfBlank(keyword))));
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.tv_item_search_info);
                // Recycled views keep their nested adapter, so later binds only swap the ticket
                // list instead of building a new adapter.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(new SearchRecommondTripAdapter(item.getTicketModelList()));
                } else {
                    ((SearchRecommondTripAdapter) recyclerView.getAdapter()).setNewData(item.getTicketModelList());
                }
                break;
        }
    }

    /**
     * Matching is case-sensitive and String.replace wraps every occurrence; for example, keyword
     * "an" turns "Shanghai" into "Sh<font color="red">an</font>ghai". A null keyword makes
     * contains throw NullPointerException.
     */
    public String highlight(String title) {
        if (title.contains(keyword)) {
            title = title.replace(keyword, String.format("<font color=\"red\">%1$s</font>", keyword));
        }
        return title;
    }

    /**
     * The keyword is uppercased before matching, so "pek" finds "PEK" in the uppercase text and
     * the red span shows the uppercase form.
     */
    public String highlightUpper(String airCodeUpper) {
        if (airCodeUpper.contains(keyword.toUpperCase())) {
            airCodeUpper = airCodeUpper.replace(keyword.toUpperCase(), String.format(highlightFormat, keyword.toUpperCase()));
        }
        return airCodeUpper;
    }

    public void convertAirPort(BaseViewHolder helper, AirPortModel airPortModel) {
        TextView tvTimeTip = helper.getView(R.id.tv_si_time_tip);
        TextView tvTitle = helper.getView(R.id.tv_si_title);
        LinearLayout llAirPort = helper.getView(R.id.ll_common_airport);
        // Child rows from an earlier bind of this recycled holder are removed before new ones are
        // added.
        llAirPort.removeAllViews();

        String code = airPortModel.par;
        String city = airPortModel.cityName;
        // A code of seven or more characters is taken as several codes joined by '|', for example
        // "AAA|BBB" (two three-letter codes and a separator) yields two child rows.
        if (code.length() >= 7) {
            String[] codes = code.split("\\|");
            for (String cCode : codes) {
                AirPortModel airInfo = AppConfigHolder.getAppConfig().getAirPortByCode(cCode);
                String click_item_name = String.format(mContext.getString(R.string.book_input_station_title002),
                        airInfo.cityName, cCode);
                View view = View.inflate(mContext, R.layout.layout_common_airport_item, null);
                TextView title = view.findViewById(R.id.tv_title);
                // Each child captures its own looked-up model, so a tap selects that single
                // airport and not the grouped entry.
                view.setOnClickListener(v -> onAirPortClick(airInfo, v));
                llAirPort.addView(view);
                ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                // The child title is forced to 55dp, converted to pixels, after the view is added
                // to the container.
                layoutParams.height = DensityUtils2.dpToPx(55.0F);
                title.setLayoutParams(layoutParams);
                title.setText(Html.fromHtml(click_item_name));
            }
            // findCode is split on '#' and needs at least six fields; fewer throws
            // ArrayIndexOutOfBoundsException at index 5.
            String[] findCode = StringUtils2.toSafeString(airPortModel.findCode).split("#");
            String lint = "   " + findCode[5];
            // Grouped entries get the suspended style, while the single-code branches below get
            // the available style.
            setTipStyle(tvTimeTip, false);
            tvTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.book_input_station_title002), highlight(city) + mContext.getString(R.string.flight_result_url), highlightUpper(lint))));
        } else {
            if ("1".equals(airPortModel.cityType)) {
                String[] findCode = StringUtils2.toSafeString(airPortModel.findCode).split("#");
                String lint = code + "   " + findCode[5];
                setTipStyle(tvTimeTip, true);
                // For cityType "1" the secondary text is the code followed by the sixth findCode
                // field; other single-code entries show only the code.
                tvTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.book_input_station_title002), highlight(city), highlightUpper(lint))));
            } else {
                setTipStyle(tvTimeTip, true);
                tvTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.book_input_station_title002), highlight(city), highlightUpper(code))));
            }
        }

        // A tap on the main title selects the whole model, which for grouped entries still holds
        // the joined code.
        tvTitle.setOnClickListener(v -> onAirPortDetailClick(airPortModel, v));
    }

    /**
     * Only stores the value; rows already bound keep their old highlighting until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void replaceData(@NonNull Collection<? extends SearchItemModel> data) {
        super.replaceData(data);
    }
}
