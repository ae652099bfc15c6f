/*
 * Carries the data a confirmation step needs: the chosen flight list entry, a round-trip code, an
 * international code and an America flag, all set once through the constructor and kept in public
 * fields. isGoBack and isSingle compare roundTrip with "2" and "1". isInternational reads the
 * is_international string, not the isAmerica boolean, and tests it for the same "2" code.
 */
package com.zalnolia.talrarix.model.dorrelio;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class DorreLioConfirmModel implements Serializable {
    public DorreLioFlightListModel mFlightListModel;
    public String roundTrip;
    public boolean isAmerica;
    public String is_international;

    public DorreLioConfirmModel(String roundTrip, boolean isAmerica, String is_international, DorreLioFlightListModel mFlightListModel) {
        this.roundTrip = roundTrip;
        this.isAmerica = isAmerica;
        this.is_international = is_international;
        this.mFlightListModel = mFlightListModel;
    }

    /**
     * @return 是否是往返行程
     */
    public boolean isGoBack() {
        return TextHelper.contentEquals3(roundTrip, "2");
    }

    /**
     * @return 是否是国际
     */
    public boolean isInternational() {
        return TextHelper.contentEquals3(is_international, "2");
    }

    /**
     * @return 是否单程
     */
    public boolean isSingle() {
        return TextHelper.contentEquals3(roundTrip, "1");
    }
}
