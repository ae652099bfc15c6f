/*
 * Declares a single notification hook, onUpdate, taking no arguments and returning nothing.
 */
package app.callback6;

public interface Callback {
    void onUpdate();
}
