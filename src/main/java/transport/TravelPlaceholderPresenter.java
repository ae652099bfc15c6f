/*
 * Empty abstract presenter typed to Object; it declares no view contract or operations.
 */
package transport;

import app.mvp.BasePresenter2;

public abstract class TravelPlaceholderPresenter extends BasePresenter2<Object> {
}
