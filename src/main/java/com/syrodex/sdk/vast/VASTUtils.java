/*
 * Chooses which media file of a parsed inline VAST ad to play, and hides, shows or checks an
 * activity's action bars. Media selection walks the linear creative's media files once, keeps only
 * progressive MP4 or WebM files, and picks the one whose width-to-height ratio is closest to the
 * target size. Exact ties go to the higher bitrate that does not exceed the device maximum from
 * RFMUtils. The three action-bar methods act on the platform ActionBar and then, through
 * reflection, on a public getSupportActionBar method if the activity class has one. The hide and
 * show methods record the outcome in the shared static actionBarHidden flag, which
 * isActionBarHidden reports.
 */
package com.syrodex.sdk.vast;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.MediaFile;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class VASTUtils {

    public static final String VAST_PLAYBACK = "playback";
    public static final String VAST_SKIP_OFFSET = "skipOffset";
    public static final int DEFAULT_MAXDURATION = 30;
    public static final int DEFAULT_SKIP_OFFSET = 0;
    public static final String VAST_SKIP = "skipEnabled";
    public static final int VAST_SKIP_DISABLED = 0;
    public static final int VAST_SKIP_ENABLED = 1;

    public static final int PLAYBACK_SOUNDON = 1;
    public static final int PLAYBACK_SOUNDOFF = 2;

    public static final String BOXING_ALLOWED = "1";
    /**
     * Compared case-insensitively against each media file's delivery attribute.
     */
    public static final String DELIVERY_PROGRESSIVE = "progressive";


    /**
     * Lookup tables from MIME type, protocol name and delivery method to short code strings; they
     * are public and mutable, and getBestMatchedMediaFileUri checks type and delivery by literal
     * comparison instead of reading them.
     */
    public static Map<String, String> supportedMIMES = new HashMap<String, String>();
    static {
        supportedMIMES.put("video/mp4", "1");
        supportedMIMES.put("video/webm", "2");
    }

    public static Map<String, String> supportedProtocols = new HashMap<String, String>();
    static {
        supportedProtocols.put("Vast 2.0", "2");
        supportedProtocols.put("VAST 2.0 Wrapper", "5");
    }

    public static Map<String, String> supportedDelivery = new HashMap<String, String>();
    static {
        supportedDelivery.put("progressive", "2");
    }

    /**
     * Static, so shared by every caller in the process: set by hideActivityActionBar and cleared
     * by showActivityActionBar only when a bar was found and acted on, so it reflects the last
     * such change rather than the state of any one activity.
     */
    public static boolean actionBarHidden = false;
    
    public static String logTag = "Vast";
    /**
     * Finds the best match for mediafile considering the aspect ratio difference with the media file, the video screen size and the maximum bitrate
     * @return the URI of the best matching media file, or null if none was found
     */
    @SuppressLint("NewApi")
	public static Uri getBestMatchedMediaFileUri(InLine inline, int width, int height, Context context) {

        if (inline == null) return null;

        MediaFile bestOption = null, item = null;
        // Target aspect ratio; a zero height makes this float division give Infinity or NaN rather
        // than throw, and every ratio comparison below then uses that value.
        float aspect = (float) width / height;
        // Each step of this chain is dereferenced without a null check, so if any getter here
        // returns null a NullPointerException leaves this method.
        List<MediaFile> mediaFiles = inline.getCreatives().getLinearCreative().getLinear().getMediaFiles().getMediaFileList();
        int maxAllowedVideoBitrate = RFMUtils.getMaxBitrateForVideo(context);
        if (mediaFiles != null) {
                final Iterator<MediaFile> iterator = mediaFiles.iterator();
                while (iterator.hasNext()) {
                        item = iterator.next();
                        String delivery = item.getDelivery();
                    // A missing delivery attribute is treated like progressive; only a non-null
                    // value other than "progressive" in any letter case, such as "streaming", is
                    // skipped.
                    if (delivery != null && !delivery.equalsIgnoreCase(DELIVERY_PROGRESSIVE)) {
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adRequestStatus", "Skipping Streaming type Media file from VAST response");
                        }
                        continue;
                    }
                        String currentVastMimeType = item.getType();
                        // Only these two MIME types are accepted, and they are matched
                        // case-sensitively.
                        if (currentVastMimeType.equals("video/mp4") || currentVastMimeType.equals("video/webm")) {
                                // The first acceptable file becomes the candidate through the else
                                // branch; each later one is compared against it.
                                if (bestOption != null) {
                                        float aspectFromVast = (float) item.getWidth() / item.getHeight();
                                        // Holds the current best file's width-to-height ratio; the
                                        // line after next turns it into that ratio's distance from
                                        // the target.
                                        float bestMatchAspectDiff = (float)bestOption.getWidth() / bestOption.getHeight();
                                        float aspectDiff = Math.abs(aspectFromVast - aspect);
                                        float bestMatchAspectDiffFromScreen = Math.abs(bestMatchAspectDiff - aspect);
                                        int bestOptionBitrate = bestOption.getBitrateAsInt();
                                        // Example: a 1280x720 target gives about 1.778; a 640x360
                                        // file (ratio 1.778, distance 0) replaces a current best
                                        // of 640x480 (ratio 1.333, distance about 0.444). Bitrate
                                        // is weighed only on exact ties, so a closer ratio wins
                                        // even when its bitrate is above the maximum.
                                        if (aspectDiff < bestMatchAspectDiffFromScreen) {
                                                bestOption = item;
                                        } else if (aspectDiff == bestMatchAspectDiffFromScreen) {
                                                /* When we have mediaFile with same ratio we optimize Bitrate */
                                                int currentBitrate = item.getBitrateAsInt();
                                                // Example with a maximum of 2000: a tied file at
                                                // 1500 replaces a best at 800, a tied file at 2500
                                                // does not, and an equal bitrate keeps the earlier
                                                // file. The version check below gates only the
                                                // verbose log of the three bitrates.
                                                try {
                                                	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                                                        if (RFMLog.canLogVerbose()) {
                                                            RFMLog.v(logTag, "adRequestStatus", " C =" + currentBitrate + " | best " + bestOptionBitrate + " | max = " + maxAllowedVideoBitrate);
                                                        }
                                                }
                                                          /* Higher bitrate that still stays within the allowed maximum */
                                                    if (currentBitrate > bestOptionBitrate && currentBitrate <= maxAllowedVideoBitrate) {
                                                        bestOption = item;
                                                    }
                                                } catch (Exception e) {
                                                        if (RFMLog.canLogVerbose()) {
                                                            e.printStackTrace();
                                                        }
                                                }
                                        }
                                } else {
                                        bestOption = item;
                                }
                        }
                }
        }
        
        Uri uri = null;
        if (bestOption != null) {
            try {
            	// Any exception from validating or parsing the URL is swallowed and leaves uri
            	// null, so callers see the same null as when no file matched.
            	String validatedUrl = RFMUtils.validateURL(bestOption.getVideoUrl());
            	uri = Uri.parse(validatedUrl);
            } catch (Exception e) {
            }
        }else{
        	if(RFMLog.canLogDebug()){
        		RFMLog.d(logTag, "adRequestStatus", "Failed to obtain a media file from VAST response");
        	}
        	
        }
        // Null when inline is null, when no progressive MP4 or WebM file exists, or when the
        // chosen URL fails validation or parsing.
        return uri;
    }

    /**
     * Hides the activity's action bar and, if present, its support action bar.
     * @param activity - the activity whose ActionBar you want to hide
     */
    @SuppressWarnings({ "unused", "rawtypes" })
    public static void hideActivityActionBar(Activity activity) {
        // The platform ActionBar API needs Honeycomb or later; on older versions this method does
        // nothing and the shared flag is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBarHidden = true;
        }

        try {
            // Reflection reaches getSupportActionBar on activities that declare it publicly, so
            // this class needs no import of a support-library type. A missing method, a null
            // return (whose getClass call then throws) or a missing public hide method all end in
            // the catch below, and the platform result stands.
            Method supportActionBarSupplier = activity.getClass().getMethod("getSupportActionBar");
            Object supportActionBar = supportActionBarSupplier.invoke(activity);

            Method hideMethod = supportActionBar.getClass().getMethod("hide");
            hideMethod.invoke(supportActionBar);
            actionBarHidden = true;
        } catch (Exception e) {
            // No usable support action bar on this activity; nothing more to hide.
            }
        }
    }

    public static boolean isActionBarHidden() {
        return actionBarHidden;
    }

    /**
     * @param activity - the activity to check
     * @return true if the activity's action bar or its support action bar is showing
     */
    @SuppressWarnings({ "unused", "rawtypes" })
    public static boolean isActivityActionBarShowing(Activity activity) {
        // Starts false, so with no bar, a version before Honeycomb, or a failed reflective lookup,
        // the answer is false.
        boolean isShowing = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            isShowing = actionBar.isShowing();
        }

        try {
            Method supportActionBarSupplier = activity.getClass().getMethod("getSupportActionBar");
            Object supportActionBar = supportActionBarSupplier.invoke(activity);

            Method isShowingMethod = supportActionBar.getClass().getMethod("isShowing");
                // Either bar showing makes the result true; a hidden support bar never turns a
                // showing platform bar's true back to false.
                if ((Boolean) isShowingMethod.invoke(supportActionBar)) {
                    isShowing = true;
                }
        } catch (Exception e) {
            // No usable support action bar on this activity; keep the platform result.
            }
        }
        return isShowing;
    }

    /**
     * Shows the activity's action bar and, if present, its support action bar.
     * @param activity - the activity whose ActionBar you want to show
     */
    @SuppressWarnings({ "unused", "rawtypes" })
    public static void showActivityActionBar(Activity activity) {
        // Mirrors hideActivityActionBar: each bar found is shown and the shared flag is cleared;
        // failures of the reflective step are ignored in the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBarHidden = false;
        }

        try {
            Method supportActionBarSupplier = activity.getClass().getMethod("getSupportActionBar");
            Object supportActionBar = supportActionBarSupplier.invoke(activity);

            Method showMethod = supportActionBar.getClass().getMethod("show");
            showMethod.invoke(supportActionBar);
            actionBarHidden = false;
        } catch (Exception e) {
            // No usable support action bar on this activity; nothing more to show.
            }
        }
    }

}
