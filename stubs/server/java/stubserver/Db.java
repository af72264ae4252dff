// Stand-in for the app's backend: the in-memory state (tables of JSON records seeded from data.json) and shared helpers.
package stubserver;

import com.google.gson.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Db {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();      // token -> user id
    final Map<String, String> sms = new HashMap<>();         // phone -> last code; phone|type -> code
    final Map<String, byte[]> files = new HashMap<>();
    java.util.function.BiConsumer<String, String> pusher = (device, extras) -> {};   // StubServer.onPush
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();

    Db() {
        JsonObject seed;
        Path local = Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"));
        try (Reader in = Files.exists(local) ? Files.newBufferedReader(local)
                : new InputStreamReader(Objects.requireNonNull(Db.class.getResourceAsStream("/data.json")), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException(e); }
        seed.entrySet().forEach(e -> {
            List<JsonObject> rows = t(e.getKey());
            e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
        });
    }

    List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject byId(String table, String id) {
        return t(table).stream().filter(o -> str(o, "id").equals(id)).findFirst().orElse(null);
    }

    JsonObject need(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) throw new StubServer.ApiError("400", "记录不存在");
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> f) { return t(table).stream().filter(f).collect(Collectors.toList()); }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", id());
        if (!o.has("createTime")) o.addProperty("createTime", now(0));
        t(table).add(o);
        return o;
    }

    String id() { return String.valueOf(ids.incrementAndGet()); }
    String code() { return String.format("%06d", random.nextInt(1_000_000)); }

    /** Store an uploaded file and return the path the app appends to ImgURl. */
    String saveFile(String name, byte[] bytes) {
        String path = "files/" + id() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        files.put(path, bytes);
        return "/" + path;
    }

    /** Uploaded bytes, a one-colour placeholder PNG for the seed pictures under files/seed/, or an unsigned placeholder package
     *  (a zip holding an empty AndroidManifest.xml) for the releases under files/app/. */
    byte[] file(String path) {
        if (path.startsWith("files/app/")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            java.util.zip.ZipEntry manifest = new java.util.zip.ZipEntry("AndroidManifest.xml");
            manifest.setTime(0);   // the same bytes on every download
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) { zip.putNextEntry(manifest); }
            catch (IOException e) { throw new IllegalStateException(e); }
            return out.toByteArray();
        }
        if (files.containsKey(path) || !path.startsWith("files/seed/")) return files.get(path);
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---- helpers ----
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static JsonElement tree(Object o) { return StubServer.tree(o); }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static List<JsonObject> list(JsonElement e) {
        List<JsonObject> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (x.isJsonObject()) l.add(x.getAsJsonObject()); });
        return l;
    }

    /** One page (page counts from 1; page or size 0 means everything). */
    static <T> List<T> page(List<T> l, StubServer.Req r) {
        int page = r.i("page", 0), size = r.i("size", 0);
        if (page <= 0 || size <= 0) return l;
        int from = Math.min((page - 1) * size, l.size());
        return new ArrayList<>(l.subList(from, Math.min(from + size, l.size())));
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Great-circle distance in metres. */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance in metres from the request's latitude/longitude to a record's, or -1 when the request has none. */
    static double distance(StubServer.Req r, JsonObject o) {
        if (r == null || r.s("latitude").isEmpty() || r.s("longitude").isEmpty()) return -1;
        return Math.round(haversine(r.d("latitude", 0), r.d("longitude", 0), num(o, "latitude"), num(o, "longitude")));
    }

    static boolean contains(String hay, String needle) { return needle.isEmpty() || hay.toLowerCase().contains(needle.toLowerCase()); }
}
