// Stand-in for the SDK's Sentry model: one stack frame.
package ir.tapsell.sdk.sentry.model.stacktrace;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class FrameModel extends JsonModel {
    public static class Builder {
        private final FrameModel model = new FrameModel();

        public Builder setFileName(String value) { model.put("filename", value); return this; }
        public Builder setFunction(String value) { model.put("function", value); return this; }
        public Builder setLineNumber(int value) { model.put("lineno", value); return this; }
        public Builder setModule(String value) { model.put("module", value); return this; }
        public Builder setNative(boolean value) { model.put("native", value); return this; }
        public FrameModel build() { return model; }
    }
}
