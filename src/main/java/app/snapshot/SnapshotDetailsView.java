/*
 * View contract for snapshot details, with separate callbacks for a snapshot alone, an updated
 * snapshot, details alone, details and snapshot together in one call, and an empty state.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapshotDetailsModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

public interface SnapshotDetailsView extends CommonView {
    void showSnapshotUpdated(SnapshotModel snapshotById);
    void showSnapshot(SnapshotModel snapshotById);

    void showDetailsEmpty();

    void showSnapshotDetails(SnapshotDetailsModel data);
    void showDetailsWithSnapshot(SnapshotDetailsModel snapDetails,SnapshotModel snapshotById);
}
