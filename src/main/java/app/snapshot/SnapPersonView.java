/*
 * View contract that displays one SnapPersonModel.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;

public interface SnapPersonView extends CommonView {
    void showPerson(SnapPersonModel personModel);
}
