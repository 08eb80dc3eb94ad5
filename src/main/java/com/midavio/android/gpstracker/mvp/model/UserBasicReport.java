package com.midavio.android.gpstracker.mvp.model;

/**
 * Row of the users basic report that the server mails; the app only asks for it.
 */
public class UserBasicReport {
}
