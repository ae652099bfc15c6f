package onlinemessage;

import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.zalnolia.talrarix.model.online_message.OnlineMessageBannerModel;
import com.zalnolia.talrarix.model.online_message.OnlineMessageTipModel;

import app.mvp.CommonView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the online message screen: list, loading, empty, banner and detail states.
 */
public interface OnlineMessageView extends CommonView {

    void hideMessageList();

    void showMessageLoading(boolean isShow);

    void showEmptyMessages();

    void showServiceMessages(List<OnlineServiceMessageBean> messages);

    void showMessageBanners(ArrayList<OnlineMessageTipModel> data, ArrayList<OnlineMessageBannerModel> banner);

    void showMessageDetail(OnlineServiceMessageBean message);

    /**
     * Receives the file, a save flag and a root path; the implementation does the saving.
     */
    void saveMessageFile(File file, boolean saveFile, String rootPath);
}
