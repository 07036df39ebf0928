/*
 * Downloads a URL, either on a worker thread or on the caller's thread, and hands the response
 * stream to RFMCacheManager, then reports to a TaskResponseHandler. executeTask checks the handler
 * and context first. downloadAndCache then opens the connection, rejects oversized responses and
 * calls cacheDownloadedStream, and its result goes to deliverResult. On success the handler gets a
 * map from the cache key to the cached file's path; on failure or cancellation it gets a null map
 * and a message. The fields carry state from the download step to the delivery step, and cleanTask
 * drops the context, params, criteria and handler once a cancellation has been reported.
 */
package com.syrodex.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Task to download stream from the Url and cache it using 
 * {@link DiskCache}. Also provides functionality to download 
 * stream from one url, cache and pass the reference to the 
 * caller.
 */
public class DownloadStreamTask extends AsyncTask<String, Void, Boolean> {

    public static final String CACHE_FILE = "cachefile";
    public static final String CACHE_KEY = "cachekey";
    
    public String url;
    public CacheCriteria criteria;
    public TaskResponseHandler responseHandler;
    public List<Pair> params;
    public  WeakReference<Context> contextRef;
    public InputStream responseStream;
    /**
     * Kept as a field so onCancelled can close it while a download is running; downloadAndCache
     * sets it back to null after closing it.
     */
    public RFMUrlConnection connection = null;
    /**
     * Filled from the connection; a negative value is treated as an unknown size, both by the size
     * check here and by the cache manager.
     */
    public int contentLength = 0;
    public String statusMessage;  

    public final String TAG = "DownloadStreamTask";
    
    // Constructors.
    public DownloadStreamTask(String fetchURL, List<Pair> keyValuePairs, WeakReference<Context> context, CacheCriteria cacheCriteria, TaskResponseHandler asyncRespOnNotify) {
        this.url = fetchURL;
        this.params = keyValuePairs;
        this.responseHandler = asyncRespOnNotify;
        this.contextRef = context;
        
        // A null criteria is replaced by a default one, so later calls such as getCacheKey and
        // getMaxAllowedSize need no null checks.
        if(cacheCriteria != null) {
            criteria = cacheCriteria;
        } else {
            // create a default criteria
            criteria = new CacheCriteria();
        }
    }

    // Private methods.
    private boolean cacheDownloadedStream() {
        try {
            // Data type 0 maps to IMAGE and 1 to VIDEO; any other value is stored as TEXT, which
            // the cache manager writes to disk with no size check of its own.
            switch(criteria.getCacheDataType()) {
                case 0:
                    return RFMCacheManager.instance(contextRef.get()).cacheContent(criteria.getCacheKey(), responseStream, contentLength, criteria.getCacheExpiry(), RFMCacheManager.IMAGE);
                case 1:
                    return RFMCacheManager.instance(contextRef.get()).cacheContent(criteria.getCacheKey(), responseStream, contentLength, criteria.getCacheExpiry(), RFMCacheManager.VIDEO);
                default:
                    return RFMCacheManager.instance(contextRef.get()).cacheContent(criteria.getCacheKey(), responseStream, contentLength, criteria.getCacheExpiry(), RFMCacheManager.TEXT);
            }
        } catch(Exception ex) {
            if(RFMLog.canLogVerbose()) {
                ex.printStackTrace();
            }
            
            statusMessage = "Failed to cache resourse from " + url + " " + ex.getMessage();
            return false;
        }        
    }

    /******************************** AsyncTask related modules *********************************/
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    public Boolean doInBackground(String... paramsArray) {
        return executeTask(paramsArray);
    }
    
