package paytype;

import app.booking3.PaymentTypeResolver;

/**
 * 银行卡支付方式类型判断
 */
public class BankTypeUtils {

    /**
     * Assumes the default type is one whose cards are of the default (credit) card type in
     * PaymentTypeResolver, i.e. neither JPAY (debit) nor CYBS; nothing in the tree states it.
     */
    public static boolean isDefaultType(String bankChinaType) {
        return "credit".equals(PaymentTypeResolver.getCreditCardType(bankChinaType));
    }
}
