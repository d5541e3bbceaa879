/* Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1:8765 that answers every action BackgroundWorker posts and serves the news pictures. */
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    static final Map<String, Integer> SETTINGS = Map.of("lucky_draw_reward", 100, "lucky_number_reward", 200,
            "daily_checkin_reward", 10, "daily_spin", 5, "daily_slot_blast", 5, "daily_dice_roll", 5, "daily_math_quiz", 5);
    static final int REFER_REWARD = 50;
    // game key (from check_X / add_X_reward) -> plays-left field, allowance setting, transaction title
    static final Map<String, String[]> GAMES = Map.of(
            "dice", new String[]{"user_dice_roll", "daily_dice_roll", "Dice Roll"},
            "math_quiz", new String[]{"user_math_quiz", "daily_math_quiz", "Math Quiz"},
            "spin", new String[]{"user_spin", "daily_spin", "Lucky Spin"},
            "slot_blast", new String[]{"user_slot_blast", "daily_slot_blast", "Slot Blast"});

    static class User {
        int id, balance, earned, refer;
        String uid, name, img, fcm, device, referral;
    }

    static HttpServer server;
    static int shift, lastId, lastRedeem;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, Integer> counts = new HashMap<>(); // user|game|day -> plays used; user|checkin|day
    static final Map<String, Map<String, String>> entries = new LinkedHashMap<>(); // contest|day -> user -> number
    static final Map<String, List<Object>> rows = new HashMap<>(); // tx|user, rd|user, win|contest; newest first

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", ex -> {
            Map<String, String> p = new HashMap<>();
            for (String kv : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            byte[] b = reply(ex.getRequestURI().getPath().substring(1), p).getBytes(UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        // The news pictures that news.json names, from img/ beside it.
        server.createContext("/img/", ex -> {
            Path file = Paths.get("stubs/backend/img").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName());
            byte[] b = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Moves the stand-in's day forward; the closed day's contests are drawn. */
    public static synchronized void nextDay() {
        shift++;
        draw();
    }

    public static synchronized void reset() {
        users.clear();
        counts.clear();
        entries.clear();
        rows.clear();
        shift = lastId = lastRedeem = 0;
    }

    static synchronized String reply(String action, Map<String, String> p) {
        Map<String, Object> r;
        try {
            r = answer(action, p);
        } catch (IllegalStateException e) {
            r = o("error", true, "message", e.getMessage());
        } catch (Exception e) {
            r = o("error", true, "message", "Bad request");
        }
        return new JSONObject(r).toString();
    }

    static Map<String, Object> answer(String a, Map<String, String> p) throws Exception {
        draw();
        String day = today(), uid = p.get("user_id");
        Map<String, Object> r;
        User u;
        switch (a) {
            case "login":
                if (p.getOrDefault("recaptcha_token", "").isEmpty()) throw no("reCAPTCHA verification failed");
                for (User x : users.values()) {
                    if (x.uid.equals(uid) || x.device.equals(p.get("device_id"))) throw no("This device already has an account");
                }
                u = new User();
                u.id = ++lastId;
                u.uid = uid;
                u.name = p.get("user_name");
                u.img = p.get("user_img");
                u.fcm = p.get("fcm_token");
                u.device = p.get("device_id");
                u.referral = p.get("referral_code");
                users.put(uid, u);
                credit(u, num(p.get("coins")), "Signup Bonus");
                for (User x : users.values()) {
                    if (x != u && String.valueOf(x.id).equals(u.referral)) {
                        x.refer++;
                        credit(x, REFER_REWARD, "Refer Bonus");
                    }
                }
                r = o("error", false, "message", "Account created", "id", u.id, "user_balance", u.balance);
                r.putAll(SETTINGS);
                return r;
            case "check_login":
                String t = p.getOrDefault("access_token", "");
                u = t.startsWith("standin.") ? users.get(t.substring(8)) : null;
                r = o("error", false, "data", u == null ? List.of() : List.of(o("id", u.id, "user_id", u.uid,
                        "user_name", u.name, "user_img", u.img, "refer", u.refer,
                        "daily_checkin", counts.containsKey(u.uid + "|checkin|" + day) ? 1 : 0, "user_balance", u.balance)));
                r.putAll(SETTINGS);
                return r;
            case "get_lucky_draw_winners":
                return o("error", false, "data", rows.getOrDefault("win|draw", List.of()));
            case "get_lucky_number_winners":
                return o("error", false, "data", rows.getOrDefault("win|number", List.of()));
            case "get_top_player":
                List<User> l = new ArrayList<>(users.values());
                l.sort((x, y) -> y.earned - x.earned);
                List<Object> d = new ArrayList<>();
                for (User x : l) d.add(o("user_img", x.img, "user_name", x.name, "t_amount", x.earned));
                return o("error", false, "data", d);
            case "get_news":
                JSONArray news = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/news.json")), UTF_8))
                        .optJSONArray(p.get("category"));
                return o("error", false, "data", news == null ? new JSONArray() : news);
            case "get_transactions":
                user(uid);
                return o("error", false, "data", rows.getOrDefault("tx|" + uid, List.of()));
            case "get_redeems":
                user(uid);
                return o("error", false, "data", rows.getOrDefault("rd|" + uid, List.of()));
            case "get_redeems_count":
                user(uid);
                return o("error", false, "count", rows.getOrDefault("rd|" + uid, List.of()).size());
            case "redeem":
                u = user(uid);
                int amount = num(p.get("amount"));
                if (p.getOrDefault("payout_id", "").isEmpty()) throw no("Please enter your payout id");
                if (u.balance < amount) throw no("Insufficient balance");
                u.balance -= amount;
                add("rd|" + uid, o("title", p.get("title"), "time", now(), "amount", amount, "status", "Pending",
                        "type", p.get("type"), "redeem_id", ++lastRedeem, "payout_id", p.get("payout_id")));
                return o("error", false, "message", "Redeem request submitted", "user_balance", u.balance);
            case "add_checkin":
                u = user(uid);
                if (counts.containsKey(uid + "|checkin|" + day)) throw no("You have already claimed today's bonus");
                counts.put(uid + "|checkin|" + day, 1);
                int c = SETTINGS.get("daily_checkin_reward");
                credit(u, c, "Daily Check-in");
                return o("error", false, "message", c + " Coins Added", "user_balance", u.balance);
            case "check_join_lucky_draw":
            case "join_lucky_draw":
            case "check_join_lucky_number":
            case "join_lucky_number":
                user(uid);
                Map<String, String> e = entries.computeIfAbsent((a.endsWith("draw") ? "draw|" : "number|") + day, k -> new LinkedHashMap<>());
                if (e.containsKey(uid)) return o("error", true, "message", "You have already joined today", "lucky_number", e.get(uid));
                if (a.startsWith("check_")) return o("error", false, "message", "Not joined yet");
                e.put(uid, p.getOrDefault("lucky_number", ""));
                return o("error", false, "message", "Joined", "lucky_number", e.get(uid));
        }
        // daily plays: check_X answers plays left, add_X_reward uses one play and credits the coins sent
        String g = a.startsWith("check_") ? a.substring(6) : a.startsWith("add_") && a.endsWith("_reward") ? a.substring(4, a.length() - 7) : "";
        String[] game = GAMES.get(g);
        if (game == null) throw no("Unknown action");
        u = user(uid);
        String k = uid + "|" + g + "|" + day;
        int left = SETTINGS.get(game[1]) - counts.getOrDefault(k, 0);
        if (a.startsWith("add_")) {
            int coins = num(p.get("coins"));
            if (left <= 0) throw no("No " + game[2] + " left today");
            counts.put(k, counts.getOrDefault(k, 0) + 1);
            left--;
            credit(u, coins, game[2]);
        }
        return o("error", false, "message", "OK", game[0], left, "user_balance", u.balance);
    }

    // Draws one winner for every contest day before today from that day's entries and pays the reward.
    static void draw() {
        for (Iterator<Map.Entry<String, Map<String, String>>> it = entries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Map<String, String>> e = it.next();
            String[] k = e.getKey().split("\\|");
            if (k[1].compareTo(today()) >= 0) continue;
            it.remove();
            List<String> ids = new ArrayList<>(e.getValue().keySet());
            if (ids.isEmpty()) continue;
            User u = users.get(ids.get(new Random().nextInt(ids.size())));
            int coin = SETTINGS.get("lucky_" + k[0] + "_reward");
            credit(u, coin, k[0].equals("draw") ? "Lucky Draw Winner" : "Lucky Number Winner");
            add("win|" + k[0], o("user_img", u.img, "user_name", u.name, "date", k[1], "coin", coin,
                    "lucky_number", e.getValue().get(u.uid), "user_id", u.uid));
        }
    }

    static void credit(User u, int coins, String title) {
        u.balance += coins;
        u.earned += coins;
        add("tx|" + u.uid, o("title", title, "time", now(), "amount", coins));
    }

    static void add(String key, Object row) {
        rows.computeIfAbsent(key, k -> new ArrayList<>()).add(0, row);
    }

    static User user(String uid) {
        User u = users.get(uid);
        if (u == null) throw no("User not found");
        return u;
    }

    static IllegalStateException no(String message) {
        return new IllegalStateException(message);
    }

    static int num(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
    }

    static String today() {
        return LocalDate.now().plusDays(shift).toString();
    }

    static String now() {
        return today() + " " + LocalTime.now().toString().substring(0, 5);
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
