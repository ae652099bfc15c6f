/*
 * View callbacks that receive either a list of GoldPendantModel entries or a single one.
 */
package app.mvp.gold;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.GoldPendantModel;

import java.util.List;

public interface GoldPendantView extends CommonView {
    void showPendantList(List<GoldPendantModel> pendantModels);

    void showPendant(GoldPendantModel goldPendantModel);
}
