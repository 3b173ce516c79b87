/*
 * Tests NetInterfaceBase.syncGET with an OkHttp Cache set: a fetched body is also kept as a file
 * in an "enhance" folder inside the cache directory, and a 503 answer is retried a fixed number of
 * times.
 */
package com.obviro.surmobinetlib.cache;

import static org.junit.Assert.assertEquals;

import com.obviro.stubserver.StubServer;
import com.obviro.stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class EnhanceCacheTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void setCacheKeepsResponseInCacheFolder() throws Exception {
        File dir = folder.newFolder("http");
        NetInterfaceBase.setCache(new Cache(dir, 1024 * 1024));
        // The update.example host is never resolved; the rule's JVM proxy sends the request to the
        // stub server, which answers by path.
        String url = "http://update.example/cached";
        stub.server().addRoute("/cached", (exchange, body) -> StubServer.answer(exchange, 200, "[]"));

        Response response = NetInterfaceBase.syncGET(url);

        // the caller still reads the whole body
        String body = response.body().string();
        assertEquals("[]", body);
        // The kept file is named by OkHttp's Cache.key, the hex MD5 of the URL, inside
        // dir/enhance.
        File kept = new File(new File(dir, "enhance"), Cache.key(HttpUrl.get(url)));
        assertEquals(body, new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void everyRefusedRequestIsRetriedThreeTimes() throws Exception {
        NetInterfaceBase.setCache(new Cache(folder.newFolder("http"), 1024 * 1024));
        // A one-element array lets the lambda count calls.
        final int[] calls = {0};
        stub.server().addRoute("/busy", (exchange, body) -> {
            calls[0]++;
            StubServer.answer(exchange, 503, "busy");
        });

        for (int request = 1; request <= 2; request++) {
            assertEquals(503, NetInterfaceBase.syncGET("http://update.example/busy").code());
            // Each syncGET reaches the server four times, one try plus three retries, so the count
            // is 4 after the first request and 8 after the second: an earlier refusal does not
            // stop a later request from retrying.
            assertEquals(4 * request, calls[0]);
        }
    }
}
