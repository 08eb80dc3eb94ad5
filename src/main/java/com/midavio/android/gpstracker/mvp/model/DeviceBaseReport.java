package com.midavio.android.gpstracker.mvp.model;

/**
 * Row of the device base report that the server mails; the app only asks for it.
 */
public class DeviceBaseReport {
}
