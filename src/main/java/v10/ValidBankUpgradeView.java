package v10;

import app.mvp.CommonView;

/**
 * Contract for the upgrade-coupon bank card check: the screen moves on to the coupon number once
 * the card is verified.
 */
public interface ValidBankUpgradeView extends CommonView {

    void navigateToTicketNo();
}
