/*
 * Marker interface: a Callback of T with no members of its own.
 */
package app.net;

import service.Callback;

public interface ResponseCallback<T> extends Callback<T> {

}
