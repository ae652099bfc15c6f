/*
 * View contract with one callback receiving a raw response map.
 */
package app.input;

import app.mvp.CommonView;

import java.util.Map;

public interface TicketInfoView extends CommonView {

    void showTicketInfo(Map<String, Object> responseMap);
}
