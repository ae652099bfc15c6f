/*
 * View callbacks for a courtesy screen: one receives BoardingCourtresyType entries, the other a
 * list of BoardingCourtresyModel items.
 */
package courtesy;

import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyType;

import app.mvp.CommonView;

import java.util.List;

public interface PelbeTixView extends CommonView {
    void showCourtesyTypes(List<BoardingCourtresyType> types);

    void showCourtesyModels(List<BoardingCourtresyModel> types);

}
