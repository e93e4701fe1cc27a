// Stand-in for the market billing library (the lock its helper's asynchronous steps take).
package app.sync;

public final class MonitorLock {
}
