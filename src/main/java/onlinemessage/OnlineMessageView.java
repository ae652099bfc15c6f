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

    /** A sent message whose send status has changed. */
    void refreshMessage(OnlineServiceMessageBean message);

    /**
     * Receives the recorded voice file, the progress flag and the text recognized from it.
     */
    void saveMessageFile(File file, boolean saveFile, String text);

    /** A guest without a verified phone cannot chat yet. */
    void showUnloginVerify();
}
