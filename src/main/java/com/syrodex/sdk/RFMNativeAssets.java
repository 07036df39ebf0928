package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.AdHelper;
import com.syrodex.util.CacheCriteria;
import com.syrodex.util.DownloadStreamTask;
import com.syrodex.util.ImageCacheListener;
import com.syrodex.util.RFMAsyncTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.TaskResponseHandler;
import com.syrodex.util.VideoCacheListener;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An object representation of RFM native ad.
 */
public class RFMNativeAssets {

    // Data type definition
    @Retention(RetentionPolicy.SOURCE)
    public @interface DATA_ASSET {}
    
    /**
     * Data type codes are the integers read from an asset's "data.type" field and used as keys in
     * dataAssets; a missing type falls back to DATA_DESC.
     */
    public final static int DATA_SPONSORED = 1;
    public final static int DATA_DESC = 2;      // Default data type
    public final static int DATA_RATING = 3;
    public final static int DATA_LIKES = 4;
    public final static int DATA_DOWNLOADS = 5;
    public final static int DATA_PRICE = 6;
    public final static int DATA_SALEPRICE = 7;
    public final static int DATA_PHONENUMBER = 8;
    public final static int DATA_ADDRESS = 9;
    public final static int DATA_DESCRIPTION2 = 10;
    public final static int DATA_DISPLAYURL = 11;
    public final static int DATA_CTA = 12;

    // Image type definition
    @Retention(RetentionPolicy.SOURCE)
    public @interface IMAGE_ASSET {}
    
    /**
     * Image type codes are the integers read from an asset's "img.type" field and used as keys in
     * images; a missing type falls back to IMAGE_ICON.
     */
    public final static int IMAGE_ICON = 1;     // Default image type
    public final static int IMAGE_LOGO = 2;
    public final static int IMAGE_MAIN = 3;
    
    public static final String LOG_TAG = "RFMNativeAssets";
    
    public Title adTitle;
    public Video video;
    public Map<Integer, Image> images;
    public Map<Integer, AssetData<String>> dataAssets;
    /**
     * Guards preCacheImages against overlapping runs. It is set to 1 before caching starts and
     * reset to 0 in both completion callbacks, so a run that never calls back leaves it stuck at
     * 1.
     */
    public int imageCacheStatus = 0; //0 - No caching, 1 - In Progress
    /**
     * Set when a video download starts; the completion logs subtract it from the current time to
     * report elapsed seconds.
     */
    public long cacheStartTime = 0;
    
    /**
     * Holds the current video download so cacheVideoUrl can refuse a second download while one is
     * running, and so destroy can cancel it.
     */
    public DownloadStreamTask videoDownloadTask;
    
    /**
     * Object of this class represents title data in RFM native ad. 
     */
    public static class Title {
        
        public final String text;
        public final Link link;
        
        /**
         * Constructs a Title based on title text and an associated link.
         * @param text Title text.
         * @param link Link object for associated link, if any.
         */
        public Title(String text, Link link) {
            this.text = text;
            this.link = link;
        }
        
        /**
         * Returns the title text.
         * @return Title text.
         */
        public String getTitle() {
            return text;
        }
        
        /**
         * Returns a Link object if the Title object is associated with a link.
         * @return Link object if this title is associated with a link, otherwise
         * will return null.
         */
        public Link getLink() {
            return link;
        }
        
    }
    
    /**
     * Object of this class represents image data in RFM native ad. 
     */
    public static class Image {
        
        public final String url;
        /**
         * Left null by the parser and filled in only by applyCachedImages after a successful image
         * cache run.
         */
        public String cachedUrl;
        public final int width;
        public final int height;
        public final String type;
        public final Link link;
        
        public Image(String url, String cachedUrl, int width, int height, String type, Link link) {
            this.url = url;
            this.cachedUrl = cachedUrl;
            this.width = width;
            this.height = height;
            this.type = type;
            this.link = link;
        }
        
