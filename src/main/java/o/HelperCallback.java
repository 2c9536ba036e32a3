/*
 * Declares one callback method, invoke, taking no arguments and returning nothing.
 */
package o;

interface HelperCallback {
    void invoke();
}
