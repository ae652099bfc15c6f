/*
 * Empty abstract presenter whose view type is left as Object.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

public abstract class CarbonOffsetHomePresenter extends BasePresenter2<Object> {
}
