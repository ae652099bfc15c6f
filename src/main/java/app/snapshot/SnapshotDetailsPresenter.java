/*
 * Abstract presenter bound to SnapshotDetailsView that declares no methods of its own.
 */
package app.snapshot;

import app.mvp.BasePresenter2;

public abstract class SnapshotDetailsPresenter extends BasePresenter2<SnapshotDetailsView> {
}
