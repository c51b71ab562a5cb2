// Stand-in for the app's web servers (www.songs-server.example and www.appmaker.example), which cannot be
// reached here: serves the song lists, songs, thumbnails and push link from the folder "files", and prints
// the forms the app posts. Run from the repo root: java stubs/server/SongServer.java [filesFolder]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class SongServer {

	static final List<String> FORM_PATHS = Arrays.asList(
			"/New Songs/contactus.php",
			"/Chat App/phpfiles/register.php",
			"/Chat App/phpfiles/unregister.php");

	public static void main(String[] args) throws IOException {
		Path folder;
		if (args.length > 0) {
			folder = Paths.get(args[0]);
		} else if (Files.isDirectory(Paths.get("stubs/server/files"))) {
			folder = Paths.get("stubs/server/files");
		} else {
			folder = Paths.get("files");
		}
		folder = folder.toAbsolutePath().normalize();
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			System.out.println("SongServer: port 80 is taken; the server already running there serves.");
			return;
		}
		server.createContext("/", new SongHandler(folder));
		server.start();
		System.out.println("SongServer serving " + folder + " on http://127.0.0.1:80/");
		System.out.flush();
	}

	static class SongHandler implements HttpHandler {

		private final Path folder;

		SongHandler(Path folder) {
			this.folder = folder;
		}

		public void handle(HttpExchange exchange) throws IOException {
			try {
				String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
				String method = exchange.getRequestMethod();
				if ("POST".equals(method) && FORM_PATHS.contains(path)) {
					printForm(path, exchange.getRequestBody());
					answer(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8), "text/plain");
				} else if ("GET".equals(method) || "HEAD".equals(method)) {
					Path file = folder.resolve(path.substring(1)).normalize();
					if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
						answer(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
					} else {
						answer(exchange, 200, Files.readAllBytes(file), contentType(file.getFileName().toString()));
					}
				} else {
					answer(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
				}
			} finally {
				exchange.close();
			}
		}

		private void printForm(String path, InputStream body) throws IOException {
			String form = new String(body.readAllBytes(), StandardCharsets.UTF_8);
			for (String field : form.split("&")) {
				if (field.isEmpty()) {
					continue;
				}
				int equals = field.indexOf('=');
				String name = equals < 0 ? field : field.substring(0, equals);
				String value = equals < 0 ? "" : field.substring(equals + 1);
				System.out.println(path + " " + URLDecoder.decode(name, StandardCharsets.UTF_8) + "="
						+ URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
			System.out.flush();
		}

		private void answer(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
			exchange.getResponseHeaders().set("Content-Type", type);
			if ("HEAD".equals(exchange.getRequestMethod())) {
				exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
				exchange.sendResponseHeaders(status, -1);
			} else {
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		}

		private String contentType(String name) {
			String lower = name.toLowerCase();
			if (lower.endsWith(".xml")) {
				return "text/xml";
			} else if (lower.endsWith(".mp3")) {
				return "audio/mpeg";
			} else if (lower.endsWith(".png")) {
				return "image/png";
			} else if (lower.endsWith(".txt")) {
				return "text/plain";
			} else if (lower.endsWith(".htm") || lower.endsWith(".html")) {
				return "text/html";
			}
			return "application/octet-stream";
		}
	}
}
