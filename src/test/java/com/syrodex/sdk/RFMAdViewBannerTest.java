package com.syrodex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
 * A banner request of RFMAdView goes through AdManager to the ad server the request names (here a
 * server on this machine), and the answer comes back to the view's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RFMAdViewBannerTest {

    private HttpServer server;
    /**
     * The handler runs on the server's own thread, so it appends bodies under this list's lock.
     */
    private final List<String> requestBodies = new ArrayList<>();

    private String serve(String answer) throws Exception {
        // Port 0 lets the system choose a free port. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad_request", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            synchronized (requestBodies) {
                requestBodies.add(body.toString(StandardCharsets.UTF_8));
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the char count. The headers must be sent
            // before the body is written.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Runs even when serve was never reached, so the SDK's manager is shut down after every
        // test.
        AdManager.getInstance().shutdown();
    }

    /** Runs the main looper until the listener has heard the outcome (at most 10 s). */
    private static void runUntil(RecordingListener listener) throws InterruptedException {
        // Wall-clock deadline of 10000 ms. If no outcome arrives by then, the later equality
        // assertion fails on null.
        long end = System.currentTimeMillis() + 10000;
        while (listener.outcome == null && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 50 ms and runs whatever falls due. The real
            // sleep leaves time to the server thread and the SDK's network work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private RFMAdView requestBanner(String serverUrl, RecordingListener listener) {
        RFMAdView adView = new RFMAdView(RuntimeEnvironment.getApplication());
        adView.setRFMAdViewListener(listener);
        RFMAdRequest request = new RFMAdRequest();
        // The test's body check pairs the second argument with rfm_pub_id and the third with
        // rfm_app_id.
        request.setRFMParams(serverUrl, "pub-7", "zone-42");
        request.setAdDimensionParams(320, 50);
        // The request must be accepted at once; otherwise no listener outcome is awaited.
        assertTrue(adView.requestRFMAd(request));
        return adView;
    }

    @Test
    public void bannerAnsweredByTheServerReachesOnAdReceived() throws Exception {
        // One native ad. Its creative_code is itself a JSON string, escaped once more, holding a
        // title asset "Sale" and a link.
        String url = serve("{\"status\":\"ok\",\"ads\":[{\"creative_api\":\"native\",\"creative_code\":"
                + "\"{\\\"native\\\":{\\\"assets\\\":[{\\\"id\\\":1,\\\"title\\\":{\\\"text\\\":\\\"Sale\\\"}}],"
                + "\\\"link\\\":{\\\"url\\\":\\\"http://127.0.0.1/landing\\\"}}}\"}]}");
        RecordingListener listener = new RecordingListener();
        RFMAdView adView = requestBanner(url, listener);

        // Checked before any looper pumping, so onAdRequested has already run inside requestRFMAd.
        assertEquals(Boolean.TRUE, listener.requested);
        runUntil(listener);

        assertEquals("received", listener.outcome);
        assertSame(adView, listener.adView);
        assertEquals(AdState.AdViewState.READY_TO_DISPLAY, adView.getAdHandler().getAdStateRO().getCurrentState());
        // One banner request per test, so the first recorded body is the one sent.
        String body = requestBodies.get(0);
        assertTrue(body, body.contains("rfm_pub_id=pub-7") && body.contains("rfm_app_id=zone-42")
                && body.contains("rfm_ad_width=320") && body.contains("rfm_ad_height=50"));
    }

    @Test
    public void bannerWithoutFillReachesOnAdFailed() throws Exception {
        // Status ok but an empty ads list, i.e. no fill.
        String url = serve("{\"status\":\"ok\",\"ads\":[]}");
        RecordingListener listener = new RecordingListener();
        RFMAdView adView = requestBanner(url, listener);

        runUntil(listener);

        assertEquals("failed", listener.outcome);
        assertSame(adView, listener.adView);
        // After the failure the handler's state is back in init, not ready to display.
        assertTrue(adView.getAdHandler().getAdStateRO().isAdInInit());
    }

    /**
     * Its fields are volatile so that a value written on a callback thread is seen by the polling
     * loop.
     */
    private static class RecordingListener implements RFMAdViewListener {
        volatile Boolean requested;
        volatile String outcome;
        volatile RFMAdView adView;

        @Override
        public void onAdRequested(String requestURL, boolean requestStatus) {
            requested = requestStatus;
        }

        @Override
        public void onAdReceived(RFMAdView view) {
            adView = view;
            outcome = "received";
        }

        @Override
        public void onAdFailed(RFMAdView view) {
            adView = view;
            outcome = "failed";
        }

        @Override
        public void onAdStateChangeEvent(RFMAdView view, RFMAdViewEvent event) {
        }

        @Override
        public void onAdResized(RFMAdView view, int width, int height) {
        }

        @Override
        public void didDisplayAd(RFMAdView view) {
        }

        @Override
        public void didFailedToDisplayAd(RFMAdView view, String errorMessage) {
        }
    }
}
