/*
 * Stand-in for the AppGallery Connect SDK's route policy: the region whose servers the SDK talks to.
 */
package agconnect;

public enum RoutePolicy {
    DEFAULT
}
