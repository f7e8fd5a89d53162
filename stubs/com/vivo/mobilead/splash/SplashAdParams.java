// Stand-in for vivo's ad SDK.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    public static class Builder {
        public Builder(String positionId) {}
        public void setFetchTimeout(int timeout) {}
        public void setAppTitle(String title) {}
        public void setAppDesc(String desc) {}
        public void setBackUrlInfo(BackUrlInfo info) {}
        public void setSplashOrientation(int orientation) {}

        /**
         * Every setter in this stub discards its argument, so build() gives params holding no
         * settings, unlike the vivo SDK builder, which keeps them.
         */
        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
