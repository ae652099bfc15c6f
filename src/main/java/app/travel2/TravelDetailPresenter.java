/*
 * Abstract detail presenter with no members of its own, typed to Object.
 */
package app.travel2;

import app.mvp.BasePresenter2;

public abstract class TravelDetailPresenter extends BasePresenter2<Object> {
}
