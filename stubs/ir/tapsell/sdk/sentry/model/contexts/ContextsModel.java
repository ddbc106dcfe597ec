// Stand-in for the SDK's Sentry model: the contexts of an event.
package ir.tapsell.sdk.sentry.model.contexts;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class ContextsModel extends JsonModel {
    public static class Builder {
        private final ContextsModel model = new ContextsModel();

        public Builder setDevice(DeviceModel value) { model.put("device", value); return this; }
        public Builder setApp(AppModel value) { model.put("app", value); return this; }
        public Builder setOs(OsModel value) { model.put("os", value); return this; }
        public Builder setTapsell(TapsellSdkModel value) { model.put("tapsell", value); return this; }
        public ContextsModel build() { return model; }
    }
}
