// Stand-in for the wallpaper image server named by ImageLinks.serverUrl, which can't be had here.
// It serves GET /wallpapers/<category>/<size>/<id>.jpg with a JPEG made on request, in a solid
// colour that depends on the id, answers 404 to any other path, and keeps the paths asked for.
// The app reaches it through the JVM's http.proxyHost and http.proxyPort settings.
package com.DrataVio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class WallpaperServer {
    private static final Pattern IMAGE = Pattern.compile("/wallpapers/\\w+/\\w+/(\\d+)\\.jpg");

    public final List<String> requested = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public WallpaperServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(path);
        Matcher matcher = IMAGE.matcher(path);
        byte[] body = new byte[0];
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod()) && matcher.matches()) {
            body = jpeg(Integer.parseInt(matcher.group(1)));
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        }
        System.out.println("WallpaperServer: " + path + " " + status);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] jpeg(int id) throws IOException {
        BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(id / 50f, 0.7f, 0.9f));
        graphics.fillRect(0, 0, 150, 150);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
