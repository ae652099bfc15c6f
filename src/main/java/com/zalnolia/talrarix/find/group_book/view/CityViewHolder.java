/*
 * Runs an airport picker shown inside a drop-down menu tab. setAirportCodes turns codes into
 * sorted GroupAirportModel rows plus letter keys for the side index bar. Tapping a row only
 * highlights it in the adapter, and choosing an index letter scrolls the list. The choice is
 * committed only by the confirm button, which stores selectedAirportCode, renames the open tab and
 * notifies the callback; the reset button clears that committed code. Tab text and checked state
 * go to the menu's currently open tab, so the menu passed in must be the one showing this picker.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.find.group_book.adapter.CityAdapter;
import com.zalnolia.talrarix.model.ticket_group.GroupAirportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ticket.sort.AirportSortComparator;

@NBSInstrumented
public class CityViewHolder {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.slide_indexbar)
    SideIndexBar slide_indexbar;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Holds the last confirmed code, "" when none; it is kept apart from the adapter's highlighted
     * row so an unconfirmed tap never reaches the callback.
     */
    private String selectedAirportCode = "";

    private final Context context;
    private final OnAirportSelectListener callback;
    private final DropDownMenu menu;
    private final CityAdapter adapter;

    public CityViewHolder(View view, DropDownMenu menu, OnAirportSelectListener callback) {
        ButterKnife.bind(this, view);

        context = view.getContext();

        this.callback = callback;
        this.menu = menu;
        adapter = new CityAdapter(new ArrayList<>(), (LinearLayoutManager) recycle_view.getLayoutManager());
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        slide_indexbar.setOnIndexChangedListener((letter, position) -> onIndexChanged(letter, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupAirportModel airport = (GroupAirportModel) adapter.getItem(position);
        // Only the highlight changes here; selectedAirportCode and the callback wait for confirm.
        this.adapter.setSelectedCode(airport.airport_code);
    }

    private void onIndexChanged(String letter, int position) {
        adapter.scrollToSortPosition(letter);
    }

    public void clearSelection() {
        // Does nothing when no code is confirmed, so repeated resets don't fire the callback
        // again.
        if (!TextHelper.isBlankOrNull(selectedAirportCode)) {
            selectedAirportCode = "";
            int current_tab_position = menu.getCurrent_tab_position();
            // getCurrent_tab_position returns the tab bar child index, which counts dividers, so 2
            // and 4 are the second and third tabs; each gets back its own default title.
            // setTabText is ignored when no tab is open.
            if (current_tab_position == 2) {
                menu.setTabText(context.getString(2131821771));
            }
            else if (current_tab_position == 4) {
                menu.setTabText(context.getString(2131820940));
            }
            callback.onAirportSelected("");
            // Marking the tab unchecked also closes the menu if it is open, and closeMenu then
            // gives the tab the normal icon and colour.
            menu.setCurrentTabChecked(false);
        }
    }

    public String getSelectedAirportCode() {
        return selectedAirportCode;
    }

    public void setAirportCodes(List<String> airports) {
        List<GroupAirportModel> list = new ArrayList<>();
        List<String> indexItems = new ArrayList<>();

        if (ListUtils.isNotEmpty(airports)) {
            for (String code : airports) {
                GroupAirportModel model = new GroupAirportModel();
                AirPortModel airlineCityModel = AppConfigHolder.getAppConfig().getAirportModel(code);

                model.airport_code = code;
                model.sort = airlineCityModel.sort;
                model.airport_name = airlineCityModel.cityName;

                // Airports whose config entry has a blank cityName are skipped, and their sort key
                // is left out of the index bar too.
                if (!TextHelper.isBlankOrNull(model.airport_name)) {
                    list.add(model);
                    indexItems.add(airlineCityModel.sort);
                }
            }

            // Index letters are deduplicated and then sorted, e.g. keys B, A, B give A, B.
            ListUtils.removeDuplicates(indexItems);
            Collections.sort(indexItems);
            Collections.sort(list, new AirportSortComparator());
            // The confirmed code is handed to the adapter before the data swap, so the committed
            // airport stays highlighted in the new list.
            adapter.setSelectedCode(selectedAirportCode);
            adapter.replaceData(list);
        } else {
            // With no codes, both the list and the index bar are emptied.
            adapter.replaceData(new ArrayList<>());
        }

        slide_indexbar.setIndexItems(indexItems);
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_reset:
                clearSelection();
                break;

            case R.id.tv_confirm:
                int selectedPosition = adapter.getSelectedPosition();

                // A negative position means no row is highlighted; then nothing is committed and
                // the menu stays open.
                if (selectedPosition >= 0) { // item is selected
                    GroupAirportModel airport = adapter.getItem(selectedPosition);

                    if (airport != null) {
                        selectedAirportCode = airport.airport_code;
                        menu.setTabText(airport.airport_name);
                        callback.onAirportSelected(airport.airport_code);
                    }
                    // The tab is marked checked even if the row lookup returned null, and this
                    // also closes the open menu.
                    menu.setCurrentTabChecked(true);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnAirportSelectListener {
        void onAirportSelected(String airportCode);
    }
}
