/*
 * Stand-in for the image boards the app reads (KonaChan, yande.re and Danbooru), which can't be
 * reached here. A small JDK-only HTTP server on 127.0.0.1 that serves the posts of posts.tsv beside
 * this file. proxyHttp() points the JVM's http.proxyHost and http.proxyPort at it, so that the
 * app's own board URLs reach it; it answers by path, whatever host was named, and the URLs it hands
 * out name the host that was asked. yande.re's https URL is not served.
 *
 *   /post.json (KonaChan, yande.re), /posts.json (Danbooru)  posts, newest first, by tags, limit, page
 *   /data/<md5>.<ext>, /data/sample/<md5>.jpg, /ssd/data/preview/<md5>.jpg  a solid image per post
 *   /tag.json?name=&limit=    tags whose names hold the text, most used first
 *   /tag/related.json?tags=   for each asked tag, the tags that share posts with it, most shared first
 */
package board;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class BoardServer {
    private static final int SAMPLE_SIDE = 1500;
    private static final int PREVIEW_SIDE = 150;

    /** One line of posts.tsv. */
    static class Post {
        int id;
        String md5;
        String rating;
        int score;
        int width;
        int height;
        String ext;
        List<String> tags;
        Color color;
    }

    private final List<Post> posts = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BoardServer() throws IOException {
        for (String line : Files.readAllLines(new File("stubs/board/posts.tsv").toPath())) {
            if (line.startsWith("#") || line.isBlank()) {
                continue;
            }
            String[] f = line.split("\t");
            Post p = new Post();
            p.id = Integer.parseInt(f[0]);
            p.md5 = f[1];
            p.rating = f[2];
            p.score = Integer.parseInt(f[3]);
            p.width = Integer.parseInt(f[4]);
            p.height = Integer.parseInt(f[5]);
            p.ext = f[6];
            p.tags = Arrays.asList(f[7].split(" "));
            p.color = Color.getHSBColor((p.id * 0.618034f) % 1f, 0.65f, 0.9f);
            posts.add(p);
        }
        posts.sort(Comparator.comparingInt((Post p) -> p.id).reversed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Sends every plain http:// URL of this JVM to this server. */
    public void proxyHttp() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        byte[] body;
        try {
            if (path.equals("/post.json") || path.equals("/posts.json")) {
                body = postsJson(host, path.equals("/posts.json"), query).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/tag.json")) {
                body = tagsJson(query).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/tag/related.json")) {
                body = relatedJson(query).getBytes(StandardCharsets.UTF_8);
            } else {
                body = image(path);
            }
        } catch (RuntimeException | IOException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** Each term names a tag or rating:safe/questionable/explicit; a leading '-' negates it. */
    static boolean matches(Post post, String tags) {
        for (String term : tags.trim().split("[+\\s]+")) {
            if (term.isEmpty()) {
                continue;
            }
            boolean negated = term.startsWith("-");
            String name = negated ? term.substring(1) : term;
            boolean has = name.startsWith("rating:")
                    ? name.length() > 7 && post.rating.equals(name.substring(7, 8))
                    : post.tags.contains(name);
            if (has == negated) {
                return false;
            }
        }
        return true;
    }

    private String postsJson(String host, boolean danbooru, Map<String, String> query) throws IOException {
        String tags = query.getOrDefault("tags", "");
        // Limit defaults to 20 and has no upper bound in this stub, unlike the boards, which cap
        // how many posts one request returns.
        int limit = intParam(query, "limit", 20);
        int page = Math.max(1, intParam(query, "page", 1));
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            if (matches(p, tags)) {
                found.add(p);
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            Post p = found.get(i);
            String base = "http://" + host;
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(p.id)
                    .append(",\"md5\":").append(quote(p.md5))
                    .append(",\"rating\":").append(quote(p.rating))
                    .append(",\"score\":").append(p.score)
                    .append(",\"file_size\":").append(image("/data/" + p.md5 + "." + p.ext).length);
            if (danbooru) {
                json.append(",\"tag_string\":").append(quote(String.join(" ", p.tags)))
                        .append(",\"file_ext\":").append(quote(p.ext))
                        .append(",\"image_width\":").append(p.width)
                        .append(",\"image_height\":").append(p.height);
            } else {
                int[] sample = size(p, SAMPLE_SIDE);
                int[] preview = size(p, PREVIEW_SIDE);
                json.append(",\"tags\":").append(quote(String.join(" ", p.tags)))
                        .append(",\"file_url\":").append(quote(base + "/data/" + p.md5 + "." + p.ext))
                        .append(",\"width\":").append(p.width)
                        .append(",\"height\":").append(p.height)
                        .append(",\"sample_url\":").append(quote(base + "/data/sample/" + p.md5 + ".jpg"))
                        .append(",\"sample_width\":").append(sample[0])
                        .append(",\"sample_height\":").append(sample[1])
                        .append(",\"preview_url\":").append(quote(base + "/ssd/data/preview/" + p.md5 + ".jpg"))
                        .append(",\"actual_preview_width\":").append(preview[0])
                        .append(",\"actual_preview_height\":").append(preview[1]);
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    /** How often each tag stands on the posts that carry the tag given, or on all posts for null. */
    private Map<String, Integer> tagCounts(String withTag) {
        Map<String, Integer> counts = new TreeMap<>();
        for (Post p : posts) {
            if (withTag == null || p.tags.contains(withTag)) {
                for (String tag : p.tags) {
                    counts.merge(tag, 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    private static List<Map.Entry<String, Integer>> mostFirst(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        return entries;
    }

    private String tagsJson(Map<String, String> query) {
        String name = query.getOrDefault("name", "");
        int limit = intParam(query, "limit", 10);
        StringBuilder json = new StringBuilder("[");
        int n = 0;
        for (Map.Entry<String, Integer> e : mostFirst(tagCounts(null))) {
            if (e.getKey().contains(name) && n++ < limit) {
                json.append(n > 1 ? "," : "").append("{\"name\":").append(quote(e.getKey()))
                        .append(",\"count\":").append(e.getValue()).append('}');
            }
        }
        return json.append(']').toString();
    }

    private String relatedJson(Map<String, String> query) {
        StringBuilder json = new StringBuilder("{");
        for (String tag : query.getOrDefault("tags", "").trim().split("[+\\s]+")) {
            if (tag.isEmpty()) {
                continue;
            }
            json.append(json.length() > 1 ? "," : "").append(quote(tag)).append(":[");
            int n = 0;
            for (Map.Entry<String, Integer> e : mostFirst(tagCounts(tag))) {
                if (!e.getKey().equals(tag)) {
                    json.append(n++ > 0 ? "," : "").append('[').append(quote(e.getKey()))
                            .append(',').append(e.getValue()).append(']');
                }
            }
            json.append(']');
        }
        return json.append('}').toString();
    }

    /** The post's size with its longer side cut to at most maxSide. */
    private static int[] size(Post p, int maxSide) {
        double scale = Math.min(1.0, maxSide / (double) Math.max(p.width, p.height));
        return new int[] {(int) Math.round(p.width * scale), (int) Math.round(p.height * scale)};
    }

    /** The solid image of a post for an image path, made once; null for an unknown path. */
    private byte[] image(String path) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        if (!path.startsWith("/data/") && !path.startsWith("/ssd/data/preview/") || dot < 0) {
            return null;
        }
        String md5 = file.substring(0, dot);
        String ext = file.substring(dot + 1);
        for (Post p : posts) {
            if (p.md5.equals(md5)) {
                byte[] bytes = images.get(path);
                if (bytes == null) {
                    int[] size = path.startsWith("/ssd/") ? size(p, PREVIEW_SIDE)
                            : path.startsWith("/data/sample/") ? size(p, SAMPLE_SIDE) : size(p, Integer.MAX_VALUE);
                    BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
                    // Every image is one flat colour at the post's size, cut down for samples and
                    // previews, unlike the boards, which serve the post's real picture.
                    Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), p.color.getRGB());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
                    bytes = out.toByteArray();
                    images.put(path, bytes);
                }
                return bytes;
            }
        }
        return null;
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
