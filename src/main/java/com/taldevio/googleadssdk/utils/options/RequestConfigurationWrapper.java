/*
 * Wraps a RequestConfiguration as a B4A object; the hidden constructor sets the wrapped value, so
 * getObject returns that same configuration.
 */
package com.taldevio.googleadssdk.utils.options;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.RequestConfiguration;

@BA.ShortName("RequestConfiguration")
public class RequestConfigurationWrapper extends AbsObjectWrapper<RequestConfiguration> {

    @BA.Hide
    public RequestConfigurationWrapper(RequestConfiguration requestConfiguration) {
        setObject(requestConfiguration);
    }
}
