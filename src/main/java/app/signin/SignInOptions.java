/*
 * Immutable options object for sign-in. The constructor ignores its arguments, so every instance,
 * including DEFAULT_OPTIONS, holds the same nine field values. equals and hashCode read those
 * fields in the same order: equals compares the booleans with == and hands the rest to g_2.a, and
 * hashCode passes all nine to g_2.b.
 */
package app.signin;

import a4.a_2;
import d4.g_2;

public final class SignInOptions implements a_2.d_2 {
    /**
     * Passes the default value for each parameter, which matches what the constructor stores
     * regardless.
     */
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    private final boolean forceCodeForRefresh;
    private final boolean offlineAccess;
    private final String serverClientId;
    private final boolean idTokenRequested;
    private final boolean hostedDomainRequested;
    private final String accountName;
    private final String hostedDomain;
    private final Long expirationTime;
    private final Long issuedTime;

    /**
     * The last parameter, typed SignInOptionsBuilder, is never read.
     */
    SignInOptions(boolean forceCodeForRefresh, boolean offlineAccess, String serverClientId, boolean idTokenRequested, String accountName, String hostedDomain, boolean hostedDomainRequested, Long expirationTime, Long issuedTime, SignInOptionsBuilder unused) {
        // Every option is fixed to its default, whatever the arguments are.
        this.forceCodeForRefresh = false;
        this.offlineAccess = false;
        this.serverClientId = null;
        this.idTokenRequested = false;
        this.hostedDomainRequested = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.expirationTime = null;
        this.issuedTime = null;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns true before any field is compared.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) o;
        // The cheap boolean checks are interleaved with the g_2.a calls, and && stops at the first
        // mismatch. If a field is added, it must appear both here and in hashCode so that equal
        // objects keep equal hash codes.
        return this.forceCodeForRefresh == signInOptions.forceCodeForRefresh && this.offlineAccess == signInOptions.offlineAccess && g_2.a(serverClientId, signInOptions.serverClientId) && this.idTokenRequested == signInOptions.idTokenRequested && this.hostedDomainRequested == signInOptions.hostedDomainRequested && g_2.a(accountName, signInOptions.accountName) && g_2.a(hostedDomain, signInOptions.hostedDomain) && g_2.a(expirationTime, signInOptions.expirationTime) && g_2.a(issuedTime, signInOptions.issuedTime);
    }

    @Override
    public final int hashCode() {
        // The field order matches equals, but only the set of fields passed in matters for the
        // rule that equal objects must share a hash code.
        return g_2.b(forceCodeForRefresh, offlineAccess, serverClientId, idTokenRequested, hostedDomainRequested, accountName, hostedDomain, expirationTime, issuedTime);
    }
}
