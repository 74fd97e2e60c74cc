// Stand-in for RxHttp's shrunk CacheMode (h.f.b.b).
package h.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
