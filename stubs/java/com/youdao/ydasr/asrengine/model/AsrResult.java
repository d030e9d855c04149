/** Stand-in for the Youdao speech recognizer's result: the heard text and its translation. */
package com.youdao.ydasr.asrengine.model;

public class AsrResult {
    private final Result result;

    public AsrResult(String context, String tranContent) {
        result = new Result(context, tranContent);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private final String context;
        private final String tranContent;

        Result(String context, String tranContent) {
            this.context = context;
            this.tranContent = tranContent;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
