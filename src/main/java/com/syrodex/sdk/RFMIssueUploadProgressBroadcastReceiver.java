/*
 * Turns the three issue-upload broadcast actions into the matching RFMIssueUploadListener
 * callbacks. The IntentFilter is built lazily once and then shared by all instances through a
 * static field. The id given to BaseBroadcastReceiver, checked through isForBroadcast, decides
 * whether an incoming intent belongs to this receiver.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class RFMIssueUploadProgressBroadcastReceiver extends BaseBroadcastReceiver
{
	public static final String					ON_AD_ISSUE_UPLOAD_STARTED	= "on_ad_issue_upload_started";
	public static final String					ON_AD_ISSUE_UPLOAD_SUCCESS	= "on_ad_issue_upload_success";
	public static final String					ON_AD_ISSUE_UPLOAD_FAILURE	= "on_ad_issue_upload_failure";
	public final RFMIssueUploadListener			listener;
	public static IntentFilter					intentFilter;

	public RFMIssueUploadProgressBroadcastReceiver(final RFMIssueUploadListener listener, long id)
	{
		super(id);
		this.listener = listener;
		// Builds the shared filter eagerly; the returned value is not used here.
		getIntentFilter();
	}

	@Override
	public IntentFilter getIntentFilter()
	{
		if (intentFilter == null) {
			intentFilter = new IntentFilter();
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_STARTED);
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_SUCCESS);
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_FAILURE);

		}
		return intentFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (listener == null)
			return;
		// Intents that the base class does not match to this receiver's id are dropped before the
		// action is read.
		if (!isForBroadcast(intent))
			return;

		final String action = intent.getAction();
		// Any action other than the three constants is ignored silently.
		if (ON_AD_ISSUE_UPLOAD_STARTED.equals(action))
			listener.onIssueUploadStarted();
		else if (ON_AD_ISSUE_UPLOAD_SUCCESS.equals(action))
			listener.onIssueUploadSuccess();
		else if (ON_AD_ISSUE_UPLOAD_FAILURE.equals(action))
			listener.onIssueUploadFailed();
	}

}
