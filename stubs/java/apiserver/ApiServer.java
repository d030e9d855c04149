// Stand-in for the app's API server (the real server can't be had here): answers every endpoint of
// com.solvenia.azffg.http.APIService in memory, from data.json and glossary.json beside this file.
package apiserver;

import com.google.gson.Gson;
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Codes: "200" done; "-1" wrong phone number or SMS code; "-2" not signed in or unknown user;
 * "-3" free uses used up (or unknown user); "-4" not found (word, kept text, voices);
 * "-5" no text read from the picture; "404" unknown path; "500" server fault.
 */
public class ApiServer {

    /** A signed-up account; phone or wxCode tells how it signed in. */
    public static class User {
        public final String userId, phone, wxCode, userName;

        User(String userId, String phone, String wxCode, String userName) {
            this.userId = userId;
            this.phone = phone;
            this.wxCode = wxCode;
            this.userName = userName;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String rawData;
    private final int freeUses;
    private final Translator tr = new Translator();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();      // phone -> last code sent
    private final Map<String, Integer> used = new ConcurrentHashMap<>();         // user + "|" + tranType -> uses
    private final Map<String, String> kept = new ConcurrentHashMap<>();          // key -> original text
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<Integer> siTimes = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> starts = new CopyOnWriteArrayList<>();
    private int nextUserId = 10001;
    private int nextKey = 1;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            rawData = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        }
        freeUses = data().get("freeUses").getAsInt();
    }

    /** Starts on the port (0 = a free one) of the loopback address. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    /** The address to give RetrofitClient, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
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
        String path, user;
        byte[] body, img;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();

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
        try {
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            r.user = Objects.toString(ex.getRequestHeaders().getFirst("u_userId"), "");
            r.body = ex.getRequestBody().readAllBytes();
            parse(ex.getRequestURI().getRawQuery(), r.q);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(r.body, StandardCharsets.UTF_8), r.form);
            } else if (ct.startsWith("multipart/")) {
                r.img = upload(r.body, ct.substring(ct.indexOf("boundary=") + 9));
            }
            out = r.path.startsWith("page/") ? page(r.path.substring(5))
                    : r.path.startsWith("img/") ? png(r.path.substring(4).replace(".png", "")) : api(r);
            if (out == null) {
                status = 404;
                out = err("404", "接口不存在: " + r.path);
            }
        } catch (Exception e) {
            log("fault on " + r.path + ": " + e);
            status = 500;
            out = err("500", "服务器错误");
        }
        // a page is a String, a picture byte[], anything else an API answer
        String type = out instanceof byte[] ? "image/png"
                : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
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
            case "user/azfygwxlogin": return signIn(null, r.f("code").trim());
            case "user/myInfo": return myInfo(r);
            case "user/cancel": return cancel(r);
            case "user/permission": return permission(r);
            case "user/sitimes": siTimes.add(Integer.parseInt(r.q("sitimes"))); return ok(null, "成功");
            case "payment/azfyglist": return ok(data().get("plans"), "成功");
            case "lang/texttranslatehot": return langList("translateHot", r.q("type"));
            case "lang/speechtotexthot": return langList("speechHot", r.q("type"));
            case "lang/speechtosihot": return langList("siHot", null);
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
        Map<String, Object> m = ok(null, message);
        m.put("code", code);
        return m;
    }

    /** A fresh copy of data.json, free to change. */
    private JsonObject data() {
        return gson.fromJson(rawData, JsonObject.class);
    }

    /** The empty and the signed-out ("0") user share one guest account, "". */
    private static String userKey(String userId) {
        return userId.equals("0") ? "" : userId;
    }

    // ---- start, accounts, free uses ----

