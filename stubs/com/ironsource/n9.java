/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.n9), which no registry here serves: the placement data the SDK keeps for a placement name.
 */
package com.ironsource;

public class n9 {
}
