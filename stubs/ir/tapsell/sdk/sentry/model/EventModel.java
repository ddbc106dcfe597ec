// Stand-in for the SDK's Sentry model: one event as Sentry's store endpoint takes it.
package ir.tapsell.sdk.sentry.model;

import ir.tapsell.sdk.sentry.model.contexts.ContextsModel;
import ir.tapsell.sdk.sentry.model.exception.ExceptionsModel;
import ir.tapsell.sdk.sentry.model.message.MessageModel;
import ir.tapsell.sdk.sentry.model.sdk.SentrySdkModel;

public class EventModel extends JsonModel {
    public static class Builder {
        private final EventModel model = new EventModel();

        public Builder setEventId(String value) { model.put("event_id", value); return this; }
        public Builder setTimestamp(String value) { model.put("timestamp", value); return this; }
        public Builder setPlatform(String value) { model.put("platform", value); return this; }
        public Builder setLevel(String value) { model.put("level", value); return this; }
        public Builder setSdk(SentrySdkModel value) { model.put("sdk", value); return this; }
        public Builder setException(ExceptionsModel value) { model.put("exception", value); return this; }
        public Builder setContexts(ContextsModel value) { model.put("contexts", value); return this; }
        public Builder setMessage(MessageModel value) { model.put("message", value); return this; }
        public Builder setPackage(PackageModel value) { model.put("package", value); return this; }
        public EventModel build() { return model; }
    }
}
