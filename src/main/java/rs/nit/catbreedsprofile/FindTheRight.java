/*
 * Shows the activity_find_the_right layout and starts a full-screen interstitial ad request from
 * onCreate; the ad covers the content as soon as the ad network returns it.
 */
package rs.nit.catbreedsprofile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FindTheRight extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_the_right);

        loadFullAds();
    }

    public void loadFullAds(){
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // npa=1 is the AdMob extra for non-personalized ads; it is added only when the consent SDK
        // has recorded NON_PERSONALIZED, so UNKNOWN or PERSONALIZED send an ordinary request.
        if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown inside onAdLoaded rather than right after loadAd, because loading runs
        // in the background and the ad is not yet ready when loadAd returns.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
