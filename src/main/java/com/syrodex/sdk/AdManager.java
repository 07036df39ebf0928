/*
 * Keeps one registry of in-flight ad requests and routes each through request, response parsing
 * and hand-off to the manager object that shows the ad. Regular requests enter through
 * handleAdEvent and are stored in activeAds under the handler's hashCode as a native or mediation
 * manager. Fast-lane prefetches enter through fetchFastLaneAd and are stored under a generated id
 * as a RequestContext. Running network and parse tasks sit in requestTasks so they can be
 * cancelled once the response is handled. Every reply arrives in onAdResponse. processAdResponse2
 * then picks the fast-lane path or the regular path by the stored object's type. A good fast-lane
 * reply is cached per app id, and the next regular request for that app id uses the cached body
 * once instead of going to the network.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.WebView;

import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.adissue.AdIssueManager;
import com.syrodex.sdk.ui.mediator.RFMAdForensicsTouchGesture;
import com.syrodex.util.RFMAsyncTask;
import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The <code>AdManager</code> class is responsible for making AdRequest, validating user
 * input, managing resources and generating logs.
 */
public class AdManager {

    /**
     * Shared instance read and written without a lock in getInstance's fast path; volatile makes a
     * published reference fully visible to other threads. clearAll sets it back to null, so the
     * next getInstance call builds a new, empty manager.
     */
    public static volatile AdManager instance;
    public static final String LOG_TAG = "AdManager"; //$NON-NLS-1$
    
    /**
     * Set after a fast-lane fetch has been started; only while it is true does requestAd look in
     * the cache. No code here sets it back to false, but a fresh instance made after clearAll
     * starts with it false.
     */
    public boolean fastLaneRequested;
    /**
     * Maps an int key to the object that owns a request. The key is the handler's hashCode for
     * regular ads, holding a native or mediation manager, or a generated id for fast-lane fetches,
     * holding a RequestContext. Every add, lookup and remove except clearAll locks on this array.
     * The capacity of 10 is only a starting size.
     */
    public volatile SparseArray<Object> activeAds = new SparseArray<Object>(10);
    /**
     * Tasks that are still running and can be cancelled. A request task is keyed the same way as
     * its activeAds entry, and a parse task is keyed by the hashCode of the body it parses. Access
     * is locked on this array, except in cancelAllRequestTasks.
     */
    public volatile SparseArray<CancelableTask> requestTasks = new SparseArray<CancelableTask>(10);
	/**
	 * A single timestamp, overwritten by every request that is started. onAdResponse measures
	 * latency against it, so when requests overlap the latency is measured from the most recently
	 * started one.
	 */
	public long requestStartTime = 0L;
    
    /**
     * Builds a registry separate from the shared one; the rest of the SDK goes through getInstance
     * for the shared registry.
     */
    public AdManager(){
        activeAds = new SparseArray<Object>(10);
        requestTasks = new SparseArray<CancelableTask>(10);
    }  

