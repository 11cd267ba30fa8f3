// Stand-in for Play services' Task (com.google.android.gms.tasks), as the Firebase auth stand-in
// returns it: already complete, so a listener runs at once with the result or the error.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T value;
    private final Exception exception;

    private Task(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<>(value, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result; throws the task's error when it failed. */
    public T getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return value;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }
}
