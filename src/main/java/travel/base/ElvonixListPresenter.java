package travel.base;

import app.mvp.BasePresenter2;

/**
 * List presenter base with an untyped view; it adds no members.
 */
public abstract class ElvonixListPresenter extends BasePresenter2<Object> {
}
