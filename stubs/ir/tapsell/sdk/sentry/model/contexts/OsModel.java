// Stand-in for the SDK's Sentry model: the OS context.
package ir.tapsell.sdk.sentry.model.contexts;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class OsModel extends JsonModel {
    public static class Builder {
        private final OsModel model = new OsModel();

        public Builder setBuild(String value) { model.put("build", value); return this; }
        public Builder setName(String value) { model.put("name", value); return this; }
        public Builder setVersion(String value) { model.put("version", value); return this; }
        public Builder setRooted(boolean value) { model.put("rooted", value); return this; }
        public Builder setKernelVersion(String value) { model.put("kernel_version", value); return this; }
        public OsModel build() { return model; }
    }
}
