package app.snapshot;

import app.travelservice.ListResultView;

import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;

/**
 * Adds onLoadComplete to ListResultView and nothing else.
 */
public interface SnapSysMessageView extends ListResultView<SnapSysMessageItemModel> {
    void onLoadComplete();
}
