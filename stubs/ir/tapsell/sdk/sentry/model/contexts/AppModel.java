// Stand-in for the SDK's Sentry model: the app context.
package ir.tapsell.sdk.sentry.model.contexts;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class AppModel extends JsonModel {
    public static class Builder {
        private final AppModel model = new AppModel();

        public Builder setAppName(String value) { model.put("app_name", value); return this; }
        public Builder setPackageName(String value) { model.put("app_identifier", value); return this; }
        public Builder setAppVersion(String value) { model.put("app_version", value); return this; }
        public AppModel build() { return model; }
    }
}
