/*
 * Shows group-booking products in a list and narrows or reorders them. setProducts stores the full
 * list in products and displays it. filterProducts and filterByRoute start from that full list,
 * while sortProducts reorders whatever the adapter currently shows. refreshProducts combines the
 * flag filters with the route match and pushes the result to the adapter, and getAirportCodes
 * lists the airports at the other end of matching routes. Taps on a row go straight to the
 * OnProductSelectListener.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.find.group_book.adapter.ContentAdapter;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ticket.sort.DiscountComparator;
import app.ticket.sort.PriceComparator;
import app.ticket.sort.SalesComparator;

public class ContentViewHolder {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private ContentAdapter adapter;

    private AppCompatActivity activity;

    /**
     * sortComparator is a PriceComparator and dateComparator a DiscountComparator; sortProducts
     * sets their ascending flag before every sort, so a previous direction never carries over.
     */
    private PriceComparator sortComparator = new PriceComparator();
    private DiscountComparator dateComparator = new DiscountComparator();
    private SalesComparator stableComparator = new SalesComparator();
    private List<GroupProductModel> products = new ArrayList<>();

    public ContentViewHolder(AppCompatActivity activity, View view, OnProductSelectListener listener) {
        ButterKnife.bind(this, view);

        this.activity = activity;

        adapter = new ContentAdapter(new ArrayList<>());
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onProductItemClick(listener, adapter, view1, position));
    }

    private static void onProductItemClick(OnProductSelectListener listener, BaseQuickAdapter adapter, View view, int position) {
        listener.onProductSelected((GroupProductModel) adapter.getItem(position));
    }

    /**
     * Returns the airports at the opposite end of routes touching cityCode. With isDestinationCity
     * true it matches DST and collects ORG, e.g. cityCode X over (ORG A, DST X) and (ORG B, DST Y)
     * gives [A]. A blank cityCode matches every product, and the result goes through
     * ListUtils.removeDuplicates.
     */
    public List<String> getAirportCodes(String cityCode, boolean isDestinationCity, List<GroupProductModel> list) {
        List<String> airports = new ArrayList<>();

        for (GroupProductModel model : list) {
            String airport = isDestinationCity ? model.DST : model.ORG;

            if (TextHelper.isBlankOrNull(cityCode) || TextHelper.contentEquals3(airport, cityCode)) {
                if (isDestinationCity) {
                    airports.add(model.ORG);
                } else {
                    airports.add(model.DST);
                }
            }
        }

        ListUtils.removeDuplicates(airports);

        return airports;
    }

    public List<GroupProductModel> filterProducts(List<GroupFilterModel> filters) {
        List<GroupProductModel> filterList = new ArrayList<>();

        if (ListUtils.isNotEmpty(filters)) {
            // default all product
            String selected_international_flag = "12";
            String selected_round_trip_flag = "0123";

            // When several selected filters share a type, the last one in the list decides its
            // flag.
            for (GroupFilterModel model : filters) {
                String filterType = model.filterType;

                if (model.isSelected) {
                    if (TextHelper.contentEquals3("isChina", filterType)) {
                        // The selected option's t is compared with a resource string: a match
                        // keeps only flag 1, and any other selected text keeps only flag 2.
                        if (activity.getString(2131824690).equals(model.t)) {
                            selected_international_flag = "1";
                        } else {
                            selected_international_flag = "2";
                        }
                    } else if (TextHelper.contentEquals3("tripType", filterType)) {
                        // One resource match keeps only trip code 0 and the other keeps 1, 2 and
                        // 3, e.g. ROUND_TRIP 2 passes "123" but not "0". Any other selected text
                        // leaves all four codes.
                        if (activity.getString(2131825175).equals(model.t)) {
                            selected_round_trip_flag = "0";
                        } else if (activity.getString(2131824954).equals(model.t)) {
                            selected_round_trip_flag = "123";
                        }
                    }
                }
            }

            for (GroupProductModel model : products) {
                if (selected_international_flag.contains(model.INTERNATIONAL_FLAG)
                        && selected_round_trip_flag.contains(model.ROUND_TRIP)) {
                    filterList.add(model);
                }
            }
        } else {
            // With no filters, the products list itself is returned rather than a copy, so changes
            // to the result change products.
            filterList = products;
        }

        return filterList;
    }

    public List<GroupProductModel> filterByRoute(String from, String to, List<GroupFilterModel> filters) {
        List<GroupProductModel> list = filterProducts(filters);
        List<GroupProductModel> result = new ArrayList<>();

        if (ListUtils.isNotEmpty(list)) {
            for (GroupProductModel model : list) {
                // A blank from or to matches any ORG or DST respectively.
                if ((TextHelper.isBlankOrNull(from) || TextHelper.contentEquals3(model.ORG, from))
                        && (TextHelper.isBlankOrNull(to) || TextHelper.contentEquals3(model.DST, to))) {
                    result.add(model);
                }
            }
        }

        return result;
    }

    public void setProducts(List<GroupProductModel> list) {
        products = list;
        adapter.replaceData(list);
    }

    /**
     * Sorts the adapter's current data in place and then sets it again. An unknown flag skips
     * sorting and only sets the data again. Each known flag also logs its own analytics event.
     */
    public void sortProducts(String flag) {
        List<GroupProductModel> data = adapter.getData();

        if (TextHelper.contentEquals3(flag, "0")) {
            AnalyticsUtils.trackEventAsync("TG10");
            sortComparator.setAscending(true);
            // Collections.sort is stable, so after sorting by price ascending and then by
            // SalesComparator, products that tie under SalesComparator stay in price order.
            Collections.sort(data, sortComparator);
            Collections.sort(data, stableComparator);
        } else if (TextHelper.contentEquals3(flag, "1")) {
            AnalyticsUtils.trackEventAsync("TG11");
            sortComparator.setAscending(true);
            Collections.sort(data, sortComparator);
        } else if (TextHelper.contentEquals3(flag, "2")) {
            AnalyticsUtils.trackEventAsync("TG12");
            sortComparator.setAscending(false);
            Collections.sort(data, sortComparator);
        } else if (TextHelper.contentEquals3(flag, "3")) {
            AnalyticsUtils.trackEventAsync("TG13");
            dateComparator.setAscending(true);
            Collections.sort(data, dateComparator);
        } else if (TextHelper.contentEquals3(flag, "4")) {
            AnalyticsUtils.trackEventAsync("TG14");
            dateComparator.setAscending(false);
            Collections.sort(data, dateComparator);
        }
        adapter.replaceData(data);
    }

    public void refreshProducts(String cityCode, String airportCode, List<GroupFilterModel> list) {
        // cityCode is matched against ORG and airportCode against DST.
        List<GroupProductModel> products = filterByRoute(cityCode, airportCode, list);
        adapter.replaceData(products);
    }

    public interface OnProductSelectListener {
        void onProductSelected(GroupProductModel model);
    }
}
