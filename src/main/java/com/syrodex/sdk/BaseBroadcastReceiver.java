/*
 * Scopes in-process local broadcasts to a single id. broadcastAction sends an intent carrying the
 * id in the "broadcastid" extra, and a subclass registered through register with its own filter
 * calls isForBroadcast to accept only intents whose extra equals its id. register must come before
 * unregister, because unregister does nothing until a context has been stored.
 */
package com.syrodex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcast receiver helper class
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

  public final long broadcastId;
  public Context context;

  public BaseBroadcastReceiver(long broadcastId) {
    this.broadcastId = broadcastId;
  }

  public boolean isForBroadcast(Intent intent) {
    // An intent without the extra reads as -1, so it matches only a receiver built with id -1.
    long bId = intent.getLongExtra("broadcastid", -1);
    return broadcastId == bId;
  }

  public void register(BroadcastReceiver receiver, Context context) {
    this.context = context;
    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.context);
    manager.registerReceiver(receiver, getIntentFilter());
  }

  public void unregister(BroadcastReceiver receiver) {
    // The stored context is cleared only after a successful unregister, so a second call with no
    // register in between does nothing.
    if (context != null && receiver != null) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
      this.context = null;
    }
  }

  public abstract IntentFilter getIntentFilter();

  public static void broadcastAction(Context context, long broadcastId, String action) {
    Intent intent = new Intent(action);
    intent.putExtra("broadcastid", broadcastId);
    LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
  }
}
