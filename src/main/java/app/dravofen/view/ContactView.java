/*
 * View contract with a single callback for an empty load result.
 */
package app.dravofen.view;

import app.mvp.CommonView;

public interface ContactView extends CommonView {

    void onLoadEmpty();
}
