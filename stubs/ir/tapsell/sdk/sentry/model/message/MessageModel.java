// Stand-in for the SDK's Sentry model: the message of an event.
package ir.tapsell.sdk.sentry.model.message;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class MessageModel extends JsonModel {
    public static class Builder {
        private final MessageModel model = new MessageModel();

        public Builder setMessage(String value) { model.put("message", value); return this; }
        public MessageModel build() { return model; }
    }
}
