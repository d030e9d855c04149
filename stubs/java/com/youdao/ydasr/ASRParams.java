/** Stand-in for the Youdao speech recognizer's parameters (recognition service not rebuilt). */
package com.youdao.ydasr;

public class ASRParams {
    private final long timeoutStart;

    private ASRParams(Builder builder) {
        timeoutStart = builder.timeoutStart;
    }

    public long getTimeoutStart() {
        return timeoutStart;
    }

    public static class Builder {
        private long timeoutStart = 5000L;

        /**
         * The argument is ignored here, as in the other setters except timeoutStart; the Youdao
         * builder keeps each setting.
         */
        public Builder transPattern(String transPattern) {
            return this;
        }

        public Builder timeoutStart(long timeoutStart) {
            this.timeoutStart = timeoutStart;
            return this;
        }

        public Builder timeoutEnd(long timeoutEnd) {
            return this;
        }

        public Builder sentenceTimeout(long sentenceTimeout) {
            return this;
        }

        public Builder connectTimeout(long connectTimeout) {
            return this;
        }

        public Builder isWaitServerDisconnect(boolean wait) {
            return this;
        }

        public ASRParams build() {
            return new ASRParams(this);
        }
    }
}
