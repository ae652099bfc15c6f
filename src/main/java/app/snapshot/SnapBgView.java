/*
 * View contract that receives the list of SnapBgModel items to display.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapBgModel;

import java.util.List;

public interface SnapBgView extends CommonView {
    void showSnapBgs(List<SnapBgModel> backgrounds);
}
