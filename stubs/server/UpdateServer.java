/*
 * Stands in for the app's update server, which cannot be had: answers the update POST on /update
 * with the JSON that ServerClient.parseUpdateInfo reads and serves one apk file (with Range).
 * Run: java stubs/server/UpdateServer.java PORT APKFILE VERSION
 */
package com.welsazo.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class UpdateServer {

	public static HttpServer start(int port, File apk, String version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/update", exchange -> update(exchange, apk, version));
		server.createContext("/" + apk.getName(), exchange -> serve(exchange, apk));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args[2]);
		System.out.println("Update server on port " + server.getAddress().getPort());
	}

	private static void update(HttpExchange exchange, File apk, String version) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		System.out.println("update request: " + form);
		String host = exchange.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = "localhost:" + exchange.getLocalAddress().getPort();
		}
		String json = "{\"result\":" + (version.equals(form.get("ver")) ? 0 : 1)
				+ ",\"url\":\"http://" + host + "/" + apk.getName() + "\""
				+ ",\"dlgTitle\":\"发现新版本\",\"dlgCotent\":\"新版本 " + version + " 可以下载了\""
				+ ",\"notifyTitle\":\"发现新版本\",\"notifyCotent\":\"点击下载新版本 " + version + "\""
				+ ",\"count\":1,\"mode\":\"dialog\"}";
		send(exchange, 200, json.getBytes("UTF-8"));
	}

	private static void serve(HttpExchange exchange, File apk) throws IOException {
		RandomAccessFile file = new RandomAccessFile(apk, "r");
		long length = file.length();
		long from = 0;
		long to = length - 1;
		int code = 200;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] ends = range.substring(6).split("-", 2);
			from = Long.parseLong(ends[0]);
			if (ends.length > 1 && !ends[1].isEmpty()) {
				to = Math.min(Long.parseLong(ends[1]), length - 1);
			}
			code = 206;
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
		}
		byte[] body = new byte[(int) (to - from + 1)];
		file.seek(from);
		file.readFully(body);
		file.close();
		send(exchange, code, body);
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
