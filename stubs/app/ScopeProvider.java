package app;

import com.google.android.gms.common.api.Scope;
import java.util.Set;

/** Stand-in for the Play-services view of the scopes a client can use without signing in. */
public interface ScopeProvider {
    Set<Scope> getAvailableScopes();
}
