/*
 * Pairs an OBJECT_OPERATION with the affected User so that listeners receive both in one object.
 * The constructor sets both, and the setters can replace them later.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Tells open screens that a user was edited or deleted.
 */
public class UserEvent {

    private OBJECT_OPERATION operation;
    private User user;

    public UserEvent(OBJECT_OPERATION operation, User user) {
        this.operation = operation;
        this.user = user;
    }

    public OBJECT_OPERATION getOperation() {
        return operation;
    }

    public void setOperation(OBJECT_OPERATION operation) {
        this.operation = operation;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
