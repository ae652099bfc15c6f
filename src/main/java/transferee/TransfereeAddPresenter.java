/*
 * Abstract presenter contract for adding a transferee from a ResponseMap of arguments.
 */
package transferee;

import app.mvp.BasePresenter2;

import app.net.ResponseMap;

public abstract class TransfereeAddPresenter extends BasePresenter2<TransfereeAddView> {
    public abstract void addTransferee(ResponseMap args);
}
