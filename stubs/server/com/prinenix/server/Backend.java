package com.prinenix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (adminapi/userapi/admin.tourguide.example and the share hosts): an HTTPS server on
 * 127.0.0.1:443, with the certificate in stubs/tls.p12 (which the tests' JVM trusts). This class does the HTTP part (query, form and multipart parameters, pictures, files, pages);
 * {@link Api} holds the store and computes the answers. Start it with {@link #start()}.
 */
public class Backend implements HttpHandler {

	public static final String HOST = "https://admin.tourguide.example";

	private static HttpServer server;
	/** The seeded pictures' colours, one chosen by each path's hash: apart from the app's loading, failed and empty holders. */
	private static final int[] COLOURS = { 0x4DB6AC, 0x9575CD, 0xFFB74D, 0x81C784, 0xF06292, 0x7986CB, 0xA1887F, 0x4FC3F7, 0xDCE775, 0xBA68C8 };

	/** A request: its path, its query/form/multipart text parameters and its uploaded files. */
	static class Req {
		String path;
		String host;
		Map<String, String> params = new LinkedHashMap<String, String>();
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		Map<String, String> fileNames = new LinkedHashMap<String, String>();

		String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}
	}

	/** Starts the server once per JVM; a second call (or a server already on the port) reuses it. */
	public static synchronized void start() {
		if (server != null)
			return;
		final Api api = new Api(Api.seedFile());
		final HttpServer[] made = new HttpServer[1];
		final IOException[] failed = new IOException[1];
		// started from a daemon thread so that the server's own threads are daemons too
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					// on the address that stubs/hosts gives the app's host names
					HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("admin.tourguide.example"), 443), 50);
					s.setHttpsConfigurator(new HttpsConfigurator(tls()));
					s.createContext("/", new Backend(api));
					s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
						public Thread newThread(Runnable r) {
							Thread th = new Thread(r, "backend-stub");
							th.setDaemon(true);
							return th;
						}
					}));
					s.start();
					made[0] = s;
				} catch (IOException e) {
					failed[0] = e;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (failed[0] instanceof BindException) {
			System.out.println("Backend: port 443 already in use, reusing the server there");
			return;
		}
		if (failed[0] != null)
			throw new RuntimeException(failed[0]);
		server = made[0];
		System.out.println("Backend: listening on " + server.getAddress());
	}

	/** The server's key and certificate, from stubs/tls.p12 (the file the tests' trust store names). */
	private static SSLContext tls() throws IOException {
		try {
			String file = System.getProperty("javax.net.ssl.trustStore", "stubs/tls.p12");
			char[] pwd = "backend".toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream(file);
			try {
				ks.load(in, pwd);
			} finally {
				in.close();
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pwd);
			SSLContext c = SSLContext.getInstance("TLS");
			c.init(kmf.getKeyManagers(), null, null);
			c.createSSLEngine(); // sets up the TLS classes while the JDK's own providers come first (Robolectric adds Conscrypt later)
			return c;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** Stops the server (for a main run). */
	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Backend: press Enter to stop");
		System.in.read();
		stop();
	}

	private final Api api;

	Backend(Api api) {
		this.api = api;
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			Req r = read(ex);
			String path = r.path;
			if (path.startsWith("/api/")) {
				String json;
				synchronized (api) {
					json = api.answer(r);
				}
				if (json == null)
					send(ex, 404, "text/plain; charset=utf-8", ("no such api: " + path).getBytes(StandardCharsets.UTF_8));
				else
					send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/upload/")) {
				byte[] b;
				synchronized (api) {
					b = api.uploaded(path);
				}
				if (b == null)
					send(ex, 404, "text/plain", new byte[0]);
				else
					send(ex, 200, imageType(path), b);
			} else if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", placeholder(path));
			} else if (path.endsWith(".apk")) {
				send(ex, 200, "application/vnd.android.package-archive", apk());
			} else {
				String html;
				synchronized (api) {
					html = api.page(r);
				}
				if (html == null)
					send(ex, 404, "text/plain", new byte[0]);
				else
					send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		}
	}

	private static String imageType(String path) {
		String p = path.toLowerCase();
		if (p.endsWith(".jpg") || p.endsWith(".jpeg"))
			return "image/jpeg";
		if (p.endsWith(".gif"))
			return "image/gif";
		return "image/png";
	}

	/** Reads the path and all parameters: urlencoded form body, multipart body, then the query string. */
	private static Req read(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.path = ex.getRequestURI().getPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		r.host = host == null ? "" : host;
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0 && type != null) {
			if (type.startsWith("multipart/form-data")) {
				String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
				int semi = boundary.indexOf(';');
				if (semi >= 0)
					boundary = boundary.substring(0, semi);
				multipart(body, boundary.trim(), r);
			} else if (type.startsWith("application/x-www-form-urlencoded")) {
				decodeForm(new String(body, StandardCharsets.ISO_8859_1), r.params);
			}
		}
		decodeForm(ex.getRequestURI().getRawQuery(), r.params); // the URL's own parameters win over the body's
		return r;
	}

	private static void decodeForm(String s, Map<String, String> into) throws IOException {
		if (s == null || s.length() == 0)
			return;
		for (String pair : s.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
	}

	/** Splits a multipart/form-data body on its boundary: text parts go to params, file parts to files. */
	private static void multipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
				break; // closing delimiter
			int next = indexOf(body, delim, start);
			if (next < 0)
				break;
			int h = indexOf(body, headEnd, start);
			if (h < 0 || h > next)
				break;
			String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
			int from = h + headEnd.length;
			int to = next - 2; // the CRLF before the delimiter
			byte[] content = new byte[Math.max(0, to - from)];
			System.arraycopy(body, from, content, 0, content.length);
			String name = attr(headers, "name");
			String fileName = attr(headers, "filename");
			if (name != null) {
				if (fileName != null) {
					r.files.put(name, content);
					r.fileNames.put(name, fileName);
				} else {
					r.params.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String attr(String headers, String key) {
		String k = " " + key + "=\"";
		int i = headers.indexOf(k);
		if (i < 0)
			i = headers.indexOf(";" + key + "=\"");
		if (i < 0)
			return null;
		int s = i + k.length();
		return headers.substring(s, headers.indexOf('"', s));
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++)
				if (hay[i + j] != needle[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			bos.write(buf, 0, n);
		return bos.toByteArray();
	}

	/** The picture served for a seeded image URL: a small PNG of one colour, the same for the same path. */
	static byte[] placeholder(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)]));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}

	/** The update download: a small zip with a note in it (enough for a download to finish). */
	private static byte[] apk() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bos);
		zip.putNextEntry(new java.util.zip.ZipEntry("README.txt"));
		zip.write("tourguide update placeholder\n".getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return bos.toByteArray();
	}
}
