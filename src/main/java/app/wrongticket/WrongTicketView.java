/*
 * A view callback for the ticket name change that carries no data beyond the notice that the
 * change happened.
 */
package app.wrongticket;

import app.mvp.CommonView;

public interface WrongTicketView extends CommonView {

    void onTicketNameChanged();
}
