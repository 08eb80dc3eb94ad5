// Thin class under the renamed name the code uses for com.google.android.gms.tasks.Task; hands on to it.
package d5;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Renamed Task over a real one: b addOnCompleteListener, m isSuccessful, h getException, i getResult. */
public class i_2<T> extends Task<T> {
    private final Task<T> task;

    /**
     * Task overloads not overridden here, such as continueWith, keep Task's default, which throws
     * UnsupportedOperationException.
     */
    public i_2(Task<T> task) {
        this.task = task;
    }

    public i_2<T> b(d_2<T> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public boolean m() {
        return isSuccessful();
    }

    public Exception h() {
        return getException();
    }

    public T i() {
        return getResult();
    }

    /**
     * Unlike Task, which returns itself, these overrides return the wrapped task, so chaining
     * leaves this wrapper.
     */
    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return task.addOnCompleteListener(listener);
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return task.addOnFailureListener(listener);
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task.addOnFailureListener(activity, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public T getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
