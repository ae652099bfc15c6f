/*
 * Abstract presenter base that fixes BasePresenter2's type parameter to Object.
 */
package base;

import app.mvp.BasePresenter2;

public abstract class GenericBase extends BasePresenter2<Object> {
}
