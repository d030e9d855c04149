// Stand-in for the app's API server (the real server can't be had here): answers every endpoint of
// com.solvenia.azffg.http.APIService in memory, from data.json and glossary.json beside this file.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Codes: "200" done; "-1" bad request (missing or invalid field, wrong SMS code, unsupported language);
 * "-2" not signed in or unknown user; "-3" free uses used up; "-4" not found (word, kept text, voices);
 * "-5" no text read from the picture; "404" unknown path; "500" server fault.
 */
public class ApiServer {

    /** A signed-up account; phone or wxCode tells how it signed in. */
    public static class User {
        public final String userId, phone, wxCode, userName, headImage;
        public volatile String token;

        User(String userId, String phone, String wxCode, String userName, String headImage) {
            this.userId = userId;
            this.phone = phone;
            this.wxCode = wxCode;
            this.userName = userName;
            this.headImage = headImage;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String rawData;
    private final int freeUses;
    private final Translator tr = new Translator();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();      // phone -> last code sent
    private final Map<String, Integer> used = new ConcurrentHashMap<>();         // user + "|" + tranType -> uses
    private final Map<String, String[]> kept = new ConcurrentHashMap<>();       // key -> {original text, language}
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<Integer> siTimes = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> starts = new CopyOnWriteArrayList<>();
    private int nextUserId = 10001;
    private int nextKey = 1;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            rawData = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        freeUses = gson.fromJson(rawData, JsonObject.class).get("freeUses").getAsInt();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on the port (0 = a free one) of the loopback address. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give RetrofitClient, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on " + s.baseUrl());
    }

    // Stored data, for tests.
    public Map<String, User> users() {
        return users;
    }

    /** The last code "sent" to the phone (also printed to the log), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public List<Map<String, Object>> events() {
        return events;
    }

    public List<Map<String, String>> feedback() {
        return feedback;
    }

    public List<Integer> siTimes() {
        return siTimes;
    }

    public List<Map<String, String>> starts() {
        return starts;
    }

    public int freeUsesLeft(String userId, String tranType) {
        return freeUses - used.getOrDefault(userKey(userId) + "|" + tranType, 0);
    }

    static void log(String s) {
        System.out.println("[apiserver] " + s);
    }

    // ---- requests ----

    static class Req {
        String path, user, base;
        byte[] body;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        String q(String k) {
            return q.getOrDefault(k, "");
        }

        String f(String k) {
            return form.getOrDefault(k, "");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        int status = 200;
        Object out;
        String type = "application/json; charset=utf-8";
        try {
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            r.user = ex.getRequestHeaders().getFirst("u_userId");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            r.body = ex.getRequestBody().readAllBytes();
            parse(ex.getRequestURI().getRawQuery(), r.q);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(r.body, StandardCharsets.UTF_8), r.form);
            } else if (ct.startsWith("multipart/")) {
                multipart(r, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
            if (r.path.startsWith("page/")) {
                out = page(r);
                type = "text/html; charset=utf-8";
            } else if (r.path.startsWith("img/")) {
                out = png(r.path.substring(4).replace(".png", ""));
                type = "image/png";
            } else {
                out = api(r);
                if (out == null) {
                    status = 404;
                    out = err("404", "接口不存在: " + r.path);
                }
            }
        } catch (Exception e) {
            log("fault on " + r.path + ": " + e);
            status = 500;
            out = err("500", "服务器错误");
        }
        byte[] b = out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private Object api(Req r) throws Exception {
        switch (r.path) {
            case "azfygstart/up": return start(r);
            case "user/azfygcode": return sendCode(r);
            case "user/login": return login(r);
            case "user/azfygwxlogin": return wxLogin(r);
            case "user/myInfo": return myInfo(r);
            case "user/cancel": return cancel(r);
            case "user/permission": return permission(r);
            case "user/sitimes": return sitimes(r);
            case "payment/azfyglist": return plans(r);
            case "lang/texttranslatehot": return langList(r, "translateHot", r.q("type"));
            case "lang/speechtotexthot": return langList(r, "speechHot", r.q("type"));
            case "lang/speechtosihot": return langList(r, "siHot", null);
            case "lang/toSpeech": return voices(r);
            case "lang/text": return text(r);
            case "lang/zy": return zy(r);
            case "lang/dictionary": return dictionary(r);
            case "lang/imgNew": return imgNew(r);
            case "lang/dictionaryImg": return dictionaryImg(r);
            case "lmessage/leaveMessage": return leaveMessage(r);
            case "event/save": return saveEvent(r);
            default: return null;
        }
    }

    static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> err(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    /** data.json with {base} turned into this server's address as the caller reached it. */
    private JsonObject data(Req r) {
        return gson.fromJson(rawData.replace("{base}", r.base), JsonObject.class);
    }

