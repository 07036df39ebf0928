package com.syrodex.sdk.epvast;

import com.syrodex.sdk.epvast.player.EPVideoAdPlayer;

/**
 * Ad display container that holds the video ad player.
 */

public class EPRFMAdDisplayContainer extends BaseAdContainer{
	
	/**
	 * Set by the host; null until setPlayer is called.
	 */
	public EPVideoAdPlayer player;

	public EPVideoAdPlayer getPlayer() {
		return player;
	}

	public void setPlayer(EPVideoAdPlayer player) {
		this.player = player;
	}
	
}
