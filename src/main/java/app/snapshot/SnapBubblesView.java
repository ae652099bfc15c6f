/*
 * View contract with three outcomes for a bubbles request: a count model, an empty state, or an
 * error.
 */
package app.snapshot;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;

public interface SnapBubblesView extends CommonView {
    void showBubblesNum(SnapMessageBubblesNumModel messageBubblesNum);

    void showBubblesEmpty();

    void showBubblesError();
}
