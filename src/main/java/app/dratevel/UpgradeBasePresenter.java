/*
 * Abstract presenter base with an untyped Object view and no members of its own.
 */
package app.dratevel;

import app.mvp.BasePresenter2;

public abstract class UpgradeBasePresenter extends BasePresenter2<Object> {
}