        /**
         * Returns the remote image URL.
         * @return Image URL.
         */
        public String getUrl() {
            return url;
        }
        
        /**
         * Returns the local URL to the cached image file for this object if available.
         * Image assets can be cached by calling method
         * {@link RFMNativeAssets#preCacheImages(Context, ImageCacheListener)}.
         * @return Local image file URL, or null if the image is not cached.
         */
        public String getCachedUrl() {
            return cachedUrl;
        }
        
        /**
         * Returns a Link object if the Image is associated with a link.
         * @return Link object if this Image is associated with a link, otherwise
         * will return null.
         */
        public Link getLink() {
            return link;
        }
        
        /**
         * Returns the image type as given in the native ad json response. If the type
         * definition is missing, an empty string is returned; if it cannot be read,
         * the icon type is used.
         * @return Image asset type.
         */
        public String getType() {
            return type;
        }
        
        /**
         * Returns the image width.
         * @return Image width container in properties of image asset object.
         */
        public int getWidth() {
            return width;
        }
        
        /**
         * Returns the image height.
         * @return Image height container in properties of image asset object.
         */
        public int getHeight() {
            return height; 
        }
        
        public void setCachedUrl(String url) {
            cachedUrl = url;
        }
        
        /**
         * Each field is read on its own, so one bad field does not discard the rest. A bad or
         * non-numeric "w" or "h" leaves that side at 0, and a missing "url" leaves url null. A
         * missing "type" leaves the empty string, while an unreadable one falls back to the icon
         * code as text. This method only returns null when imgObj is null.
         */
        public static Image parseImage(JSONObject imgObj, Link link) {
            if (imgObj == null) {
                return null;
            }
            
            String url = null;
            int h = 0;
            int w = 0;
            String type = "";
            
            if (imgObj.has("w")) {
                try {
                    // Reading the value as a string and then parsing it accepts both 300 and "300"
                    // in the JSON. "12.5" throws and leaves the side at 0.
                    w = Integer.parseInt(imgObj.getString("w"));
                } catch (Exception e) {
                    RFMLog.d(LOG_TAG, "native", "Width information missing from Image asset " + e.getMessage());
                }
            }
            
            if (imgObj.has("h")) {
                try {
                    h = Integer.parseInt(imgObj.getString("h"));
                } catch (Exception e) {
                    RFMLog.d(LOG_TAG, "native", "Height information missing from Image asset " + e.getMessage());
                }
            }
            
            if (imgObj.has("url")) {
                try {
                    url = imgObj.getString("url");
                } catch (Exception e) {
                    RFMLog.d(LOG_TAG, "native", "URL information missing from Image asset " + e.getMessage());
                }
            }
            
            if (imgObj.has("type")) {
                try {
                    type = imgObj.getString("type");
                } catch (Exception e) {
                    RFMLog.d(LOG_TAG, "native", "Image type information missing from Image asset, image will be set as icon " + e.getMessage());
                    type = Integer.toString(IMAGE_ICON);
                }
            }
            
            // The cached location always starts as null here and is only set later by pre-caching.
            return new Image(url, null, w, h, type, link);
            
        }
        
    }
    
    /**
     * Object of this class represents a video in RFM native ad. The local cached asset file
     * can be retrieved from this object using method {@link Video#getCachedUrl()}.
     */
    public static class Video {
        
        /**
         * Not final, because the parser creates videos with an empty URL and setUrl replaces it
         * later.
         */
        public String url;
        public String cachedUrl;
        public final String vastTag;
        public final Link link;
        
        // Media view used to display the video; an RFMNativeMediaView when set
        public Object mediaView;
        
        public Video(String url, String cachedUrl, String vastTag, Object mediaView, Link link) {
            this.url = url;
            this.cachedUrl = cachedUrl;
            this.vastTag = vastTag;
            this.mediaView = mediaView;
            this.link = link;
        }
        
