// Stand-in for Play services Tasks' SuccessContinuation (obfuscated name o4.k_2).
package o4;

public interface k_2<T, R> {
    l_2<R> then(T result) throws Exception;
}
