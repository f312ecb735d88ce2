/*
 * Runs ApkDownloader against a local HttpServer that sends SIZE zero bytes, answers 404 with no
 * body for /missing, and for /slow sends 64 KiB and then stalls until the resume latch opens. The
 * downloader posts to a main-looper Handler that copies each message into messages, and await
 * idles that looper until a wanted what shows up. Each test then checks the saved file, the
 * reported megabytes, or that failure and cancel leave saveDir empty.
 */
package com.quicksdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hy.yjhczkb.AppActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {

    /**
     * Two MiB, so a full download should report 2 for both total and downloaded megabytes.
     */
    private static final int SIZE = 2 * 1024 * 1024;
    /**
     * Holds the /slow body after its first 64 KiB; tearDown always opens it, so a stalled handler
     * thread never outlives its test.
     */
    private final CountDownLatch resume = new CountDownLatch(1);
    /**
     * Only touched on the test thread, because handleMessage runs when await idles the main
     * looper.
     */
    private final List<Message> messages = new ArrayList<>();
    private HttpServer server;
    private ApkDownloader downloader;
    private String saveDir;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean ok = !exchange.getRequestURI().getPath().equals("/missing");
            // A length of -1 sends the 404 with no body; every other path, /slow included,
            // announces all SIZE bytes up front.
            exchange.sendResponseHeaders(ok ? 200 : 404, ok ? SIZE : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (exchange.getRequestURI().getPath().equals("/slow")) {
                    out.write(new byte[64 * 1024]);
                    out.flush();
                    resume.await(10, TimeUnit.SECONDS);
                    out.write(new byte[SIZE - 64 * 1024]);
                } else if (ok) {
                    out.write(new byte[SIZE]);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        downloader = new ApkDownloader(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles the original message once handleMessage
                // returns.
                messages.add(Message.obtain(msg));
            }
        });
        saveDir = downloader.createSaveDirectory();
    }

    @After
    public void tearDown() {
        // Releases any /slow handler still waiting before the server stops.
        resume.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Idles the main looper until a message with this what arrives, for 10 seconds at most. */
    private Message await(int what) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message msg : messages) {
                if (msg.what == what) {
                    return msg;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no message " + what + " in " + messages.size());
    }

    private String[] savedFiles() {
        String[] names = new File(saveDir).list();
        return names == null ? new String[0] : names;
    }

    @Test
    public void downloadSavesTheWholeFile() throws Exception {
        downloader.download(url("/game.apk"), "game.apk");
        // Message 5 ends the wait; by then the first two messages must be 2 and 3, and all SIZE
        // bytes must be on disk.
        await(5);
        assertEquals(2, messages.get(0).what);
        assertEquals(3, messages.get(1).what);
        assertEquals(SIZE, new File(saveDir, "game.apk").length());
        assertEquals(2, downloader.getTotalMb());
        assertEquals(2, downloader.getDownloadedMb());
    }

    @Test
    public void failedDownloadReportsItsErrorAndLeavesNoFile() throws Exception {
        downloader.download(url("/missing"), "game.apk");
        Message error = await(4);
        assertTrue(String.valueOf(error.obj), String.valueOf(error.obj).contains("/missing"));
        assertArrayEquals(new String[0], savedFiles());
    }

    @Test
    public void cancelDeletesThePartialFile() throws Exception {
        downloader.download(url("/slow"), "game.apk");
        // Waiting for 3 places cancel while the server is still holding back the rest of the body.
        await(3);
        downloader.cancel();
        // The rest is released only after cancel, so the download cannot finish on its own and its
        // partial file has to be removed.
        resume.countDown();
        await(6);
        assertArrayEquals(new String[0], savedFiles());
    }
}
