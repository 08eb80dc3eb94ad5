package com.midavio.android.gpstracker.utils;

// meters, kilometers, miles and mph, nautical miles, knots
public final class DistanceUnits {

    /**
     * Meters to kilometers double.
     *
     * @param input the input
     * @return the double
     */
    public static double metersToKilometers(final double input) {
        return (input / 1000);
    }

    /**
     * Kilometers to nautical miles double.
     *
     * @param input the input
     * @return the double
     */
    public static double kilometersToNauticalMiles(final double input) {
        // Uses the same factor that nauticalMilesToKilometers divides by, so the two invert each
        // other.
        return (0.539957 * input);
    }

    /**
     * Mph to knots double.
     *
     * @param input the input
     * @return the double
     */
    public static double mphToKnots(final double input) {
        // Inverse of knotsToMph; 10 mph gives about 8.69 knots.
        return (0.868976 * input);
    }

    /**
     * Meters per second to knots double.
     *
     * @param input the input
     * @return the double
     */
    public static double metersPerSecondToKnots(final double input) {
        // 10 m/s gives 19.4384 knots; knotsToMetersPerSecond divides by the same factor.
        return (1.94384 * input);
    }

    /**
     * Nautical miles to kilometers double.
     *
     * @param input the input
     * @return the double
     */
    public static double nauticalMilesToKilometers(final double input) {
        return (input / 0.539957);
    }

    /**
     * Meters to miles double.
     *
     * @param input the input
     * @return the double
     */
    public static double metersToMiles(final double input) {
        // 1609.34 m gives 1 mile.
        return (input / 1609.34); //1 mile = 1.609344 km
    }

    /**
     * Knots to mph double.
     *
     * @param input the input
     * @return the double
     */
    public static double knotsToMph(final double input) {
        return (input / 0.868976);
    }

    /**
     * Knots to meters per second double.
     *
     * @param input the input
     * @return the double
     */
    public static double knotsToMetersPerSecond(final double input) {
        return (input / 1.94384);
    }

    /**
     * Meters to nautical miles double.
     *
     * @param input the input
     * @return the double
     */
    public static double metersToNauticalMiles(final double input) {
        // 1852 m is one nautical mile, so 3704 m gives 2.
        return (input / 1852);
    }

}
