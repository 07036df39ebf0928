package com.zenrolio.foundation.advertising.admob.adapter.applovin;

public final class R {
    private R() {
    }
}
