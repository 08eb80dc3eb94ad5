// Thin class under the renamed name the code uses for retrofit2.converter.scalars.ScalarsConverterFactory (final, so held); hands on to it.
package yg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Thin class under the renamed name the code uses for
 * retrofit2.converter.scalars.ScalarsConverterFactory (final, so held): f = create; both
 * converter look-ups hand on to it.
 */
public final class k_2 extends Converter.Factory {

    private final ScalarsConverterFactory delegate = ScalarsConverterFactory.create();

    public static k_2 f() {
        return new k_2();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
