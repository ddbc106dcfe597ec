// Stand-in for the SDK's Sentry model: the reporting client.
package ir.tapsell.sdk.sentry.model.sdk;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class SentrySdkModel extends JsonModel {
    public static class Builder {
        private final SentrySdkModel model = new SentrySdkModel();

        public Builder setName(String value) { model.put("name", value); return this; }
        public Builder setVersion(String value) { model.put("version", value); return this; }
        public SentrySdkModel build() { return model; }
    }
}
