package com.obviro.stubserver;

import com.obviro.surmobinetlib.cache.NetInterfaceBase;

import org.junit.rules.ExternalResource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the stubs/ server on a free loopback port and points the JVM proxy at it, so the SDK's
 * own URLs reach it; NetInterfaceBase's asynchronous calls run on the calling thread, so a
 * request has been answered when the SDK call returns.
 */
public class StubServerRule extends ExternalResource {
    private StubServer mServer;

    public StubServer server() {
        return mServer;
    }

    @Override
    protected void before() throws Throwable {
        mServer = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
        NetInterfaceBase.setHttpClient(new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(new AbstractExecutorService() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }

                    @Override
                    public void shutdown() {
                    }

                    @Override
                    public List<Runnable> shutdownNow() {
                        return Collections.emptyList();
                    }

                    @Override
                    public boolean isShutdown() {
                        return false;
                    }

                    @Override
                    public boolean isTerminated() {
                        return false;
                    }

                    @Override
                    public boolean awaitTermination(long timeout, TimeUnit unit) {
                        return true;
                    }
                })).build());
    }

    @Override
    protected void after() {
        NetInterfaceBase.setHttpClient(new OkHttpClient());
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        mServer.stop();
    }
}
