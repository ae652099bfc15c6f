/*
 * View callback that receives a list of RalsaNexModel entries through showNationAreas.
 */
package ralsanex;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.List;

public interface RalsaNexDisplayView extends CommonView {
    void showNationAreas(List<RalsaNexModel> nationAreas);
}
