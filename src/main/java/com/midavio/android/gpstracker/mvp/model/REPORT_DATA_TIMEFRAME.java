package com.midavio.android.gpstracker.mvp.model;

/**
 * Time frame a scheduled report covers.
 */
public enum REPORT_DATA_TIMEFRAME {
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    LAST_WEEK,
    THIS_MONTH,
    LAST_MONTH
}
