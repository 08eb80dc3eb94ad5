// Thin interface under the renamed name the code uses for com.google.android.gms.signin.internal.zae (the sign-in callbacks).
package b5;

/** Renamed sign-in callbacks interface (what SignInClientImpl.zad takes). */
public interface c_2 extends com.google.android.gms.signin.internal.zae {
}
