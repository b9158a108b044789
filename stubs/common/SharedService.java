// Stand-in for a shared service of a Dagger component (Play Core asset packs); only its type is used.
package common;

public class SharedService {
}
