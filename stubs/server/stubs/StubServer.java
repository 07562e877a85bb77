// Stand-in for the app's servers (the LIVE api, the WEB site pages and the Google Places api): one small HTTP
// server answering every path the app uses from stubs/data.json, computing each answer from the request.
// "{base}" in the data becomes this server's url, so images and pages are served from here too.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final double RADIUS_KM = 10;
    private static final int HOME = 0, SEARCH = 1, SIMILAR = 2, DETAIL = 3;

    private final HttpServer http;
    private final String url;
    private final JsonObject data;
    private final byte[] png;
    private final Map<String, List<JsonObject>> submissions = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Path dir = Paths.get(System.getProperty("stubs.dir", "../stubs"));
        String text = new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8);
        data = GSON.fromJson(text.replace("{base}", url), JsonObject.class);
        png = Files.readAllBytes(dir.resolve("placeholder.png"));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The bodies posted to a capture path (e.g. "api/capture/query"), oldest first. */
    public List<JsonObject> submissions(String path) {
        return submissions.computeIfAbsent(path.replaceFirst("^/+", ""), k -> new CopyOnWriteArrayList<>());
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("images/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            if (path.startsWith("site_pages/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring("site_pages/".length()));
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JsonObject body = "POST".equals(ex.getRequestMethod())
                    ? GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
            JsonObject answer = answer(path, query, body == null ? new JsonObject() : body);
            if (answer == null) send(ex, 404, "text/plain", ("no stub for " + path).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "api/versioncheck":
                return num(body, "appVersion") >= num(data, "minAppVersion")
                        ? reply(1, "The app is up to date", null) : reply(0, str(data, "updateMessage"), null);
            case "api/banners":
                return reply(1, "Banners", data.get("banners"));
            case "api/projects/featured": {
                JsonArray list = new JsonArray();
                for (JsonObject p : projects()) if (p.get("featured").getAsBoolean()) list.add(project(p, HOME));
                return reply(1, "Featured projects", list);
            }
            case "api/cities": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject().deepCopy();
                    city.addProperty("isSelected", false);
                    list.add(city);
                }
                return reply(1, "Cities", list);
            }
            case "api/projects/details": {
                JsonObject p = projectById(str(body, "id"));
                if (p == null) return reply(0, "No project found for this id", null);
                JsonObject detail = project(p, DETAIL);
                detail.add("similar_properties", sameCity(str(p, "city"), p));
                return reply(1, "Project details", detail);
            }
            case "api/projects/":
            case "api/projects":
                return search(body);
            case "api/capture/query":
                if (projectById(str(body, "projectId")) == null) return reply(0, "No project found for this id", null);
                submissions(path).add(body);
                return reply(1, "Your query has been sent to the developer", null);
            case "api/capture/feedback":
                submissions(path).add(body);
                return reply(1, "Thank you for your feedback", null);
            case "api/captureinfo":
                submissions(path).add(body);
                return reply(1, "Device information saved", null);
            case "api/gettnc": {
                String type = str(body, "type");
                JsonObject content = type == null ? null : data.getAsJsonObject("content").getAsJsonObject(type);
                return content == null ? reply(0, "No content of this type", null) : reply(1, str(content, "title"), content);
            }
            case "api/place/autocomplete/json":
                return autocomplete(query.get("input"));
            case "api/place/details/json":
                return placeDetails(query.get("placeid"));
            default:
                return null;
        }
    }

    /** Projects of the request's city matching its statuses, configurations, price range (crore) and localities. */
    private JsonObject search(JsonObject req) {
        String city = str(req, "city_name");
        String cityId = str(req, "city_id");
        for (JsonElement c : data.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(cityId)) city = str(c.getAsJsonObject(), "name");
        }
        List<String> construction = strings(req, "construction"), configuration = strings(req, "configuration");
        double min = num(req, "min_price"), max = num(req, "max_price");
        List<double[]> points = new ArrayList<>();
        if (req.has("locations") && req.get("locations").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("locations")) {
                JsonArray ll = e.isJsonArray() ? e.getAsJsonArray() : null;
                if (ll != null && ll.size() >= 2 && !ll.get(0).isJsonNull() && !ll.get(1).isJsonNull()) {
                    points.add(new double[]{ll.get(0).getAsDouble(), ll.get(1).getAsDouble()});
                }
            }
        }
        boolean byLocality = !points.isEmpty();
        if (!byLocality && (num(req, "lat") != 0 || num(req, "lng") != 0)) points.add(new double[]{num(req, "lat"), num(req, "lng")});
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : projects()) {
            if (city != null && !city.equalsIgnoreCase(str(p, "city"))) continue;
            if (!construction.isEmpty() && !construction.contains(str(p, "construction_status"))) continue;
            if (!configuration.isEmpty() && Collections.disjoint(configuration, strings(p, "configurations"))) continue;
            if (max > 0 && (num(p, "max_price") < min || num(p, "min_price") > max)) continue;
            double distance = points.isEmpty() ? 0 : Double.MAX_VALUE;
            for (double[] pt : points) distance = Math.min(distance, km(pt[0], pt[1], num(p, "lat"), num(p, "lng")));
            if (byLocality && distance > RADIUS_KM) continue;
            JsonObject o = project(p, SEARCH);
            o.addProperty("distance", Math.round(distance * 100) / 100.0);
            found.add(o);
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonObject obj = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(o);
        obj.add("projects", list);
        obj.add("similar_projects", found.isEmpty() && city != null ? sameCity(city, null) : new JsonArray());
        JsonObject r = reply(1, found.size() + " projects found", obj);
        r.add("response_me", new JsonArray());
        return r;
    }

    /**
     * Predictions are the places whose description contains the input, ignoring case, and carry
     * only description, place_id and id. Google's autocomplete also returns terms, types and
     * matched_substrings. A missing or blank input gives ZERO_RESULTS here, where Google answers
     * INVALID_REQUEST. No key parameter is read, where Google answers REQUEST_DENIED without a
     * valid one.
     */
    private JsonObject autocomplete(String input) {
        String needle = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        for (JsonElement e : needle.isEmpty() ? new JsonArray() : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (!str(place, "description").toLowerCase(Locale.ROOT).contains(needle)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("description", str(place, "description"));
            p.addProperty("place_id", str(place, "place_id"));
            p.addProperty("id", str(place, "place_id"));
            predictions.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("predictions", predictions);
        r.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return r;
    }

    /**
     * The result holds only id, place_id, name and geometry.location, while Google's details reply
     * carries more, such as formatted_address and address_components. The key and fields
     * parameters are not read here. A missing placeid gives NOT_FOUND, where Google answers
     * INVALID_REQUEST.
     */
    private JsonObject placeDetails(String placeId) {
        JsonObject r = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (!str(place, "place_id").equals(placeId)) continue;
            JsonObject location = new JsonObject(), geometry = new JsonObject(), result = new JsonObject();
            location.add("lat", place.get("lat"));
            location.add("lng", place.get("lng"));
            geometry.add("location", location);
            result.addProperty("id", placeId);
            result.addProperty("place_id", placeId);
            result.addProperty("name", str(place, "name"));
            result.add("geometry", geometry);
            r.add("result", result);
        }
        r.addProperty("status", r.has("result") ? "OK" : "NOT_FOUND");
        return r;
    }

    /** A project in the shape of the model that reads it: labels for keys, loc as [lng, lat]. */
    private JsonObject project(JsonObject p, int shape) {
        JsonObject o = p.deepCopy();
        o.addProperty("id", str(p, "_id"));
        o.addProperty("status", "active");
        o.addProperty("construction_status", str(data.getAsJsonObject("statuses"), str(p, "construction_status")));
        JsonArray configurations = new JsonArray(), amenities = new JsonArray(), images = new JsonArray(), coordinates = new JsonArray();
        for (String key : strings(p, "configurations")) configurations.add(str(data.getAsJsonObject("configurations"), key));
        o.add("configurations", configurations);
        for (JsonElement plan : o.getAsJsonArray("plans")) {
            JsonObject pl = plan.getAsJsonObject();
            pl.addProperty("configuration", str(data.getAsJsonObject("configurations"), str(pl, "configuration")));
        }
        for (String name : strings(p, "amenities")) {
            JsonObject a = new JsonObject();
            a.addProperty("image", str(data.getAsJsonObject("amenities"), name));
            a.addProperty("name", name);
            if (shape == HOME) amenities.add(name);
            else amenities.add(a);
        }
        o.add("amenities", amenities);
        if (shape != DETAIL) {
            for (JsonElement img : p.getAsJsonArray("images")) {
                if (!"VIDEO".equals(str(img.getAsJsonObject(), "type"))) images.add(str(img.getAsJsonObject(), "value"));
            }
            o.add("images", images);
        }
        coordinates.add(p.get("lng"));
        coordinates.add(p.get("lat"));
        JsonObject loc = new JsonObject();
        loc.add("coordinates", coordinates);
        loc.addProperty("type", "Point");
        o.add("loc", loc);
        return o;
    }

    private JsonArray sameCity(String city, JsonObject except) {
        JsonArray list = new JsonArray();
        for (JsonObject p : projects()) if (p != except && city.equalsIgnoreCase(str(p, "city"))) list.add(project(p, SIMILAR));
        return list;
    }

    private List<JsonObject> projects() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject projectById(String id) {
        for (JsonObject p : projects()) if (str(p, "_id").equals(id)) return p;
        return null;
    }

    private static JsonObject reply(int code, String message, JsonElement obj) {
        JsonObject r = new JsonObject();
        r.addProperty("response_code", code);
        r.addProperty("response_message", message);
        if (obj != null) r.add("response_obj", obj);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = key == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A number sent as a number or a string; 0 when missing or not a number. */
    private static double num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) if (!e.isJsonNull()) list.add(e.getAsString());
        }
        return list;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
