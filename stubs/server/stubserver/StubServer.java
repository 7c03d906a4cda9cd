/*
 * Stand-in for the app's backend API: it serves every {@code /api/<path>} the app posts to
 * (auth_cardno … set_message_answer, 47 paths; the host in the URL is ignored) from the data files in
 * stubs/server/data (members, shops, flyers, coupons, contents with campaigns and surveys,
 * opinions with comments, notices, banners, movies, settings). Plain JDK only
 * (com.sun.net.httpserver); state (device binding, my-store, used coupons, bookmarks, comments,
 * replies, survey answers, campaign entries, read notices) lives in memory, seeded from the files.
 * Answers use the app's envelope {error:{errorCode,errorMessage}, data:{…}, req:{request params}};
 * get_point answers the flat text PointRequest splits, after decrypting its parameters with the
 * key PointRequest uses. Images are solid-colour PNGs drawn on request: /img/name[-WxH].png.
 * Start: {@code StubServer.start(port)} (0 = any free port) or {@code java stubserver.StubServer 8080};
 * the data folder is -Dstubserver.data or stubs/server/data found from the working directory.
 * The app is pointed at it with the system property app.api.base=<baseUrl> (YaokoApplication).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the app's API calls from JSON records held in memory. handle routes each request by path
 * prefix; api runs one large switch on the API name, reads and changes the shared db, users, bound
 * and SMS maps, and wraps its data with envelope. The current request's error lives in the err and
 * errMsg fields: api resets them, error() sets them and envelope reads them, so requests must not
 * overlap. Dates in the data files are day offsets from today, and day() turns them into epoch
 * seconds, so listings move with the clock. The nested Json class parses the data files and
 * JSON-valued parameters and writes every JSON answer.
 */
public class StubServer {

