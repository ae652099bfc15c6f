/*
 * Empty abstract presenter typed to Object, adding nothing to BasePresenter2.
 */
package transport;

import app.mvp.BasePresenter2;

public abstract class TransportPlaceholderPresenter extends BasePresenter2<Object> {
}
