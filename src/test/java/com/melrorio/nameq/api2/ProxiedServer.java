package com.melrorio.nameq.api2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;

/**
 * A local MockWebServer that every plain-http request of the app reaches as its proxy, whatever
 * host the code names, so the requests keep their own host and path.
 */
public class ProxiedServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    private ProxySelector previous;

    @Override
    protected void before() throws IOException {
        server.start();
        previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(server.getHostName(), server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(previous);
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }
}
