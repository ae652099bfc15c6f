/*
 * Serializable record of one past compensation: its code, cost, status and reason, the related
 * flight, and a list of compensated people. Each person holds ticket and credential data, the
 * compensation types received, and a list of EV entries with balance, amount, status and validity.
 * Every value is text except whichDay, an int.
 */
package com.zalnolia.talrarix.model.compensate;

import java.io.Serializable;
import java.util.List;

public class CompensateHisDetailModel implements Serializable {
    public String compensationCode;
    public String unclaimedNum;
    public String unitCost;
    public String payDate;
    public String type;
    public String receiveStatus;

    public String compensationReason;
    public List<CompensatedPersonListBean> compensatedPersonList;
    public String flightCode;
    public String flightDate;
    public String departureTime;
    public String arrivalTime;
    public String departureAirport;
    public String departureTerminal;
    public String arriveAirport;
    public String arrivalTerminal;
    public String cabinName;
    public String showStatus;
    public String fligtTimeHour;
    public String talrarixWalletFlag;
    /**
     * Plain int that stays 0 unless assigned.
     */
    public int whichDay;
    public String accountId;

    public static class CompensatedPersonListBean implements Serializable {

        public String ticketCode;
        public String name;
        public String credentialNum;
        public String credentialType;
        public List<CompensateTypeModel> compensationInfoList;
        public List<EvListBean> evList;
        public String cashingDate;

        /**
         * Like the other nested types here, it implements Serializable, which serializing the
         * outer record requires for any non-null entries.
         */
        public static class EvListBean implements Serializable {

            public String evNumber;
            public String evBalances;
            public String evMoney;
            public String cashingDate;
            public String status;
            public String validity;
        }
    }
}
