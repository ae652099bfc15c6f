/*
 * Stand-in for the AppGallery Connect SDK's holder: the single instance AGConnectHolder creates.
 */
package impl;

import agconnect.AGConnectHolder;

public class AGConnectHolderImpl extends AGConnectHolder {
}
