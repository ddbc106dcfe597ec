/*
 * Starts the Google Mobile Ads SDK and exposes its process-wide settings, with most setters
 * returning this for chaining. Initialize waits for the SDK's completion callback before it sets
 * the ready flag and raises mobileads_oninitializationcomplete. Initialize2 sets the flag and
 * raises the event at once. disableMediationAdapterInitialization and openDebugMenu also use the
 * stored BA, so an Initialize variant must run before them.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.taldevio.googleadssdk.utils.options.RequestConfigurationBuilderWrapper;
import com.taldevio.googleadssdk.utils.options.RequestConfigurationWrapper;

@BA.ShortName("MobileAds")
@BA.Version(1.00f)
public class MobileAdsWrapper {
	private BA mBA;	
	private boolean mIsAdmobReadyToLoadAds = false;
	
	
	public MobileAdsWrapper Initialize(final BA ba) {
		mBA = ba;
		mIsAdmobReadyToLoadAds = false;
		// A fixed name with no event prefix, lowercased to match how subs are looked up; the event
		// carries no arguments.
		final String eventName = "MobileAds_onInitializationComplete".toLowerCase(BA.cul);
		
		MobileAds.initialize(ba.context, new OnInitializationCompleteListener() {
			
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Set before the event so the handler already reads the flag as true.
				mIsAdmobReadyToLoadAds = true;
				if (ba.subExists(eventName)) {
					ba.raiseEventFromDifferentThread(null, null, 0, eventName, false, null);
				}
			}
		});
	
		
		return this;		
	}

	
	
	@BA.Hide
	public MobileAdsWrapper Initialize3(final BA ba, RequestConfigurationBuilderWrapper builder) {
		// The request configuration is applied before initialization starts.
		setRequestConfiguration(builder);
		return Initialize(ba);
	}
	
	public MobileAdsWrapper Initialize2(final BA ba, String appId) {
		mBA = ba;
		// Set to true at once, without waiting for the SDK.
		mIsAdmobReadyToLoadAds = true;
		final String eventName = "MobileAds_onInitializationComplete".toLowerCase(BA.cul);
		
		MobileAds.initialize(mBA.context, appId);
		
		if (mBA.subExists(eventName)) {
			mBA.raiseEventFromDifferentThread(null, null, 0, eventName, false, null);
		}
		
		return this;
	}
	
	
	public boolean getIsAdmobReadyToLoadAds() {
		return mIsAdmobReadyToLoadAds;
	}
		
	public MobileAdsWrapper setAppMuted(Boolean muted) {
		MobileAds.setAppMuted(muted);
		return this;
	}
	
	public MobileAdsWrapper setAppVolume(float volume) {
		MobileAds.setAppVolume(volume);
		return this;
	}
	
	
	public MobileAdsWrapper setRequestConfiguration(RequestConfigurationBuilderWrapper builder) {
		MobileAds.setRequestConfiguration(builder.getBuilder().build());
		return this;
	}
	
	public RequestConfigurationWrapper getRequestConfiguration() {
		return new RequestConfigurationWrapper(MobileAds.getRequestConfiguration());
	}
	
	
	public String getVersion() {
		return MobileAds.getVersionString();
	}
	
	public MobileAdsWrapper disableMediationAdapterInitialization() {
	    MobileAds.disableMediationAdapterInitialization(mBA.context);
		return this;
	}

	public MobileAdsWrapper openDebugMenu(String adUnitId) {
        MobileAds.openDebugMenu(mBA.context, adUnitId);
		return this;
    }

	
}
