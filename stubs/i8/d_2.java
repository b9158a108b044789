// Stand-in for jsoup's HttpConnection: a = request, b_4 = response; fetches with HttpURLConnection.
package i8;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;

import org.jsoup.parser.Parser;

public class d_2 {
    public final c_3 a = new c_3();
    public d_3 b_4;

    // Quotes spaces and non-ASCII characters, keeping escapes already there; the URL itself if that fails.
    public static URL a(URL u) {
        try {
            return new URL(new URI(u.toExternalForm().replace(" ", "%20")).toASCIIString());
        } catch (Exception e) {
            return u;
        }
    }

    // Request: a = url, b_4 = method, k = parser (html unless the reply is xml).
    public static final class c_3 {
        public URL a;
        public h8.c_2 b_4 = h8.c_2.GET;
        public y0.n_2 k = new y0.n_2(Parser.htmlParser());

        public c_3 g(URL url) {
            a = url;
            return this;
        }
    }

    // Response: k executed, f body bytes, g body stream, l stream read, i charset, a url, n request.
    public static final class d_3 {
        public boolean k;
        public ByteBuffer f;
        public InputStream g;
        public boolean l;
        public String i;
        public URL a;
        public c_3 n;

        // Runs the request and buffers the body; an HTTP error status throws.
        public static d_3 i(c_3 req, d_3 previous) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) req.a.openConnection();
            try {
                conn.setRequestMethod(req.b_4.name());
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                int status = conn.getResponseCode();
                if (status < 200 || status >= 400) {
                    // jsoup throws HttpStatusException here, unless told to ignore HTTP errors.
                    throw new IOException("HTTP error fetching URL: " + status + " " + req.a);
                }
                d_3 res = new d_3();
                res.n = req;
                res.a = conn.getURL();
                String type = conn.getContentType();
                res.i = c_2.a(type);
                if (type != null && type.matches("(?i)(\\w+)/\\w*\\+?xml.*")) {
                    req.k = new y0.n_2(Parser.xmlParser());
                }
                try (InputStream in = conn.getInputStream()) {
                    res.f = ByteBuffer.wrap(in.readAllBytes());
                }
                res.k = true;
                return res;
            } finally {
                conn.disconnect();
            }
        }

        public void j() {
            if (g != null) {
                try {
                    g.close();
                } catch (IOException ignored) {
                }
                g = null;
            }
        }
    }
}
