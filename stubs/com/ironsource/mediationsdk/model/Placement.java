/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.model.Placement), which no registry here serves: a placement of an ad unit, built from its stored data.
 */
package com.ironsource.mediationsdk.model;

import com.ironsource.n9;

public class Placement {

    public final n9 data;

    public Placement(n9 data) {
        this.data = data;
    }
}
