package com.obviro.buychannel;

public final class R {
    private R() {
    }

}
