/*
 * Declares an empty subclass of QuaviZoBasePresenter that adds no members.
 */
package app.travel.accompany;

import quavizo.QuaviZoBasePresenter;

public class QuaviZoView extends QuaviZoBasePresenter {
}
