package com.midavio.android.gpstracker.mvp.model;

/**
 * File format of a scheduled report.
 */
public enum REPORT_FORMAT {
    XLSX,
    PDF
}
