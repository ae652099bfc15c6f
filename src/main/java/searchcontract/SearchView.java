package searchcontract;

import app.mvp.CommonView;

import com.talrarix.base.model.common.SearchItemModel;

import java.io.File;
import java.util.List;

/**
 * 首页搜索页
 */
public interface SearchView extends CommonView {

    void showVoiceError();

    void onVoiceRecognized(File audioFile, String text);

    void showSearchResults(SearchItemModel item, List<SearchItemModel> items, String searchKey);

    void showHotKeywords(List<String> keywords);

    /**
     * par is the city code of the airport the keyword matched, blank when none did.
     */
    void showHomeResults(List<SearchItemModel> items, String keyword, String par);
}
