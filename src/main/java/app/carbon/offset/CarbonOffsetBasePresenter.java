/*
 * Concrete CarbonOffsetHomePresenter with no added members, so it behaves exactly like its parent.
 */
package app.carbon.offset;

public class CarbonOffsetBasePresenter extends app.carbon.view.CarbonOffsetHomePresenter {
}
