/*
 * Declares a toolkit loader taking one string, with results going to ToolkitView.
 */
package app.toolkit;

import app.mvp.BasePresenter2;

public abstract class ToolkitPresenter extends BasePresenter2<ToolkitView> {
    public abstract void loadToolkit(String input);
}
