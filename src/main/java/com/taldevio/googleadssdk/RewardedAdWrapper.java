/*
 * Loads and shows one rewarded ad at a time and forwards its SDK callbacks, including the earned
 * reward, to B4A as events named by the Initialize prefix plus a fixed suffix. LoadAdWithBuilder
 * clears the held ad. The load callback then stores the new one, attaches the full-screen callback
 * and raises onAdLoaded with the ad's reward item. Show, getRewardItem and IsLoaded read that
 * shared state. RewardItemWrapper passes reward amounts and types to B4A, here and in
 * RewardedInterstitialAdWrapper.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;

@BA.ShortName("RewardedAd")
@BA.ActivityObject
public class RewardedAdWrapper {
    /**
     * True from a successful load until the ad is shown or a new load starts.
     */
    private boolean mIsLoaded;
    private RewardedAd mRewardedAd;
    private String vEventName;
	private BA mBA;

    public RewardedAdWrapper Initialize(final BA ba, String eventName) {
        mBA = ba;
        vEventName = eventName.trim().toLowerCase(BA.cul);
        
        return this;
    }

    public void LoadAd(String adUnitId) {
        LoadAdWithBuilder(adUnitId, new AdRequestBuilderWrapper());
    }

    public void LoadAdWithBuilder(String adUnitId, AdRequestBuilderWrapper builder) {
        // Cleared first so that, while the request is pending, IsLoaded returns false and Show
        // reports -1.
        mIsLoaded = false;
        mRewardedAd = null;
       
        RewardedAd.load(mBA.context,adUnitId, builder.getBuilder().build(), new RewardedAdLoadCallback() {
         
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // mIsLoaded stays false from the reset above.
                mRewardedAd = null;
                raiseEventFromDifferentThread("_onAdFailedToLoad",loadAdError.getCode() );
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                mIsLoaded = true;
                
                // Attached before onAdLoaded is raised, so a Show called from that handler has its
                // events forwarded.
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                	@Override
                    public void onAdImpression() {
                        raiseEventFromDifferentThread("_onAdImpression");
                    }
                	
                	@Override
                	public void onAdShowedFullScreenContent() {
                		// The reference is dropped once the ad is shown, so getRewardItem returns
                		// null afterward and a second Show needs a new load. IsLoaded returns
                		// false until the next load.
                		mIsLoaded = false;
                		mRewardedAd = null;
                		raiseEventFromDifferentThread("_onAdShowedFullScreenContent");
                	}
                	
                	@Override
                	public void onAdFailedToShowFullScreenContent(AdError adError) {
                		raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", adError.getCode());
                	}
                	
                	@Override
                	public void onAdDismissedFullScreenContent() {
                		raiseEventFromDifferentThread("_onAdDismissedFullScreenContent");
                	}
                	
                });

                // The ad was just stored, so the event's argument is a wrapper of its reward item
                // rather than null.
                raiseEventFromDifferentThread("_onAdLoaded",getRewardItem());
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
     * The flag is not used; Show and Show2 behave the same. With no ad held (none loaded, or it
     * has been shown), failure is reported with code -1.
     */
    public void Show2(boolean immersiveMode) {
        if (mRewardedAd == null) {
            raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", -1);
            return;
        }
        // The reward event wraps the item passed to this listener, not the held ad's item.
        mRewardedAd.show(mBA.activity, new OnUserEarnedRewardListener() {
            @Override
           public void onUserEarnedReward(RewardItem rewardItem) {
        	   raiseEventFromDifferentThread("_onUserEarnedReward",new RewardItemWrapper(rewardItem));
           }
        });
    }
    
    /**
     * Builds a new wrapper on each call and returns null while no ad is held.
     */
    public RewardItemWrapper getRewardItem() {
        if (mRewardedAd != null)
        	return new  RewardItemWrapper(mRewardedAd.getRewardItem());
        else 
        	return null;
    }
    
    /**
     * Returns null while no ad is held.
     */
    private ResponseInfo getResponseInfo() {
    	if (mRewardedAd != null)
            return mRewardedAd.getResponseInfo();
        else 
            return null;
    }
    

   
    private Object raiseEventFromDifferentThread(String eventName, Object... args) {
        return (mBA.subExists(vEventName + eventName.toLowerCase(BA.cul)) ? 
            mBA.raiseEventFromDifferentThread(null, null, 0, vEventName + eventName.toLowerCase(BA.cul), false, args): null);
    }
    
    /**
     * Read-only view of a reward's amount and type. Its constructor is hidden and package-private,
     * so only wrapper classes in this package create it.
     */
    @BA.ShortName("RewardItem")
    public static class RewardItemWrapper {
    	private RewardItem ri;
    	
    	@BA.Hide
    	RewardItemWrapper(RewardItem ri) {
    		this.ri = ri;
    	}
    	
    	public int getAmount() {
    		return ri.getAmount();
    	}
    	
    	public String getType() {
    		return ri.getType();
    	}
    }
}
