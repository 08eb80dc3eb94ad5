// Thin interface under the renamed name the code uses for com.google.android.gms.common.internal.IAccountAccessor.
package com.google.android.gms.common.internal;

/** Renamed IAccountAccessor (what SignInClientImpl.zac takes). */
public interface e_2 extends IAccountAccessor {
}
