/*
 * Fetches the product list from the service, lets the view re-query a filtered list off the main
 * thread, and toggles price sorting of the stored list. fetchProducts checks the reply code
 * itself. On success it replaces productList and shows it with the "productPop" text; otherwise it
 * shows the reply's "msg". loadProducts asks the view for the products of a type and calendar type
 * on the io scheduler, shows the result on the main thread, and first cancels any query still
 * running. sortProducts sorts productList in place, so the list from getProductList changes order
 * too.
 */
package dorrelio;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.dorrelio.DorreLioProductView;
import renberio.DorreLioPriceComparator;
import app.mvp.BasePresenter2;
import io.reactivex.disposables.Disposable;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DorreLioProductPresenter extends BasePresenter2<DorreLioProductView> {
    /**
     * One comparator for the presenter's lifetime; its ascending flag is the sort state that
     * isSorted reports and sortProducts flips.
     */
    private final DorreLioPriceComparator sorter;
    /**
     * Passed to transformWithAllowedCodes in fetchProducts.
     */
    private final String productCode = "01020117";
    /**
     * Starts as an empty list, not null, so getProductList and sortProducts work before any fetch
     * has returned.
     */
    private List<DorreLioModel.ProductModel> productList = new ArrayList<>();
    /**
     * Holds only the latest loadProducts subscription so the next call can dispose it; the same
     * disposable is also registered with the base presenter.
     */
    private Disposable requestDisposable;

    public DorreLioProductPresenter() {
        sorter = new DorreLioPriceComparator();
    }

    public void loadProducts(final String productType, final String calenderType) {
        // Disposing the earlier query first keeps a slower, older result from arriving after a
        // newer one and overwriting it.
        if (requestDisposable != null && !requestDisposable.isDisposed())
            requestDisposable.dispose();
        addSubscription(requestDisposable = Observable
                .create(new ObservableOnSubscribe<List<DorreLioModel.ProductModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DorreLioModel.ProductModel>> emitter)
                            throws Exception {
                        // Runs on an io thread because of subscribeOn, so view.queryProducts is
                        // called off the main thread.
                        List<DorreLioModel.ProductModel> list = view.queryProducts(productType,calenderType);
                        // Emits exactly one list and then completes.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showProducts(list), throwable -> {
                    // A failed query leaves the products already shown in place.
                }));
    }

    private void showProducts(List<DorreLioModel.ProductModel> list) throws Exception {
        view.showProducts2(list);
    }

    public void fetchProducts() {
        Map<String, Object> params = new HashMap<>();
        addSubscription(ServiceApi.getInstance()
                .getTeamProduct(params)
                .compose(RxTransformers.<JSONObject>transformWithAllowedCodes(productCode))
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Both success and the code given to transformWithAllowedCodes reach
                        // onNext, so the code field decides the branch; on the else branch
                        // productList is left unchanged.
                        if (ResponseUtils.isSuccessCode(data.optString("code"))) {
                            DorreLioModel dorreLioModel = JsonUtils
                                    .parseObject(data.toString(), DorreLioModel.class);
                            // Replaces the list reference, which loses any earlier sort order; the
                            // sorter's direction flag is kept as it was.
                            productList = dorreLioModel.productList;
                            view.showProductsFor(productList, data.optString("productPop"));
                        } else {
                            view.showInfo(data.optString("msg"));
                        }
                    }
                }));
    }

    public List<DorreLioModel.ProductModel> getProductList() {
        return productList;
    }

    public boolean isSorted() {
        return sorter.isAscending();
    }

    public List<DorreLioModel.ProductModel> sortProducts() {
        // The flag is flipped before sorting. If isAscending was false, the first call sets it to
        // true and sorts with that; the next call sets it back to false.
        sorter.setAscending(!sorter.isAscending());
        Collections.sort(productList, sorter);
        return productList;
    }
}
