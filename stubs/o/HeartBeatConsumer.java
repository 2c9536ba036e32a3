// Stand-in for Firebase's heartbeat consumer marker (not served under this package).
package o;

public interface HeartBeatConsumer {
}
