package app.snapshot;

import app.travelservice.ListResultView;

import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;

/**
 * Redeclares onLoadComplete from ListResultView and adds nothing else.
 */
public interface SnapSysMessageView extends ListResultView<SnapSysMessageItemModel> {
    @Override
    void onLoadComplete();
}
