/*
 * Stand-in for the AppGallery Connect SDK's config interceptor: a hook the builder keeps in a list.
 */
package interceptor;

public interface ConfigInterceptor {
}
