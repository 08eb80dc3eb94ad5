/*
 * Builds the status label and elapsed-time text shown for a device position from its currentStatus
 * attribute. Each status reads its own elapsed-milliseconds attribute and passes it to
 * FormatUtils.formatSince. The result is packed into a StatusInfo, or the method returns null when
 * no label could be built.
 */
package com.midavio.android.gpstracker.utils;

import android.content.Context;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;

public class StatusLabels {

    public static StatusInfo getStatusInfo(Context context, User currentUser, Position position) {

        String status = null;
        String since = null;

        // A missing currentStatus, or a value outside the four cases, leaves both strings null, so
        // the method returns null.
        if (position.getAttributes().containsKey("currentStatus")) {
            String currentStatus = position.getString("currentStatus");

            switch (currentStatus) {
                case "RUNNING":
                    status = context.getString(R.string.milli_runningSince);
                    since = FormatUtils.formatSince(position.getLong("runningSince"));
                    break;
                case "STOPPED":
                    status = context.getString(R.string.milli_stoppedSince);
                    since = FormatUtils.formatSince(position.getLong("stoppedSince"));
                    break;
                case "IDLE":
                    status = context.getString(R.string.milli_idleSince);
                    since = FormatUtils.formatSince(position.getLong("idleSince"));
                    break;
                case "IN_ACTIVE":
                    status = context.getString(R.string.milli_inactive);
                    // Only managers get the elapsed time for inactive devices; other users see the
                    // dash string.
                    if (UserPermissions.isManager(currentUser)) {
                        since = FormatUtils.formatSince(position.getLong("inActiveSince"));
                    } else {
                        since = context.getString(R.string.milli_dash);
                    }
                    break;
            }

        }

        if (since == null || status == null) {
            return null;
        }

        return new StatusInfo(since, status);
    }

    /**
     * getText returns the elapsed text and getLabel the status label; the constructor takes them
     * in that order, elapsed text first.
     */
    public static class StatusInfo {

        private String sinceText;
        private String statusText;

        public StatusInfo(String sinceText, String statusText) {

            this.sinceText = sinceText;
            this.statusText = statusText;
        }

        public String getText() {
            return sinceText;
        }

        public String getLabel() {
            return statusText;
        }
    }
}
