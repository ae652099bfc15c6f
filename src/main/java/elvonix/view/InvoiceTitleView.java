/*
 * Empty view contract for invoice title screens that adds nothing to CommonView.
 */
package elvonix.view;

import app.mvp.CommonView;

public interface InvoiceTitleView extends CommonView {

}
