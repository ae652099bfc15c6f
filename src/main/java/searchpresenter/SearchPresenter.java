package searchpresenter;

import android.content.Context;

import app.mvp.BasePresenter2;

import com.talrarix.base.model.common.SearchItemModel;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import search.SearchSuggestHelper;
import searchcontract.SearchView;

/**
 * 首页搜索：本地搜索项匹配、热门搜索、语音和搜索上报
 */
public class SearchPresenter extends BasePresenter2<SearchView> {

    public void loadSearchResults(Context context, String keyword, SearchSuggestHelper helper) {
        List<SearchItemModel> items = helper.search(keyword);
        if (view != null) {
            view.showHomeResults(items, keyword, "");
        }
    }

    /**
     * The app holds no request for hot keywords: the hot list is shown empty (not available).
     */
    public void loadHotSearch() {
        if (view != null) {
            view.showHotKeywords(new ArrayList<>());
        }
    }

    /**
     * The app holds no speech recognition service: the recording is answered as not recognized.
     */
    public void uploadVoice(File recordFile) {
        if (view != null) {
            view.showVoiceError();
        }
    }

    /**
     * Sent to the app's analytics under the caller's name (search report).
     */
    public void reportSearchEvent(String keyword, String cityCode, boolean textDriven) {
        AnalyticsTracker.trackEventWithExtras("HomePage_Click", "搜索", "search_report", keyword,
                "cityCode", cityCode == null ? "" : cityCode, "textDriven", String.valueOf(textDriven));
    }
}
