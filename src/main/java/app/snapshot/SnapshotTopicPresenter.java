/*
 * Abstract presenter bound to SnapshotTopicView that declares no methods of its own.
 */
package app.snapshot;

import app.mvp.BasePresenter2;

public abstract class SnapshotTopicPresenter extends BasePresenter2<SnapshotTopicView> {
}
