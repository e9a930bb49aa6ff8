// Stand-in for RxHttp's cache modes (only the one the app uses).
package l.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
