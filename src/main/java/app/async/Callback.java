/*
 * Nested listener type that receives a Result once an operation completes.
 */
package app.async;

public interface Callback<T> {

    interface Listener<T> {

        void onComplete(Result<T> result);
    }
}
