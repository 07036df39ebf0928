package com.syrodex.sdk;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.syrodex.util.RFMLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class RFMNativeAdAdapter extends BaseAdapter {

    /**
     * Default gap between repeated ad slots. A value of 5 puts an ad every sixth position.
     */
    public static final int DEFAULT_REPEAT_INTERVAL = 5;
    public static final int NO_REPEAT_INTERVAL = -1;
    public static final String TAG = RFMNativeAdAdapter.class.getSimpleName();
    final public Adapter origAdapter;

    public NativeUIHandler uiHandler;
    /**
     * Maps an adapter position to the ad response already bound to it.
     */
    public WeakHashMap<Integer, RFMNativeAdResponse> adResponses;
    public int[] adSlots;
    public int[] slotPattern;
    public int remainingAds;
    public RFMNativeAd nativeAd;
    public RFMNativeAdHandler adHandler;
    public String placementId;
    public String zoneId = "ZONE_ID_PLACEHOLDER";
    public String serverName;
    public int repeatInterval;
    
    final public int TYPE_NOT_AD = 0;
    final public int TYPE_AD = 1;

    /**
     * Filled by computeSlots. Its keys decide which positions report TYPE_AD.
     */
    public Map<Integer, Integer> adPositions = new HashMap<Integer, Integer>();
    public Context context;

    public RFMNativeAdAdapter(final Context context, final Adapter adapter, final int[] slotPattern,
            final NativeUIHandler uiHandler) {
        this(context, adapter, slotPattern, uiHandler, DEFAULT_REPEAT_INTERVAL);
    }

    /**
     * 
     * @param context
     * @param adapter
     * @param slotPattern
     * @param uiHandler
     * @param repeatInterval
     *            use {@link #NO_REPEAT_INTERVAL} for no repetition.
     */
    public RFMNativeAdAdapter(final Context context, final Adapter adapter, final int[] slotPattern,
            final NativeUIHandler uiHandler, int repeatInterval) {
        this.origAdapter = adapter;
        this.slotPattern = slotPattern;
        this.context = context;
        this.uiHandler = uiHandler;
        this.adResponses = new WeakHashMap<Integer, RFMNativeAdResponse>();
        // An interval of 2 is raised to 3. Values of 1, 3 or more, 0 and negatives are kept as
        // given.
        if(repeatInterval > 1 && repeatInterval < 3){
            this.repeatInterval = 3;
        }else{
            this.repeatInterval = repeatInterval;
        }        
        init();
    }

    private void init() {
        if (origAdapter == null) {
            return;
        }
        // Slots are computed for a fixed length of 100 positions, not the original adapter's
        // count.
        this.adSlots = computeSlots(slotPattern, repeatInterval, 100);
        if (RFMLog.canLogVerbose()) {
            logAdSlots();
        }
        // Each slot allows one ad request, so the number of slots caps the total number of
        // requests.
        this.remainingAds = adSlots.length;
        nativeAd = new RFMNativeAd(context, new RFMNativeAd.RFMNativeAdListener() {

            @Override
            public void onAdFailed(String requestUrl, String message) {

            }

            @Override
            public void onAdReceived(RFMNativeAdResponse response) {
                RFMNativeAdAdapter.dispatchAdResponse(RFMNativeAdAdapter.this, response);
            }

            @Override
            public void onAdRequested(String requestUrl, boolean success) {

                if (success) {
                    RFMLog.d(RFMNativeAdAdapter.getTag(), "native",
                            "Native ad requested successfully for position with request URL = " + requestUrl);
                } else {
                    RFMLog.d(RFMNativeAdAdapter.getTag(), "native", "Failed to request Native ad for position ");
                }
            }

        });
        adHandler = nativeAd.getHandler();
        observeOrigAdapter();
    }

    /**
     * Forwards data set changes of the original adapter
     */
    private void observeOrigAdapter() {
        this.origAdapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                RFMNativeAdAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                RFMNativeAdAdapter.this.notifyDataSetInvalidated();

            }

        });
    }

    /**
     * Request more {@link RFMNativeAdResponse} to maintain atleast 2 requests in the response queue
     */
    private void fillAdQueue() {
        // Tops the handler queue up to 2 responses. No request is made once remainingAds is used
        // up.
        if (adHandler.getAdResponseQueue().size() > 1 || this.remainingAds <= 0) {
            return;
        }
        this.requestAds(placementId, zoneId, 2 - adHandler.getAdResponseQueue().size());
    }
    
    /**
     * Get the next position where to put {@link RFMNativeAdResponse}
     * @return
     */
    private int nextAdSlotPosition(){
        // Returns the first slot, in slot order, with no bound response, or -1 when every slot is
        // filled.
        for (int i = 0; i < adSlots.length; i++) {
            if (!this.adResponses.containsKey(adSlots[i])) {
                return adSlots[i];
            }
        }
        return -1;
    }
    
    private void logAdSlots(){
        StringBuilder adSlotLog = new StringBuilder();
        adSlotLog.append("{ ");
        for (int i = 0; i < adSlots.length; i++) {
            if (i > 0) {
                adSlotLog.append(",");
            }
            adSlotLog.append(adSlots[i]);
        }
        adSlotLog.append(" } ");
        
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(TAG, "native", "Ad slots for the given stream " + adSlotLog);
        }
    }
    
    /**
     * Clear the ad responses in the queue
     */
    private void clearResponses(){
        // Every response is unregistered from its view and destroyed before the map is emptied.
        if(adResponses ==null || adResponses.isEmpty())return;
        
        for (RFMNativeAdResponse response : adResponses.values()) {
            if(response != null){
                response.unregisterView();
                response.destroy();
            }            
        }
        adResponses.clear();
    }

    public void destroy() {
        clearResponses();
        if (adHandler != null) {
            adHandler.rfmAdViewDestroy();
        }
        if (adPositions != null) {
            adPositions.clear();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }     
        context = null;
    }

    public int getAdCount() {
        return adResponses != null ? adResponses.size() : 0;
    }

    @Override
    public int getCount() {
        if (origAdapter == null)
            return 0;
        // Example: with 10 original items and slots {2,7,...}, count is 10, toAdapterCount(10) is 9
        // + 2 + 1 = 12, and 12 is returned. With 1 item, 1 is returned.
        final int count = origAdapter.getCount();
        return toAdapterCount(count);
    }

    @Override
    public Object getItem(int adapterPosition) {
        Object item = adResponses.get(adapterPosition);
        if (item != null) {
            return item;
        }
        // Positions with no bound response are mapped back to the original adapter.
        int originalPosition = getOrigAdapterPosition(adapterPosition);
        return origAdapter.getItem(originalPosition);
    }

    @Override
    public long getItemId(int adapterPosition) {
        // The position itself is the id, so ids change when items shift.
        return adapterPosition;
    }

    @Override
    public int getItemViewType(int adapterPosition) {

        if (adPositions.containsKey(adapterPosition)) {
            return TYPE_AD;
        }
        return TYPE_NOT_AD;
    }

    public RFMNativeAdResponse getNativeAdAtPosition(int position) {
        return adResponses != null && adResponses.containsKey(position) ? adResponses.get(position) : null;
    }

    /**
     * Return the position in the original Adapter data set for the given adapter position
     * 
     * @param position
     * @return
     */
    public int getOrigAdapterPosition(int position) {
        // This is the number of slots at or before position. Example: with slots {2,7}, position 5
        // has 1 slot before it and maps to original position 4.
        int lastAdSlotPos = findSlotIndex(adSlots, adSlots.length, position);
        return position - lastAdSlotPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        switch (type) {
        case TYPE_NOT_AD:
            int originalPosition = getOrigAdapterPosition(position);
            view = origAdapter.getView(originalPosition, convertView, parent);
            break;
        case TYPE_AD:
            RFMNativeAdResponse rfmNativeAdResponse = null;
            // A queued response is taken only for a position that has none bound yet. fillAdQueue
            // then requests a replacement.
            if(!adHandler.getAdResponseQueue().isEmpty()){
                if (!adResponses.containsKey(position)) {
                    rfmNativeAdResponse = adHandler.getAdResponseQueue().poll();
                    fillAdQueue();
                    adResponses.put(position, rfmNativeAdResponse);
                }                
            }
            if(rfmNativeAdResponse == null && adResponses.containsKey(position)){
                rfmNativeAdResponse = adResponses.get(position);
            }
            if (rfmNativeAdResponse == null) {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(TAG, "native", "Failed to load at position " + position);
                }
            }else{
                RFMLog.d(TAG, "native", "Native ad available at position " + position);
            }
            
            // The view comes only from uiHandler and may be built with a null response. With no
            // uiHandler, null is returned.
            if (uiHandler != null) {
                view = uiHandler.getNativeLayout(position, convertView, parent, rfmNativeAdResponse);
            }

            break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with TYPE_NOT_AD (0) and TYPE_AD (1).
        return 2;
    }

    /**
     * Load ads of a zone identifier for the given placement identifier
     * 
     * @param placementId
     * @param zoneId
     */
    public void loadAds(String placementId, String zoneId) {
        // Falls back to the default host when no server name was set.
        if (TextUtils.isEmpty(serverName)) {
            serverName = RFMAdRequest.DEFAULT_REQUEST_HOST;
        }        
        // The first load asks for 2 ads, which matches the queue depth fillAdQueue keeps.
        requestAds(placementId, zoneId, 2);
    }

    /**
     * Set custom server name.<br>
     * By default ad requests will be hit on the <code>{@value RFMAdRequest#DEFAULT_REQUEST_HOST}</code> server<br>
     * This should be set before calling {@link RFMNativeAdAdapter#loadAds(String, String)}
     * 
     * @param serverName
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Responsible for maintaining the adSlots for the given 'adposition to real position' i.e. real position will be calculated
     * based on the slot pattern given while initializing the adapter and the ad position where we inject it.
     * 
     * @param adPositions
     *            List for ad positions required to show an ad
     * @param repeatInterval
     *            ad from startPosition to endPosition at an interval
     * @param adapterCount
     *            size of the adapter
     */
    private int[] computeSlots(int[] adPositions, int repeatInterval, int adapterCount) {
        if (adapterCount == 0) {
            return new int[0];
        }

        // A null or empty pattern is treated as no pattern at all.
        final boolean didProvideSlots = adPositions != null && adPositions.length > 0;
        final int originalCount;
        int[] slots;
        if (didProvideSlots) {
            // Sorts the caller's array in place. The binary search over slots relies on ascending
            // order.
            Arrays.sort(adPositions);
            originalCount = adPositions.length;
        } else {
            originalCount = 0;
        }

        // With repetition turned off, the given pattern is returned as is, and its entries are
        // registered in adPositions.
        if (repeatInterval < 1) {
            for (int i = 0; i < originalCount; i++) {
                this.adPositions.put(adPositions[i], 0);
            }
            return adPositions;
        }

        int lastCount;
        if (originalCount > 0) {
            lastCount = adPositions[originalCount - 1];
        } else {
            lastCount = 0;
        }

        // Example: pattern {2,7}, interval 5, count 100. minCount is 2 + 93/6 = 17, giving slots
        // 2, 7, 13, 19, ... up to 97.
        if (lastCount < adapterCount) {
            final int minCount = originalCount + ((adapterCount - lastCount) / (repeatInterval + 1));
            slots = new int[minCount];
            int i = 0;
            // add original positions
            for (; i < originalCount; i++) {
                slots[i] = adPositions[i];
            }

            for (; i < minCount; i++) {
                slots[i] = (lastCount + repeatInterval + 1);
                lastCount += (repeatInterval + 1);
            }
        } else {
            // The pattern already reaches the count, so no repeated slots are added.
            slots = new int[originalCount];
            for (int i = 0; i < originalCount; i++) {
                slots[i] = adPositions[i];
            }
        }
        StringBuilder adPos = new StringBuilder();
        adPos.append("{ ");
        for (int i = 0; i < slots.length; i++) {
            // Registers each slot as an ad position for getItemViewType.
            this.adPositions.put(slots[i], 0);
            if (i > 0)
                adPos.append(",");
            adPos.append(slots[i]);
        }
        adPos.append(" } ");
        if (RFMLog.canLogDebug()) {
            RFMLog.d(TAG, "native", "## Ad slots for the given stream " + adPos);
        }
        return slots;
    }

    /**
     * Return the count of the ad adapter, given a position in the
     * original adapter.
     */
    private int toAdapterCount(int count) {
        // Adds the slots at or before the last position, plus 1, to turn a position into a count.
        return (count == 0) ? 0 : (toAdapterPosition(count - 1) + 1);
    }

    /**
     * Return the position into an ad adapter, given a position in the
     * original adapter.
     */
    private int toAdapterPosition(int adjustedPos) {
        return (adjustedPos + findSlotIndex(adSlots, adSlots.length, adjustedPos));
    }

    /**
     * Performs a binary search for a slot in a slots array
     * 
     * @param array
     *            the array to search
     * @param fromIndex
     *            the index of the first element (inclusive) to be searched
     * @param toIndex
     *            the index of the last element (exclusive) to be searched
     * 
     * @param slot
     *            the value to be searched for
     * 
     * @return index of the search key, if it is contained in the array; otherwise, the bitwise complement of the insertion index
     */
    private int binarySearchSlot(int[] array, int fromIndex, int toIndex, int slot) {
        int low = fromIndex;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int value = array[mid];

            if (value < slot) {
                low = mid + 1;
            } else if (value > slot) {
                high = mid - 1;
            } else {
                return mid; // slot found
            }
        }
        // The complement of the insertion point is always negative, so it never collides with a
        // found index.
        return ~low;
    }

    /**
     * Returns the insertion index of a slot in a slots array
     * 
     */
    private int findSlotIndex(int[] slots, int slotsLength, int slot) {
        // Returns the count of slots that are less than or equal to slot. On a match it skips past
        // all equal entries.
        int index = binarySearchSlot(slots, 0, slotsLength, slot);
        if (index < 0) {
            return ~index;
        }

        // Move past all slots with the equal value.
        int value = slots[index];
        while ((index < slotsLength) && (slots[index] == value)) {
            index++;
        }
        return index;
    }

    /**
     * Requests ads from the adapter
     * 
     * @param placementId
     * @param zoneId
     * @param numberOfAds
     */
    private void requestAds(String placementId, String zoneId, int numberOfAds) {
        this.placementId = placementId;
        this.zoneId = zoneId;
        for (int i = 0; i < numberOfAds; i++) {
            RFMNativeAdRequest request = 
                    new RFMNativeAdRequest(serverName, this.zoneId, this.placementId);
            
            // This placement is served in the "native3" mode
            if(this.placementId.equalsIgnoreCase("PLACEMENT_ID_PLACEHOLDER")) {
                request.setRFMAdMode("native3");
            }
            
            // Stops partway through the loop once the slot budget is exhausted.
            if (this.remainingAds == 0) {
                return;
            }
            nativeAd.requestRFMAd(request);
            this.remainingAds--;
        }
    }

    /**
     * Puts response to the next adSlotPosition if available, else buffers the response
     * 
     * @param response
     */
    private void handleAdResponse(final RFMNativeAdResponse response) {

        // A response is bound to the next free slot only while the queue holds one. Otherwise it
        // stays buffered for getView.
        if (!adHandler.getAdResponseQueue().isEmpty()) {
            int adSlot = nextAdSlotPosition();
            if (adSlot > -1) {
                adResponses.put(adSlot, adHandler.getAdResponseQueue().poll());
                fillAdQueue();
            }
        }
        
        // Always notifies observers, so the list redraws even when no slot was filled.
        notifyDataSetChanged();
    }

    public static void dispatchAdResponse(final RFMNativeAdAdapter adapter, final RFMNativeAdResponse response) {
        adapter.handleAdResponse(response);
    }

    public static String getTag() {
        return TAG;
    }
}
