/*
 * Navigates a three-level tree of AreaModel lists, province to city to region, in which each
 * node's listS holds the next level. show builds a fresh popup with one NumberPicker per level,
 * filled top-down through fill and children. Changing a higher picker refills every picker below
 * it. On confirm the tree is walked again by the pickers' indexes, and the walk stops at the first
 * empty level.
 */
package com.neu.airchina.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neu.airchina.model.AreaModel;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择框: picks a province, a city of it and a region of that city from the area tree
 * (AreaModel and its listS), in a panel at the bottom of the window.
 */
public class AreaPicker {

    public interface AreaPickerListener {
        /**
         * Names and codes of province, city and region; "" for a level the area has none of.
         * levels is how many of them were picked.
         */
        void onAreaSelected(String[] names, String[] codes, int levels);
    }

    private final Context context;
    /**
     * Never null, because setAreaList turns null into an empty list, so every walk can start from
     * here without a null check.
     */
    private List<AreaModel> areas = new ArrayList<AreaModel>();
    private AreaPickerListener listener;

    public AreaPicker(Context context) {
        this.context = context;
    }

    public void setListener(AreaPickerListener listener) {
        this.listener = listener;
    }

    public void setOnAreaSelectedListener(AreaPickerListener listener) {
        setListener(listener);
    }

    public void setAreaList(List<AreaModel> areas) {
        this.areas = areas == null ? new ArrayList<AreaModel>() : areas;
    }

    public void setData(List<AreaModel> areas) {
        setAreaList(areas);
    }

    /**
     * Linear search in which the first exact match wins, so with duplicate names the earlier entry
     * is used. A null list or null name gives null.
     */
    private static AreaModel findByName(List<AreaModel> list, String name) {
        if (list == null || name == null) {
            return null;
        }
        for (AreaModel area : list) {
            if (name.equals(area.name)) {
                return area;
            }
        }
        return null;
    }

    /** The codes of the named province, city and region; "" for a name not found under its parent. */
    public String[] findAreaCodes(String province, String city, String region) {
        // Filled level by level, and the first name not found stops the walk; for example, a known
        // province with an unknown city yields {province code, "", ""}.
        String[] codes = new String[]{"", "", ""};
        AreaModel p = findByName(areas, province);
        if (p == null) {
            return codes;
        }
        codes[0] = p.code;
        AreaModel c = findByName(p.listS, city);
        if (c == null) {
            return codes;
        }
        codes[1] = c.code;
        AreaModel r = findByName(c.listS, region);
        if (r != null) {
            codes[2] = r.code;
        }
        return codes;
    }

    /**
     * Returns the child list of the entry the picker currently shows in list, or null for a null
     * or empty list, which fill treats as no entries. The picker must have been filled from this
     * same list so that its value is a valid index.
     */
    private static List<AreaModel> children(List<AreaModel> list, NumberPicker picker) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(picker.getValue()).listS;
    }

    // Shows the names of list in picker, first one selected; hidden when there are none.
    private static void fill(NumberPicker picker, List<AreaModel> list) {
        // Cleared before the range changes so the old names never have to cover the new range;
        // they are set again once min and max match the new list.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (list == null || list.isEmpty()) {
            // An empty level still gets a one-value range and stays in the layout as INVISIBLE,
            // which keeps the other two columns in place.
            picker.setMaxValue(0);
            picker.setVisibility(View.INVISIBLE);
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the panel at the bottom of the window of anchor.
     */
    public void show(View anchor) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = new TextView(context);
        cancelView.setText(context.getString(R.string.cancel));
        cancelView.setPadding(30, 30, 30, 30);
        TextView confirmView = new TextView(context);
        confirmView.setText(context.getString(R.string.confirm));
        confirmView.setPadding(30, 30, 30, 30);
        bar.addView(cancelView);
        // A zero-width view with weight 1 takes the leftover width, which pushes cancel to the
        // left and confirm to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmView);
        panel.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        final NumberPicker provincePicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        final NumberPicker regionPicker = new NumberPicker(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        pickers.addView(provincePicker, params);
        // Each picker gets its own copy of the params, and all share weight 1, so the three
        // columns split the width equally.
        pickers.addView(cityPicker, new LinearLayout.LayoutParams(params));
        pickers.addView(regionPicker, new LinearLayout.LayoutParams(params));
        panel.addView(pickers);

        // A new province lists its cities, a new city its regions, each from the first.
        fill(provincePicker, areas);
        // Order matters here, because each call reads the value of the picker filled just above
        // it, which fill has reset to 0.
        fill(cityPicker, children(areas, provincePicker));
        fill(regionPicker, children(children(areas, provincePicker), cityPicker));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The city picker is refilled first because the region list is looked up through
                // its new value.
                fill(cityPicker, children(areas, provincePicker));
                fill(regionPicker, children(children(areas, provincePicker), cityPicker));
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(regionPicker, children(children(areas, provincePicker), cityPicker));
            }
        });

        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Needed together with setOutsideTouchable so that a tap outside the panel dismisses it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                String[] names = new String[]{"", "", ""};
                String[] codes = new String[]{"", "", ""};
                List<AreaModel> list = areas;
                NumberPicker[] levels = new NumberPicker[]{provincePicker, cityPicker, regionPicker};
                int picked = 0;
                // Descends one level per picker and stops at the first null or empty list, so
                // picked counts the levels actually chosen. For example, a province whose chosen
                // city has no regions gives picked 2, with names[2] and codes[2] left as "".
                while (picked < levels.length && list != null && !list.isEmpty()) {
                    AreaModel area = list.get(levels[picked].getValue());
                    names[picked] = area.name;
                    codes[picked] = area.code;
                    list = area.listS;
                    picked++;
                }
                if (listener != null) {
                    listener.onAreaSelected(names, codes, picked);
                }
            }
        });
        // Shown at the bottom edge of anchor's window, not next to anchor itself.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
