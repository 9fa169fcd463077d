// Stand-in for TogetherAd's Pangle provider (JitPack only): settings of the next rewarded video.
package com.zalbetia.togetherad.csj.provider;

public class CsjProvider {
    public static final class Reward {
        public static final Reward INSTANCE = new Reward();
        private String userID;
        private String mediaExtra;

        private Reward() {
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getMediaExtra() {
            return mediaExtra;
        }

        public void setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
        }
    }
}
