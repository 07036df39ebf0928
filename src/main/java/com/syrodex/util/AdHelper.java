package com.syrodex.util;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AdHelper class to help download and cache files, such as images, used in the creative.
 */
public class AdHelper {
	/**
	 * Holds weak references so that cancelAllDownloaderTasks can reach running tasks without
	 * keeping finished ones alive. ArrayDeque is not synchronized, so callers on different threads
	 * share it unguarded.
	 */
	public static final Deque<WeakReference<DownloadStreamTask>> downloadTasks = new ArrayDeque<WeakReference<DownloadStreamTask>>();
	
	/**
	 * Download the file specified at media url. 
	 * Caching is enabled for max 5MB file.
	 *
	 * @param mediaURL specifies the file url to download.
	 * @param context android application context.
	 * @param responseHandler {@link TaskResponseHandler} to receive download responseHandler.
	 * @return return value is insignificant.
	 */
	public static boolean startDownload(final String mediaURL, final Context context, final TaskResponseHandler responseHandler) {
		final CacheCriteria criteria = new CacheCriteria();
		criteria.setCacheData(true);
		criteria.setCacheDataType(0);
		// The cache key is the URL's hashCode as a decimal string. cacheImages looks up the
		// downloaded file under this same key, so both places must change together. Different URLs
		// with equal hashes share a key.
		criteria.setCacheKey(Integer.toString(mediaURL.hashCode()));
		criteria.setMaxAllowedSize(5 * 1024 * 1024);
	
		final DownloadStreamTask task = new DownloadStreamTask(mediaURL, null, new WeakReference<Context>(context), criteria, responseHandler);
		downloadTasks.add(new WeakReference<DownloadStreamTask>(task));
		try {
			RFMAsyncTask.executeOnExecutor(task);
		} catch (final Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Download the images from the image url list.
	 *
	 * @param context android application context.
	 * @param imageUrls list of image urls.
	 * @param callback {@link ImageCacheListener} will be triggered when download is successful or failed. 
	 */
	public static void cacheImages(final Context context, final List<String> imageUrls, final ImageCacheListener callback) {
		if (imageUrls == null || imageUrls.size() == 0) {
			if (RFMLog.canLogVerbose()) {
				RFMLog.v("AdHelper", "cache", "No images to cache");
			}
			if (callback != null) {
				callback.onImagesFailedToCache("No images to cache");
			}
		} else {
			// Counters are atomic because completions may arrive on other threads. The results
			// HashMap itself is not synchronized.
			final AtomicInteger remainingCount = new AtomicInteger(imageUrls.size());
			final AtomicBoolean failed = new AtomicBoolean(false);
			final Map<String, String> results = new HashMap<String, String>();
			
			for (final String url : imageUrls) {
				if (TextUtils.isEmpty(url)) {
					failed.set(true);
					// An empty URL stops the loop, but downloads already started keep running, and
					// their failures do not report again because failed is set. A null callback
					// here throws.
					callback.onImagesFailedToCache("Invalid URL to cache image " + url);
					break;
				}
				
				try {
					AdHelper.startDownload(url, context, new TaskResponseHandler() {
						
						@SuppressWarnings("unchecked")
						@Override
						public void onTaskCompleted(final String id, final Object data, final String error) {
							if (data != null && data instanceof Map<?, ?>) {
								final String cacheFile = ((Map<String, String>) data).get(Integer.toString(url.hashCode()));
								final int remaining = remainingCount.decrementAndGet();
								
								if (RFMLog.canLogDebug()) { RFMLog.d("AdHelper", "cache", " URL cached " + id + " | cache file " + cacheFile); }
								
								results.put(id, cacheFile);
								// Success requires remaining to reach 0. Any failure sets failed,
								// so onImagesCached never fires after a failure.
								if (remaining == 0 && !failed.get()) {
									callback.onImagesCached(results);
								}
							} else {
								// getAndSet ensures only the first failing download reports
								// failure, even when several fail concurrently.
								final boolean alreadyFailed = failed.getAndSet(true);
								remainingCount.decrementAndGet();
								
								if (RFMLog.canLogVerbose()) { RFMLog.v("AdHelper", "cache", " URL failed " + id); }
								
								if (!alreadyFailed) {
									callback.onImagesFailedToCache("Images failed to download");
								}
							}

						}
					});
				} catch (final Exception e) {
					if (RFMLog.canLogVerbose()) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Cancel all the download tasks.
	 */
	public static void cancelAllDownloaderTasks() {
		// Cancels every task still referenced, then empties the deque, so later calls only affect
		// newer downloads.
		for (WeakReference<DownloadStreamTask> taskRef : downloadTasks) {
			 try {
				final DownloadStreamTask task = taskRef.get();
				if (task != null) {
					task.cancel(true);
				}
			} catch (final Exception e) {
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}
		}
		downloadTasks.clear();
	}
}
