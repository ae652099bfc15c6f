/*
 * Shows one pager page, a list of reminder detail items with an empty view for when the list has
 * no rows. newInstance packs the items, the reminder record and a showDate flag into arguments,
 * and initData unpacks them into a JalroZaDetailsAdapter. Tapping an item, or the empty view's
 * search button, builds a TicketQryModel and opens flight booking. The empty view's text and
 * button depend on the reminder's NOWPRICE.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsItemModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.personcenter.jalroza.adapter.JalroZaDetailsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ticket2.TicketBookHelper;

public class LowPriceReminderDetailsListFragment extends BaseFragment {

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @BindView(R.id.recycler_view_find_list)
    RecyclerView recycler_view_find_list;

    private JalroZaDetailsAdapter adapter;
    /**
     * The reminder record read from the arguments; it gives the price and the route for the empty
     * view's search.
     */
    private JalroZaDetailsModel.JalroZaBean reminderBean;

    /**
     * Builds the flight query from one item. tripType is the parsed TRIP_TYPE plus one, so "0"
     * becomes "1" and "1" becomes "2". The back date is sent only when TRIP_TYPE is "1"; otherwise
     * it is an empty string.
     */
    private void searchTickets(JalroZaDetailsModel.JalroZaItem reminderBean) {
        TicketQryModel model = new TicketQryModel();
        model.startAirport = reminderBean.getORG();
        model.backAirport = reminderBean.getDST();
        model.startDate = reminderBean.getDEPDATE();
        model.tripType = String.valueOf(StringUtils2.parseIntOrZero(reminderBean.getTRIP_TYPE()) + 1);
        if ("1".equals(reminderBean.getTRIP_TYPE())) {
            model.backDate = reminderBean.getBACKDATE();
        } else {
            model.backDate = "";
        }
        TicketBookHelper.startFlightBook(getHostActivity(), model);
    }

    private void onSearchClick(JalroZaDetailsModel.JalroZaItem bean, View view) {
        searchTickets(bean);
    }

    /**
     * Only items of type 0 open a search. Items with TICKET_NUM "0" or isHistory "Y" are ignored
     * after the tap is tracked.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        AnalyticsTracker.trackEventAsync("DJC10");
        JalroZaDetailsItemModel m = adapter.getItem(position);
        if (m.getType() == 0) {
            if ("0".equals(m.getItem().getTICKET_NUM()) || "Y".equals(m.getItem().getIsHistory())) {
                return;
            }
            searchTickets(m.getItem());
        }
    }

    /**
     * A null list is replaced by an empty one so initData always gets a list. The list is cast to
     * Serializable, so the list passed in must be serializable.
     */
    public static LowPriceReminderDetailsListFragment newInstance(List<JalroZaDetailsItemModel> data, JalroZaDetailsModel.JalroZaBean reminderBean, boolean showDate) {
        LowPriceReminderDetailsListFragment fragment = new LowPriceReminderDetailsListFragment();
        if (data == null) {
            data = new ArrayList<>();
        }
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) data);
        args.putSerializable("model", reminderBean);
        args.putBoolean("showDate", showDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle args) {
        List<JalroZaDetailsItemModel> data = (List<JalroZaDetailsItemModel>) args.getSerializable("list");
        // showDate defaults to true when the argument is missing.
        adapter = new JalroZaDetailsAdapter(data, args.getBoolean("showDate", true));
        adapter.bindToRecyclerView(recycler_view_find_list);
        // Inflated with no parent; the adapter shows this view only when the list has no rows.
        View empty = getLayoutInflater().inflate(R.layout.empty_low_price_list, null);
        reminderBean = (JalroZaDetailsModel.JalroZaBean) args.getSerializable("model");
        String price = reminderBean.getNOWPRICE();
        // A blank or "0" NOWPRICE shows a fixed tip and hides the search button. Any other price
        // is put into the tip text.
        if (StringUtils2.isBlankOrNull(price) || "0".equals(price)) {
            ((TextView) empty.findViewById(R.id.tv_empty_tip)).setText(getString(R.string.r_mm_rmb003));
            empty.findViewById(R.id.tv_low_reminder_details_search).setVisibility(View.GONE);
        } else {
            ((TextView) empty.findViewById(R.id.tv_empty_tip)).setText(getString(R.string.r_mm_rmb002, price));
        }
        // The search item takes the route from the reminder and only the first comma-separated go
        // date. A back date is set only when TRIP_TYPE is "1".
        JalroZaDetailsModel.JalroZaItem item = new JalroZaDetailsModel.JalroZaItem();
        item.setORG(reminderBean.getORG());
        item.setDST(reminderBean.getDST());
        item.setTRIP_TYPE(reminderBean.getTRIP_TYPE());
        item.setDEPDATE(reminderBean.getGODATE().split(",")[0]);
        if ("1".equals(reminderBean.getTRIP_TYPE())) {
            item.setBACKDATE(reminderBean.getBACKDATE().split(",")[0]);
        }
        empty.findViewById(R.id.tv_low_reminder_details_search).setOnClickListener(v -> onSearchClick(item, v));

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_home));
        recycler_view_find_list.addItemDecoration(divider);
        // Listeners and the empty view are set before the adapter is attached to the list.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(empty);
        recycler_view_find_list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_low_price_reminder_details_list;
    }
}
