/*
 * Empty generic base class bound to Result types; it declares no members.
 */
package o;

import com.google.android.gms.common.api.Result;

public abstract class ResultBase<R extends Result> {
}
