// Stand-in for the SDK's Sentry model: the frames of an exception.
package ir.tapsell.sdk.sentry.model.stacktrace;

import ir.tapsell.sdk.sentry.model.JsonModel;

import java.util.List;

public class StacktraceModel extends JsonModel {
    public static class Builder {
        private final StacktraceModel model = new StacktraceModel();

        public Builder setFrames(List<FrameModel> value) { model.put("frames", value); return this; }
        public StacktraceModel build() { return model; }
    }
}
