package travel.base;

import app.mvp.BasePresenter2;

/**
 * Base for Elvonix presenters whose view type is left as Object.
 */
public abstract class ElvonixBasePresenter extends BasePresenter2<Object> {
}