        /**
         * Returns the remote video asset URL.
         * @return video asset URL.
         */
        public String getUrl() {
            return url;
        }
        
        /**
         * Returns the local URL to the cached video file if available. The cached file
         * name is the value computed by invoking {@link String#hashCode()} method on the
         * video asset URL. If video file caching fails, or if it has not started yet,
         * then this call will return null.
         * @return Local video file URL, or null if video is not cached.
         */
        public String getCachedUrl() {
            return cachedUrl;
        }
        
        /**
         * Returns a Link object if the Video is associated with a link.
         * @return Link object if this Video is associated with a link, otherwise
         * will return null.
         */
        public Link getLink() {
            return link;
        }

        public void setCachedUrl(String url) {
            cachedUrl = url;
        }
        public String getVastTag() {
            return vastTag;
        }
        public void setUrl(final String url) {
            this.url = url;
        }
        /**
         * This API will return the native ad video in a media view object.
         * The application can use this object to display video native ad.
         * 
         * @return {@link RFMNativeMediaView} mediaView
         */

        public Object getMediaView() {
            return mediaView;
        }
        public void setMediaView(Object mediaView) {
            this.mediaView = mediaView;
        }
        
    }
    
    /**
     * Generic object class for capturing data in RFM native ad assets.
     */
    public static class AssetData<T> {
        
        public final T value;
        public final int type;
        public final Link link;
        
        public AssetData(T value, Link link, int type) {
            this.value = value;
            this.link = link;
            this.type = type;
        }
        
        /**
         * Returns the asset data value. Data type is provided by template of the native ad.
         * @return Asset data.
         */
        public T getValue() {
            return value;
        }
        
        /**
         * Returns the type of data contained in this asset. For
         * example {@link #DATA_DESC} or {@link #DATA_SPONSORED}.  When 
         * parsing the native ad json response, if the data type definition 
         * is missing then this asset will be set as data descriptor type.
         * @return Data asset type
         */
        public @DATA_ASSET int getType() {
            return type;
        }
        
        /**
         * Returns a Link object if the AssetData object is associated with a link.
         * @return Link object if this title is associated with a link, otherwise
         * will return null.
         */
        public Link getLink() {
            return link;
        }
        
    }
    
    /**
     * Generic object class for native ad asset links. 
     */
    public static class Link {
        public String url;
        public String fallbackUrl;
        public Set<String> clickTrackers; 
        
        public Link(String url, String fallbackUrl, Set<String> clickTrackers) {
            this.url = url;
            this.fallbackUrl = fallbackUrl;
            this.clickTrackers = clickTrackers;
        }
        
        /**
         * Returns the link URL.
         * @return Link URL associated with a link asset.
         */
        public String getURL() {
            return url;
        }
        
        /**
         * Returns the fallback URL specified in the link.
         * @return Fallback Link URL associated with a link asset.
         */
        public String getFallbackURL() {
            return fallbackUrl;
        }
        
        /**
         * Returns a set of click tracker URLs associated with this link.
         * @return A set of click tracker URLs associated with this link.
         */
        public Set<String> getClickTrackers() {
            return clickTrackers;
        }
        
        /**
         * Returns null when link is null or any field fails to read, for example when
         * "clicktrackers" is not an array. A single bad tracker therefore discards the URL and
         * fallback as well. A missing field leaves url or fallbackUrl null and the tracker set
         * empty, never null. Duplicate tracker URLs collapse because the trackers are kept in a
         * set.
         */
        public static Link parseLink(JSONObject link) {
            if (link == null) {
                return null;
            }
            
            String url = null;
            String fallbackUrl = null;
            Set<String> clickTrackers = new HashSet<String>();
            
            try {
                if (link.has("url")) {
                    url = link.getString("url");
                }
                
                if (link.has("fallback")) {
                    fallbackUrl = link.getString("fallback");
                }
                
                if (link.has("clicktrackers")) {
                    JSONArray clickTrackersArr = link.getJSONArray("clicktrackers");
                    for (int i=0; i<clickTrackersArr.length(); i++) {
                        clickTrackers.add(clickTrackersArr.getString(i));
                    }
                }
            } catch (Exception e) {
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                } else if (RFMLog.canLogDebug()) {
                    RFMLog.d("Native", "native", "Failed to parse link information" +
                            " from RFM native response, " + e.getMessage());
                }
                return null;
            }
            
