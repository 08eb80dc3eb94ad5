package n1;

/**
 * Stand-in (library not served) for PRDownloader's Error, under the renamed name the code uses:
 * a server error (HTTP code and response body, a()) or a connection error.
 */
public class a_2 {
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    public a_2(int responseCode, String serverErrorMessage, Exception connectionException) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    /** getServerErrorMessage: the error response's body, or null for a connection error. */
    public String a() {
        return serverErrorMessage;
    }

    @Override
    public String toString() {
        if (connectionException != null) {
            return "Connection error: " + connectionException.getMessage();
        }
        return "Server error: HTTP " + responseCode;
    }
}
