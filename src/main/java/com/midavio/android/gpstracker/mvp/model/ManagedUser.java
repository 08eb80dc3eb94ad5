package com.midavio.android.gpstracker.mvp.model;

/**
 * A user seen as managed by another user (the property side of a user-to-user permission).
 */
public class ManagedUser extends User {
}
