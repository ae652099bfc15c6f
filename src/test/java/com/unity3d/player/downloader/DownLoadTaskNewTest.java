/*
 * Runs DownLoadTaskNew against a local HttpServer that serves one generated zip and records each
 * Range header it receives. A fresh download must be unpacked, with its paths stored in the bean
 * and in ResoucesCache. A partial file plus a FileService offset must make the task ask only for
 * the rest. A missing path, or a body that is not a zip, must report finish(false). The run helper
 * blocks until finish is called, and Result keeps the first outcome and the last progress.
 */
package com.unity3d.player.downloader;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.bean.GameBean;
import com.unity3d.player.bean.ResoucesCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The AR resource download: fetch the zip (resuming where an earlier run stopped), unpack it and record its paths. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadTaskNewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private byte[] zip;
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    private String url;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Two entries sit under scene/: a short text that the first test reads back after
        // unpacking, and a larger binary file so the archive has more than one file to extract.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("scene/readme.txt"));
            out.write("lumen scene".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("scene/data.bin"));
            byte[] data = new byte[20000];
            for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
            out.write(data);
        }
        zip = bytes.toByteArray();
        // Port 0 lets the system pick a free port; the url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/armode.zip", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            byte[] body = zip;
            int status = 200;
            // A Range of the form bytes=a-b is answered with the inclusive slice a..b and status
            // 206; for bytes=0-99 that is 100 bytes. The parser expects both ends. Without a
            // Range, the whole zip goes out with status 200.
            if (range != null) {
                ranges.add(range);
                String[] span = range.substring("bytes=".length()).split("-");
                body = Arrays.copyOfRange(zip, Integer.parseInt(span[0]), Integer.parseInt(span[1]) + 1);
                status = 206;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/armode.zip";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadedZipIsUnpackedAndRecorded() throws Exception {
        String dataPath = folder.getRoot().getPath() + "/";
        GameBean bean = new GameBean("ar1", url, "2024");
        Result result = run(dataPath, url, bean);

        assertTrue(result.finished);
        assertEquals(dataPath + "armode.zip", bean.getmPackPath());
        assertEquals(dataPath + "armode/", bean.getmLocalPath());
        assertEquals("lumen scene", new String(Files.readAllBytes(new File(dataPath + "armode/scene/readme.txt").toPath()), StandardCharsets.UTF_8));
        // Even a fresh download asks with a Range, covering the whole archive from 0 to its last
        // byte.
        assertEquals(Collections.singletonList("bytes=0-" + (zip.length - 1)), ranges);
        assertEquals(dataPath + "armode/", new ResoucesCache(RuntimeEnvironment.getApplication()).getApp("ar1").getmLocalPath());
        assertEquals(100, result.lastProgress);
    }

    @Test
    public void anInterruptedDownloadGoesOnFromWhereItStopped() throws Exception {
        String dataPath = folder.getRoot().getPath() + "/";
        // The partial file holds the first third, and FileService is told the same offset, so the
        // task must resume at byte done.
        int done = zip.length / 3;
        try (FileOutputStream partial = new FileOutputStream(dataPath + "armode.zip")) {
            partial.write(zip, 0, done);
        }
        FileService log = new FileService(RuntimeEnvironment.getApplication());
        log.update(url, 0, done);

        Result result = run(dataPath, url, new GameBean("ar2", url, "2024"));

        assertTrue(result.finished);
        assertEquals(Collections.singletonList("bytes=" + done + "-" + (zip.length - 1)), ranges);
        assertArrayEquals(zip, Files.readAllBytes(new File(dataPath + "armode.zip").toPath()));
        // A finished download leaves no progress behind.
        assertEquals(0, log.getData(url));
    }

    @Test
    public void missingResourceReportsFailure() throws Exception {
        String dataPath = folder.getRoot().getPath() + "/";
        // No context matches /res/gone.zip, so the server answers 404.
        String missing = url.replace("armode.zip", "gone.zip");
        Result result = run(dataPath, missing, new GameBean("ar3", missing, "2024"));
        assertFalse(result.finished);
        assertFalse(new File(dataPath + "gone").exists());
    }

    @Test
    public void aDownloadThatIsNoZipReportsFailure() throws Exception {
        // The handler reads the zip field on every request, so replacing it here changes what the
        // server sends.
        zip = "no archive".getBytes(StandardCharsets.UTF_8);
        assertFalse(run(folder.getRoot().getPath() + "/", url, new GameBean("ar4", url, "2024")).finished);
    }

    private static Result run(String dataPath, String url, GameBean bean) throws InterruptedException {
        Result result = new Result();
        // run() is called directly on the test thread; the latch still covers a finish reported
        // from another thread, and a false await fails the test rather than hanging it.
        new DownLoadTaskNew(RuntimeEnvironment.getApplication(), url, dataPath, "armode",
                new ResoucesCache(RuntimeEnvironment.getApplication()), bean, result).run();
        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        return result;
    }

    private static class Result implements DownLoadTaskNew.ILoadArDataFinish {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean finished;
        volatile int lastProgress;

        @Override
        public void finish(boolean isFinish) {
            // Only the first finish call sets the flag; once the latch is down, later calls cannot
            // change the outcome.
            if (done.getCount() > 0) finished = isFinish;
            done.countDown();
        }

        @Override
        public void progress(int progress, int speed) {
            lastProgress = progress;
        }
    }
}
