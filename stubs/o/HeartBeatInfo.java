// Stand-in for Firebase's heartbeat info (not served under this package): which heartbeat an SDK
// should send now.
package o;

public interface HeartBeatInfo {
    HeartBeat getHeartBeat(String sdkName);

    enum HeartBeat {
        NONE, SDK, GLOBAL, COMBINED
    }
}
