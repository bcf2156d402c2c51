package stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's HTTP API server (POST /mobileBusiness.do, file upload, media hosting), run on
 * the loopback address. Wire format, as the app's ApiClient and DecryptInterceptor speak it:
 * request header checkSession = "Base64(3DES(txnCode, PUBLIC_KEY)),userNo"; request body =
 * Base64(3DES(JSON params, key)) with the key the caller passed (a public key, or the user's token);
 * response body = Base64(3DES(BaseEntity JSON)) with the user's token for normal codes and
 * PUBLIC_KEY for the pre-login codes (CommonUtils.isNormalCode). Each part registers its txn codes
 * from its class stub.api.PartN (static register(ApiServer)), working on in-memory state.
 */
public class ApiServer {
    public static final String PUBLIC_KEY = "E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6";
    public static final String LOGIN_KEY = "E54C91F7E4CF4CBE04D46C200A73748B04958B08B4689725800A";
    static final String[] PRE_LOGIN = {"010001", "010002", "010003", "010004", "010005", "010008", "010014", "010020"};

    /** A txn code's handler: returns the BaseEntity data (or null), or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** An error answer: retCode other than 000000 and its message. */
    public static class Fail extends Exception {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One decoded request. */
    public static class Call {
        public final String txnCode;
        public final JsonObject params;
        public final Store.User user;

        Call(String txnCode, JsonObject params, Store.User user) {
            this.txnCode = txnCode;
            this.params = params;
            this.user = user;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String key) throws Fail {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail("999999", "missing " + key);
            return v;
        }

        public int integer(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, or the kick-out answer (010001) that sends the app to the login screen. */
        public Store.User me() throws Fail {
            if (user == null) throw new Fail("010001", "Please log in again");
            return user;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new Gson();
    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final Path files;
    HttpServer http;

    public ApiServer() throws IOException {
        files = Files.createTempDirectory("stub-files");
        AccountCodes.register(this);
        FriendCodes.register(this);
        MomentCodes.register(this);
        VideoCodes.register(this);
        LiveCodes.register(this);
        ShopBuyerCodes.register(this);
        ShopSellerCodes.register(this);
    }

    public void on(String txnCode, Handler handler) {
        handlers.put(txnCode, handler);
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the base URL, ending in '/'. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/mobileBusiness.do", this::business);
        http.createContext("/upload.do", this::upload);
        http.createContext("/files/", this::file);
        http.createContext("/api/public/", this::live);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    static boolean preLogin(String code) {
        for (String c : PRE_LOGIN) if (c.equals(code)) return true;
        return false;
    }

    void business(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("checkSession");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String code = null;
        Store.User user = null;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            if (header == null) throw new Fail("999999", "no checkSession");
            String[] parts = header.split(",", -1);
            try {
                code = Des3.decrypt(PUBLIC_KEY, parts[0]);
            } catch (Exception e) {
                throw new Fail("999999", "bad checkSession");
            }
            user = parts.length > 1 ? store.byNo.get(parts[1]) : null;
            String json = null;
            for (String key : new String[]{user == null ? null : user.token, LOGIN_KEY, PUBLIC_KEY}) {
                if (key == null) continue;
                try {
                    json = Des3.decrypt(key, body);
                    if (json.startsWith("{")) break;
                } catch (Exception ignored) {
                    json = null;
                }
            }
            if (json == null && user != null && !preLogin(code)) {
                // sealed with a token this user no longer has: the session was taken over
                user = null;
                throw new Fail("010001", "Please log in again");
            }
            if (json == null) throw new Fail("999999", "bad request body");
            JsonObject params = JsonParser.parseString(json).getAsJsonObject();
            if (user != null && !preLogin(code)) {
                String token = params.has("token") ? params.get("token").getAsString() : null;
                if (token == null || !token.equals(user.token)) user = null;
            }
            answer.put("txnCode", code);
            answer.put("seq", params.has("seq") ? params.get("seq").getAsString() : UUID.randomUUID().toString());
            Handler h = handlers.get(code);
            if (h == null) throw new Fail("999998", "txnCode " + code + " not served");
            Object data = h.handle(new Call(code, params, user));
            answer.put("retCode", "000000");
            answer.put("retMsg", "ok");
            answer.put("data", data);
        } catch (Fail f) {
            answer.put("retCode", f.code);
            answer.put("retMsg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("retCode", "999999");
            answer.put("retMsg", String.valueOf(e));
        }
        answer.put("responseTime", System.currentTimeMillis());
        String key = code == null || preLogin(code) || user == null ? PUBLIC_KEY : user.token;
        send(ex, 200, Des3.encrypt(key, gson.toJson(answer)).getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    /** multipart/form-data: every file part is stored and answered as FileEntity {url, thumbnailUrl}. */
    void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] all = readAll(ex.getRequestBody());
        List<Map<String, String>> out = new ArrayList<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            for (byte[] part : Multipart.split(all, boundary)) {
                String name = Multipart.fileName(part);
                byte[] content = Multipart.content(part);
                if (name == null || content == null) continue;
                String stored = UUID.randomUUID().toString().replace("-", "") + ext(name);
                Files.write(files.resolve(stored), content);
                Map<String, String> f = new HashMap<>();
                f.put("url", "files/" + stored);
                f.put("thumbnailUrl", "files/" + stored);
                out.add(f);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("retCode", out.isEmpty() ? "003" : "00");
        answer.put("retMsg", out.isEmpty() ? "no file" : "ok");
        answer.put("data", out);
        send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /**
     * The live module's API: GET api/public/?service=Name&uid=..&token=.., answered as
     * {"ret":200,"data":{"code":0,"msg":"","info":[...]}} from the handler registered under Name.
     */
    void live(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String service = params.has("service") ? params.get("service").getAsString() : "";
        Map<String, Object> data = new LinkedHashMap<>();
        try {
            Handler h = handlers.get(service);
            if (h == null) throw new Fail("404", "service " + service + " not served");
            Object info = h.handle(new Call(service, params, null));
            data.put("code", 0);
            data.put("msg", "");
            data.put("info", info == null ? List.of() : info instanceof List ? info : List.of(info));
        } catch (Fail f) {
            data.put("code", f.code.matches("\\d+") ? Integer.parseInt(f.code) : 1);
            data.put("msg", f.getMessage());
            data.put("info", List.of());
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 200);
        answer.put("msg", "");
        answer.put("data", data);
        send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path p = files.resolve(name).normalize();
        if (!p.startsWith(files) || !Files.isRegularFile(p)) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, Files.readAllBytes(p), "application/octet-stream");
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if ("HEAD".equals(ex.getRequestMethod())) {
            // the JDK server leaves a HEAD answer without the length of its GET, which downloaders read
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            body = new byte[0];
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
