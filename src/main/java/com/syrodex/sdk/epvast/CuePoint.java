/*
 * Marks where an ad break falls in the content: before it, at a time during it, or after it.
 */
package com.syrodex.sdk.epvast;

public class CuePoint {
	public enum Position {
		PRE_ROLL, MID_ROLL, POST_ROLL
	}
	public Position position;
	public int cuePointTime;
	
	public CuePoint(Position pos){
		this.position = pos;
	}
	
	public int getCuePointTime(){
		return this.cuePointTime;
	}
	
	public Position getPosition(){
		return this.position;
	}
	
	public CuePoint(int time){
		// Any time of zero or less becomes a pre-roll.
		position = time <= 0 ? Position.PRE_ROLL : Position.MID_ROLL;
		this.cuePointTime = time;
	}
}
