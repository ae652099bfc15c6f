/*
 * Holds the result fields of a special-service order: code, success flag, order id and tips, a
 * booking date, remaining time, a no-time-limit flag, and a list of PNRList traveller records.
 * remainingTime is kept as text and parsed each time it is read. The no-time-limit flag is matched
 * against "Y". PNRList is a nested Serializable record of one traveller's name, birth date,
 * identity document details, gender, countries, booking record and traveller reference.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class TicketSpecialServiceModel implements Serializable {

    private String code;

    private String noTimeLimitFlag;

    private String orderId;

    private String orderTips;

    /**
     * Both the getter and the setter pass this same list object, and it stays null until set.
     */
    private List<PNRList> PNR_List;

    /**
     * Kept as text here; only getRemainingTime converts it to a number.
     */
    private String remainingTime;

    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;

    private String ticketBookDate;

    public String getCode() {
        return code;
    }

    public String getNoTimeLimitFlag() {
        return noTimeLimitFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTips() {
        return orderTips;
    }

    public List<PNRList> getPNR_List() {
        return PNR_List;
    }

    /**
     * Parses on every call. Null, empty or non-numeric text, and numbers outside the long range,
     * all give 0: "90" gives 90, while "1.5" gives 0.
     */
    public long getRemainingTime() {
        try {
            return Long.parseLong(remainingTime);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTicketBookDate() {
        return ticketBookDate;
    }

    /**
     * Returns a boxed Boolean rather than the primitive boolean that the other flag getters
     * return; only a match with "Y", as judged by TextHelper.contentEquals3, counts as true.
     */
    public Boolean isNoTimeLimitFlag() {
        return TextHelper.contentEquals3(noTimeLimitFlag, "Y");
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNoTimeLimitFlag(String noTimeLimitFlag) {
        this.noTimeLimitFlag = noTimeLimitFlag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTips(String orderTips) {
        this.orderTips = orderTips;
    }

    public void setPNR_List(List<PNRList> PNR_List) {
        this.PNR_List = PNR_List;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTicketBookDate(String ticketBookDate) {
        this.ticketBookDate = ticketBookDate;
    }

    /**
     * Record for one traveller; every field except PnrName is private with a plain getter and
     * setter.
     */
    public static class PNRList implements Serializable {

        /**
         * Public and without accessors, unlike the private fields below, so callers read and write
         * it directly.
         */
        public String PnrName;
        private String DateOfBirth;

        private String DocExpirationDate;

        private String DocNumber;

        private String DocType;

        private String Gender;

        private String GivenName;

        private String IdentityId;

        private String isNew;

        private String IssueCountry;

        private String NationalityCountry;

        private String PNR;

        private String Surname;

        private String TravelerIDRef;

        public String getDateOfBirth() {
            return DateOfBirth;
        }

        public String getDocExpirationDate() {
            return DocExpirationDate;
        }

        public String getDocNumber() {
            return DocNumber;
        }

        public String getDocType() {
            return DocType;
        }

        public String getGender() {
            return Gender;
        }

        public String getGivenName() {
            return GivenName;
        }

        public String getIdentityId() {
            return IdentityId;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getIssueCountry() {
            return IssueCountry;
        }

        public String getNationalityCountry() {
            return NationalityCountry;
        }

        public String getPNR() {
            return PNR;
        }

        public String getSurname() {
            return Surname;
        }

        public String getTravelerIDRef() {
            return TravelerIDRef;
        }

        /**
         * The fields start with capital letters and the parameters with lower-case ones, so these
         * setters assign without this; renaming a parameter to match its field would make the
         * assignment a no-op.
         */
        public void setDateOfBirth(String dateOfBirth) {
            DateOfBirth = dateOfBirth;
        }

        public void setDocExpirationDate(String docExpirationDate) {
            DocExpirationDate = docExpirationDate;
        }

        public void setDocNumber(String docNumber) {
            DocNumber = docNumber;
        }

        public void setDocType(String docType) {
            DocType = docType;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public void setGivenName(String givenName) {
            GivenName = givenName;
        }

        public void setIdentityId(String identityId) {
            IdentityId = identityId;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setIssueCountry(String issueCountry) {
            IssueCountry = issueCountry;
        }

        public void setNationalityCountry(String nationalityCountry) {
            NationalityCountry = nationalityCountry;
        }

        public void setPNR(String PNR) {
            this.PNR = PNR;
        }

        public void setSurname(String surname) {
            Surname = surname;
        }

        public void setTravelerIDRef(String travelerIDRef) {
            TravelerIDRef = travelerIDRef;
        }
    }
}
