// Stand-in for the transit servers (InfoWeb, RealTimeManager: JSON-RPC 1.1 over POST) and the
// directions server (XML), which cannot be reached here. Run in its own JVM on 127.0.0.1:443:
// java -cp target/classes stubserver.StubServer <keystore.p12> <project dir>
// It reads the app's asset files and computes its answers from them and the clock: every route
// runs both ways, a trip leaves its first stop every headway minutes, two minutes a stop.
package stubserver;

import com.google.android.libraries.places.api.net.PlaceList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final long MINUTE = 60_000L;
    static final long STOP_MINUTES = 2;
    static final int TIMES_PER_LINE = 4;
    static final double WALK_METRES_PER_MINUTE = 80;

    static final Properties stops = new Properties();
    static final Properties routes = new Properties();
    static final Properties routeStops = new Properties();
    static final Properties notices = new Properties();

    public static void main(String[] args) throws Exception {
        load(stops, args[1] + "/src/main/assets/stops.properties");
        load(routes, args[1] + "/src/main/assets/routes.properties");
        load(routeStops, args[1] + "/src/main/assets/route_stops.properties");
        load(notices, args[1] + "/stubs/stubserver/notices.properties");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            System.out.println("StubServer: port 443 is taken, another instance is serving");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/InfoWeb", e -> reply(e, "application/json", rpc(e)));
        server.createContext("/RealTimeManager", e -> reply(e, "application/json", rpc(e)));
        server.createContext("/maps/api/directions/xml", e -> reply(e, "text/xml; charset=UTF-8", directions(e)));
        server.start();
        System.out.println("StubServer: serving on 127.0.0.1:443");
    }

    static void load(Properties properties, String path) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            properties.load(in);
        }
    }

    static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- transit (JSON-RPC) ----

    static String rpc(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = param(request, "method");
        long now = System.currentTimeMillis();
        switch (method == null ? "" : method) {
            case "GetStopDetails":
                return stopDetails(param(request, "StopPublicId"));
            case "GetBusTimes":
                return busTimes(Integer.parseInt(param(request, "StopId")) - 100000, now);
            case "GetLineTrace":
                return lineTrace(Integer.parseInt(param(request, "LineDirId")));
            case "GetRealTimeVehicleInfo":
                return vehicle(Integer.parseInt(param(request, "blockId")), now);
            default:
                return "{\"result\":[],\"error\":\"unknown method\"}";
        }
    }

    static String param(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : null;
    }

    static String stopDetails(String number) {
        if (number == null || !stops.containsKey(number))
            return "{\"result\":[]}";
        if ("inactive".equals(notices.getProperty(number)))
            return "{\"result\":[{}]}";
        return "{\"result\":[{\"StopDetails\":[{\"StopId\":" + (100000 + Integer.parseInt(number))
                + ",\"StopPublicId\":\"" + number + "\",\"Name\":" + quote(field(stops, number, 0)) + "}]}]}";
    }

    static String busTimes(int stop, long now) {
        String number = String.valueOf(stop);
        StringBuilder lines = new StringBuilder();
        for (String route : field(stops, number, 3).trim().split(" +")) {
            for (int direction = 1; direction <= 2; direction++) {
                List<String> order = stopsOf(route, direction);
                int index = order.indexOf(number);
                // a trip ends at its last stop, so nobody boards there
                if (index < 0 || index == order.size() - 1)
                    continue;
                long headway = headway(route), offset = index * STOP_MINUTES * MINUTE;
                long trip = Math.floorDiv(now - offset + headway - 1, headway);
                StringBuilder times = new StringBuilder();
                for (int i = 0; i < TIMES_PER_LINE; i++, trip++)
                    times.append(i > 0 ? "," : "").append("{\"Time\":").append((trip * headway + offset) / 1000)
                            .append(",\"BlockId\":").append(blockId(route, direction, trip)).append('}');
                lines.append(lines.length() > 0 ? "," : "").append("{\"LineDirId\":").append(lineDirId(route, direction))
                        .append(",\"Route\":").append(quote(route)).append(",\"Direction\":").append(quote(heading(order)))
                        .append(",\"Times\":[").append(times).append("]}");
            }
        }
        String notice = notices.getProperty(number, "");
        String alerts = notice.contains("|") ? "{\"Title\":" + quote(notice.substring(0, notice.indexOf('|')))
                + ",\"Message\":" + quote(notice.substring(notice.indexOf('|') + 1)) + "}" : "";
        return "{\"result\":[{\"Lines\":[" + lines + "],\"ServiceAlerts\":[" + alerts + "]}]}";
    }

    static String lineTrace(int lineDirId) {
        String route = String.valueOf(lineDirId / 10);
        StringBuilder points = new StringBuilder();
        for (String stop : stopsOf(route, lineDirId % 10))
            points.append(points.length() > 0 ? "," : "").append("{\"Lat\":").append(field(stops, stop, 1))
                    .append(",\"Lon\":").append(field(stops, stop, 2)).append('}');
        return "{\"result\":[{\"GoogleMap\":[{\"Points\":[" + points + "],\"Color\":"
                + quote(field(routes, route, 0)) + "}]}]}";
    }

    static String vehicle(int blockId, long now) {
        String route = String.valueOf(blockId / 1000);
        List<String> order = stopsOf(route, blockId / 100 % 10);
        if (order.isEmpty())
            return "{\"result\":[]}";
        long headway = headway(route);
        // the trip of this block nearest to now: running, or waiting at its first stop
        long trip = Math.floorDiv(now, headway) - 50;
        trip += Math.floorMod(blockId % 100 - trip, 100);
        double travelled = Math.max(0, Math.min(order.size() - 1, (now - trip * headway) / (double) (STOP_MINUTES * MINUTE)));
        int from = (int) Math.min(order.size() - 2, travelled);
        double[] a = latLng(order.get(Math.max(0, from))), b = latLng(order.get(Math.min(order.size() - 1, from + 1)));
        double part = travelled - from;
        return "{\"result\":[{\"Lat\":" + (a[0] + (b[0] - a[0]) * part) + ",\"Lon\":" + (a[1] + (b[1] - a[1]) * part)
                + ",\"Route\":" + quote(route) + ",\"Destination\":" + quote(field(stops, order.get(order.size() - 1), 0)) + "}]}";
    }

    static long headway(String route) {
        return (10 + Integer.parseInt(route) % 3 * 5) * MINUTE;
    }

    static int lineDirId(String route, int direction) {
        return Integer.parseInt(route) * 10 + direction;
    }

    static long blockId(String route, int direction, long trip) {
        return Integer.parseInt(route) * 1000L + direction * 100L + Math.floorMod(trip, 100);
    }

    /** The route's stops in travel order: as listed for direction 1, reversed for direction 2. */
    static List<String> stopsOf(String route, int direction) {
        List<String> order = new ArrayList<>();
        String list = routeStops.getProperty(route);
        if (list != null)
            order.addAll(Arrays.asList(list.split(",")));
        if (direction == 2)
            java.util.Collections.reverse(order);
        return order;
    }

    static String heading(List<String> order) {
        double[] first = latLng(order.get(0)), last = latLng(order.get(order.size() - 1));
        double north = last[0] - first[0], east = (last[1] - first[1]) * Math.cos(Math.toRadians(first[0]));
        if (Math.abs(north) > Math.abs(east))
            return north > 0 ? "NORTHBOUND" : "SOUTHBOUND";
        return east > 0 ? "EASTBOUND" : "WESTBOUND";
    }

    static String field(Properties properties, String key, int index) {
        String[] fields = properties.getProperty(key, "").split(",");
        return index < fields.length ? fields[index].trim() : "";
    }

    static double[] latLng(String stop) {
        return new double[] {Double.parseDouble(field(stops, stop, 1)), Double.parseDouble(field(stops, stop, 2))};
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // ---- directions (XML) ----

    static String directions(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        String origin = null, destination = null;
        long time = System.currentTimeMillis();
        boolean arriveBy = false;
        // Only these four keys are read; the key, travel mode and every other parameter the
        // Directions service takes are ignored.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("origin")) origin = value;
            if (kv[0].equals("destination")) destination = value;
            if (kv[0].equals("departure_time")) time = Long.parseLong(value) * 1000;
            if (kv[0].equals("arrival_time")) { time = Long.parseLong(value) * 1000; arriveBy = true; }
        }
        double[] from = resolve(origin), to = resolve(destination);
        String[] best = null;
        double bestWalk = Double.MAX_VALUE;
        // One ride on one route and direction is chosen, boarding before alighting in travel
        // order, with the least straight-line walking at both ends; unlike the Directions service
        // there are no transfers, walk-only answers or alternative routes.
        if (from != null && to != null)
            for (String route : routeStops.stringPropertyNames())
                for (int direction = 1; direction <= 2; direction++) {
                    List<String> order = stopsOf(route, direction);
                    for (int i = 0; i < order.size(); i++)
                        for (int j = i + 1; j < order.size(); j++) {
                            double walk = metres(from, latLng(order.get(i))) + metres(latLng(order.get(j)), to);
                            if (walk < bestWalk) {
                                bestWalk = walk;
                                best = new String[] {route, String.valueOf(direction), String.valueOf(i), String.valueOf(j)};
                            }
                        }
                }
        // Places that fail to resolve also land here, where the Directions service would answer
        // NOT_FOUND.
        if (best == null)
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse><status>ZERO_RESULTS</status></DirectionsResponse>";
        String route = best[0];
        List<String> order = stopsOf(route, Integer.parseInt(best[1]));
        int board = Integer.parseInt(best[2]), alight = Integer.parseInt(best[3]);
        double[] boardAt = latLng(order.get(board)), alightAt = latLng(order.get(alight));
        long walkIn = walkMillis(from, boardAt), walkOut = walkMillis(alightAt, to);
        long ride = (alight - board) * STOP_MINUTES * MINUTE, headway = headway(route), offset = board * STOP_MINUTES * MINUTE;
        // the first bus after the walk to the stop, or the last one that still arrives in time
        long trip = arriveBy ? Math.floorDiv(time - walkOut - ride - offset, headway)
                : Math.floorDiv(time + walkIn - offset + headway - 1, headway);
        long busDeparts = trip * headway + offset, busArrives = busDeparts + ride;
        long leave = busDeparts - walkIn, arrive = busArrives + walkOut;
        List<double[]> busPath = new ArrayList<>();
        for (int i = board; i <= alight; i++)
            busPath.add(latLng(order.get(i)));
        // The end address is the request's own text, never a geocoded address as the Directions
        // service returns.
        String destinationName = destination.matches("-?[0-9.]+,-?[0-9.]+") ? destination : destination + ", London, ON, Canada";
        // Neither the leg nor the transit step carries a distance, and the leg has no duration or
        // start address, all of which real answers include.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse><status>OK</status><route><leg>"
                + walkStep(from, boardAt, "Walk to " + field(stops, order.get(board), 0))
                + "<step><travel_mode>TRANSIT</travel_mode>" + location("start_location", boardAt) + location("end_location", alightAt)
                + "<polyline><points>" + xml(encode(busPath)) + "</points></polyline>"
                + "<duration><value>" + ride / 1000 + "</value><text>" + ride / MINUTE + " mins</text></duration>"
                + "<html_instructions>Bus towards " + xml(field(stops, order.get(order.size() - 1), 0)) + "</html_instructions>"
                + "<transit_details>" + stop("arrival_stop", order.get(alight)) + stop("departure_stop", order.get(board))
                + "<arrival_time><text>" + clock(busArrives) + "</text><value>" + busArrives / 1000 + "</value></arrival_time>"
                + "<departure_time><text>" + clock(busDeparts) + "</text><value>" + busDeparts / 1000 + "</value></departure_time>"
                + "<line><name>" + xml(field(routes, route, 2)) + "</name><short_name>" + route + "</short_name></line>"
                + "</transit_details></step>"
                + walkStep(alightAt, to, "Walk to " + xml(destinationName))
                + "<departure_time><text>" + clock(leave) + "</text><value>" + leave / 1000 + "</value></departure_time>"
                + "<arrival_time><text>" + clock(arrive) + "</text><value>" + arrive / 1000 + "</value></arrival_time>"
                + "<end_address>" + xml(destinationName) + "</end_address></leg></route></DirectionsResponse>";
    }

    /** A "lat,lng" pair, or the location of a place of the Places stand-in's list. */
    static double[] resolve(String place) {
        if (place == null)
            return null;
        // Names match a PlaceList entry only, ignoring case and outer spaces; the Directions
        // service would geocode any address.
        for (String[] known : PlaceList.PLACES)
            if (known[0].equalsIgnoreCase(place.trim()))
                place = known[1];
        String[] parts = place.split(",");
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A walk is one straight segment at a fixed pace, not a path along streets.
     */
    static String walkStep(double[] from, double[] to, String instruction) {
        long millis = walkMillis(from, to);
        // The duration text always says mins, even for one minute, where the Directions service
        // writes 1 min.
        return "<step><travel_mode>WALKING</travel_mode>" + location("start_location", from) + location("end_location", to)
                + "<polyline><points>" + xml(encode(List.of(from, to))) + "</points></polyline>"
                + "<duration><value>" + millis / 1000 + "</value><text>" + Math.max(1, millis / MINUTE) + " mins</text></duration>"
                + "<html_instructions>" + xml(instruction) + "</html_instructions>"
                + "<distance><value>" + Math.round(metres(from, to)) + "</value><text>"
                + String.format(Locale.ROOT, "%.1f km", metres(from, to) / 1000) + "</text></distance></step>";
    }

    static String stop(String tag, String number) {
        return "<" + tag + ">" + location("location", latLng(number)) + "<name>" + xml(field(stops, number, 0)) + "</name></" + tag + ">";
    }

    static String location(String tag, double[] at) {
        return "<" + tag + "><lat>" + at[0] + "</lat><lng>" + at[1] + "</lng></" + tag + ">";
    }

    static long walkMillis(double[] from, double[] to) {
        return Math.round(metres(from, to) / WALK_METRES_PER_MINUTE * MINUTE);
    }

    static double metres(double[] a, double[] b) {
        double north = (b[0] - a[0]) * 111_320, east = (b[1] - a[1]) * 111_320 * Math.cos(Math.toRadians(a[0]));
        return Math.sqrt(north * north + east * east);
    }

    static String clock(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("h:mma", Locale.US);
        // Transit times are given in the agency's time zone.
        format.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
        return format.format(new Date(millis)).toLowerCase(Locale.US);
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The encoded polyline format: each coordinate's change in 1e-5 degrees, in 5-bit chunks. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : path) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    out.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                out.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
