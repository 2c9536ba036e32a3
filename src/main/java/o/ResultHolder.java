/*
 * Package-private ResultHolderBase subclass with only a public no-argument constructor.
 */
package o;

class ResultHolder extends ResultHolderBase {
    public ResultHolder() {}
}
