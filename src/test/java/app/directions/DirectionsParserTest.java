/*
 * Robolectric tests of DirectionsParser.fetchDirections against canned XML replies set through
 * TestDevice.directionsReply. They check the status and time texts, the steps built from walking
 * and transit legs, charset detection, and that origin and destination are sent URL-encoded. fetch
 * flattens each step into one string in the shared steps list, so a test compares all steps at
 * once, and the @After hook clears the canned reply.
 */
package app.directions;

import static org.junit.Assert.assertEquals;

import com.dranezo.jamie.myapplication.TestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import route.RouteStep;

@RunWith(RobolectricTestRunner.class)
public class DirectionsParserTest {
    static final String OK = "<DirectionsResponse><status>OK</status><route><leg>";
    /**
     * Closes the leg with departure 1:00pm, arrival 1:30pm and end address Café; the é checks that
     * non-ASCII text decodes correctly in each charset.
     */
    static final String END = "<departure_time><text>1:00pm</text></departure_time><arrival_time><text>1:30pm</text>"
            + "</arrival_time><end_address>Café</end_address></leg></route></DirectionsResponse>";
    final List<String> steps = new ArrayList<>();

    @After
    public void serverAnswersAgain() {
        TestDevice.directionsReply(null, null);
    }

    /**
     * A walking step from latitude at to at+1, lasting "at mins" and covering "0.at km"; walk(3)
     * runs from 3 to 4 in 3 mins over 0.3 km.
     */
    static String walk(int at) {
        return "<step><travel_mode>WALKING</travel_mode><start_location><lat>" + at + "</lat><lng>0</lng></start_location>"
                + "<end_location><lat>" + (at + 1) + "</lat><lng>0</lng></end_location><polyline><points/></polyline>"
                + "<duration><text>" + at + " mins</text></duration><html_instructions>Walk</html_instructions>"
                + "<distance><text>0." + at + " km</text></distance></step>";
    }

    /** Fetches this reply; its steps go to steps as "instruction | detail @ latitude". */
    DirectionsResult fetch(String reply, String charset) throws Exception {
        TestDevice.directionsReply("text/xml", reply.getBytes(charset));
        DirectionsResult result = DirectionsParser.fetchDirections(RuntimeEnvironment.getApplication(), "a", "b", null, null);
        for (RouteStep step : result.steps) {
            steps.add(step.instruction + " | " + step.detail + " @ "
                    + (step.endLocation != null ? step.endLocation : step.startLocation).latitude);
        }
        return result;
    }

    @Test
    public void readsWalkingAndTransitSteps() throws Exception {
        String transit = "<step><travel_mode>TRANSIT</travel_mode><polyline><points/></polyline><transit_details>"
                + "<arrival_stop><location><lat>6</lat><lng>0</lng></location><name>T</name></arrival_stop>"
                + "<departure_stop><location><lat>5</lat><lng>0</lng></location><name>S</name></departure_stop>"
                + "<arrival_time><text>1:20pm</text></arrival_time><departure_time><text>1:05pm</text></departure_time>"
                + "<line><name>Richmond</name><short_name>6</short_name></line></transit_details></step>";
        // Expected: entries at the two walks' start latitudes (1 and 3), a "Stop walking" entry at
        // 4 where the walk before the bus ends, catch and get-off entries at the bus stops 5 and
        // 6, nothing for DRIVING, and the last walk turned into the arrival at its end, 8.
        DirectionsResult result = fetch(OK + walk(1) + walk(3) + transit
                + "<step><travel_mode>DRIVING</travel_mode></step>" + walk(7) + END, "UTF-8");

        assertEquals("OK 1:00pm 1:30pm", result.status + " " + result.departureText + " " + result.arrivalText);
        assertEquals(List.of("Walk | Walk for 1 mins @ 1.0",
                "At <b>1:00pm</b> Walk | Walk for 3 mins @ 3.0",
                "Stop walking | Arrive after 0.3 km @ 4.0",
                "Catch <b>6 Richmond</b> at S | Arriving @ 1:05pm @ 5.0",
                "Get off at <b>T</b> | You should arrive @ approximately 1:20pm @ 6.0",
                "Café | Arrive at <b> 1:30pm</b> @ 8.0"), steps);
    }

    @Test
    public void readsStatus() throws Exception {
        // A non-OK status is passed through, and a reply without a status element gives an empty
        // status; neither reply adds steps.
        assertEquals("ZERO_RESULTS", fetch("<DirectionsResponse><status>ZERO_RESULTS</status></DirectionsResponse>", "UTF-8").status);
        assertEquals("", fetch("<DirectionsResponse/>", "UTF-8").status);
        assertEquals(List.of(), steps);
    }

    @Test
    public void findsCharsetFromByteOrderMarkOrDeclaration() throws Exception {
        // Java's UTF-16 writes a byte order mark; the Content-Type names no charset
        fetch(OK + walk(1) + END, "UTF-16");
        // ISO-8859-1 is named only in the XML declaration. Each single-walk reply yields just the
        // arrival entry at 2.0, and the two entries match only if Café decodes correctly in both
        // charsets.
        fetch("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + OK + walk(1) + END, "ISO-8859-1");
        assertEquals(List.of("Café | Arrive at <b> 1:30pm</b> @ 2.0", "Café | Arrive at <b> 1:30pm</b> @ 2.0"), steps);
    }

    @Test
    public void addressesWithAmpersandOrHashStayWhole() throws Exception {
        List<String> sent = new ArrayList<>();
        // A default ResponseCache sees the request URI first; its get records the decoded query
        // pairs and returns null, a cache miss, so the request goes on.
        ResponseCache.setDefault(new ResponseCache() {
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                // Splitting the raw query on & works because an & inside a value arrives
                // percent-encoded; unencoded, "King & Richmond" would split in two.
                for (String pair : uri.getRawQuery().split("&"))
                    sent.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
                return null;
            }

            public CacheRequest put(URI uri, URLConnection connection) { return null; }
        });
        DirectionsParser.fetchDirections(RuntimeEnvironment.getApplication(), "King & Richmond", "Unit #4, 1 Dundas St", null, null);
        // The first three parameters are checked in order; an unencoded # would start a fragment
        // and cut off the rest of the query.
        assertEquals(List.of("origin=King & Richmond", "destination=Unit #4, 1 Dundas St", "mode=transit"), sent.subList(0, 3));
    }
}
