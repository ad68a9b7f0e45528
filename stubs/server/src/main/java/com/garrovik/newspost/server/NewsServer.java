// Stand-in replacement for the app's API server (which can't be had), used by the tests and the start command.
package com.garrovik.newspost.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Serves the news API the app calls, from the data file newspost-data.json on the class path.
 * Favourites, users and reports are kept in memory for the life of one server.
 */
public final class NewsServer {

  private static final String DATA_FILE = "/newspost-data.json";
  private static final String JSON = "application/json; charset=utf-8";
  private static final String XML = "text/xml; charset=utf-8";
  private static final int DEFAULT_ITEMS = 40;
  private static final int MAX_SUGGESTIONS = 10;

  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final JsonObject data;
  private final HttpServer server;
  private final ExecutorService executor;

  private final AtomicLong nextId = new AtomicLong(1);
  private final Map<Long, JsonObject> favorites = new LinkedHashMap<>();
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  private final List<JsonObject> reports = new ArrayList<>();
  private final List<String> requests = new ArrayList<>();

  /** Binds 127.0.0.1 on the given port (0 picks any free port); call start() to serve. */
  public NewsServer(int port) throws IOException {
    data = loadData();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    executor = Executors.newCachedThreadPool(task -> {
      Thread thread = new Thread(task, "newspost-server");
      thread.setDaemon(true);
      return thread;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
  }

  public NewsServer start() {
    server.start();
    return this;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base url, with no trailing slash. */
  public String url() {
    return "http://127.0.0.1:" + port();
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Favourites stored so far, each with its "serverId". */
  public synchronized List<JsonObject> favorites() {
    return copies(favorites.values());
  }

  /** Users stored so far, each with its server "id". */
  public synchronized List<JsonObject> users() {
    return copies(users.values());
  }

  /** The path and query of every request received so far, in order. */
  public synchronized List<String> requests() {
    return new ArrayList<>(requests);
  }

  /** Reports received so far, each with its server "id". */
  public synchronized List<JsonObject> reports() {
    return copies(reports);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    NewsServer server = new NewsServer(port).start();
    System.out.println(server.url());
  }

  // ---- Routing ----

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      synchronized (this) {
        requests.add(exchange.getRequestURI().toString());
      }
      String method = exchange.getRequestMethod();
      Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
      String allowed = allowedMethod(path);
      if (allowed == null) {
        throw new HttpError(404, "no such path: " + path);
      }
      if (!allowed.equals(method)) {
        exchange.getResponseHeaders().set("Allow", allowed);
        throw new HttpError(405, method + " is not allowed on " + path);
      }
      switch (path) {
        case "/configs" -> sendJson(exchange, 200, configs());
        case "/news" -> sendJson(exchange, 200, feed(data.getAsJsonArray("articles"), query));
        case "/videos" -> sendJson(exchange, 200, feed(data.getAsJsonArray("videos"), query));
        case "/stories" -> sendJson(exchange, 200, stories(query));
        case "/favorites" -> sendJson(exchange, 200, favoritesOf(requiredLong(query, "userid")));
        case "/addfavories" -> sendJson(exchange, 200, addFavorite(readBody(exchange)));
        case "/deletefavorite" -> sendJson(exchange, 200, deleteFavorite(requiredLong(query, "id")));
        case "/updateUser" -> sendJson(exchange, 200, updateUser(readBody(exchange)));
        case "/report" -> sendJson(exchange, 200, addReport(readBody(exchange)));
        case "/complete/search" -> send(exchange, 200, XML, suggestions(query.get("q")));
        case "/hourly" -> send(exchange, 200, XML, trendingKeywords());
        default -> throw new HttpError(404, "no such path: " + path);
      }
    } catch (HttpError e) {
      sendError(exchange, e.status, e.getMessage());
    } catch (RuntimeException e) {
      sendError(exchange, 500, String.valueOf(e));
    } finally {
      exchange.close();
    }
  }

  private static String allowedMethod(String path) {
    return switch (path) {
      case "/configs", "/news", "/videos", "/stories", "/favorites", "/complete/search", "/hourly" -> "GET";
      case "/addfavories", "/updateUser", "/report" -> "POST";
      case "/deletefavorite" -> "DELETE";
      default -> null;
    };
  }

  // ---- Read-only data ----

  private JsonObject configs() {
    JsonObject configs = new JsonObject();
    configs.add("news", data.get("newsTags"));
    configs.add("videos", data.get("videoTags"));
    configs.add("langs", data.get("langs"));
    configs.add("storyCategories", data.get("storyCategories"));
    return configs;
  }

  /** Articles or videos filtered by lang, tag and search, then paged by offset and items. */
  private JsonArray feed(JsonArray items, Map<String, String> query) {
    Set<String> langs = langsOf(query.get("lang"));
    String tag = query.get("tag");
    String search = query.get("search");
    List<JsonObject> matches = new ArrayList<>();
    for (JsonElement element : items) {
      JsonObject item = element.getAsJsonObject();
      boolean ok = langMatches(item, langs)
          && (tag == null || tag.isBlank() || tag.equals(text(item, "tag")))
          && (search == null || contains(text(item, "title"), search) || contains(text(item, "content"), search));
      if (ok) {
        matches.add(item);
      }
    }
    return page(matches, query);
  }

  /** Stories filtered by lang and by category (the "id" parameter: its id or, as the app sends it, its name), then paged. */
  private JsonArray stories(Map<String, String> query) {
    Set<String> langs = langsOf(query.get("lang"));
    String category = query.get("id");
    List<JsonObject> matches = new ArrayList<>();
    for (JsonElement element : data.getAsJsonArray("stories")) {
      JsonObject story = element.getAsJsonObject();
      boolean ok = langMatches(story, langs)
          && (category == null || category.isBlank() || category.trim().equals(text(story, "category"))
              || category.trim().equals(text(story, "VertName")));
      if (ok) {
        matches.add(story);
      }
    }
    return page(matches, query);
  }

  /** Toolbar-style suggestions from the titles of the articles that contain q. */
  private String suggestions(String q) {
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
    int count = 0;
    for (JsonElement element : data.getAsJsonArray("articles")) {
      String title = text(element.getAsJsonObject(), "title");
      if (count < MAX_SUGGESTIONS && q != null && contains(title, q)) {
        xml.append("<CompleteSuggestion><suggestion data=\"").append(escapeXml(title))
            .append("\"/></CompleteSuggestion>");
        count++;
      }
    }
    return xml.append("</toplevel>").toString();
  }

  /** An RSS feed with one item per news tag name. */
  private String trendingKeywords() {
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
        .append("<rss version=\"2.0\"><channel><title>Trending keywords</title>");
    for (JsonElement element : data.getAsJsonArray("newsTags")) {
      xml.append("<item><title>").append(escapeXml(text(element.getAsJsonObject(), "tagName")))
          .append("</title></item>");
    }
    return xml.append("</channel></rss>").toString();
  }

  // ---- In-memory stores ----

  private synchronized JsonArray favoritesOf(long userId) {
    JsonArray result = new JsonArray();
    for (JsonObject favorite : favorites.values()) {
      if (favorite.has("userid") && favorite.get("userid").getAsLong() == userId) {
        result.add(favorite.deepCopy());
      }
    }
    return result;
  }

  private synchronized JsonObject addFavorite(JsonObject article) {
    long userId = longOf(article, "userid");
    long id = nextId.getAndIncrement();
    article.remove("Id"); // the app's local id must not come back from the server
    article.addProperty("userid", userId);
    article.addProperty("serverId", id);
    favorites.put(id, article);
    return idObject(id);
  }

  private synchronized JsonObject deleteFavorite(long id) {
    if (favorites.remove(id) == null) {
      throw new HttpError(404, "no favourite with id " + id);
    }
    return idObject(id);
  }

  private synchronized JsonObject updateUser(JsonObject user) {
    String firebaseId = text(user, "firebaseid");
    if (firebaseId == null || firebaseId.isBlank()) {
      throw new HttpError(400, "firebaseid is required");
    }
    JsonObject known = users.get(firebaseId);
    long id = known != null ? known.get("id").getAsLong() : nextId.getAndIncrement();
    user.addProperty("id", id);
    users.put(firebaseId, user);
    return user.deepCopy();
  }

  private synchronized JsonObject addReport(JsonObject report) {
    long id = nextId.getAndIncrement();
    report.addProperty("id", id);
    reports.add(report);
    return idObject(id);
  }

  // ---- Helpers ----

  private static JsonObject loadData() throws IOException {
    InputStream in = NewsServer.class.getResourceAsStream(DATA_FILE);
    if (in == null) {
      throw new IOException(DATA_FILE + " is missing from the class path");
    }
    try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  private static JsonArray page(List<JsonObject> items, Map<String, String> query) {
    int offset = optionalInt(query, "offset", 0);
    int count = optionalInt(query, "items", DEFAULT_ITEMS);
    JsonArray result = new JsonArray();
    for (int i = offset; i < items.size() && i < offset + count; i++) {
      result.add(items.get(i));
    }
    return result;
  }

  /** The comma-separated codes of a lang parameter; empty means any language. */
  private static Set<String> langsOf(String lang) {
    if (lang == null) {
      return Set.of();
    }
    return Arrays.stream(lang.split(",")).map(String::trim).filter(code -> !code.isEmpty())
        .collect(Collectors.toSet());
  }

  private static boolean langMatches(JsonObject item, Set<String> langs) {
    return langs.isEmpty() || langs.contains(text(item, "lang"));
  }

  private static boolean contains(String text, String part) {
    return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static long longOf(JsonObject object, String name) {
    try {
      JsonElement value = object.get(name);
      return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    } catch (RuntimeException e) {
      throw new HttpError(400, name + " is not a number");
    }
  }

  private static int optionalInt(Map<String, String> query, String name, int fallback) {
    String value = query.get(name);
    if (value == null || value.isBlank()) {
      return fallback;
    }
    try {
      int number = Integer.parseInt(value.trim());
      if (number >= 0) {
        return number;
      }
    } catch (NumberFormatException e) {
      // reported below
    }
    throw new HttpError(400, name + " must be a number of zero or more");
  }

  private static long requiredLong(Map<String, String> query, String name) {
    String value = query.get(name);
    if (value == null || value.isBlank()) {
      throw new HttpError(400, name + " is required");
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      throw new HttpError(400, name + " is not a number");
    }
  }

  /** Query parameters, decoded; the first of repeated names wins. */
  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery == null || rawQuery.isEmpty()) {
      return query;
    }
    for (String pair : rawQuery.split("&")) {
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      try {
        query.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
            URLDecoder.decode(value, StandardCharsets.UTF_8));
      } catch (IllegalArgumentException e) {
        throw new HttpError(400, "bad query: " + pair);
      }
    }
    return query;
  }

  private static JsonObject readBody(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    try {
      JsonElement json = JsonParser.parseString(body);
      if (json.isJsonObject()) {
        return json.getAsJsonObject();
      }
    } catch (JsonParseException e) {
      // reported below
    }
    throw new HttpError(400, "the body must be a JSON object");
  }

  private static JsonObject idObject(long id) {
    JsonObject object = new JsonObject();
    object.addProperty("id", id);
    return object;
  }

  private static List<JsonObject> copies(Iterable<JsonObject> objects) {
    List<JsonObject> result = new ArrayList<>();
    objects.forEach(object -> result.add(object.deepCopy()));
    return result;
  }

  private static String escapeXml(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;");
  }

  private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
    send(exchange, status, JSON, gson.toJson(body));
  }

  private void sendError(HttpExchange exchange, int status, String message) throws IOException {
    JsonObject error = new JsonObject();
    error.addProperty("error", message);
    sendJson(exchange, status, error);
  }

  private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Ends a request with the given HTTP status and a JSON error message. */
  private static final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
      super(message);
      this.status = status;
    }
  }
}
