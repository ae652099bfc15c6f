package app.snapshot;

import app.travelservice.ListResultView;

import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;

/**
 * Adds a like count and onLoadComplete.
 */
public interface SnapLikeFocusView extends ListResultView<SnapLikeFocusItemModel> {
    void showLikeCount(int count);

    void onLoadComplete();
}
