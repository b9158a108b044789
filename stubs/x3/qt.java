// Stand-in for Play services ads' adapter creator (obfuscated name x3.qt).
package x3;

public class qt {
}
