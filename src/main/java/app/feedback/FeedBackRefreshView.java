/*
 * View callback signalling that a feedback refresh has finished.
 */
package app.feedback;

import app.mvp.CommonView;

public interface FeedBackRefreshView extends CommonView {
    void onRefreshDone();
}
