/*
 * Acts as a process-wide cache front end over DiskCache. Content is written to disk, and image and
 * video keys also get in-memory entries recording when they were stored and how long they stay
 * fresh. cacheContent routes a stream by type and applies a 5 MB limit to images and videos.
 * hasCacheEntryExpired compares an entry's age with its max age and removes expired content from
 * both disk and memory. Most public methods are synchronized on the instance and turn thrown
 * errors into false or null results.
 */
package com.syrodex.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;

public class RFMCacheManager {
	
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes; images with a known size above this are refused before
	 * any disk write.
	 */
	public static final int MAX_IMAGE_SIZE = 5 * 1024 * 1024;
	public static final int MAX_VIDEO_SIZE = 5 * 1024 * 1024;
	public static final int IMAGE = 0;
	public static final int VIDEO = 1;
	public static final int TEXT = 2;
	
	/**
	 * Per-key metadata: the store time in milliseconds and the max age. A max age of zero or less
	 * makes hasCacheEntryExpired fall back to a default.
	 */
	public class CacheEntry {
		public long timestamp;
		public long maxAgeMillis;
		
		public CacheEntry(long timestamp, long maxAgeMillis){
			this.timestamp = timestamp;
			this.maxAgeMillis = maxAgeMillis;
		}
	}
	
	public static RFMCacheManager sInstance = null;
	public DiskCache diskCache;
	/**
	 * The third argument puts this map in access order, so each get moves a key to the end of
	 * iteration order; the image map keeps insertion order.
	 */
	public LinkedHashMap<String,CacheEntry> videoCache = new LinkedHashMap<String,CacheEntry>(5, 0.75F, true);
	public LinkedHashMap<String,CacheEntry> imageCache = new LinkedHashMap<String,CacheEntry>();
	
	public RFMCacheManager(Context context){
		diskCache = DiskCache.getInstance(context);
	}
	
	/**
	 * The first call creates the single instance with the context it is given; later calls return
	 * that instance and ignore their context. The second null check inside the lock stops two
	 * threads from both creating one.
	 */
	public static RFMCacheManager instance(Context context){
		if (sInstance == null){
			synchronized (DiskCache.class) {
				if (sInstance == null)
					sInstance = new RFMCacheManager(context);
			}
		}
		
		return sInstance;
	}
	
