/*
 * View callbacks that receive either the whole GoldMedalListModel or a single GoldMedalModel.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldMedalListModel;
import com.zalnolia.talrarix.model.GoldMedalModel;

public interface GoldMedalView extends CommonView {
    void showMedalList(GoldMedalListModel goldMedalListModel);

    void showMedal(GoldMedalModel medalModel);
}
