// Stand-in for jsoup's Validate; hands on to org.jsoup.helper.Validate.
package i8;

import org.jsoup.helper.Validate;

public final class e_2 {
    public static void f(String s, String msg) {
        Validate.notEmpty(s, msg);
    }

    public static void g(Object o) {
        Validate.notNull(o);
    }

    public static void d(boolean b, String msg) {
        Validate.isTrue(b, msg);
    }

    public static void b(boolean b, String msg) {
        Validate.isFalse(b, msg);
    }

    public static void c(boolean b) {
        Validate.isTrue(b);
    }
}
