/*
 * A bottom-anchored dialog that lists airports by city name, with a side index bar, and returns
 * one airport code to a callback. showDialog stores the callback, the domestic flag and the code
 * list on the instance before showing it. bindContent then sets the title by the flag and builds
 * the list from those codes through populateAirports. populateAirports looks each code up in the
 * app config, drops codes with no city name and sorts the rest. Tapping a row records its code in
 * the adapter, and tapping an index entry scrolls to that section. Confirm reports the selected
 * code and reset reports an empty string.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.find.group_book.adapter.CityAdapter;
import com.zalnolia.talrarix.model.ticket_group.GroupAirportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ticket.sort.AirportSortComparator;

@SuppressWarnings("unchecked")
@NBSInstrumented
public class DialogFreeCity extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.slide_indexbar)
    SideIndexBar slide_indexbar;

    private CityAdapter cityAdapter;
    private boolean isDomestic;
    private AirportCallback callback;
    /**
     * Holds the codes set before the dialog is shown; initViews hands them to populateAirports.
     */
    private List<String> airportCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131559147;
    }

    /**
     * All three values go straight onto the instance, not into the arguments, and must be set
     * before showIn, because bindContent reads them when it builds the views.
     */
    public static void showDialog(AppCompatActivity context, boolean isDomestic, List<String> airports, AirportCallback callback) {
        DialogFreeCity freeCity = new DialogFreeCity();
        freeCity.setCallback(callback);
        freeCity.setDomestic(isDomestic);
        freeCity.setAirportCodes(airports);
        freeCity.showIn(context, DialogFreeCity.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        initViews();
    }

    private void initViews() {
        // The title depends only on isDomestic.
        tv_title.setText(getString(isDomestic ? 2131821771 : 2131820940));
        // The adapter takes the RecyclerView's current layout manager, cast to
        // LinearLayoutManager. If the layout sets another kind, the cast throws
        // ClassCastException.
        cityAdapter = new CityAdapter(new ArrayList<>(), (LinearLayoutManager) recycle_view.getLayoutManager());
        recycle_view.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((adapter, view, position) -> onCityItemClick(adapter, view, position));
        slide_indexbar.setOnIndexChangedListener((index, itemPosition) -> onIndexChanged(index, itemPosition));
        // This runs last because it needs both cityAdapter and slide_indexbar to be ready.
        populateAirports(airportCodes);
    }

    /**
     * Only records the code in the adapter; nothing is reported until confirm is pressed.
     */
    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupAirportModel model = (GroupAirportModel) adapter.getItem(position);
        cityAdapter.setSelectedCode(model.airport_code);
    }

    /**
     * Scrolls by the index entry's text; the adapter finds the matching section itself.
     */
    private void onIndexChanged(String indexBar, int itemPosition) {
        cityAdapter.scrollToSortPosition(indexBar);
    }

    public void setDomestic(boolean domestic) {
        isDomestic = domestic;
    }


    /**
     * 填充航站数据
     *
     * @param firstGroup 航站代码列表
     */
    public void populateAirports(List<String> firstGroup) {
        ArrayList<GroupAirportModel> airports = new ArrayList<>();
        List<String> airportSortKeys = new ArrayList<>();
        // When the code list is empty, the lookups are skipped, the list is cleared and the index
        // bar receives an empty key list.
        if (ListUtils.isNotEmpty(firstGroup)) {
            for (String airport : firstGroup) {
                GroupAirportModel model = new GroupAirportModel();
                AirPortModel airPortModel = AppConfigHolder.getAppConfig().findAirport(airport);
                model.airport_code = airport;
                model.sort = airPortModel.sort;
                model.airport_name = airPortModel.cityName;
                // A code whose city name is blank or null is left out of both the rows and the
                // index keys, so each key offered comes from a row that is listed.
                if (!TextHelper.isBlankOrNull(model.airport_name)) {
                    airports.add(model);
                    airportSortKeys.add(airPortModel.sort);
                }
            }
            // The keys go through ListUtils.removeDuplicates and are then sorted in String order,
            // so keys "B", "A" become "A", "B".
            ListUtils.removeDuplicates(airportSortKeys);
            Collections.sort(airportSortKeys);
            // The rows are ordered by AirportSortComparator, separately from the key list given to
            // the bar.
            Collections.sort(airports, new AirportSortComparator());
            cityAdapter.replaceData(airports);
        } else {
            cityAdapter.replaceData(new ArrayList<GroupAirportModel>());
        }
        // This runs in both branches, so the bar always reflects the current data.
        slide_indexbar.setIndexItems(airportSortKeys);
    }

    public void setCallback(AirportCallback callback) {
        this.callback = callback;
    }

    public void setAirportCodes(List<String> airportCodes) {
        this.airportCodes = airportCodes;
    }

    @OnClick({R.id.ib_close_frame, R.id.ib_close_window, R.id.tv_btn_confirm, R.id.tv_btn_reset})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ib_close_frame:
            case R.id.ib_close_window:
                dismiss();
                break;
            case R.id.tv_btn_reset:
                submitOther();
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                submitAirport();
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A negative position means no row was chosen. In that case confirm reports nothing and the
     * dialog simply closes.
     */
    private void submitAirport() {
        int select = cityAdapter.getSelectedPosition();
        if (select >= 0) {
            GroupAirportModel airportModel = cityAdapter.getItem(select);
            if (airportModel != null) {
                callback.onAirportSelected(airportModel.airport_code);
            }
        }
    }

    /**
     * Reset sends an empty string in place of an airport code.
     */
    public void submitOther() {
        callback.onAirportSelected("");
    }

    public interface AirportCallback {
        void onAirportSelected(String code);
    }
}
