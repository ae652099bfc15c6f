/*
 * Concrete CarbonOffsetListPresenter with no added members; all behaviour comes from the parent.
 */
package app.carbon.offset;

public class CarbonOffsetDetailsBasePresenter extends app.carbon.view.CarbonOffsetListPresenter {
}
