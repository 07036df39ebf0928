/*
 * Checks RFMNativeManager's walk through a response list and the caching of a native video, using
 * a local HttpServer. Every requested path is recorded in hits. "/slow" blocks until tearDown
 * releases the latch, so an ad whose VAST wrapper points there cannot load, and only its own timer
 * can move the manager on. Listener and completion callbacks append text to events, and the tests
 * compare that sequence.
 */
package com.syrodex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syrodex.util.VideoCacheListener;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native ad: RFMNativeManager works through a request's list of responses (its mediators call it
 * back), and the ad's video asset is cached. The ad server here is a server on this machine, whose
 * VAST redirect answers only when the test ends.
 */
@RunWith(RobolectricTestRunner.class)
public class RFMNativeAdTest {

    private HttpServer server;
    private String serverUrl;
    /**
     * Synchronized on use because the server's pool threads add to it while the test thread reads
     * it.
     */
    private final List<String> hits = new ArrayList<>();
    /**
     * Counted down only in tearDown, so every "/slow" request stays open for the whole test.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final List<String> events = new ArrayList<>();
    private RFMNativeManager manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; serverUrl is built from the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pool thread per request means a blocked "/slow" handler does not hold up later paths
        // such as "/fail-1".
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            synchronized (hits) {
                hits.add(exchange.getRequestURI().getPath());
            }
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            }
            if (exchange.getRequestURI().getPath().equals("/movie.mp4")) {
                byte[] movie = new byte[2048];
                exchange.sendResponseHeaders(200, movie.length);
                exchange.getResponseBody().write(movie);
            } else {
                // Every path except the movie gets 204, and length -1 sends no body.
                exchange.sendResponseHeaders(204, -1);
            }
            exchange.close();
        });
        server.start();
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        RFMNativeAd.RFMNativeAdListener listener = new RFMNativeAd.RFMNativeAdListener() {
            @Override
            public void onAdReceived(RFMNativeAdResponse response) {
                events.add("received");
            }

            @Override
            public void onAdFailed(String appId, String message) {
                events.add("failed: " + message);
            }

            @Override
            public void onAdRequested(String requestURL, boolean requestStatus) {
            }
        };
        RFMAdHandler handler = new RFMAdHandler(RuntimeEnvironment.getApplication(), null, null);
        RFMAdRequest request = new RFMAdRequest();
        request.setRFMParams(serverUrl, "pub-7", "zone-42");
        handler.setRFMAdRequest(request);
        handler.setRFMAdVListener(listener);
        manager = new RFMNativeManager(handler, listener);
        // Set directly on the field so these tests can see the completion listener's calls.
        manager.interstitialListener = new RFMInterstitialAd.RFMInterstitialAdOnCompleteListener() {
            @Override
            public void onAdCompleted(String appId) {
                events.add("started");
            }

            @Override
            public void onAdCompletedWithDetail(String appId, String detail) {
                events.add("completed: " + detail);
            }

            @Override
            public void onAdFailed(String appId) {
                events.add("closed");
            }

            @Override
            public void onAdFailedWithDetail(String appId, String detail) {
                events.add("playback error: " + detail);
            }
        };
    }

    @After
    public void tearDown() {
        // Releasing the latch before stop lets blocked "/slow" handlers return.
        release.countDown();
        server.stop(0);
    }

    /** A VAST video whose redirect keeps loading, with its own fail tracking URL. */
    private JSONObject slowVideo(String failPath) throws Exception {
        // A VAST wrapper whose only tag URI is "/slow", so the video never resolves. The 2000 ms
        // ad_timeout matches the clock advance in the timeout test.
        String vast = "<VAST version=\"2.0\"><Ad id=\"1\"><Wrapper><AdSystem>t</AdSystem>"
                + "<VASTAdTagURI>" + serverUrl + "slow</VASTAdTagURI></Wrapper></Ad></VAST>";
        return new JSONObject().put("status", "ok").put("creative_api", "vast")
                .put("creative_code", vast).put("fail_tracking_url", serverUrl + failPath)
                .put("ad_timeout", 2000).put("reward", "5 coins");
    }

