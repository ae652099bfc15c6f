/*
 * Abstract presenter base bound to MemberMessageView, with no behaviour of its own.
 */
package app.member2;

import app.mvp.BasePresenter2;

/**
 * <p>
 * 会员
 */
public abstract class MemberPresenterBase extends BasePresenter2<MemberMessageView> {
    public MemberPresenterBase() {
        // Empty implementation
    }
}
