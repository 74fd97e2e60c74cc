// Stand-in for RxHttp's CacheMode.
package rxhttp.wrapper.cahce;

/**
 * Holds only one of RxHttp's cache modes.
 */
public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