	/**
	 * Cache the given stream at the key
	 */
	public synchronized boolean cacheContent(String key, InputStream stream,
	        int size, long maxAge, int type) {
		try {
			switch(type){
			    case IMAGE:
			        return cacheImage(key, stream, size, maxAge);
			    case VIDEO: 
    				return cacheVideo(key, stream, size, maxAge);
			    case TEXT:
			        // Text content goes straight to disk, with no size check and no in-memory
			        // entry.
			        return diskCache.write(key, stream);
			}
			return false;
		} catch (Throwable ex){
			if (RFMLog.canLogVerbose())
				ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Unlike cacheString, this method is not synchronized, and it reports true whenever
	 * writeString does not throw, ignoring its return value.
	 */
	public boolean cache(String key, String textValue) {
	    try {
	        diskCache.writeString(key, textValue);
	        return true;
	    } catch(Throwable ex) {
	        if (RFMLog.canLogVerbose())
                ex.printStackTrace();
	        return false;
	    }
	}
	
	/**
	 * Caches String at the given key
	 */
 	public synchronized boolean cacheString(String key, String textValue) {
        boolean cachedSucccessfully = false;
        if(key != null) {
            try {
                cachedSucccessfully = diskCache.writeString(key, textValue);
            } catch(Throwable ex) {
                if (RFMLog.canLogVerbose())
                    ex.printStackTrace();
                return false;
            }
            
            if(cachedSucccessfully) {
                return true;
            }
        }
        return cachedSucccessfully;
	}
	
 	/**
 	 * Clears the cache
 	 */
	public synchronized void clear(){
		try{
			diskCache.clear();
			videoCache.clear();
			imageCache.clear();
		} catch(Exception ex){
			
			if (RFMLog.canLogVerbose())
				ex.printStackTrace();
		}
	}
	
	public synchronized boolean contains(String key, int type){
		if (key == null)
			return false;
		
		try{
		    switch(type){
		        case VIDEO:
		            return videoCache.containsKey(key);                
		        case IMAGE:
		            return imageCache.containsKey(key);                
		        default:
		            return diskCache.contains(key);
		    }
		} catch (Throwable ex) {
		    if (RFMLog.canLogVerbose())
                ex.printStackTrace();
            return false;
		}
	}
	
	/**
	 * Get disk cached bitmap for given key
	 */
	public synchronized Bitmap getBitmap(String key) {
		try {
			DiskCache.BitmapEntry bitmapEntry = diskCache.getBitmapEntry(key);
			if (bitmapEntry != null) {
				return bitmapEntry.getValue();
			}
		} catch (Exception ex) {
			
			if (RFMLog.canLogVerbose())
				ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Counts entries, not bytes, and returns 0 when no disk cache is set.
	 */
	public long getCacheSize(){
		if(diskCache != null){
			return diskCache.getAllEntries().size();
		}
		else
			return 0;
	}
	
	public String getFilePathDiskCache(String key){
		return diskCache.getFilePath(key);
	}
	
	/**
	 * Returns the string stored at key from the cache. Return null if string is 
	 * not found
	 */
	public synchronized String getString(String key) {
		try {
		    if (RFMLog.canLogDebug()) {
                RFMLog.d("RFMCacheManager", "adRequestStatus", "Attempt to cache string context");
            }
	        
			DiskCache.StringEntry stringEntry = diskCache.getStringEntry(key);
			if (stringEntry != null) {
				return stringEntry.getValue();
			}
		} catch (Exception ex) {
			
			if (RFMLog.canLogVerbose())
				ex.printStackTrace();
		}
		return null;
	}
	
	public synchronized boolean hasCacheEntryExpired(String key, int type){
		try {
			boolean expired = false;
			switch(type){
			    case IMAGE :
			        // A key with no entry makes the next line throw, and the catch below then
			        // reports the entry as expired.
			        CacheEntry imageCacheEntry = (CacheEntry)imageCache.get(key);			
                	long imageCreationTime = imageCacheEntry.timestamp;
                	// Example: an entry stored at time 1,000,000 with max age 0 expires once the
                	// current time passes 2,800,000, since the default is 30 minutes, or 1,800,000
                	// ms.
                	if (imageCacheEntry.maxAgeMillis > 0)
                		expired = System.currentTimeMillis() - imageCreationTime > imageCacheEntry.maxAgeMillis;
                	else
                		expired = System.currentTimeMillis() - imageCreationTime > 30*60*1000;
                	
                	// Expired content is removed from both disk and memory, so a later contains
                	// check for this type fails.
                	if (expired){
                		diskCache.remove(key);
                		imageCache.remove(key);
                	}
                	return expired;			    
    			case VIDEO:
                    CacheEntry videoCacheEntry = videoCache.get(key);
                	long videoCreationTime = videoCacheEntry.timestamp;
                	// A video without a positive max age uses a 2-hour default, 7,200,000 ms.
                	if (videoCacheEntry.maxAgeMillis > 0)
                		expired = System.currentTimeMillis() - videoCreationTime > videoCacheEntry.maxAgeMillis;
                	else
                		expired = System.currentTimeMillis() - videoCreationTime > 2*60*60*1000;
                	
                	if (expired){
                		diskCache.remove(key);
                		videoCache.remove(key);
                	}
	                return expired;
    			case TEXT :
    				// Text entries carry no timestamp here, so they are always reported as
    				// expired.
    				return true;
    			default:
    				return false;
			}
		
		} catch (Exception ex) {

			return true;
		}
	}
	
	/**
	 * Removes caches object from cache, can be string or file
	 */
	public synchronized boolean remove(String key, int type) {
		if (key == null) {
			return false;
		}
		try {
			// The disk copy is removed for every type; the switch then clears only the in-memory
			// entry, for video or image.
			if (diskCache.contains(key)) {
				diskCache.remove(key);
			}	
			
			switch(type){
    			case VIDEO:
                    CacheEntry videoCacheEntry = videoCache.remove(key);
                    if (videoCacheEntry != null)
                        RFMLog.d("RFMCacheManager", "native", "Cleared video from cache");
                    else
                        RFMLog.d("RFMCacheManager", "native", "No video found in cache to remove");
    			    break;
    			case IMAGE:
    			    CacheEntry imageCacheEntry = imageCache.remove(key);
                    if (imageCacheEntry != null)
                        RFMLog.d("RFMCacheManager", "native", "Cleared image from cache");
                    else
                        RFMLog.d("RFMCacheManager", "native", "No image found in cache to remove");
    			    break;
				default:
			}
			// Returns true even when nothing was stored under the key.
			return true;
		} catch(Throwable ex) {
		    if (RFMLog.canLogVerbose())
                ex.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Removes String from the Cache, this is a utility method only for removing String
	 */
	public synchronized boolean removeString(String key) {
		if (key == null) {
			return false;
		}
		try {
			if(diskCache.contains(key)) {
			    // Only this path returns the disk cache's own result; a missing key gives false.
			    return diskCache.remove(key);
			}
		} catch(Throwable ex) {
		    if (RFMLog.canLogVerbose())
                ex.printStackTrace();
		}
		return false;
	}
		
	private boolean cacheImage(String key, InputStream stream, int size, long maxAge) {
	    boolean cacheWriteResult = false;
        
	    // Example: a size of 6,000,000 exceeds 5,242,880 and is refused; a negative, unknown size
	    // passes and is written with no later check.
	    if (size > MAX_IMAGE_SIZE){
            if (RFMLog.canLogDebug())
                RFMLog.d("RFMCacheManager", "cache", "Failed to cache image, SDK does not cache Images with size larger than 5 MB ");
            return cacheWriteResult;
        }
        
        // An existing key is only logged; the write below replaces the disk content, and put
        // replaces the entry, resetting its timestamp.
        if (imageCache.containsKey(key)) {
            if (RFMLog.canLogDebug())
                RFMLog.d("RFMCacheManager", "cache", "Key already exists in cache, overriding the content in cache ");
        }
        
        if (RFMLog.canLogDebug()) {
            RFMLog.d("RFMCacheManager", "adRequestStatus", "Attempt to cache image of size (in bytes) " + size);
        }
        
        cacheWriteResult = diskCache.write(key, stream);
        if (cacheWriteResult)
            imageCache.put(key, new CacheEntry(System.currentTimeMillis(), maxAge));
        // Returns the disk write result; the metadata entry is only added when the write succeeds.
        return cacheWriteResult;	    
	}
	
	private boolean cacheVideo(String key, InputStream stream, int size, long maxAge) {
		boolean cacheWriteResult = false;
		
		if (size > MAX_VIDEO_SIZE){
			if (RFMLog.canLogDebug())
				RFMLog.d("RFMCacheManager", "cache", "Failed to cache video, SDK does not cache Videos with size larger than 5 MB ");
			return cacheWriteResult;
		}
		
		if (RFMLog.canLogDebug())
            RFMLog.d("RFMCacheManager", "cache", "Video already exists in cache = " + videoCache.containsKey(key) + " Actual Cache " + diskCache.contains(key));
		
        if (videoCache.containsKey(key)) {
            if (RFMLog.canLogDebug())
                RFMLog.d("RFMCacheManager", "cache", "Key already exists in cache, overriding the content in cache ");
        }
        
        if (RFMLog.canLogDebug()) {
            RFMLog.d("RFMCacheManager", "adRequestStatus", "Attempt to cache video of size (in bytes) " + size);
        }
        
        cacheWriteResult = diskCache.write(key, stream);
        if (cacheWriteResult){
        	// Size was unknown before the download, so check the written file
        	if (size < 0){
        		try {
        			// The file is measured through its path; a length over 5,242,880 bytes deletes
        			// it and makes the method return false without recording an entry.
        			File file = new File(diskCache.getFilePath(key));
        			if (file.length() > MAX_VIDEO_SIZE){
        				if (RFMLog.canLogDebug())
        			        RFMLog.d("RFMCacheManager", "cache", "Failed to cache video of size " + file.length() + " bytes, SDK does not cache Videos with size larger than 5 MB ");
        				diskCache.remove(key);
        			    return false;
        			}
        		} catch (Exception ex){
        			// Ignoring
        		}
        	}
        	
        	// Reached when the write succeeded and the size check either passed or could not run,
        	// since errors while measuring the file are swallowed.
        	videoCache.put(key, new CacheEntry(System.currentTimeMillis(), maxAge));
        }
        // Returns the disk write result.
        return cacheWriteResult;
	}
}
