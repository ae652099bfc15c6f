/*
 * Subclass of ReviewBasePresenter that declares no members of its own.
 */
package app.order.detail;

import app.order2.ReviewBasePresenter;

public class LoungePresenter extends ReviewBasePresenter {
}
