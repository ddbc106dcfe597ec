// Stand-in for the SDK's Sentry model: the ad SDK context.
package ir.tapsell.sdk.sentry.model.contexts;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class TapsellSdkModel extends JsonModel {
    public static class Builder {
        private final TapsellSdkModel model = new TapsellSdkModel();

        public Builder setSdkVersion(String value) { model.put("sdk_version", value); return this; }
        public Builder setVersionCode(int value) { model.put("version_code", value); return this; }
        public Builder setBuildType(String value) { model.put("build_type", value); return this; }
        public Builder setFlavor(String value) { model.put("flavor", value); return this; }
        public Builder setPlatform(String value) { model.put("platform", value); return this; }
        public TapsellSdkModel build() { return model; }
    }
}
