/*
 * View contract for the exchange screen that adds no methods to CommonView.
 */
package app.ralvirio;

import app.mvp.CommonView;

public interface RalviRioExchangeView extends CommonView {

}