    /**
     * Double-checked creation: the outer null check avoids taking the class lock once the instance
     * exists. The inner check inside the lock makes sure two racing threads create only one
     * AdManager.
     */
    public static AdManager getInstance(){
        if (instance == null){
            synchronized(AdManager.class){
                if (instance == null){
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
    /**
     * Stands in for a UI manager in activeAds during a fast-lane fetch. It holds the listener to
     * notify, the context used to reach the cache, and the app id used as the cache key. Its
     * constructor is private, so only AdManager creates these.
     */
    public class RequestContext {
        public RFMFastLane.RFMFastLaneAdListener listener;
        public Context context;
        public String appId;

        private RequestContext() {}
    }
    
    /**
     * Dispatches by action id: 0 starts a request, 1 displays, 3 cleans up, 4 applies a position
     * change. Any other id, including 2, does nothing and returns false, and clean-up always
     * returns false. The method is synchronized on the manager, so events run one at a time. The
     * nested synchronized(this) blocks further down re-enter the same monitor without blocking.
     */
    public synchronized boolean handleAdEvent(int _actionId,RFMAdHandler _adHandler,HashMap<String, Object> _optionalParams){
        boolean success = false;
        switch(_actionId){
            case 0: success = startRequest(_adHandler); break;
            case 1: success = displayAd(_adHandler); break;
            case 3: cleanUpAd(_adHandler); break;
            case 4: success =  handlePositionChange(_adHandler, _optionalParams); break;
        }
        return success;
    }
    
    /**
     * Starts a background fetch whose result is cached rather than shown. A null request or
     * listener returns false without notifying anyone. When offline, the listener gets onAdFailed
     * and the method returns false. fastLaneRequested is set whenever startFastLaneRequest
     * returns, even with false; only an exception thrown out of it leaves the flag unchanged.
     */
    public boolean fetchFastLaneAd(Context _context, RFMAdRequest _adRequest,RFMFastLane.RFMFastLaneAdListener _adListener){
        
        boolean startedRequest = false;
        if (_adRequest != null && _adListener != null){
            
            //check for network status - is available or not
            boolean networkAvailable = RFMUrlConnection.isNetworkAvailable(_context);
            if (networkAvailable == false){
                 if (RFMLog.canLogInfo()) {
                    String offlineMsg = "network not available, device may be offline"; 
                    Map<String, String> offlineLogMap = new WeakHashMap<String, String>();
                    offlineLogMap.put("type", "network error");//$NON-NLS-1$ //$NON-NLS-2$
                    offlineLogMap.put("desc", offlineMsg);//$NON-NLS-1$
                    RFMLog.formatLog("AdManager", "adRequestStatus", offlineLogMap, 3);//$NON-NLS-1$ //$NON-NLS-2$
                }
                _adListener.onAdFailed("Ad Request Denied:Network not available");
                return false;
            }
            
            try{
               startedRequest = startFastLaneRequest(_context,_adRequest,_adListener);
               fastLaneRequested = true;
            }catch(Exception e){
                if (RFMLog.canLogErr()){
                    e.printStackTrace();
                }
            }
        }
        return startedRequest;
    }
    
    /**
     * Only an AdUIManager registered under the handler's hashCode can display. A missing entry or
     * a fast-lane RequestContext yields false.
     */
    private boolean displayAd(RFMAdHandler _adHandler){
        
        boolean success = false;
        if (_adHandler == null){
            return success;
        }
        Object requestHolder = getHandler(_adHandler.hashCode());
        AdUIManager uiManager = null;
        if (requestHolder instanceof AdUIManager){
            uiManager = (AdUIManager) requestHolder;
        }
        if (uiManager != null){
            success = uiManager.displayAd();
        }
        
        return success;
    }
    
    /**
     * Resets the ad views when a UI manager is registered. It then always unregisters the handler,
     * which also resets the handler's states unless it is still in its initial state.
     */
    private void cleanUpAd(RFMAdHandler _adHandler){
        
        if (_adHandler == null){
            return;
        }

        Object requestHolder = getHandler(_adHandler.hashCode());
        AdUIManager uiManager = null;
        if (requestHolder instanceof AdUIManager){
            uiManager = (AdUIManager) requestHolder;
        }
        if (uiManager != null){
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(LOG_TAG, "cleanUp", "reset ad view"); //$NON-NLS-1$
            }

            uiManager.resetAdViews();          
        }
        removeHandler(_adHandler);
    }
    
    /**
     * The response comes back through onAdResponse with the generated id, and processAdResponse2
     * recognises the RequestContext stored under that id and sends it to processFastLaneResponse.
     * A WebView is built here only to read the platform's default user agent string, which the
     * task sends with the request.
     */
    private boolean startFastLaneRequest(Context _context,RFMAdRequest _adRequest,RFMFastLane.RFMFastLaneAdListener _adListener){
        
        RequestContext rc = new RequestContext();
        rc.context = _context;
        rc.appId = _adRequest.getRFMAppId();
        rc.listener = _adListener;
        
        // The generated id is the key for both the RequestContext in activeAds and the task in
        // requestTasks, so both can be removed by the same id later.
        long uniqueId = registerRequest(rc);
        
        String serverName = _adRequest.getRFMServerName();
        List adRequestParams = _adRequest.createRFMRequestParamsList(_context);
        
        boolean requestSent = false;
        AdRequestTask task;
        // Latency for this fetch is measured from here by onAdResponse.
        requestStartTime = System.currentTimeMillis();
        final String userAgent = new WebView(_context).getSettings().getUserAgentString();
        task = new AdRequestTask(new AdResponseHandler() {
            
            public void processAdResponse(String r,
                    List<AdResponse> ads, Map<String, String> responseMap,
                    long l, String a) {
                onAdResponse(r, ads, responseMap, l, a);
            }
        }, userAgent, new WeakReference<Context>(_context), uniqueId, false);
        
        try{
            // The task is tracked only after it was submitted. If submission throws, nothing is
            // tracked and false is returned, but the RequestContext stays registered.
            RFMAsyncTask.executeOnExecutor(task, serverName + "ad_request",adRequestParams);//$NON-NLS-1$
            requestSent = true;
            trackRequestTask(task,uniqueId);
        }catch(Exception e){
            if (RFMLog.canLogInfo()){
               RFMLog.i(LOG_TAG, "adRequest", "Failed to request Ad, " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
       
       return requestSent;
    }
    
    /**
     * Used when the request object is the optional custom request class. It registers the handler,
     * moves it into the banner or interstitial request state, and tells the listener a request
     * started, passing no request info. Only if that class can still be loaded does it call
     * performRequest, whose reply goes to onAdResponse under the handler's key. It returns true
     * even when an exception was caught.
     */
    private boolean handleCustomAdRequest(RFMAdHandler _adHandler){
        if(_adHandler == null){
            return false;
        }
        
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(LOG_TAG, "adRequest", "Handle Custom Ad Request");

        }
        try{
            
            // The key is the handler's hashCode, widened to long. It is narrowed back to int for
            // performRequest without loss because it started as an int.
            long uniqueId = registerHandler(_adHandler);
            RFMAdRequest adRequest = _adHandler.getAdRequest();  
            _adHandler.resetStates("AdManager");
            if (!adRequest.isAdInterstitial()){
                _adHandler.setAdViewState(AdState.AdViewState.BANNER_REQ, "AdManager");
            }else{
                _adHandler.setAdViewState(AdState.AdViewState.INTERSTITIAL_REQ, "AdManager");                
            }         
            
            //call handler using listener wrapper
            if (_adHandler.getRFMAdListener() != null){
                
                // Locks the manager so listener callbacks do not interleave with a handleAdEvent
                // call running on another thread.
                synchronized (this) {                    
                    if (adRequest.isAdNative()){
                        ((RFMNativeAd.RFMNativeAdListener)_adHandler.getRFMAdListener()).onAdRequested(null, true);
                    }else{
                        ((RFMAdViewListener)_adHandler.getRFMAdListener()).onAdRequested(null, true);
                    }
                }
            }
            
            // check for custom class availability. 
            Class<? extends RFMAdRequest> customAdReqClass = loadRequestClass("com.syrodex.sdk.extension.RFMCustomAdRequest");
            if (customAdReqClass != null) {
                adRequest.performRequest(new AdResponseHandler() {
                    
                    public void processAdResponse(String r,
                            List<AdResponse> ads,
                            Map<String, String> responseMap, long l, String a) {
                        onAdResponse(r, ads, responseMap, l, a);
                    }
                },(int)uniqueId);
            }
        }catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
        return true;
    }
    
    /**
     * Replays a cached fast-lane body as if it were a fresh server reply. It passes a null ad
     * list, so onAdResponse parses the body first. If that call throws, onAdResponse is called
     * again with no body and the exception's message as the error, which sends the listener down
     * the failure path. The setup of state and listener matches handleCustomAdRequest.
     */
    private boolean handleFastLaneCache(RFMAdHandler _adHandler, String _cachedAdResp){

        if(_adHandler == null) {
            return false;
        }

        if (RFMLog.canLogVerbose()) {
            RFMLog.v(LOG_TAG, "adRequest", "Handle FastLane cached Ad Response");

        }
        try{

            long uniqueId = registerHandler(_adHandler);
            RFMAdRequest adRequest = _adHandler.getAdRequest();  
            _adHandler.resetStates("AdManager");
         
            if (!adRequest.isAdInterstitial()){
                _adHandler.setAdViewState(AdState.AdViewState.BANNER_REQ, "AdManager");
            }else{
                _adHandler.setAdViewState(AdState.AdViewState.INTERSTITIAL_REQ, "AdManager");                
            }         

            //call handler using listener wrapper
            if (_adHandler.getRFMAdListener() != null){

                synchronized (this) {                    
                    if (adRequest.isAdNative()){
                        ((RFMNativeAd.RFMNativeAdListener)_adHandler.getRFMAdListener()).onAdRequested(null, true);
                    }else{
                        ((RFMAdViewListener)_adHandler.getRFMAdListener()).onAdRequested(null, true);
                    }
                }
                // Data is collected when either the report flag or the auto-redirect report flag
                // is on, whereas requestAd checks only the report flag.
                if (_adHandler.isAdIssueReportEnabled() || _adHandler.isAdIssueAutoRedirectReportEnabled()){
                    _adHandler.collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.RFM_SDK_REQ, adRequest.getRequestInfo());
                }
                
            }
            try{
                onAdResponse(_cachedAdResp, null, null, uniqueId, null);
            } catch (Exception e) {
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }
                onAdResponse(null, null, null, uniqueId, e.getMessage());
            }
        } catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
        return true;
    }
    
    /**
     * Registers the handler first, so a manager is in place under its hashCode before either the
     * cache path or the network path can produce a response. If a fast-lane fetch was ever
     * started, a cached body for the app id takes the place of a network call. Otherwise the body
     * is fetched on an AdRequestTask.
     */
    private boolean requestAd(RFMAdHandler _adHandler){
        
        long uniqueId = registerHandler(_adHandler);
        
        RFMAdRequest adRequest = _adHandler.getAdRequest();
        String serverName = adRequest.getRFMServerName();
        List adRequestParams = adRequest.createRFMRequestParamsList(_adHandler.getContext());
        
        requestStartTime = System.currentTimeMillis();
        
    	String cachedAdResp = null;
    	if (fastLaneRequested) {
    		// The cache is keyed by app id, the same key processFastLaneResponse writes under.
    		cachedAdResp = RFMCacheManager.instance(_adHandler.getContext()).getString(_adHandler.getAdRequest().getRFMAppId());
    		if (RFMLog.canLogVerbose()) {
    			RFMLog.v(LOG_TAG, "fastlane", "Reading ad response from cache for app id " + _adHandler.getAdRequest().getRFMAppId());
    		}
    	}
    	
    	// An empty string counts as no cached response.
    	if (cachedAdResp != null && !TextUtils.isEmpty(cachedAdResp)) {
    		// handleFastLaneCache registers the handler again, replacing the manager just stored
    		// under the same key with a new one.
    		handleFastLaneCache(_adHandler, cachedAdResp);
    		// The entry is removed after use, so each cached response serves exactly one request.
    		RFMCacheManager.instance(_adHandler.getContext()).removeString(_adHandler.getAdRequest().getRFMAppId());
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(LOG_TAG, "fastlane", "Got ad response from cache");
			}
    		return true;
    	}
        
        boolean requestSent = false;
        AdRequestTask task;
        // The context is held through a weak reference, so a pending task does not keep an
        // Activity alive on its own.
        task = new AdRequestTask(new AdResponseHandler() {
            
            public void processAdResponse(String r,
                    List<AdResponse> ads, Map<String, String> responseMap,
                    long l, String a) {
                onAdResponse(r, ads, responseMap, l, a);
            }
        }, _adHandler.getUserAgent(), new WeakReference<Context>(_adHandler.getContext()), uniqueId, true);
        
        try{
            // Requests for custom data go to a different endpoint; both endpoint names are
            // appended directly to the server name.
            if(adRequest.hasRequestedCustomData()){
                RFMAsyncTask.executeOnExecutor(task, serverName + "native-sample",adRequestParams);//$NON-NLS-1$  
            }else{
                RFMAsyncTask.executeOnExecutor(task, serverName + "ad_request",adRequestParams);//$NON-NLS-1$
            }
            requestSent = true;
            // Tracked under the handler's hashCode, the same value as uniqueId, so
            // cancelRequestTask(uniqueId) in processAdResponse2 finds it.
            trackRequestTask(task,_adHandler.hashCode());
        }catch(Exception e){
            if (RFMLog.canLogInfo()){
                RFMLog.i(LOG_TAG, "adRequest", "Failed to request Ad, " + e.toString());//$NON-NLS-1$ //$NON-NLS-2$              
            }
        }
               
        // State changes and the listener callback happen only after the task was submitted. A
        // failed submission returns false without notifying the listener here.
        if(requestSent) {            
            //Clean-up states
            _adHandler.resetStates("AdManager");
        
            if (!adRequest.isAdInterstitial()){
                _adHandler.setAdViewState(AdState.AdViewState.BANNER_REQ, "AdManager");
            }else{
                _adHandler.setAdViewState(AdState.AdViewState.INTERSTITIAL_REQ, "AdManager");                
            }        
            if (_adHandler.getRFMAdListener() != null){  
                if (_adHandler.isAdIssueReportEnabled()){
                    //collect adResil report
                    _adHandler.collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.RFM_SDK_REQ, adRequest.getRequestInfo());
                }
                // successful response
                if (RFMLog.canLogInfo()){
                    RFMLog.i(LOG_TAG, "adRequestStatus", "Requesting ad from RFM ...");//$NON-NLS-1$ //$NON-NLS-2$
                }
                
                if(_adHandler.getAdRequest().isAdNative()){
                    ((RFMNativeAd.RFMNativeAdListener)_adHandler.getRFMAdListener()).onAdRequested(adRequest.getRequestInfo(), true);
                }else{
                    ((RFMAdViewListener)_adHandler.getRFMAdListener()).onAdRequested(adRequest.getRequestInfo(), true);
                }
            }
        }
        
        return requestSent;
    }
    
    /**
     * Returns the handler's hashCode as the key, or -1 for a null handler. SparseArray.put
     * replaces any earlier entry, so registering the same handler twice keeps only the newest
     * manager. Native requests get an RFMNativeManager. All others get an RFMMediationManager
     * built with the listener, or with null when there is none, and with the handler's
     * interstitial completion listener set on it.
     */
    private int registerHandler(RFMAdHandler _adHandler){
        
        if (_adHandler == null){
            return -1;
        }
        
        int index = _adHandler.hashCode();
        
        //based on native, register a particular manager
        if(_adHandler.getAdRequest().isAdNative()) {
            RFMNativeManager nativeManager = new RFMNativeManager(_adHandler,(RFMNativeAd.RFMNativeAdListener)_adHandler.getRFMAdListener());
            synchronized(activeAds) {
                activeAds.put(index, nativeManager);
            }
        } else {

            if(_adHandler.getRFMAdListener() != null) {
                RFMMediationManager mediationManager = new RFMMediationManager(_adHandler,(RFMAdViewListener)_adHandler.getRFMAdListener(), _adHandler.getAdRequest().getRFMServerName());
                mediationManager.setInterstitialAdOnCompleteListener(_adHandler.getRFMInterstitialAdOnCompleteListener());
                synchronized(activeAds) {
                    activeAds.put(index, mediationManager);
                }
            } else {
                RFMMediationManager mediationManager = new RFMMediationManager(_adHandler, null, _adHandler.getAdRequest().getRFMServerName());
                mediationManager.setInterstitialAdOnCompleteListener(_adHandler.getRFMInterstitialAdOnCompleteListener());
                synchronized(activeAds) {
                    activeAds.put(index, mediationManager);
                }
            }
        }
        if (RFMLog.canLogVerbose()) {
            Map<String, String> myMap = new WeakHashMap<String, String>();
            myMap.put("adidentify", Long.toString(index));//$NON-NLS-1$
            myMap.put("count", Integer.toString(activeAds.size()));//$NON-NLS-1$
            myMap.put("desc", "Adding adds to list");//$NON-NLS-1$
            myMap.put("type", "manageads"); //$NON-NLS-1$
            RFMLog.formatLog("AdManager", "adRequestStatus", myMap, 5);//$NON-NLS-1$//$NON-NLS-2$
        }
        
        return index;
    }
    
    /**
     * Fast-lane fetches have no handler, so the key comes from RFMUtils.generateUniqueId instead
     * of a hashCode.
     */
    private int registerRequest(RequestContext rc) {
    	
    	int index = RFMUtils.generateUniqueId();
    	if (RFMLog.canLogVerbose()) {
    		Map<String, String> myMap = new WeakHashMap<String, String>();
    		myMap.put("adidentify", Long.toString(index));//$NON-NLS-1$
    		myMap.put("count", Integer.toString(activeAds.size()));//$NON-NLS-1$
    		myMap.put("desc", "Adding adds to list");//$NON-NLS-1$
    		myMap.put("type", "manageads"); //$NON-NLS-1$
    		RFMLog.formatLog("AdManager", "adRequestStatus", myMap, 5);//$NON-NLS-1$//$NON-NLS-2$
    	}
    	
    	synchronized (activeAds) {
    		activeAds.put(index, rc);
    	}
    	
    	return index;
    }
    
    /**
     * Takes a long so response callbacks can pass their id directly. Every key stored here is an
     * int, so narrowing is lossless: a hashCode of -5 becomes -5L and casts back to -5. It returns
     * null when nothing is stored under the key or when the lookup throws.
     */
    private Object getHandler(long _handlerIdentifier){
        Object handler = null;
        try{
            
           synchronized(activeAds){
               if (RFMLog.canLogVerbose()) {
                   Map<String, String> myMap = new WeakHashMap<String, String>();
                   myMap.put("adidentify", Long.toString(_handlerIdentifier));//$NON-NLS-1$
                   myMap.put("count", Integer.toString(activeAds.size()));//$NON-NLS-1$
                   myMap.put("type", "manageads"); //$NON-NLS-1$
                   RFMLog.formatLog("AdManager", "adRequestStatus", myMap, 5);//$NON-NLS-1$//$NON-NLS-2$
               }
               handler = activeAds.get((int)_handlerIdentifier);
           }
           
        }catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            handler = null;
        }
        return handler;
    }
    
