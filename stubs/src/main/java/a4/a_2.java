// Thin class under the renamed name the code uses for com.google.android.gms.common.api.Api (final, so held, not extended).
package a4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

/**
 * Renamed Api: builds and holds the real Api from a name, a client builder and a client key. The
 * nested renamed types stand for Api.AbstractClientBuilder (a_3), Api.ApiOptions (d_2),
 * Api.Client (f_2) and Api.ClientKey (g_2).
 */
public final class a_2<O extends a_2.d_2> {
    private final Api<O> api;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        this.api = new Api<>(name, builder, key.key);
    }

    public Api<O> getApi() {
        return api;
    }

    /** Renamed Api.AbstractClientBuilder: c = buildClient, with the renamed argument types. */
    public abstract static class a_3<C extends f_2, O> extends Api.AbstractClientBuilder<C, O> {
        public abstract C c(Context context, Looper looper, d4.c_2 clientSettings, O options,
                            a4.f_2.b_2 connectedListener, a4.f_2.c_2 connectionFailedListener);
    }

    /** Renamed Api.ApiOptions. */
    public interface d_2 extends Api.ApiOptions {
    }

    /** Renamed Api.Client. */
    public interface f_2 extends Api.Client {
    }

    /** Renamed Api.ClientKey (final, so held). */
    public static final class g_2<C extends f_2> {
        final Api.ClientKey<C> key = new Api.ClientKey<>();
    }
}
