/*
 * View callbacks for a JalneRex request; success and error each receive a message string.
 */
package upgrade;

import app.mvp.CommonView;

public interface JalneRexView extends CommonView {

    void onRequestSuccess(String msg);

    void onRequestError(String msg);
}