            return new Link(url, fallbackUrl, clickTrackers);
        }
    }
    
    /**
     * Both maps are created here, so putImage and putDataAsset never see a null map on an instance
     * made by this constructor.
     */
    public RFMNativeAssets() {
        dataAssets = new HashMap<Integer, AssetData<String>>();
        images = new HashMap<Integer, Image>();
    }
    
    /**
     * Returns the title asset of the ad.
     * @return Ad title data.
     */
    public Title getAdTitle() {
        return adTitle;
    }
    
    /**
     * Returns the title asset of the ad.
     * @return Ad title data.
     */
    public Title getTitle() {
        return adTitle;
    }
    
    /**
     * <b>Note: Applications should check the return value for null to determine if
     * the RFM native ad has a video object associated with it.</b>
     * Object of class {@link Video} represents the video associated with native
     * ad.
     * @return Ad video, if available. This method will return null if the ad
     * response did not contain a VAST video asset.
     */
    public Video getVideo() {
        return video;
    }
    
    /**
     * Image cache method, used for pre-caching all the images associated with an ad
     * {@link Image}. The cached image location can be retrieved from 
     * {@link Image#getCachedUrl()}. This cache operation is performed asynchronously and the 
     * completion of this task will be notified back to listener {@link ImageCacheListener} 
     * callback methods.
     * @param context Application context.
     * @param listener An optional {@link ImageCacheListener} for image caching updates.
     */
    public void preCacheImages(Context context, ImageCacheListener listener) {
        // A second call while a run is in progress is rejected through the caller's failure
        // callback. The first run's listener still gets its own result.
        if (imageCacheStatus == 1) {
            RFMLog.d(LOG_TAG, "cache", "Image Caching in progress, ImageCacheListener " +
                    "callback methods will notify on status");
            if (listener != null) {
                listener.onImagesFailedToCache("Image caching already in progess");
            }
            return;
        }
        // The URLs are collected before the status flag is set, so only the icon, main and logo
        // images are requested.
        List<String> imageUrlList = getImageUrls();
        imageCacheStatus = 1;
        AdHelper.cacheImages(context, imageUrlList, new ImageCacheListener() {
            
            @Override
            public void onImagesFailedToCache(String error) {
                imageCacheStatus = 0;
                if (listener != null) {
                    listener.onImagesFailedToCache(error);
                }
            }
            
            @Override
            public void onImagesCached(Map<String, String> cachedUrls) {
                // Cached locations are applied before the status is cleared and before the caller
                // is notified, so a listener reading getCachedUrl sees the new values.
                applyCachedImages(cachedUrls);
                imageCacheStatus = 0;
                if (listener != null) {
                    listener.onImagesCached(cachedUrls);
                }
            }
        });
        
    }
    
    /**
     * Video asset cache method to cache the video asset within the RFM native ad. Asset data 
     * {@link Video} is cached and the local file can be retrieved from {@link Video#getCachedUrl()}.
     * This cache operation is performed asynchronously and the completion of this task 
     * will be notified back to listener {@link VideoCacheListener} callback methods.
     * @param context Application context
     * @param listener An optional {@link VideoCacheListener} for video caching updates.
     */
    public void cacheVideo(Context context, VideoCacheListener listener) {
        //Video valid check
        if (video == null) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "cache", "No video available to cache");
            }
            if (listener != null) {
                listener.onVideoFailedToCache("No video available to cache");
            }
            return;
        }
        
        String videoUrl = video.getUrl();
        //If video already cached, then perform notification and exit
        String cachedUrl = video.getCachedUrl();
        try {
            // An existing cached file is reported through the failure callback, not onVideoCached.
            // Callers must treat that message as "already available". The check also fails if the
            // file was deleted after caching, which triggers a new download.
            if (cachedUrl != null && (new File(cachedUrl)).exists()) { 
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(LOG_TAG, "cache", "Video asset already cached");
                }
                if (listener != null) {
                    listener.onVideoFailedToCache("Video asset already cached");
                }
                return;
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
        cacheVideoUrl(videoUrl, context, listener);
        
    }
    
    /**
     * Cancels this ad's video download and then every downloader task in AdHelper, not only this
     * ad's image tasks. Cancel errors are logged and do not stop the media view teardown.
     */
    public void destroy() {
        if (videoDownloadTask != null) {
            try {
                videoDownloadTask.cancel(true);
            } catch (Exception e) {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(LOG_TAG, "cache", "Failed to cancel video download task " + e.getMessage());
                }
            }
        }
        AdHelper.cancelAllDownloaderTasks();
        if (video != null && video.getMediaView() != null) {
            ((RFMNativeMediaView) video.getMediaView()).destroy();
        }
    }
    
    /**
     * The order is always icon, main, then logo; absent types are skipped. An image whose URL is
     * null adds a null entry.
     */
    public List<String> getImageUrls() {
        List<String> imageUrlList = new ArrayList<String>();
        if (getImage(RFMNativeAssets.IMAGE_ICON) != null) {
            imageUrlList.add(getImage(RFMNativeAssets.IMAGE_ICON).getUrl());
        }
        if (getImage(RFMNativeAssets.IMAGE_MAIN) != null) {
            imageUrlList.add(getImage(RFMNativeAssets.IMAGE_MAIN).getUrl());
        }
        if (getImage(RFMNativeAssets.IMAGE_LOGO) != null) {
            imageUrlList.add(getImage(RFMNativeAssets.IMAGE_LOGO).getUrl());
        }
        return imageUrlList;
    }
    
    /**
     * Synchronized so two cache completions cannot interleave their updates to the image entries.
     * Every image is overwritten, so an image whose URL is missing from the result map gets null,
     * even if it was cached before.
     */
    private synchronized void applyCachedImages(Map<String, String> cachedResponseMap) {
        if (cachedResponseMap == null) {
            return;
        }
        try {
            Map<Integer, Image> images = getAllImages();
            for (int key : images.keySet()) {
                Image image = images.get(key);
                image.setCachedUrl(cachedResponseMap.get(image.getUrl()));
            }
            if (RFMLog.canLogVerbose()) {
                RFMLog.d(LOG_TAG, "cache", "Updated native assets with cached image locations");
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.d(LOG_TAG, "cache", "Failed to update native assets with cached image locations");
            }
        }
    }
    
    /**
     * Returns the image asset for a given type
     * 
     * @param assetType
     *        Type of image asset requested, for eg. {@link #IMAGE_ICON}
     * @return Image asset for the requested type, null if the image asset could not be retrieved
     */
    public Image getImage(@RFMNativeAssets.IMAGE_ASSET int assetType) {
        if (images != null) {
            return images.get(assetType);
        } else {
            return null;
        }
    }
    
    /**
     * Returns all the image assets
     * 
     * @return Map of all requested image assets
     */
    public Map<Integer, Image> getAllImages() {
        return images;
    }
    
    /**
     * Returns the data assets of requested type
     * 
     * @param dataType
     *        Type of data requested, for eg. {@link #DATA_DESC}
     * @return Data asset for the requested type
     */
    public AssetData<String> getDataAsset(@DATA_ASSET int dataType) {
        if (dataAssets != null) {
            return dataAssets.get(dataType);
        } else {
            return null;
        }
    }
    
    /**
     * Returns all the data assets
     * 
     * @return Map of all requested data assets
     */
    public Map<Integer, AssetData<String>> getAllDataAssets() {
        return dataAssets;
    }
    
    private void setAdTitle(Title title) {
        adTitle = title;
    }
    
    private void putImage(int type, Image image) {
        try {
            images.put(type, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void putDataAsset(int type, AssetData<String> asset) {
        try {
            dataAssets.put(type, asset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void setVideo(Video movieAssetData) {
        video = movieAssetData;
    }
    
    /**
     * A null URL fails at once. The empty URL set by parseAssets is not null, so it goes on to a
     * download attempt.
     */
    private void cacheVideoUrl(String videoUrl, Context context, final VideoCacheListener listener) {
        if (videoUrl == null) {
            if (listener != null) {
                listener.onVideoFailedToCache("Invalid video URI, failed to cache video");
            }
            return;
        }
        
        cacheStartTime = System.currentTimeMillis();
        
        CacheCriteria cacheCriteria = new CacheCriteria();
        cacheCriteria.setCacheData(true);
        // The numeric data type is passed through as given; its meaning is defined by
        // CacheCriteria.
        cacheCriteria.setCacheDataType(1);
        // 7200000 ms = 2 h × 60 min × 60 s × 1000 ms.
        cacheCriteria.setCacheExpiry(7200000L); // setting a 2 hour expiry for the cached video 
        // The cache key is the decimal hash code of the URL; getCachedUrl's doc relies on this
        // naming. The same key is rebuilt in the callback to look up the result.
        cacheCriteria.setCacheKey(Integer.toString(videoUrl.hashCode()));
        // 5 × 1024 × 1024 = 5,242,880 bytes.
        cacheCriteria.setMaxAllowedSize(5 * 1024 * 1024);   // 5MB video asset cache policy
        
        // A new task is created only when none exists or the last one is FINISHED. A PENDING or
        // RUNNING task makes this call fail, and the old task is kept.
        if (videoDownloadTask == null || videoDownloadTask.getStatus() == AsyncTask.Status.FINISHED) {
            videoDownloadTask = new DownloadStreamTask(videoUrl, null, new WeakReference<Context>(
                    context), cacheCriteria, new TaskResponseHandler() {

                @Override
                public void onTaskCompleted(String uriStr, Object data, String error) {

                    if (error == null && data != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> downloadMap = (Map<String, String>) data;
                        try {
                            String cacheKey = Integer.toString(videoUrl.hashCode());
                            // A missing key yields null, which is then passed to the listener and
                            // stored as the cached URL.
                            String downloadUrl = downloadMap.get(cacheKey);
                            RFMLog.v("CachevideoTask","adRequestStatus","Download video complete and cached "+cacheKey+" | Saved to location " + downloadUrl+", in "+(System.currentTimeMillis()-cacheStartTime)/1000l);

                            // The cached URL is stored before the listener is notified, so
                            // getCachedUrl inside onVideoCached already returns it.
                            RFMNativeAssets.this.getVideo().setCachedUrl(downloadUrl);

                            if (listener != null) {
                                Map<String,String> cachedMap = new HashMap<String, String>();
                                // The listener is keyed by the remote video URL rather than the
                                // hash key, matching the shape used for images.
                                cachedMap.put(videoUrl, downloadUrl);
                                listener.onVideoCached(cachedMap);
                            }
                        } catch (Exception e) {
                            if (RFMLog.canLogVerbose()) {
                                e.printStackTrace();
                            }
                            if (listener != null) {
                                listener.onVideoFailedToCache("Failed to download video from URL = " +uriStr);
                            }
                        }
                    } else {
                        if (RFMLog.canLogDebug()) {
                            RFMLog.v("CacheVideoTask", "adRequestStatus",
                                    "Failed to download video from URL = " + uriStr+", in "+((System.currentTimeMillis()-cacheStartTime)/1000)
                                    + " with error = " + error);
                        }
                        if (listener != null) {
                            listener.onVideoFailedToCache("Failed to download video from URL = " +uriStr);
                        }
                    }
                }
            });
            
        } else {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "cache", "Video caching already in progess");
            }
            if (listener != null) {
                listener.onVideoFailedToCache("Video caching already in progess");
            }
            return;
        }
        
        // Execution failures are reported to the listener, but videoDownloadTask keeps the
        // unstarted task. Because its status is not FINISHED, later calls are refused as already
        // in progress.
        try {
            RFMAsyncTask.executeOnExecutor(videoDownloadTask, new String[] {});
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onVideoFailedToCache("Failed to cache video, unexpected error " + e.getMessage());
            }
        }
    }
    
    /**
     * Returns null for a null or empty array; otherwise it always returns an instance, possibly
     * with no assets at all. Each asset is handled in its own try, so one malformed entry is
     * skipped without dropping the others. Only the first of title, data, img or video found in an
     * entry is used.
     */
    public static RFMNativeAssets parseAssets(JSONArray assetArray) {
        if (assetArray != null && assetArray.length() != 0) {
            RFMNativeAssets assets = new RFMNativeAssets();
            for (int i = 0; i < assetArray.length(); i++) {
                try {
                    JSONObject assetObj = assetArray.getJSONObject(i);
                    if (assetObj == null) {
                        continue;
                    }
                    Link link = null;
                    if (assetObj.has("link")) {
                        // The link is parsed before the asset type is known and is shared by
                        // whichever asset the entry holds. An unparsable link becomes null without
                        // skipping the entry.
                        link = Link.parseLink(assetObj.getJSONObject("link"));
                    }
                    if (assetObj.has("title")) {// Setting ad title only if title exists
                        JSONObject titleObj = assetObj.getJSONObject("title");
                        // The title requires "text"; without it the whole entry is dropped.
                        String dataTitleObj = titleObj.getString("text");
                        assets.setAdTitle(new Title(dataTitleObj, link));
                    } else if (assetObj.has("data")) {
                        JSONObject dataObj = assetObj.getJSONObject("data");
                        String value = null;
                        int type = DATA_DESC;
                        if (dataObj.has("value")) {
                            value = dataObj.getString("value");
                        }
                        if (dataObj.has("type")) {
                            // A non-numeric type throws and drops the entry. A later asset with
                            // the same type replaces the earlier one.
                            type = Integer.parseInt(dataObj.getString("type"));
                        }
                        assets.putDataAsset(type, new AssetData<String>(value, link, type));
                    } else if (assetObj.has("img")) {
                        JSONObject imgObj = assetObj.getJSONObject("img");
                        int type = IMAGE_ICON;
                        if (imgObj.has("type")) {
                            // The map key comes from this parse, while Image.parseImage keeps its
                            // own string copy of the type. The two can differ when the type cannot
                            // be read.
                            type = Integer.parseInt(imgObj.getString("type"));
                        }
                        Image image = Image.parseImage(imgObj, link);
                        if (image != null) {
                            assets.putImage(type, image);
                        }
                    } else if (assetObj.has("video")) {
                        JSONObject videoObj = assetObj.getJSONObject("video");
                        if (videoObj != null && videoObj.has("vasttag")) {
                            String vasttag = videoObj.getString("vasttag");
                            // Only the VAST tag is kept, with an empty URL. The URL must be set
                            // through setUrl before cacheVideo can download anything real. A later
                            // video entry replaces the earlier one.
                            assets.setVideo(new Video("",null,
                                vasttag, null, link));
                        }
                    }
                } catch (Exception e) {
                    if (RFMLog.canLogVerbose()) {
                        e.printStackTrace();
                    }
                }
            }
            return assets;
        }
        return null;
    }
    
}
