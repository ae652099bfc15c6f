package search;

import android.content.Context;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.SearchItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 搜索联想：本地搜索项(air_searchnew.json)按关键字匹配
 */
public class SearchSuggestHelper {

    private final List<SearchItemModel> items = new ArrayList<>();

    /**
     * Reads the stored search items; entries this app version does not support are left out.
     */
    public void loadData(Context context) {
        List<SearchItemModel> loaded = new ArrayList<>();
        for (SearchItemModel item : ReferenceDataFacade.INSTANCE.getSearchItems()) {
            if (item != null && item.isSupport()) {
                loaded.add(item);
            }
        }
        synchronized (items) {
            items.clear();
            items.addAll(loaded);
        }
    }

    /**
     * Items whose key holds the keyword (keys are lower case) or whose title holds it.
     */
    public List<SearchItemModel> search(String keyword) {
        List<SearchItemModel> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        synchronized (items) {
            for (SearchItemModel item : items) {
                String searchKey = item.getSearch_key();
                String title = item.getSearch_item_title();
                if ((searchKey != null && searchKey.contains(key)) || (title != null && title.contains(keyword.trim()))) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The booking entry of the stored items for the picked airport: its icon and routes, the
     * airport's city as title. Without such an entry the airport itself is shown (city item).
     */
    public static SearchItemModel createBookingItem(Context context, AirPortModel airPortModel) {
        for (SearchItemModel stored : ReferenceDataFacade.INSTANCE.getSearchItems()) {
            if (stored != null && stored.getType() == SearchItemModel.SEARCH_BOOK_TICKET && stored.getInfoModes() != null) {
                SearchItemModel item = new SearchItemModel(SearchItemModel.SEARCH_BOOK_TICKET, stored.getSearch_item_icon(),
                        airPortModel.cityName, airPortModel.par == null ? "" : airPortModel.par, stored.getInfoModes());
                item.setAirPortModel(airPortModel);
                return item;
            }
        }
        SearchItemModel item = new SearchItemModel();
        item.setType(SearchItemModel.SEARCH_CITY);
        item.setSearch_item_title(airPortModel.cityName);
        item.setAirPortModel(airPortModel);
        return item;
    }
}
