/*
 * Loads and shows one rewarded interstitial ad at a time and forwards its SDK callbacks, including
 * the earned reward, to B4A as events named by the Initialize prefix plus a fixed suffix.
 * LoadAdWithBuilder clears the held ad. The load callback then stores the new one, attaches the
 * full-screen callback and raises onAdLoaded with a RewardedAdWrapper.RewardItemWrapper for its
 * reward. IsLoaded reads the flag, while Show2 and getRewardItem read the held ad.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;

@BA.ShortName("RewardedInterstitialAd")
@BA.ActivityObject
public class RewardedInterstitialAdWrapper {
	/**
	 * True from a successful load until the ad is shown, showing fails or a new load starts.
	 */
	private boolean mIsLoaded;
	/**
	 * Held from a successful load until showing fails or a new load starts.
	 */
	private RewardedInterstitialAd rewardedInterstitialAd;
	private String vEventName;
	private BA mBA;
	
	public RewardedInterstitialAdWrapper Initialize(final BA ba, String eventName) {
		mBA = ba;
		vEventName = eventName.trim().toLowerCase(BA.cul);
		return this;
	}
	
	public void LoadAd(String adUnitID) {
       LoadAdWithBuilder(adUnitID, new AdRequestBuilderWrapper());
    }

	public void LoadAdWithBuilder(String adUnitID, AdRequestBuilderWrapper builder) {
        // Cleared first so that, while the request is pending, IsLoaded returns false and Show
        // reports -1.
        mIsLoaded = false;
        rewardedInterstitialAd = null;
        RewardedInterstitialAd.load(mBA.context,adUnitID, builder.getBuilder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // mIsLoaded stays false from the reset above.
                rewardedInterstitialAd = null;
                
                raiseEventFromDifferentThread("_onAdFailedToLoad", loadAdError.getCode());     
            }
            
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
                rewardedInterstitialAd = rewardedAd;
                mIsLoaded = true;
                
                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                	@Override
                    public void onAdImpression() {
                        raiseEventFromDifferentThread("_onAdImpression");
                    }
                	
                	@Override
                	public void onAdFailedToShowFullScreenContent(AdError adError) {
                		// In this class the reference is dropped only when showing fails, not when
                		// the ad is shown. After a successful show, getRewardItem still returns
                		// the shown ad's reward. Either way IsLoaded returns false until the next load.
                		mIsLoaded = false;
                		rewardedInterstitialAd = null;
                		raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", adError.getCode());
                	}
                	
                	@Override
                	public void onAdShowedFullScreenContent() {
                		mIsLoaded = false;
                		raiseEventFromDifferentThread("_onAdShowedFullScreenContent");
                	}
                	
                	@Override
                	public void onAdDismissedFullScreenContent() {
                		raiseEventFromDifferentThread("_onAdDismissedFullScreenContent");
                	}
                });
                
                // The ad was just stored, so the event carries its reward item rather than null.
                raiseEventFromDifferentThread("_onAdLoaded", getRewardItem());
            }
            
        });
	}
	
	public boolean IsLoaded() {
        return mIsLoaded;
    }
	
	public void Show() {
		Show2(false);
	}
	
	/**
	 * The flag is not used; Show and Show2 behave the same. With no ad held (none loaded, or
	 * showing has failed), failure is reported with code -1.
	 */
	public void Show2(boolean immersiveMode) {
        if (rewardedInterstitialAd == null) {
            raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", -1);
            return;
        }
        // The reward event wraps the item passed to this listener rather than reading the held ad.
        rewardedInterstitialAd.show(mBA.activity, new OnUserEarnedRewardListener() {
            @Override
           public void onUserEarnedReward(RewardItem rewardItem) {
        	   // Reuses the reward wrapper type from RewardedAdWrapper.
        	   raiseEventFromDifferentThread("_onUserEarnedReward", new  RewardedAdWrapper.RewardItemWrapper(rewardItem));
           }
        });
    }
	
	/**
	 * Builds a new wrapper on each call and returns null only while no ad is held.
	 */
	public  RewardedAdWrapper.RewardItemWrapper getRewardItem() {
        if (rewardedInterstitialAd != null)
        	return new RewardedAdWrapper.RewardItemWrapper(rewardedInterstitialAd.getRewardItem());
        else 
        	return null;
    }
	
	/**
	 * Returns null while no ad is held.
	 */
	private ResponseInfo getResponseInfo() {
        if (rewardedInterstitialAd != null)
            return rewardedInterstitialAd.getResponseInfo();
        else 
            return null;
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
