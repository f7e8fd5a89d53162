// Stand-in for vivo's ad SDK.
package com.vivo.ad.model;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return msg;
    }
}
