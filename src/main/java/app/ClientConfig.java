/*
 * Holds the settings of an API client: account, base scopes, per-API scope options, two tags,
 * client options and a settable session id. The constructor replaces null inputs with empty or
 * default values and works out, once, the union of the base scopes and every per-API scope. The
 * nested Builder gathers account, scopes, tags and options, and builds with a null per-API map, so
 * built configs carry no per-API options.
 */
package app;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import androidx.collection.ArraySet;
import o.Api;
import o.ClientOptions;

public final class ClientConfig {
    @Nullable
    public final Account account;
    public final String primaryTag;
    public final Map<Api<?>, ApiScopeOptions> apiOptions;
    public final ClientOptions options;
    /**
     * The only non-final field; it can be set after construction, directly or through
     * setSessionId.
     */
    public Integer sessionId;
    private final Set<Scope> scopes;
    @Nullable
    private final View anchorView;
    private final String secondaryTag;
    private final Set<Scope> allRequiredScopes;
    private final int viewGravity;

    public ClientConfig(@Nullable Account account, Set<Scope> scopes, Map<Api<?>, ApiScopeOptions> requestOptions, int gravity, @Nullable View view, String primaryTag, String secondaryTag, @Nullable ClientOptions options) {
        this.account = account;
        // A null set becomes the empty set; otherwise this is an unmodifiable view over the
        // caller's set, so changes the caller makes later still show through getScopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // The map is stored as given, not wrapped or copied.
        this.apiOptions = requestOptions == null ? Collections.emptyMap() : requestOptions;
        this.anchorView = null;
        this.viewGravity = 0;
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
        // A null argument falls back to ClientOptions.DEFAULT.
        this.options = options == null ? ClientOptions.DEFAULT : options;
        // The base scopes plus every scope an individual API asks for
        Set<Scope> requiredScopes = new HashSet<>(this.scopes);
        // Duplicates collapse in the HashSet: base {A} plus an API asking for {A, B} gives {A, B}.
        for (ApiScopeOptions requestOptionsWrapper : this.apiOptions.values()) {
            requiredScopes.addAll(requestOptionsWrapper.scopes);
        }
        // This is a copy taken now, so unlike getScopes it does not follow later changes to the
        // caller's base set.
        this.allRequiredScopes = Collections.unmodifiableSet(requiredScopes);
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public final Map<Api<?>, ApiScopeOptions> getApiOptions() {
        return this.apiOptions;
    }

    public final String getSecondaryTag() {
        return this.secondaryTag;
    }

    public final ClientOptions getOptions() {
        return this.options;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    public final Set<Scope> getAllRequiredScopes() {
        return this.allRequiredScopes;
    }

    public final Account getAccount() {
        return this.account;
    }

    public static final class Builder {
        @Nullable
        private Account account;
        private ArraySet<Scope> scopes;
        private String primaryTag;
        private String secondaryTag;
        private ClientOptions options = ClientOptions.DEFAULT;

        public final Builder addScopes(Collection<Scope> collection) {
            // The set is created on first use; if addScopes is never called, build passes null and
            // the constructor substitutes an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final ClientConfig build() {
            // The builder's own ArraySet is passed in, so scopes added to this builder after build
            // show in the built config's getScopes but not in its getAllRequiredScopes.
            return new ClientConfig(this.account, this.scopes, null, 0, null, this.primaryTag, this.secondaryTag, this.options);
        }

        public final Builder setSecondaryTag(String secondaryTag) {
            this.secondaryTag = secondaryTag;
            return this;
        }

        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        public final Builder setPrimaryTag(String primaryTag) {
            this.primaryTag = primaryTag;
            return this;
        }
    }
}
