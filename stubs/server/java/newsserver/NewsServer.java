// Stand-in for the app's news back end, for tests and the start command: keeps its own data (a fresh
// copy of /news-data.json per start) and computes each answer to the app's form-encoded POSTs.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NewsServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject db;
    private int nextId = 1000;

    /** An answer with a non-200 code and a message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private NewsServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(NewsServer.class.getResourceAsStream("/news-data.json"), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(in, JsonObject.class);
        }
        // Home articles carry only title and time in the data file; id, channel, source, url and picture follow from them.
        JsonObject home = new JsonObject();
        for (Map.Entry<String, JsonElement> ch : db.getAsJsonObject("home").entrySet()) {
            JsonArray list = ch.getValue().getAsJsonObject().getAsJsonArray("list");
            for (int i = 0; i < list.size(); i++) {
                JsonObject a = list.get(i).getAsJsonObject();
                String id = String.format("%s%02d", ch.getKey(), i + 1);
                a.addProperty("ContId", id);
                a.addProperty("CatId", ch.getKey());
                a.add("Name", ch.getValue().getAsJsonObject().get("name"));
                a.addProperty("Url", "http://news.example/article/" + id + ".html");
                a.addProperty("Thumb2", "http://img.example/" + id + ".png");
            }
            home.add(ch.getKey(), list);
        }
        db.add("home", home);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0: a free one) of 127.0.0.1. */
    public static NewsServer start(int port) {
        try {
            return new NewsServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        JsonElement out;
        try {
            out = answer(ex.getRequestURI().getPath(), p);
        } catch (Fail f) {
            out = reply(f.code, f.getMessage(), JsonNull.INSTANCE);
        } catch (NumberFormatException e) {
            out = reply(400, "参数错误", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            out = reply(500, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/index.php/Home/interface11/cngold_img":
                return ok(list("banner", need(p, "channel")));
            case "/index.php/home/user/retrieve":
                return retrieve(p);
            case "/api/":
            case "/api":
                break;
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
        String service = p.containsKey("service") ? p.get("service") : "";
        switch (service) {
            case "App.Mixed_Cnfol.Article":
                return ok(page(list("home", need(p, "channel")), p));
            case "App.Mixed_Cnfol.Bk":
                return ok(page(list("blogs", need(p, "channel")), p));
            case "App.Mixed_Cnfol.Mingjia":
                return ok(page(list("famous", need(p, "channel")), p));
            case "App.Mixed_Cnfol.Kuaixun":
                return ok(page(db.getAsJsonArray("fast"), p));
            case "App.Mixed_Jrj.Hours":
                return ok(list("hours", need(p, "channel")));
            case "App.Mixed_Jrj.Zonghe":
                return ok(page(list("integrated", need(p, "channel")), p));
            case "App.Market_Quote.List":
                return ok(list("market", need(p, "channel")));
            case "App.Video_Live.List":
                return videos(p);
            case "App.Forum_Square.List":
            case "App.Forum_Square.Mine":
                return square(p, service.endsWith("Mine"));
            case "App.Forum_Square.Laud":
                return like(p);
            case "App.Forum_Square.Delete":
                return delete(p);
            case "App.Forum_Reply.List":
                user(p, false);
                return ok(page(replies(post(need(p, "commentid"))), p));
            case "App.Forum_Reply.Post":
                return postReply(p);
            case "App.User_User.Login":
                return login(p);
            default:
                throw new Fail(400, service.isEmpty() ? "缺少service参数" : "未知服务: " + service);
        }
    }

    private JsonElement videos(Map<String, String> p) {
        JsonObject user = user(p, false);
        JsonElement items = page(view(list("videos", need(p, "channel")), user, "is_laud"), p);
        if (items.isJsonNull()) return ok(items);
        JsonObject group = new JsonObject();
        group.add("list", items);
        JsonArray data = new JsonArray();
        data.add(group);
        return ok(data);
    }

    private JsonElement square(Map<String, String> p, boolean mine) {
        JsonObject user = user(p, mine);
        JsonArray posts = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("posts"))
            if (!mine || e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) posts.add(e);
        return ok(page(view(posts, user, "islaud"), p));
    }

    /** Toggles the caller's like on a post or a video: data 0 when now liked, 1 when now unliked. */
    private JsonElement like(Map<String, String> p) {
        JsonElement userId = user(p, true).get("user_id");
        String id = need(p, "commentid");
        JsonObject item = null;
        for (JsonElement e : db.getAsJsonArray("posts"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) item = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> ch : db.getAsJsonObject("videos").entrySet())
            for (JsonElement e : ch.getValue().getAsJsonArray())
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) item = e.getAsJsonObject();
        if (item == null) throw new Fail(404, "内容不存在");
        JsonArray lauds = item.getAsJsonArray("lauds");
        boolean had = lauds.remove(userId);
        if (!had) lauds.add(userId);
        return ok(new JsonPrimitive(had ? 1 : 0));
    }

    private JsonElement delete(Map<String, String> p) {
        JsonObject user = user(p, true);
        JsonObject post = post(need(p, "commentId"));
        if (!post.get("user_id").equals(user.get("user_id"))) throw new Fail(403, "只能删除自己的帖子");
        db.getAsJsonArray("posts").remove(post);
        return ok(new JsonPrimitive(1));
    }

    private JsonElement postReply(Map<String, String> p) {
        JsonObject user = user(p, true);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", String.valueOf(nextId++));
        reply.add("post", post(need(p, "commentid")).get("id"));
        reply.add("user", user.get("nick"));
        reply.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        reply.addProperty("content", need(p, "content"));
        db.getAsJsonArray("replies").add(reply);
        return ok(new JsonPrimitive(1));
    }

    /** An unregistered phone gets a bare JSON string, which the app reads as "not registered". */
    private JsonElement login(Map<String, String> p) {
        String phone = need(p, "phone"), pwd = need(p, "pwd");
        JsonObject user = byPhone(phone);
        if (user == null) return new JsonPrimitive("该手机号未注册");
        if (!user.get("password").getAsString().equals(pwd)) throw new Fail(401, "密码错误");
        JsonObject data = new JsonObject();
        data.add("user_user", user.get("nick"));
        data.add("user_id", user.get("user_id"));
        data.add("token", user.get("token"));
        data.addProperty("type", p.get("type"));
        data.add("user_phone", user.get("phone"));
        return ok(data);
    }

    private JsonElement retrieve(Map<String, String> p) {
        String phone = need(p, "phone"), pwd = need(p, "password");
        JsonObject user = byPhone(phone);
        if (user == null) throw new Fail(404, "该手机号未注册");
        user.addProperty("password", pwd);
        return reply(200, "修改成功", JsonNull.INSTANCE);
    }

    /** The signed-in caller (userid and token must match), or null for an anonymous call when not required. */
    private JsonObject user(Map<String, String> p, boolean required) {
        String id = p.get("userid");
        if (id == null || id.isEmpty()) {
            if (required) throw new Fail(401, "请先登录");
            return null;
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("user_id").getAsString().equals(id) && u.get("token").getAsString().equals(p.get("token"))) return u;
        }
        throw new Fail(401, "登录已失效，请重新登录");
    }

    private JsonObject byPhone(String phone) {
        for (JsonElement e : db.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject post(String id) {
        for (JsonElement e : db.getAsJsonArray("posts"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "帖子不存在");
    }

    private JsonArray replies(JsonObject post) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("replies"))
            if (e.getAsJsonObject().get("post").equals(post.get("id"))) out.add(e);
        return out;
    }

    /** Posts or videos as the caller sees them: like count, the caller's own like flag, reply count for posts. */
    private JsonArray view(JsonArray items, JsonObject user, String likedFlag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), v = new JsonObject();
            for (Map.Entry<String, JsonElement> f : item.entrySet())
                if (!f.getKey().equals("lauds")) v.add(f.getKey(), f.getValue());
            JsonArray lauds = item.getAsJsonArray("lauds");
            v.addProperty("laud", String.valueOf(lauds.size()));
            v.addProperty(likedFlag, user != null && lauds.contains(user.get("user_id")) ? 1 : 0);
            if (likedFlag.equals("islaud")) v.addProperty("reply_num", String.valueOf(replies(item).size()));
            out.add(v);
        }
        return out;
    }

    private JsonArray list(String section, String key) {
        JsonElement list = db.getAsJsonObject(section).get(key);
        if (list == null) throw new Fail(404, "频道不存在: " + key);
        return list.getAsJsonArray();
    }

    /** One page (page from 1, perpage 10 unless sent); the page past the end is null. */
    private static JsonElement page(JsonArray items, Map<String, String> p) {
        int page = num(p, "page", 1), per = num(p, "perpage", 10);
        if (page < 1 || per < 1) throw new Fail(400, "参数错误");
        JsonArray out = new JsonArray();
        for (long i = (page - 1L) * per; i < Math.min(items.size(), (long) page * per); i++) out.add(items.get((int) i));
        return out.size() == 0 ? JsonNull.INSTANCE : out;
    }

    private static int num(Map<String, String> p, String key, int orElse) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? orElse : Integer.parseInt(v.trim());
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数: " + key);
        return v;
    }

    private static JsonObject ok(JsonElement data) {
        return reply(200, "成功", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }
}
