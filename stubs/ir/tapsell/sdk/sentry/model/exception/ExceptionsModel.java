// Stand-in for the SDK's Sentry model: the exception list of an event.
package ir.tapsell.sdk.sentry.model.exception;

import ir.tapsell.sdk.sentry.model.JsonModel;

import java.util.List;

public class ExceptionsModel extends JsonModel {
    public static class Builder {
        private final ExceptionsModel model = new ExceptionsModel();

        public Builder setExceptions(List<ExceptionModel> value) { model.put("values", value); return this; }
        public ExceptionsModel build() { return model; }
    }
}