    /** The empty and the signed-out ("0") user share one guest account. */
    private static boolean guest(String userId) {
        return userId == null || userId.isEmpty() || userId.equals("0");
    }

    private static String userKey(String userId) {
        return guest(userId) ? "" : userId;
    }

    // ---- start, accounts, free uses ----

    private Object start(Req r) {
        starts.add(new LinkedHashMap<>(r.form));
        JsonObject s = data(r).getAsJsonObject("start");
        LinkedHashSet<String> speech = new LinkedHashSet<>();
        for (JsonElement v : data(r).getAsJsonArray("voices")) {
            speech.add(v.getAsJsonObject().get("locale").getAsString());
        }
        s.getAsJsonObject("dataDictionary").addProperty("speech", String.join(",", speech));
        s.addProperty("applicationId", r.f("applicationId"));
        return ok(s, "成功");
    }

    private Object sendCode(Req r) {
        String phone = r.f("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            return err("-1", "请输入正确的手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": 验证码 " + code);
        return ok(null, "验证码已发送");
    }

    private synchronized Object login(Req r) {
        String phone = r.f("phone").trim();
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.f("code").trim())) {
            return err("-1", "验证码错误");
        }
        smsCodes.remove(phone);
        User u = null;
        for (User x : users.values()) {
            if (phone.equals(x.phone)) u = x;
        }
        if (u == null) {
            u = newUser(r, phone, null, "用户" + phone.substring(7));
        }
        return ok(loginBean(u), "登录成功");
    }

    /** WeChat's code stands for the WeChat account here: the same code finds the same user. */
    private synchronized Object wxLogin(Req r) {
        String code = r.f("code").trim();
        if (code.isEmpty()) {
            return err("-1", "微信授权失败");
        }
        User u = null;
        for (User x : users.values()) {
            if (code.equals(x.wxCode)) u = x;
        }
        if (u == null) {
            u = newUser(r, null, code, "微信用户" + nextUserId);
        }
        return ok(loginBean(u), "登录成功");
    }

    private User newUser(Req r, String phone, String wxCode, String name) {
        String id = String.valueOf(nextUserId++);
        String[] colors = {"4a90d9", "e07b39", "5cb85c", "9b59b6"};
        User u = new User(id, phone, wxCode, name, r.base + "img/" + colors[random.nextInt(colors.length)] + ".png");
        users.put(id, u);
        log("new user " + id + " " + name);
        return u;
    }

    private Map<String, Object> loginBean(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headImage", u.headImage);
        m.put("token", u.token);
        return m;
    }

    private Object myInfo(Req r) {
        if (guest(r.user) || !users.containsKey(r.user)) {
            return err("-2", guest(r.user) ? "请先登录" : "用户不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberStatus", false);   // payment can't be had here, so no one is a member
        m.put("expireDate", "");
        m.put("dynamicList", data(r).get("dynamicList"));
        return ok(m, "成功");
    }

    private Object cancel(Req r) {
        if (guest(r.user) || users.remove(r.user) == null) {
            return err("-2", guest(r.user) ? "请先登录" : "用户不存在");
        }
        used.keySet().removeIf(k -> k.startsWith(r.user + "|"));
        log("cancelled user " + r.user);
        return ok(null, "账号已注销");
    }

    /** Each "200" uses one of the free uses of that tranType; an unknown user has none. */
    private synchronized Object permission(Req r) {
        String type = r.q("tranType");
        if (type.isEmpty()) {
            return err("-1", "缺少功能类型");
        }
        if (!guest(r.user) && !users.containsKey(r.user)) {
            return err("-3", "用户不存在，没有免费次数");
        }
        String k = userKey(r.user) + "|" + type;
        int n = used.getOrDefault(k, 0);
        if (n >= freeUses) {
            return err("-3", "免费次数已用完，请开通会员");
        }
        used.put(k, n + 1);
        return ok(null, "剩余免费次数" + (freeUses - n - 1));
    }

    private Object sitimes(Req r) {
        try {
            siTimes.add(Integer.parseInt(r.q("sitimes")));
        } catch (NumberFormatException e) {
            return err("-1", "次数无效");
        }
        return ok(null, "成功");
    }

    private Object plans(Req r) {
        JsonElement p = data(r).getAsJsonObject("plans").get(r.q("sysOs"));
        return p == null ? err("-1", "暂无该系统的套餐") : ok(p, "成功");
    }

    private Object leaveMessage(Req r) {
        String content = r.f("content").trim();
        if (content.isEmpty()) {
            return err("-1", "请填写反馈内容");
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userId", r.f("userId"));
        m.put("udid", r.f("udid"));
        m.put("content", content);
        feedback.add(m);
        return ok(null, "感谢您的反馈");
    }

    private Object saveEvent(Req r) {
        Map<String, Object> e = gson.fromJson(new String(r.body, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {}.getType());
        if (e == null) {
            return err("-1", "埋点数据为空");
        }
        events.add(e);
        return ok(null, "成功");
    }

    // ---- languages ----

    private Object langList(Req r, String name, String type) {
        JsonElement l = data(r).get(name);
        if (type != null) {
            l = l.getAsJsonObject().get(type);
        }
        if (l == null) {
            return err("-1", "未知的类型");
        }
        JsonObject o = new JsonObject();
        o.add("list", l);
        return ok(o, "成功");
    }

    /** Voices whose locale has the language of "to": "en", "en-US" and "en-GB" all give the English voices. */
    private Object voices(Req r) {
        String lang = r.q("to").split("-")[0].toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement v : data(r).getAsJsonArray("voices")) {
            if (v.getAsJsonObject().get("locale").getAsString().toLowerCase().startsWith(lang + "-")) {
                out.add(v);
            }
        }
        return out.size() == 0 ? err("-4", "暂不支持该语言的朗读") : ok(out, "成功");
    }

    // ---- translation ----

    private static String code(String lang) {
        return lang.equals("zh") ? "zh-Hans" : lang;
    }

    /** Keeps the original under a new key; the key reads as a title (start of the text and a number). */
    private synchronized String keep(String text, String lang) {
        String first = text.split("\n")[0].trim();
        String key = (first.length() > 12 ? first.substring(0, 12) + "…" : first) + " #" + nextKey++;
        kept.put(key, new String[]{text, lang});
        return key;
    }

    private Object text(Req r) {
        String text = r.q("text"), key = r.q("key"), from = r.q("from");
        if (!text.trim().isEmpty()) {
            key = null;
        } else if (!key.isEmpty()) {
            String[] k = kept.get(key);
            if (k == null) {
                return err("-4", "原文已失效，请重新翻译");
            }
            text = k[0];
            if (from.isEmpty() || from.equals("auto")) from = k[1];
        } else {
            return err("-1", "请输入要翻译的内容");
        }
        String src = Translator.lang(from, text);
        String dst = r.q("to").isEmpty() ? null : Translator.lang(r.q("to"), text);
        if (src == null || dst == null) {
            return err("-1", "不支持的语言");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key == null ? keep(text, code(src)) : key);
        m.put("text", tr.translate(text, src, dst));
        return ok(m, "成功");
    }

    /** Transliterates the kept text, as data.json's transliterate list allows (Chinese to pinyin). */
    private Object zy(Req r) {
        String[] k = kept.get(r.q("key"));
        if (k == null) {
            return err("-4", "原文已失效，请重新翻译");
        }
        boolean allowed = false;
        for (JsonElement e : data(r).getAsJsonArray("transliterate")) {
            JsonObject o = e.getAsJsonObject();
            allowed |= o.get("fromScript").getAsString().equals(r.q("fromScript"))
                    && o.get("toScript").getAsString().equals(r.q("toScript"))
                    && Translator.detect(k[0]).equals(Translator.lang(o.get("language").getAsString(), ""));
        }
        if (!allowed) {
            return err("-1", "不支持该音译");
        }
        List<String> lines = new ArrayList<>();
        for (String l : Translator.lines(Arrays.asList(k[0].split("\n", -1)))) {
            lines.add(Translator.pinyin(l));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", lines);
        return ok(m, "成功");
    }

    private Object dictionary(Req r) {
        String word = r.f("word").trim();
        if (word.isEmpty()) {
            return err("-1", "请输入要查询的单词");
        }
        String lang = Translator.detect(word);
        Translator.Entry e = tr.find(word, lang);
        if (e == null) {
            return err("-4", "暂无该词的词典数据");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lang", lang);
        m.put("dst", Translator.word(e, lang.equals("zh") ? "en" : "zh"));
        m.put("list", List.of(tr.row(e, lang)));
        return ok(m, "成功");
    }

    // ---- pictures ----

    /** Reads the text of the image with Debian's tesseract; lines trimmed, blank ones dropped; null if it fails. */
    static String ocr(byte[] img, String lang) throws IOException, InterruptedException {
        Path f = Files.createTempFile("apiserver", ".png");
        try {
            Files.write(f, img);
            Process p = new ProcessBuilder("tesseract", f.toString(), "stdout", "-l", lang)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroy();
                log("tesseract failed");
                return null;
            }
            List<String> lines = new ArrayList<>();
            for (String l : out.split("\n")) {
                // Chinese comes out with spaces between characters; a lone "|" is tesseract's reading of "I"
                l = l.replaceAll("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})", "").replaceAll("(?<!\\S)\\|(?=\\s+\\p{IsLatin})", "I").trim();
                if (!l.isEmpty()) lines.add(l);
            }
            return String.join("\n", lines);
        } finally {
            Files.deleteIfExists(f);
        }
    }

    private static byte[] image(Req r) {
        byte[] b = r.files.get("img");
        return b != null ? b : r.files.values().stream().findFirst().orElse(null);
    }

    private Object imgNew(Req r) throws Exception {
        byte[] img = image(r);
        if (img == null) {
            return err("-1", "请上传图片");
        }
        String given = Translator.lang(r.q("from"), "");
        String text = ocr(img, "en".equals(given) ? "eng" : "zh".equals(given) ? "chi_sim" : "chi_sim+eng");
        if (text == null) {
            return err("-5", "图片识别失败");
        }
        if (text.isEmpty()) {
            return err("-5", "未识别到文字");
        }
        String src = Translator.lang(r.q("from"), text), dst = Translator.lang(r.q("to"), text);
        if (src == null || dst == null || r.q("to").isEmpty()) {
            return err("-1", "不支持的语言");
        }
        boolean han = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        JsonArray groups = new JsonArray();
        for (JsonElement g : data(r).getAsJsonArray("resultLangs")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("list")) {
                if (han || i.getAsJsonObject().get("type").getAsInt() == 1) items.add(i);
            }
            g.getAsJsonObject().add("list", items);
            if (items.size() > 0) groups.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", keep(text, code(src)));
        m.put("from", r.q("from").isEmpty() || r.q("from").equals("auto") ? code(src) : r.q("from"));
        m.put("to", r.q("to"));
        m.put("words", Translator.lines(Arrays.asList(text.split("\n"))));
        m.put("text", tr.translate(text, src, dst));
        m.put("listLang", groups);
        return ok(m, "成功");
    }

    /** Word taking: the English words of the picture that the glossary holds, each looked up. */
    private Object dictionaryImg(Req r) throws Exception {
        byte[] img = image(r);
        if (img == null) {
            return err("-1", "请上传图片");
        }
        String text = ocr(img, "eng");
        if (text == null) {
            return err("-5", "图片识别失败");
        }
        if (text.isEmpty()) {
            return err("-5", "未识别到文字");
        }
        LinkedHashSet<Translator.Entry> found = new LinkedHashSet<>();
        for (Translator.Token t : tr.tokens(text, "en")) {
            if (t.entry != null) found.add(t.entry);
        }
        List<Object> rows = new ArrayList<>();
        for (Translator.Entry e : found) {
            rows.add(tr.row(e, "en"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lang", "en");
        m.put("dst", String.join("", tr.translate(text, "en", "zh")));
        m.put("list", rows);
        return ok(m, "成功");
    }

    // ---- pages and pictures the addresses in data.json point at ----

    private String page(Req r) {
        JsonElement p = data(r).getAsJsonObject("pages").get(r.path.substring(5));
        if (p == null) {
            return "<html><body><h3>404</h3></body></html>";
        }
        String title = p.getAsJsonArray().get(0).getAsString(), body = p.getAsJsonArray().get(1).getAsString();
        if (r.path.equals("page/pay")) {
            for (JsonElement e : data(r).getAsJsonObject("plans").getAsJsonArray("android")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.q("id"))) {
                    body = e.getAsJsonObject().get("name").getAsString() + " ¥"
                            + e.getAsJsonObject().get("price").getAsString() + "<br>" + body;
                }
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    /** A 48x48 PNG of one colour (hex RGB in the name), for icons and head images. */
    static byte[] png(String hex) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(hex.matches("[0-9a-fA-F]{6}") ? hex : "999999", 16)).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- parsing ----

    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(Req r, String boundary) {
        byte[] b = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"");
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int head = indexOf(b, blank, start);
            int next = indexOf(b, delim, head + 4);
            if (head < 0 || next < 0) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, head + 4, next - 2);
            Matcher m = name.matcher(headers);
            String n = m.find() ? m.group(1) : "";
            if (file.matcher(headers).find()) {
                r.files.put(n, content);
            } else {
                r.form.put(n, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (b[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
