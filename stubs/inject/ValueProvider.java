// Stand-in for javax.inject.Provider as used by a Dagger component (Play Core asset packs).
package inject;

public interface ValueProvider<T> {
    T get();
}
