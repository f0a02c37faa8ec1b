/*
 * Tests OkHttpService's uploadFile and downloadFile against a FileServer started on a free port
 * inside a temporary folder. Listener callbacks may arrive on other threads. Results therefore go
 * back through an AtomicReference and thread-safe lists, while the test waits on a CountDownLatch
 * for up to 20 seconds. The upload path ends in the file's SHA-1, and the location in the server's
 * JSON reply is used to build the download URL. tearDown stops the server and clears registered
 * tokens after every test.
 */
package com.galmevik.http;

import com.alibaba.fastjson.JSON;
import com.dalsator.dbbean.UpLoadResponseBean;
import fileserver.FileServer;
import fileserver.TokenRegistry;
import com.galmevik.utils.SHA1Util;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 经替身文件服务器上传再下载，以及服务器停掉时上传失败
 */
public class OkHttpServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        FileServer.stop();
        TokenRegistry.clear();
    }

    @Test
    public void uploadThenDownloadGivesSameBytes() throws Exception {
        // Port 0 lets the server choose a free port, which the base URL then carries.
        String base = FileServer.start(0, tmp.newFolder("server")).getBaseUrl();
        // The token is registered on the server and sent in the Token header for both the upload
        // and the download.
        TokenRegistry.register("token-1");
        Map<String, String> headers = new HashMap<>();
        headers.put("Token", "token-1");

        // 700 KB of random bytes from the fixed seed 6 makes the upload large enough for more than
        // one progress report, and the same data every run.
        byte[] data = new byte[700 * 1024];
        new Random(6).nextBytes(data);
        File file = tmp.newFile("voice.amr");
        Files.write(file.toPath(), data);
        String sha1 = SHA1Util.sha1ForFile(file);

        List<Integer> upProgress = new CopyOnWriteArrayList<>();
        AtomicReference<String> result = new AtomicReference<>();
        CountDownLatch uploaded = new CountDownLatch(1);
        // The server must answer with status 1 and the upload path itself as location, here
        // /upload/sound/ followed by the SHA-1.
        OkHttpService.getInstance().uploadFile(base + "/upload/sound/" + sha1, headers, file, new OnUploadListener() {
            @Override
            public void onUploadStart() {
            }

            @Override
            public void onUploading(int progress) {
                upProgress.add(progress);
            }

            @Override
            public void onUploadSuccess(String json) {
                result.set(json);
                uploaded.countDown();
            }

            @Override
            public void onUploadFailed() {
                // Failure also releases the latch so the wait ends; result then stays null and the
                // status checks that follow fail.
                uploaded.countDown();
            }
        });
        assertTrue(uploaded.await(20, TimeUnit.SECONDS));
        UpLoadResponseBean bean = JSON.parseObject(result.get(), UpLoadResponseBean.class);
        assertEquals(1, bean.getStatus());
        String location = bean.getLocation();
        assertEquals("/upload/sound/" + sha1, location);
        // More than one progress report, the last being 100, shows progress was reported through
        // to completion.
        assertTrue(upProgress.size() > 1);
        assertEquals(100, (int) upProgress.get(upProgress.size() - 1));

        File saved = new File(tmp.getRoot(), "download/" + sha1);
        List<Integer> downProgress = new CopyOnWriteArrayList<>();
        AtomicReference<Boolean> ok = new AtomicReference<>(false);
        CountDownLatch downloaded = new CountDownLatch(1);
        OkHttpService.getInstance().downloadFile(base + location, headers, saved.getPath(), new OnDownloadListener() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloading(int progress) {
                downProgress.add(progress);
            }

            @Override
            public void onDownloadSuccess() {
                ok.set(true);
                downloaded.countDown();
            }

            @Override
            public void onDownloadFailed() {
                downloaded.countDown();
            }
        });
        assertTrue(downloaded.await(20, TimeUnit.SECONDS));
        assertTrue(ok.get());
        // Comparing the saved file byte for byte with the original data checks the whole round
        // trip.
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        assertEquals(100, (int) downProgress.get(downProgress.size() - 1));
    }

    @Test
    public void uploadToStoppedServerReportsFailure() throws Exception {
        String base = FileServer.start(0, tmp.newFolder("server")).getBaseUrl();
        // Stopping the server right after start leaves a URL nothing answers, so the upload must
        // end in onUploadFailed.
        FileServer.stop();
        File file = tmp.newFile("a.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        AtomicReference<String> outcome = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // No headers are sent, and the path uses the image form with a -1x1 suffix after the
        // SHA-1.
        OkHttpService.getInstance().uploadFile(base + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-1x1", new HashMap<>(), file, new OnUploadListener() {
            @Override
            public void onUploadStart() {
            }

            @Override
            public void onUploading(int progress) {
            }

            @Override
            public void onUploadSuccess(String json) {
                outcome.set("success");
                done.countDown();
            }

            @Override
            public void onUploadFailed() {
                outcome.set("failed");
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("failed", outcome.get());
    }
}
