/*
 * Single-method callback that receives a LocationRequest to handle.
 */
package o;

public interface LocationCallback
{
    void handle(LocationRequest request);
}
