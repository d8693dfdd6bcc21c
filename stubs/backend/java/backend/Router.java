// Backend replacement written for this project (stand-in for the app's REST hosts): route table and HTTP plumbing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD pattern" to a handler. Patterns are written relative to the app's base URLs
 * (e.g. "functions/countries/{countryId}/initialData"); whatever leading prefix the request path
 * carries ("/mobile/v3/", "/v1/", "/api/v2/", nothing) is ignored, because every host the app
 * knows is pointed at this one server. When several routes fit, the one with more segments wins.
 *
 * Routes added with {@link #authRoute} check the app token: a request that carries an
 * Authorization header (even an empty one, as the app sends before it has a token) must carry a
 * token the store issued and that has not expired, or it gets 403 with code INVALID_TOKEN, the
 * body the app's RefreshTokenInterceptor looks for before refreshing and retrying.
 */
final class Router implements HttpHandler {

    /** A handler returns the JSON body (any Gson-serialisable object) or a {@link Reply}. */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A non-200 success answer. */
    record Reply(int status, Object body) {
    }

    /** A page (HTML) to answer with status 200. */
    record Page(String html) {
    }

    /** Thrown by handlers (or the router) to answer with an error status and body. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonElement body;

        ApiException(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }

        ApiException(int status, String code, String message) {
            this(status, Json.error(code, message));
        }
    }

    private record Route(String method, String[] segments, Handler handler, boolean needsToken) {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean logging;
    /** Every request received, as "METHOD /path?query", in order. */
    final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());

    Router(Store store) {
        this.store = store;
    }

    /** Adds a route with no token check. */
    Router route(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), split(pattern), handler, false));
        return this;
    }

    /** Adds a route whose requests must carry a valid app token when they send Authorization. */
    Router authRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), split(pattern), handler, true));
        return this;
    }

    void setLogging(boolean logging) {
        this.logging = logging;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        int status;
        Object body;
        try {
            Object result = dispatch(exchange);
            if (result instanceof Reply r) {
                status = r.status();
                body = r.body();
            } else {
                status = 200;
                body = result;
            }
        } catch (ApiException e) {
            status = e.status;
            body = e.body;
        } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
            status = 400;
            body = Json.error("BAD_REQUEST", "Malformed request: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            body = Json.error("INTERNAL_ERROR", String.valueOf(e));
        }
        // A byte[] body is an image (PNG), a Page is HTML; anything else is answered as JSON.
        byte[] bytes = body instanceof byte[] raw ? raw : body instanceof Page page ? page.html().getBytes(StandardCharsets.UTF_8)
                : GSON.toJson(body == null ? JsonNull.INSTANCE : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : body instanceof Page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (logging) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        if (store.inMaintenance()) throw new ApiException(503, "SERVICE_UNAVAILABLE", "The service is in maintenance");
        String method = exchange.getRequestMethod().toUpperCase();
        String[] path = split(exchange.getRequestURI().getRawPath());

        Route best = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!matches(r.segments, path)) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            if (best == null || r.segments.length > best.segments.length) best = r;
        }
        if (best == null) {
            throw pathKnown
                    ? new ApiException(405, "METHOD_NOT_ALLOWED", method + " is not served for " + exchange.getRequestURI().getPath())
                    : new ApiException(404, "NOT_FOUND", "No endpoint for " + method + " " + exchange.getRequestURI().getPath());
        }

        Request request = new Request(exchange, path, best.segments);
        if (best.needsToken && request.hasHeader("Authorization")) {
            Store.Token token = store.findValidToken(request.header("Authorization"));
            if (token == null) {
                throw new ApiException(403, "INVALID_TOKEN", "The access token is unknown or has expired");
            }
            request.token = token;
        }
        return best.handler.handle(request);
    }

    /** True when the last segments of the path fit the pattern. */
    private static boolean matches(String[] pattern, String[] path) {
        if (path.length < pattern.length) return false;
        int offset = path.length - pattern.length;
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (!isParam(p) && !p.equals(decode(path[offset + i]))) return false;
        }
        return true;
    }

    private static boolean isParam(String segment) {
        return segment.startsWith("{") && segment.endsWith("}");
    }

    private static String[] split(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** One incoming call: path parameters, query, headers, body and (if checked) its token. */
    static final class Request {
        final String method;
        /** The part of the path before the matched route, e.g. "/mobile/v3/". */
        final String prefix;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        /** Set when the route checks tokens and the request carried a valid one. */
        Store.Token token;
        private final HttpExchange exchange;
        private final String rawBody;

        private Request(HttpExchange exchange, String[] path, String[] pattern) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            int offset = path.length - pattern.length;
            this.prefix = "/" + String.join("/", Arrays.copyOfRange(path, 0, offset)) + (offset > 0 ? "/" : "");
            for (int i = 0; i < pattern.length; i++) {
                if (isParam(pattern[i])) {
                    pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[offset + i]));
                }
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                this.rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String pathParam(String name) {
            return pathParams.get(name);
        }

        long pathLong(String name) {
            try {
                return Long.parseLong(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "BAD_REQUEST", "Path parameter " + name + " must be a number");
            }
        }

        /** The logged-in user's id; 401 USER_NOT_LOGGED otherwise. */
        long userId() {
            return userId("This call needs a logged-in user");
        }

        /** The logged-in user's id; 401 USER_NOT_LOGGED with the message given otherwise. */
        long userId(String message) {
            if (token == null || token.userId() == null) throw new ApiException(401, "USER_NOT_LOGGED", message);
            return token.userId();
        }

        /** First value of a query parameter, or null when absent. */
        String query(String name) {
            List<String> values = query.getOrDefault(name, Collections.emptyList());
            return values.isEmpty() ? null : values.get(0);
        }

        /** Like {@link #query} but treats an empty value as absent. */
        String queryOrNull(String name) {
            String v = query(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String requireQuery(String name) {
            String v = queryOrNull(name);
            if (v == null) throw new ApiException(400, "MISSING_PARAMS", "Query parameter '" + name + "' is required");
            return v;
        }

        boolean queryBool(String name, boolean def) {
            String v = queryOrNull(name);
            if (v == null) return def;
            if (v.equalsIgnoreCase("true")) return true;
            if (v.equalsIgnoreCase("false")) return false;
            throw new ApiException(400, "BAD_REQUEST", "Query parameter '" + name + "' must be true or false");
        }

        boolean hasHeader(String name) {
            return exchange.getRequestHeaders().containsKey(name);
        }

        /** Header value, or null when absent. */
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String rawBody() {
            return rawBody;
        }

        /** The body parsed as JSON; JsonNull when empty. */
        JsonElement json() {
            return rawBody.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(rawBody);
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        JsonObject jsonObject() {
            JsonElement e = json();
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new ApiException(400, "BAD_REQUEST", "Request body must be a JSON object");
            return e.getAsJsonObject();
        }
    }
}
