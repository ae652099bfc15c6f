/*
 * Empty subclass that exposes TransitLoungeModule unchanged under this name.
 */
package app.lounge2;

import lounge.TransitLoungeModule;

public class TransitLoungeViewPresenter extends TransitLoungeModule {
}
