package com.midavio.android.gpstracker.mvp.model;

/**
 * Row of the users-and-devices report that the server mails; the app only asks for it.
 */
public class UserAndDeviceBaseReport {
}
