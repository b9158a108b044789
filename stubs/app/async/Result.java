// Stand-in for Play Core's Task as handed to a completion listener (app.async.Callback.Listener).
package app.async;

public interface Result<T> {
}
