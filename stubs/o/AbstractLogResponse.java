// Stand-in for Google datatransport's cct backend response type (not served): the wait the
// backend asks for before the next request.
package o;

public abstract class AbstractLogResponse {
    public abstract long getNextRequestWaitMillis();
}
