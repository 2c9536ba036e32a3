/*
 * Package-private implementation of Callbacks.Callback that declares no members of its own.
 */
package o;

final class UiContext implements Callbacks.Callback
{
}
