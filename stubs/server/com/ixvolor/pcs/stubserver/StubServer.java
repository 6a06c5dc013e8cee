/*
 * Stand-in for the app's backend server: the HTTP API behind data/remote/RetrofitService, which
 * cannot be had here. It serves every endpoint that the app's code calls, keeps its data in memory
 * (seeded at start from stubs/server/seed.json) and listens on the loopback address.
 *
 * Start alone:  java -cp <gson-2.8.9.jar> stubs/server/com/ixvolor/pcs/stubserver/StubServer.java [port] [seed.json]
 * In tests:     StubServer server = StubServer.start(8089); ... server.stop();
 *
 * List replies are {"items":[...],"time":<unix seconds>}, single objects come bare, keys are the
 * app models' field names, and errors are {"message":"..."} with a 4xx/5xx status. The device is
 * named by header X-IXVOLOR-UUID (pairing binds units to it) and the unit by X-IXVOLOR-UNIT-ID.
 * JDK and Gson only; it uses none of the app's classes.
 */
package com.ixvolor.pcs.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory backend for the app. One lock guards all state; every request runs under it.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;
    /** System property that names another seed file. */
    public static final String SEED_PROPERTY = "stubserver.seed";

    private static final String DEFAULT_STATUS_COLOR = "#0b7dda";
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, TreeMap<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    /** unit id → device ids it is paired with */
    private final Map<Integer, Set<String>> pairings = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();
    private int nextFileId = 1;
    private boolean verbose;

    private HttpServer http;
    private ExecutorService executor;

    private StubServer() {
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts on the loopback address and the given port, seeded from the default seed file. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultSeed());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer server = new StubServer();
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            server.load(JsonParser.parseReader(reader).getAsJsonObject());
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Arguments: [port, default 8089] [seed file, default stubs/server/seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        StubServer server = start(port, seed);
        server.verbose = true;
        System.out.println("Stand-in backend listening on http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.getPort() + "/ (seed " + seed.toAbsolutePath() + ")");
    }

    /** The -Dstubserver.seed file, else stubs/server/seed.json under the working directory or a parent. */
    static Path defaultSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null && !property.isEmpty()) return Paths.get(property);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
            dir = dir.getParent();
        }
        return Paths.get("stubs/server/seed.json");
    }

    private void load(JsonObject seed) {
        String[][] names = {
                {"units", "units"}, {"companies", "companies"}, {"groups", "groups"}, {"staffs", "staffs"},
                {"equipments", "equipments"}, {"materials", "materials"}, {"weathers", "weathers"},
                {"workBreakdownItems", "wbsItems"}, {"issueCategories", "issueCategories"},
                {"issueStatuses", "issueStatuses"}, {"defaultAssignees", "assignees"}, {"rings", "rings"},
                {"sequences", "sequences"}};
        for (String[] name : names) {
            if (!seed.has(name[0])) continue;
            for (JsonElement element : seed.getAsJsonArray(name[0])) {
                JsonObject row = element.getAsJsonObject();
                table(name[1]).put(num(row, "id"), row);
            }
        }
        for (Map.Entry<String, TreeMap<Integer, JsonObject>> entry : tables.entrySet()) {
            int max = entry.getValue().isEmpty() ? 0 : entry.getValue().lastKey();
            nextIds.put(entry.getKey(), max + 1);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    private static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A binary answer (files, PDFs). */
    private static final class Binary {
        final String contentType;
        final byte[] data;

        Binary(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One parsed request: path segments, query, headers, form fields and file parts. */
    private static final class Req {
        String method;
        List<String> seg = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> fields = new HashMap<>();
        Part file;
        String base;
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String opt(String key) {
            return fields.get(key);
        }

        String text(String key) {
            String value = fields.get(key);
            if (value == null) throw new ApiError(422, "The field " + key + " is required.");
            return value;
        }

        int integer(String key) {
            String value = text(key).trim();
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                try {
                    double d = Double.parseDouble(value);
                    if (d == Math.rint(d)) return (int) d;
                } catch (NumberFormatException ignored) {
                    // reported below
                }
                throw new ApiError(422, "The field " + key + " must be a whole number.");
            }
        }

        int integer(String key, int fallback) {
            return fields.get(key) == null || fields.get(key).trim().isEmpty() ? fallback : integer(key);
        }

        long whole(String key, long fallback) {
            String value = fields.get(key);
            if (value == null || value.trim().isEmpty()) return fallback;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(422, "The field " + key + " must be a whole number.");
            }
        }

        double decimal(String key) {
            try {
                double d = Double.parseDouble(text(key).trim());
                if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException();
                return d;
            } catch (NumberFormatException e) {
                throw new ApiError(422, "The field " + key + " must be a number.");
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req req = parse(exchange);
            Object answer;
            synchronized (this) {
                answer = route(req);
            }
            if (answer instanceof Binary) {
                contentType = ((Binary) answer).contentType;
                body = ((Binary) answer).data;
            } else {
                body = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = message("Server error: " + e);
            e.printStackTrace();
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] message(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("message", text);
        return gson.toJson(error).getBytes(StandardCharsets.UTF_8);
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.exchange = exchange;
        req.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        for (String piece : exchange.getRequestURI().getRawPath().split("/")) {
            if (!piece.isEmpty()) req.seg.add(URLDecoder.decode(piece, StandardCharsets.UTF_8.name()));
        }
        parsePairs(exchange.getRequestURI().getRawQuery(), req.query);
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = InetAddress.getLoopbackAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
        }
        req.base = "http://" + host + "/";

        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return req;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) throw new ApiError(400, "The multipart body has no boundary.");
            for (Part part : parseMultipart(body, m.group(1))) {
                if (part.filename != null) {
                    req.file = part;
                } else {
                    req.fields.put(part.name, partText(part));
                }
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                throw new ApiError(400, "Malformed form or query text.");
            }
        }
    }

    /** Text of a non-file part. Scalars that were written as JSON strings lose their quotes. */
    private static String partText(Part part) {
        String value = new String(part.data, StandardCharsets.UTF_8);
        if (part.contentType != null && part.contentType.contains("json") && value.startsWith("\"")) {
            return JsonParser.parseString(value).getAsString();
        }
        return value;
    }

    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            int split = indexOf(body, headerEnd, start);
            if (split >= 0 && split + 4 <= end + 2) {
                Part part = new Part();
                for (String line : new String(body, start, split - start, StandardCharsets.UTF_8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = line.substring(colon + 1).trim();
                    if (name.equals("content-disposition")) {
                        Matcher n = NAME.matcher(value);
                        if (n.find()) part.name = n.group(1);
                        Matcher f = FILENAME.matcher(value);
                        if (f.find()) part.filename = f.group(1);
                    } else if (name.equals("content-type")) {
                        part.contentType = value;
                    }
                }
                part.data = Arrays.copyOfRange(body, Math.min(split + 4, end), end);
                if (part.name != null) parts.add(part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    private Object route(Req r) {
        List<String> s = r.seg;
        int n = s.size();
        String head = n > 0 ? s.get(0) : "";
        String m = r.method;
        switch (head) {
            case "pair":
                if (m.equals("POST") && n == 1) return pair(r);
                break;
            case "unpair":
                if (m.equals("POST") && n == 2) return unpair(r, pathId(s.get(1)));
                break;
            case "paired-units":
                if (m.equals("GET") && n == 1) return pairedUnits(r);
                break;
            case "companies":
            case "groups":
            case "equipments":
            case "materials":
            case "weathers":
            case "issue-categories":
            case "issue-statuses":
            case "work-breakdown-items":
            case "staffs":
                if (m.equals("GET") && n == 1) return masterList(head);
                break;
            case "default-assignees":
                if (m.equals("GET") && n == 2) return defaultAssignees(s.get(1));
                break;
            case "sequences":
                if (m.equals("GET") && n == 1) return sequences(r);
                if (m.equals("PUT") && n == 2) return updateSequence(r, pathId(s.get(1)));
                break;
            case "rings":
                if (m.equals("GET") && n == 1) return rings(r);
                break;
            case "shift":
                if (m.equals("GET") && n == 1) return shifts(r);
                if (m.equals("GET") && n == 3) {
                    JsonObject unit = unit(r);
                    return shiftOut(r, shift(unit, s.get(1), pathIndex(s.get(2)), true));
                }
                break;
            case "shift-report":
                if (m.equals("POST") && n == 3) {
                    JsonObject unit = unit(r);
                    return reportOut(r, shiftReport(unit, shift(unit, s.get(1), pathIndex(s.get(2)), true)));
                }
                break;
            case "report":
                if (m.equals("POST") && n == 4) return postReport(r, s.get(1), s.get(2), pathId(s.get(3)));
                break;
            case "report-files":
                if (m.equals("GET") && n == 2 && s.get(1).endsWith(".pdf")) {
                    return reportPdf(pathId(s.get(1).substring(0, s.get(1).length() - 4)));
                }
                break;
            case "files":
                if (m.equals("GET") && n == 3) {
                    StoredFile file = files.get(pathId(s.get(1)));
                    if (file == null) throw new ApiError(404, "File not found.");
                    return new Binary(file.contentType, file.data);
                }
                break;
            case "activities":
                if (m.equals("POST") && n == 1) return createActivity(r);
                if (m.equals("PUT") && n == 2) return updateActivity(r, pathId(s.get(1)));
                if (m.equals("DELETE") && n == 2) return deleteActivity(r, pathId(s.get(1)));
                if (m.equals("POST") && n == 6 && s.get(5).equals("copy")) {
                    return copyActivities(r, s.get(1), pathIndex(s.get(2)), s.get(3), pathIndex(s.get(4)));
                }
                break;
            case "activity-manpowers":
                if (m.equals("POST") && n == 1) {
                    return upsertRow(r, "manpowers", "company_id", "group_id", "groups",
                            "working_count", "standby_count", "breakdown_count");
                }
                if (m.equals("DELETE") && n == 2) return deleteRow(r, "manpowers", pathId(s.get(1)));
                break;
            case "activity-equipments":
                if (m.equals("POST") && n == 1) {
                    return upsertRow(r, "equipmentRows", "company_id", "equipment_id", "equipments",
                            "working_count", "standby_count", "breakdown_count");
                }
                if (m.equals("DELETE") && n == 2) return deleteRow(r, "equipmentRows", pathId(s.get(1)));
                break;
            case "activity-materials":
                if (m.equals("POST") && n == 1) {
                    return upsertRow(r, "materialRows", "manufacturer_company_id", "material_id", "materials",
                            "arrival_quantity", "amount_used");
                }
                if (m.equals("DELETE") && n == 2) return deleteRow(r, "materialRows", pathId(s.get(1)));
                break;
            case "shift-weathers":
                if (m.equals("POST") && n == 3) return createShiftWeather(r, s.get(1), pathIndex(s.get(2)));
                if (m.equals("DELETE") && n == 2) return deleteShiftWeather(r, pathId(s.get(1)));
                break;
            case "posts":
                if (m.equals("GET") && n == 3) return posts(r, s.get(1), pathId(s.get(2)));
                if (m.equals("POST") && n == 3) return createPost(r, s.get(1), pathId(s.get(2)));
                if (m.equals("PUT") && n == 2) return updatePost(r, pathId(s.get(1)));
                if (m.equals("DELETE") && n == 2) return deletePost(r, pathId(s.get(1)));
                break;
            case "shift-issues":
                if (m.equals("POST") && n == 3) return createShiftIssue(r, s.get(1), pathIndex(s.get(2)));
                break;
            case "issues":
                if (m.equals("DELETE") && n == 2) return deleteIssue(r, pathId(s.get(1)));
                break;
            case "assignees":
                if (m.equals("PUT") && n == 2) return updateAssignee(r, pathId(s.get(1)));
                break;
            default:
                break;
        }
        throw new ApiError(404, "No endpoint " + m + " /" + String.join("/", s));
    }

    private static int pathId(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Not found: " + text);
        }
    }

    private static int pathIndex(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The shift index must be a whole number.");
        }
    }

    // ---------------------------------------------------------------- tables and JSON helpers

    private TreeMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    private JsonObject insert(String name, JsonObject row) {
        int id = nextIds.getOrDefault(name, 1);
        nextIds.put(name, id + 1);
        row.addProperty("id", id);
        table(name).put(id, row);
        return row;
    }

    private int newId(String counter) {
        int id = nextIds.getOrDefault(counter, 1);
        nextIds.put(counter, id + 1);
        return id;
    }

    private JsonObject find(String name, int id, String what) {
        JsonObject row = table(name).get(id);
        if (row == null) throw new ApiError(404, what + " " + id + " not found.");
        return row;
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name).values()) {
            if (test.test(row)) rows.add(row);
        }
        return rows;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static int num(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsInt() : 0;
    }

    private static long big(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsLong() : 0L;
    }

    private static double dec(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsDouble() : 0d;
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    /** A copy without the server's own keys (those starting with "_"). */
    private static JsonObject pub(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    private static JsonObject list(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        JsonObject out = new JsonObject();
        out.add("items", array);
        out.addProperty("time", now());
        return out;
    }

    private static JsonObject status(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String stamp(long seconds) {
        return STAMP.format(Instant.ofEpochSecond(seconds));
    }

    /** snake_case form field → camelCase model key. */
    private static String camel(String field) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char c : field.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }

    private static List<Integer> idList(String text, String field) {
        List<Integer> ids = new ArrayList<>();
        if (text == null) return ids;
        String inner = text.trim();
        if (inner.startsWith("[")) inner = inner.substring(1);
        if (inner.endsWith("]")) inner = inner.substring(0, inner.length() - 1);
        for (String piece : inner.split(",")) {
            String p = piece.trim();
            if (p.isEmpty()) continue;
            try {
                ids.add(Integer.parseInt(p));
            } catch (NumberFormatException e) {
                throw new ApiError(422, "The field " + field + " must be a list of ids like [1,2].");
            }
        }
        return ids;
    }

    private static String join(List<Integer> ids) {
        StringBuilder out = new StringBuilder();
        for (Integer id : ids) {
            if (out.length() > 0) out.append(',');
            out.append(id);
        }
        return out.toString();
    }

    private static LocalDate date(String text, String field) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new ApiError(422, "The " + field + " must be a date like 2024-01-31.");
        }
    }

    private static ZoneId zone(JsonObject unit) {
        try {
            return ZoneId.of(str(unit, "timezone"));
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    private static int hoursPerShift(JsonObject unit) {
        return 24 / Math.max(1, num(unit, "shiftPerDay"));
    }

    private String fileUrl(Req r, int fileId) {
        StoredFile file = files.get(fileId);
        String name = file == null ? "file" : file.name;
        try {
            return r.base + "files/" + fileId + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private int storeFile(Part part) {
        int id = nextFileId++;
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename;
        name = name.replaceAll("[\\\\/]", "_");
        String type = part.contentType == null ? "application/octet-stream" : part.contentType;
        files.put(id, new StoredFile(name, type, part.data));
        return id;
    }

    // ---------------------------------------------------------------- device and unit

    private static String device(Req r) {
        String device = r.header("X-IXVOLOR-UUID");
        if (device == null || device.trim().isEmpty() || device.equals("null")) {
            throw new ApiError(400, "The header X-IXVOLOR-UUID (device id) is missing.");
        }
        return device.trim();
    }

    /** The unit named by X-IXVOLOR-UNIT-ID, which must be paired with the calling device. */
    private JsonObject unit(Req r) {
        String header = r.header("X-IXVOLOR-UNIT-ID");
        int id;
        try {
            id = Integer.parseInt(header == null ? "" : header.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "The header X-IXVOLOR-UNIT-ID (unit id) is missing.");
        }
        JsonObject unit = table("units").get(id);
        if (unit == null) throw new ApiError(404, "Unit " + id + " not found.");
        if (!pairings.getOrDefault(id, new LinkedHashSet<>()).contains(device(r))) {
            throw new ApiError(403, "Unit " + id + " is not paired with this device.");
        }
        return unit;
    }

    private JsonObject pair(Req r) {
        String device = device(r);
        String code = r.opt("code");
        if (code == null || code.trim().isEmpty()) throw new ApiError(422, "The pairing code is required.");
        for (JsonObject unit : table("units").values()) {
            String unitCode = str(unit, "pairingCode");
            if (unitCode != null && unitCode.equalsIgnoreCase(code.trim())) {
                pairings.computeIfAbsent(num(unit, "id"), k -> new LinkedHashSet<>()).add(device);
                return pub(unit);
            }
        }
        throw new ApiError(404, "The pairing code " + code.trim() + " does not match any unit.");
    }

    private JsonObject unpair(Req r, int unitId) {
        String device = device(r);
        find("units", unitId, "Unit");
        Set<String> devices = pairings.get(unitId);
        if (devices == null || !devices.remove(device)) {
            throw new ApiError(404, "Unit " + unitId + " is not paired with this device.");
        }
        return status("Unit " + unitId + " unpaired.");
    }

    private JsonObject pairedUnits(Req r) {
        String device = device(r);
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject unit : table("units").values()) {
            if (pairings.getOrDefault(num(unit, "id"), new LinkedHashSet<>()).contains(device)) units.add(pub(unit));
        }
        return list(units);
    }

    // ---------------------------------------------------------------- master data

    private JsonObject masterList(String path) {
        String name;
        switch (path) {
            case "issue-categories":
                name = "issueCategories";
                break;
            case "issue-statuses":
                name = "issueStatuses";
                break;
            case "work-breakdown-items":
                name = "wbsItems";
                break;
            default:
                name = path;
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : table(name).values()) items.add(name.equals("staffs") ? staffOut(row) : pub(row));
        return list(items);
    }

    private JsonObject staffOut(JsonObject staff) {
        JsonObject out = pub(staff);
        JsonObject group = table("groups").get(num(staff, "groupId"));
        JsonObject company = table("companies").get(num(staff, "companyId"));
        if (group != null) out.addProperty("groupName", str(group, "name"));
        if (company != null) out.addProperty("companyName", str(company, "name"));
        return out;
    }

    private JsonObject defaultAssignees(String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : where("assignees", a -> type.equals(str(a, "type")))) {
            JsonObject out = pub(row);
            out.remove("staffIds");
            JsonArray staffs = new JsonArray();
            for (int staffId : staffIdsOf(row)) {
                JsonObject staff = table("staffs").get(staffId);
                if (staff != null) staffs.add(staffOut(staff));
            }
            out.add("staffs", staffs);
            items.add(out);
        }
        return list(items);
    }

    private static List<Integer> staffIdsOf(JsonObject assignee) {
        List<Integer> ids = new ArrayList<>();
        if (has(assignee, "staffIds")) {
            for (JsonElement e : assignee.getAsJsonArray("staffIds")) ids.add(e.getAsInt());
        }
        return ids;
    }

    // ---------------------------------------------------------------- rings and sequences

    private JsonObject rings(Req r) {
        JsonObject unit = unit(r);
        long after;
        try {
            after = r.query.containsKey("updated_after") ? Long.parseLong(r.query.get("updated_after").trim()) : -1L;
        } catch (NumberFormatException e) {
            throw new ApiError(422, "updated_after must be unix seconds.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject ring : where("rings", x -> num(x, "unitId") == num(unit, "id") && big(x, "updatedAt") > after)) {
            items.add(pub(ring));
        }
        return list(items);
    }

    private JsonObject sequences(Req r) {
        JsonObject unit = unit(r);
        List<JsonObject> items = where("sequences", x -> num(x, "unitId") == num(unit, "id"));
        items.sort(Comparator.comparingInt((JsonObject x) -> num(x, "order")).thenComparingInt(x -> num(x, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sequence : items) out.add(pub(sequence));
        return list(out);
    }

    /** Records (or, with both times 0, clears) a sequence; its ring takes the built date and shift. */
    private JsonObject updateSequence(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject sequence = find("sequences", id, "Sequence");
        if (num(sequence, "unitId") != num(unit, "id")) throw new ApiError(404, "Sequence " + id + " not found.");
        long started = r.whole("started_at", 0);
        long finished = r.whole("finished_at", 0);
        int shiftIndex = r.integer("shift_index", 0);
        String date = r.opt("date");
        if (finished < started) throw new ApiError(422, "finished_at must not be before started_at.");
        JsonObject ring = null;
        for (JsonObject x : where("rings", x -> num(x, "unitId") == num(unit, "id")
                && str(x, "sequenceNumber") != null && str(x, "sequenceNumber").equals(str(sequence, "sequenceNumber")))) {
            ring = x;
        }
        if (started == 0 && finished == 0) {
            sequence.remove("date");
            sequence.addProperty("shiftIndex", 0);
            sequence.addProperty("startedAt", 0);
            sequence.addProperty("finishedAt", 0);
            sequence.addProperty("totalDuration", 0);
            sequence.add("activityIds", new JsonArray());
            if (ring != null) {
                ring.remove("builtdate");
                ring.remove("builtShift");
                ring.addProperty("updatedAt", now());
            }
            return pub(sequence);
        }
        if (date == null || date.trim().isEmpty()) throw new ApiError(422, "The field date is required.");
        date(date, "date");
        if (shiftIndex < 0 || shiftIndex >= Math.max(1, num(unit, "shiftPerDay"))) {
            throw new ApiError(422, "Shift index " + shiftIndex + " is out of range for this unit.");
        }
        if (r.opt("activityIds") != null) {
            JsonArray ids = new JsonArray();
            for (int activityId : idList(r.opt("activityIds"), "activityIds")) {
                JsonObject activity = table("activities").get(activityId);
                if (activity == null || num(activity, "unitId") != num(unit, "id") || num(activity, "isDeleted") == 1) {
                    throw new ApiError(422, "Activity " + activityId + " does not exist in this unit.");
                }
                ids.add(activityId);
            }
            sequence.add("activityIds", ids);
        }
        sequence.addProperty("date", date);
        sequence.addProperty("shiftIndex", shiftIndex);
        sequence.addProperty("startedAt", started);
        sequence.addProperty("finishedAt", finished);
        sequence.addProperty("totalDuration", (int) (finished - started));
        if (ring != null) {
            ring.addProperty("builtdate", date);
            ring.addProperty("builtShift", shiftIndex);
            ring.addProperty("updatedAt", now());
        }
        return pub(sequence);
    }

    // ---------------------------------------------------------------- shifts

    /** The unit's shift for a date and index; created (times from the unit's settings) when asked. */
    private JsonObject shift(JsonObject unit, String dateText, int index, boolean create) {
        LocalDate day = date(dateText, "date");
        int perDay = Math.max(1, num(unit, "shiftPerDay"));
        if (index < 0 || index >= perDay) throw new ApiError(422, "Shift index " + index + " is out of range for this unit.");
        int unitId = num(unit, "id");
        String date = day.toString();
        for (JsonObject shift : table("shifts").values()) {
            if (num(shift, "unitId") == unitId && date.equals(str(shift, "date")) && num(shift, "shiftIndex") == index) {
                return shift;
            }
        }
        if (!create) return null;
        int hhmm = num(unit, "shiftStartTime");
        ZonedDateTime start = day.atTime(hhmm / 100, hhmm % 100).atZone(zone(unit)).plusHours((long) hoursPerShift(unit) * index);
        JsonObject shift = new JsonObject();
        shift.addProperty("unitId", unitId);
        shift.addProperty("date", date);
        shift.addProperty("shiftIndex", index);
        shift.addProperty("shiftStartTime", start.toEpochSecond());
        shift.addProperty("shiftEndTime", start.plusHours(hoursPerShift(unit)).toEpochSecond());
        return insert("shifts", shift);
    }

    private JsonObject shifts(Req r) {
        JsonObject unit = unit(r);
        LocalDate from = date(r.query.get("date_from"), "date_from");
        LocalDate to = date(r.query.get("date_to"), "date_to");
        List<JsonObject> items = where("shifts", x -> {
            LocalDate d = LocalDate.parse(str(x, "date"));
            return num(x, "unitId") == num(unit, "id") && !d.isBefore(from) && !d.isAfter(to);
        });
        items.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).thenComparingInt(x -> num(x, "shiftIndex")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shift : items) out.add(shiftOut(r, shift));
        return list(out);
    }

    private List<JsonObject> activitiesOf(JsonObject shift) {
        List<JsonObject> items = where("activities", a -> num(a, "unitId") == num(shift, "unitId")
                && str(shift, "date").equals(str(a, "date")) && num(a, "shiftIndex") == num(shift, "shiftIndex")
                && num(a, "isDeleted") == 0);
        items.sort(Comparator.comparingInt((JsonObject a) -> num(a, "order")).thenComparingInt(a -> num(a, "id")));
        return items;
    }

    private List<JsonObject> rowsOf(String name, JsonObject activity) {
        return where(name, x -> num(x, "_activityId") == num(activity, "id") && num(x, "isDeleted") == 0);
    }

    /** A shift with its activities, report, weathers, issues and the resource totals of its activities. */
    private JsonObject shiftOut(Req r, JsonObject shift) {
        JsonObject out = pub(shift);
        JsonArray activities = new JsonArray();
        Map<String, JsonObject> manpower = new LinkedHashMap<>();
        Map<String, JsonObject> equipment = new LinkedHashMap<>();
        Map<String, JsonObject> material = new LinkedHashMap<>();
        for (JsonObject activity : activitiesOf(shift)) {
            activities.add(activityOut(activity));
            for (JsonObject row : rowsOf("manpowers", activity)) {
                add(shift, manpower, row, "companyId", "groupId", "workingCount", "standbyCount", "breakdownCount");
            }
            for (JsonObject row : rowsOf("equipmentRows", activity)) {
                add(shift, equipment, row, "companyId", "equipmentId", "workingCount", "standbyCount", "breakdownCount");
            }
            for (JsonObject row : rowsOf("materialRows", activity)) {
                add(shift, material, row, "manufacturerCompanyId", "materialId", "arrivalQuantity", "amountUsed");
            }
        }
        out.add("activities", activities);
        JsonObject report = reportOf(shift);
        if (report != null) out.add("report", reportOut(r, report));
        JsonArray weathers = new JsonArray();
        for (JsonObject weather : weathersOf(shift)) weathers.add(pub(weather));
        out.add("shiftWeathers", weathers);
        JsonArray issues = new JsonArray();
        for (JsonObject issue : issuesOf(shift)) issues.add(issueOut(r, issue));
        out.add("issues", issues);
        out.add("shiftManpowers", array(manpower.values()));
        out.add("shiftEquipments", array(equipment.values()));
        out.add("shiftMaterials", array(material.values()));
        return out;
    }

    private static void add(JsonObject shift, Map<String, JsonObject> totals, JsonObject row, String companyKey,
                            String itemKey, String... counts) {
        String key = num(row, companyKey) + ":" + num(row, itemKey);
        JsonObject total = totals.get(key);
        if (total == null) {
            total = new JsonObject();
            total.addProperty(itemKey, num(row, itemKey));
            total.addProperty(companyKey, num(row, companyKey));
            total.addProperty("unitId", num(shift, "unitId"));
            total.addProperty("date", str(shift, "date"));
            total.addProperty("shiftIndex", num(shift, "shiftIndex"));
            for (String count : counts) total.addProperty(count, 0d);
            totals.put(key, total);
        }
        for (String count : counts) total.addProperty(count, dec(total, count) + dec(row, count));
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private List<JsonObject> weathersOf(JsonObject shift) {
        List<JsonObject> items = where("shiftWeathers", w -> num(w, "_shiftId") == num(shift, "id") && num(w, "isDeleted") == 0);
        items.sort(Comparator.comparingLong((JsonObject w) -> big(w, "startTime")).thenComparingInt(w -> num(w, "id")));
        return items;
    }

    private List<JsonObject> issuesOf(JsonObject shift) {
        return where("issues", i -> "shifts".equals(str(i, "parentType")) && num(i, "parentId") == num(shift, "id")
                && num(i, "isDeleted") == 0);
    }

    // ---------------------------------------------------------------- activities

    private JsonObject activityOut(JsonObject activity) {
        JsonObject out = pub(activity);
        List<JsonObject> spans = where("timespans", t -> num(t, "activityId") == num(activity, "id"));
        spans.sort(Comparator.comparingLong((JsonObject t) -> big(t, "startedAt")).thenComparingInt(t -> num(t, "id")));
        JsonArray timespans = new JsonArray();
        for (JsonObject span : spans) timespans.add(pub(span));
        out.add("timespans", timespans);
        out.add("manpowers", rowsOut(rowsOf("manpowers", activity)));
        out.add("equipments", rowsOut(rowsOf("equipmentRows", activity)));
        out.add("materials", rowsOut(rowsOf("materialRows", activity)));
        return out;
    }

    private static JsonArray rowsOut(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(pub(row));
        return array;
    }

    private JsonObject activityOfUnit(JsonObject unit, int id) {
        JsonObject activity = find("activities", id, "Activity");
        if (num(activity, "unitId") != num(unit, "id")) throw new ApiError(404, "Activity " + id + " not found.");
        return activity;
    }

    private static long changedAt(Req r) {
        return r.whole("offline_recorded_at", now());
    }

    private List<Integer> companyIds(String text) {
        List<Integer> ids = idList(text, "company_ids");
        for (int id : ids) {
            if (!table("companies").containsKey(id)) throw new ApiError(422, "Company " + id + " does not exist.");
        }
        return ids;
    }

    private JsonObject newActivity(JsonObject shift, int wbsItemId, String companyIds, long at) {
        int order = 0;
        for (JsonObject other : activitiesOf(shift)) order = Math.max(order, num(other, "order"));
        JsonObject activity = new JsonObject();
        activity.addProperty("unitId", num(shift, "unitId"));
        activity.addProperty("companyIds", companyIds);
        activity.addProperty("workBreakdownItemId", wbsItemId);
        activity.addProperty("date", str(shift, "date"));
        activity.addProperty("shiftIndex", num(shift, "shiftIndex"));
        activity.addProperty("progressReported", 0d);
        activity.addProperty("progressConfirmed", 0d);
        activity.addProperty("isConfirmed", 0);
        activity.addProperty("totalDuration", 0);
        activity.addProperty("isDeleted", 0);
        activity.addProperty("order", order + 1);
        activity.addProperty("updatedAt", stamp(at));
        insert("activities", activity);
        renumber(shift);
        return activity;
    }

    /**
     * Numbers a shift's activities 0, 1, 2... in the order the app lists them (WBS hierarchy
     * segment by segment as numbers, then WBS item id; ties keep their order): the app's drag
     * reorder takes an activity's order to be its index in that list.
     */
    private void renumber(JsonObject shift) {
        List<JsonObject> items = activitiesOf(shift);
        items.sort((a, b) -> {
            JsonObject wa = table("wbsItems").get(num(a, "workBreakdownItemId"));
            JsonObject wb = table("wbsItems").get(num(b, "workBreakdownItemId"));
            if (wa == null || wb == null) return num(a, "id") - num(b, "id");
            String[] ha = String.valueOf(str(wa, "hierarchy")).split(":");
            String[] hb = String.valueOf(str(wb, "hierarchy")).split(":");
            for (int i = 0; ha.length == hb.length && i < ha.length; i++) {
                try {
                    int c = Integer.parseInt(ha[i]) - Integer.parseInt(hb[i]);
                    if (c != 0) return c;
                } catch (NumberFormatException e) {
                    // a segment that is not a number is skipped, as the app does
                }
            }
            return num(wa, "id") - num(wb, "id");
        });
        for (int i = 0; i < items.size(); i++) items.get(i).addProperty("order", i);
    }

    private JsonObject createActivity(Req r) {
        JsonObject unit = unit(r);
        JsonObject shift = shift(unit, r.text("date"), r.integer("shift_index"), true);
        int wbsId = r.integer("f_work_breakdown_item_id");
        JsonObject wbs = table("wbsItems").get(wbsId);
        if (wbs == null || (num(wbs, "unitId") != 0 && num(wbs, "unitId") != num(unit, "id"))) {
            throw new ApiError(422, "Work breakdown item " + wbsId + " does not exist for this unit.");
        }
        List<Integer> companies = companyIds(r.text("company_ids"));
        if (companies.isEmpty()) throw new ApiError(422, "At least one company is required.");
        return activityOut(newActivity(shift, wbsId, join(companies), changedAt(r)));
    }

    /** Replaces the time spans (kept ids stay, new spans get ids) and sets progress and duration. */
    private JsonObject updateActivity(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject activity = activityOfUnit(unit, id);
        if (num(activity, "isDeleted") == 1) throw new ApiError(404, "Activity " + id + " not found.");
        double progress = r.decimal("progress_reported");
        int duration = r.integer("total_duration");
        if (progress < 0 || duration < 0) throw new ApiError(422, "Progress and duration must not be negative.");
        JsonArray spans;
        try {
            String text = r.opt("timespans");
            spans = text == null || text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(422, "The field timespans must be a JSON array.");
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : spans) {
            JsonObject in = element.getAsJsonObject();
            long started = big(in, "startedAt");
            long finished = big(in, "finishedAt");
            if (finished < started) throw new ApiError(422, "A time span finishes before it starts.");
            JsonObject span = null;
            if (num(in, "id") > 0) {
                span = table("timespans").get(num(in, "id"));
                if (span == null || num(span, "activityId") != id) {
                    throw new ApiError(422, "Time span " + num(in, "id") + " does not belong to activity " + id + ".");
                }
            }
            if (span == null) {
                span = new JsonObject();
                span.addProperty("activityId", id);
                insert("timespans", span);
            }
            span.addProperty("startedAt", started);
            span.addProperty("finishedAt", finished);
            JsonElement claimed = in.get("isClaimed");
            boolean isClaimed = claimed != null && !claimed.isJsonNull() && (claimed.getAsJsonPrimitive().isBoolean()
                    ? claimed.getAsBoolean() : claimed.getAsDouble() != 0);
            span.addProperty("isClaimed", isClaimed ? 1 : 0);
            kept.add(span);
        }
        for (JsonObject old : where("timespans", t -> num(t, "activityId") == id)) {
            if (!kept.contains(old)) table("timespans").remove(num(old, "id"));
        }
        activity.addProperty("progressReported", progress);
        activity.addProperty("totalDuration", duration);
        activity.addProperty("updatedAt", stamp(changedAt(r)));
        return activityOut(activity);
    }

    private JsonObject deleteActivity(Req r, int id) {
        JsonObject activity = activityOfUnit(unit(r), id);
        activity.addProperty("isDeleted", 1);
        activity.addProperty("updatedAt", stamp(changedAt(r)));
        renumber(shift(unit(r), str(activity, "date"), num(activity, "shiftIndex"), false));
        return activityOut(activity);
    }

    /** Copies one shift's activities, with their manpower, equipment and material rows, to another. */
    private JsonObject copyActivities(Req r, String dateFrom, int indexFrom, String dateTo, int indexTo) {
        JsonObject unit = unit(r);
        JsonObject source = shift(unit, dateFrom, indexFrom, false);
        JsonObject target = shift(unit, dateTo, indexTo, true);
        if (source == target) throw new ApiError(422, "A shift cannot be copied onto itself.");
        List<JsonObject> copies = new ArrayList<>();
        if (source == null) return list(copies);
        Set<String> present = new LinkedHashSet<>();
        for (JsonObject activity : activitiesOf(target)) {
            present.add(num(activity, "workBreakdownItemId") + "|" + str(activity, "companyIds"));
        }
        long at = now();
        for (JsonObject activity : activitiesOf(source)) {
            if (!present.add(num(activity, "workBreakdownItemId") + "|" + str(activity, "companyIds"))) continue;
            JsonObject copy = newActivity(target, num(activity, "workBreakdownItemId"), str(activity, "companyIds"), at);
            for (String name : new String[]{"manpowers", "equipmentRows", "materialRows"}) {
                for (JsonObject row : rowsOf(name, activity)) {
                    JsonObject rowCopy = row.deepCopy();
                    rowCopy.addProperty("_activityId", num(copy, "id"));
                    if (rowCopy.has("staffs")) {
                        for (JsonElement staff : rowCopy.getAsJsonArray("staffs")) {
                            staff.getAsJsonObject().addProperty("id", newId("manpowerStaffs"));
                        }
                    }
                    insert(name, rowCopy);
                }
            }
            copies.add(activityOut(copy));
        }
        return list(copies);
    }

    /** The activity-* POSTs: one row per activity + company + item, created or updated in place. */
    private JsonObject upsertRow(Req r, String name, String companyField, String itemField, String itemTable,
                                 String... countFields) {
        JsonObject unit = unit(r);
        JsonObject activity = activityOfUnit(unit, r.integer("activity_id"));
        if (num(activity, "isDeleted") == 1) throw new ApiError(404, "Activity " + num(activity, "id") + " not found.");
        int companyId = r.integer(companyField);
        int itemId = r.integer(itemField);
        if (!table("companies").containsKey(companyId)) throw new ApiError(422, "Company " + companyId + " does not exist.");
        if (!table(itemTable).containsKey(itemId)) throw new ApiError(422, camel(itemField) + " " + itemId + " does not exist.");
        String companyKey = camel(companyField);
        String itemKey = camel(itemField);
        double[] counts = new double[countFields.length];
        for (int i = 0; i < countFields.length; i++) {
            counts[i] = r.decimal(countFields[i]);
            if (counts[i] < 0) throw new ApiError(422, "The field " + countFields[i] + " must not be negative.");
        }
        JsonObject row = null;
        for (JsonObject x : where(name, x -> num(x, "_activityId") == num(activity, "id")
                && num(x, companyKey) == companyId && num(x, itemKey) == itemId)) {
            row = x;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("_activityId", num(activity, "id"));
            row.addProperty(companyKey, companyId);
            row.addProperty(itemKey, itemId);
            insert(name, row);
        }
        row.addProperty("isDeleted", 0);
        for (int i = 0; i < countFields.length; i++) row.addProperty(camel(countFields[i]), counts[i]);
        if (name.equals("manpowers")) {
            Map<Integer, JsonObject> old = new HashMap<>();
            if (row.has("staffs")) {
                for (JsonElement e : row.getAsJsonArray("staffs")) old.put(num(e.getAsJsonObject(), "staffId"), e.getAsJsonObject());
            }
            if (r.opt("staffIds") != null || !row.has("staffs")) {
                JsonArray staffs = new JsonArray();
                for (int staffId : new LinkedHashSet<>(idList(r.opt("staffIds"), "staffIds"))) {
                    if (!table("staffs").containsKey(staffId)) throw new ApiError(422, "Staff " + staffId + " does not exist.");
                    JsonObject entry = old.get(staffId);
                    if (entry == null) {
                        entry = new JsonObject();
                        entry.addProperty("id", newId("manpowerStaffs"));
                        entry.addProperty("staffId", staffId);
                        entry.addProperty("status", "working");
                    }
                    staffs.add(entry);
                }
                row.add("staffs", staffs);
            }
        }
        activity.addProperty("updatedAt", stamp(changedAt(r)));
        return pub(row);
    }

    private JsonObject deleteRow(Req r, String name, int id) {
        JsonObject unit = unit(r);
        JsonObject row = table(name).get(id);
        JsonObject activity = row == null ? null : table("activities").get(num(row, "_activityId"));
        if (activity == null || num(activity, "unitId") != num(unit, "id")) throw new ApiError(404, "Row " + id + " not found.");
        row.addProperty("isDeleted", 1);
        activity.addProperty("updatedAt", stamp(changedAt(r)));
        return pub(row);
    }

    // ---------------------------------------------------------------- weather

    private JsonObject createShiftWeather(Req r, String date, int index) {
        JsonObject unit = unit(r);
        JsonObject shift = shift(unit, date, index, true);
        long start = r.whole("start_time", -1);
        long finish = r.whole("finish_time", -1);
        if (start < 0 || finish < 0) throw new ApiError(422, "start_time and finish_time are required.");
        if (finish < start) throw new ApiError(422, "finish_time must not be before start_time.");
        String condition = r.text("weather_condition");
        if (where("weathers", w -> condition.equals(str(w, "condition"))).isEmpty()) {
            throw new ApiError(422, "Unknown weather condition " + condition + ".");
        }
        JsonObject weather = new JsonObject();
        weather.addProperty("_shiftId", num(shift, "id"));
        weather.addProperty("unitId", num(unit, "id"));
        weather.addProperty("date", str(shift, "date"));
        weather.addProperty("shiftIndex", index);
        weather.addProperty("startTime", start);
        weather.addProperty("finishTime", finish);
        weather.addProperty("weatherCondition", condition);
        weather.addProperty("weatherDescription", r.opt("weather_description") == null ? "" : r.opt("weather_description"));
        weather.addProperty("isDeleted", 0);
        return pub(insert("shiftWeathers", weather));
    }

    private JsonObject deleteShiftWeather(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject weather = find("shiftWeathers", id, "Shift weather");
        if (num(weather, "unitId") != num(unit, "id")) throw new ApiError(404, "Shift weather " + id + " not found.");
        weather.addProperty("isDeleted", 1);
        return status("Shift weather " + id + " deleted.");
    }

    // ---------------------------------------------------------------- posts

    /** Checks that a post's parent (activity, time span or issue) exists in the unit. */
    private void checkParent(JsonObject unit, String parentType, int parentId) {
        int unitId = num(unit, "id");
        switch (parentType) {
            case "activities": {
                JsonObject a = table("activities").get(parentId);
                if (a != null && num(a, "unitId") == unitId) return;
                break;
            }
            case "activity_time_spans": {
                JsonObject t = table("timespans").get(parentId);
                JsonObject a = t == null ? null : table("activities").get(num(t, "activityId"));
                if (a != null && num(a, "unitId") == unitId) return;
                break;
            }
            case "issues": {
                JsonObject i = table("issues").get(parentId);
                if (i != null && num(i, "unitId") == unitId) return;
                break;
            }
            default:
                throw new ApiError(422, "Posts cannot belong to " + parentType + ".");
        }
        throw new ApiError(404, parentType + " " + parentId + " not found.");
    }

    private JsonObject postOut(Req r, JsonObject post) {
        JsonObject out = pub(post);
        if (has(post, "_file")) {
            String url = fileUrl(r, num(post, "_file"));
            out.addProperty("fileUrl", url);
            out.addProperty("thumbnailUrl", url);
        }
        return out;
    }

    private JsonObject posts(Req r, String parentType, int parentId) {
        JsonObject unit = unit(r);
        checkParent(unit, parentType, parentId);
        List<JsonObject> items = where("posts", p -> parentType.equals(str(p, "parentType")) && num(p, "parentId") == parentId);
        items.sort(Comparator.comparingLong((JsonObject p) -> big(p, "postedAt")).thenComparingInt(p -> num(p, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : items) out.add(postOut(r, post));
        return list(out);
    }

    private void fillPost(Req r, JsonObject post) {
        if (r.opt("type") != null) post.addProperty("type", r.opt("type"));
        if (r.opt("content") != null) post.addProperty("content", r.opt("content"));
        if (r.opt("name") != null) post.addProperty("name", r.opt("name"));
        long postedAt = r.whole("posted_at", 0);
        if (postedAt > 0 || !has(post, "postedAt")) post.addProperty("postedAt", postedAt > 0 ? postedAt : now());
        if (r.file != null) post.addProperty("_file", storeFile(r.file));
        if (!has(post, "type")) post.addProperty("type", has(post, "_file") ? "image" : "text");
        if (!has(post, "_file") && (str(post, "content") == null || str(post, "content").trim().isEmpty())) {
            throw new ApiError(422, "A post needs content or a file.");
        }
        post.addProperty("updatedAt", stamp(now()));
    }

    private JsonObject createPost(Req r, String parentType, int parentId) {
        JsonObject unit = unit(r);
        checkParent(unit, parentType, parentId);
        JsonObject post = new JsonObject();
        post.addProperty("unitId", num(unit, "id"));
        post.addProperty("parentType", parentType);
        post.addProperty("parentId", parentId);
        fillPost(r, post);
        return postOut(r, insert("posts", post));
    }

    private JsonObject postOfUnit(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject post = find("posts", id, "Post");
        if (num(post, "unitId") != num(unit, "id")) throw new ApiError(404, "Post " + id + " not found.");
        return post;
    }

    private JsonObject updatePost(Req r, int id) {
        JsonObject post = postOfUnit(r, id);
        JsonObject changed = post.deepCopy();
        fillPost(r, changed);
        table("posts").put(id, changed);
        return postOut(r, changed);
    }

    private JsonObject deletePost(Req r, int id) {
        postOfUnit(r, id);
        table("posts").remove(id);
        return status("Post " + id + " deleted.");
    }

    // ---------------------------------------------------------------- issues

    private JsonObject issueOut(Req r, JsonObject issue) {
        JsonObject out = pub(issue);
        JsonArray assignees = new JsonArray();
        for (JsonObject signature : signaturesOf("issue", num(issue, "id"))) assignees.add(signatureOut(r, signature));
        out.add("assignees", assignees);
        return out;
    }

    private JsonObject createShiftIssue(Req r, String date, int index) {
        JsonObject unit = unit(r);
        JsonObject shift = shift(unit, date, index, true);
        String title = r.text("title").trim();
        if (title.isEmpty()) throw new ApiError(422, "The issue title is required.");
        int categoryId = r.integer("issue_category_id");
        if (!table("issueCategories").containsKey(categoryId)) {
            throw new ApiError(422, "Issue category " + categoryId + " does not exist.");
        }
        JsonObject issue = new JsonObject();
        issue.addProperty("projectId", num(unit, "projectId"));
        issue.addProperty("unitId", num(unit, "id"));
        issue.addProperty("parentType", "shifts");
        issue.addProperty("parentId", num(shift, "id"));
        issue.addProperty("title", title);
        issue.addProperty("description", r.opt("description") == null ? "" : r.opt("description"));
        issue.addProperty("issueCategoryId", categoryId);
        issue.addProperty("reportedAt", now());
        issue.addProperty("isDeleted", 0);
        issue.addProperty("updatedAt", stamp(now()));
        insert("issues", issue);
        for (JsonObject issueStatus : table("issueStatuses").values()) {
            JsonObject signature = newSignature("issue", num(issue, "id"), num(unit, "id"));
            signature.addProperty("status", str(issueStatus, "displayName"));
            signature.addProperty("color", str(issueStatus, "color"));
            signature.addProperty("isSkippable", 0);
            signature.addProperty("isUneditable", 0);
        }
        refreshIssue(issue);
        return issueOut(r, issue);
    }

    private JsonObject deleteIssue(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject issue = find("issues", id, "Issue");
        if (num(issue, "unitId") != num(unit, "id")) throw new ApiError(404, "Issue " + id + " not found.");
        issue.addProperty("isDeleted", 1);
        issue.addProperty("updatedAt", stamp(now()));
        return issueOut(r, issue);
    }

    /** An issue's status is that of its last signed assignee, or "Open". */
    private void refreshIssue(JsonObject issue) {
        String status = "Open";
        for (JsonObject signature : signaturesOf("issue", num(issue, "id"))) {
            if (num(signature, "staffId") > 0) status = str(signature, "status");
        }
        issue.addProperty("status", status);
    }

    // ---------------------------------------------------------------- reports and signatures

    private JsonObject newSignature(String ownerType, int ownerId, int unitId) {
        JsonObject signature = new JsonObject();
        signature.addProperty("_owner", ownerType + ":" + ownerId);
        signature.addProperty("staffId", 0);
        signature.addProperty("signedAt", 0);
        signature.addProperty("unitId", unitId);
        return insert("signatures", signature);
    }

    private List<JsonObject> signaturesOf(String ownerType, int ownerId) {
        String owner = ownerType + ":" + ownerId;
        return where("signatures", x -> owner.equals(str(x, "_owner")));
    }

    private JsonObject signatureOut(Req r, JsonObject signature) {
        JsonObject out = pub(signature);
        if (has(signature, "_file")) out.addProperty("signImage", fileUrl(r, num(signature, "_file")));
        return out;
    }

    private JsonObject reportOf(JsonObject shift) {
        for (JsonObject report : table("reports").values()) {
            if ("shift_wbs".equals(str(report, "parentType")) && num(report, "parentId") == num(shift, "id")) return report;
        }
        return null;
    }

    private JsonObject reportOut(Req r, JsonObject report) {
        JsonObject out = pub(report);
        out.addProperty("url", r.base + "report-files/" + num(report, "id") + ".pdf");
        JsonArray assignees = new JsonArray();
        for (JsonObject signature : signaturesOf("report", num(report, "id"))) assignees.add(signatureOut(r, signature));
        out.add("reportAssignees", assignees);
        return out;
    }

    private static String shiftLabel(JsonObject unit, int index) {
        if (num(unit, "shiftPerDay") == 2) return index == 0 ? "Day" : "Night";
        return "Shift " + (index + 1);
    }

    /** The shift's report, created with one signature slot per default assignee of type shift_wbs. */
    private JsonObject shiftReport(JsonObject unit, JsonObject shift) {
        JsonObject report = reportOf(shift);
        if (report != null) return report;
        String date = str(shift, "date");
        int index = num(shift, "shiftIndex");
        report = new JsonObject();
        report.addProperty("unitId", num(unit, "id"));
        report.addProperty("title", str(unit, "name") + " SHIFT REPORT-(" + date + ")-(" + shiftLabel(unit, index) + ")");
        report.addProperty("date", date);
        report.addProperty("shiftIndex", index);
        report.addProperty("type", "PCS");
        report.addProperty("reportType", "shift_wbs");
        report.addProperty("parentType", "shift_wbs");
        report.addProperty("parentId", num(shift, "id"));
        report.addProperty("latestStatus", "");
        report.addProperty("statusColor", DEFAULT_STATUS_COLOR);
        report.addProperty("isSignCompleted", 0);
        report.addProperty("updatedAt", now());
        insert("reports", report);
        report.addProperty("code", String.format(Locale.ROOT, "SR-%d-%s-%d-%05d", num(unit, "id"), date.replace("-", ""),
                index, num(report, "id")));
        for (JsonObject assignee : where("assignees", a -> "shift_wbs".equals(str(a, "type")))) {
            JsonObject signature = newSignature("report", num(report, "id"), num(unit, "id"));
            signature.addProperty("status", str(assignee, "displayName"));
            signature.addProperty("color", str(assignee, "color"));
            signature.addProperty("isSkippable", num(assignee, "isSkippable"));
            signature.addProperty("isUneditable", num(assignee, "isUneditable"));
            signature.addProperty("signeeIds", join(staffIdsOf(assignee)));
        }
        return report;
    }

    private JsonObject postReport(Req r, String reportType, String parentType, int parentId) {
        JsonObject unit = unit(r);
        if (!reportType.equals("shift_wbs") || !parentType.equals("shift_wbs")) {
            throw new ApiError(422, "Report type " + reportType + " for " + parentType + " is not supported.");
        }
        JsonObject shift = find("shifts", parentId, "Shift");
        if (num(shift, "unitId") != num(unit, "id")) throw new ApiError(404, "Shift " + parentId + " not found.");
        return reportOut(r, shiftReport(unit, shift));
    }

    /**
     * Signs (staff_id > 0, with the signature image) or clears (staff_id 0) one assignee slot, then
     * answers its report or issue.
     */
    private JsonObject updateAssignee(Req r, int id) {
        JsonObject unit = unit(r);
        JsonObject signature = find("signatures", id, "Assignee");
        String[] owner = str(signature, "_owner").split(":");
        int ownerId = Integer.parseInt(owner[1]);
        JsonObject parent = table(owner[0].equals("report") ? "reports" : "issues").get(ownerId);
        if (parent == null || num(parent, "unitId") != num(unit, "id")) throw new ApiError(404, "Assignee " + id + " not found.");
        int staffId = r.integer("staff_id");
        if (staffId > 0) {
            if (!table("staffs").containsKey(staffId)) throw new ApiError(422, "Staff " + staffId + " does not exist.");
            if (r.file == null && !has(signature, "_file")) throw new ApiError(422, "A signature image is required to sign.");
            long signedAt = r.whole("signed_at", 0);
            signature.addProperty("staffId", staffId);
            signature.addProperty("signedAt", signedAt > 0 ? signedAt : now());
            if (r.file != null) signature.addProperty("_file", storeFile(r.file));
        } else {
            signature.addProperty("staffId", 0);
            signature.addProperty("signedAt", 0);
            signature.remove("_file");
        }
        if (owner[0].equals("issue")) {
            refreshIssue(parent);
            parent.addProperty("updatedAt", stamp(now()));
            return issueOut(r, parent);
        }
        refreshReport(parent);
        return reportOut(r, parent);
    }

    /**
     * Status and colour come from the last signed slot; the report is complete when every slot that
     * cannot be skipped is signed. While any slot is signed the shift's activities count as
     * confirmed at their reported progress.
     */
    private void refreshReport(JsonObject report) {
        List<JsonObject> signatures = signaturesOf("report", num(report, "id"));
        String status = "";
        String color = DEFAULT_STATUS_COLOR;
        boolean anySigned = false;
        boolean complete = !signatures.isEmpty();
        for (JsonObject signature : signatures) {
            if (num(signature, "staffId") > 0) {
                anySigned = true;
                status = str(signature, "status");
                color = str(signature, "color");
            } else if (num(signature, "isSkippable") == 0) {
                complete = false;
            }
        }
        report.addProperty("latestStatus", status);
        report.addProperty("statusColor", color);
        report.addProperty("isSignCompleted", complete && anySigned ? 1 : 0);
        report.addProperty("updatedAt", now());
        JsonObject shift = table("shifts").get(num(report, "parentId"));
        if (shift == null) return;
        for (JsonObject activity : activitiesOf(shift)) {
            activity.addProperty("isConfirmed", anySigned ? 1 : 0);
            activity.addProperty("progressConfirmed", anySigned ? dec(activity, "progressReported") : 0d);
        }
    }

    // ---------------------------------------------------------------- report PDF

    private String name(String tableName, int id) {
        JsonObject row = table(tableName).get(id);
        return row == null ? "#" + id : str(row, "name");
    }

    private static String clock(long seconds, ZoneId zone) {
        return DateTimeFormatter.ofPattern("HH:mm").withZone(zone).format(Instant.ofEpochSecond(seconds));
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The report's text: shift, activities with their resources, totals, weather, issues, signatures. */
    private List<String> reportLines(JsonObject report) {
        List<String> lines = new ArrayList<>();
        JsonObject unit = table("units").get(num(report, "unitId"));
        JsonObject shift = table("shifts").get(num(report, "parentId"));
        ZoneId zone = unit == null ? ZoneOffset.UTC : zone(unit);
        lines.add(str(report, "title"));
        lines.add("Report code: " + str(report, "code"));
        if (unit != null) {
            lines.add("Project: " + str(unit, "projectName") + "   Site: " + str(unit, "siteName") + "   Unit: " + str(unit, "name"));
        }
        String status = str(report, "latestStatus");
        lines.add("Status: " + (status == null || status.isEmpty() ? "Not signed" : status)
                + (num(report, "isSignCompleted") == 1 ? " (sign-off complete)" : ""));
        if (shift == null) return lines;
        lines.add("Date: " + str(shift, "date") + "   Shift: " + (unit == null ? "" : shiftLabel(unit, num(shift, "shiftIndex")))
                + "   " + clock(big(shift, "shiftStartTime"), zone) + " - " + clock(big(shift, "shiftEndTime"), zone)
                + " (" + zone.getId() + ")");
        lines.add("");
        List<JsonObject> activities = activitiesOf(shift);
        lines.add("ACTIVITIES (" + activities.size() + ")");
        for (JsonObject activity : activities) {
            JsonObject wbs = table("wbsItems").get(num(activity, "workBreakdownItemId"));
            List<String> companies = new ArrayList<>();
            for (int companyId : idList(str(activity, "companyIds"), "companyIds")) companies.add(name("companies", companyId));
            int duration = num(activity, "totalDuration");
            lines.add("* " + (wbs == null ? "" : str(wbs, "hierarchy") + " " + str(wbs, "name")) + " - " + String.join(", ", companies));
            lines.add("    Progress reported " + amount(dec(activity, "progressReported"))
                    + (num(activity, "isConfirmed") == 1 ? ", confirmed " + amount(dec(activity, "progressConfirmed")) : "")
                    + "   Duration " + duration / 3600 + "h " + (duration % 3600) / 60 + "m");
            for (JsonObject span : where("timespans", t -> num(t, "activityId") == num(activity, "id"))) {
                lines.add("    Time " + clock(big(span, "startedAt"), zone) + " - " + clock(big(span, "finishedAt"), zone)
                        + (num(span, "isClaimed") == 1 ? " (claimed)" : ""));
            }
            for (JsonObject row : rowsOf("manpowers", activity)) {
                lines.add("    Manpower " + name("companies", num(row, "companyId")) + " / " + name("groups", num(row, "groupId"))
                        + ": working " + amount(dec(row, "workingCount")) + ", standby " + amount(dec(row, "standbyCount"))
                        + ", absent " + amount(dec(row, "breakdownCount")));
            }
            for (JsonObject row : rowsOf("equipmentRows", activity)) {
                lines.add("    Equipment " + name("companies", num(row, "companyId")) + " / " + name("equipments", num(row, "equipmentId"))
                        + ": working " + amount(dec(row, "workingCount")) + ", standby " + amount(dec(row, "standbyCount"))
                        + ", breakdown " + amount(dec(row, "breakdownCount")));
            }
            for (JsonObject row : rowsOf("materialRows", activity)) {
                JsonObject material = table("materials").get(num(row, "materialId"));
                String unitName = material == null ? "" : " " + str(material, "quantityUnit");
                lines.add("    Material " + name("materials", num(row, "materialId")) + " from "
                        + name("companies", num(row, "manufacturerCompanyId")) + ": arrived " + amount(dec(row, "arrivalQuantity"))
                        + unitName + ", used " + amount(dec(row, "amountUsed")) + unitName);
            }
        }
        lines.add("");
        lines.add("WEATHER");
        for (JsonObject weather : weathersOf(shift)) {
            lines.add("* " + clock(big(weather, "startTime"), zone) + " - " + clock(big(weather, "finishTime"), zone) + " "
                    + str(weather, "weatherCondition") + " " + str(weather, "weatherDescription"));
        }
        lines.add("");
        lines.add("ISSUES");
        for (JsonObject issue : issuesOf(shift)) {
            lines.add("* [" + name("issueCategories", num(issue, "issueCategoryId")) + "] " + str(issue, "title")
                    + " - " + str(issue, "status"));
            String description = str(issue, "description");
            if (description != null && !description.isEmpty()) lines.add("    " + description);
        }
        lines.add("");
        lines.add("SIGNATURES");
        for (JsonObject signature : signaturesOf("report", num(report, "id"))) {
            lines.add("* " + str(signature, "status") + ": " + (num(signature, "staffId") > 0
                    ? name("staffs", num(signature, "staffId")) + " at "
                    + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(zone).format(Instant.ofEpochSecond(big(signature, "signedAt")))
                    : "not signed"));
        }
        return lines;
    }

    private Binary reportPdf(int id) {
        JsonObject report = find("reports", id, "Report");
        List<String> wrapped = new ArrayList<>();
        for (String line : reportLines(report)) {
            String rest = line == null ? "" : line;
            do {
                wrapped.add(rest.length() > 95 ? rest.substring(0, 95) : rest);
                rest = rest.length() > 95 ? "    " + rest.substring(95) : "";
            } while (!rest.isEmpty());
        }
        return new Binary("application/pdf", pdf(wrapped));
    }

    /** A minimal PDF (A4 pages, Helvetica 10pt, 52 lines a page) holding the given text lines. */
    static byte[] pdf(List<String> lines) {
        int perPage = 52;
        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n");
            for (int i = p * perPage; i < Math.min(lines.size(), (p + 1) * perPage); i++) {
                text.append('(').append(pdfText(lines.get(i))).append(") Tj T*\n");
            }
            text.append("ET\n");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String line) {
        StringBuilder out = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') out.append('\\').append(c);
            else if (c >= 32 && c < 127) out.append(c);
            else out.append('?');
        }
        return out.toString();
    }
}
