/*
 * Works out per-passenger-type fare figures from string amounts. Each figure prefers its benefit
 * amount when that is non-blank; otherwise it subtracts the given amount from the base or total
 * fare and floors the result at zero. The two public total methods then also subtract each listed
 * tax whose not-count flag is "1" and whose price argument falls between 12 and 15, again floored
 * at zero. Amounts used in these sums pass through StringUtils2.toDisplayNumber and
 * Double.parseDouble, which throws NumberFormatException on text that is not a number.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class TicketPersonModel implements Serializable {

    public String code,quantity,totalFareAmount,baseFareAmount,baseFareCurrency,totalFareCurrency;

    public String totalFareAmount_zjprice,baseFareAmount_zjprice,baseFareAmountBenefit,totalFareAmountBenefit;

    /**
     * The benefit branch truncates to a whole number even though the method returns a double,
     * while the fallback keeps fractions: totalFareAmount "1000" with amount 150.5 gives 849.5.
     */
    private double getTotalAmount(double amount) {
        if (!TextHelper.isBlankOrNull(totalFareAmountBenefit)) {
            return (int) Double.parseDouble(StringUtils2.toDisplayNumber(totalFareAmountBenefit));
        }
        double accountant = Double.parseDouble(StringUtils2.toDisplayNumber(totalFareAmount)) - amount;
        if (accountant <= 0) {
            return 0;
        }
        return accountant;
    }

    /**
     * Same as the double version but truncates the fallback too: "1000" minus 150.5 gives 849.
     */
    private int getTotalFareAmount(double amount) {
        if (!TextHelper.isBlankOrNull(totalFareAmountBenefit)) {
            return (int) Double.parseDouble(StringUtils2.toDisplayNumber(totalFareAmountBenefit));
        }
        double accountant = Double.parseDouble(StringUtils2.toDisplayNumber(totalFareAmount)) - amount;
        if (accountant <= 0) {
            return 0;
        }
        return (int) accountant;
    }

    /**
     * Example: baseFareAmount "500" with amount 520 gives -20, which floors to 0; a non-blank
     * baseFareAmountBenefit such as "480.9" instead returns 480 and ignores the amount.
     */
    public int getBaseFareAmount(double amount) {
        if (!TextHelper.isBlankOrNull(baseFareAmountBenefit)) {
            return (int) Double.parseDouble(StringUtils2.toDisplayNumber(baseFareAmountBenefit));
        }
        double accountant = Double.parseDouble(StringUtils2.toDisplayNumber(baseFareAmount)) - amount;
        if (accountant <= 0) {
            return 0;
        }
        return (int) accountant;
    }

    public String getOnlyBaseFareAmount() {
        return baseFareAmount;
    }

    public String getOnlyTotalFareAmount() {
        return totalFareAmount;
    }

    public void setBaseFareAmount(String baseFareAmount) {
        this.baseFareAmount = baseFareAmount;
    }

    public void setBaseFareAmountBenefit(String baseFareAmountBenefit) {
        this.baseFareAmountBenefit = baseFareAmountBenefit;
    }

    public void setTotalFareAmount(String totalFareAmount) {
        this.totalFareAmount = totalFareAmount;
    }

    public void setTotalFareAmountBenefit(String totalFareAmountBenefit) {
        this.totalFareAmountBenefit = totalFareAmountBenefit;
    }

    /**
     * 总金额减去不计入的税费
     */
    public double getTotalAmount(double amount, int childPrice) {
        double price = getTotalAmount(amount);
        double tax = 0;
        // A null or empty tax list deducts nothing; with taxes "50.7" and "30.6" both excluded,
        // 849.5 becomes 768.2.
        if (ListUtils.isNotEmpty(taxesFeesList)) {
            for (TaxesFeesListBean bean : taxesFeesList) {
                if (bean.isNotCountFee(childPrice)) {
                    tax += Double.parseDouble(bean.getTaxFeePrice());
                }
            }
        }
        double accountant = price - tax;
        if (accountant <= 0) {
            return 0;
        } else {
            return accountant;
        }
    }

    /**
     * 总票价减去不计入的税费（取整）
     */
    public int getTotalFareAmount(double amount, int childPrice) {
        int price = getTotalFareAmount(amount);
        int tax = 0;
        if (ListUtils.isNotEmpty(taxesFeesList)) {
            for (TaxesFeesListBean bean : taxesFeesList) {
                if (bean.isNotCountFee(childPrice)) {
                    // Each tax is truncated before summing, so the same two taxes deduct 80 here
                    // against 81.3 in the double version, turning 849 into 769.
                    tax += (int) Double.parseDouble(bean.getTaxFeePrice());
                }
            }
        }
        int accountant = price - tax;
        if (accountant <= 0) {
            return 0;
        } else {
            return accountant;
        }
    }

    public List<TaxesFeesListBean> taxesFeesList;

    /**
     * Serializable as well, so the outer model's tax list can go through Java serialization with
     * it.
     */
    public static class TaxesFeesListBean implements Serializable {

        public String taxFeeType, taxFeePriceType, taxFeeName;

        private String taxFeePrice;

        public String getTaxFeePrice() {
            return StringUtils2.toDisplayNumber(taxFeePrice);
        }

        public boolean isHaveExtraFee() {
            return isHaveExtraFee;
        }

        public boolean isHaveNotCountFee() {
            return TextHelper.contentEquals3(notCountFee, "1");
        }

        /**
         * True only when the not-count flag matches "1" and the price lies in 12–15 inclusive;
         * price 14 qualifies, 16 does not.
         */
        public boolean isNotCountFee(int price) {
            if (isHaveNotCountFee()) {
                return isAdtBoy(price);
            }
            return false;
        }

        private boolean isHaveExtraFee;

        public void setHaveExtraFee(boolean haveExtraFee) {
            isHaveExtraFee = haveExtraFee;
        }

        public void setNotCountFee(String notCountFee) {
            this.notCountFee = notCountFee;
        }

        private String notCountFee;

        public void setTaxFeePrice(String taxFeePrice) {
            this.taxFeePrice = taxFeePrice;
        }

        /**
         * Returns "0" for a tax that isNotCountFee excludes at this price, matching what the total
         * methods subtract.
         */
        public String getTaxFeePrice(int price) {
            if (isNotCountFee(price)) {
                return "0";
            }
            return StringUtils2.toDisplayNumber(taxFeePrice);
        }

        public static boolean isAdtBoy(int price) {
            return price >= 12 && price <= 15;
        }

    }
}