    /** PointRequest の暗号鍵（同じ文字列） */
    private static final String POINT_KEY = "blowfish_key_placeholder";
    /**
     * Used by day, date, fmt and coupon, so day boundaries and formatted times follow the host's
     * time-zone setting.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /**
     * RGB fill colours for generated images. handle picks one with floorMod of the image name's
     * hash, so the same name always gets the same colour within a run.
     */
    private static final int[] COLORS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F};

    /**
     * Bound to the loopback address only; stop closes it.
     */
    private final HttpServer http;
    private final String base;
    /**
     * Parsed data files keyed by file name without ".json". The records are live maps, so
     * comments, fail counts and passwords written into them last until the server stops.
     */
    private final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    /**
     * Parsed settings.json: the SMS code, agreement texts and version, and the appSettings map.
     */
    private final Map<String, Object> settings;
    /** card number (or "udid:<udid>" without a card) → member record with its state */
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    /** udid → card number bound by the last authentication */
    private final Map<String, String> bound = new HashMap<>();
    /**
     * Phone number with digits only → the SMS code the next auth_smscode for that number must
     * match. Every entry holds the same smsCode from settings.
     */
    private final Map<String, String> pendingSms = new HashMap<>();
    /**
     * Phone number → count of wrong SMS codes. Once it reaches 5, auth_smscode rejects every code
     * for that number with 90063, because no call removes the entry except a correct code, and
     * that check is no longer reached.
     */
    private final Map<String, Integer> smsFailures = new HashMap<>();
    /**
     * Highest comment id so far. It is seeded from the data, and each new comment or reply takes
     * ++lastCommentId, so ids stay unique across all opinions.
     */
    private long lastCommentId;
    /**
     * Error code and message of the request being handled. api resets them to "0" and "" before
     * dispatch, and error() overwrites them.
     */
    private String err, errMsg;

    /**
     * Turns the checked IOException from reading the data or binding the port into an
     * UncheckedIOException, so callers can start the server in one expression.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The port comes from the first argument, or 8080 when there is none. Prints the base URL the
     * app must be given.
     */
    public static void main(String[] args) { System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl()); }

    public String baseUrl() { return base; }

    /**
     * A delay of 0 closes the listener without waiting for open exchanges.
     */
    public void stop() { http.stop(0); }

    @SuppressWarnings("unchecked")
    private StubServer(int port) throws IOException {
        // Throws IllegalStateException when no data folder is found.
        Path dir = dataDir();
        // Each listed file must exist and hold a JSON array. A missing file throws an IOException,
        // and a file that is not an array fails the cast.
        for (String k : new String[] {"members", "shops", "flyers", "coupons", "contents", "opinions", "messages", "banners", "movies"}) {
            db.put(k, (List<Map<String, Object>>) Json.parse(Files.readString(dir.resolve(k + ".json"))));
        }
        // settings.json must hold a JSON object.
        settings = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("settings.json")));
        // The member record itself becomes that card's user state, so state written later (device,
        // bookmarks, coupon uses) lands in the same map that find and memberByTel return.
        for (Map<String, Object> m : db.get("members")) users.put(s(m.get("cardNo")), m);
        // Every seeded comment and reply gets a time and an author, and lastCommentId starts above
        // every seeded id.
        for (Map<String, Object> op : db.get("opinions")) {
            for (Map<String, Object> c : comments(op)) {
                seedComment(c);
                for (Map<String, Object> ch : children(c)) seedComment(ch);
            }
        }
        // Listens on loopback only. Port 0 lets the system pick a free port, which is read back
        // two lines below.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context covers all paths; handle dispatches by prefix.
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Sets time to noon of the comment's day offset. For example, "day": -1 gives yesterday's
     * midnight plus 43200 s. A comment without an author gets "seed", and get_review_news_list
     * then counts it by nickname.
     */
    private void seedComment(Map<String, Object> c) {
        // n(null) is 0, so a comment without a day is dated noon today.
        c.put("time", day(c.get("day"), false) + 12 * 3600);
        c.putIfAbsent("author", "seed");
        lastCommentId = Math.max(lastCommentId, n(c.get("id")));
    }

    /**
     * The stubserver.data property wins. Otherwise the search walks from the working directory up
     * to the file-system root, tries "stubs/server/data" and then "data" at each level, and takes
     * the first folder that holds members.json.
     */
    private static Path dataDir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            for (String c : new String[] {"stubs/server/data", "data"}) {
                if (Files.isRegularFile(d.resolve(c).resolve("members.json"))) return d.resolve(c);
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data=<dir>");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        // handle is synchronized because all server state and err/errMsg are instance fields
        // shared by every request, so requests run one at a time.
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                // Query parameters go in first and the form body second, so a key present in both
                // ends with the body's value. Insertion order is kept and echoed in "req".
                Map<String, String> p = new LinkedHashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
                // substring(5) drops "/api/", so "/api/get_coupon_list" becomes "get_coupon_list".
                // A null result means the name is unknown and gets a 404. A String result (only
                // get_point) is sent as plain text. Anything else is written as JSON.
                Object r = api(path.substring(5), p);
                if (r == null) send(ex, 404, "text/plain", ("no such api: " + path).getBytes(UTF_8));
                else if (r instanceof String) send(ex, 200, "text/plain; charset=UTF-8", ((String) r).getBytes(UTF_8));
                else send(ex, 200, "application/json; charset=UTF-8", Json.write(r).getBytes(UTF_8));
            } else if (path.startsWith("/img/")) {
                // "/img/flyer3-600x850-0001.png" gives the name "flyer3-600x850-0001", which size
                // reads as 600x850.
                String name = path.substring(5).replaceAll("\\.png$", "");
                int[] wh = size(name);
                send(ex, 200, "image/png", png(wh[0], wh[1], COLORS[Math.floorMod(name.hashCode(), COLORS.length)]));
            } else if (path.startsWith("/web/")) {
                // "/web/message/" is 13 characters, so the rest of the path is the message id. Any
                // other /web/ path gets a generic page that names the path.
                Map<String, Object> ms = path.startsWith("/web/message/") ? find("messages", "messageId", path.substring(13)) : null;
                StringBuilder b = new StringBuilder("<html><body><h3>");
                if (ms == null) b.append("スタブサーバーのページ</h3><p>").append(path).append("</p>");
                else {
                    b.append(esc(s(ms.get("title")))).append("</h3>");
                    // Module type 1 becomes an escaped paragraph, and type 2 inserts its body as
                    // raw HTML. Other types are left out of the page.
                    for (Object o : (List<?>) ms.get("modules")) {
                        long t = n(((Map<?, ?>) o).get("moduleType"));
                        Object body = ((Map<?, ?>) o).get("body");
                        if (t == 1) b.append("<p>").append(esc(s(body))).append("</p>");
                        else if (t == 2) b.append(body);
                    }
                }
                send(ex, 200, "text/html; charset=UTF-8", b.append("</body></html>").toString().getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /**
     * The declared length is the exact byte count of the body. close() ends the exchange, so each
     * path through handle sends exactly once.
     */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Splits on '&' and URL-decodes both sides, so '+' becomes a space. A pair without '=' maps
     * its key to "". A later duplicate key overwrites an earlier one. A null or empty string adds
     * nothing.
     */
    private static void form(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    // ---------------------------------------------------------------- API

    private Object api(String name, Map<String, String> p) throws Exception {
        // Resets the error fields so that one request's error never leaks into the next answer.
        err = "0";
        errMsg = "";
        // Finds or creates the caller's state before dispatch, so even unknown callers get an
        // entry (see who and user). Every case below can therefore write to u without a null
        // check.
        Map<String, Object> u = user(p);
        Map<String, Object> d = new LinkedHashMap<>();
        long now = now();
        String today = fmt(now, "yyyy/MM/dd");
        // Every SMS code this server issues is this one value from settings.
        String smsCode = s(settings.get("smsCode"));
        switch (name) {
            case "auth_cardno": {
                // auth_cardno answers G010 for an unknown card. With authtype "2", the birthday
                // parameter must equal the stored string exactly, or the answer is G003. Only G000
                // binds the udid to the card.
                Map<String, Object> mem = member(p.get("cardno"));
                String code = mem == null ? "G010"
                        : "2".equals(p.get("authtype")) && !s(mem.get("birthday")).equals(p.get("birthday")) ? "G003" : "G000";
                if (code.equals("G000")) bind(p, mem);
                // v() gives "" for each field when mem is null. The netclub flag is "1" only when
                // the member has a password.
                put(d, "error_code", code, "authenticate_presence", mem == null ? "0" : "1", "member_state_type", v(mem, "memberStateType"),
                        "privacy_presence", v(mem, "privacy"), "netclub_register_presence", hasLogin(mem) ? "1" : "0",
                        "icon_no", v(mem, "iconNo"), "nickname", v(mem, "nickname"));
                break;
            }
            case "auth_login": {
                // The login id matches a mail address ignoring case, or a phone number once
                // hyphens are removed. The loop keeps the last match, so when two members match,
                // the later one in members.json wins.
                String id = p.getOrDefault("loginId", "").trim();
                Map<String, Object> mem = null;
                for (Map<String, Object> m : db.get("members")) {
                    if (hasLogin(m) && (id.equalsIgnoreCase(s(m.get("mail"))) || id.replace("-", "").equals(s(m.get("tel"))))) mem = m;
                }
                // The lock is checked before the password, so five or more earlier failures give
                // G005 even for the right password. Each wrong password adds one to fails, and a
                // success resets it to 0.
                String code = "G000";
                if (mem == null) code = "G001";
                else if (n(mem.get("fails")) >= 5) code = "G005";
                else if (!s(mem.get("password")).equals(p.get("password"))) {
                    mem.put("fails", n(mem.get("fails")) + 1);
                    code = "G002";
                } else {
                    mem.put("fails", 0L);
                    bind(p, mem);
                    // Members whose prepaidStatus is 10, 20 or 30 get an SMS code queued for their
                    // phone on login.
                    if (s(mem.get("prepaidStatus")).matches("10|20|30")) pendingSms.put(s(mem.get("tel")), smsCode);
                }
                // Any failure clears mem, so every member field in the answer is "".
                if (!code.equals("G000")) mem = null;
                // authenticate_presence is "" on failure, "1" when smsAuth is "1", and "0"
                // otherwise. tel goes back out with hyphens added by hyphen().
                put(d, "error_code", code, "yaoko_card_no", v(mem, "cardNo"), "icon_no", v(mem, "iconNo"), "nickname", v(mem, "nickname"),
                        "netclub_member_status", v(mem, "netclubStatus"), "prepaidStatus", v(mem, "prepaidStatus"),
                        "authenticate_presence", mem == null ? "" : "1".equals(mem.get("smsAuth")) ? "1" : "0", "tel", hyphen(v(mem, "tel")));
                break;
            }
            case "send_smscode": {
                // Hyphens are removed before the check. Only 10 or 11 digits are accepted and
                // queued; anything else answers status "0" with error 90058.
                String tel = p.getOrDefault("tel", "").replace("-", "");
                boolean ok = tel.matches("\\d{10,11}");
                if (ok) pendingSms.put(tel, smsCode);
                else error("90058", "電話番号が正しくありません");
                put(d, "status", ok ? "1" : "0", "resDate", today, "resTime", fmt(now, "HH:mm:ss"));
                break;
            }
            // When no member has this phone number but the caller is a member, the caller's own
            // record is updated. A number with no pending code always fails, because the code is
            // compared with null.
            case "auth_smscode": {
                String tel = p.getOrDefault("tel", "").replace("-", "");
                Map<String, Object> mem = memberByTel(tel);
                if (mem == null && u.containsKey("cardNo")) mem = u;
                int fails = smsFailures.getOrDefault(tel, 0);
                if (fails >= 5) error("90063", "too many failures");
                else if (!p.getOrDefault("smscode", "").equals(pendingSms.get(tel))) {
                    smsFailures.put(tel, fails + 1);
                    // The fifth wrong code already answers 90063: 4 earlier failures plus 1 makes
                    // 5.
                    error(fails + 1 >= 5 ? "90063" : "90059", "認証コードが正しくありません");
                } else {
                    // A correct code is used up and the failure count for the number is cleared.
                    pendingSms.remove(tel);
                    smsFailures.remove(tel);
                    // The member becomes SMS-authenticated and keeps its stored tel if it had one.
                    // A prepaidStatus of 20 moves to 10.
                    if (mem != null) {
                        mem.put("smsAuth", "1");
                        if (s(mem.get("tel")).isEmpty()) mem.put("tel", tel);
                        if ("20".equals(mem.get("prepaidStatus"))) mem.put("prepaidStatus", "10");
                    }
                }
                // prepaidStatus is "" when no member was found.
                put(d, "prepaidStatus", v(mem, "prepaidStatus"));
                break;
            }
            case "regist_netclub": {
                // loginId is treated as a phone number. Storing the password makes hasLogin true,
                // so the member can then use auth_login.
                Map<String, Object> mem = memberByTel(p.getOrDefault("loginId", "").replace("-", ""));
                if (mem != null) {
                    mem.put("password", p.getOrDefault("password", ""));
                    bind(p, mem);
                }
                put(d, "error_code", mem == null ? "G001" : "G000", "yaoko_card_no", v(mem, "cardNo"),
                        "authenticate_presence", mem == null ? "" : "1", "prepaidStatus", v(mem, "prepaidStatus"));
                break;
            }
            case "release_device": {
                // The udid is unbound even when the card is unknown. Removing "device" lets
                // get_point accept any device for this card again.
                Map<String, Object> mem = member(p.get("cardno"));
                bound.remove(p.getOrDefault("udid", ""));
                if (mem != null) mem.remove("device");
                put(d, "error_code", mem == null ? "G010" : "G000");
                break;
            }
            case "set_user_status": {
                // This call reads "cardNo" with a capital N, unlike auth_cardno and
                // release_device, which read "cardno".
                Map<String, Object> mem = member(p.get("cardNo"));
                if (mem != null) {
                    mem.put("memberStateType", p.getOrDefault("member_state_type", ""));
                    mem.put("netclubStatus", p.getOrDefault("netclub_member_status", ""));
                }
                put(d, "error_code", mem == null ? "G010" : "G000");
                break;
            }
            case "get_point":
                // Returns plain text straight away, with no envelope and no paymentBarcode fields.
                return point(p, now);
            // Returns early: this envelope also carries top-level errorCode 0 and errorMessage "",
            // and the paymentBarcode step at the end of api is skipped.
            case "get_prepaid_agreement": {
                put(d, "version", s(settings.get("agreementVersion")), "agreement", s(settings.get("prepaidAgreement")),
                        "resDate", today, "resTime", fmt(now, "HH:mm:ss"));
                Map<String, Object> r = envelope(d, p);
                put(r, "errorCode", 0, "errorMessage", "");
                return r;
            }
            case "set_prepaid_agreement": {
                boolean mem = u.containsKey("cardNo");
                // type is "" for callers who are not members, "mail" for a member without a stored
                // phone number, and "sms" otherwise. "sms" also queues a code for that number.
                String tel = v(u, "tel"), type = !mem ? "" : tel.isEmpty() ? "mail" : "sms";
                if (mem) {
                    u.put("prepaidAgreement", today);
                    // A member already at prepaidStatus 10 stays there. Otherwise smsAuth "1"
                    // (after trimming) gives 10, and any other value gives 20.
                    if (!"10".equals(u.get("prepaidStatus"))) u.put("prepaidStatus", "1".equals(p.getOrDefault("smsAuth", "").trim()) ? "10" : "20");
                }
                if (type.equals("sms")) pendingSms.put(tel, smsCode);
                put(d, "netclubType", type, "isSmsSend", type.equals("sms") ? "1" : "0", "tel", hyphen(tel));
                break;
            }
            case "get_agreement":
                put(d, "version", s(settings.get("agreementVersion")), "agreement", s(settings.get("agreement")));
                break;
            case "set_device_token":
                u.put("deviceToken", p.getOrDefault("deviceToken", ""));
                // objectId is "obj" plus the first 10 hex digits of the SHA-1 of the token, so the
                // same token always yields the same id.
                put(d, "objectId", "obj" + sha1(p.getOrDefault("deviceToken", "")).substring(0, 10));
                break;
            case "set_push_setting2":
                // The three flags are stored concatenated, e.g. "1", "0", "1" becomes "101".
                u.put("push", p.getOrDefault("isCouponPush", "") + p.getOrDefault("isContentPush", "") + p.getOrDefault("isFlyerPush", ""));
                put(d, "resultCount", "1");
                break;
            case "get_content_list":
            case "get_content_favoritelist": {
                List<Map<String, Object>> list = new ArrayList<>();
                Set<String> ids = new LinkedHashSet<>();
                // okiniiri is a comma list. Ids are trimmed, blanks are dropped, and duplicates
                // are kept once in first-seen order.
                for (String id : p.getOrDefault("okiniiri", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
                // The favourite list falls back to the caller's server-side bookmarks only when
                // the request sends no ids.
                if (name.equals("get_content_favoritelist") && ids.isEmpty()) ids.addAll(slot(u, "bookmarks", LinkedHashSet::new));
                for (Map<String, Object> c : published("contents", now)) {
                    String tag = p.getOrDefault("tagId", "");
                    // get_content_list keeps every published content when tagId is empty, or only
                    // those with that tag. The favourite list keeps the contents whose id is in
                    // ids. Both keep published()'s newest-first order.
                    if (name.equals("get_content_list") ? tag.isEmpty() || tag.equals(s(c.get("tagId"))) : ids.contains(s(c.get("contentid")))) {
                        list.add(contentItem(c, now));
                    }
                }
                // start defaults to 0 (n(null)) and count defaults to 20. Both ends of the slice
                // are clamped: with 25 items, start 20 and count 20 give items 20 to 24 and
                // nextstart "40", because nextstart is always start + count.
                int start = (int) n(p.get("start")), count = p.containsKey("count") ? (int) n(p.get("count")) : 20;
                put(d, "item", list.subList(Math.min(start, list.size()), Math.min(start + count, list.size())), "nextstart", String.valueOf(start + count));
                break;
            }
            case "bookmark_content":
                // A LinkedHashSet, so bookmarking the same id twice keeps one entry in
                // first-bookmarked order.
                slot(u, "bookmarks", LinkedHashSet::new).add(p.getOrDefault("contentid", ""));
                put(d, "resultCount", "1");
                break;
            case "get_movie_list": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> mv : published("movies", now)) {
                    // priorityOnly "1" keeps only movies whose priority is 1. count stops the list
                    // once that many items are collected.
                    if ("1".equals(p.get("priorityOnly")) && n(mv.get("priority")) != 1) continue;
                    if (p.containsKey("count") && items.size() >= n(p.get("count"))) break;
                    items.add(m("title", mv.get("title"), "movieDataId", mv.get("movieDataId"), "datetimeStart", String.valueOf(day(mv.get("start"), false))));
                }
                put(d, "items", items);
                break;
            }
            case "get_banner_list": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> b : published("banners", now)) {
                    // Width and height come from the image name (see size). A link starting with
                    // "/" is served by this server and gets the base URL prepended.
                    int[] wh = size(s(b.get("image")));
                    String link = s(b.get("link"));
                    items.add(m("bannerId", b.get("bannerId"), "title", b.get("title"), "image", img(s(b.get("image"))), "imageHeight", s(wh[1]),
                            "imageWidth", s(wh[0]), "datetimeStart", String.valueOf(day(b.get("start"), false)),
                            "link", link.startsWith("/") ? base + link : link, "linkType", b.get("linkType")));
                }
                put(d, "items", items);
                break;
            }
            case "get_app_setting": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Object> e : map(settings.get("appSettings")).entrySet()) {
                    // Setting values that start with "/" get the base URL, as banner links do.
                    // Other values pass unchanged.
                    list.add(m("key", e.getKey(), "value", s(e.getValue()).startsWith("/") ? base + e.getValue() : e.getValue()));
                }
                put(d, "settings", list);
                break;
            }
            case "get_opinion_detail":
            case "get_content_detail": {
                // get_opinion_detail receives an opinion's reviewNewsId in contentid and swaps in
                // the content id that opinion points to. If no opinion matches, the id is used as
                // a content id unchanged. For get_content_detail the lookup result is not used.
                String cid = p.getOrDefault("contentid", "");
                Map<String, Object> op = find("opinions", "reviewNewsId", cid);
                if (name.equals("get_opinion_detail") && op != null) cid = s(op.get("contentid"));
                // The whole data map is replaced by the detail.
                d = contentDetail(find("contents", "contentid", cid), u, now);
                break;
            }
            case "set_content_anser":
                // Stores answers under "content:<id>:<moduleId>", the key contentDetail reads by
                // 1-based module position.
                answer(u, "content:" + p.get("id"), p.get("bulkAnswer"));
                break;
            case "select_campaign_course": {
                Map<String, Object> st = campaign(u, p.get("contentid"));
                Map<String, Object> courses = slot(st, "courses", LinkedHashMap::new);
                // An unparsable course leaves the stored courses as they were and sets no error.
                try {
                    // course is a JSON array of {courseName, count}. Counts add to earlier ones
                    // for the same name, e.g. A:1 and then A:2 gives A:3. Entries without
                    // courseName are skipped.
                    for (Object o : list(Json.parse(p.getOrDefault("course", "")))) {
                        if (map(o).containsKey("courseName")) courses.merge(s(map(o).get("courseName")), n(map(o).get("count")), (a, b) -> n(a) + n(b));
                    }
                } catch (RuntimeException ignored) {
                    // 空または不正な course はコース指定なし
                }
                break;
            }
            case "apply_campaign": {
                Map<String, Object> st = campaign(u, p.get("contentid"));
                // Marks the caller's campaign for this content as entered today. The course is
                // kept as the raw parameter string.
                put(st, "entered", true, "useDate", today, "course", p.getOrDefault("course", ""));
                break;
            }
            case "get_netclublogin_auth_key": {
                String url = p.getOrDefault("url", "");
                // The key is the first 16 hex digits of the SHA-1 of cardNo + url, appended with
                // "?" or "&" depending on whether the url already has a query. An empty url gives
                // an empty answer.
                put(d, "url", url.isEmpty() ? "" : url + (url.contains("?") ? "&" : "?") + "auth_key="
                        + sha1(v(u, "cardNo") + url).substring(0, 16));
                break;
            }
            case "get_review_news_list": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> op : db.get("opinions")) {
                    // latest is the highest comment or reply id, deleted ones included. recent
                    // counts live comments and replies from the last 86400 s and drives
                    // newComment.
                    long latest = 0, recent = 0;
                    Set<String> people = new HashSet<>();
                    List<Object> icons = new ArrayList<>();
                    for (Map<String, Object> c : comments(op)) {
                        for (Map<String, Object> x : withChildren(c)) {
                            latest = Math.max(latest, n(x.get("id")));
                            if ("1".equals(x.get("deleted"))) continue;
                            // Seeded comments count by nickname, so several seeded commenters
                            // count separately. A client's comments count once per card or udid,
                            // whatever nickname they used.
                            people.add(s(x.get("author")).equals("seed") ? s(x.get("nickname")) : s(x.get("author")));
                            if (n(x.get("time")) > now - 86400) recent++;
                        }
                        // Icons of live top-level comments are put at the front, so data order a,
                        // b, c, d ends as d, c, b after the cut to three.
                        if (!"1".equals(c.get("deleted"))) icons.add(0, n(c.get("iconNo")));
                    }
                    items.add(m("reviewNewsId", op.get("reviewNewsId"), "title", op.get("title"), "image", img(s(op.get("image"))),
                            "reviewStart", String.valueOf(day(op.get("start"), false)), "reviewEnd", String.valueOf(day(op.get("end"), false)),
                            "datetimeStart", String.valueOf(day(op.get("start"), false)), "newComment", recent > 0 ? "1" : "0",
                            "description", op.get("description"), "scoreFlag", op.get("scoreFlag"), "participant", people.size(),
                            "latestCommentId", String.valueOf(latest), "score", score(op), "latestIconNo", icons.subList(0, Math.min(3, icons.size()))));
                }
                put(d, "item", items, "resDateTime", String.valueOf(now));
                break;
            }
            case "get_review_news_detail": {
                Map<String, Object> op = find("opinions", "reviewNewsId", p.getOrDefault("reviewNewsId", ""));
                if (op == null) {
                    error("1", "該当する記事がありません");
                    break;
                }
                // who() decides editableFlag: the caller may edit only comments whose author
                // equals this key.
                String who = who(p);
                List<Object> cs = new ArrayList<>();
                for (Map<String, Object> c : comments(op)) {
                    List<Object> kids = new ArrayList<>();
                    for (Map<String, Object> ch : children(c)) kids.add(comment(ch, who));
                    Map<String, Object> o = comment(c, who);
                    // replyDateTime is the comment's time plus 3600 s when it has reply text, and
                    // "" otherwise.
                    put(o, "score", s(c.get("score")), "reply", s(c.get("reply")),
                            "replyDateTime", s(c.get("reply")).isEmpty() ? "" : String.valueOf(n(c.get("time")) + 3600),
                            "childCommentCount", String.valueOf(kids.size()), "childComment", kids);
                    cs.add(o);
                }
                String image = s(op.get("image"));
                // Extra images get derived names: "-p2" when images ≥ 2 and "-p3" when images ≥ 3.
                put(d, "title", op.get("title"), "image", img(image), "image2", n(op.get("images")) >= 2 ? img(image + "-p2") : "",
                        "image3", n(op.get("images")) >= 3 ? img(image + "-p3") : "", "description", op.get("description"),
                        "scoreFlag", op.get("scoreFlag"), "score", score(op), "reviewStart", String.valueOf(day(op.get("start"), false)),
                        "reviewEnd", String.valueOf(day(op.get("end"), false)), "resDateTime", String.valueOf(now),
                        "datetimeStart", String.valueOf(day(op.get("start"), false)), "comment", cs);
                break;
            }
            case "set_review_news_review":
            case "set_review_news_reply": {
                Map<String, Object> op = find("opinions", "reviewNewsId", p.getOrDefault("reviewNewsId", ""));
                boolean reply = name.equals("set_review_news_reply");
                // day(end) + 86399 is 23:59:59 of the end day, so posting and editing close from
                // that second on. A missing opinion is refused the same way.
                if (op == null || now >= day(op.get("end"), false) + 86399) {
                    error("1", "受付期間外です");
                    break;
                }
                List<Map<String, Object>> target = comments(op);
                // A reply goes into its parent's children list. parentCommentId must name a
                // top-level comment of this opinion.
                if (reply) {
                    Map<String, Object> parent = byId(target, p.get("parentCommentId"));
                    if (parent == null) {
                        error("1", "コメントがありません");
                        break;
                    }
                    target = children(parent);
                }
                String who = who(p), commentId = p.getOrDefault("commentId", "");
                // An empty commentId creates a comment with the next id. The nickname falls back
                // to a guest name and the icon to "1" when the caller has set none. Replies carry
                // no score.
                if (commentId.isEmpty()) {
                    Map<String, Object> c = m("id", ++lastCommentId, "author", who, "nickname", v(u, "nickname").isEmpty() ? "ゲスト" : v(u, "nickname"),
                            "iconNo", v(u, "iconNo").isEmpty() ? "1" : v(u, "iconNo"), "description", p.getOrDefault("comment", ""),
                            "score", reply ? "" : p.getOrDefault("score", ""), "time", now, "deleted", "0", "reply", "");
                    target.add(c);
                    commentId = String.valueOf(c.get("id"));
                } else {
                    // An edit must name a comment in the same list and come from its author.
                    // deleteFlag "1" only marks the comment deleted; otherwise text, score and
                    // time are overwritten.
                    Map<String, Object> c = byId(target, commentId);
                    if (c == null || !who.equals(c.get("author"))) {
                        error("1", "このコメントは変更できません");
                        break;
                    }
                    if ("1".equals(p.get("deleteFlag"))) c.put("deleted", "1");
                    else put(c, "description", p.getOrDefault("comment", ""), "score", p.getOrDefault("score", ""), "time", now);
                }
                put(d, "commentId", commentId);
                break;
            }
            case "set_review_news_nickname":
                // Saved into the caller's state and used for the comments the caller posts later.
                put(u, "nickname", p.getOrDefault("nickname", ""), "iconNo", p.getOrDefault("iconNo", ""));
                break;
            case "get_new_count": {
                String shop = p.getOrDefault("shopid", "");
                int news = 0, flyers = 0, coupons = 0;
                // Each count covers items whose id is greater than the id the client last saw,
                // e.g. newsid 5 with published ids 4, 6 and 7 gives 2. A missing parameter is 0,
                // so everything counts.
                for (Map<String, Object> c : published("contents", now)) if (n(c.get("contentid")) > n(p.get("newsid"))) news++;
                for (Map<String, Object> f : flyers(shop, now)) if (n(f.get("flyerid")) > n(p.get("flyerid"))) flyers++;
                for (Map<String, Object> c : coupons(now)) if (n(c.get("couponId")) > n(p.get("couponid"))) coupons++;
                put(d, "newscount", String.valueOf(news), "flyercount", String.valueOf(flyers), "couponcount", String.valueOf(coupons));
                break;
            }
            case "get_shop_detail":
                d = shop(find("shops", "shopid", p.getOrDefault("shopid", "")));
                break;
            case "get_shop_pref_list":
            case "get_shop_area_list": {
                // The prefecture list groups all shops by prefid. The area list keeps only shops
                // of the requested prefid and groups them by citykana. Groups keep first-seen
                // order and carry a shop count.
                boolean pref = name.equals("get_shop_pref_list");
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> sh : db.get("shops")) {
                    if (!pref && !s(sh.get("prefid")).equals(p.get("prefid"))) continue;
                    Map<String, Object> g = groups.computeIfAbsent(s(sh.get(pref ? "prefid" : "citykana")), k -> pref
                            ? m("prefid", sh.get("prefid"), "prefname", sh.get("prefname"), "count", 0)
                            : m("citykana", sh.get("citykana"), "cityname", sh.get("cityname"), "count", 0));
                    g.put("count", (int) g.get("count") + 1);
                }
                put(d, "item", new ArrayList<>(groups.values()));
                break;
            }
            case "get_shop_list": {
                List<Map<String, Object>> shops = new ArrayList<>();
                // prefid "0" (the default) means all shops. citykana filters only when it is sent.
                String prefid = p.getOrDefault("prefid", "0"), kana = p.get("citykana");
                for (Map<String, Object> sh : db.get("shops")) {
                    if ((prefid.equals("0") || prefid.equals(s(sh.get("prefid")))) && (kana == null || kana.equals(sh.get("citykana")))) shops.add(sh);
                }
                // With no prefecture, shops are sorted by straight-line distance in degrees from
                // lat/lng, which default to 0,0. A non-numeric lat or lng ends in a 500 from
                // handle.
                if (prefid.equals("0")) {
                    double lat = Double.parseDouble(p.getOrDefault("lat", "0")), lng = Double.parseDouble(p.getOrDefault("lng", "0"));
                    shops.sort(Comparator.comparingDouble(sh -> Math.hypot(Double.parseDouble(s(sh.get("lat"))) - lat, Double.parseDouble(s(sh.get("lng"))) - lng)));
                }
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> sh : shops) items.add(shop(sh));
                put(d, "item", items);
                break;
            }
            case "set_myshop": {
                String shopid = p.getOrDefault("shopid", "");
                // An unknown shop answers R001 and stores nothing. myStoreTime feeds get_point's
                // my_store_set_datetime.
                boolean ok = find("shops", "shopid", shopid) != null;
                if (ok) put(u, "myStore", shopid, "myStoreTime", now);
                put(d, "shopid", ok ? shopid : "", "error_code", ok ? "G000" : "R001");
                break;
            }
            case "get_flyer_list": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> f : flyers(p.getOrDefault("shopid", ""), now)) {
                    String id = s(f.get("flyerid"));
                    // isNew marks flyers that started within the last two days. The thumbnail name
                    // contains 300x425, so the image route draws it at that size.
                    items.add(m("flyerid", id, "isNew", day(f.get("start"), false) > now - 2 * 86400 ? 1 : 0, "title", f.get("title"),
                            "thumbimage", img("flyer" + id + "-thumb-300x425"), "datetime_start", fmt(day(f.get("start"), false), "yyyy/MM/dd HH:mm:ss"),
                            "datetime_end", fmt(day(f.get("end"), true), "yyyy/MM/dd HH:mm:ss")));
                }
                put(d, "item", items);
                break;
            }
            case "get_flyer_detail": {
                Map<String, Object> f = find("flyers", "flyerid", p.getOrDefault("flyerid", ""));
                if (f == null) {
                    put(d, "flyerid", "");
                    break;
                }
                List<Object> shops = list(f.get("shops")), links = new ArrayList<>();
                // The shop name comes from the caller's my store when this flyer lists it, and
                // otherwise from the flyer's first shop.
                Map<String, Object> sh = find("shops", "shopid", shops.contains(u.get("myStore")) ? s(u.get("myStore")) : s(shops.get(0)));
                for (Object o : list(f.get("links"))) {
                    String url = s(map(o).get("url"));
                    links.add(m("name", map(o).get("name"), "url", url.startsWith("/") ? base + url : url));
                }
                put(d, "flyerid", f.get("flyerid"), "title", f.get("title"), "image", img("flyer" + f.get("flyerid") + "-600x850-0001"),
                        "shopname", v(sh, "shopname"), "count", s(f.get("pages")), "links", links);
                break;
            }
            case "get_coupon_list": {
                List<String[]> uses = slot(u, "couponUses", ArrayList::new);
                // couponid lists coupons named by the client. Each listed single-use coupon
                // (useLimit "1") that has no recorded use is recorded as used today.
                for (String id : p.getOrDefault("couponid", "").split(",")) {
                    Map<String, Object> c = find("coupons", "couponId", id.trim());
                    if (c != null && "1".equals(c.get("useLimit")) && usedDate(uses, id.trim()).isEmpty()) uses.add(new String[] {id.trim(), today});
                }
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> c : coupons(now)) items.add(coupon(c, uses, now));
                put(d, "resDate", today, "resTime", fmt(now, "HH:mm:ss"), "totalCount", String.valueOf(items.size()), "item", items);
                break;
            }
            case "get_coupon_detail": {
                Map<String, Object> c = find("coupons", "couponId", p.getOrDefault("couponId", ""));
                d = c == null ? m("couponId", "") : coupon(c, slot(u, "couponUses", ArrayList::new), now);
                break;
            }
            case "set_use_coupon": {
                List<String[]> uses = slot(u, "couponUses", ArrayList::new);
                Map<String, Object> c = find("coupons", "couponId", p.getOrDefault("couponId", ""));
                // A use is accepted when the coupon exists, now lies between the start of its
                // useFrom day and the last second of its useTo day (start and end when those are
                // absent), and it is not a single-use coupon that was already used. Other coupons
                // record a new use each time.
                boolean ok = c != null && now >= day(first(c, "useFrom", "start"), false) && now <= day(first(c, "useTo", "end"), true)
                        && !("1".equals(c.get("useLimit")) && !usedDate(uses, s(c.get("couponId"))).isEmpty());
                if (ok) uses.add(new String[] {s(c.get("couponId")), today});
                put(d, "resultCount", ok ? "1" : "0");
                break;
            }
            case "get_point_history": {
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                // Sorts a copy, so the stored use order is untouched. yyyy/MM/dd strings sort the
                // same way as their dates, newest first here.
                List<String[]> uses = new ArrayList<>(slot(u, "couponUses", ArrayList::new));
                uses.sort((a, b) -> b[1].compareTo(a[1]));
                for (String[] use : uses) {
                    Map<String, Object> c = find("coupons", "couponId", use[0]);
                    // One group per use date. Points are summed as numbers and turned into strings
                    // after the loop.
                    Map<String, Object> g = days.computeIfAbsent(use[1], k -> m("useDate", k, "pointTotal", 0L, "details", new ArrayList<>()));
                    g.put("pointTotal", n(g.get("pointTotal")) + n(c.get("point")));
                    list(g.get("details")).add(m("couponId", c.get("couponId"), "title", c.get("title"), "point", c.get("point")));
                }
                for (Map<String, Object> g : days.values()) g.put("pointTotal", s(g.get("pointTotal")));
                put(d, "item", new ArrayList<>(days.values()), "resDate", today, "resTime", fmt(now, "HH:mm:ss"));
                break;
            }
            case "get_reserved_coupon_list": {
                List<Object> items = new ArrayList<>();
                List<String[]> uses = slot(u, "couponUses", ArrayList::new);
                // Walks the uses backwards so the newest use comes first. Every use is listed,
                // with isUsed forced to "1" and that use's own date.
                for (int i = uses.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = coupon(find("coupons", "couponId", uses.get(i)[0]), uses, now);
                    put(o, "isUsed", "1", "useDate", uses.get(i)[1]);
                    items.add(o);
                }
                put(d, "item", items);
                break;
            }
            case "get_message_list": {
                List<Object> items = new ArrayList<>();
                Set<String> read = slot(u, "read", HashSet::new);
                for (Map<String, Object> ms : db.get("messages")) {
                    long st = day(ms.get("start"), false), en = day(ms.get("end"), true);
                    // Messages not yet started are skipped. Ended ones stay listed with
                    // distributionStatus 0, and isOpen reflects set_message_read.
                    if (st > now) continue;
                    int[] wh = size(s(ms.get("image")));
                    items.add(m("messageId", ms.get("messageId"), "distributionStatus", now <= en ? 1 : 0, "shopCode", ms.get("shopCode"),
                            "shopName", ms.get("shopName"), "title", ms.get("title"), "image", img(s(ms.get("image"))), "imageHeight", wh[1],
                            "imageWidth", wh[0], "datetimeStart", st, "datetimeEnd", en, "modified", st, "messageType", ms.get("messageType"),
                            "isOpen", read.contains(s(ms.get("messageId"))) ? 1 : 0, "tagId", ms.get("tagId"), "tag", ms.get("tag"),
                            "tagStyle", ms.get("tagStyle"), "tagFont", "#FFFFFF", "fromShopCode", ms.get("shopCode"), "fromShopName", ms.get("shopName")));
                }
                put(d, "item", items);
                break;
            }
            case "set_message_read":
                // Read ids are a set, so marking a message read twice changes nothing.
                slot(u, "read", HashSet::new).add(p.getOrDefault("messageId", ""));
                put(d, "resultCount", "1");
                break;
            case "get_message_detail":
                d = message(find("messages", "messageId", p.getOrDefault("messageId", "")), u, now);
                break;
            case "set_message_answer":
                // Stores answers under "message:<id>:<moduleId>", the key message() reads by
                // module position.
                answer(u, "message:" + p.get("messageId"), p.get("bulkAnswer"));
                break;
            default:
                // An unknown name gives null, which handle answers with a 404.
                return null;
        }
        // Members with a paymentBarcode get it, plus prepaidAmount, in every answer that reaches
        // this point, including answers whose data map was replaced by a detail.
        if (u.containsKey("paymentBarcode")) put(d, "paymentBarcode", u.get("paymentBarcode"), "prepaidAmount", s(u.get("prepaidAmount")));
        return envelope(d, p);
    }

    private Map<String, Object> envelope(Map<String, Object> data, Map<String, String> p) {
        // req echoes a copy of the request parameters.
        return m("error", m("errorCode", err, "errorMessage", errMsg), "data", data, "req", new LinkedHashMap<>(p));
    }

    private void error(String code, String message) {
        err = code;
        errMsg = message;
    }

    /** get_point: PointRequest の暗号化パラメータを復号し、splitText が読む平文で答える */
    private String point(Map<String, String> p, long now) throws Exception {
        // Each encrypted parameter decrypts to null on any failure. The hash must be the SHA-1 hex
        // of card + device + "point_api", or the answer is S999. An unknown card gives G010. A
        // member bound to another device gives G006, while a member with no bound device accepts
        // any.
        String card = decrypt(p.get("yaoko_card_no")), dev = decrypt(p.get("device_id"));
        Map<String, Object> mem = card == null ? null : member(card);
        String code = card == null || dev == null || !sha1(card + dev + "point_api").equals(p.get("hash_value")) ? "S999"
                : mem == null ? "G010" : mem.get("device") != null && !dev.equals(mem.get("device")) ? "G006" : "G000";
        Map<String, Object> t = m("error_code", code);
        if (code.equals("G000")) {
            String store = s(mem.get("myStore"));
            put(t, "member_state_type", s(mem.get("memberStateType")), "netclub_member_status", s(mem.get("netclubStatus")),
                    "point_balance", s(mem.get("points")), "point_acquire_datetime", s(now), "my_store", store,
                    "my_store_set_datetime", store.isEmpty() ? "" : s(mem.containsKey("myStoreTime") ? mem.get("myStoreTime") : day(-30, false)),
                    "total_price", s(mem.get("totalPrice")), "next_bonus_point_price", s(mem.get("nextBonusPrice")),
                    "next_bonus_point_amount", s(mem.get("nextBonusAmount")), "prepaidStatus", s(mem.get("prepaidStatus")),
                    "prepaidAmount", s(mem.get("prepaidAmount")), "hash_value", p.getOrDefault("hash_value", ""));
        }
        // Every value is written as a quoted string in insertion order, e.g. {"error_code":"G010"}
        // when the card is unknown.
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, Object> e : t.entrySet()) {
            b.append(b.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append('"');
        }
        return b.append('}').toString();
    }

    private static String decrypt(String text) {
        // Decodes Base64 after mapping '-' back to '+' and '$' back to '/', then decrypts
        // Blowfish/ECB/PKCS5 with the UTF-8 bytes of POINT_KEY. Any exception, including a null
        // text, gives null.
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(POINT_KEY.getBytes(UTF_8), "Blowfish"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.replace('-', '+').replace('$', '/'))), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- answers built from the data

    private Map<String, Object> contentItem(Map<String, Object> c, long now) {
        // isNew marks contents that started within the last three days (3 × 86400 s). The image
        // size comes from the image name.
        int[] wh = size(s(c.get("image")));
        long st = day(c.get("start"), false);
        return m("contentid", c.get("contentid"), "title", c.get("title"), "image", img(s(c.get("image"))), "image_height", s(wh[1]),
                "image_width", s(wh[0]), "isNew", st > now - 3 * 86400 ? 1 : 0, "datetime_start", fmt(st, "yyyy/MM/dd HH:mm:ss"),
                "tag", c.get("tag"), "tagStyle", c.get("tagStyle"), "fromShopCode", "", "fromShopName", "",
                "contentType", n(c.get("contentType")), "isHighPriority", n(c.get("isHighPriority")));
    }

    private Map<String, Object> contentDetail(Map<String, Object> c, Map<String, Object> u, long now) {
        // A missing content, or one not yet started, answers only an empty contentid.
        if (c == null || day(c.get("start"), false) > now) return m("contentid", "");
        String cid = s(c.get("contentid"));
        Map<String, Object> d = contentItem(c, now);
        // The detail reports its size under camelCase keys, so the list item's snake_case ones are
        // removed.
        d.remove("image_height");
        d.remove("image_width");
        int[] wh = size(s(c.get("image")));
        List<Object> mods = new ArrayList<>(), related = new ArrayList<>();
        Map<String, String[]> answers = slot(u, "answers", HashMap::new);
        List<Object> src = list(c.get("modules"));
        // Module id and seq are 1-based positions, e.g. the third module gets "3". Type 3 becomes
        // an image with its size, type 4 a survey with any stored answer, and other types copy
        // their content.
        for (int i = 0; i < src.size(); i++) {
            Map<String, Object> mo = map(src.get(i));
            long type = n(mo.get("module"));
            Map<String, Object> o = m("id", s(i + 1), "module", s(type), "seq", s(i + 1));
            if (type == 3) {
                int[] iw = size(s(mo.get("content")));
                put(o, "content", img(s(mo.get("content"))), "image_width", s(iw[0]), "image_height", s(iw[1]), "alt", "", "caption", "", "linkurl", "");
            } else if (type == 4) {
                o.put("content", survey(map(mo.get("content")), answers.get("content:" + cid + ":" + (i + 1))));
            } else {
                o.put("content", mo.get("content"));
            }
            mods.add(o);
        }
        for (Object rid : list(c.get("related"))) {
            Map<String, Object> r = find("contents", "contentid", s(rid));
            int[] rw = size(s(r.get("image")));
            related.add(m("contentId", rid, "seq", s(related.size() + 1), "title", r.get("title"), "image", img(s(r.get("image"))),
                    "imageHeight", s(rw[1]), "imageWidth", s(rw[0]), "tag", r.get("tag"), "tagStyle", r.get("tagStyle"), "tagFont", "#FFFFFF"));
        }
        // The coupon fields are "" when the content names no coupon or an unknown one.
        Map<String, Object> cp = find("coupons", "couponId", s(c.get("couponId")));
        Map<String, Object> cg = map(c.get("campaign"));
        put(d, "contentid", cid, "imageHeight", s(wh[1]), "imageWidth", s(wh[0]), "datetimeEnd", "", "font", "#FFFFFF", "hasMovie", "0",
                "isShowCampaignButton", cg.isEmpty() ? "0" : "1", "distributionStatus", "1", "couponId", s(c.get("couponId")),
                "couponTitle", v(cp, "title"), "couponPeriodStart", cp == null ? "" : fmt(day(first(cp, "useFrom", "start"), false), "yyyy/MM/dd"),
                "couponPeriodEnd", cp == null ? "" : fmt(day(first(cp, "useTo", "end"), true), "yyyy/MM/dd"),
                "couponDatetimeStart", cp == null ? "" : fmt(day(cp.get("start"), false), "yyyy/MM/dd"),
                "moduleCount", s(mods.size()), "relatedCount", s(related.size()), "movieUrl", "", "fullMovieUrl", "", "movieDataId", "",
                "movieType", "", "shareUrl", base + "/web/content/" + cid, "hashTagIds", "", "hashTagNames", "", "link", s(c.get("link")),
                "resDate", fmt(now, "yyyy/MM/dd"), "resTime", fmt(now, "HH:mm:ss"), "campaignType", s(cg.getOrDefault("campaignType", "0")),
                "contents", mods, "relatedArticles", related);
        // campaign is added only when the content has a non-empty campaign map.
        if (!cg.isEmpty()) d.put("campaign", campaignDetail(cid, cg, u, now));
        return d;
    }

    private Map<String, Object> campaignDetail(String cid, Map<String, Object> cg, Map<String, Object> u, long now) {
        // buy is the member's purchase record for this content from the data, and applied holds
        // the courses chosen through select_campaign_course.
        Map<String, Object> st = campaign(u, cid), buy = map(map(u.get("purchases")).get(cid)), applied = slot(st, "courses", LinkedHashMap::new);
        Map<String, Object> box = list(cg.get("janboxes")).isEmpty() ? m() : map(list(cg.get("janboxes")).get(0));
        long used = 0;
        List<Object> courses = new ArrayList<>(), applyCourses = new ArrayList<>();
        for (Object o : list(cg.get("courses"))) courses.add(m("value", map(o).get("value"), "necessaryUnit", s(map(o).get("necessaryUnit"))));
        for (Map.Entry<String, Object> e : applied.entrySet()) {
            // Units spent are the sum over applied courses of count × necessaryUnit, and
            // retainedUnit is unit minus that. For example, unit 10 with course A (necessaryUnit
            // 3) applied twice spends 6 and keeps 4.
            for (Object o : list(cg.get("courses"))) if (e.getKey().equals(s(map(o).get("value")))) used += n(e.getValue()) * n(map(o).get("necessaryUnit"));
            applyCourses.add(m("value", e.getKey(), "applyUnit", s(e.getValue())));
        }
        // The shortfalls are clamped at 0. They compare purchases with the first janbox's
        // purchaseNumber and purchaseAmount and with the campaign's mustAmount.
        Map<String, Object> info = m("unit", s(n(buy.get("unit"))), "stampCount", "0", "rallyCount", "0", "purchaseNumber", s(n(buy.get("number"))),
                "purchaseAmount", s(n(buy.get("amount"))), "mustAmount", s(n(buy.get("mustAmount"))),
                "purchaseNumberShort", s(Math.max(0, n(box.get("purchaseNumber")) - n(buy.get("number")))),
                "purchaseAmountShort", s(Math.max(0, n(box.get("purchaseAmount")) - n(buy.get("amount")))),
                "mustAmountShort", s(Math.max(0, n(cg.get("mustAmount")) - n(buy.get("mustAmount")))),
                "retainedUnit", s(n(buy.get("unit")) - used), "courses", applyCourses,
                "countPeriodStart", s(day(cg.get("start"), false)), "countPeriodEnd", s(day(cg.get("end"), true)), "countDate", fmt(now, "yyyy/MM/dd"));
        return m("campaignType", s(cg.get("campaignType")), "useLimit", s(cg.get("useLimit")), "isUsed", Boolean.TRUE.equals(st.get("entered")) ? "1" : "0",
                "useDate", s(st.get("useDate")), "periodStart", s(day(cg.get("start"), false)), "periodEnd", s(day(cg.get("end"), true)),
                "displayPeriod", s(cg.get("displayPeriod")), "howtouse", s(cg.get("howtouse")), "condition", s(cg.get("condition")),
                "inquiry", s(cg.get("inquiry")), "caution", s(cg.get("caution")), "agreement", s(cg.get("agreement")), "mustAmount", s(cg.get("mustAmount")),
                "courseSelect", s(st.get("course")), "showDispProductNames", s(cg.get("showDispProductNames")),
                "applicationPeriodStart", s(day(cg.get("appStart"), false)), "applicationPeriodEnd", s(day(cg.get("appEnd"), true)),
                "courseSelectWay", s(cg.get("courseSelectWay")), "sheetStampCount", s(cg.get("sheetStampCount")),
                "dispProductNames", s(cg.get("dispProductNames")), "courses", courses, "janboxes", cg.get("janboxes"), "applyInfo", info);
    }

    private Map<String, Object> survey(Map<String, Object> q, String[] answer) {
        List<Object> answers = new ArrayList<>();
        // The answer equal to the survey's "other" value is flagged hasOtherText "1".
        for (Object a : list(q.get("answers"))) answers.add(m("value", a, "hasOtherText", s(a).equals(s(q.get("other"))) ? "1" : "0"));
        String type = s(q.get("answerType"));
        // answerCount defaults to 1. isAnswer and answerText come from a stored {answer, freeText}
        // pair. isInputText is 1 only for a textarea that already has an answer.
        return m("title", s(q.get("title")), "question", s(q.get("question")), "answerType", type,
                "answerCountType", s(n(q.get("answerCountType"))), "answerCount", s(q.containsKey("answerCount") ? n(q.get("answerCount")) : 1),
                "isAnswer", answer == null ? "" : answer[0], "answerText", answer == null ? "" : answer[1],
                "isInputText", type.equals("textarea") && answer != null ? 1 : 0, "isRequire", n(q.get("isRequire")), "answers", answers);
    }

    private void answer(Map<String, Object> u, String key, String bulk) {
        Map<String, String[]> answers = slot(u, "answers", HashMap::new);
        try {
            // bulk is a JSON array of {moduleId, answer, freeText}. A later answer for the same
            // module overwrites the earlier one. A null or unparsable bulk stores nothing and sets
            // error 1.
            for (Object o : list(Json.parse(bulk == null ? "" : bulk))) {
                Map<String, Object> a = map(o);
                answers.put(key + ":" + s(a.get("moduleId")), new String[] {s(a.get("answer")), s(a.get("freeText"))});
            }
        } catch (RuntimeException e) {
            error("1", "回答を読めません");
        }
    }

    private Map<String, Object> message(Map<String, Object> ms, Map<String, Object> u, long now) {
        // An unknown message answers only empty detailUrl and messageId.
        if (ms == null) return m("detailUrl", "", "messageId", "");
        String id = s(ms.get("messageId"));
        Map<String, String[]> answers = slot(u, "answers", HashMap::new);
        List<Object> mods = new ArrayList<>();
        List<Object> src = list(ms.get("modules"));
        for (int i = 0; i < src.size(); i++) {
            Map<String, Object> mo = map(src.get(i));
            long type = n(mo.get("moduleType"));
            Object body = mo.get("body");
            // Type 3 bodies become an image object sized from the name, and type 4 bodies become a
            // survey with the stored answer for that module position. Other bodies pass unchanged.
            if (type == 3) {
                int[] wh = size(s(body));
                body = m("image", img(s(body)), "width", s(wh[0]), "height", s(wh[1]));
            } else if (type == 4) {
                body = survey(map(body), answers.get("message:" + id + ":" + (i + 1)));
            }
            mods.add(m("moduleType", s(type), "moduleId", s(i + 1), "body", body));
        }
        Map<String, Object> cp = find("coupons", "couponId", s(ms.get("couponId")));
        // Only used to flag whether the related article has a campaign.
        Map<String, Object> rel = find("contents", "contentid", s(ms.get("relatedArticleId")));
        List<Object> related = new ArrayList<>();
        for (Object rid : list(ms.get("related"))) {
            Map<String, Object> r = find("messages", "messageId", s(rid));
            int[] rw = size(s(r.get("image")));
            related.add(m("contentId", rid, "seq", s(related.size() + 1), "title", r.get("title"), "image", img(s(r.get("image"))),
                    "imageHeight", s(rw[1]), "imageWidth", s(rw[0]), "tag", r.get("tag"), "tagStyle", r.get("tagStyle"), "tagFont", "#FFFFFF"));
        }
        return m("detailUrl", base + "/web/message/" + id, "messageId", id, "title", ms.get("title"),
                "image", img(s(ms.get("image"))), "tag", ms.get("tag"), "tagStyle", ms.get("tagStyle"),
                "datetimeStart", s(day(ms.get("start"), false)), "modules", mods, "couponId", s(ms.get("couponId")),
                "resDate", fmt(now, "yyyy/MM/dd"), "couponDatetimeStart", cp == null ? "" : fmt(day(cp.get("start"), false), "yyyy/MM/dd"),
                "couponPeriodEnd", cp == null ? "" : fmt(day(first(cp, "useTo", "end"), true), "yyyy/MM/dd"), "relatedCount", s(related.size()),
                "relatedArticles", related, "relatedArticleType", s(ms.get("relatedArticleType")),
                "relatedArticleId", s(ms.get("relatedArticleId")), "relatedArticleHasCampaign", rel != null && rel.containsKey("campaign") ? "1" : "0");
    }

    private Map<String, Object> coupon(Map<String, Object> c, List<String[]> uses, long now) {
        String id = s(c.get("couponId"));
        // The use period falls back to start and end when useFrom or useTo is missing. from is the
        // start of its day and to is its last second.
        long from = day(first(c, "useFrom", "start"), false), to = day(first(c, "useTo", "end"), true), st = day(c.get("start"), false);
        LocalDate today = LocalDate.now(ZONE), f = date(from), t = date(to);
        long left = ChronoUnit.DAYS.between(today, t);
        // leftDays is "" before the period starts, "0" when a one-day period is today, and days
        // left plus 1 when the period ends within 0 to 2 days, e.g. ending tomorrow gives "2". It
        // is "" otherwise.
        String leftDays = today.isBefore(f) ? "" : f.equals(t) && t.equals(today) ? "0" : left >= 0 && left <= 2 ? s(left + 1) : "";
        String used = usedDate(uses, id);
        Map<String, Object> o = m("couponId", id, "title", c.get("title"), "description", c.get("description"), "couponType", c.get("couponType"),
                "useLimit", c.get("useLimit"), "point", c.get("point"), "isUsed", "1".equals(c.get("useLimit")) && !used.isEmpty() ? "1" : "0",
                "useDate", used, "image", img("coupon" + id + "-480x480"));
        // image2 to image5 are filled up to the coupon's images count and left "" beyond it.
        for (int i = 2; i <= 5; i++) o.put("image" + i, n(c.get("images")) >= i ? img("coupon" + id + "-p" + i + "-480x480") : "");
        put(o, "imageHeight", "480", "imageWidth", "480", "isNew", st > now - 3 * 86400 ? "1" : "0",
                "datetimeStart", fmt(st, "yyyy/MM/dd"), "datetimeEnd", fmt(day(c.get("end"), true), "yyyy/MM/dd"),
                "periodStart", fmt(from, "yyyy/MM/dd"), "periodEnd", fmt(to, "yyyy/MM/dd"), "leftDays", leftDays, "tag", c.get("tag"),
                "tagStyle", c.get("tagStyle"), "condition", c.get("condition"), "caution", c.get("caution"),
                "productAcnt", s(list(c.get("productA")).size()), "productA", c.get("productA"), "logic", c.get("logic"),
                "productBcnt", s(list(c.get("productB")).size()), "productB", c.get("productB"),
                "resDate", fmt(now, "yyyy/MM/dd"), "resTime", fmt(now, "HH:mm:ss"));
        return o;
    }

    private Map<String, Object> shop(Map<String, Object> sh) {
        // A missing shop gives every field as "". The "long" key carries the record's lng.
        if (sh == null) return m("shopid", "", "shopname", "", "link", "", "maplink", "", "lat", "", "long", "");
        return m("shopid", sh.get("shopid"), "shopname", sh.get("shopname"), "link", base + "/web/shop/" + sh.get("shopid"),
                "maplink", base + "/web/map?q=" + sh.get("lat") + "," + sh.get("lng"), "lat", sh.get("lat"), "long", sh.get("lng"));
    }

    private Map<String, Object> comment(Map<String, Object> c, String who) {
        // editableFlag is "1" only when who equals the comment's author.
        return m("id", s(c.get("id")), "iconNo", s(c.get("iconNo")), "deletedFlag", "1".equals(c.get("deleted")) ? "1" : "0",
                "editableFlag", who.equals(c.get("author")) ? "1" : "0", "nickname", s(c.get("nickname")),
                "description", s(c.get("description")), "dateTime", s(c.get("time")));
    }

    private String score(Map<String, Object> op) {
        // Averages the positive scores of live top-level comments, e.g. 4 and 5 give "4.5". With
        // none it gives "0". String.format uses the default locale, so the decimal separator
        // follows the host.
        double sum = 0;
        int count = 0;
        for (Map<String, Object> c : comments(op)) {
            if (!"1".equals(c.get("deleted")) && n(c.get("score")) > 0) {
                sum += n(c.get("score"));
                count++;
            }
        }
        return count == 0 ? "0" : String.format("%.1f", sum / count);
    }

    // ---------------------------------------------------------------- lookups and state

    private String who(Map<String, String> p) {
        // cardno or cardNo wins when sent. Otherwise the key is the card bound to the udid, or
        // "udid:" plus the udid when none is bound.
        String card = p.getOrDefault("cardno", p.getOrDefault("cardNo", ""));
        String udid = p.getOrDefault("udid", "");
        return !card.isEmpty() ? card : bound.getOrDefault(udid, "udid:" + udid);
    }

    /**
     * Creates an empty state map on first sight, so every caller key gets exactly one state map.
     */
    private Map<String, Object> user(Map<String, String> p) { return users.computeIfAbsent(who(p), k -> new LinkedHashMap<>()); }

    private Map<String, Object> member(String card) {
        Map<String, Object> m = users.get(card == null ? "" : card);
        // Only records that carry cardNo count as members, so udid-only states are never returned.
        return m != null && m.containsKey("cardNo") ? m : null;
    }

    private Map<String, Object> memberByTel(String tel) {
        // An empty phone number never matches, even against members without a tel.
        for (Map<String, Object> m : db.get("members")) if (!tel.isEmpty() && tel.equals(m.get("tel"))) return m;
        return null;
    }

    private void bind(Map<String, String> p, Map<String, Object> mem) {
        // Binds both ways: the udid points at the card and the member records the udid. Binding
        // the udid to another card moves it but leaves the old member's device as it was.
        String udid = p.getOrDefault("udid", "");
        bound.put(udid, s(mem.get("cardNo")));
        mem.put("device", udid);
    }

    private static boolean hasLogin(Map<String, Object> mem) { return mem != null && !s(mem.get("password")).isEmpty(); }

    /**
     * Campaign state is kept per content id under the caller's "campaigns" map, and created empty
     * on first access.
     */
    private Map<String, Object> campaign(Map<String, Object> u, String cid) { return slot(slot(u, "campaigns", HashMap::new), s(cid), LinkedHashMap::new); }

    private Map<String, Object> find(String kind, String key, String value) {
        // Compares as strings, so a numeric field such as 3 matches "3". Returns the first match,
        // or null.
        for (Map<String, Object> r : db.get(kind)) if (s(r.get(key)).equals(value)) return r;
        return null;
    }

    /** published records (start day reached), newest first */
    private List<Map<String, Object>> published(String kind, long now) {
        // Keeps records whose start day has come, then sorts by the raw start offset, largest
        // first.
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.get(kind)) if (day(r.get("start"), false) <= now) l.add(r);
        l.sort(Comparator.comparingLong((Map<String, Object> r) -> n(r.get("start"))).reversed());
        return l;
    }

    private List<Map<String, Object>> flyers(String shopid, long now) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : published("flyers", now)) {
            // A flyer is listed only for shops in its "shops" list and only until the last second
            // of its end day.
            if (list(f.get("shops")).contains(shopid) && now <= day(f.get("end"), true)) l.add(f);
        }
        return l;
    }

    private List<Map<String, Object>> coupons(long now) {
        List<Map<String, Object>> l = new ArrayList<>();
        // Current coupons are the published ones whose end day has not passed.
        for (Map<String, Object> c : published("coupons", now)) if (now <= day(c.get("end"), true)) l.add(c);
        return l;
    }

    private static String usedDate(List<String[]> uses, String id) {
        // Returns the date of the first recorded use of the id, or "" when it was never used.
        for (String[] use : uses) if (use[0].equals(id)) return use[1];
        return "";
    }

    /**
     * Creates and stores an empty list on first access, so new comments added to it persist in the
     * opinion record.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> op) {
        return (List<Map<String, Object>>) op.computeIfAbsent("comments", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.computeIfAbsent("children", k -> new ArrayList<>());
    }

    /**
     * Returns a new list with the parent first and then its replies; changing it leaves the record
     * alone.
     */
    private static List<Map<String, Object>> withChildren(Map<String, Object> c) {
        List<Map<String, Object>> l = new ArrayList<>(children(c));
        l.add(0, c);
        return l;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> c : l) if (s(c.get("id")).equals(id)) return c;
        return null;
    }

    // ---------------------------------------------------------------- small helpers

    private String img(String name) { return name.isEmpty() ? "" : base + "/img/" + name + ".png"; }

    /** size from a "-WxH" part of an image name, else 320x240 */
    private static int[] size(String name) {
        // Takes the first "<digits>x<digits>" anywhere in the name and caps width at 1200 and
        // height at 1600. For example, "banner-750x300" gives 750x300 and "x-5000x100" gives
        // 1200x100.
        Matcher mt = Pattern.compile("(\\d+)x(\\d+)").matcher(name);
        return mt.find() ? new int[] {Math.min(1200, Integer.parseInt(mt.group(1))), Math.min(1600, Integer.parseInt(mt.group(2)))} : new int[] {320, 240};
    }

    /** one-colour RGB PNG */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            // Each PNG row is a filter byte 0 (none) followed by w RGB triplets. The same row is
            // written for all h lines.
            byte[] row = new byte[1 + w * 3];
            // (x - 1) % 3 picks red, green and blue with shifts of 16, 8 and 0. The byte cast
            // keeps the low 8 bits.
            for (int x = 1; x < row.length; x++) row[x] = (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
            for (int y = 0; y < h; y++) z.write(row);
        }
        DataOutputStream o = new DataOutputStream(out);
        // The fixed 8-byte PNG signature.
        o.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width and height as 4-byte big-endian numbers whose upper two bytes are 0, which holds
        // because size caps both below 65536. Then bit depth 8, colour type 2 (truecolour), and
        // default compression, filter and no interlace.
        chunk(o, "IHDR", new byte[] {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        // The CRC covers the type and the data but not the length.
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        o.writeInt(data.length);
        o.write(type.getBytes(UTF_8));
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    /** epoch seconds of today + offset days: start of that day, or its last second */
    private static long day(Object offset, boolean end) {
        // n() makes a null offset 0, i.e. today. For example, offset 2 with end true gives
        // 23:59:59 two days ahead.
        LocalDate d = LocalDate.now(ZONE).plusDays(n(offset));
        return (end ? d.atTime(23, 59, 59) : d.atStartOfDay()).atZone(ZONE).toEpochSecond();
    }

    private static LocalDate date(long sec) { return Instant.ofEpochSecond(sec).atZone(ZONE).toLocalDate(); }

    private static String fmt(long sec, String pattern) { return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(sec).atZone(ZONE)); }

    private static String sha1(String text) throws Exception {
        StringBuilder b = new StringBuilder();
        // Lowercase hex, two digits per byte, 40 characters in all.
        for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /**
     * Only 11-digit numbers are split 3-4-4; any other length is returned unchanged.
     */
    private static String hyphen(String tel) { return tel.length() == 11 ? tel.substring(0, 3) + "-" + tel.substring(3, 7) + "-" + tel.substring(7) : tel; }

    private static Object first(Map<String, Object> r, String key, String fallback) { return r.containsKey(key) ? r.get(key) : r.get(fallback); }

    private static String s(Object o) { return o == null ? "" : String.valueOf(o); }
    /**
     * '&' is replaced first so the entities added afterwards are not escaped again. Quotes are
     * left as they are.
     */
    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static String v(Map<String, Object> r, String key) { return r == null ? "" : s(r.get(key)); }

    /**
     * Numbers are truncated (2.7 gives 2), other values are parsed after trimming, and anything
     * unparsable, including null, gives 0.
     */
    private static long n(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A non-map gives a new empty map that belongs to no record, so writes to it are lost.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    /**
     * A non-list gives a new empty list that belongs to no record, so writes to it are lost.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    /**
     * Stores the new value in the record. The cast is unchecked, so a key holding another type
     * fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T slot(Map<String, Object> r, String key, Supplier<T> make) { return (T) r.computeIfAbsent(key, k -> make.get()); }

    /**
     * Arguments alternate key, value; the map keeps their order.
     */
    private static Map<String, Object> m(Object... kv) { return put(new LinkedHashMap<>(), kv); }

    private static Map<String, Object> put(Map<String, Object> r, Object... kv) {
        // Keys must be Strings. An odd number of arguments throws on the missing last value.
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** tiny JSON reader (to Map/List/String/Long/Double/Boolean/null) and writer */
    static final class Json {
        /**
         * The text being parsed and the cursor into it.
         */
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        /**
         * Skips whitespace and peeks without consuming. Running past the end throws
         * StringIndexOutOfBoundsException.
         */
        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        private Object value() {
            char c = next();
            // Objects and arrays share one loop. An object key is read through value(), and next()
            // plus i++ step over the ':'.
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                if (next() != (c == '{' ? '}' : ']')) {
                    // The loop condition consumes a ',' through ++i > 0 and stops at the closing
                    // bracket, which the i++ after the loop passes.
                    do {
                        if (c == '[') l.add(value());
                        else {
                            String k = (String) value();
                            next();
                            i++;
                            m.put(k, value());
                        }
                    } while (next() == ',' && ++i > 0);
                }
                i++;
                return c == '{' ? m : l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        // (i += 4) + 1 moves the cursor to the last hex digit and also serves as
                        // the end index of the substring.
                        if (ch == 'u') ch = (char) Integer.parseInt(s.substring(i + 1, (i += 4) + 1), 16);
                        else if ("nrtbf".indexOf(ch) >= 0) ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) {
                    i += lit.length();
                    return lit.equals("null") ? null : Boolean.valueOf(lit);
                }
            }
            // Numbers written as whole digits become Long and anything else becomes Double, e.g.
            // "12" gives 12L and "1.5" gives 1.5.
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o) {
            // Maps and collections are written recursively. A comma is added unless the last
            // character written is the opening bracket. Keys go through write as quoted strings.
            if (o instanceof Map || o instanceof Collection) {
                boolean map = o instanceof Map;
                b.append(map ? '{' : '[');
                for (Object x : map ? ((Map<?, ?>) o).entrySet() : (Collection<?>) o) {
                    if (b.charAt(b.length() - 1) != (map ? '{' : '[')) b.append(',');
                    if (map) write(b.append(Json.write(String.valueOf(((Map.Entry<?, ?>) x).getKey()))).append(':'), ((Map.Entry<?, ?>) x).getValue());
                    else write(b, x);
                }
                b.append(map ? '}' : ']');
            } else if (o == null || o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
