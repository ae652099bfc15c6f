/*
 * Declares nothing itself, so implementers get only CommonView's callbacks.
 */
package app.order2;

import app.mvp.CommonView;

public interface PassengerInfoView extends CommonView {

}
