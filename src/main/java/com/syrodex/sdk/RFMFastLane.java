package com.syrodex.sdk;

import android.content.Context;

import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMLog;

import java.util.Map;

/**
 * RFM FastLane
 *
 */
public class RFMFastLane{
	public Context context;
	
	public final String tag = "RFMFastLane";
	
	/**
	 * RFMFastLane constructor
	 * @param context Application {@link Context}; if null, an error is logged and nothing is initialized
	 */
	public RFMFastLane(Context context){

		// With a null context the object stays half-built; context remains null and a later
		// preFetchAd passes null on to the manager.
		if (context == null){
			RFMLog.e(tag, "error","context parameter is null");
			return;
		}
		
		this.context = context;
		
		// Building a FastLane object clears the whole shared cache, not just FastLane entries.
		RFMCacheManager rfmCache = RFMCacheManager.instance(this.context);
		rfmCache.clear();	
		
		if(RFMLog.canLogVerbose())
			RFMLog.v(tag, "fastlane", "cleared all cache for FastLane");
	}
		
	/**
	 * Prefetches an ad for FastLane and reports the result to the listener
	 * @param listener
	 */

    public void preFetchAd(RFMAdRequest adRequest, RFMFastLaneAdListener listener) {
	    // The result arrives through the listener, not as a return value.
	    AdManager adManager = AdManager.getInstance();
	    adManager.fetchFastLaneAd(context, adRequest, listener);
    }
    
    public interface RFMFastLaneAdListener{
        void onAdReceived(Map<String, String> prefetchResult);
        public void onAdFailed(String errorMessage);
    }
   
}
