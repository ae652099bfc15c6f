/*
 * Abstract presenter typed to MemberEquityView that leaves loadMemberEquity to subclasses.
 */
package app.member;

import app.mvp.BasePresenter2;

public abstract class MemberEquityPresenter extends BasePresenter2<MemberEquityView> {

    public abstract void loadMemberEquity();
}
