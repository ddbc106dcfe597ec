/*
 * Requests native ads through an AdLoader and keeps the latest ad, with a data wrapper and a new
 * NativeAdView, for B4A code to fill. Each Load builds a fresh loader from the current options and
 * request. The native-ad listener replaces the stored ad state, while the AdListener turns
 * impressions, clicks, opens, closes, loads and failures into events named by the Initialize
 * prefix. SetAsNativeAd and the hidden NativeAd calls act on whichever ad was stored last, so they
 * need a completed load.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.taldevio.googleadssdk.utils.NativeAdDataWrapper;
import com.taldevio.googleadssdk.utils.NativeAdViewWrapper;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;
import com.taldevio.googleadssdk.utils.options.NativeAdOptionsBuilderWrapper;

@BA.ShortName("NativeAd")
@BA.ActivityObject
public class NativeAdWrapper {
	private BA mBA;
	/**
	 * Set to default options by Initialize and read at every load, so WithAdOptions must be called
	 * before Load to take effect.
	 */
	private NativeAdOptionsBuilderWrapper vNativeAdOptions;
	private String vEventName;
	private NativeAdDataWrapper vAdData;
	
	private NativeAdViewWrapper vAdViewWrapper;
	private NativeAdView vAdView;
	private NativeAd vNativeAd;
	
	public  NativeAdWrapper Initialize(final BA ba, String eventName) {
		mBA = ba;
		vEventName = eventName.trim().toLowerCase(BA.cul);
		vNativeAdOptions = new NativeAdOptionsBuilderWrapper();
			
		return this;
	}
	
	public void Load(String adUnitId)
	{
		LoadAdWithBuilder(adUnitId, new AdRequestBuilderWrapper());
	}
	
	
	public void LoadAdWithBuilder(String adUnitId, AdRequestBuilderWrapper arb){
		AdLoader.Builder builder =  new AdLoader.Builder(mBA.context, adUnitId);
		builder.forNativeAd(null).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(NativeAd nativeAd) {
				// The ad, its data wrapper and a fresh NativeAdView are replaced on every load,
				// and the previous ad is destroyed. getAdData and getAdView return null until the
				// first ad arrives.
				if (vNativeAd != null)
					vNativeAd.destroy();
				vNativeAd = nativeAd;
				vAdData = new NativeAdDataWrapper(vNativeAd, mBA, vEventName);
				
				vAdView = new NativeAdView(mBA.context);
				vAdViewWrapper = new NativeAdViewWrapper(vAdView);
			}
	    });
		
		// These callbacks only raise events; the stored ad state changes only in the native-ad
		// listener above.
		AdLoader adLoader = builder.withAdListener(new AdListener() {

			@Override
			public void onAdImpression() {
				raiseEventFromDifferentThread("_onAdImpression");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// The load error code is the single event argument, and ad data stored by an
				// earlier load is left in place.
				raiseEventFromDifferentThread("_onAdFailedToLoad", loadAdError.getCode());
			}

			@Override
			public void onAdClosed() {
				raiseEventFromDifferentThread("_onAdClosed");
			}

			@Override
			public void onAdClicked() {
				raiseEventFromDifferentThread("_onAdClicked");
			}

			@Override
			public void onAdLoaded() {
				raiseEventFromDifferentThread("_onAdLoaded");
			}

			@Override
			public void onAdOpened() {
				raiseEventFromDifferentThread("_onAdOpened");
			}

		}).withNativeAdOptions(vNativeAdOptions.getBuilder().build()).build();
		
		adLoader.loadAd(arb.getBuilder().build());  
	}
	
	public NativeAdWrapper WithAdOptions(NativeAdOptionsBuilderWrapper options) {
		// Stored by reference and read when the next load builds its loader.
		vNativeAdOptions = options;
		return this;
	}
	
	public NativeAdDataWrapper getAdData(){
		return vAdData;
	}
	
	public NativeAdViewWrapper getAdView() {
		return 	vAdViewWrapper;
	}
	
	/**
	 * Binds the stored ad to the view that was created with it on the same load.
	 */
	public void SetAsNativeAd() {
		vAdView.setNativeAd(vNativeAd);
	}
	
	@BA.Hide
	public void destroy() {
		vNativeAd.destroy();
	}
	
	@BA.Hide
	public void enableCustomClickGesture() {
		vNativeAd.enableCustomClickGesture();
	}
	
	@BA.Hide
	public boolean isCustomClickGestureEnabled() {
		return vNativeAd.isCustomClickGestureEnabled();
	}
	
	@BA.Hide
	public void cancelUnconfirmedClick() {
		vNativeAd.cancelUnconfirmedClick();
	}
	
	@BA.Hide
	public boolean isCustomMuteThisAdEnabled(){
		return vNativeAd.isCustomMuteThisAdEnabled();
	}
		
	/**
	 * Raises the event only when the B4A sub named by the prefix plus the lowercase suffix exists,
	 * and otherwise returns null.
	 */
	private Object raiseEventFromDifferentThread(String eventName, Object... args) {
        return (mBA.subExists(vEventName + eventName.toLowerCase(BA.cul)) ? 
            mBA.raiseEventFromDifferentThread(null, null, 0, vEventName + eventName.toLowerCase(BA.cul), false, args): null);
    }

}
