// Stand-in for jsoup's Connection.Method.
package h8;

public enum c_2 {
    GET
}
