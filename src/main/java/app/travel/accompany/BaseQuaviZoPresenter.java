/*
 * Declares an empty subclass of TransitBasePresenter that adds no members.
 */
package app.travel.accompany;

import quavizo.TransitBasePresenter;

public class BaseQuaviZoPresenter extends TransitBasePresenter {
}
