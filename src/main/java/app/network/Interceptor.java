package app.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The token interceptor of the API client: keeps the session cookie the server sets when the user
 * logs in (POST session) and sends it with every later request, so the server knows the session.
 * A cookie the server expires (logout) is dropped.
 */
public class Interceptor implements okhttp3.Interceptor {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookieHeader = cookieHeader();
        if (cookieHeader != null && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookieHeader).build();
        }
        Response response = chain.proceed(request);
        saveCookies(Cookie.parseAll(response.request().url(), response.headers()));
        return response;
    }

    private synchronized String cookieHeader() {
        if (cookies.isEmpty()) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : cookies.values()) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.name()).append('=').append(cookie.value());
        }
        return header.toString();
    }

    private synchronized void saveCookies(List<Cookie> received) {
        for (Cookie cookie : received) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(cookie.name());
            } else {
                cookies.put(cookie.name(), cookie);
            }
        }
    }
}
