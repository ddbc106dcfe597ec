// Stand-in for the SDK's Sentry model: one exception.
package ir.tapsell.sdk.sentry.model.exception;

import ir.tapsell.sdk.sentry.model.JsonModel;
import ir.tapsell.sdk.sentry.model.stacktrace.StacktraceModel;

public class ExceptionModel extends JsonModel {
    public static class Builder {
        private final ExceptionModel model = new ExceptionModel();

        public Builder setType(String value) { model.put("type", value); return this; }
        public Builder setValue(String value) { model.put("value", value); return this; }
        public Builder setStacktrace(StacktraceModel value) { model.put("stacktrace", value); return this; }
        public ExceptionModel build() { return model; }
    }
}
