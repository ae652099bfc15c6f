/*
 * Abstract presenter typed on Object, so it is bound to no view interface.
 */
package invoice;

import app.mvp.BasePresenter2;

public abstract class InvoiceBasePresenter extends BasePresenter2<Object>{
}
