package app;

import com.google.android.gms.common.api.Scope;
import java.util.Set;

/** Stand-in for Play services' per-API optional settings of a client's settings: the scopes that API asks for. */
public final class ApiScopeOptions {
    public final Set<Scope> scopes;

    public ApiScopeOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }
}
