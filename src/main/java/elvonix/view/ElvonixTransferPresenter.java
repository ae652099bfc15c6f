/*
 * Empty abstract presenter base whose view type is plain Object.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

public abstract class ElvonixTransferPresenter extends BasePresenter2<Object> {
}
