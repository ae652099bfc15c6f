/*
 * Declares how a view of type T is attached, detached and read back.
 */
package app.mvp;

public interface MvpView<T> {
    void detachView();

    void attachView(T view);

    T getView();
}
