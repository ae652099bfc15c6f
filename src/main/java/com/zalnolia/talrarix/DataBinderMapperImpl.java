/*
 * Maps data-binding layout ids, layout tags and binding-variable ids for the app module, and names
 * three dependency mappers. collectDependencies returns the library, base and elder module
 * mappers. Both getDataBinder overloads read an empty layout table, so they return null.
 * getLayoutId reads an empty tag table, and convertBrIdToString resolves ids from a fixed 31-entry
 * table filled in a static initializer.
 */
package com.zalnolia.talrarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and the list keeps the order in which they
        // are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talrarix.base.DataBinderMapperImpl());
        result.add(new com.talrarix.elder.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and this table is empty, so
        // localizedLayoutId is 0, the tag check is skipped and the result is null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no out-of-bounds access
        // happens.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both yield 0, and because the map is never filled, every tag gives
        // 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 30 return the names below, for example 7 gives "flightModel"; any other id
        // gives null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    /**
     * Created with capacity 0 and never filled, so every get here returns the default 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    private static class InnerBrLookup {
        /**
         * Keys 0 to 30 are dense and inserted in ascending order, and 0 ("_all") is the
         * data-binding id that stands for all properties.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(31);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "boardingPassModel");
            sKeys.put(2, "checkInDetailsModel");
            sKeys.put(3, "checkInHistoryModel");
            sKeys.put(4, "checkInPersonModel");
            sKeys.put(5, "checkInTravelListModel");
            sKeys.put(6, "countModel");
            sKeys.put(7, "flightModel");
            sKeys.put(8, "headerUrl");
            sKeys.put(9, "messageBean");
            sKeys.put(10, "mileageRulesModel");
            sKeys.put(11, "model");
            sKeys.put(12, "name");
            sKeys.put(13, "orderListModel");
            sKeys.put(14, "passengerModel");
            sKeys.put(15, "placeDrawableId");
            sKeys.put(16, "programModel");
            sKeys.put(17, "refundRecordListModel");
            sKeys.put(18, "seatHintModel");
            sKeys.put(19, "showEmpty");
            sKeys.put(20, "statusModel");
            sKeys.put(21, "tag");
            sKeys.put(22, "ticketModel");
            sKeys.put(23, "title");
            sKeys.put(24, "toolbarModel");
            sKeys.put(25, "travelDetailsModel");
            sKeys.put(26, "travelHistoryModel");
            sKeys.put(27, "travelMessageModel");
            sKeys.put(28, "travelModel");
            sKeys.put(29, "travelName");
            sKeys.put(30, "travelPlaneModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
