/*
 * View contract that displays a list of SnapshotLocationModel entries.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapshotLocationModel;

import java.util.List;

public interface SnapshotLocationView extends CommonView {
    void showLocations(List<SnapshotLocationModel> locations);
}
