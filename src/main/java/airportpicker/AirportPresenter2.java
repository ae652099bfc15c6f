/*
 * Each getter asks ReferenceDataFacade again on every call and stores nothing here. The
 * international page reads getAirportInfoAll and the domestic page reads getAirportInfo.
 */
package airportpicker;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.db.AirportInfo;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;
import app.reference.ReferenceDataFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场选择：国际、国内两页的机场和索引字母取自本地机场表，与长辈版 AirportPresenter 同一取法。
 * 索引字母以 "#" 开头，对应页首的默认项。
 */
public class AirportPresenter2 extends BasePresenter2<CommonView> {

    public List<AirPortModel> getInternationalAirports() {
        return ReferenceDataFacade.INSTANCE.getAirportInfoAll().airportModels;
    }

    public List<String> getInternationalIndexItems() {
        return withHotKey(ReferenceDataFacade.INSTANCE.getAirportInfoAll());
    }

    public List<AirPortModel> getDomesticAirports() {
        return ReferenceDataFacade.INSTANCE.getAirportInfo().airportModels;
    }

    public List<String> getDomesticIndexItems() {
        return withHotKey(ReferenceDataFacade.INSTANCE.getAirportInfo());
    }

    /**
     * true gives the whole airport list; false the domestic then the international airports of
     * the two pages.
     */
    public List<AirPortModel> getAllAirports(boolean isAll) {
        if (isAll) {
            return ReferenceDataFacade.INSTANCE.getAirportList();
        }
        // Copying first means that appending the international airports leaves the domestic list
        // returned by the facade untouched.
        List<AirPortModel> list = new ArrayList<>(getDomesticAirports());
        list.addAll(getInternationalAirports());
        return list;
    }

    private static List<String> withHotKey(AirportInfo info) {
        // The sort letters are copied before "#" is inserted at index 0, so the AirportInfo's own
        // sorts list stays unchanged. For example, [A, B] yields [#, A, B].
        List<String> keys = new ArrayList<>(info.sorts);
        keys.add(0, "#");
        return keys;
    }
}
