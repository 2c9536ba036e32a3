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
import java.io.UncheckedIOException;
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

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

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
 * with a valid X-REFRESH-TOKEN gives a new authToken and refreshToken (earlier refresh tokens
 * of the session stay valid, so parallel refreshes do not log out); otherwise HTTP 200
 * {@code {"success":false,"errorCode":"402","data":{}}}.
 *
 * <p>Captchas: the captcha endpoint issues {@code data.captcha} (text) and {@code data.authToken} (captcha token).
 * A request that solves one sends headers CAPTCHA (text, or body field "captcha") and X-AUTH-TOKEN
 * (token); each captcha answers once. An unknown, used or stale token answers HTTP 401; a wrong text
 * answers success false with a fresh captcha in data. In registration, eid/mobiles binds the token
 * to the national number and the same token then authorises eid/sendotp and eid/verifyotp.
 *
 * <p>Registration: register needs a national number whose OTP was verified. The new user logs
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
        msg("oldPassword", "The current password is incorrect", "كلمة المرور الحالية غير صحيحة");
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
        seedFiles(seed);

        String rs = "/v1/registerservice/";
        route("GET", rs + "app", this::appVersion);
        route("GET POST PUT", rs + "captcha", r -> ok(newCaptcha()));
        route("POST", rs + "login", this::login);
        route("POST PUT", rs + "user/regtoken", this::regToken);
        route("PUT POST", rs + "eid/mobiles", this::eidMobiles);
        route("PUT POST", rs + "eid/sendotp", this::sendOtp);
        route("PUT POST", rs + "eid/verifyotp", this::verifyOtp);
        route("PUT POST", rs + "register/verifyattendance", this::verifyAttendance);
        route("GET", rs + "lookup", this::lookup);                                    // ?type=
        route("GET", rs + "lookup/*", this::lookup);
        route("POST PUT", rs + "register", this::register);
        route("GET", rs + "refresh", this::refresh);
        route("PUT POST", rs + "login/sendotp", this::resetOtp);                      // reset OTP (not in app sources)
        route("PUT POST", rs + "login/reset", this::reset);
        route("GET", rs + "user/mobile/submitinfo/count", this::incidentCount);
        route("GET", rs + "banner", r -> { auth(r); return ok(seed.getAsJsonArray("banners")); });
        route("GET", rs + "banner/*", this::bannerImage);
        // <announcements, warnings, accessories and honours, suggestions>
        for (String k : new String[]{"announcements", "warnings", "accessories"}) notices.put(k, new ArrayList<>());
        for (String k : notices.keySet()) for (JsonElement e : seed.getAsJsonArray(k)) notices.get(k).add(e.getAsJsonObject().deepCopy());
        notices.put("suggestions", new ArrayList<>());
        route("GET", rs + "conversation/general", this::announcements);                // ?conId=
        route("POST", rs + "conversation/user/view", this::markViewed);
        route("GET PUT", rs + "warnings", this::warnings);                             // ?id=
        route("GET", rs + "accessoriesandhonors", r -> ok(mine("accessories", r)));     // ?id=
        route("PUT", rs + "accessoriesandhonors/useracknowledgement", this::acknowledge);
        route("GET POST", rs + "suggestion", this::suggestion);
        // report an incident: submit (one URL, the type in the body), file upload, linking of the stored paths
        route("POST", rs + "user/mobile/submitinfo", this::submitIncident);
        route("POST", "/v1/fileservice/ftp/upload/multipart", this::uploadFile);
        route("POST", rs + "user/media", r -> "profilepic".equals(r.str("type")) ? media(r) : r.body().has("conversationId") ? linkReplyFiles(r) : linkMedia(r));
        // events, trainings, attendance codes, feedback, certificates
        route("GET", rs + "event/noti", this::eventNotis);                            // ?eventId=
        route("GET", rs + "event/noti/attended", this::eventNotis);
        route("GET", rs + "attendancetime/count", this::attendedMinutes);
        route("PUT", rs + "event/noti/view", this::eventViewed);
        route("PUT", rs + "event/noti/reply", this::eventReply);
        route("PUT", rs + "event/verifyattendance", this::eventAttendance);
        route("GET", rs + "feedback", this::feedbackOf);
        route("POST PUT", rs + "feedback", this::saveFeedback);
        route("GET", rs + "profile/eventcert", this::eventCertificate);
        // profile: form, picture, regions, password
        route("GET", rs + "lookup", r -> withRows(r, lookup(r)));                        // ?type=
        route("GET", rs + "lookup/*", r -> withRows(r, lookup(r)));
        route("GET", rs + "profile/getbyfield", this::profileGet);
        route("POST PUT", rs + "profile", this::profileUpdate);
        route("GET", rs + "profile/profilepic", r -> ok(auth(r).user.getAsJsonArray("dp")));
        route("GET", "/v1/fileservice/ftp/download/attachment", this::downloadFile);
        route("GET", "/v1/fileservice/ftp/download/multipart", this::downloadFile);   // A push message's picture
        route("GET POST PATCH", rs + "profile/preferences", this::regions);
        route("PUT POST", rs + "login/resetpassword", this::changePassword);
        // incident history, details and conversation, replies, attachments
        route("GET", rs + "user/mobile/submitinfo", this::incidentHistory);
        route("GET", rs + "conversation/submitinfo", this::incidentConversation);
        route("POST", rs + "conversation/user", this::replyToRequest);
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

    private Object appVersion(Req r) {
        r.needAppCode();
        JsonObject d = new JsonObject();
        d.addProperty("version", version);
        d.addProperty("forceUpdate", String.valueOf(forceUpdate));
        d.addProperty("platform", r.query.getOrDefault("platform", "ANDROID"));
        return ok(d);
    }

    private Object login(Req r) {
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

    private Object regToken(Req r) {
        Session s = auth(r);
        if (blank(r.str("token"))) return err("400", "token", null);
        pushTokens.put(text(s.user.get("regId")), r.str("token"));
        return ok(null);
    }

    private Object refresh(Req r) {
        r.needAppCode();
        Session s = byRefresh.get(String.valueOf(r.header("X-REFRESH-TOKEN")));
        if (s == null || s.ended) return err("402", "session", new JsonObject());
        return ok(renew(s));
    }

    private Object eidMobiles(Req r) {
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

    private Object sendOtp(Req r) {                                             // The member's own mobile or a parent's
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

    private Object verifyOtp(Req r) {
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

    private Object verifyAttendance(Req r) {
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
    private Object lookup(Req r) {
        String name = r.path.endsWith("/lookup") ? r.query.get("type") : r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonArray data = name == null ? null : lookups.get(name);
        if (data == null) throw new Fail(404, err("404", "notFound", null));
        for (JsonElement e : data) if (!e.getAsJsonObject().has("subLookup")) e.getAsJsonObject().add("subLookup", new JsonArray());
        return ok(data);
    }

    private Object register(Req r) {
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

    private Object reset(Req r) {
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

    private Object incidentCount(Req r) {
        String regId = text(auth(r).user.get("regId"));
        JsonObject d = new JsonObject();
        d.addProperty("count", incidents.stream().filter(i -> regId.equals(text(i.get("regId")))).count());
        return ok(d);
    }

    /** The banner's image: a PNG of its "color". */
    private Object bannerImage(Req r) throws IOException {
        auth(r);
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            if (!id.equals(text(e.getAsJsonObject().get("id")))) continue;
            return new Reply(200, "image/png", png(Integer.parseInt(text(e.getAsJsonObject().get("color")).substring(1), 16)));
        }
        throw new Fail(404, err("404", "notFound", null));
    }

    /** A plain image of one colour. */
    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** Puts a placeholder in the store for each file the seed names (fileName, officerSignature): a one-page PDF, or an image. */
    private void seedFiles(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) seedFiles(c);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            String name = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
            if (!f.getKey().equals("fileName") && !f.getKey().equals("officerSignature")) seedFiles(f.getValue());
            else if (!blank(name)) files.put(name, name.toLowerCase().endsWith(".pdf") ? pdf() : png(0x37474F));
        }
    }

    private static byte[] pdf() {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
    /** What the version check answers from now on. */
    public synchronized void setVersion(String version, boolean forceUpdate) { this.version = version; this.forceUpdate = forceUpdate; }
    /** The next request (any) answers this HTTP status with body {}. */
    public synchronized void failNext(int status) { failNext = status; }
    /** Copies of the registration bodies stored by register (plus regId, username). */
    public synchronized List<Map<String, Object>> registrations() { return new ArrayList<>(registrations); }
    /** The push token stored for a regId (null if none). */
    public synchronized String pushTokenOf(String regId) { return pushTokens.get(regId); }
    /** The current password of a user (by username or e-mail), or null. */
    public synchronized String passwordOf(String username) { JsonObject u = findUser(username); return u == null ? null : text(u.get("password")); }

    // ---------------------------------------------------------------- announcements, warnings, accessories and honours, suggestions

    private final Map<String, List<JsonObject>> notices = new HashMap<>();     // announcements, warnings, accessories, suggestions
    private final Set<String> viewed = new HashSet<>();                        // regId + ":" + conversation id
    static {
        msg("CREATED", "New", "جديد");
        msg("ACCEPTED", "Accepted", "تم القبول");
        msg("accepted", "This warning has already been accepted", "تم قبول هذا الإنذار مسبقاً");
    }

    /** The general conversations (announcements), newest first, each with this member's viewed state. */
    private Object announcements(Req r) {
        String regId = text(auth(r).user.get("regId")), conId = r.query.get("conId");
        JsonArray list = new JsonArray();
        int unviewed = 0;
        for (JsonObject a : notices.get("announcements")) {
            boolean seen = viewed.contains(regId + ":" + text(a.get("id")));
            unviewed += seen ? 0 : 1;
            if (conId != null && !conId.equals(text(a.get("id")))) continue;
            JsonObject c = a.deepCopy();
            c.addProperty("userViewed", seen);
            c.addProperty("viewed", seen);
            list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("conversations", list);
        d.addProperty("totalUnviewedCount", unviewed);
        return ok(d);
    }

    /** {type:"conversation", viewed, ids:[int]}: the member's viewed state of these conversations. */
    private Object markViewed(Req r) {
        String regId = text(auth(r).user.get("regId"));
        if (!r.body().has("ids")) return err("400", "missing", null);
        for (JsonElement id : r.body().getAsJsonArray("ids")) {
            if (r.body().has("viewed") && !r.body().get("viewed").getAsBoolean()) viewed.remove(regId + ":" + id.getAsString());
            else viewed.add(regId + ":" + id.getAsString());
            for (JsonArray list : requests.values()) for (JsonElement q : list) if (id.getAsString().equals(text(q.getAsJsonObject().get("conversationId")))) q.getAsJsonObject().addProperty("userViewed", text(r.body().get("viewed")));
        }
        return ok(null);
    }

    /** {content:[...]}: the member's entries of a kind, all (?permUserId= their own) or the one of ?id=. */
    private JsonObject mine(String kind, Req r) {
        String perm = text(auth(r).user.get("permUserId")), id = r.query.get("id");
        JsonArray out = new JsonArray();
        for (JsonObject o : notices.get(kind))
            if (perm.equals(text(o.get("permUserId"))) && (id == null ? perm.equals(r.query.get("permUserId")) : id.equals(text(o.get("id"))))) out.add(o.deepCopy());
        JsonObject d = new JsonObject();
        d.add("content", out);
        return d;
    }

    /** The member's entry of a kind with this id; 404 otherwise. */
    private JsonObject own(String kind, String id, Req r) {
        String perm = text(auth(r).user.get("permUserId"));
        for (JsonObject o : notices.get(kind)) if (perm.equals(text(o.get("permUserId"))) && text(o.get("id")).equals(id)) return o;
        throw new Fail(404, err("404", "notFound", null));
    }

    private Object warnings(Req r) {                                            // PUT accepts a CREATED warning once
        if (r.method.equals("GET")) {
            JsonObject d = mine("warnings", r);
            for (JsonElement e : d.getAsJsonArray("content")) {
                String[] status = MSG.getOrDefault(text(e.getAsJsonObject().get("status")), new String[]{"", ""});
                e.getAsJsonObject().addProperty("statusEn", status[0]);
                e.getAsJsonObject().addProperty("statusAr", status[1]);
            }
            return ok(d);
        }
        JsonObject w = own("warnings", r.str("id"), r);
        if (!"ACCEPTED".equals(r.str("status"))) return err("400", "missing", null);
        if (!"CREATED".equals(text(w.get("status")))) return err("409", "accepted", null);
        w.addProperty("status", "ACCEPTED");
        w.addProperty("acceptedTime", String.valueOf(now()));
        return ok(null);
    }

    private Object acknowledge(Req r) {
        JsonObject a = own("accessories", r.str("id"), r);
        if (!"RECEIVED".equals(r.str("userAcknowledgementStatus"))) return err("400", "missing", null);
        a.addProperty("userAcknowledgementStatus", "RECEIVED");
        return ok(null);
    }

    /** GET: the cities {descE, descA, idCode}; POST {cityId, desc}: stores the suggestion and answers its confirmation. */
    private Object suggestion(Req r) {
        String regId = text(auth(r).user.get("regId"));
        JsonArray cities = seed.getAsJsonArray("suggestionCities");
        if (r.method.equals("GET")) return ok(cities);
        JsonObject city = null;
        for (JsonElement c : cities) if (text(c.getAsJsonObject().get("idCode")).equals(r.str("cityId"))) city = c.getAsJsonObject();
        if (city == null || blank(r.str("desc"))) return err("400", "missing", null);
        JsonObject s = new JsonObject();
        s.addProperty("regId", regId);
        s.add("cityId", city.get("idCode"));
        s.addProperty("desc", r.str("desc").trim());
        notices.get("suggestions").add(s);
        int n = notices.get("suggestions").size();
        JsonObject d = new JsonObject();
        d.addProperty("descE", "Thank you, your suggestion for " + text(city.get("descE")) + " has been received (no. " + n + ")");
        d.addProperty("descA", "شكراً، تم استلام اقتراحك بخصوص " + text(city.get("descA")) + " (رقم " + n + ")");
        return ok(d);
    }

    /** Copies of what the server keeps of a kind: announcements, warnings, accessories or suggestions. */
    public synchronized List<JsonObject> notices(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : notices.get(kind)) out.add(o.deepCopy());
        return out;
    }

    /** Whether the member (regId) has viewed the conversation (announcement) with this id. */
    public synchronized boolean viewed(String regId, String id) { return viewed.contains(regId + ":" + id); }
    // ---------------------------------------------------------------- report an incident

    private int nextIncidentId = 401;

    /** Stores {incidentType 1-5, incidentRisk 1-3, incidentsText, incidentLoc} as an incident of the user; data.id. */
    private Object submitIncident(Req r) {
        r.needAppCode();
        Session s = auth(r);
        JsonObject b = r.body();
        int type = number(b.get("incidentType")), risk = number(b.get("incidentRisk"));
        if (type < 1 || type > 5 || risk < 1 || risk > 3 || blank(r.str("incidentsText"))) return err("400", "missing", null);
        JsonObject i = new JsonObject();
        i.addProperty("id", nextIncidentId++);
        i.addProperty("regId", text(s.user.get("regId")));
        i.addProperty("incidentType", type);
        i.addProperty("incidentRisk", risk);
        i.addProperty("incidentsText", r.str("incidentsText").trim());
        i.addProperty("incidentCreationTime", String.valueOf(now()));
        i.addProperty("incidentLoc", r.str("incidentLoc"));
        i.add("incidentsFiles", new JsonArray());
        i.addProperty("incidentClosed", false);
        i.addProperty("userUnViewedConCount", 0);
        incidents.add(i);
        JsonObject d = new JsonObject();
        d.add("id", i.get("id"));
        return ok(d);
    }

    private static int number(JsonElement e) {
        try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; }
    }

    /** One multipart part "files" (boundary from Content-Type); data: [stored path]. */
    private Object uploadFile(Req r) {
        Session s = auth(r);
        if (r.header("X-AUTH-APP_CODE") == null) throw new Fail(400, err("400", "appCode", null));
        String type = String.valueOf(r.header("Content-Type"));
        String body = new String(r.raw(), StandardCharsets.ISO_8859_1), boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int start = body.indexOf(boundary), head = body.indexOf("\r\n\r\n", start), end = body.indexOf("\r\n" + boundary, head);
        if (!type.contains("boundary=") || start < 0 || head < 0 || end < 0) return err("400", "missing", null);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body.substring(start, head));
        String path = "user/" + text(s.user.get("regId")) + "/" + token().substring(0, 8) + "_" + (m.find() ? m.group(1).replaceAll("[^\\w.-]", "_") : "file");
        files.put(path, java.util.Arrays.copyOfRange(r.raw(), head + 4, end));
        JsonArray d = new JsonArray();
        d.add(path);
        return ok(d);
    }

    /** {submitInfoId, files:[stored paths]}: adds the paths to the user's incident. */
    private Object linkMedia(Req r) {
        String regId = text(auth(r).user.get("regId")), id = r.str("submitInfoId");
        JsonElement paths = r.body().get("files");
        if (paths == null || !paths.isJsonArray()) return err("400", "missing", null);
        for (JsonElement f : paths.getAsJsonArray()) if (!files.containsKey(text(f))) return err("400", "missing", null);
        for (JsonObject i : incidents) {
            if (!regId.equals(text(i.get("regId"))) || !String.valueOf(id).equals(text(i.get("id")))) continue;
            if (!i.has("incidentsFiles")) i.add("incidentsFiles", new JsonArray());
            i.getAsJsonArray("incidentsFiles").addAll(paths.getAsJsonArray());
            return ok(null);
        }
        throw new Fail(404, err("404", "notFound", null));
    }

    // ---------------------------------------------------------------- events, trainings, certificates

    static {
        msg("eventClosed", "This event has been cancelled or has expired", "تم إلغاء الفعالية أو انتهت");
        msg("eventCode", "The attendance code is incorrect", "رمز الحضور غير صحيح");
        msg("eventReply", "Please choose one of the offered replies", "يرجى اختيار أحد الردود المتاحة");
        msg("eventNoReply", "Not answered yet", "لم يتم الرد بعد");
    }
    /** Like the JSON envelope of other answers, but with JSON nulls kept (the app reads "volunteeringMins": null). */
    private static final Gson WITH_NULLS = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private List<JsonObject> eventNotis;                                          // one per invitation: id, eventId, regId, viewed, userReply, volunteeringMins
    private final List<JsonObject> feedbacks = new ArrayList<>();

    private static Reply withNulls(Object body) {
        return new Reply(200, "application/json; charset=utf-8", WITH_NULLS.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private List<JsonObject> notis(String regId) {
        if (eventNotis == null) {
            eventNotis = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("eventInvites")) eventNotis.add(e.getAsJsonObject().deepCopy());
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : eventNotis) if (regId.equals(text(n.get("regId")))) mine.add(n);
        return mine;
    }

    private JsonObject event(String id) {
        for (JsonElement e : seed.getAsJsonArray("events")) if (String.valueOf(id).equals(text(e.getAsJsonObject().get("id")))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject notiOf(Session s, String eventId) {
        for (JsonObject n : notis(text(s.user.get("regId")))) if (String.valueOf(eventId).equals(text(n.get("eventId")))) return n;
        throw new Fail(404, err("404", "notFound", null));
    }

    private static boolean attendedIn(JsonObject n) { return !n.get("volunteeringMins").isJsonNull(); }

    /** The invitation as the app reads it: the stored fields plus the event, whose action follows the member's attendance. */
    private JsonObject notiView(JsonObject n) {
        JsonObject v = n.deepCopy(), ev = event(text(n.get("eventId"))).deepCopy();
        ev.remove("attendanceCode");
        if (attendedIn(n)) ev.addProperty("eventAction", "SHOW_CERT");
        String reply = text(n.get("userReply"));
        JsonObject m = new JsonObject();
        names(m, "eventNoReply");
        for (JsonElement o : seed.getAsJsonArray("userReplies"))
            if (o.getAsJsonObject().get("id").getAsString().equals(reply)) m = o.getAsJsonObject().deepCopy();
        if (ev.get("closed").getAsBoolean()) names(m, "eventClosed");
        ev.add("message", m);
        v.add("event", ev);
        return v;
    }

    /** Sets the English and Arabic texts of MSG's key as the object's nameEn and nameAr. */
    private static void names(JsonObject m, String key) {
        m.addProperty("nameEn", MSG.get(key)[0]);
        m.addProperty("nameAr", MSG.get(key)[1]);
    }

    private Object eventNotis(Req r) {
        Session s = auth(r);
        List<JsonObject> all = notis(text(s.user.get("regId"))), list = new ArrayList<>();
        String purpose = r.query.get("purpose"), eventId = r.query.get("eventId");
        for (JsonObject n : all) {
            if (eventId != null ? !eventId.equals(text(n.get("eventId")))
                    : (purpose != null && !purpose.equals(text(event(text(n.get("eventId"))).get("purpose"))))
                    || (r.path.endsWith("attended") && !attendedIn(n))) continue;
            list.add(notiView(n));
        }
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("size", "20"))), page = Integer.parseInt(r.query.getOrDefault("page", "0"));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) content.add(list.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("totalPages", (list.size() + size - 1) / size);
        d.addProperty("curerntPage", page);
        d.addProperty("noOfElements", content.size());
        d.addProperty("totalNoOfElements", list.size());
        d.addProperty("unViewedCount", all.stream().filter(n -> "false".equals(text(n.get("viewed")))).count());
        d.addProperty("attendedEventCount", all.stream().filter(BackendServer::attendedIn).count());
        d.add("content", content);
        d.add("eventPurpose", seed.getAsJsonArray("eventPurposes"));
        d.add("userReply", seed.getAsJsonArray("userReplies"));
        return withNulls(ok(d));
    }

    private Object attendedMinutes(Req r) {
        auth(r);
        return ok(notis(r.query.getOrDefault("regId", "")).stream().filter(BackendServer::attendedIn).mapToInt(n -> n.get("volunteeringMins").getAsInt()).sum());
    }

    private Object eventViewed(Req r) {
        Session s = auth(r);
        for (String id : r.query.getOrDefault("eaIds", "").split(","))
            for (JsonObject n : notis(text(s.user.get("regId")))) if (id.equals(text(n.get("id")))) n.addProperty("viewed", "true");
        return ok(null);
    }

    private Object eventReply(Req r) {
        JsonObject n = notiOf(auth(r), r.query.get("eventId"));
        if (event(text(n.get("eventId"))).get("closed").getAsBoolean()) return err("400", "eventClosed", null);
        String reply = r.query.get("reply");
        for (JsonElement o : seed.getAsJsonArray("userReplies"))
            if (o.getAsJsonObject().get("id").getAsString().equals(reply)) { n.addProperty("userReply", reply); return ok(null); }
        return err("400", "eventReply", null);
    }

    private Object eventAttendance(Req r) {
        JsonObject n = notiOf(auth(r), r.str("eventId")), ev = event(text(n.get("eventId")));
        if (ev.get("closed").getAsBoolean()) return err("400", "eventClosed", null);
        if (!text(ev.get("attendanceCode")).equalsIgnoreCase(String.valueOf(r.str("attendanceCode")).trim())) return err("400", "eventCode", null);
        if (attendedIn(n)) return err("400", "attended", null);
        n.addProperty("volunteeringMins", ev.get("minutes").getAsInt());
        return ok(null);
    }

    private Object feedbackOf(Req r) {
        auth(r);
        JsonArray content = new JsonArray();
        for (JsonObject f : feedbacks)
            if (f.get("eventId").getAsString().equals(r.query.get("eventId")) && f.get("regId").getAsString().equals(r.query.get("regId"))) content.add(f);
        JsonObject d = new JsonObject();
        d.add("content", content);
        return ok(d);
    }

    private Object saveFeedback(Req r) {                                        // POST adds, PUT changes the one named by id
        Session s = auth(r);
        JsonObject f = r.body().deepCopy();
        if (f.get("rating") == null || blank(r.str("comment")) || !text(s.user.get("regId")).equals(r.str("regId"))) return err("400", "missing", null);
        if (r.method.equals("POST")) {
            f.addProperty("id", String.valueOf(feedbacks.size() + 1));
            feedbacks.add(f);
            return ok(f);
        }
        for (int i = 0; i < feedbacks.size(); i++)
            if (feedbacks.get(i).get("id").getAsString().equals(r.str("id"))) { feedbacks.set(i, f); return ok(f); }
        return err("404", "notFound", null);
    }

    private Object eventCertificate(Req r) {
        Session s = auth(r);
        String year = r.query.get("year");
        int minutes = 0;
        long last = 0;
        for (JsonObject n : notis(text(s.user.get("regId")))) {
            long start = event(text(n.get("eventId"))).get("startDate").getAsLong();
            if (!attendedIn(n) || (year != null && !year.equals(String.valueOf(java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneOffset.UTC).getYear())))) continue;
            minutes += n.get("volunteeringMins").getAsInt();
            last = Math.max(last, start);
        }
        JsonObject d = seed.getAsJsonObject("certificate").deepCopy();
        d.addProperty("certHeading", "This is to certify that " + text(s.user.get("regName")));
        d.addProperty("certificateDate", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString());
        d.addProperty("volunteeringTextEn", (minutes / 60) + " hrs " + (minutes % 60) + " mins");
        d.addProperty("volunteeringTextAr", (minutes / 60) + " ساعة " + (minutes % 60) + " دقيقة");
        String lastDay = last == 0 ? "null" : java.time.Instant.ofEpochMilli(last).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
        d.addProperty("lastParticipationEn", last == 0 ? lastDay : "Last participation: " + lastDay);
        d.addProperty("lastParticipationAr", last == 0 ? lastDay : "آخر مشاركة: " + lastDay);
        return ok(d);
    }

    /** Every stored event feedback (copies). */
    public synchronized List<JsonObject> feedbacks() { return new ArrayList<>(feedbacks); }
    /** The stored invitations of all members (the list itself). */
    public synchronized List<JsonObject> eventInvites() { notis(""); return eventNotis; }
    /** A copy of the stored invitation of a member to an event, or null. */
    public synchronized JsonObject eventNoti(String regId, String eventId) {
        for (JsonObject n : notis(regId)) if (eventId.equals(text(n.get("eventId")))) return n.deepCopy();
        return null;
    }
    // ---------------------------------------------------------------- profile

    private final Map<String, JsonObject> profiles = new HashMap<>();         // by regId
    private final Map<String, Set<String>> regionChoices = new HashMap<>();    // by regId: region names

    /** The lookup as the profile form reads it too: lookups:[[id,nameEn,nameAr]] (locations: the objects). */
    private Object withRows(Req r, Object reply) {
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) reply;
        JsonArray rows = new JsonArray();
        for (JsonElement e : (JsonArray) m.get("data")) {
            JsonObject o = e.getAsJsonObject();
            if (r.path.endsWith("/locations")) { rows.add(o); continue; }
            JsonArray row = new JsonArray();
            row.add(o.get("id")); row.add(o.get("nameEn")); row.add(o.get("nameAr"));
            rows.add(row);
        }
        m.put("lookups", rows);
        return m;
    }

    /** The member a request is for: its X-AUTH-TOKEN session, or (the profile form sends no headers) the latest session opened. */
    private JsonObject member(Req r) {
        if (r.header("X-AUTH-TOKEN") != null) return auth(r).user;
        Session last = null;
        for (Session s : byAccess.values()) if (!s.ended && (last == null || s.expires > last.expires)) last = s;
        if (last == null) throw new Fail(401, err("401", "unauthorized", null));
        return last.user;
    }

    private JsonObject profile(JsonObject u) {
        return profiles.computeIfAbsent(text(u.get("regId")), id -> {
            JsonObject p = seed.getAsJsonObject("profileDefaults").deepCopy();
            p.addProperty("firstName", text(u.get("regName")));
            p.addProperty("email", text(u.get("email")));
            p.addProperty("mobileNumber", text(u.get("mobile")));
            p.addProperty("eid", text(u.get("nationalNo")));
            JsonObject own = seed.getAsJsonObject("profiles").getAsJsonObject(id);
            if (own != null) for (Map.Entry<String, JsonElement> e : own.entrySet()) p.add(e.getKey(), e.getValue().deepCopy());
            return p;
        });
    }

    private Object profileGet(Req r) {
        Map<String, Object> m = ok(null);
        m.put("resource", profile(member(r)));
        return m;
    }

    /** Keeps the form's fields; languages and activities are kept in the shape profileGet gives them. */
    private Object profileUpdate(Req r) {
        JsonObject p = profile(member(r)), b = r.body();
        for (String f : new String[]{"hobbies", "knownLangs", "emergencyPersonName", "emergencyPersonMobile"})
            if (blank(r.str(f))) { Map<String, Object> m = err("400", "missing", null); m.put("status", false); return m; }
        for (String f : new String[]{"hobbies", "gender", "residenceLocation", "workLocation", "trainingLocation", "trainingLanguage", "trainingTiming", "motherTongue", "grade"})
            if (b.has(f) && !b.get(f).isJsonNull()) p.add(f, b.get(f));
        JsonArray langs = new JsonArray();
        for (String l : r.str("knownLangs").split(",")) if (!blank(l)) { JsonObject o = new JsonObject(); o.addProperty("nameEn", l.trim()); langs.add(o); }
        p.addProperty("knownLangs", langs.toString());
        JsonArray acts = new JsonArray();
        if (b.has("prefActivities")) for (JsonElement e : b.getAsJsonArray("prefActivities")) { JsonObject o = new JsonObject(); o.add("id", e); acts.add(o); }
        p.addProperty("prefActivities", acts.toString());
        JsonObject ec = new JsonObject();
        ec.addProperty("emergencyPersonName", r.str("emergencyPersonName"));
        ec.addProperty("emergencyPersonMobile", "00971" + r.str("emergencyPersonMobile"));  // the form sends prefix + digits and reads the long shape back
        p.add("emergencyContact", ec);
        if (!blank(r.str("neighbour"))) { JsonArray area = new JsonArray(); area.add(Integer.parseInt(r.str("neighbour"))); p.getAsJsonObject("neighbour").add("area", area); }
        p.addProperty("differentlyAbled", "true".equals(r.str("differentlyAbled")));
        p.addProperty("differentlyAbledType", b.has("differentlyAbledType") ? r.str("differentlyAbledType") : "");
        if (b.has("qualifications")) for (JsonElement q : lookups.get("qualifications"))
            if (q.getAsJsonObject().get("id").getAsInt() == b.getAsJsonArray("qualifications").get(0).getAsInt()) p.add("qualification", q.deepCopy());
        Map<String, Object> m = ok(null);
        m.put("status", true);
        return m;
    }

    /** user/media with type profilepic: the last file named becomes the member's picture (the login's "dp" and profile/profilepic). */
    private Object media(Req r) {
        JsonObject u = auth(r).user;
        JsonArray names = r.body().getAsJsonArray("files");
        if (!"profilepic".equals(r.str("type")) || names == null || names.size() == 0) return err("400", "missing", null);
        String name = text(names.get(names.size() - 1));
        if (!files.containsKey(name)) return err("404", "notFound", null);
        JsonArray dp = new JsonArray();
        dp.add(name);
        u.add("dp", dp);
        return ok(null);
    }

    /** The regions with the member's selection (GET), or a new selection (POST, PATCH). */
    private Object regions(Req r) {
        JsonObject u = auth(r).user;
        String regId = text(u.get("regId"));
        Set<String> chosen = regionChoices.computeIfAbsent(regId, k -> new HashSet<>());
        if (!r.method.equals("GET")) {
            JsonArray names = r.body().getAsJsonArray("receiveEventNotificationFromRegions");
            if (!regId.equals(r.str("regId")) || names == null || names.size() == 0) return err("400", "missing", null);
            Set<String> next = new HashSet<>();
            for (JsonElement n : names) next.add(text(n));
            chosen.clear();
            chosen.addAll(next);
            return ok(null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("selected", chosen.contains(text(o.get("region"))));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("receiveEventNotificationFromRegions", list);
        return ok(d);
    }

    private Object changePassword(Req r) {
        Session s = auth(r);
        r.needAppCode();
        if (!text(s.user.get("password")).equals(r.str("oldPassword"))) return err("400", "oldPassword", null);
        Object bad = badPassword(r);
        if (bad != null) return bad;
        s.user.addProperty("password", r.str("newPassword"));
        return ok(null);
    }

    /** The regions a member chose for event notifications (empty if none). */
    public synchronized Set<String> regionsOf(String regId) { return new HashSet<>(regionChoices.getOrDefault(regId, Set.of())); }
    /** The file name of a member's picture, or null. */
    public synchronized String pictureOf(String regId) { JsonArray dp = users.get(regId).getAsJsonArray("dp"); return dp.size() == 0 ? null : text(dp.get(0)); }
    /** The member's profile as profileGet gives it. */
    public synchronized JsonObject profileOf(String regId) { return profile(users.get(regId)).deepCopy(); }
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
    private Object incidentHistory(Req r) {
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
    private Object incidentConversation(Req r) {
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

    private Object replyToRequest(Req r) {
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
    private Object linkReplyFiles(Req r) {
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

    private Object downloadFile(Req r) {
        auth(r);
        byte[] b = files.get(r.query.get("filename"));
        if (b == null) throw new Fail(404, err("404", "notFound", null));
        String n = r.query.get("filename").toLowerCase();
        return new Reply(200, n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
    }
}
