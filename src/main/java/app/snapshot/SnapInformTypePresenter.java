/*
 * Abstract presenter bound to SnapInformTypeView. It supplies the inform types, submits an inform
 * for a snapshot and user, and reports whether that user has already informed.
 */
package app.snapshot;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.snapshot.SnapInformTypeModel;

import java.util.List;

public abstract class SnapInformTypePresenter extends BasePresenter2<SnapInformTypeView> {
    public abstract List<SnapInformTypeModel> getInformTypes();

    public abstract void submitInform(String snapId, String inform,String userId);

    public abstract boolean hasInformed(String userId);
}
