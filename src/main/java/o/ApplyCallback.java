/*
 * Callback with a single method that acts on a given ApplyTarget.
 */
package o;

public  interface ApplyCallback
{
    void apply ( ApplyTarget target );
}
