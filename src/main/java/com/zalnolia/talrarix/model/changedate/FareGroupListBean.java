/*
 * Holds one fare group's pricing as plain serializable data: a base fare, a tax amount and a
 * total, all kept as text beside a currency code, plus the itemized taxes and the fare rules
 * behind the price. The nested types form a tree: FareGroupListBean holds FareRulesListBean
 * entries, each holding FareInfoListBean legs, with TaxesListBean as a second branch. Every level
 * is filled and read only through setters and getters. No method parses, sums or checks the
 * amounts, so whoever fills the object decides whether the total matches its parts.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;
import java.util.List;

public class FareGroupListBean implements Serializable {

    /**
     * Amounts are stored as strings exactly as given, so number formatting and decimal handling
     * belong to the caller.
     */
    private String baseFareAmount;
    private String currencyCode;
    /**
     * Lists are held by reference and stay null until set. Serializing this object succeeds only
     * if the list implementation and each element are serializable as well; otherwise writing
     * throws NotSerializableException.
     */
    private List<FareRulesListBean> fareRulesList;
    private String taxesAmount;
    private List<TaxesListBean> taxesList;
    private String total;

    public String getBaseFareAmount() {
        return baseFareAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<FareRulesListBean> getFareRulesList() {
        return fareRulesList;
    }

    public String getTaxesAmount() {
        return taxesAmount;
    }

    public List<TaxesListBean> getTaxesList() {
        return taxesList;
    }

    public String getTotal() {
        return total;
    }

    public void setBaseFareAmount(String baseFareAmount) {
        this.baseFareAmount = baseFareAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFareRulesList(List<FareRulesListBean> fareRulesList) {
        this.fareRulesList = fareRulesList;
    }

    public void setTaxesAmount(String taxesAmount) {
        this.taxesAmount = taxesAmount;
    }

    public void setTaxesList(List<TaxesListBean> taxesList) {
        this.taxesList = taxesList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One tax line, pairing a designator with its amount. It is Serializable so it can be written
     * out inside the parent's taxesList.
     */
    public static class TaxesListBean implements Serializable {
        private String designator;
        private String taxAmount;

        public String getDesignator() {
            return designator;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setDesignator(String designator) {
            this.designator = designator;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }
    }


    public static class FareRulesListBean implements Serializable {

        private String fareCalculation;
        private List<FareInfoListBean> fareInfoList;

        public String getFareCalculation() {
            return fareCalculation;
        }

        public List<FareInfoListBean> getFareInfoList() {
            return fareInfoList;
        }

        public void setFareCalculation(String fareCalculation) {
            this.fareCalculation = fareCalculation;
        }

        public void setFareInfoList(List<FareInfoListBean> fareInfoList) {
            this.fareInfoList = fareInfoList;
        }

        /**
         * One leg of a fare rule. The departure date is a raw string, and no format is enforced
         * here.
         */
        public static class FareInfoListBean implements Serializable {
            private String arrivalCode;
            private String departureCode;
            private String departureDate;
            private String fareBasisCode;

            public String getArrivalCode() {
                return arrivalCode;
            }

            public String getDepartureCode() {
                return departureCode;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public String getFareBasisCode() {
                return fareBasisCode;
            }

            public void setArrivalCode(String arrivalCode) {
                this.arrivalCode = arrivalCode;
            }

            public void setDepartureCode(String departureCode) {
                this.departureCode = departureCode;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public void setFareBasisCode(String fareBasisCode) {
                this.fareBasisCode = fareBasisCode;
            }
        }
    }
}
