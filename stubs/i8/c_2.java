// Stand-in for jsoup's DataUtil charset helpers.
package i8;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class c_2 {
    public static final Charset b = StandardCharsets.UTF_8;
    public static final String c = "UTF-8";
    static final Pattern CHARSET = Pattern.compile("(?i)\\bcharset=\\s*(?:[\"'])?([^\\s,;\"']*)");

    // The charset named in a Content-Type value, or null.
    public static String a(String contentType) {
        if (contentType == null) {
            return null;
        }
        Matcher m = CHARSET.matcher(contentType);
        return m.find() ? c(m.group(1)) : null;
    }

    // The charset name if this JVM supports it, else null.
    public static String c(String cs) {
        if (cs == null || cs.isBlank()) {
            return null;
        }
        cs = cs.trim().replaceAll("[\"']", "");
        try {
            if (Charset.isSupported(cs)) {
                return cs;
            }
            cs = cs.toUpperCase(Locale.ENGLISH);
            return Charset.isSupported(cs) ? cs : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // A charset found from a byte order mark; b says one decoded character must be skipped.
    public static final class a_2 {
        public final String a;
        public final boolean b;

        public a_2(String charset, boolean offset) {
            a = charset;
            b = offset;
        }
    }
}
