package com.mp.story.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Facebook video pages served on this machine: the test hosts file maps www.facebook.com here.
 * /video links a 1536-byte video, /dead one sent without a length, /quotes is /video in single
 * quotes; other paths are not found.
 */
public class LocalPages implements AutoCloseable {
    /**
     * Filled on the server's thread and read on the test's thread, so a copy-on-write list is
     * used.
     */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalPages() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            byte[] body = new byte[0];
            // A length that stays -1 means no path matched: a 404 with no body.
            long length = -1;
            if (path.equals("/video") || path.equals("/dead") || path.equals("/quotes")) {
                String video = path.equals("/dead") ? "/https-dead.mp4" : "/https.mp4";
                String page = "<html><head>\n<meta property=\"og:image\" content=\"" + url("/thumb.png") + "\" />\n"
                        + "<meta property=\"og:video:url\" content=\"" + url(video) + "\" />"
                        + "<meta property=\"og:title\" content=\"My clip\" />\n</head></html>\n";
                // For /quotes every double quote becomes a single quote, the attribute quotes
                // included.
                body = (path.equals("/quotes") ? page.replace('"', '\'') : page).getBytes();
                length = body.length;
            } else if (path.equals("/https.mp4") || path.equals("/thumb.png")) {
                body = new byte[1536];
                length = body.length;
            } else if (path.equals("/https-dead.mp4")) {
                // Length 0 makes HttpServer send the 200 with chunked encoding and no
                // Content-Length; the body stays empty.
                length = 0;
            }
            // HttpServer reads -1 as no response body, so the empty write that follows sends
            // nothing.
            exchange.sendResponseHeaders(length < 0 ? 404 : 200, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://www.facebook.com:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; a timeout is not a failure here, so callers
        // assert afterwards, and the last idle runs whatever arrived during the final sleep.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView under the given view holds exactly this text. */
    public static boolean shows(View view, String text) {
        return shown(view, text) != null;
    }

    /** The shown TextView under the given view that holds exactly this text, or null. */
    public static View shown(View view, String text) {
        // Only exact text on a shown TextView matches; the first match in depth-first child order
        // wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