    /** Runs the main looper's due tasks until the condition holds (at most 10 s). */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time because server threads run outside Robolectric's clock.
        // Each pass runs the main looper's due tasks and then sleeps 20 ms so those threads can
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    private boolean runUntilHit(String path) throws InterruptedException {
        return runUntil(() -> {
            synchronized (hits) {
                return hits.contains(path);
            }
        });
    }

    @Test
    public void aTimedOutMediatorReportsToItsOwnFailTrackingUrl() throws Exception {
        String twoVideos = "{\"ads\":[" + slowVideo("fail-1") + "," + slowVideo("fail-2") + "]}";
        manager.processAdResponse(AdResponse.parseAdResponses(twoVideos));
        assertTrue("the VAST redirect was asked for", runUntilHit("/slow"));

        // Advancing the main looper by the first ad's 2000 ms timeout fires its mediation timer,
        // which should hit that ad's own fail URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(String.valueOf(hits), runUntilHit("/fail-1"));
        // The test expects the index to be past both entries, meaning the second video was tried
        // after the first timed out.
        assertEquals(2, manager.responseIndex);
    }

    @Test
    public void aNewListIsTriedFromItsFirstResponse() throws Exception {
        String missingCreative = "{\"ads\":[{\"status\":\"error\"}]}";
        // The same one-entry list twice should give two identical failures; if the second call
        // resumed the old index it would find no entries instead.
        manager.processAdResponse(AdResponse.parseAdResponses(missingCreative));
        manager.processAdResponse(AdResponse.parseAdResponses(missingCreative));

        assertEquals(List.of("failed: Creative data missing from RFM Server",
                "failed: Creative data missing from RFM Server"), events);
    }

    @Test
    public void aRewardedVideoReportsItsEndWithTheRewardAndADisplayFailureAsAPlaybackError() throws Exception {
        String videoOnly = "{\"ads\":[" + slowVideo("fail-1") + "]}";
        manager.processAdResponse(AdResponse.parseAdResponses(videoOnly));

        // The callbacks are called directly in video order: start, end with the reward from
        // slowVideo, then a display failure with no reset.
        manager.onVideoAdStarted();
        manager.onVideoAdComplete();
        manager.OnMediatorDidFailedToDisplayAd("Failed to show the VAST creative", false);

        // The display failure is expected on the completion listener as a playback error and on
        // the ad listener as a failure.
        assertEquals(List.of("started", "completed: 5 coins",
                "playback error: Failed to show the VAST creative", "failed: Failed to show the VAST creative"), events);
    }

    @Test
    public void aVideoCachedForTheAdIsStoredBeforeTheListenerHears() throws Exception {
        // A native response with one video asset, whose URL is then pointed at the local 2048-byte
        // movie.
        RFMNativeAdResponse response = RFMNativeAdResponse.fromJSON(
                "{\"native\":{\"assets\":[{\"id\":2,\"video\":{\"vasttag\":\"<VAST/>\"}}]}}");
        RFMNativeAssets.Video video = response.getNativeAssets().getVideo();
        video.setUrl(serverUrl + "movie.mp4");
        String[] heard = new String[2];
        response.preCacheVideo(RuntimeEnvironment.getApplication(), new VideoCacheListener() {
            @Override
            public void onVideoCached(Map<String, String> cachedUrls) {
                // heard[1] is written before heard[0] because the wait loop stops as soon as
                // heard[0] is set.
                heard[1] = video.getCachedUrl();
                heard[0] = cachedUrls.get(serverUrl + "movie.mp4");
            }

            @Override
            public void onVideoFailedToCache(String error) {
                // A caching error also ends the wait, and then the asserts below fail.
                heard[0] = error;
            }

            @Override
            public void onImagesCached(Map<String, String> cachedUrls) {
            }

            @Override
            public void onImagesFailedToCache(String error) {
            }
        });

        // The result is not checked; on a timeout heard[1] stays null and assertNotNull fails.
        runUntil(() -> heard[0] != null);

        assertNotNull(heard[1]);
        assertEquals(heard[0], heard[1]);
    }
}
