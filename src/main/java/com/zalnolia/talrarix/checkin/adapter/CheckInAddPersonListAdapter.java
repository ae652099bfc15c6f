/*
 * Lists passenger groups for check-in selection. Each row shows the first person of its group with
 * a masked name and certificate number, plus a start icon for the disabled, selected or unselected
 * state. Tapping a row toggles its position in a set. In foreign mode, a new selection first opens
 * a birthday screen, and the row is selected only once the birthday comes back. After each change,
 * the listener receives the selected groups, rebuilt in list order by getSelectedPersons, so
 * setSelectionListener must be called before any selectable row can be tapped.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.service.Callback;
import app.util.TextFormatUtils;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.recycler.CommonAdapter;
import com.talrarix.base.common.recycler.RecyclerHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.CheckInForeignActivity;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CheckInAddPersonListAdapter extends CommonAdapter<ArrayList<CheckInPersonModel>> {

    /**
     * Adapter positions of the selected rows. Because these are positions, not items, replacing or
     * reordering the data makes them refer to whichever rows now sit at those indices.
     */
    private LinkedHashSet<Integer> selectedPositions;
    private final boolean foreignMode;
    private final List<CheckInFlightModel> flightList;
    private Callback<ArrayList<ArrayList<CheckInPersonModel>>> selectionListener;

    public CheckInAddPersonListAdapter(boolean foreignMode, List<CheckInFlightModel> flightList) {
        super(R.layout.item_layout_text);
        this.foreignMode = foreignMode;
        this.flightList = flightList;
        selectedPositions = new LinkedHashSet<>();
    }

    @Override
    protected void bindItem(@NonNull RecyclerHolder holder, ArrayList<CheckInPersonModel> item, int position) {
        TextLayout textLayout = (TextLayout) holder.getView(R.id.textLayout);
        //显示姓名
        String name = StringUtils2.toSafeString(item.get(0).psrName);
        textLayout.setTitleText(TextFormatUtils.maskName(name));
        //显示证件号
        String certID = StringUtils2.toSafeString(item.get(0).certId);
        textLayout.setTextText(TextFormatUtils.maskTail(certID));
        //noShow的乘机人不可选
        if (StringUtils.contentEquals2(item.get(0).ifNoShow, "Y")) {
            textLayout.setStartIcon(ResourceUtils.getDrawable2(R.drawable.icon_disabled_passager_check_in));
            // The handler is cleared because a recycled holder may still carry the click handler
            // from a selectable row it showed earlier.
            textLayout.setOnClickListener(null);
        } else {
            //可选乘机人状态
            textLayout.setOnClickListener(v -> onItemClick(position, textLayout, item, holder, v));
            updateSelectIcon(textLayout, position);
        }
    }

    private void onItemClick(int position, TextLayout textLayout, ArrayList<CheckInPersonModel> item, RecyclerHolder holder, View v) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            updateSelectIcon(textLayout, position);
            selectionListener.accept(getSelectedPersons());
        } else if (foreignMode) {
            //需要先填写出生日期，再选中乘机人
            List<List<CheckInPersonModel>> list = new ArrayList<>();
            list.add(item);
            // Selection is deferred: the row is added only when this callback runs, through
            // saveBirthday.
            CheckInForeignActivity.startForBirthday(holder.getActivity(), flightList, list, birthday -> saveBirthday(item, position, textLayout, birthday));
        } else {
            selectedPositions.add(position);
            updateSelectIcon(textLayout, position);
            selectionListener.accept(getSelectedPersons());
        }
    }

    private void saveBirthday(ArrayList<CheckInPersonModel> item, int position, TextLayout textLayout, String birthday) {
        // The birthday is written onto the group's first person, the same person whose name and ID
        // the row shows.
        item.get(0).birthday = birthday;
        selectedPositions.add(position);
        updateSelectIcon(textLayout, position);
        selectionListener.accept(getSelectedPersons());
    }

    private void updateSelectIcon(TextLayout textLayout, int position) {
        if (selectedPositions.contains(position)) {
            textLayout.setStartIcon(ResourceUtils.getDrawable2(R.drawable.icon_selected_passager_check_in));
        } else {
            textLayout.setStartIcon(ResourceUtils.getDrawable2(R.drawable.icon_normal_passager_check_in));
        }
    }

    //取得已选乘机人的列表
    public ArrayList<ArrayList<CheckInPersonModel>> getSelectedPersons() {
        // Walks indices 0 to size-1 rather than iterating the set, so the output follows list
        // order. For example, tapping row 3 and then row 1 yields [row 1, row 3]. Stored positions
        // at or beyond the current data size are ignored.
        ArrayList<ArrayList<CheckInPersonModel>> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (selectedPositions.contains(i)) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    public void setSelectionListener(Callback<ArrayList<ArrayList<CheckInPersonModel>>> selectionListener) {
        this.selectionListener = selectionListener;
    }

}
