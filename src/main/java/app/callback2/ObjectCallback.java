/*
 * Callback that receives a single untyped object.
 */
package app.callback2;

public interface ObjectCallback {
    void accept(Object object);
}
