package app.network;

/**
 * The HTTP settings object ServiceFactory hands to NetworkModule.provideHttpClient: the session
 * token interceptor (the app's local store extends it).
 */
public class HttpConfig extends Interceptor {
}