    /**
     * Use this method to execute the task directly on the calling thread.
     */
    public Boolean executeTask(String... paramsArray) {
        Boolean result = false;
        
        // Both are needed later: the handler to report the outcome, and the context reference to
        // reach the cache manager. Without them the task returns false and makes no network call.
        if(responseHandler != null && contextRef != null) {
            result = downloadAndCache();
        } else {
            statusMessage = "Failed to execute download stream task, context/response handler not available";
            if(RFMLog.canLogDebug()) {
                RFMLog.d(TAG, "adRequestStatus", statusMessage);
            }
        }
        return result;
    }
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#onCancelled()
     */
    @Override
    public void onCancelled() {
        try {
            if(connection != null) {
                connection.close();
            }
        } catch(Exception ex) {
            if(RFMLog.canLogDebug()) {
                ex.printStackTrace();
            }
        }
        
        if(responseHandler != null) {
            responseHandler.onTaskCompleted(url, null, "Downloader task was cancelled.");
        }
        
        cleanTask();
    }
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    public void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    public void deliverResult(Boolean result) {
        // A cancelled task reports through onCancelled instead, so the handler receives the
        // cancellation message and the task is cleaned up, rather than getting a normal result.
        if(isCancelled()) {
            onCancelled();
            return;
        }
        
        if(responseHandler != null) {
            if(result != null && result) {
                HashMap<String, String> resultMap = new HashMap<String, String>();
                // The single map entry pairs the cache key with the file path the disk cache
                // reports for that key, which is what the caller uses to read the content.
                resultMap.put(criteria.getCacheKey(), RFMCacheManager.instance(contextRef.get()).getFilePathDiskCache(criteria.getCacheKey()));
                responseHandler.onTaskCompleted(url, resultMap, null);                
            } else {
                if(RFMLog.canLogDebug()) {
                    RFMLog.d(TAG, "cache", statusMessage);
                }
                responseHandler.onTaskCompleted(url, null, statusMessage);                
            }
        }
    }
    
    public void cleanTask() {
        // Nullify all references to avoid leak
        contextRef = null;
        params = null;
        criteria = null;
        responseHandler = null;
    }
    
    private boolean downloadAndCache() {        
        if(this.url == null || this.url.length() == 0) {
            statusMessage = "Failed to fire URL, missing URL " + url;
            if(RFMLog.canLogDebug()) {
                RFMLog.d(TAG, "adRequestStatus", statusMessage);
            }
            return false;
        }
        
        connection = null;
        try {            
            connection = new RFMUrlConnection(null);            
            // The URL is decoded before the request, and the decoded form replaces the field, so
            // later status messages and the handler callback use it.
            url = RFMUtils.decodeUrl(url);                        
            responseStream = connection.getResponseAsStream(url, RFMNetworkConnector.HTTPMETHOD.GET, params, null);
            contentLength = connection.getContentLength();
                        
            // Reject a missing stream or a known size greater than what is allowed by criteria
            if(responseStream == null || ((contentLength >= 0) && (criteria.getMaxAllowedSize() < contentLength))) {
                // Example: with a maximum of 5,242,880 bytes, a length of 6,000,000 is rejected
                // here, while -1 passes and is left to the cache manager. A null stream also ends
                // up with this message, with its length in the text.
                statusMessage = "Failed to cache resource of size " + contentLength + " from " + url + ", exceeds Max Size " + criteria.getMaxAllowedSize();
                return false;
            }
            
            // cache the downloaded stream
            return cacheDownloadedStream(); 
        } catch(Exception ex) {
            if(RFMLog.canLogVerbose()) {
                ex.printStackTrace();
            }
            // Clearing the stream here means the finally block does not try to close it.
            responseStream = null;
            statusMessage = "Failed to download and cache resource from " + url + ", " + ex.getMessage();
            return false;
        } finally {            
            // The finally block runs after cacheDownloadedStream has returned, so the stream and
            // connection are closed only once the cache has finished reading the stream.
            if(responseStream != null) {
                try {
                    responseStream.close();                    
                } catch(IOException ex) {
                    if(RFMLog.canLogVerbose()) {
                        RFMLog.v(TAG, "cache", "Failed to close the stream after caching downloaded content " + ex.getMessage());
                    }
                }
            }
            
            if(connection != null) {
                try {
                    connection.close();
                    connection = null;
                } catch(Exception ex) {
                    if(RFMLog.canLogVerbose()) {
                        RFMLog.v(TAG, "cache", "Failed to close the URLConnection after caching downloaded content " + ex.getMessage());
                    }
                }
            }
        }
    }
}
