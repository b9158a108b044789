// Stand-in for Play services ads' adapter creator.
package x3;

public class qt {
}
