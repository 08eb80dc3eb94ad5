package com.midavio.android.gpstracker.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class QueryParamJoiner {

    /**
     * Instantiates a new Query param joiner.
     */
    public QueryParamJoiner() {
    }

    /**
     * Build device id query.
     *
     * @param deviceIds       the device ids
     * @param separateKeyWord the separate key word
     * @return the string
     */
    public static String buildDeviceIdQuery(List<Long> deviceIds, String separateKeyWord) {
        return buildLongKeyValueQuery(deviceIds, "deviceId", separateKeyWord);
    }

    /**
     * Build type query.
     *
     * @param types           the types
     * @param separateKeyWord the separate key word
     * @return the string
     */
    public static String buildTypeQuery(List<String> types, String separateKeyWord) {
        // Only null returns ""; an empty list still reaches buildKeyValueQuery and throws there.
        if (types == null) {
            return "";
        } else {
            return buildKeyValueQuery(types, "type", separateKeyWord);
        }
    }

    /**
     * Build group id query.
     *
     * @param groupIds        the group ids
     * @param separateKeyWord the separate key word
     * @return the string
     */
    public static String buildGroupIdQuery(List<Long> groupIds, String separateKeyWord) {
        return buildLongKeyValueQuery(groupIds, "groupId", separateKeyWord);
    }

    /**
     * Build key value query.
     *
     * @param values          the values
     * @param keyWord         the key word
     * @param separateKeyWord the separate key word
     * @return the string
     */
    public static String buildKeyValueQuery(List<String> values, final String keyWord, final String separateKeyWord) {
        StringBuilder sb = new StringBuilder();
        for (String val : values) {
            sb.append(keyWord).append("=").append(val).append(separateKeyWord);
        }
        String link = sb.toString();
        // An empty list leaves an empty string, so this substring throws
        // StringIndexOutOfBoundsException for a non-empty separator.
        return link.substring(0, link.length() - separateKeyWord.length());
    }

    /**
     * Build long key value query.
     *
     * @param values          the values
     * @param keyWord         the key word
     * @param separateKeyWord the separate key word
     * @return the string
     */
    public static String buildLongKeyValueQuery(List<Long> values, final String keyWord, final String separateKeyWord) {
        // Each value is appended as key=value plus the separator, then the trailing separator is
        // cut: [5, 7] with "&" gives "deviceId=5&deviceId=7".
        StringBuilder sb = new StringBuilder();
        for (Long val : values) {
            sb.append(keyWord).append("=").append(val).append(separateKeyWord);
        }
        String link = sb.toString();
        return link.substring(0, link.length() - separateKeyWord.length());
    }

    /**
     * Join with separator string.
     *
     * @param list      the list
     * @param separator the separator
     * @return the string
     */
    public static String joinWithSeparator(final List<String> list, final String separator) {
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str).append(separator);
        }
        String link = sb.toString();
        // An empty list yields null here rather than throwing.
        if (EmptyChecks.isNullOrBlank(link)) {
            return null;
        } else {
            return link.substring(0, link.length() - separator.length());
        }
    }

    /**
     * Join set with separator string.
     *
     * @param set       the set
     * @param separator the separator
     * @return the string
     */
    public static String joinSetWithSeparator(final Set<String> set, final String separator) {
        StringBuilder sb = new StringBuilder();
        for (String str : set) {
            sb.append(str).append(separator);
        }
        String link = sb.toString();
        // An empty set throws as in buildKeyValueQuery; the order follows the set's iteration
        // order.
        return link.substring(0, link.length() - separator.length());
    }

    /**
     * Split by delimiter list.
     *
     * @param input     the input
     * @param delimiter the delimiter
     * @return the list
     */
    public static List<String> splitByDelimiter(final String input, final String delimiter) {
        if (input == null) {
            return null;
        }
        // The delimiter is used as a regular expression, so "|" or "." must be escaped. Whitespace
        // around each delimiter is dropped: " a , b ,c " with "," gives [a, b, c]. The returned
        // list is fixed-size.
        return Arrays.asList(input.trim().split("\\s*" + delimiter + "\\s*"));
    }

}
