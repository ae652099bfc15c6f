/*
 * Empty abstract presenter with an untyped Object view that adds nothing to BasePresenter2.
 */
package app.common2;

import app.mvp.BasePresenter2;

public abstract class CommonBasePresenter extends BasePresenter2<Object> {
}
