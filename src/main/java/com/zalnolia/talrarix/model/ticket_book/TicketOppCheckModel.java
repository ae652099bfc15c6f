/*
 * Carries a selected passenger list, three passenger counts and a check flag, all set at
 * construction and publicly writable, plus a private alert flag that callers read and write
 * through its accessor pair.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public class TicketOppCheckModel {
    public List<PassengerModel> selectListInfo;
    public int adtNumber, childNumber, infNumber;
    public boolean ifCheckPerson;
    /**
     * Starts false; the constructor leaves it alone, so only setShouldAlert changes it.
     */
    private boolean isShouldAlert = false;

    public TicketOppCheckModel(List<PassengerModel> selectListInfo, int adtNumber, int childNumber, int infNumber,
                               boolean ifCheckPerson) {
        this.selectListInfo = selectListInfo;
        this.adtNumber = adtNumber;
        this.childNumber = childNumber;
        this.infNumber = infNumber;
        this.ifCheckPerson = ifCheckPerson;
    }

    public boolean isShouldAlert() {
        return isShouldAlert;
    }

    public void setShouldAlert(boolean shouldAlert) {
        isShouldAlert = shouldAlert;
    }
}