    private Object start(Req r) {
        starts.add(r.form);
        JsonObject d = data(), s = d.getAsJsonObject("start");
        LinkedHashSet<String> speech = new LinkedHashSet<>();
        for (JsonElement v : d.getAsJsonArray("voices")) {
            speech.add(v.getAsJsonObject().get("locale").getAsString());
        }
        s.getAsJsonObject("dataDictionary").addProperty("speech", String.join(",", speech));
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

    private Object login(Req r) {
        String phone = r.f("phone").trim();
        if (!smsCodes.remove(phone, r.f("code").trim())) {
            return err("-1", "验证码错误");
        }
        return signIn(phone, null);
    }

    /** The user of this phone or WeChat code (the code stands for the WeChat account here), new if none. */
    private synchronized Object signIn(String phone, String wxCode) {
        User u = users.values().stream().filter(x -> Objects.equals(phone, x.phone) && Objects.equals(wxCode, x.wxCode))
                .findFirst().orElse(null);
        if (u == null) {
            String id = String.valueOf(nextUserId++);
            u = new User(id, phone, wxCode, phone != null ? "用户" + phone.substring(7) : "微信用户" + id);
            users.put(id, u);
            log("new user " + id + " " + u.userName);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headImage", baseUrl() + "img/9b59b6.png");
        m.put("token", Long.toHexString(random.nextLong()));
        return ok(m, "登录成功");
    }

    private Object myInfo(Req r) {
        if (!users.containsKey(r.user)) {
            return err("-2", "请先登录");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberStatus", false);   // payment can't be had here, so no one is a member
        m.put("expireDate", "");
        m.put("dynamicList", data().get("dynamicList"));
        return ok(m, "成功");
    }

    private Object cancel(Req r) {
        if (users.remove(r.user) == null) {
            return err("-2", "请先登录");
        }
        log("cancelled user " + r.user);
        return ok(null, "账号已注销");
    }

    /** Each "200" uses one of the free uses of that tranType; an unknown user has none. */
    private synchronized Object permission(Req r) {
        String user = userKey(r.user);
        if (!user.isEmpty() && !users.containsKey(user)) {
            return err("-3", "用户不存在，没有免费次数");
        }
        String k = user + "|" + r.q("tranType");
        int n = used.getOrDefault(k, 0);
        if (n >= freeUses) {
            return err("-3", "免费次数已用完，请开通会员");
        }
        used.put(k, n + 1);
        return ok(null, "剩余免费次数" + (freeUses - n - 1));
    }

    private Object leaveMessage(Req r) {
        if (r.f("content").trim().isEmpty()) {
            return err("-1", "请填写反馈内容");
        }
        feedback.add(r.form);
        return ok(null, "感谢您的反馈");
    }

    private Object saveEvent(Req r) {
        events.add(gson.fromJson(new String(r.body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType()));
        return ok(null, "成功");
    }

    // ---- languages ----

    private Object langList(String name, String type) {
        JsonElement l = data().get(name);
        JsonObject o = new JsonObject();
        o.add("list", type == null ? l : l.getAsJsonObject().get(type));
        return ok(o, "成功");
    }

    /** Voices whose locale has the language of "to": "en", "en-US" and "en-GB" all give the English voices. */
    private Object voices(Req r) {
        String lang = Translator.lang(r.q("to"));
        JsonArray out = new JsonArray();
        for (JsonElement v : data().getAsJsonArray("voices")) {
            if (Translator.lang(v.getAsJsonObject().get("locale").getAsString()).equals(lang)) {
                out.add(v);
            }
        }
        return out.size() == 0 ? err("-4", "暂不支持该语言的朗读") : ok(out, "成功");
    }

    // ---- translation ----

    /** Keeps the original under a new key; the key reads as a title (start of the text and a number). */
    private synchronized String keep(String text) {
        String first = text.split("\n")[0].trim();
        String key = (first.length() > 12 ? first.substring(0, 12) + "…" : first) + " #" + nextKey++;
        kept.put(key, text);
        return key;
    }

    /** Translates the text, or, when it is empty, the text kept under the key. */
    private Object text(Req r) {
        String text = r.q("text"), key = r.q("key");
        if (!text.trim().isEmpty()) {
            key = keep(text);
        } else if ((text = kept.get(key)) == null) {
            return err("-4", "原文已失效，请重新翻译");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("text", List.of(tr.translate(text, Translator.lang(r.q("from")), Translator.lang(r.q("to")))));
        return ok(m, "成功");
    }

    /** Transliterates the kept text: Chinese to pinyin. */
    private Object zy(Req r) throws Exception {
        String text = kept.get(r.q("key"));
        if (text == null) {
            return err("-4", "原文已失效，请重新翻译");
        }
        return ok(Map.of("text", List.of(Translator.pinyin(text))), "成功");
    }

    private Object dictionary(Req r) throws Exception {
        String word = r.f("word").trim(), lang = Translator.detect(word);
        Translator.Entry e = tr.find(word, lang);
        if (e == null) {
            return err("-4", "暂无该词的词典数据");
        }
        return ok(Map.of("lang", lang, "dst", Translator.word(e, lang.equals("zh") ? "en" : "zh"),
                "list", List.of(tr.row(e, lang))), "成功");
    }

    // ---- pictures ----

    /**
     * Reads the text of the image with Debian's tesseract as one block (its default page mode
     * misses single lines) after adaptive thresholding (which keeps JPEG noise from splitting
     * characters); lines trimmed, blank ones dropped.
     */
    static String ocr(byte[] img, String lang) throws IOException, InterruptedException {
        Path f = Files.createTempFile("apiserver", ".png");
        try {
            Files.write(f, img);
            Process p = new ProcessBuilder("tesseract", f.toString(), "stdout", "-l", lang, "--psm", "6",
                    "-c", "thresholding_method=1")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("tesseract failed");
            }
            List<String> lines = new ArrayList<>();
            for (String l : out.split("\n")) {
                // Chinese comes out with spaces between characters
                l = l.replaceAll("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})", "").trim();
                if (!l.isEmpty()) lines.add(l);
            }
            return String.join("\n", lines);
        } finally {
            Files.deleteIfExists(f);
        }
    }

    private Object imgNew(Req r) throws Exception {
        String src = Translator.lang(r.q("from")), dst = Translator.lang(r.q("to"));
        String text = ocr(r.img, src.equals("en") ? "eng" : "chi_sim");
        if (text.isEmpty()) {
            return err("-5", "未识别到文字");
        }
        // pinyin (type 2) is offered for Chinese only
        JsonArray groups = new JsonArray();
        for (JsonElement g : data().getAsJsonArray("resultLangs")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("list")) {
                if (src.equals("zh") || i.getAsJsonObject().get("type").getAsInt() == 1) items.add(i);
            }
            g.getAsJsonObject().add("list", items);
            groups.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", keep(text));
        m.put("from", r.q("from"));
        m.put("to", r.q("to"));
        m.put("words", List.of(text));
        m.put("text", List.of(tr.translate(text, src, dst)));
        m.put("listLang", groups);
        return ok(m, "成功");
    }

    /** Word taking: the English words of the picture that the glossary holds, each looked up. */
    private Object dictionaryImg(Req r) throws Exception {
        String text = ocr(r.img, "eng");
        if (text.isEmpty()) {
            return err("-5", "未识别到文字");
        }
        LinkedHashSet<Translator.Entry> found = new LinkedHashSet<>();
        for (Translator.Token t : tr.tokens(text, "en")) {
            if (t.entry() != null) found.add(t.entry());
        }
        List<Object> rows = new ArrayList<>();
        for (Translator.Entry e : found) {
            rows.add(tr.row(e, "en"));
        }
        return ok(Map.of("list", rows), "成功");
    }

    // ---- pages and pictures the addresses in data.json point at ----

    private String page(String name) {
        JsonArray p = data().getAsJsonObject("pages").getAsJsonArray(name);
        if (p == null) {
            return null;
        }
        String title = p.get(0).getAsString();
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + p.get(1).getAsString() + "</p></body></html>";
    }

    /** A 48x48 PNG of one colour (hex RGB in the name), for icons and head images. */
    static byte[] png(String hex) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(hex, 16)).getRGB();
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

    /** The content of the one file part the app uploads (multipart/form-data). */
    static byte[] upload(byte[] body, String boundary) {
        String b = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        int start = b.indexOf("\r\n\r\n") + 4;
        return b.substring(start, b.indexOf("\r\n--" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }
}
