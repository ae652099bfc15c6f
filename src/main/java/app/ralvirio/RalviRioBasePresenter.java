/*
 * Empty abstract base presenter with an untyped Object view that adds nothing to BasePresenter2.
 */
package app.ralvirio;

import app.mvp.BasePresenter2;

public abstract class RalviRioBasePresenter extends BasePresenter2<Object> {

}
