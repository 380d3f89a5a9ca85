package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the community server that the kit talks to. It serves menus, articles, boards,
 * posts and popups from a small data file on the loopback address, filters and orders them as each
 * request asks, takes new articles and posts, and counts the statistics events it is sent.
 * Run alone: {@code java -cp <gson.jar> stubs/test/stub/CommunityServer.java PORT [DATA_FILE]}.
 */
public class CommunityServer {

    public static final String DATA = "stubs/test/stub/community.json";

    /** Where an article or a post keeps its id, parent, text and time. */
    private static final String[] ARTICLES = {"articles", "articleId", "menuId", "subject", "content", "writeDate"};
    private static final String[] POSTS = {"posts", "postNo", "boardNo", "title", "content", "createdAt"};

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public CommunityServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        CommunityServer server = new CommunityServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DATA);
        System.out.println("Community server at " + server.address());
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many times the event was sent. */
    public int count(String event) {
        return counts.getOrDefault(event, 0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        String kind = path.length > 1 ? path[1] : "";
        JsonElement answer = null;
        if (post && kind.equals("stats")) {
            counts.merge(query.get("event"), 1, Integer::sum);
            answer = new JsonObject();
        } else if (post && (kind.equals("articles") || kind.equals("posts"))) {
            answer = add(kind.equals("posts") ? POSTS : ARTICLES, query);
        } else if (kind.equals("menus") || kind.equals("boards")) {
            answer = data;
        } else if (kind.equals("popups")) {
            JsonObject popups = new JsonObject();
            popups.add("data", data.get("popups"));
            answer = popups;
        } else if (kind.equals("articles") || kind.equals("posts")) {
            String[] fields = kind.equals("posts") ? POSTS : ARTICLES;
            answer = path.length > 2 ? find(fields, Long.parseLong(path[2])) : list(fields, query);
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject find(String[] fields, long id) {
        for (JsonElement item : data.getAsJsonArray(fields[0])) {
            if (item.getAsJsonObject().get(fields[1]).getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The items under the parent (0 for all) that hold the words: with words, the most hits
     * first; without, the newest first. A cafe list names its menu too.
     */
    private JsonObject list(String[] fields, Map<String, String> query) {
        long parent = Long.parseLong(query.getOrDefault(fields == POSTS ? "board" : "menu", "0"));
        String[] words = query.getOrDefault("q", "").toLowerCase().trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> hits = new HashMap<>();
        for (JsonElement element : data.getAsJsonArray(fields[0])) {
            JsonObject item = element.getAsJsonObject();
            String text = (item.get(fields[3]).getAsString() + " " + item.get(fields[4]).getAsString()).toLowerCase();
            int hit = 0;
            for (String word : words) {
                for (int at = text.indexOf(word); !word.isEmpty() && at >= 0; at = text.indexOf(word, at + 1)) {
                    hit++;
                }
            }
            if ((parent == 0 || item.get(fields[2]).getAsLong() == parent) && (words[0].isEmpty() || hit > 0)) {
                found.add(item);
                hits.put(item, hit);
            }
        }
        found.sort((a, b) -> hits.get(a).equals(hits.get(b))
                ? Long.compare(b.get(fields[5]).getAsLong(), a.get(fields[5]).getAsLong()) : hits.get(b) - hits.get(a));
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        JsonObject answer = new JsonObject();
        answer.add(fields[0], items);
        for (JsonElement menu : fields == ARTICLES ? data.getAsJsonArray("menus") : new JsonArray()) {
            if (menu.getAsJsonObject().get("menuId").getAsLong() == parent) {
                answer.add("menu", menu);
            }
        }
        return answer;
    }

    /** Adds an article or a post under the next id, newer than every other. */
    private JsonObject add(String[] fields, Map<String, String> query) {
        long id = 0;
        long time = 0;
        for (JsonElement item : data.getAsJsonArray(fields[0])) {
            id = Math.max(id, item.getAsJsonObject().get(fields[1]).getAsLong());
            time = Math.max(time, item.getAsJsonObject().get(fields[5]).getAsLong());
        }
        JsonObject item = new JsonObject();
        item.addProperty(fields[1], id + 1);
        item.addProperty(fields[2], Long.parseLong(query.get(fields == POSTS ? "board" : "menu")));
        item.addProperty(fields[3], query.getOrDefault(fields[3], ""));
        item.addProperty(fields[4], query.getOrDefault(fields[4], ""));
        item.addProperty(fields[5], time + 1);
        data.getAsJsonArray(fields[0]).add(item);
        return item;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
