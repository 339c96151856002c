// Stand-in for the volunteer platform's server: answers the app's HTTP calls on 127.0.0.1.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves, under /szyfwpt/: GET webService.do?method=NAME (and ?serviceName=updateversion),
 * POST UploadServlet?volunteerId= (multipart, part "file") answering {"imageUrl": ...}, and
 * GET images/NAME with the stored pictures. The app's setting is
 * volunteer.serverUrl = http://127.0.0.1:PORT/szyfwpt/.
 */
public class VolunteerServer {
	private static final String ROOT = "/szyfwpt/";

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Store store = new Store();
	private final HttpServer server;

	private VolunteerServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(ROOT, this::handle);
	}

	/** Starts a server with a fresh store from seed.json; port 0 takes a free port. */
	public static VolunteerServer start(int port) {
		try {
			VolunteerServer s = new VolunteerServer(port);
			s.server.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last SMS code sent to a mobile number (codeGet) or account (phoneCode), or null. */
	public String lastCode(String mobile) {
		return store.lastCode(mobile);
	}

	public static void main(String[] args) {
		VolunteerServer s = start(Integer.parseInt(System.getProperty("port", "8080")));
		System.out.println("Volunteer platform stand-in: -Dvolunteer.serverUrl=http://127.0.0.1:" + s.getPort() + ROOT);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(ROOT.length());
			String host = exchange.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + ROOT;
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			if (path.equals("webService.do")) {
				JsonObject answer = query.containsKey("method") ? store.call(query.get("method"), query, base)
						: "updateversion".equals(query.get("serviceName")) ? store.updateVersion() : null;
				if (answer == null) {
					send(exchange, 404, "text/plain", "no method".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
				}
			} else if (path.equals("UploadServlet") && exchange.getRequestMethod().equals("POST")) {
				upload(exchange, base);
			} else if (path.startsWith("images/") && store.pictures.containsKey(path.substring(7))) {
				String name = path.substring(7);
				send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", store.pictures.get(name));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			exchange.close();
		}
	}

	/** Stores the part named "file" of a multipart/form-data body. */
	private void upload(HttpExchange exchange, String base) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] body = readAll(exchange.getRequestBody());
		int b = type == null ? -1 : type.indexOf("boundary=");
		if (b < 0) {
			send(exchange, 400, "text/plain", "no boundary".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("name=\"file\"");
		int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
		int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
		if (end < 0) {
			send(exchange, 400, "text/plain", "no file part".getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] picture = new byte[end - start - 4];
		System.arraycopy(body, start + 4, picture, 0, picture.length);
		String header = text.substring(part, start).toLowerCase();
		String name = store.nextPictureName(header.contains(".png\"") ? ".png" : ".jpg");
		store.pictures.put(name, picture);
		JsonObject answer = new JsonObject();
		answer.addProperty("imageUrl", base + "images/" + name);
		send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
	}

	/** Query parameters, each value URL-decoded as UTF-8 (kept as sent where it does not decode). */
	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				// a raw value with a stray '%' stays as sent
			}
			query.put(key, value);
		}
		return query;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
