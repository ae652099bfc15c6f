package airportpicker;

import com.talrarix.base.model.common.AirPortModel;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;
import app.reference.ReferenceDataFacade;

import java.util.List;

/**
 * 机场选择：国际、国内两页的机场和索引字母取自本地机场表，搜索范围按是否支持城市查询而定
 */
public class AirportPresenter2 extends BasePresenter2<CommonView> {

    public List<AirPortModel> getInternationalAirports() {
        return ReferenceDataFacade.INSTANCE.getAirportInfoAll().airportModels;
    }

    public List<String> getInternationalIndexItems() {
        return ReferenceDataFacade.INSTANCE.getAirportInfoAll().sorts;
    }

    public List<AirPortModel> getDomesticAirports() {
        return ReferenceDataFacade.INSTANCE.getAirportInfo().airportModels;
    }

    public List<String> getDomesticIndexItems() {
        return ReferenceDataFacade.INSTANCE.getAirportInfo().sorts;
    }

    /**
     * With city query on, the full table (cities included) is searched; otherwise the domestic
     * and international airports.
     */
    public List<AirPortModel> getAllAirports(boolean supportCityQuery) {
        return supportCityQuery ? ReferenceDataFacade.INSTANCE.getAirports() : ReferenceDataFacade.INSTANCE.getAirportList();
    }
}
