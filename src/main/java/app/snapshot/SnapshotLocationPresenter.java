/*
 * Abstract presenter bound to SnapshotLocationView that declares no methods of its own.
 */
package app.snapshot;

import app.mvp.BasePresenter2;

public abstract class SnapshotLocationPresenter extends BasePresenter2<SnapshotLocationView> {
}
