/*
 * View contract that shows snapshots or a load error, each flagged with whether the load was a
 * refresh.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import java.util.List;

public interface SnapshotListView extends CommonView {
    void showLoadError(Throwable t, boolean refresh);

    void showSnapshots(List<SnapshotModel> list, boolean refresh);
}
