package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.protocol.HttpContext;

/**
 * AdRequestTask is a class that extends AsyncTask.
 * For all operations related to network requests, the
 * doInBackground() method is called. 
 * 
 * 
 */
public class AdRequestTask extends AsyncTask implements CancelableTask {

  public RFMNetworkConnector connector = null;
  public AdResponseHandler responseHandler;
  public String url;
  public WeakReference<Context> contextRef;
  public Boolean running = false;
  public String errorMessage = null;
  public long requestId;
  public List<AdResponse> adResponses = null;
  public boolean parseEnabled = false;

  /**
   * Constructor for AdRequestTask The object holds a reference to
   * AdResponseHandler interface which will be used to deliver the status and
   * response back once async task is complete.
   * 
   * @param responseHandler
   *          The handler to deliver response status or parsed data
   * @param url
   *          The url to send the request
   * @param context
   *          The context for the request
   * @param requestId
   *          The request id of the ad request
   * @param parse
   *          Whether the response should be parsed in the background
   */
  public AdRequestTask(AdResponseHandler responseHandler, String url, WeakReference<Context> context, long requestId, boolean parse) {
    this.responseHandler = responseHandler;
    this.url = url;
    this.contextRef = context;
    this.requestId = requestId;
    this.parseEnabled = parse;
  }

  /**
   * Parses the response into ad responses when parsing is enabled
   */
  private void parseResponseBody(String serverResponse) {
    try {
      if (parseEnabled) {
        adResponses = AdResponse.parseAdResponses(serverResponse);
      }
    } catch (Exception e) {
      if (RFMLog.canLogVerbose()) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Method executes the ad request synchronously
   * 
   * @param param
   *          The request url and an optional list of header pairs
   */
  public String requestAd(Object ... param) {
    // Marks the task live for deliverResponse; cancelTask resets it to stop delivery.
    running = true;
    // Installs a new process-wide default cookie handler on every request, replacing any set
    // elsewhere.
    CookieHandler.setDefault(new CookieManager());
    CookieStore cookieStore = RFMUtils.getCookieStoreInstance();
    HttpContext httpContext = RFMUtils.getHttpContextInstance();
    httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

    // Expects param[0] to be the url and param[1] the header list; fewer arguments throw
    // ArrayIndexOutOfBoundsException.
    String requestUrl = (String) param[0];
    // Urls shorter than two characters are rejected with an empty body and INVALID_REQUEST.
    if (requestUrl == null || requestUrl.length() < 2) {
      errorMessage = "INVALID_REQUEST";
      return "";
    }

    //Set the common headers
    List<Pair> headers = new ArrayList<Pair>();
    if(param[1] != null){
      // The caller's list is used directly and gets the id headers appended to it.
      headers = (List<Pair>)param[1];
    }

    String serverResponse = null;
    connector = null;
    List<Pair> idInfo = null;
    try {
      //Always invoke the API to get Google play Services token
      idInfo = RFMAdRequest.getAdvertisingInfoParams(GooglePlayServicesTask.fetchAdvertisingInfo(contextRef.get()));
      if (idInfo != null && idInfo.size()>0) {
        headers.addAll(idInfo);
        if(RFMLog.canLogDebug()) {
          RFMLog.d("AdRequestTask", "adRequestStatus", "Advertizing Info will be sent with Ad request");
        }
      } 
    } catch (Exception ex) {
      RFMLog.e("AdRequestTask", "error", new StringBuilder().append("Error while trying to get google advertisizing info,").append(ex.getMessage()).toString());
    }
    try {
      //In case google advertizing Id info is not available, supply the device id
      if (idInfo == null || idInfo.size()==0) {
        if (RFMLog.canLogInfo()) {
          RFMLog.i("AdRequestTask", "googleplayservices", "Google Advertizing Id not found, adding Device Id to AdRequest");
        }
        String deviceId = RFMUtils.fetchDeviceId(contextRef.get());
        headers.add(new Pair("udid", deviceId));
      }
    } catch (Exception ex) {
      RFMLog.e("AdRequestTask", "error", new StringBuilder().append("Error occurred while trying to get deviceId info, ").append(ex.getMessage()).append(ex.getCause()).toString());
    } 

    try {
      //Create and execute http request
      connector = new RFMUrlConnection(url);
      requestUrl = RFMUtils.decodeUrl(requestUrl);
      // The constructor url is passed as well as the decoded request url; on failure
      // serverResponse stays null and errorMessage holds the reason.
      serverResponse = connector.getHttpResponseForURL(requestUrl, RFMNetworkConnector.HTTPMETHOD.POST, headers, url);
    } catch (Exception ex){
      if(RFMLog.canLogVerbose()) {
        ex.printStackTrace();
      }
      RFMLog.e("AdRequestTask", "error", "Failed to request ad, could not establish network connection: "+ex.getMessage());
      errorMessage = ex.getLocalizedMessage();
    }finally{
      if (connector != null) {
        // Closed in finally so the connection is released even when the request throws.
        connector.close();
      }
      connector = null;
    }
    // Runs even when the request failed, so parsing may see null; its exception is swallowed and
    // adResponses stays null.
    parseResponseBody(serverResponse);
    return serverResponse;
  }

  public void cancelTask(){
    // Synchronizes on the current Boolean value; reassigning running changes the lock object, so
    // this lock does not exclude other code that reads or writes the field.
    synchronized (running) {
      running = false;
      //Nullify the response handler to shield the response delivery
      responseHandler = null;
      try{
        if(!isCancelled()){
          cancel(false);
        }
      }catch(Exception ex){
        RFMLog.e("AdRequestTask", "error", "Failed to clean up Ad request tasks");
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see android.os.AsyncTask#doInBackground(Object[])
   */
  @Override
  public Object doInBackground(Object ... param) {
    return requestAd(param);
  }

  /*
   * (non-Javadoc)
   * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
   */
  @Override
  public void onPostExecute(Object response){
    deliverResponse((String) response);
  }

  public void deliverResponse(String response){
    //Do not deliver response if AdRequestTask has been cancelled
    if(!running){
      return;
    }
    Map<String, String> params = new HashMap<String, String>();
    // Stamps the delivery time on the main thread, not the moment the server replied.
    String time = new Long(System.currentTimeMillis()).toString();
    params.put("NWRESPTIME", time);

    //Send response back to adManager for further action
    if(responseHandler != null){
      responseHandler.processAdResponse(response, adResponses, params, requestId, errorMessage);
    }else{
      if(RFMLog.canLogDebug()){
        RFMLog.d("AdRequestTask", "adRequest", "Failed to read response from RFM Server");
      }
    }
    //Nullify handler so that it cannot be reused 
    responseHandler = null;
    // Clearing handler and flag makes a repeated delivery a no-op.
    running = false;
  }
}
