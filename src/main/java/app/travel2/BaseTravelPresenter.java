/*
 * Abstract presenter base that binds BasePresenter2 to a plain Object view type.
 */
package app.travel2;

import app.mvp.BasePresenter2;

public abstract class BaseTravelPresenter extends BasePresenter2<Object> {
}
