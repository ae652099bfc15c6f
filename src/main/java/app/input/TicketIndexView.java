/*
 * View contract with one callback receiving an int length.
 */
package app.input;

import app.mvp.CommonView;

public interface TicketIndexView extends CommonView {

    void showTicketIndex(int length);
}
