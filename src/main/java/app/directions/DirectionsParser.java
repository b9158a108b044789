/*
 * Builds a Directions API request URL for transit, fetches it through the i8 request and response
 * objects, reads the body into a document, and turns its status, times and step elements into a
 * DirectionsResult of RouteStep entries. The charset is chosen in a fixed order. A byte order
 * match in the first bytes wins over the response charset. With neither, a charset declared within
 * the first 5119 bytes is used, and the rewound stream is parsed again whenever the head-only
 * parse cannot be kept. The other static helpers are independent of the fetch: they check argument
 * counts, compare and convert EvaluatorValue numbers with 32-bit integer rules, read typed Bundle
 * entries and keep a bounded counter in a DirectionsResult.
 */
package app.directions;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.BooleanValue;
import com.google.android.gms.internal.measurement.EvaluatorValue;
import com.google.android.gms.internal.measurement.NullValue;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.StringValue;
import com.google.android.gms.internal.measurement.UndefinedValue;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.dranezo.jamie.myapplication.R;

import d4.d0_2;

import route.RouteStep;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parses the XML returned by the Directions API into a route result.
 */

public class DirectionsParser {

    /**
     * Requests transit directions between src and dst and parses the XML reply into a route
     * result. The status goes in status, which is empty when the reply has no status. A non-empty
     * arrivalTime takes precedence over departureTime, and when neither is given no time parameter
     * is sent.
     */
    public static DirectionsResult fetchDirections(Context context, String src, String dst, String arrivalTime, String departureTime) throws IOException{
        // The API key comes from string resources and is appended as the last query parameter.
        String KEY = context.getResources().getString(R.string.directions_key);
        String BASE = "https://maps.googleapis.com/maps/api/directions/xml?";
        // Addresses are encoded so that an & or # in them stays part of the value.
        src = URLEncoder.encode(src, "UTF-8");
        dst = URLEncoder.encode(dst, "UTF-8");
        String url;
        DirectionsResult routeResult = new DirectionsResult(8);
        // Example: arrivalTime 1500000000 with any departureTime yields only
        // &arrival_time=1500000000. Both time strings are inserted as given, without URL encoding.
        if (!(arrivalTime == null || arrivalTime.isEmpty())) {
            url = BASE + "origin=" + src + "&destination=" + dst + "&mode=transit&arrival_time=" + arrivalTime + "&key=" + KEY;
        }else if (!(departureTime == null || departureTime.isEmpty())) {
            url = BASE + "origin=" + src + "&destination=" + dst + "&mode=transit&departure_time=" + departureTime + "&key=" + KEY;
        } else {
            url = BASE + "origin=" + src + "&destination=" + dst + "&mode=transit&key=" + KEY;
        }
        // The request is assembled field by field in the order below: URL, then GET method, then
        // the executed response in b_4. The response must exist before its body fields are read.
        i8.d_2 directionsRequest = new i8.d_2();
        i8.e_2.f(url, "Must supply a valid URL");
        String encodedUrl;
        try {
            // If the i8.d_2.a conversion throws, the unconverted string is used. Only a failure of
            // new URL on the chosen string aborts, as IllegalArgumentException carrying the
            // original URL.
            encodedUrl = i8.d_2.a(new URL(url)).toExternalForm();
        } catch (Exception e) {
            encodedUrl = url;
        }
        try {
            directionsRequest.a.g(new URL(encodedUrl));
        }catch(MalformedURLException e){
            throw new IllegalArgumentException("Malformed URL: "+url, e);
        }
        directionsRequest.a.b_4 = h8.c_2.GET;
        // The response is produced here, stored in b_4 and then read back with a cast to the
        // response type.
        directionsRequest.b_4 = i8.d_2.d_3.i(directionsRequest.a, null);
        i8.e_2.g(directionsRequest.b_4);
        i8.d_2.d_3 directionsResponse = (i8.d_2.d_3) directionsRequest.b_4;
        i8.e_2.d(directionsResponse.k, "Request must be executed (with .execute(), .get(), or .post() before parsing response");
        // When the body sits in buffer f, a new stream over the buffer's backing array replaces g
        // and l is cleared, so the read below starts at the first byte.
        if(directionsResponse.f != null){
            byte[] byteData = directionsResponse.f.array();
            directionsResponse.g = new ByteArrayInputStream(byteData);
            directionsResponse.l = false;
        }
        i8.e_2.b(directionsResponse.l, "Input stream already read and parsed, cannot re-read.");
        InputStream stream = directionsResponse.g;
        String charset = directionsResponse.i;
        String baseUri = directionsResponse.a.toExternalForm();
        y0.n_2 parser = directionsResponse.n.k;
        k8.f_2 XMLdoc;
        if (stream != null) {
            // Read the start of the body to detect the charset, then rewind
            j8.a_2 input = j8.a_2.a(stream, 32768, 0);
            // The mark is set before any byte is read, so the reset after the head scan returns to
            // the start. A limit of 32768 covers the at most 5119 head bytes plus the one probe
            // byte.
            input.mark(32768);
            // remaining counts how many head bytes may still be kept. The loop ends at end of
            // stream or once 5119 bytes are stored.
            int remaining = 5119;
            BufferedInputStream limitedInput = j8.a_2.a(input, 32768, 5119);
            byte[] readBuffer = new byte[5119];
            ByteArrayOutputStream headOutput = new ByteArrayOutputStream(5119);
            while (true) {
                int read = limitedInput.read(readBuffer);
                if (read == -1) {
                    break;
                }
                // Example: reads of 4096 and 4096 bytes keep the first 4096, leave remaining at
                // 1023, and then write only 1023 bytes of the second read.
                if (read >= remaining) {
                    headOutput.write(readBuffer, 0, remaining);
                    break;
                }
                remaining -= read;
                headOutput.write(readBuffer, 0, read);
            }
            ByteBuffer headBytes = ByteBuffer.wrap(headOutput.toByteArray());
            // One extra byte read after the head scan tells whether the whole body fit in the
            // head. fullyRead later decides whether the head-only parse may be kept.
            boolean fullyRead = input.read() == -1;
            // After this rewind, the full parse below reads from the first byte again, including
            // bytes already copied into the head.
            input.reset();

            // Look for a byte order mark
            headBytes.mark();
            byte[] bom = new byte[4];
            // With fewer than 4 head bytes, bom stays all zero, which matches none of the patterns
            // below, and the buffer position is not moved.
            if (headBytes.remaining() >= 4) {
                headBytes.get(bom);
                headBytes.rewind();
            }
            i8.c_2.a_2 bomCharset;
            // Bytes are compared as signed Java values. The four-byte patterns are tested before
            // the two-byte ones because the second four-byte pattern starts with the same two
            // bytes as a two-byte pattern.
            if (bom[0] == 0 && bom[1] == 0 && bom[2] == -2 && bom[3] == -1
                    || bom[0] == -1 && bom[1] == -2 && bom[2] == 0 && bom[3] == 0) {
                bomCharset = new i8.c_2.a_2("UTF-32", false);
            } else if (bom[0] == -2 && bom[1] == -1 || bom[0] == -1 && bom[1] == -2) {
                bomCharset = new i8.c_2.a_2("UTF-16", false);
            } else if (bom[0] == -17 && bom[1] == -69 && bom[2] == -65) {
                // Only this case passes true, which later makes the full read skip one character.
                bomCharset = new i8.c_2.a_2("UTF-8", true);
            } else {
                bomCharset = null;
            }
            // A charset found from the leading bytes overrides the one carried by the response.
            if (bomCharset != null) {
                charset = bomCharset.a;
            }
            if (charset == null) {
                // No charset known: parse the start and look for a declared one
                try {
                    // The head is decoded with i8.c_2.b and parsed on its own. The reader wraps
                    // the decoded array directly when one exists, otherwise a String copy. An
                    // h8.h_2 from the parser is rethrown as its cause cast to IOException.
                    CharBuffer decoded = i8.c_2.b.decode(headBytes);
                    if (decoded.hasArray()) {
                        CharArrayReader reader = new CharArrayReader(decoded.array(), decoded.arrayOffset(), decoded.limit());
                        XMLdoc = ((l8.j_2) parser.m).d(reader, baseUri, parser);
                    } else {
                        XMLdoc = ((l8.j_2) parser.m).d(new StringReader(decoded.toString()), baseUri, parser);
                    }
                } catch (h8.h_2 e) {
                    throw (IOException) e.getCause();
                }
                // Meta elements are checked in document order, and the loop stops at the first
                // that yields a charset. The content attribute of an http-equiv meta goes through
                // i8.c_2.a, and the charset attribute is tried only when that gave null.
                Iterator<k8.h_2> metaElements = XMLdoc.X("meta[http-equiv=content-type], meta[charset]").iterator();
                String declaredCharset = null;
                while (metaElements.hasNext()) {
                    k8.l_2 meta = metaElements.next();
                    if (meta.w("http-equiv")) {
                        declaredCharset = i8.c_2.a(meta.g("content"));
                    }
                    if (declaredCharset == null && meta.w("charset")) {
                        declaredCharset = meta.g("charset");
                    }
                    if (declaredCharset != null) {
                        break;
                    }
                }
                // With no meta charset, the first child node is checked for a declaration. It is
                // either the node itself as k8.p_2, or, for a k8.d_2 node whose J() passes
                // k8.d_2.M, the result of L(). Its encoding is taken when the declaration name is
                // xml in any letter case.
                if (declaredCharset == null && XMLdoc.o() > 0) {
                    k8.l_2 firstNode = XMLdoc.m(0);
                    k8.k_2 declaration;
                    if (firstNode instanceof k8.p_2) {
                        declaration = (k8.p_2) firstNode;
                    } else if (firstNode instanceof k8.d_2) {
                        k8.d_2 comment = (k8.d_2) firstNode;
                        if (k8.d_2.M(comment.J())) {
                            declaration = comment.L();
                        } else {
                            declaration = null;
                        }
                    } else {
                        declaration = null;
                    }
                    if (declaration != null && declaration.J().equalsIgnoreCase("xml")) {
                        declaredCharset = declaration.g("encoding");
                    }
                }
                // The head parse is kept only when no usable charset other than i8.c_2.c was
                // declared and the whole body fit in the head. A different declared charset
                // replaces charset, trimmed and stripped of quote characters, and forces a
                // reparse. Example: 'ISO-8859-1' in quotes becomes ISO-8859-1.
                String validCharset = i8.c_2.c(declaredCharset);
                if (validCharset == null || validCharset.equalsIgnoreCase(i8.c_2.c)) {
                    if (!fullyRead) {
                        XMLdoc = null;
                    }
                } else {
                    charset = validCharset.trim().replaceAll("[\"']", "");
                    XMLdoc = null;
                }
            } else {
                // A charset from the response or from the leading bytes skips the head parse
                // entirely; XMLdoc null sends control to the full parse.
                i8.e_2.f(charset,
                        "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML");
                XMLdoc = null;
            }
            if (XMLdoc == null) {
                // Parse the whole stream with the chosen charset
                if (charset == null) {
                    // With no charset from any source, the full parse uses i8.c_2.c.
                    charset = i8.c_2.c;
                }
                // input was reset to its mark, so this reader sees the whole body from its first
                // byte.
                BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset), 32768);
                // Only the UTF-8 match sets b, so the byte order mark, decoded as one character,
                // is skipped before parsing.
                if (bomCharset != null && bomCharset.b) {
                    i8.e_2.c(reader.skip(1L) == 1L);
                }
                try {
                    XMLdoc = ((l8.j_2) parser.m).d(reader, baseUri, parser);
                } catch (h8.h_2 e) {
                    throw (IOException) e.getCause();
                }
                Charset docCharset;
                // Charset.forName is used only for names other than i8.c_2.c. It throws for
                // unknown or unsupported names, such as a declared charset this runtime lacks.
                if (charset.equals(i8.c_2.c)) {
                    docCharset = i8.c_2.b;
                } else {
                    docCharset = Charset.forName(charset);
                }
                XMLdoc.u.m = docCharset;
                // canEncode is false for charsets that can decode but not encode. In that case the
                // output charset becomes i8.c_2.b, x is set, and a matching charset declaration is
                // written into the document according to settings.r.
                if (!docCharset.canEncode()) {
                    // Fall back to the default charset and declare it in the document
                    XMLdoc.x = true;
                    k8.f_2.a_2 settings = XMLdoc.u;
                    settings.m = i8.c_2.b;
                    int syntax = settings.r;
                    // When r is 1, an existing meta[charset] element is reused. Otherwise a meta
                    // is added under the root's first child named head, and a head is created and
                    // attached with root.U when none exists.
                    if (syntax == 1) {
                        k8.l_2 metaCharset = XMLdoc.Y("meta[charset]");
                        if (metaCharset == null) {
                            k8.h_2 root = XMLdoc.c0();
                            Iterator<k8.h_2> children = root.M().iterator();
                            while (true) {
                                k8.h_2 head;
                                if (children.hasNext()) {
                                    head = children.next();
                                    if (!head.o.m.equals("head")) {
                                        continue;
                                    }
                                } else {
                                    l8.f_2 headTag = l8.f_2.d("head", (l8.e_2) k8.m_2.b(root).o);
                                    head = new k8.h_2(headTag, root.k(), null);
                                    root.U(head);
                                }
                                metaCharset = head.K("meta");
                                break;
                            }
                        }
                        // The meta receives the new charset's display name, and each
                        // meta[name=charset] element is passed to G.
                        metaCharset.i("charset", XMLdoc.u.m.displayName());
                        Iterator<k8.h_2> namedMeta = XMLdoc.X("meta[name=charset]").iterator();
                        while (namedMeta.hasNext()) {
                            namedMeta.next().G();
                        }
                    } else if (syntax == 2) {
                        k8.l_2 firstNode = (k8.l_2) XMLdoc.v().get(0);
                        k8.k_2 declaration;
                        if (firstNode instanceof k8.p_2) {
                            k8.k_2 existing = (k8.p_2) firstNode;
                            if (existing.J().equals("xml")) {
                                existing.i("encoding", XMLdoc.u.m.displayName());
                                if (existing.w("version")) {
                                    existing.i("version", "1.0");
                                }
                            } else {
                                declaration = new k8.p_2("xml", false);
                                declaration.i("version", "1.0");
                                declaration.i("encoding", XMLdoc.u.m.displayName());
                                XMLdoc.U(declaration);
                            }
                        } else {
                            declaration = new k8.p_2("xml", false);
                            declaration.i("version", "1.0");
                            declaration.i("encoding", XMLdoc.u.m.displayName());
                            XMLdoc.U(declaration);
                        }
                    }
                }
            }
            // The stream is closed only on this branch; both branches leave XMLdoc assigned.
            input.close();
        } else {
            // Without a body stream, a new k8.f_2 is built from the base URI alone and nothing is
            // read.
            XMLdoc = new k8.f_2(baseUri);
        }
        // The response keeps the name of the charset finally used. l, false when checked before
        // the read, is true from here on, and j() is called only after both are set.
        directionsResponse.i = XMLdoc.u.m.name();
        directionsResponse.l = true;
        directionsResponse.j();

        XMLdoc.X("status");
        ArrayList<k8.h_2> steps;
        // Three outcomes: missing status text gives status "", a status other than OK in any
        // letter case is copied unchanged with no steps, and OK fills the times and steps.
        if(XMLdoc.X("status").i() != null) {
            if (XMLdoc.X("status").i().equalsIgnoreCase("OK")) {
                routeResult.status = XMLdoc.X("status").i();

                // Departure text comes only from the route/leg path, while arrival text is matched
                // anywhere. In both cases the last match is used.
                ArrayList<k8.h_2> tempDep = XMLdoc.X("DirectionsResponse").g("route").g("leg").g("departure_time").g("text");
                if(tempDep.size() > 0) {
                    routeResult.departureText = tempDep.get(tempDep.size()-1).Z();
                }

                ArrayList<k8.h_2> tempArr = XMLdoc.X("arrival_time").g("text");
                if(tempArr.size() > 0) {
                    routeResult.arrivalText = tempArr.get(tempArr.size()-1).Z();
                }

                // Steps are handled by index. A walking step adds one or two RouteSteps and a
                // transit step always adds two, so routeResult.steps does not line up with step
                // indexes. Other travel modes add nothing.
                steps = XMLdoc.X("step");

                for (int i = 0; i < steps.size(); i++) {
                    // Branch order matters for walking steps. Index 1 is tested before the last
                    // index, so a walking step at index 1 is always treated as the first walk. A
                    // walking step at index 0 goes to the in-between branch unless it is also the
                    // last.
                    if (steps.get(i).X("travel_mode").i().equalsIgnoreCase("WALKING")) {
                        //--------- TRAVEL MODE IS WALKING -----------

                        if (i == 1) {

                            //FIRST STEP, WALK TO STOP
                            RouteStep step = new RouteStep();

                            // The first walk becomes two entries. The first starts at
                            // start_location, carries the walk duration and has the departure time
                            // prefixed to its instruction. The second is a Stop walking entry at
                            // end_location carrying the distance.
                            step.transit = false;
                            step.polyline = PolyUtil.decode(steps.get(i).X("polyline").g("points").i());

                            m8.c_2 loc = steps.get(i).X("start_location");

                            step.detail = "Walk for " + steps.get(i).X("duration").g("text").i();
                            step.instruction = steps.get(i).X("html_instructions").i();
                            if(tempDep.size() > 0) {
                                // Example: departure text 9:05am gives At <b>9:05am</b> followed
                                // by the step's html_instructions.
                                step.instruction = "At <b>" +tempDep.get(tempDep.size() - 1).Z() + "</b> " + step.instruction;
                            }

                            double latitude = Double.parseDouble(loc.g("lat").i());
                            double longitude = Double.parseDouble(loc.g("lng").i());
                            step.startLocation = new LatLng(latitude, longitude);
                            routeResult.steps.add(step);

                            //Stop Walking, get your bus!
                            step = new RouteStep();

                            step.transit = false;
                            step.instruction = "Stop walking";

                            // No polyline or startLocation is set on this second entry; only
                            // endLocation is filled.
                            m8.c_2 end_loc = steps.get(i).X("end_location");

                            latitude = Double.parseDouble(end_loc.g("lat").i());
                            longitude = Double.parseDouble(end_loc.g("lng").i());
                            step.detail = "Arrive after " + steps.get(i).X("distance").g("text").i();

                            step.endLocation = new LatLng(latitude, longitude);
                            routeResult.steps.add(step);

                        } else if (i == steps.size() - 1) {
                            //LAST STEP, WALK TO DESTINATION

                            RouteStep step = new RouteStep();
                            // The last walk uses the route's end_address as instruction and the
                            // final arrival text as detail, or "" when there is none. It records
                            // only an end location.
                            step.transit = false;
                            step.polyline = PolyUtil.decode(steps.get(i).X("polyline").g("points").i());
                            if(tempArr.size() > 0) {
                                step.detail = "Arrive at <b> " + tempArr.get(tempArr.size() - 1).Z()+"</b>";
                            }else{
                                step.detail = "";
                            }
                            step.instruction = XMLdoc.X("end_address").i();

                            m8.c_2 loc = steps.get(i).X("end_location");
                            double latitude = Double.parseDouble(loc.g("lat").i());
                            double longitude = Double.parseDouble(loc.g("lng").i());
                            step.endLocation = new LatLng(latitude, longitude);
                            routeResult.steps.add(step);


                        } else {
                            //WALKING IN BETWEEN STEPS

                            RouteStep step = new RouteStep();

                            // Built like the first walk, but without the departure prefix and
                            // without a Stop walking entry.
                            step.transit = false;
                            step.polyline = PolyUtil.decode(steps.get(i).X("polyline").g("points").i());

                            m8.c_2 loc = steps.get(i).X("start_location");

                            step.detail = "Walk for " + steps.get(i).X("duration").g("text").i();

                            step.instruction = steps.get(i).X("html_instructions").i();


                            double latitude = Double.parseDouble(loc.g("lat").i());
                            double longitude = Double.parseDouble(loc.g("lng").i());
                            step.startLocation = new LatLng(latitude, longitude);
                            routeResult.steps.add(step);
                        }
                    } else if (steps.get(i).X("travel_mode").i().equalsIgnoreCase("TRANSIT")) {

                        //------------ TRAVEL MODE IS TRANSIT ------------------

                        //GET ON THE BUS
                        RouteStep step = new RouteStep();
                        step.transit = true;
                        // The transit polyline element is read once and decoded twice, once for
                        // each of the two entries, so both carry the same path.
                        m8.c_2 tempPoly = steps.get(i).X("polyline").g("points");

                        step.polyline = PolyUtil.decode(tempPoly.i());

                        m8.c_2 loc = steps.get(i).X("transit_details").g("departure_stop");

                        double latitude = Double.parseDouble(loc.g("location").g("lat").i());
                        double longitude = Double.parseDouble(loc.g("location").g("lng").i());

                        // Example: short_name 42 and name Crosstown give Catch <b>42 Crosstown</b>
                        // at, followed by the departure stop name.
                        String transitNumber = steps.get(i).X("transit_details").g("line").g("short_name").i();
                        String transitName = steps.get(i).X("transit_details").g("line").g("name").i();

                        step.detail = "Arriving @ " + steps.get(i).X("transit_details").g("departure_time").g("text").i();
                        step.instruction = "Catch <b>" + transitNumber + " " + transitName + "</b> at " + loc.g("name").i();

                        step.startLocation = new LatLng(latitude, longitude);
                        routeResult.steps.add(step);


                        //GET OFF BUS
                        step = new RouteStep();
                        step.transit = true;

                        step.polyline = PolyUtil.decode(tempPoly.i());

                        // The get-off entry reuses loc for the arrival stop and stores that stop's
                        // location as endLocation.
                        loc = steps.get(i).X("transit_details").g("arrival_stop");
                        String stopName = loc.g("name").i();

                        latitude = Double.parseDouble(loc.g("location").g("lat").i());
                        longitude = Double.parseDouble(loc.g("location").g("lng").i());
                        step.detail = "You should arrive @ approximately " + steps.get(i).X("transit_details").g("arrival_time").g("text").i();
                        step.instruction = "Get off at <b>" + stopName + "</b>";

                        step.endLocation = new LatLng(latitude, longitude);
                        routeResult.steps.add(step);
                    }
                }
            } else {
                // Any non-OK status is stored unchanged, and no steps are added.
                routeResult.status = XMLdoc.X("status").i();
            }
        }else{
            routeResult.status = "";
        }
        return routeResult;
    }

    /**
     * Parses command as a decimal int and returns the d0_2.w0.get entry for it. Null, empty or an
     * id with no entry throws IllegalArgumentException. Non-numeric text throws
     * NumberFormatException from parseInt, which is itself an IllegalArgumentException.
     */
    public static d0_2 lookupCommand(String command) {
        d0_2 enumValue = null;
        if (command != null && !command.isEmpty()) {
            int commandId = Integer.parseInt(command);
            enumValue = d0_2.w0.get(commandId);
        }
        if (enumValue == null) {
            throw new IllegalArgumentException(String.format("Unsupported commandId %s", command));
        }
        return enumValue;
    }

    /**
     * Example: ("lat", "1.5") returns lat:1.5. Neither part is escaped, so a colon inside a part
     * reads the same as the separator.
     */
    public static String formatPair(String parameterName, String parameterValue) {
        return parameterName + ":" + parameterValue;
    }

    /**
     * Example: ("set", "x", "2") returns set:x:2.
     */
    public static String formatTriple(
            String commandName,
            String parameterName,
            String parameterValue) {
        return commandName + ":" + parameterName + ":" + parameterValue;
    }

    /**
     * Stores value under the key value. Double and Long keep their types, while anything else,
     * Integer and Boolean included, is stored as its toString text. A null value throws
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        }else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        }else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Example: ("add", 2, three args) throws with add operation requires 2 parameters found 3.
     */
    public static void checkExactArgCount(String command, int count, List<EvaluatorValue> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s operation requires %s parameters found %s",
                            command, count, args.size()));
        }
    }

    /**
     * Returns fallback when name is absent or maps to null. Otherwise the value must be clazz or a
     * subclass, so a Long passes for Number.class; anything else throws IllegalStateException
     * naming the field and both types. The unchecked cast follows that isAssignableFrom test.
     */
    public static <T> T getBundleValue(
            Bundle extras, String name, Class<T> clazz, T fallback) {
        Object value = extras.get(name);
        if (value == null) {
            return fallback;
        }
        if (!clazz.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(
                    String.format(
                            "Invalid conditional user property field type. '%s' expected [%s]"
                                    + " but was [%s]",
                            name, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
        }

        return (T) value;
    }

    /**
     * The bound is inclusive: min 2 accepts 2 args and rejects 1.
     */
    public static void checkMinArgCount(String command, int min, List<EvaluatorValue> args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s operation requires at least %s parameters found %s",
                            command, min, args.size()));
        }
    }

    /**
     * The bound is inclusive: max 3 accepts 3 args and rejects 4.
     */
    public static void checkMaxArgCount(String command, int max, List<EvaluatorValue> args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s operation requires at most %s parameters found %s",
                            command, max, args.size()));
        }
    }

    /**
     * Null and NaN give false. Example: 3.0 gives true, while 2.5 and -1.0 give false. -0.0 and
     * positive infinity pass, since both are >= 0 and equal their own floor.
     */
    public static boolean isWholeNonNegative(EvaluatorValue value) {
        if (value == null) {
            return false;
        }

        Double doubleValue = value.asNumber();
        return !Double.isNaN(doubleValue)
                && doubleValue >= 0
                && doubleValue.equals(Math.floor(doubleValue));
    }

    /**
     * Values must share a class. UndefinedValue and NullValue always match, and a NumberValue NaN
     * never matches, even itself. Unlisted classes compare by reference.
     */
    public static boolean isSameValue(EvaluatorValue left, EvaluatorValue right) {
        // The class check comes first, so a NumberValue and a StringValue never match, whatever
        // their contents.
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }

        if (left instanceof UndefinedValue || left instanceof NullValue) {
            return true;
        }

        if (left instanceof NumberValue) {
            if (Double.isNaN(left.asNumber()) || Double.isNaN(right.asNumber())) {
                return false;
            }

            // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here.
            return left.asNumber().equals(right.asNumber());
        } else if (left instanceof StringValue) {
            return left.asString().equals(right.asString());
        }
        if (left instanceof BooleanValue) {
            return left.asBoolean().equals(right.asBoolean());
        }

        return left == right;
    }

    /**
     * Truncates toward zero and wraps into the signed 32-bit range: the remainder keeps the sign
     * of d, and narrowing long to int keeps the low 32 bits. Examples: -1.5 gives -1, 4294967297.9
     * gives 1, and 2147483648 gives -2147483648. NaN, infinities and zero give 0.
     */
    public static int toInt32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0) {
            return 0;
        }
        double sign = d > 0 ? 1 : -1;
        return (int) (long) (Math.floor(Math.abs(d)) * sign % 4.294967296E9);
    }

    /**
     * Reads toInt32's bits as unsigned. Example: -1.0 gives 4294967295 and 4294967296 gives 0.
     */
    public static long toUint32(double d) {
        return toInt32(d) & 0xffffffffL;
    }

    /**
     * Truncates toward zero but stays a double. NaN gives 0.0, infinities and both zeros return
     * unchanged, and -2.7 gives -2.0.
     */
    public static double toInteger(double d) {
        if (Double.isNaN(d)) {
            return 0.0;
        }
        if (Double.isInfinite(d) || d == 0) {
            return d;
        }
        double sign = d > 0 ? 1 : -1;
        return sign * Math.floor(Math.abs(d));
    }

    /**
     * EvaluatorValue.NULL maps to null and EvaluatorValue.UNDEFINED to "". Any other value is
     * returned as a number if asNumber() is not NaN, otherwise as asString().
     */
    public static Object unwrapValue(EvaluatorValue value) {
        // NULL and UNDEFINED are matched with equals before any number conversion, so neither
        // reaches asNumber.
        if (EvaluatorValue.NULL.equals(value)) {
            return null;
        }

        if (EvaluatorValue.UNDEFINED.equals(value)) {
            return "";
        }

        // A value whose asNumber is not NaN comes back as a boxed Double; asNumber is called again
        // for the returned value.
        if (!Double.isNaN(value.asNumber())) {
            return value.asNumber();
        }

        return value.asString();
    }

    /**
     * Reads runtime.counter, adds one, wraps the sum with toInt32 and stores it only if it is at
     * most 1000000. Example: 999999 becomes 1000000 and is returned. The next call computes
     * 1000001 and throws, leaving 1000000 stored. A NaN counter becomes 0.
     */
    public static int incrementCounter(DirectionsResult state) {
        int currentCount =
                toInt32(state.getVariable("runtime.counter").asNumber() + 1);
        if (currentCount > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }

        state.setVariable("runtime.counter", new NumberValue((double) currentCount));
        return currentCount;
    }
}
