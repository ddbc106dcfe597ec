/*
 * Loads and shows one Google Mobile Ads interstitial at a time and forwards each SDK callback to
 * B4A as an event named by the Initialize prefix plus a fixed suffix. Initialize must run first,
 * since its BA supplies the context, activity and event dispatch. A load clears the held ad, and
 * the load callback stores the new ad and attaches the full-screen callback. IsLoaded and Show
 * read that shared state.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;

@BA.ShortName("InterstitialAd")
@BA.ActivityObject
public class InterstitialAdWrapper {
	private boolean mIsLoaded;
	private InterstitialAd mInterstitialAd;
	private String vEventName;
	private BA mBA;
	

	/**
	 * The name is trimmed and lowercased, so " Inter " gives the prefix "inter".
	 */
	public InterstitialAdWrapper Initialize(final BA ba, String eventName) {
		mBA = ba;
		vEventName = eventName.trim().toLowerCase(BA.cul);
		
		return this;
	}
	
	public void LoadAd(String adUnitId) {
		LoadAdWithBuilder(adUnitId, new AdRequestBuilderWrapper()); 
	}
	
	public void LoadAdWithBuilder(String adUnitId, AdRequestBuilderWrapper arb) {
		// Cleared before the request so that, while it is pending, IsLoaded returns false and Show
		// reports -1 instead of showing an earlier ad.
		mIsLoaded = false;
		mInterstitialAd = null;
		
		InterstitialAd.load(mBA.context,adUnitId, arb.getBuilder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				mIsLoaded = true;
				mInterstitialAd = interstitialAd;
				
				// Attached before onAdLoaded is raised, so a Show called from that handler already
				// has its events forwarded.
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdImpression() {
						raiseEventFromDifferentThread("_onAdImpression");
					}
					
					@Override
					public void onAdDismissedFullScreenContent() {
						raiseEventFromDifferentThread("_onAdDismissedFullScreenContent");
					}
					
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent",  adError.getCode());
					}
					
					@Override
					public void onAdShowedFullScreenContent() {
						// The reference is dropped once the ad is on screen, so this loaded ad can
						// be shown only once. IsLoaded returns false until the next load.
						mIsLoaded = false;
						mInterstitialAd = null;
						raiseEventFromDifferentThread("_onAdShowedFullScreenContent");
					}
					
				});
								
				// Raised after the state is set, so IsLoaded already returns true inside the
				// handler.
				raiseEventFromDifferentThread("_onAdLoaded");
			}
		
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// mIsLoaded stays false from the reset at the start of the load.
				mInterstitialAd = null;
			
				raiseEventFromDifferentThread("_onAdFailedToLoad", loadAdError.getCode());
			}
		});
		
	}
	
	public boolean IsLoaded() {
		return mIsLoaded;
	}
		
	/**
	 * With no ad held (none loaded, or it has been shown), failure is reported with code -1.
	 */
	public void Show() {
		if (mInterstitialAd != null)
			mInterstitialAd.show(mBA.activity);
		else
			raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", -1);
	}
	
	/**
	 * Raises the event only when the B4A sub exists, and otherwise returns null. For example,
	 * prefix "inter" and "_onAdLoaded" give the sub "inter_onadloaded".
	 */
	private Object raiseEventFromDifferentThread(String eventName, Object... args) {
        return (mBA.subExists(vEventName + eventName.toLowerCase(BA.cul)) ? 
            mBA.raiseEventFromDifferentThread(null, null, 0, vEventName + eventName.toLowerCase(BA.cul), false, args): null);
    }
}
