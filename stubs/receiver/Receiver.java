// A stand-in for the set-top receiver, for trying and testing the app: a small HTTP server on port 8080.
// Run: java stubs/receiver/Receiver.java [127.0.0.x address, default 127.0.0.1] [friendly name]
// It keeps its power mode and tuned channel per location (the receiver itself and the clients in
// lineup.txt), reads its line-up and listing from lineup.txt beside it and prints each request it gets.
package receiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class Receiver {
    /** Each request that a receiver of this process got, as "address METHOD /path?query". */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    static class Location {
        final String addr, name;
        boolean on;
        String channel, last, typed = "";
        Location(String addr, String name, boolean on) { this.addr = addr; this.name = name; this.on = on; }
    }

    static class Failure extends Exception {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    final String address;
    final Map<String, Location> locations = new LinkedHashMap<>();
    final Map<String, String> callsigns = new LinkedHashMap<>(); // "major.minor" -> callsign, in line-up order
    final Map<String, List<String[]>> shows = new HashMap<>();   // "major.minor" -> {minutes, title, episode[, artist, song, album]}

    public static void main(String[] args) throws IOException {
        String address = args.length > 0 ? args[0] : "127.0.0.1";
        start(address, args.length > 1 ? args[1] : null);
        System.out.println("Receiver stand-in listening on http://" + address + ":8080/");
    }

    /** Starts a receiver on address:8080; a null name gives "Receiver N", N the address's last number. */
    public static HttpServer start(String address, String name) throws IOException {
        Receiver receiver = new Receiver(address, name != null ? name : "Receiver " + address.substring(address.lastIndexOf('.') + 1));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), 8080), 0);
        server.createContext("/", receiver::handle);
        server.start();
        return server;
    }

    public static void stop(HttpServer server) {
        server.stop(0);
    }

    Receiver(String address, String name) throws IOException {
        this.address = address;
        locations.put("0", new Location("0", name, true));
        Path file = Path.of("stubs/receiver/lineup.txt"); // from the repository root, else from this folder
        for (String line : Files.readAllLines(Files.exists(file) ? file : Path.of("lineup.txt"))) {
            String[] w = line.split(" ", 4);
            switch (w[0]) {
                case "client" -> locations.put(w[1], new Location(w[1], w[3], w[2].equals("on")));
                case "channel" -> callsigns.put(key(w[1]), w[2]);
                case "show" -> shows.computeIfAbsent(key(w[1]), k -> new ArrayList<>()).add((w[2] + "|" + w[3]).split("\\|", -1));
                default -> { }
            }
        }
        for (Location l : locations.values()) l.channel = l.last = callsigns.keySet().iterator().next();
    }

    static String key(String channel) {
        return channel.contains(".") ? channel : channel + ".65535";
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getRawQuery();
        String line = address + " " + exchange.getRequestMethod() + " " + uri.getRawPath() + (query == null ? "" : "?" + query);
        REQUESTS.add(line);
        System.out.println(line);
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                q.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        Map<String, Object> reply;
        int code = 200;
        try {
            reply = answer(uri.getPath(), q);
            reply.put("status", status(200, "OK."));
        } catch (Failure f) {
            code = f.code;
            reply = map("status", status(code, f.getMessage()));
        }
        byte[] body = json(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    Map<String, Object> answer(String path, Map<String, String> q) throws Failure {
        Map<String, Object> reply = new LinkedHashMap<>();
        Location l = locations.get(q.getOrDefault("clientAddr", "0"));
        if (l == null) throw new Failure(403, "Forbidden. Unknown clientAddr.");
        switch (path) {
            case "/info/getLocations" -> {
                List<Object> list = new ArrayList<>();
                for (Location c : locations.values()) list.add(map("clientAddr", c.addr, "locationName", c.name));
                reply.put("locations", list);
            }
            // The software version is the same fixed value on every call here, whereas a real
            // receiver reports the version it actually runs.
            case "/info/getVersion" -> reply.put("stbSoftwareVersion", "0x4CF5");
            case "/info/mode" -> reply.put("mode", l.on ? 0 : 1);
            case "/remote/processKey" -> {
                String key = q.getOrDefault("key", ""), hold = q.getOrDefault("hold", "keyPress");
                if (key.isEmpty() || !List.of("keyPress", "keyDown", "keyUp").contains(hold)) throw new Failure(400, "Bad Request.");
                if (!hold.equals("keyUp")) press(l, key);
                reply.put("key", key);
                reply.put("hold", hold);
            }
            case "/tv/tune" -> tune(awake(l), channel(q.get("major"), q.get("minor")));
            case "/tv/getTuned" -> reply.putAll(programme(awake(l).channel, System.currentTimeMillis() / 1000));
            case "/tv/getProgInfo" -> {
                String ch = channel(q.get("major"), q.get("minor"));
                awake(l);
                reply.putAll(programme(ch, q.containsKey("time") ? number(q.get("time")) : System.currentTimeMillis() / 1000));
            }
            case "/serial/processCommand" -> {
                if (!q.getOrDefault("cmd", "").equalsIgnoreCase("FA96")) throw new Failure(400, "Bad Request. Unknown command.");
                System.out.println(address + " reboot (" + l.name + ")");
                l.typed = "";
            }
            default -> throw new Failure(404, "Not Found.");
        }
        return reply;
    }

    /** A key acts once, as it goes down; in standby only the power keys act. */
    void press(Location l, String key) {
        if (key.equals("power") || key.equals("poweron") || key.equals("poweroff")) {
            l.on = key.equals("power") ? !l.on : key.equals("poweron");
        } else if (!l.on) {
            return;
        } else if (key.matches("[0-9]") || key.equals("dash")) {
            l.typed += key.equals("dash") ? "." : key;
            return;
        } else if (key.equals("enter") && !l.typed.isEmpty()) {
            String[] typed = l.typed.split("\\.", 2);
            try {
                tune(l, channel(typed[0], typed.length > 1 ? typed[1] : null));
            } catch (Failure unknown) {
                // a channel not in the line-up leaves the tuned one
            }
        } else if (key.equals("chanup") || key.equals("chandown")) {
            List<String> all = new ArrayList<>(callsigns.keySet());
            tune(l, all.get(Math.floorMod(all.indexOf(l.channel) + (key.equals("chanup") ? 1 : -1), all.size())));
        } else if (key.equals("prev")) {
            tune(l, l.last);
        }
        l.typed = "";
    }

    static void tune(Location l, String channel) {
        if (!channel.equals(l.channel)) {
            l.last = l.channel;
            l.channel = channel;
            System.out.println(l.name + " tuned " + channel);
        }
    }

    static Location awake(Location l) throws Failure {
        if (!l.on) throw new Failure(503, "Service Unavailable. The receiver is in standby.");
        return l;
    }

    /** The line-up key of major[.minor]; a major alone takes its first minor in the line-up. */
    String channel(String major, String minor) throws Failure {
        number(major);
        String key = major + "." + (minor == null || minor.isEmpty() ? "65535" : minor);
        if (!callsigns.containsKey(key) && (minor == null || minor.isEmpty())) {
            key = callsigns.keySet().stream().filter(k -> k.startsWith(major + ".")).findFirst().orElse(key);
        }
        if (!callsigns.containsKey(key)) throw new Failure(400, "Bad Request. Channel " + major + " is not in the line-up.");
        return key;
    }

    static long number(String text) throws Failure {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Failure(400, "Bad Request. Not a number: " + text);
        }
    }

    /** The show on a channel at a time (seconds since 1970): its shows run in turn from time 0 on. */
    Map<String, Object> programme(String channel, long time) {
        List<String[]> list = shows.get(channel);
        long cycle = 0;
        for (String[] s : list) cycle += Long.parseLong(s[0]) * 60;
        // Listings here only repeat the shows from lineup.txt in a loop counted from time 0, so
        // every time finds a show, whereas a real receiver answers from its downloaded program
        // guide.
        long start = time - Math.floorMod(time, cycle);
        int i = 0;
        while (start + Long.parseLong(list.get(i)[0]) * 60 <= time) start += Long.parseLong(list.get(i++)[0]) * 60;
        String[] show = list.get(i);
        String[] mm = channel.split("\\.");
        Map<String, Object> reply = map("callsign", callsigns.get(channel), "major", Integer.parseInt(mm[0]), "minor", Integer.parseInt(mm[1]),
                "title", show[1], "episodeTitle", show[2], "programId", mm[0] + "0" + (i + 1),
                "startTime", start, "duration", Long.parseLong(show[0]) * 60);
        if (show.length > 5) reply.put("music", map("by", show[3], "title", show[4], "cd", show[5]));
        return reply;
    }

    static Map<String, Object> status(int code, String message) {
        return map("code", code, "commandResult", code == 200 ? 0 : 1, "msg", message);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(", ", "{", "}");
            m.forEach((k, v) -> j.add(json(k) + ": " + json(v)));
            return j.toString();
        }
        if (o instanceof List<?> l) {
            StringJoiner j = new StringJoiner(", ", "[", "]");
            l.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        if (o instanceof Number) return o.toString();
        return "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
