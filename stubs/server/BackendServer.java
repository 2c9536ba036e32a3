// Stand-in for the app's backend server: the REST service under /v1/registerservice/... that the
// app reaches on its placeholder hosts (*.example). Plain com.sun.net.httpserver on 127.0.0.1,
// state kept in memory, seed data read from backend-data.json beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The app's backend, standing in for the real one. Routes on "METHOD path" only (the app's network
 * layer rewrites scheme and host to {@link #baseUrl()}); a route ending in "/*" matches one more
 * path segment. A handler returns a JSON-able value (HTTP 200, application/json), a {@link Reply},
 * or throws {@link Fail} for another status. Add endpoints with {@link #route}.
 *
 * <p>Envelope: {@code {"success":true,"data":...}}; errors add {@code errorMsgEn, errorMsgAr,
 * errorCode} (numeric strings). Success replies carry no errorMsg keys, since many screens show a
 * dialog whenever one is present.
 *
 * <p>Sessions: X-AUTH-TOKEN missing or an expired/superseded access token answers HTTP 401 (refresh
 * then works); a token the server never issued or one of an ended session answers HTTP 402. Refresh
 * (E14) with a valid X-REFRESH-TOKEN gives a new authToken and refreshToken (earlier refresh tokens
 * of the session stay valid, so parallel refreshes do not log out); otherwise HTTP 200
 * {@code {"success":false,"errorCode":"402","data":{}}}.
 *
 * <p>Captchas: E02/E03 issue {@code data.captcha} (text) and {@code data.authToken} (captcha token).
 * A request that solves one sends headers CAPTCHA (text, or body field "captcha") and X-AUTH-TOKEN
 * (token); each captcha answers once. An unknown, used or stale token answers HTTP 401; a wrong text
 * answers success false with a fresh captcha in data. In registration, eid/mobiles binds the token
 * to the national number and the same token then authorises eid/sendotp and eid/verifyotp.
 *
 * <p>Registration: register (E13) needs a national number whose OTP was verified. The new user logs
 * in with username = the registration e-mail (lower case); the password is the body's "password" if
 * any, otherwise a generated one, printed to stdout and readable with {@link #passwordOf}.
 *
 * <p>Password reset: the app's sources lack the screen that asks for the OTP, so this server offers
 * PUT/POST /v1/registerservice/login/sendotp with a solved captcha and {@code {username}}; the OTP
 * goes to the user (stdout, {@link #lastOtp}) and login/reset then needs username, that OTP and
 * X-AUTH-TOKEN = the captcha token it was requested with (the app's pref auhTokenfromCaptcha).
 *
 * <p>Test controls: {@link #expireTokens}, {@link #endSessions}, {@link #lastOtp}, {@link
 * #lastCaptcha}, {@link #setVersion}, {@link #failNext}, {@link
 * #registrations}, {@link #pushTokenOf}, {@link #passwordOf}.
 */
public final class BackendServer {

    /** A request as handlers see it. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query = new HashMap<>();
        private final Headers headers;
        private final byte[] raw;
        private JsonObject json;

        Req(String method, String path, String rawQuery, Headers headers, byte[] raw) {
            this.method = method; this.path = path; this.headers = headers; this.raw = raw;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
        public String header(String name) { return headers.getFirst(name); }
        public byte[] raw() { return raw; }
        /** The body as a JSON object ({} when empty or not an object). */
        public JsonObject body() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (JsonParseException e) { json = new JsonObject(); }
            }
            return json;
        }
        /** A body field as text, or null. */
        public String str(String key) { return text(body().get(key)); }
        /** Answers 400 unless the APP_CODE header is present (its value may be empty). */
        public void needAppCode() { if (header("APP_CODE") == null) throw new Fail(400, err("400", "appCode", null)); }
    }

    /** A raw reply (status, content type, bytes), e.g. for file downloads. */
    public record Reply(int status, String contentType, byte[] body) {}

    /** Thrown by handlers to answer another HTTP status with the given JSON-able body. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final Object body;
        public Fail(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    public interface Handler { Object handle(Req r) throws Exception; }

    static final class Captcha { String text, token, nationalNo; long created; boolean used; }
    public static final class Session { public JsonObject user; String access; long expires; boolean accessExpired, ended; }
    static final class Otp { String code, mobile, token; boolean parent; }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final long CAPTCHA_MS = 10 * 60_000L, FLOW_MS = 60 * 60_000L;
    private static final String[] METHODS = {"GET", "POST", "PUT", "PATCH", "DELETE"};
    private static final Map<String, String[]> MSG = new HashMap<>();
    static {
        msg("appCode", "Missing APP_CODE header", "رمز التطبيق مفقود");
        msg("captcha", "The verification code is incorrect", "رمز التحقق غير صحيح");
        msg("captchaExpired", "The verification code has expired, please try again", "انتهت صلاحية رمز التحقق، يرجى المحاولة مرة أخرى");
        msg("login", "Invalid username or password", "اسم المستخدم أو كلمة المرور غير صحيحة");
        msg("unauthorized", "Your session has expired", "انتهت صلاحية الجلسة");
        msg("session", "Your session has ended, please log in again", "انتهت الجلسة، يرجى تسجيل الدخول مرة أخرى");
        msg("noEid", "No record found for this Emirates ID", "لا يوجد سجل لرقم الهوية هذا");
        msg("registered", "This Emirates ID is already registered", "رقم الهوية هذا مسجل مسبقاً");
        msg("flow", "Please start the verification again", "يرجى بدء التحقق من جديد");
        msg("index", "Please select a mobile number", "يرجى اختيار رقم الهاتف");
        msg("mobile", "Enter a valid mobile number", "أدخل رقم هاتف صحيح");
        msg("otp", "The OTP is incorrect or has expired", "رمز التحقق المؤقت غير صحيح أو منتهي الصلاحية");
        msg("verifyFirst", "Please verify your Emirates ID first", "يرجى التحقق من رقم الهوية أولاً");
        msg("attendance", "Invalid Emirates ID or training code", "رقم الهوية أو رمز التدريب غير صحيح");
        msg("attended", "Attendance has already been verified", "تم تأكيد الحضور مسبقاً");
        msg("missing", "Please fill in all required fields", "يرجى تعبئة جميع الحقول المطلوبة");
        msg("terms", "Please accept the terms and conditions", "يرجى الموافقة على الشروط والأحكام");
        msg("emailUsed", "This e-mail is already registered", "البريد الإلكتروني مسجل مسبقاً");
        msg("noUser", "User not found", "المستخدم غير موجود");
        msg("mismatch", "Passwords do not match", "كلمتا المرور غير متطابقتين");
        msg("short", "The password must have at least 6 characters", "يجب أن تتكون كلمة المرور من 6 أحرف على الأقل");
        msg("token", "Missing device token", "رمز الجهاز مفقود");
        msg("notFound", "Not found", "غير موجود");
        msg("method", "Method not allowed", "الطريقة غير مسموحة");
        msg("server", "Internal server error", "خطأ في الخادم");
    }
    private static void msg(String key, String en, String ar) { MSG.put(key, new String[]{en, ar}); }

    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject seed;
    private final int tokenMinutes;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // by regId; holds "password"
    private final Map<String, JsonObject> people = new HashMap<>();        // by national number (digits)
    private final Map<String, JsonArray> lookups = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();         // by captcha token
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();                 // nationalNo, or "reset:"+username
    private final Map<String, String> lastOtps = new HashMap<>();          // by norm(nationalNo|mobile|username|email)
    private final Map<String, String> verified = new HashMap<>();          // nationalNo -> verified own mobile
    private final Map<String, String> parentMobiles = new HashMap<>();     // nationalNo -> verified parent mobile
    private final Set<String> attended = new HashSet<>();
    private final List<Map<String, Object>> registrations = new ArrayList<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<JsonObject> incidents = new ArrayList<>();                 // each with the owner's regId
    private final Map<String, JsonArray> requests = new HashMap<>();              // police requests by incident id
    private final Map<String, byte[]> files = new HashMap<>();                    // uploaded files by stored name
    private int nextId = 9001;
    private String version, lastCaptchaText;
    private boolean forceUpdate, verbose = Boolean.getBoolean("backend.log");
    private int failNext, nextRegId = 2001;
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer(JsonObject seed) {
        this.seed = seed;
        JsonObject app = seed.getAsJsonObject("app");
        version = text(app.get("version"));
        forceUpdate = "true".equals(text(app.get("forceUpdate")));
        tokenMinutes = seed.has("tokenExpiryMinutes") ? seed.get("tokenExpiryMinutes").getAsInt() : 30;
        for (JsonElement e : seed.getAsJsonArray("users")) addUser(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("nationalNo", digits(text(p.get("nationalNo"))));
            people.put(text(p.get("nationalNo")), p);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lookups").entrySet()) lookups.put(e.getKey(), e.getValue().getAsJsonArray());
        for (JsonElement e : seed.getAsJsonArray("incidents")) incidents.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("incidentRequests")) policeRequest(e.getAsJsonObject().deepCopy());

        String rs = "/v1/registerservice/";
        route("GET", rs + "app", this::appVersion);                                   // E01
        route("GET POST PUT", rs + "captcha", r -> ok(newCaptcha()));                 // E02, E03
        route("POST", rs + "login", this::login);                                     // E04
        route("POST PUT", rs + "user/regtoken", this::regToken);                      // E05
        route("PUT POST", rs + "eid/mobiles", this::eidMobiles);                      // E06
        route("PUT POST", rs + "eid/sendotp", this::sendOtp);                         // E07, E08
        route("PUT POST", rs + "eid/verifyotp", this::verifyOtp);                     // E09, E10
        route("PUT POST", rs + "register/verifyattendance", this::verifyAttendance);  // E11
        route("GET", rs + "lookup", this::lookup);                                    // E12 ?type=
        route("GET", rs + "lookup/*", this::lookup);                                  // E12
        route("POST PUT", rs + "register", this::register);                           // E13
        route("GET", rs + "refresh", this::refresh);                                  // E14
        route("PUT POST", rs + "login/sendotp", this::resetOtp);                      // reset OTP (not in app sources)
        route("PUT POST", rs + "login/reset", this::reset);                           // E15
        route("GET", rs + "user/mobile/submitinfo/count", this::incidentCount);       // E49
        route("GET", rs + "banner", r -> { auth(r); return ok(seed.getAsJsonArray("banners")); }); // E50 list
        route("GET", rs + "banner/*", this::bannerImage);                             // E50 image
        // incident history, details and conversation, replies, attachments
        route("GET", rs + "user/mobile/submitinfo", this::incidentHistory);           // E39
        route("GET", rs + "conversation/submitinfo", this::incidentConversation);     // E40
        route("POST", rs + "conversation/user/view", this::markRequestsViewed);       // E20
        route("POST", rs + "conversation/user", this::replyToRequest);                // E41
        route("POST", rs + "user/media", this::linkReplyFiles);                       // E28
        route("POST", "/v1/fileservice/ftp/upload/multipart", this::uploadFile);      // E27
        route("GET", "/v1/fileservice/ftp/download/attachment", this::downloadFile);  // E26
    }

    /** Registers a handler for each of the space-separated methods on a path (may end in "/*"). */
    public synchronized void route(String methods, String path, Handler h) {
        for (String m : methods.split(" ")) routes.put(m + " " + path, h);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed data file. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(loadSeed());
            s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() throws IOException {
        Path file = Path.of(System.getProperty("backend.data", "stubs/server/backend-data.json"));
        if (Files.isRegularFile(file)) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json not found (working dir or class path)");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        try {
            Req r = new Req(ex.getRequestMethod(), path, uri.getRawQuery(), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            synchronized (this) {
                if (failNext != 0) { status = failNext; failNext = 0; out = new JsonObject(); }
                else out = find(r).handle(r);
            }
        } catch (Fail f) {
            status = f.status; out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500; out = err("500", "server", null);
        }
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (out instanceof Reply rp) { status = rp.status(); type = rp.contentType(); bytes = rp.body(); }
        else bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.out.println("[backend] " + ex.getRequestMethod() + " " + uri + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private Handler find(Req r) {
        Handler h = routes.get(r.method + " " + r.path);
        String wild = r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*";
        if (h == null) h = routes.get(r.method + " " + wild);
        if (h != null) return h;
        for (String m : METHODS)
            if (routes.containsKey(m + " " + r.path) || routes.containsKey(m + " " + wild)) throw new Fail(405, err("405", "method", null));
        throw new Fail(404, err("404", "notFound", null));
    }

    // ---------------------------------------------------------------- envelope and helpers

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("data", data == null ? new JsonObject() : data);
        return m;
    }

    /** An error envelope; key names a message of MSG; data (e.g. a fresh captcha) is optional. */
    public static Map<String, Object> err(String code, String key, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        if (data != null) m.put("data", data);
        m.put("errorMsgEn", MSG.get(key)[0]);
        m.put("errorMsgAr", MSG.get(key)[1]);
        m.put("errorCode", code);
        return m;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    /** Key for e-mails/usernames (lower case) and numbers (digits, no leading zeros). */
    static String norm(String s) {
        if (s == null) return "";
        s = s.trim();
        return s.matches("[+\\d\\s-]+") ? digits(s).replaceFirst("^0+", "") : s.toLowerCase();
    }
    static String token() { byte[] b = new byte[18]; RND.nextBytes(b); return java.util.HexFormat.of().formatHex(b); }
    static String otpCode() { return String.format("%06d", RND.nextInt(1_000_000)); }
    static String mask(String m) { return m.length() < 6 ? m : m.substring(0, 2) + "*".repeat(m.length() - 5) + m.substring(m.length() - 3); }
    static long now() { return System.currentTimeMillis(); }

    private void addUser(JsonObject u) {
        for (String[] d : new String[][]{{"nameAr", ""}, {"language", "en"}, {"completionDate", ""}, {"id", token()}})
            if (!u.has(d[0])) u.addProperty(d[0], d[1]);
        if (!u.has("dp")) u.add("dp", new JsonArray());
        users.put(text(u.get("regId")), u);
    }

    private JsonObject findUser(String name) {
        String k = norm(name);
        for (JsonObject u : users.values())
            if (!k.isEmpty() && (k.equals(norm(text(u.get("username")))) || k.equals(norm(text(u.get("email")))))) return u;
        return null;
    }

    private JsonObject userByNationalNo(String nn) {
        for (JsonObject u : users.values()) if (nn.equals(digits(text(u.get("nationalNo"))))) return u;
        return null;
    }

    private JsonObject newCaptcha() {
        Captcha c = new Captcha();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
        c.text = lastCaptchaText = sb.toString();
        c.token = token();
        c.created = now();
        captchas.put(c.token, c);
        JsonObject d = new JsonObject();
        d.addProperty("captcha", c.text);
        d.addProperty("authToken", c.token);
        return d;
    }

    /** Uses up the captcha named by X-AUTH-TOKEN; 401 if unknown, used or stale; null if the text is wrong. */
    private Captcha solveCaptcha(Req r) {
        Captcha c = captchas.get(String.valueOf(r.header("X-AUTH-TOKEN")));
        if (c == null || c.used || now() - c.created > CAPTCHA_MS) throw new Fail(401, err("401", "captchaExpired", null));
        c.used = true;
        String typed = r.header("CAPTCHA") != null ? r.header("CAPTCHA") : r.str("captcha");
        return typed != null && typed.trim().equalsIgnoreCase(c.text) ? c : null;
    }

    /** The registration flow's captcha token (X-AUTH-TOKEN), bound by eid/mobiles to nationalNo; 401 otherwise. */
    private Captcha flow(Req r, String nn) {
        Captcha c = captchas.get(String.valueOf(r.header("X-AUTH-TOKEN")));
        if (c == null || c.nationalNo == null || now() - c.created > FLOW_MS) throw new Fail(401, err("401", "captchaExpired", null));
        if (!c.nationalNo.equals(nn)) throw new Fail(200, err("400", "flow", null));
        return c;
    }

    /** The session of X-AUTH-TOKEN: 401 if missing, expired or superseded; 402 if unknown or ended. */
    public Session auth(Req r) {
        String t = r.header("X-AUTH-TOKEN");
        if (blank(t) || "null".equals(t)) throw new Fail(401, err("401", "unauthorized", null));
        Session s = byAccess.get(t);
        if (s == null || s.ended) throw new Fail(402, err("402", "session", null));
        if (!t.equals(s.access) || s.accessExpired || now() > s.expires) throw new Fail(401, err("401", "unauthorized", null));
        return s;
    }

    /** Gives the session a new access token and a new refresh token; returns {authToken, refreshToken}. */
    private JsonObject renew(Session s) {
        s.access = token();
        s.accessExpired = false;
        s.expires = now() + tokenMinutes * 60_000L;
        byAccess.put(s.access, s);
        String refresh = token();
        byRefresh.put(refresh, s);
        JsonObject d = new JsonObject();
        d.addProperty("authToken", s.access);
        d.addProperty("refreshToken", refresh);
        return d;
    }

    private void rememberOtp(String code, String... keys) { for (String k : keys) if (!blank(k)) lastOtps.put(norm(k), code); }

    private Object badPassword(Req r) {
        String p = r.str("newPassword"), c = r.str("confirmPassword");
        if (blank(p) || blank(c)) return err("400", "missing", null);
        if (!p.equals(c)) return err("400", "mismatch", null);
        if (p.length() < 6) return err("400", "short", null);
        return null;
    }

    // ---------------------------------------------------------------- endpoints

    private Object appVersion(Req r) {                                          // E01
        r.needAppCode();
        JsonObject d = new JsonObject();
        d.addProperty("version", version);
        d.addProperty("forceUpdate", String.valueOf(forceUpdate));
        d.addProperty("platform", r.query.getOrDefault("platform", "ANDROID"));
        return ok(d);
    }

    private Object login(Req r) {                                               // E04
        r.needAppCode();
        if (solveCaptcha(r) == null) return err("400", "captcha", newCaptcha());
        JsonObject u = findUser(r.str("username"));
        if (u == null || !text(u.get("password")).equals(r.str("password"))) return err("400", "login", newCaptcha());
        Session s = new Session();
        s.user = u;
        JsonObject d = u.deepCopy();
        d.remove("password");
        for (Map.Entry<String, JsonElement> e : renew(s).entrySet()) d.add(e.getKey(), e.getValue());
        JsonObject setting = new JsonObject();
        setting.addProperty("TOKEN_EXPIRY_IN_MIN", String.valueOf(tokenMinutes));
        d.add("setting", setting);
        return ok(d);
    }

    private Object regToken(Req r) {                                            // E05
        Session s = auth(r);
        if (blank(r.str("token"))) return err("400", "token", null);
        pushTokens.put(text(s.user.get("regId")), r.str("token"));
        return ok(null);
    }

    private Object refresh(Req r) {                                             // E14
        r.needAppCode();
        Session s = byRefresh.get(String.valueOf(r.header("X-REFRESH-TOKEN")));
        if (s == null || s.ended) return err("402", "session", new JsonObject());
        return ok(renew(s));
    }

    private Object eidMobiles(Req r) {                                          // E06
        Captcha c = solveCaptcha(r);
        if (c == null) return err("400", "captcha", newCaptcha());
        String nn = digits(r.str("nationalNo"));
        JsonObject p = people.get(nn);
        if (p == null) return err("404", "noEid", newCaptcha());
        if (userByNationalNo(nn) != null) return err("409", "registered", newCaptcha());
        c.nationalNo = nn;
        JsonArray masked = new JsonArray();
        for (JsonElement m : p.getAsJsonArray("mobiles")) masked.add(mask(m.getAsString()));
        JsonObject d = new JsonObject();
        d.addProperty("nationalNo", nn);
        d.add("mobiles", masked);
        return ok(d);
    }

    private Object sendOtp(Req r) {                                             // E07 (index), E08 (parent mobile)
        String nn = digits(r.str("nationalNo"));
        flow(r, nn);
        Otp o = new Otp();
        if (r.body().has("mobile")) {
            if (!verified.containsKey(nn)) return err("400", "verifyFirst", null);
            o.mobile = norm(r.str("mobile"));
            o.parent = true;
            if (!o.mobile.matches("\\d{8,10}")) return err("400", "mobile", null);
        } else {
            JsonArray mobiles = people.get(nn).getAsJsonArray("mobiles");
            int i = r.body().has("index") ? r.body().get("index").getAsInt() : -1;
            if (i < 0 || i >= mobiles.size()) return err("400", "index", null);
            o.mobile = mobiles.get(i).getAsString();
        }
        o.code = otpCode();
        otps.put(nn, o);
        rememberOtp(o.code, nn, o.mobile);
        System.out.println("[backend] OTP " + o.code + " for " + nn + " sent to " + o.mobile);
        JsonObject d = new JsonObject();
        d.addProperty("mobile", mask(o.mobile));
        return ok(d);
    }

    private Object verifyOtp(Req r) {                                           // E09, E10
        r.needAppCode();
        String nn = digits(r.str("nationalNo"));
        flow(r, nn);
        Otp o = otps.get(nn);
        if (o == null || !o.code.equals(String.valueOf(r.str("otp")).trim())) return err("400", "otp", null);
        otps.remove(nn);
        if (o.parent) parentMobiles.put(nn, o.mobile); else verified.put(nn, o.mobile);
        JsonObject p = people.get(nn), d = new JsonObject();
        for (String k : new String[]{"nameEn", "nationalNo", "nameAr", "birthDate"}) d.add(k, p.get(k));
        d.addProperty("selectedMobileNo", verified.get(nn));
        if (o.parent) d.addProperty("parentMobileNo", o.mobile);
        return ok(d);
    }

    private Object verifyAttendance(Req r) {                                    // E11
        String nn = digits(r.str("emiratesId")), code = String.valueOf(r.str("code")).trim();
        for (JsonElement e : seed.getAsJsonArray("attendanceCodes")) {
            JsonObject a = e.getAsJsonObject();
            if (!nn.equals(digits(text(a.get("nationalNo")))) || !code.equalsIgnoreCase(text(a.get("code")))) continue;
            if (!attended.add(nn + "|" + code.toUpperCase())) return err("409", "attended", null);
            JsonObject d = a.deepCopy();
            d.addProperty("nationalNo", nn);
            return ok(d);
        }
        return err("400", "attendance", null);
    }

    /** {success, data:[{id,nameEn,nameAr,subLookup}]} plus, for the profile screen, lookups:[[id,nameEn,nameAr]] (locations: the objects). */
    private Object lookup(Req r) {                                              // E12
        String name = r.path.endsWith("/lookup") ? r.query.get("type") : r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonArray data = name == null ? null : lookups.get(name);
        if (data == null) throw new Fail(404, err("404", "notFound", null));
        for (JsonElement e : data) if (!e.getAsJsonObject().has("subLookup")) e.getAsJsonObject().add("subLookup", new JsonArray());
        return ok(data);
    }

    private Object register(Req r) {                                            // E13
        String nn = digits(r.str("nationalNo"));
        if (!verified.containsKey(nn)) return err("400", "verifyFirst", null);
        if (userByNationalNo(nn) != null) return err("409", "registered", null);
        for (String f : new String[]{"name", "email", "mobileNo", "birthDate"}) if (blank(r.str(f))) return err("400", "missing", null);
        if (!"true".equals(r.str("tcAccepted"))) return err("400", "terms", null);
        String email = r.str("email").trim().toLowerCase();
        if (findUser(email) != null) return err("409", "emailUsed", null);
        String password = blank(r.str("password")) ? token().substring(0, 10) : r.str("password");
        String regId = String.valueOf(nextRegId++);
        JsonObject u = new JsonObject();
        u.addProperty("username", email);
        u.addProperty("password", password);
        u.addProperty("regId", regId);
        u.addProperty("regName", r.str("name"));
        u.addProperty("nameAr", text(people.get(nn).get("nameAr")));
        u.addProperty("nationalNo", nn);
        u.addProperty("mobile", r.str("mobileNo"));
        u.addProperty("email", email);
        u.addProperty("birthDate", r.str("birthDate"));
        u.addProperty("permUserId", String.valueOf(Integer.parseInt(regId) + 4000));
        u.addProperty("completionDate", String.valueOf(now()));
        addUser(u);
        Map<String, Object> reg = GSON.fromJson(r.body(), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        reg.put("regId", regId);
        reg.put("username", email);
        if (parentMobiles.containsKey(nn)) reg.put("verifiedParentMobile", parentMobiles.get(nn));
        registrations.add(reg);
        System.out.println("[backend] registered " + email + " (regId " + regId + "), password " + password);
        JsonObject d = new JsonObject();
        d.addProperty("regId", regId);
        d.addProperty("username", email);
        return ok(d);
    }

    private String issueReset(JsonObject u, String captchaToken) {
        Otp o = new Otp();
        o.code = otpCode();
        o.token = captchaToken;
        o.mobile = text(u.get("mobile"));
        otps.put("reset:" + text(u.get("username")), o);
        rememberOtp(o.code, text(u.get("username")), text(u.get("email")), o.mobile);
        System.out.println("[backend] reset OTP " + o.code + " for " + text(u.get("username")));
        return o.mobile;
    }

    private Object resetOtp(Req r) {                                            // reset OTP request
        Captcha c = solveCaptcha(r);
        if (c == null) return err("400", "captcha", newCaptcha());
        JsonObject u = findUser(r.str("username"));
        if (u == null) return err("404", "noUser", newCaptcha());
        JsonObject d = new JsonObject();
        d.addProperty("username", text(u.get("username")));
        d.addProperty("mobile", mask(issueReset(u, c.token)));
        return ok(d);
    }

    private Object reset(Req r) {                                               // E15
        r.needAppCode();
        JsonObject u = findUser(r.str("username"));
        Otp o = u == null ? null : otps.get("reset:" + text(u.get("username")));
        if (o == null || !o.code.equals(String.valueOf(r.str("otp")).trim()) || !o.token.equals(r.header("X-AUTH-TOKEN")))
            return err("400", "otp", null);
        Object bad = badPassword(r);
        if (bad != null) return bad;
        u.addProperty("password", r.str("newPassword"));
        otps.remove("reset:" + text(u.get("username")));
        for (Session s : byAccess.values()) if (s.user == u) s.ended = true;
        return ok(null);
    }

    private Object incidentCount(Req r) {                                       // E49
        String regId = text(auth(r).user.get("regId"));
        JsonObject d = new JsonObject();
        d.addProperty("count", incidents.stream().filter(i -> regId.equals(text(i.get("regId")))).count());
        return ok(d);
    }

    /** The banner's image: a PNG of its "color". */
    private Object bannerImage(Req r) throws IOException {                      // E50 image
        auth(r);
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            if (!id.equals(text(e.getAsJsonObject().get("id")))) continue;
            BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(text(e.getAsJsonObject().get("color")).substring(1), 16);
            for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        }
        throw new Fail(404, err("404", "notFound", null));
    }

    // ---------------------------------------------------------------- test controls

    /** Every access token issued so far answers 401 from now on; refresh still works. */
    public synchronized void expireTokens() { for (Session s : byAccess.values()) s.accessExpired = true; }
    /** Every session ends: its access tokens answer 402 and its refresh tokens fail. */
    public synchronized void endSessions() { for (Session s : byAccess.values()) s.ended = true; }
    /** The last OTP sent for a national number, mobile, username or e-mail (null if none). */
    public synchronized String lastOtp(String nationalNoOrMobile) { return lastOtps.get(norm(nationalNoOrMobile)); }
    /** The text of the last captcha issued. */
    public synchronized String lastCaptcha() { return lastCaptchaText; }
    /** What E01 answers from now on. */
    public synchronized void setVersion(String version, boolean forceUpdate) { this.version = version; this.forceUpdate = forceUpdate; }
    /** The next request (any) answers this HTTP status with body {}. */
    public synchronized void failNext(int status) { failNext = status; }
    /** Copies of the registration bodies stored by E13 (plus regId, username). */
    public synchronized List<Map<String, Object>> registrations() { return new ArrayList<>(registrations); }
    /** The push token E05 stored for a regId (null if none). */
    public synchronized String pushTokenOf(String regId) { return pushTokens.get(regId); }
    /** The current password of a user (by username or e-mail), or null. */
    public synchronized String passwordOf(String username) { JsonObject u = findUser(username); return u == null ? null : text(u.get("password")); }

    // ---------------------------------------------------------------- incidents and their conversations

    /** A police request on an incident (seed, or a test): {incidentId, description, fileName?}; returns its conversationId. */
    public synchronized String policeRequest(JsonObject q) {
        String incident = text(q.remove("incidentId"));
        String id = String.valueOf(nextId++);
        q.addProperty("id", id);
        q.addProperty("conversationId", id);
        q.addProperty("submitInfoId", incident);
        if (!q.has("createdTime")) q.addProperty("createdTime", String.valueOf(now()));
        if (!q.has("fileName")) q.addProperty("fileName", "null");
        q.addProperty("replied", "false");
        q.addProperty("userViewed", "false");
        q.add("reply", new JsonArray());
        requests.computeIfAbsent(incident, k -> new JsonArray()).add(q);
        return id;
    }

    /** The stored incidents, each with the owner's regId (tests may add or remove). */
    public synchronized List<JsonObject> incidents() { return incidents; }

    /** The police requests of an incident with the member's replies (live). */
    public synchronized JsonArray policeRequests(String incidentId) { return requests.getOrDefault(incidentId, new JsonArray()); }

    /** A stored upload by name (null if none). */
    public synchronized byte[] file(String name) { return files.get(name); }

    private JsonObject ownIncident(Req r, String id) {
        String regId = text(auth(r).user.get("regId"));
        for (JsonObject i : incidents)
            if (regId.equals(text(i.get("regId"))) && String.valueOf(id).equals(text(i.get("id")))) return i;
        throw new Fail(404, err("404", "notFound", null));
    }

    private long unviewed(String incidentId) {
        long n = 0;
        for (JsonElement q : requests.getOrDefault(incidentId, new JsonArray()))
            if ("false".equals(text(q.getAsJsonObject().get("userViewed")))) n++;
        return n;
    }

    private JsonObject request(String conversationId) {
        for (JsonArray list : requests.values())
            for (JsonElement q : list)
                if (String.valueOf(conversationId).equals(text(q.getAsJsonObject().get("conversationId")))) return q.getAsJsonObject();
        throw new Fail(404, err("404", "notFound", null));
    }

    /** The member's incidents, newest first, a page at a time; the older list screen (no deviceType header) gets its flat list. */
    private Object incidentHistory(Req r) {                                     // E39
        String regId = text(auth(r).user.get("regId"));
        List<JsonObject> own = new ArrayList<>();
        for (int i = incidents.size() - 1; i >= 0; i--) if (regId.equals(text(incidents.get(i).get("regId")))) own.add(incidents.get(i));
        JsonArray content = new JsonArray();
        long total = 0;
        for (JsonObject i : own) total += unviewed(text(i.get("id")));
        if (r.header("deviceType") == null) {
            for (JsonObject i : own) {
                JsonObject o = new JsonObject();
                o.add("id", i.get("id"));
                o.add("type", i.get("incidentType"));
                o.add("risk", i.get("incidentRisk"));
                o.add("text", i.get("incidentsText"));
                o.addProperty("createdTime", Long.parseLong(text(i.get("incidentCreationTime"))));
                o.add("location", i.get("incidentLoc"));
                content.add(o);
            }
            return ok(content);
        }
        int page = Integer.parseInt(r.query.getOrDefault("page", "0")), size = Integer.parseInt(r.query.getOrDefault("size", "20"));
        for (int k = page * size; k < Math.min(own.size(), (page + 1) * size); k++) {
            JsonObject o = own.get(k).deepCopy();
            o.remove("regId");
            o.addProperty("userUnViewedConCount", String.valueOf(unviewed(text(o.get("id")))));
            content.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalPages", (own.size() + size - 1) / size);
        d.addProperty("curerntPage", page);
        d.addProperty("noOfElements", content.size());
        d.addProperty("unViewedCount", String.valueOf(total));
        d.add("content", content);
        return ok(d);
    }

    /** One incident with its police requests and the member's replies. */
    private Object incidentConversation(Req r) {                                // E40
        JsonObject i = ownIncident(r, r.query.get("infoId"));
        String id = text(i.get("id"));
        JsonObject c = new JsonObject();
        c.add("submitInfoId", i.get("id"));
        for (String k : new String[]{"incidentType", "incidentRisk", "incidentsText", "incidentCreationTime", "incidentLoc", "areaEn", "areaAr", "incidentsFiles"})
            c.add(k, i.has(k) ? i.get(k) : com.google.gson.JsonNull.INSTANCE);
        c.addProperty("incidentClosed", i.has("closed") ? text(i.get("closed")) : "false");
        c.add("request", requests.getOrDefault(id, new JsonArray()).deepCopy());
        JsonArray conversations = new JsonArray();
        conversations.add(c);
        JsonObject d = new JsonObject();
        d.addProperty("totalUnviewedCount", String.valueOf(unviewed(id)));
        d.add("conversations", conversations);
        return ok(d);
    }

    private Object markRequestsViewed(Req r) {                                  // E20
        auth(r);
        for (JsonElement id : r.body().getAsJsonArray("ids")) request(text(id)).addProperty("userViewed", text(r.body().get("viewed")));
        return ok(null);
    }

    private Object replyToRequest(Req r) {                                      // E41
        r.needAppCode();
        JsonObject q = request(r.str("conversationId"));
        ownIncident(r, text(q.get("submitInfoId")));
        if (blank(r.str("description"))) return err("400", "missing", null);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", String.valueOf(nextId++));
        reply.addProperty("description", r.str("description"));
        reply.addProperty("createdTime", String.valueOf(now()));
        reply.addProperty("fileName", "null");
        reply.addProperty("replied", "true");
        reply.add("files", new JsonArray());
        q.getAsJsonArray("reply").add(reply);
        q.addProperty("replied", "true");
        return ok(null);
    }

    /** Links uploaded files to the member's last reply on the request. */
    private Object linkReplyFiles(Req r) {                                      // E28
        r.needAppCode();
        JsonObject q = request(r.str("conversationId"));
        ownIncident(r, text(q.get("submitInfoId")));
        JsonArray replies = q.getAsJsonArray("reply");
        if (replies.isEmpty()) return err("400", "missing", null);
        JsonObject last = replies.get(replies.size() - 1).getAsJsonObject();
        for (JsonElement f : r.body().getAsJsonArray("files")) {
            if (!files.containsKey(text(f))) throw new Fail(404, err("404", "notFound", null));
            last.getAsJsonArray("files").add(f);
        }
        return ok(null);
    }

    /** One multipart part named "files"; answers its stored name. */
    private Object uploadFile(Req r) {                                          // E27
        auth(r);
        String body = new String(r.raw(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(r.header("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int head = body.indexOf("\r\n\r\n"), end = body.lastIndexOf("\r\n" + boundary + "--");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        if (!body.startsWith(boundary) || head < 0 || end < head || !m.find()) return err("400", "missing", null);
        String name = (nextId++) + "_" + m.group(1).replaceAll("[^\\w.-]", "_");
        files.put(name, body.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonArray d = new JsonArray();
        d.add(name);
        return ok(d);
    }

    private Object downloadFile(Req r) {                                        // E26
        auth(r);
        byte[] b = files.get(r.query.get("filename"));
        if (b == null) throw new Fail(404, err("404", "notFound", null));
        String n = r.query.get("filename").toLowerCase();
        return new Reply(200, n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
    }
}
