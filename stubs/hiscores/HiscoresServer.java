// Stand-in for the game's hiscores server (http://www.hiscores.example/android/scores/), which can't
// be had: a small server on 127.0.0.1 that keeps each device's best score per portal and lists them.
// Run it alone with `java stubs/hiscores/HiscoresServer.java [port]` (port 80 by default, which
// stubs/hosts points the host name at), or start it from a test.
package hiscores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiscoresServer {
	/** Rows the hiscores screen has. */
	private static final int MAX_ROWS = 13;
	/** The salt of GUtilsHiscoresManagement's key. */
	private static final String SALT = "SALT_PLACEHOLDER";

	private final HttpServer server;
	private final Map<String, Map<String, Integer>> bestScores = new HashMap<>();

	public HiscoresServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/android/scores/score.php", exchange -> answer(exchange, saveScore(query(exchange))));
		server.createContext("/android/scores/listScores.php", exchange -> answer(exchange, listScores(query(exchange))));
	}

	public static void main(final String[] args) throws IOException {
		new HiscoresServer(args.length > 0 ? Integer.parseInt(args[0]) : 80).start();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** score.php?portal=&i=&p=&k=&fase=: keeps the score when the key matches and it beats the device's best. */
	private synchronized String saveScore(final Map<String, String> query) {
		final String device = query.get("i");
		final String points = query.get("p");
		if (device == null || points == null || !md5(md5(device + SALT + points)).equals(query.get("k"))) {
			return "{\"data\":[\"ko\"]}";
		}
		bestScores.computeIfAbsent(query.get("portal"), portal -> new HashMap<>()).merge(device, Integer.parseInt(points), Math::max);
		return "{\"data\":[\"ok\"]}";
	}

	/** listScores.php?portal=&i=&p=&type=: the portal's scores, best first, at most MAX_ROWS, a row per line. */
	private synchronized String listScores(final Map<String, String> query) {
		final List<Map.Entry<String, Integer>> scores = new ArrayList<>(bestScores.getOrDefault(query.get("portal"), Map.of()).entrySet());
		scores.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		final StringBuilder json = new StringBuilder("{\"data\":[");
		for (int i = 0; i < Math.min(scores.size(), MAX_ROWS); i++) {
			json.append(i > 0 ? ",\n" : "")
				.append("{\"sc_ranking\":").append(i + 1)
				.append(",\"sc_points\":\"").append(scores.get(i).getValue())
				.append("\",\"sc_idUsuario\":\"").append(scores.get(i).getKey().replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
		}
		return json.append("]}").toString();
	}

	private static Map<String, String> query(final HttpExchange exchange) {
		final Map<String, String> query = new HashMap<>();
		final String raw = exchange.getRequestURI().getRawQuery();
		for (final String pair : (raw == null) ? new String[0] : raw.split("&")) {
			final int equals = pair.indexOf('=');
			if (equals > 0) {
				query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void answer(final HttpExchange exchange, final String json) throws IOException {
		final byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String md5(final String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
