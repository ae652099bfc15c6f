/*
 * Callback with a single hook for the empty change-contact state.
 */
package app.train;

import app.mvp.CommonView;

public interface TrainChangeContactView extends CommonView {
    void showChangeEmpty();
}
