package com.zenrolio.foundation.advertising.rubicon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syrodex.sdk.AdManager;
import com.syrodex.sdk.RFMAdRequest;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A banner request of the rubicon banner wrapper, answered by an ad server on this machine, goes
 * through the ad SDK's view and reaches the foundation's banner listener through
 * RubiconBannerAdListenerAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class RubiconAdListenerAdapterBaseTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Runs whether or not serve was reached.
        AdManager.getInstance().shutdown();
    }

    private String serve(String answer) throws Exception {
        // Port 0 takes any free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad_request", exchange -> {
            // The request body is read to its end and then dropped; only the answer matters here.
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count of the answer.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Loads a 320x50 banner from the server through the wrapper and runs the main looper until the listener hears the outcome. */
    private List<String> requestBanner(String answer) throws Exception {
        String url = serve(answer);
        RFMAdRequest request = new RFMAdRequest();
        // Publisher id "pub-7" and app id "zone-42" on the server's base URL.
        request.setRFMParams(url, "pub-7", "zone-42");
        request.setAdDimensionParams(320, 50);
        RubiconBannerAdWrapper wrapper = RubiconBannerAdWrapper.create(RuntimeEnvironment.getApplication(), request);
        // The adapter is built on the wrapper and the listener is added before load, so the
        // callbacks of this load already reach the listener.
        RubiconBannerAdListenerAdapter adapter = new RubiconBannerAdListenerAdapter(wrapper);
        RecordingListener listener = new RecordingListener();
        adapter.addListener(listener);
        wrapper.load();

        long end = System.currentTimeMillis() + 10000;
        // Stops at the first recorded event or after 10000 ms of wall time. The assertions
        // therefore see what had arrived by then, and an empty list on timeout.
        while (listener.events.isEmpty() && System.currentTimeMillis() < end) {
            // Advances the looper clock 50 ms per pass; the sleep gives the network thread real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Returns the listener's own list, not a copy.
        return listener.events;
    }

    @Test
    public void answeredBannerReachesOnReceivedAd() throws Exception {
        List<String> events = requestBanner("{\"status\":\"ok\",\"ads\":[{\"creative_api\":\"native\",\"creative_code\":"
                + "\"{\\\"native\\\":{\\\"assets\\\":[{\\\"id\\\":1,\\\"title\\\":{\\\"text\\\":\\\"Sale\\\"}}]}}\"}]}");
        // Exactly one event: no failure may come with the received ad.
        assertEquals(List.of("received"), events);
    }

    @Test
    public void bannerWithoutFillReachesOnAdFailure() throws Exception {
        List<String> events = requestBanner("{\"status\":\"ok\",\"ads\":[]}");
        // The adapter passes on "No ad received." as the reason for an empty ad list.
        assertEquals(List.of("failure: No ad received."), events);
    }

    private static class RecordingListener implements IBannerAdUnitListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onReceivedAd() {
            events.add("received");
        }

        @Override
        public void onAdFailure(String reason) {
            events.add("failure: " + reason);
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onLeaveApplication() {
        }

        @Override
        public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adConfigurationClass,
                                                   String requestedMediatedProviderKey, AdStatus status) {
        }

        @Override
        public void onAdCollapsed() {
        }

        @Override
        public void onAdExpanded(String adProviderName) {
        }
    }
}
