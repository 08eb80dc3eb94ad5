// Thin class under the renamed name the code uses for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (final, so held); hands on to it.
package wg;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Thin class under the renamed name the code uses for
 * retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (final, so held): d = create. Methods that
 * return the renamed Observable (reactive.ApiCall, lc.i_2, call.ApiCall) get the real factory's
 * Observable adapter, and the Observable it gives is wrapped as a reactive.ApiCall.
 */
public final class h_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    public static h_2 d() {
        return new h_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != reactive.ApiCall.class && raw != lc.i_2.class && raw != call.ApiCall.class) {
            return delegate.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(raw.getName() + " return type must be parameterized");
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observableType = TypeToken.getParameterized(Observable.class, inner).getType();
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> rx = (CallAdapter<Object, Object>) delegate.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return rx.responseType();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object adapt(Call<Object> call) {
                return new reactive.ApiCall<>((ObservableSource<Object>) rx.adapt(call));
            }
        };
    }
}
