package com.syrodex.sdk;

import android.os.AsyncTask;

import com.syrodex.util.RFMLog;

import java.util.List;

/**
 * AdParseAsyncTask is a class that extends AsyncTask.
 * For all operations related to Parsing, the doInBackground() method is 
 * called. 
 * 
 */
public class AdParseAsyncTask extends AsyncTask implements CancelableTask {

	public long requestId;
	public AdParseTaskHandler handler;
	public Boolean parsing = false;
	public String jsonData;

	/**
	 * Constructor for AdParseAsyncTask
	 * The object holds a reference to AdParseTaskHandler interface which will be used to
	 * deliver the status and response back once parsing is complete.
	 * @param requestId	The request id of the ad request
	 * @param handler 	The handler to deliver response status or parsed data
	 */
	public AdParseAsyncTask(long requestId, AdParseTaskHandler handler){
		this.requestId = requestId;
		this.handler = handler;
	}

	/**
	 * Parses the ad response json and keeps the raw json string.
	 * @param param 	The json response string received
	 * @returns List   List of parsed mediation responses
	 */
	public List<AdResponse> parseAdResponse(Object ... param){
		// Set before parsing so deliverResult sees an active task; cancelTask clears it, and
		// deliverResult then drops the result.
		parsing = true;
		try{
			// Null, empty or null-first arguments skip parsing and return null, so the handler
			// still receives a null list.
			if(param != null && param.length > 0 && param[0] != null ){
				jsonData = param[0].toString();
				//Parse the response
				List<AdResponse> adResponses =  AdResponse.parseAdResponses(jsonData);
				return adResponses;
			}
		}catch(Exception ex){
			if(RFMLog.canLogVerbose()){
				ex.printStackTrace();
			}else if(RFMLog.canLogDebug()){
				RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to parse json data ");
			}
		}
		// Reached on bad input and on any parse exception; the failure is logged only, never
		// rethrown.
		return null;
	}

	public void cancelTask(){
		// Locks on the Boolean object held at this moment; assigning parsing swaps that object, so
		// this lock does not exclude other code that reads or writes the field.
		synchronized (parsing) {
			parsing = false;
			//Nullify the response handler to shield the response delivery
			handler = null;
			jsonData = null;
			try{
				if(!isCancelled()){
					// false lets a running parse finish; its result is then dropped because
					// parsing is false.
					cancel(false);
				}
			}catch(Exception ex){
				RFMLog.e("AdParseAsyncTask", "error", "Failed to clean up Ad response parsing task");
			}
		}
	}

	/* Delegate method invoked by the Task Framework to
	 * execute the tasks in a non-UI thread
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	public Object doInBackground(Object... param) {
		return parseAdResponse(param);
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void onPostExecute(Object list){
		deliverResult((List<AdResponse>)list);
	}

	/**
	 * Delivers at most once: handler and parsing are cleared afterwards, so a second call returns
	 * early.
	 */
	public void deliverResult(List<AdResponse> adResponses){
		//Do not deliver results if cancelled
		if(!parsing){
			//AdParseAsyncTask has been cancelled
			return ;
		}
		
		try{
			//Send response back to adManager for further action
			if(handler != null){
				// The error argument is always null here; a failed parse shows up as a null list.
				handler.onParseComplete(requestId, jsonData, adResponses, null);
			}
		}catch(Exception ex){
			if(RFMLog.canLogVerbose()){
				ex.printStackTrace();
			}else if(RFMLog.canLogDebug()){
				RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to send parsed json data to Ad manager");
			}
		}
		//Nullify handler so that it cannot be reused 
		handler = null;
		parsing = false;
	}

}
