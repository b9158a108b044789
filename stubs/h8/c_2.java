// Stand-in for jsoup's Connection.Method (obfuscated name h8.c_2).
package h8;

public enum c_2 {
    GET
}
