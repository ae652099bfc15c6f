/*
 * Presenter with no members of its own, bound to a plain Object view.
 */
package app.compensate;

import app.mvp.BasePresenter2;

public class EmptyCompensatePresenter extends BasePresenter2<Object> {
}
