// Stand-in for the SDK's Sentry model: the device context; the memory fields are set on the built model.
package ir.tapsell.sdk.sentry.model.contexts;

import ir.tapsell.sdk.sentry.model.JsonModel;

public class DeviceModel extends JsonModel {
    public void setFreeMemory(long value) { put("free_memory", value); }
    public void setMemorySize(long value) { put("memory_size", value); }
    public void setLowMemory(boolean value) { put("low_memory", value); }

    public static class Builder {
        private final DeviceModel model = new DeviceModel();

        public Builder setName(String value) { model.put("name", value); return this; }
        public Builder setOrientation(String value) { model.put("orientation", value); return this; }
        public Builder setSimulator(Boolean value) { model.put("simulator", value); return this; }
        public Builder setModelId(String value) { model.put("model_id", value); return this; }
        public Builder setManufacturer(String value) { model.put("manufacturer", value); return this; }
        public Builder setOnline(boolean value) { model.put("online", value); return this; }
        public Builder setModel(String value) { model.put("model", value); return this; }
        public Builder setBrand(String value) { model.put("brand", value); return this; }
        public Builder setCharging(boolean value) { model.put("charging", value); return this; }
        public Builder setBatteryLevel(float value) { model.put("battery_level", value); return this; }
        public Builder setScreenDensity(float value) { model.put("screen_density", value); return this; }
        public Builder setScreenDpi(int value) { model.put("screen_dpi", value); return this; }
        public Builder setTimezone(String value) { model.put("timezone", value); return this; }
        public DeviceModel build() { return model; }
    }
}
