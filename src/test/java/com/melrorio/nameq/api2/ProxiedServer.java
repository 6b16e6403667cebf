/*
 * Installs a JVM-wide default ProxySelector once, when the class loads. The selector reads the
 * shared address: during a test it returns an HTTP proxy at this rule's MockWebServer, otherwise
 * NO_PROXY. before() starts the server and only then publishes its address; after() clears the
 * address and then shuts the server down. url() turns a recorded proxied request back into the URL
 * the app asked for.
 */
package com.melrorio.nameq.api2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * A local MockWebServer that every plain-http request of the app reaches as its proxy, whatever
 * host the code names, so the requests keep their own host and path. The app's clients read the
 * proxy when they are built, some once for the whole run, so the selector always points at the
 * server of the running test and goes direct between tests.
 */
public class ProxiedServer extends ExternalResource {
    /**
     * Volatile because the selector is read on whatever thread a client connects from, not only
     * the test thread.
     */
    private static volatile InetSocketAddress current;

    static {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                InetSocketAddress address = current;
                return Collections.singletonList(address == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, address));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public final MockWebServer server = new MockWebServer();

    /** Through a proxy the request line holds the whole URL, host included. */
    public static HttpUrl url(RecordedRequest request) {
        return HttpUrl.get(request.getRequestLine().split(" ")[1]);
    }

    @Override
    protected void before() throws IOException {
        server.start();
        current = new InetSocketAddress(server.getHostName(), server.getPort());
    }

    @Override
    protected void after() {
        current = null;
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }
}
