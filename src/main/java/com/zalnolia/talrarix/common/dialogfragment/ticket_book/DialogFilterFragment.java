/*
 * Shows flight filter options in a bottom dialog, as a three-column grid plus two check boxes, and
 * hands the user's choices back as one list. Static builders produce option lists. show78 and
 * showWithFilters put the lists and a visibility flag into the fragment's arguments, and
 * loadFilters reads them back when the content is bound. Entries tagged "direct" and "talrarix"
 * are moved out of the list onto the check boxes, and confirm puts them back at the front, so a
 * list from one confirm can be passed to the next show to restore the dialog. Reset rebuilds the
 * default groups from the stored extra list.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.FilterCityModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.ticketbook.adapter.FlightFilterAdapter;
import com.zalnolia.talrarix.ticketbook.decoration.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class DialogFilterFragment extends BaseDialogFragment {


    /**
     * Created in loadFilters. Reset and confirm read it, so they rely on loadFilters having run.
     */
    private FlightFilterAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.cb_flight_one)
    CheckBox cb_flight_one;
    @BindView(R.id.cb_only_talrarix)
    CheckBox cb_only_talrarix;
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;

    /**
     * Held only in this instance, not in the arguments; confirm checks it for null.
     */
    private FilterConfirmListener listener;

    /**
     * Same as showWithFilters with an empty extra list, so the defaults and reset show only the
     * ten built-in entries.
     */
    public static void show78(final AppCompatActivity activity, final List<TicketFilterModel> filterTypeList,
                              boolean isShow, final FilterConfirmListener listener) {
        showWithFilters(activity, filterTypeList, isShow, new ArrayList<>(), listener);
    }

    public static void showWithFilters(final AppCompatActivity activity, final List<TicketFilterModel> filterTypeList,
                                       boolean isShow, final List<TicketFilterModel> filterotherList,
                                       final FilterConfirmListener listener) {
        DialogFilterFragment dialogFragment = new DialogFilterFragment();
        dialogFragment.setListener(listener);
        // The lists travel in the arguments Bundle, which the platform keeps with the fragment,
        // while the listener is set directly on this instance.
        dialogFragment.setArguments(dialogFragment.buildArguments(filterTypeList, isShow, filterotherList));
        dialogFragment.showIn(activity, DialogFilterFragment.class.getSimpleName());
    }

    private Bundle buildArguments(final List<TicketFilterModel> filterTypeList, final boolean isShow,
                                  final List<TicketFilterModel> filterotherList) {
        Bundle bundle = new Bundle();
        // The casts require the given lists to be Serializable, such as ArrayList; any other List
        // type throws ClassCastException here.
        bundle.putSerializable("filterTypeList", (Serializable) filterTypeList);
        // loadFilters and reset both read this same key.
        bundle.putSerializable("filterotherListList", (Serializable) filterotherList);
        // The key is notShowDirectTalrarix: true hides the check box row.
        bundle.putBoolean("notShowDirectTalrarix", isShow);
        return bundle;
    }

    /**
     * Collects distinct departure and arrival codes into two "|"-joined strings, then turns each
     * string into a header followed by one entry per code. Example: routes A→B and A→C give
     * departures "A" and arrivals "B|C". The result is a departure header, A, an arrival header,
     * B, then C. The first entry of each group uses the constructor without "1", and later ones
     * pass "1".
     */
    public static List<TicketFilterModel> buildAirportFilters(final AppCompatActivity activity, List<FilterCityModel> airportFilterList) {
        final StringBuilder depBuilder = new StringBuilder();
        final StringBuilder arrBuilder = new StringBuilder();
        List<TicketFilterModel> filterList = new ArrayList<>();

        if (ListUtils.isNotEmpty(airportFilterList)) {
            for (FilterCityModel cityModel : airportFilterList) {
                final String flightDep = cityModel.flightDep;
                final String flightArr = cityModel.flightArr;
                String jsonDep = depBuilder.toString();
                String jsonArr = arrBuilder.toString();
                if (!jsonDep.contains(flightDep)) {

                    // The separator goes before every code but the first, so the joined string
                    // never starts with "|".
                    if (!TextHelper.isBlankOrNull(jsonDep)) {
                        depBuilder.append("|");
                    }
                    depBuilder.append(flightDep);
                }

                if (!jsonArr.contains(flightArr)) {

                    if (!TextHelper.isBlankOrNull(jsonArr)) {
                        arrBuilder.append("|");
                    }
                    arrBuilder.append(flightArr);
                }
            }
        }

        // Null or empty input leaves both strings empty, and the method returns an empty list with
        // no headers.
        String jsonDep = depBuilder.toString();
        String jsonArr = arrBuilder.toString();
        if (!TextHelper.isBlankOrNull(jsonDep)) {
            filterList.add(new TicketFilterModel(true, activity.getString(2131825401)));
            // split takes a regular expression, in which a bare "|" would mean alternation, so it
            // is escaped.
            String[] filterDepStrs = jsonDep.split("\\|");
            for (int i = 0; i < filterDepStrs.length; i++) {
                // Codes become display names through the app config only at this point; the joined
                // strings hold codes.
                String airportName = AppConfigHolder.getAppConfig().getAirportName(filterDepStrs[i]);
                if (i == 0) {
                    filterList.add(new TicketFilterModel(airportName, "startAirport", true));
                } else {
                    filterList.add(new TicketFilterModel(airportName, "1", "startAirport", true));
                }
            }
        }

        if (!TextHelper.isBlankOrNull(jsonArr)) {
            filterList.add(new TicketFilterModel(true, activity.getString(2131824874)));
            String[] filterArrStrs = jsonArr.split("\\|");
            for (int i = 0; i < filterArrStrs.length; i++) {
                String airportName = AppConfigHolder.getAppConfig().getAirportName(filterArrStrs[i]);
                if (i == 0) {
                    filterList.add(new TicketFilterModel(airportName, "endAirport", true));
                } else {
                    filterList.add(new TicketFilterModel(airportName, "1", "endAirport", true));
                }
            }
        }
        return filterList;
    }

    /**
     * Always starts with the same ten entries: a time header, a "time" label entry, four time
     * ranges, a plane header, a "plane" label entry and two plane entries. Any
     * customizedFilterList entries are appended after them, so a one-item list gives eleven.
     */
    public static List<TicketFilterModel> buildTimeAndPlaneFilters(AppCompatActivity activity, List<TicketFilterModel> customizedFilterList) {
        List<TicketFilterModel> filterList = new ArrayList<>();
        filterList.add(new TicketFilterModel(true, activity.getString(2131825402)));
        filterList.add(new TicketFilterModel(activity.getString(2131825124), "time", true));
        filterList.add(new TicketFilterModel("00:00-6:00", "1", "time"));
        filterList.add(new TicketFilterModel("06:00-12:00", "1", "time"));
        filterList.add(new TicketFilterModel("12:00-18:00", "", "time"));
        filterList.add(new TicketFilterModel("18:00-24:00", "1", "time"));


        filterList.add(new TicketFilterModel(true, activity.getString(2131825257)));
        filterList.add(new TicketFilterModel(activity.getString(2131825997), "plane", true));
        filterList.add(new TicketFilterModel(activity.getString(2131826245), "1", "plane"));
        filterList.add(new TicketFilterModel(activity.getString(2131823150), "1", "plane"));
        if (ListUtils.isNotEmpty(customizedFilterList)) {
            filterList.addAll(JsonUtils.parseArrayList(JsonUtils.toJsonString(customizedFilterList), TicketFilterModel.class));
        }
        return filterList;
    }

    public void setListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131559143;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;

        loadFilters();
    }

    private void loadFilters() {
        // getArguments is used without a null check, so the dialog must be created through
        // showWithFilters or show78.
        final boolean isNotShowDirectTalrarix = getArguments().getBoolean("notShowDirectTalrarix");
        ll_flight_info.setVisibility(isNotShowDirectTalrarix ? View.GONE : View.VISIBLE);
        final List<TicketFilterModel> customizedFilterList = (List<TicketFilterModel>) getArguments().getSerializable("filterTypeList");
        List<TicketFilterModel> filterList;

        final List<TicketFilterModel> filterotherList = (List<TicketFilterModel>) getArguments().getSerializable("filterotherListList");
        // With no customized list, the grid shows the defaults plus the extra list. With one, the
        // customized list is shown and the extra list is not used.
        if (!ListUtils.isNotEmpty(customizedFilterList)) {
            filterList = buildTimeAndPlaneFilters(hostActivity, filterotherList);
        } else {
            filterList = JsonUtils.parseArrayList(JsonUtils.toJsonString(customizedFilterList), TicketFilterModel.class);
            // The direct and Air China entries go to the check boxes, not to the grid
            for (Iterator<TicketFilterModel> iterator = filterList.iterator(); iterator.hasNext(); ) {
                final TicketFilterModel filterModel = iterator.next();
                // Every matching entry is removed. If several carry the same tag, the last one's
                // isSelected decides the check box.
                if (TextHelper.contentEquals3(filterModel.flightType, "direct")) {
                    cb_flight_one.setChecked(filterModel.isSelected);
                    iterator.remove();
                } else if (TextHelper.contentEquals3(filterModel.flightType, "talrarix")) {
                    cb_only_talrarix.setChecked(filterModel.isSelected);
                    iterator.remove();
                }
            }
        }

        // Three cells per row; the decoration gets a 10dp gap converted to pixels, along with the
        // initial list.
        recycle_view.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        recycle_view.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(10.0F), filterList));
        adapter = new FlightFilterAdapter(filterList);
        recycle_view.setAdapter(adapter);
    }

    @OnClick({R.id.close_view, R.id.tv_title_cancel, R.id.tv_coupon_dialog_confirm, R.id.tv_coupon_dialog_reset})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Reset clears both check boxes and shows the defaults built from the stored extra
            // list, dropping any customized list the dialog opened with.
            case R.id.tv_coupon_dialog_reset:
                cb_flight_one.setChecked(false);
                cb_only_talrarix.setChecked(false);
                final List<TicketFilterModel> filterotherList = (List<TicketFilterModel>) getArguments().getSerializable("filterotherListList");
                final List<TicketFilterModel> otherList = buildTimeAndPlaneFilters(hostActivity, filterotherList);
                adapter.replaceData(otherList);
                break;
            case R.id.close_view:
            case R.id.tv_title_cancel:
                dismiss();
                break;
            case R.id.tv_coupon_dialog_confirm:
                // The check box entries always come first, tagged "direct" and "talrarix", so
                // loadFilters can lift them out again.
                final List<TicketFilterModel> dataList = new ArrayList<>();
                dataList.add(new TicketFilterModel(getString(2131823305), cb_flight_one.isChecked(), "direct"));
                dataList.add(new TicketFilterModel(getString(2131823304), cb_only_talrarix.isChecked(), "talrarix"));
                // Grid entries follow in adapter order, so the result holds two more entries than
                // the grid.
                final List<TicketFilterModel> data = adapter.getData();
                dataList.addAll(data);
                // A recreated dialog has no listener; confirm then only closes it.
                if (listener != null) {
                    listener.onFilterConfirm(dataList);
                }
                // The dialog closes whether or not a listener received the list.
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives the confirmed list; its first two entries are the "direct" and "talrarix" check box
     * states.
     */
    public interface FilterConfirmListener {
        void onFilterConfirm(List<TicketFilterModel> filterList);
    }
}
