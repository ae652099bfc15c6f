/*
 * Abstract presenter bound to RefundPersonView. Subclasses load the companion list from a
 * parameter map and submit the chosen persons together with a uuid.
 */
package app.refund4;

import app.mvp.BasePresenter2;

import java.util.HashMap;

public abstract class RefundPersonPresenter extends BasePresenter2<RefundPersonView> {

    /**
     * 提交同行人信息
     */
    public abstract void submitPersons(HashMap<String, Object> jsonParam, String uuid);

    /**
     * 加载同行人列表
     */
    public abstract void queryPersons(HashMap<String, Object> jsonParam);


}
