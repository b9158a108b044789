// Stand-in for Play services Tasks' OnSuccessListener (obfuscated name o4.h_2).
package o4;

public interface h_2<T> {
    void d(T result);
}
