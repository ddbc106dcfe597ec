// Stand-in for the SDK's Sentry model: the app package part of an event.
package ir.tapsell.sdk.sentry.model;

public class PackageModel extends JsonModel {
    public static class Builder {
        private final PackageModel model = new PackageModel();

        public Builder setPackageName(String value) { model.put("package_name", value); return this; }
        public Builder setTargetSdkVersion(int value) { model.put("target_sdk_version", value); return this; }
        public Builder setBrand(String value) { model.put("brand", value); return this; }
        public Builder setPlatform(String value) { model.put("platform", value); return this; }
        public Builder setSdkVersion(String value) { model.put("sdk_version", value); return this; }
        public PackageModel build() { return model; }
    }
}