    /**
     * Resets the handler's states unless it is still in its initial state, then drops its
     * activeAds entry. SparseArray.remove ignores a missing key, so the result is true even when
     * nothing was registered. It is false only for a null handler or an exception during removal.
     */
    private boolean removeHandler(RFMAdHandler _adHandler){
        
        if (_adHandler == null){
            return false;
        }
        
        boolean removed = false;
        int index = _adHandler.hashCode();        
        try {
                if(!_adHandler.getAdStateRO().isAdInInit()) {
                    _adHandler.resetStates("AdManager");
                }
        } catch (Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            if(RFMLog.canLogDebug()){
                RFMLog.d(LOG_TAG, "cleanUp", "Failed to clean up Ad view " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
               
            }
        }

        try{
            
            synchronized(activeAds){
                activeAds.remove(index);
                removed = true;
            }
        }catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            if(RFMLog.canLogDebug()){
                RFMLog.d(LOG_TAG, "cleanUp", "Failed to clean up Ads in SDK " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }      
        
        return removed;
    }
    
    /**
     * Same removal as removeHandler, but by key and without resetting any states. Fast-lane
     * entries need this because they have no handler.
     */
    private boolean removeHandlerById(int _adhandlerId) {
    	 boolean removed = false;
    	try{
            
            synchronized(activeAds){
                activeAds.remove(_adhandlerId);
                removed = true;
            }
        }catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            if(RFMLog.canLogDebug()){
                RFMLog.d(LOG_TAG, "cleanUp", "Failed to clean up Ads in SDK " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }      
        
        return removed;
    }

    /**
     * Null unless the key maps to an AdUIManager; a fast-lane RequestContext or a missing entry
     * also gives null.
     */
    public AdState.AdStateRO getAdState(int _adhandlerId){
        
        Object requestHolder = getHandler(_adhandlerId);
        AdState.AdStateRO state = null;
        
        try{
            if (requestHolder instanceof AdUIManager){
                AdUIManager uiManger = (AdUIManager)requestHolder;
                state = uiManger.getAdHandler().getAdStateRO();
            }
        }catch(Exception e){
            if(RFMLog.canLogErr()){
                RFMLog.e(LOG_TAG, "cleanUp", "Failed to set ad state " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return state;
    
    }
    
    /**
     * Same lookup as getAdState, returning the handler's touch-gesture object for an AdUIManager
     * and null otherwise.
     */
    public RFMAdForensicsTouchGesture getTouchGesture(int _adhandlerId) {
        
        Object requestHolder = getHandler(_adhandlerId);
        RFMAdForensicsTouchGesture rfmTouchGesture = null;
        if (requestHolder == null) {
            return null;
        }
        if (requestHolder instanceof AdUIManager){
            rfmTouchGesture = ((AdUIManager)requestHolder).getAdHandler().getRFMAdForensicsTouchGesture(); 
        }
        
        return rfmTouchGesture;
    
    }
    
    /**
     * Expects a Rect under "AdPosition". A value of another type fails the cast, is logged, and
     * returns false. The result is true only when a UI manager is registered for the handler and
     * was told the new position.
     */
    private boolean handlePositionChange(RFMAdHandler _adHandler, HashMap<String, Object> _optionalParams) {
       
        if(_adHandler == null){
            return false;
        }
        
        if (_optionalParams != null && _optionalParams.containsKey("AdPosition")) {
            Rect newPosition;
            try{
                newPosition = (Rect)_optionalParams.get("AdPosition");
            } catch(Exception e) {
                if (RFMLog.canLogErr()){
                    RFMLog.e(LOG_TAG, "error", "Failed to handle ad position change request, " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                return false;
            }

            Object requestHolder = getHandler(_adHandler.hashCode());
            AdUIManager uiManager = null;
            if (requestHolder instanceof AdUIManager){
                uiManager = (AdUIManager) requestHolder;
            }

            if(RFMLog.canLogVerbose()){
                Map<String, String> desc = new WeakHashMap<String, String>();
                desc.put("type","position change");
                desc.put("desc", "current::newRect.top:" + newPosition.top + " newRect.left:" + newPosition.left);//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                RFMLog.formatLog("AdManager", "adEvent", desc, 5);
            }
            
            if(uiManager != null) {
                uiManager.activityAdPositionChanged(newPosition);
                return true;
            }
        }
        
        return false;
         
    }

    /**
     * Runs the checks in this order: request present, view not busy, custom request class,
     * required ids, network. Only then does it call requestAd. Each denial reports
     * onAdRequested(message, false) to a non-null listener and returns false. A custom request
     * skips the id and network checks.
     */
    private boolean startRequest(RFMAdHandler _adHandler){
        
        if (_adHandler == null){
            return false;
        }
        
        boolean requestSent = false;
        RFMAdRequest adRequest = _adHandler.getAdRequest();
        RFMAdListener listener = _adHandler.getRFMAdListener();
        
        if (adRequest == null){
            if (listener != null){
                // without a request the listener kind cannot be told apart, so use the common callback
                listener.onAdRequested("Ad Request Denied: Request information is missing", false);
            }
            return requestSent;
        }
        
                
        // Waiting, showing a landing view, or resized all count as busy, and a new request is
        // refused until the view leaves those states.
        if(_adHandler.getAdStateRO().isAdInWaiting() || _adHandler.getAdStateRO().isAdInLandingView() || _adHandler.getAdStateRO().isAdResized()){
            if (listener != null){
                if (adRequest.isAdNative()){
                    ((RFMNativeAd.RFMNativeAdListener) listener).onAdRequested("Ad Request Denied: Ad View is busy", false);
                }else{
                    ((RFMAdViewListener) listener).onAdRequested("Ad Request Denied: Ad View is busy, ", false);
                }
            }
            return requestSent;
        }
        
        //Check for Custom Ad Request: If found try to send it. If not available execute the normal flow
        try {

            // check for custom class availability. 
            Class<? extends RFMAdRequest> customAdReqClass = loadRequestClass("com.syrodex.sdk.extension.RFMCustomAdRequest");
            // check for custom ad request. if true
            if (customAdReqClass != null) {
                // The request object is treated as custom when its class has the same canonical
                // name as the loaded class, ignoring case.
                if (adRequest.getClass().getCanonicalName()
                        .equalsIgnoreCase(customAdReqClass.getCanonicalName())) {
                    return handleCustomAdRequest(_adHandler);
                } 
            }
            
        }catch(Exception e){
            if (RFMLog.canLogVerbose()){
                RFMLog.v(LOG_TAG, "adRequestStatus", "SDK does not support Custom Ad Request");//$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        // All three values must be non-null before anything is sent; empty strings pass this
        // check.
        if (adRequest.getRFMServerName() == null
                || adRequest.getRFMPubId() == null
                || adRequest.getRFMAppId() == null){
            
            if (listener != null){
                listener.onAdRequested("Ad Request Denied: Set ServerName, Pub Id and App Id for RFM Ads", false);
            }
            return requestSent;
        }
        
        
        //check for network status - is available or not
        boolean networkAvailable = RFMUrlConnection.isNetworkAvailable(_adHandler.getContext());
        if (networkAvailable == false){
             if (RFMLog.canLogInfo()) {
                     String offlineMsg = "network not available, device may be offline"; 
                     Map<String, String> offlineLogMap = new WeakHashMap<String, String>();
                     offlineLogMap.put("type", "network error");//$NON-NLS-1$ //$NON-NLS-2$
                     offlineLogMap.put("desc", offlineMsg);//$NON-NLS-1$
             RFMLog.formatLog("AdManager", "adRequestStatus", offlineLogMap, 3);//$NON-NLS-1$ //$NON-NLS-2$
             }
             if (listener != null){
                 listener.onAdRequested("Ad Request Denied:Network not available", false);
             } 
             return requestSent;
        }
        
        // An exception thrown out of requestAd becomes a denial callback. A false return from it
        // is passed on without one.
        try{
            requestSent = requestAd(_adHandler);
        }catch(Exception e){
            if (RFMLog.canLogErr()){
                e.printStackTrace();
            }
            if (listener != null){                
                listener.onAdRequested("Ad Request Denied: Failed to Request Ad", false);
            }
        }
        
        return requestSent;
    }

    /**
     * Returns null when the class is absent, whether that shows up as ClassNotFoundException or
     * NoClassDefFoundError, and for any other Exception. The cast is unchecked because of erasure,
     * which is why callers compare class names instead of relying on the type.
     */
    @SuppressWarnings("unchecked")
    private Class<? extends RFMAdRequest> loadRequestClass(String className){
        if (className == null) {
            return null;
        }
        Class<? extends RFMAdRequest> adReqClass = null;
        try {
            // check for custom class availability.
            adReqClass = (Class<? extends RFMAdRequest>) Class.forName(className);
        } catch (NoClassDefFoundError ce) {
            if (RFMLog.canLogVerbose()) {
                Map<String, String> desc = new WeakHashMap<String, String>();
                desc.put("type", "custom request");
                desc.put("desc", "Custom Ad Request is not available");
                RFMLog.formatLog("AdManager", "adRequestStatus", desc, 5);
            }
            return null;
        } catch (ClassNotFoundException ce) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(LOG_TAG, "adRequestStatus", "Custom Ad Request is not available");//$NON-NLS-1$ //$NON-NLS-2$
            }
            return null;
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            return null;
        }
        return adReqClass;
    }
    
    /**
     * Resets every registered holder's views, empties activeAds, cancels every tracked task, and
     * then drops the shared instance. Any exception in the view loop is logged, and the method
     * still goes on to cancel tasks and drop the instance.
     */
    private void clearAll(){
        
        if(RFMLog.canLogDebug()){
            RFMLog.d(LOG_TAG, "cleanUp", "Clearing all Ads from SDK"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        try{  
            
            //Stop Ads using UIManagers
            if (activeAds.size() > 0){
                for (int i = 0 ; i < activeAds.size(); i++){
                   int key = activeAds.keyAt(i);
                   ((AdUIManager) activeAds.get(key)).resetAdViews();
                }
                activeAds.clear();              
             }
        }catch(Exception e){
            if(RFMLog.canLogErr()){
                RFMLog.e(LOG_TAG, "cleanUp", "Failed to clean up ads " + e.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        cancelAllRequestTasks();
        
        //expect a fresh start whenever requested again
        instance = null;
    }
    
    /**
     * The key is narrowed to int. SparseArray.put replaces a task already stored under the same
     * key, so only the newest task per key can be cancelled. Failures are logged and never thrown.
     */
    private void trackRequestTask(CancelableTask task, long key){
        try {
            synchronized (requestTasks) {
                requestTasks.put((int) key, task);
            }
        } catch (Exception e) {
            if (RFMLog.canLogErr()){
                WeakHashMap<String, String> myMap = new WeakHashMap<String, String>();
                myMap.put("error",e.toString()); //$NON-NLS-1$
                myMap.put("desc", "Failed to manage Ad request tasks");    //$NON-NLS-1$
                myMap.put("type", "adrequesttask");    //$NON-NLS-1$
                RFMLog.formatLog("AdManager", "error", myMap, 1);//$NON-NLS-1$//$NON-NLS-2$
            }
        }
    }
    /**
     * Removes the entry before cancelling it, all while holding the lock, so a second call for the
     * same key finds nothing and returns. A key with no task does nothing.
     */
    private void cancelRequestTask(long key){
        try{                
             synchronized(requestTasks){
                 CancelableTask cancelableAdTask = requestTasks.get((int)key);
                 if (cancelableAdTask == null) {
                     return ;
                 }
                 requestTasks.remove((int)key);
                 cancelableAdTask.cancelTask();
             }
            
        }catch(Exception e){
            if (RFMLog.canLogErr()){
                WeakHashMap<String, String> myMap = new WeakHashMap<String, String>();
                myMap.put("error",e.toString()); //$NON-NLS-1$
                myMap.put("desc", "Failed to close Ad request tasks");    //$NON-NLS-1$
                myMap.put("type", "adrequesttask");    //$NON-NLS-1$
                RFMLog.formatLog("AdManager", "error", myMap, 1);//$NON-NLS-1$//$NON-NLS-2$
            }
        }
    }
    
    /**
     * Cancels by walking indexes with keyAt, then clears the whole array in one step. An exception
     * from any task stops the loop, and the clear is then skipped.
     */
    private void cancelAllRequestTasks(){        
            
            try{                
                if (requestTasks.size() > 0){
                    for (int i = 0 ; i < requestTasks.size(); i++){
                       int key = requestTasks.keyAt(i);
                       CancelableTask cancelableAdTask = requestTasks.get(key);
                       cancelableAdTask.cancelTask();                                          
                    }
                    
                    requestTasks.clear();
                 }
            }catch(Exception e){
                if (RFMLog.canLogErr()){
                    WeakHashMap<String, String> myMap = new WeakHashMap<String, String>();
                    myMap.put("error",e.toString()); //$NON-NLS-1$
                    myMap.put("desc", "Failed to clean up all Ad request tasks");    //$NON-NLS-1$
                    myMap.put("type", "adrequesttask");    //$NON-NLS-1$
                    RFMLog.formatLog("AdManager", "error", myMap, 1);//$NON-NLS-1$//$NON-NLS-2$
                }
            }
        
    }
    
    /**
     * Acts on whatever object is currently the static instance, not on the receiver. After it
     * runs, getInstance builds a fresh manager.
     */
    public synchronized void shutdown(){
        if(instance != null){
            instance.clearAll();
        }
    }
    
    /**
     * The old cache entry for the app id is removed first, so a failed fetch never leaves an
     * earlier response behind. Only the first ad is checked. For status "ok" with a creative API,
     * the whole body is cached and the listener gets the fast-lane key and value. Any other
     * outcome calls onAdFailed: for example, an empty list reports "no ads in ad response". In
     * every case the RequestContext and its task are removed.
     */
    private void processFastLaneResponse(Object param, String responseBody, long uniqueId, String error, List<AdResponse> responses) {
    	if (RFMLog.canLogVerbose()) {
    		RFMLog.v(LOG_TAG, "fastlane", "process fastlane response");
    	}
    	RequestContext rc = (RequestContext) param;
    	RFMCacheManager.instance(rc.context).removeString(rc.appId);
    	RFMFastLane.RFMFastLaneAdListener listener = rc.listener;
    	if (responses != null) {
    		if (responses.size() > 0) {
    			AdResponse response = responses.get(0);
    			if ("ok".equals(response.getStatus()) 
    					&& response.getCreativeApi() != null) {
    				RFMCacheManager.instance(rc.context).cacheString(rc.appId, responseBody);
    				if (RFMLog.canLogVerbose()) {
    					RFMLog.v(LOG_TAG, "fastlane", new StringBuilder().append("saved ad response to cache for app id ").append(rc.appId).toString());
    				}
					Map<String, String> params = buildFastLaneParams(response); 
    				if (listener != null) {
    					listener.onAdReceived(params);
    				}
    			} else {
    				notifyFastLaneFailure(listener, "ad response with failure status");
    			}
    		} else {
    			notifyFastLaneFailure(listener, "no ads in ad response");
    		}
    	} else {
    		notifyFastLaneFailure(listener, "ad response is null or empty");
    	}
    	removeHandlerById((int) uniqueId);
    	cancelRequestTask(uniqueId);
    }
    
    /**
     * A missing listener simply means nobody is told about the failure.
     */
    private void notifyFastLaneFailure(RFMFastLane.RFMFastLaneAdListener listener, String errMsg) {
    	if (listener != null) {
    		listener.onAdFailed(errMsg);
    	}
    }
    
	/**
	 * Latency is the time now minus requestStartTime. For example, a start at 1,000 ms and a reply
	 * at 1,350 ms gives 350. That number is logged and, when a UI manager has ad-issue reporting
	 * on, recorded as server latency. A reply without a parsed list is parsed on an
	 * AdParseAsyncTask whose completion calls processAdResponse2. A reply that already has a list
	 * is processed directly.
	 */
	public void onAdResponse(String responseBody, List<AdResponse> responses, Map<String, String> responseMap, long uniqueId, String error) {

        long responseReceived = System.currentTimeMillis();
        long delta = responseReceived - requestStartTime;

        if (RFMLog.canLogVerbose()) {
            Map<String, String> m1 = new WeakHashMap<String, String>();
            m1.put("adrequest","RFM response received");
            m1.put("responsetime", Long.toString(responseReceived));
            m1.put("nwlatency", Long.toString(delta));
            RFMLog.formatLog("AdManager", "error", m1, 5);
        } else if (RFMLog.canLogInfo()) {
            if (RFMLog.canLogInfo()) {
                Map<String, String> map = new WeakHashMap<String, String>();
                map.put("desc",
                        "RFM response received");
                RFMLog.formatLog("AdManager", "adRequestStatus", map, 4);// $NON-NLS-1$//$NON-NLS-2$
            }
        }
        
        try {
            // A fast-lane RequestContext fails the instanceof check and skips latency reporting.
            Object requestHolder = getHandler(uniqueId);
            if (requestHolder instanceof AdUIManager) {
                AdUIManager uiManager = (AdUIManager) requestHolder;
                if (uiManager != null && uiManager.getAdHandler() != null) {
                    if (uiManager.getAdHandler().isAdIssueReportEnabled() || uiManager.getAdHandler().isAdIssueAutoRedirectReportEnabled()) {
                        uiManager.getAdHandler().collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.RFM_SERVER_LATENCY, Long.toString(delta));
                    }
                }
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }

        if(responses == null){
            AdParseAsyncTask task;
            
            task = new AdParseAsyncTask(uniqueId, new AdParseTaskHandler() {
                
                public void onParseComplete(long param, String responseBody,
                        List<AdResponse> responses, String error) {
                    processAdResponse2(responseBody, param, error, responses);
                }
            });
            
                
            try{
                RFMAsyncTask.executeOnExecutor(task, responseBody);
                // Keyed by the body's hashCode so processAdResponse2 can cancel it without knowing
                // the task. Submission failures are only logged, and processAdResponse2 is then
                // never reached.
                trackRequestTask(task,responseBody.hashCode());
            }catch(Exception e){
                if (RFMLog.canLogInfo()){                   
                    RFMLog.i(LOG_TAG, "adRequest", "Failed to parse Ad response, " + e.toString());//$NON-NLS-1$ //$NON-NLS-2$   
                }
            }
            
        }else {
            processAdResponse2(responseBody, uniqueId, error, responses);
        }
       
    }
    
    /**
     * Runs after parsing, or directly when the list was supplied. A RequestContext goes to the
     * fast-lane path. Any other holder is used as an AdUIManager. A missing holder is logged and
     * returns before the task clean-up at the end, so its tasks stay tracked.
     */
    private void processAdResponse2(String responseBody, long uniqueId, String error, List<AdResponse> adResponse){
        
        //look up the registered holder for this response
        Object requestHolder = getHandler(uniqueId);
        // if its fastlane
        //save it to cache
        // extract fastlane keys and pass it to listener
        // removeHandler
        if (requestHolder != null && requestHolder instanceof RequestContext) {
        	processFastLaneResponse(requestHolder, responseBody, uniqueId, error, adResponse);
        	return ;
        }
        
        // regular case
        AdUIManager uiManager = (AdUIManager) requestHolder;

        if (uiManager == null){
            if(RFMLog.canLogDebug()){
                Map<String, String> myMap = new WeakHashMap<String, String>();    
                myMap.put("desc", "Failed to handle ad response, UIManager is missing");    //$NON-NLS-1$  
                RFMLog.formatLog("AdManager", "adRequestStatus", myMap, 4);//$NON-NLS-1$//$NON-NLS-2$
            }
            return ;
        }
        
        //check for error
        if (error != null && error.length() > 0){
            if (RFMLog.canLogErr()){
                Map<String, String> m = new WeakHashMap<String, String>();
                m.put("error", error);//$NON-NLS-1$
                m.put("desc", "Failed to handle ad response");//$NON-NLS-1$
                m.put("type", "adresponse");    //$NON-NLS-1$
                RFMLog.formatLog("AdManager", "error", m, 1);//$NON-NLS-1$//$NON-NLS-2$
            } 
            if(uiManager.getAdHandler() != null){
                if(uiManager.getAdHandler().getRFMAdListener() != null){
                    if(uiManager.getAdHandler().getAdRequest().isAdNative()){
                        ((RFMNativeAd.RFMNativeAdListener)uiManager.getAdHandler().getRFMAdListener()).onAdFailed(uiManager.getAdHandler().getAdRequest().getRFMAppId(),error);
                    }else{
                        ((RFMAdViewListener)uiManager.getAdHandler().getRFMAdListener()).onAdFailed(uiManager.getAdHandler().getView());}
                }
                removeHandler(uiManager.getAdHandler());
            }
        } else {
        
        if (RFMLog.canLogVerbose() && responseBody != null){
            Map<String, String> responseLog = new WeakHashMap<String, String>();
            responseLog.put("response", responseBody);//$NON-NLS-1$
            responseLog.put("type", "adresponse");//$NON-NLS-1$ //$NON-NLS-2$
            RFMLog.formatLog("AdManager", "adRequestStatus", responseLog, 5);//$NON-NLS-1$ //$NON-NLS-2$
        } 
        try{
            
            
            // have to perform ad resil reporting of revv server response.
            if(uiManager.getAdHandler() != null && uiManager.getAdHandler().isAdIssueReportEnabled()){
                uiManager.getAdHandler().collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.REVV_RESP, responseBody);
            }
            //call uiManager to handle response
            Handler mHandler = new Handler();
            // The 25 ms delay hands the result to the Handler's thread instead of processing it
            // inside this callback.
            mHandler.postDelayed(new ResponseDispatcher(responseBody, uiManager,adResponse), 25);
            
        }catch(Exception e){
            if(RFMLog.canLogDebug()){
                Map<String, String> m = new WeakHashMap<String, String>();
                m.put("error", e.toString());//$NON-NLS-1$
                m.put("desc", "failed to handle rfm server response");//$NON-NLS-1$
                m.put("type", "adresponse");    //$NON-NLS-1$
                RFMLog.formatLog("AdManager", "error", m, 4);//$NON-NLS-1$//$NON-NLS-2$
            }
            if (RFMLog.canLogVerbose()){
                e.printStackTrace();
            }
            
            if(uiManager.getAdHandler() != null){
                if(uiManager.getAdHandler().getRFMAdListener() != null){
                    if(uiManager.getAdHandler().getAdRequest().isAdNative()){
                        ((RFMNativeAd.RFMNativeAdListener)uiManager.getAdHandler().getRFMAdListener()).onAdFailed(uiManager.getAdHandler().getAdRequest().getRFMAppId(),"Failed to handle ad response");
                    }else{
                        ((RFMAdViewListener)uiManager.getAdHandler().getRFMAdListener()).onAdFailed(uiManager.getAdHandler().getView());
                    }
                }                 
                removeHandler(uiManager.getAdHandler());
            }
        }   
        }
        
        // Cancels both possible tasks: the request task stored under the id and the parse task
        // stored under the body's hashCode. Keys with no task are ignored.
        try{
           cancelRequestTask(uniqueId);
           if (responseBody != null){
               cancelRequestTask(responseBody.hashCode());
           }
        }catch(Exception e){
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }        
    }
    
    /**
     * Posted by processAdResponse2 to pass a response to its UI manager on the Handler's thread. A
     * null or empty body is treated as "no ads", which notifies the listener and unregisters the
     * handler.
     */
    public class ResponseDispatcher implements Runnable {
        
        public String responseBody = null;
	 	public AdUIManager adUIManager = null;
	 	public List<AdResponse> responses = null;
	 	
	 	public ResponseDispatcher(String responseBody, AdUIManager adUIManager,List<AdResponse> adResponse) {
	 		this.responseBody = responseBody;
	 		this.adUIManager = adUIManager;
	 		this.responses = adResponse;
	 	}
 	
		public void run() {
	        //call uiManager to handle response
			boolean success = false;
			// Success means only that the body was handed to processResponse; any failure inside
			// it is handled there.
			if(responseBody != null && responseBody.length() > 0 && adUIManager != null) {
	            adUIManager.processResponse(responseBody, responses);
	            success = true;
			}
			
			if(!success) {
			    if(RFMLog.canLogDebug()){
	                Map<String, String> myMap = new WeakHashMap<String, String>();    
	                String requestFailDesc = "no ads found for the given criteria";
	                myMap.put("desc", requestFailDesc);//$NON-NLS-1$
	                myMap.put("type", "adresponse");    //$NON-NLS-1$
	                RFMLog.formatLog("AdManager", "adRequestStatus", myMap, 4);//$NON-NLS-1$//$NON-NLS-2$
	            }
			    
			    if(adUIManager != null){
			        // The listener is null-checked here, as on the error paths in
			        // processAdResponse2.
			        if(adUIManager.getAdHandler().getRFMAdListener() == null){
			            // no listener to notify
			        }else if(adUIManager.getAdHandler().getAdRequest().isAdNative()){
			            ((RFMNativeAd.RFMNativeAdListener)adUIManager.getAdHandler().getRFMAdListener()).onAdFailed(adUIManager.getAdHandler().getAdRequest().getRFMAppId(),"no ads found for the given criteria");
			        }else{
			            ((RFMAdViewListener)adUIManager.getAdHandler().getRFMAdListener()).onAdFailed(adUIManager.getAdHandler().getView());
			        }
			        removeHandler(adUIManager.getAdHandler());
			    }
			}
	    }
	 }
    /**
     * Builds a map with at most one entry, the fast-lane key mapped to its value, and only when
     * the key is non-empty. For example, key "k" with value "v" gives {k=v], and a null or empty
     * key gives an empty map. The value itself may be null.
     */
    private Map<String, String> buildFastLaneParams(AdResponse response) {
    	Map<String, String> params = new HashMap<String, String>();
    	try {
			String fastLaneKey = response.getFastLaneKey();
			String validKey = null;
			String fastLaneValue  = null;
			if (fastLaneKey != null && !TextUtils.isEmpty(response.getFastLaneKey())) {
				validKey = response.getFastLaneKey();
				fastLaneValue =  response.getFastLaneValue();
			}
			if (validKey != null) {
				params.put(validKey, fastLaneValue);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
    	return params;
    }
}
