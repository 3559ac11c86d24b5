/*
 * Shows the full profile of one cat breed whose id arrives in the launching Intent's "id" extra.
 * onCreate binds the views, starts an interstitial ad request, then queries the Firebase Realtime
 * Database node "macke" for children whose "id" child equals that id. Each matching child is
 * mapped into a Cat, appended to catList, and setupCatInfo copies the first list element into the
 * views, loading the image with Glide. The query and its listener are kept in fields so onDestroy
 * can detach them.
 */
package rs.nit.catbreedsprofile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

public class PrikaziCat extends AppCompatActivity {
    private TextView txtime;
    private TextView txtoime;
    private TextView txtsize;
    private TextView txtcoat;
    private TextView txtcolors;
    private TextView txtweightf;
    private TextView txtweightm;
    private TextView txtopis;
    private TextView txtcfriendly;
    private TextView txthistory;
    private TextView txtlifespan;
    private TextView txttemperament;
    private TextView txthealth;
    private TextView txtgrooming;
    private TextView txtorigin;
    private TextView txtprice;
    private TextView txtshedding;
    private TextView txtlapcat;
    private TextView txtvocalization;
    private ImageView slika;
    /**
     * Filled only by onChildAdded; setupCatInfo reads element 0, so the screen shows the first
     * record the query delivers.
     */
    private List<Cat> catList = new ArrayList<Cat>();
    private DatabaseReference mRootRef, catsRef;
    private Query catsQuery;
    /**
     * Holds the listener returned by addChildEventListener so that onDestroy can remove exactly
     * this registration.
     */
    private ChildEventListener catsListener;
    private String id;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ConsentForm consentForm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prikazi_cat);
        // Read before the views are bound and before loadCatInfo, which filters on this value.
        id = getIntent().getStringExtra("id");

        // The views must be bound before loadCatInfo runs, since each query callback writes
        // straight into them through setupCatInfo.
        txtsize = findViewById(R.id.txtprikazi_size);
        txtorigin = findViewById(R.id.txtprikazi_origin);
        txtprice = findViewById(R.id.txtprikazi_price);
        txtime = findViewById(R.id.txtprikazi_ime);
        txtoime = findViewById(R.id.txtprikazi_oime);
        txttemperament= findViewById(R.id.txtprikazi_temperament);
        txtlapcat = findViewById(R.id.txtprikazi_lapcat);
        txtlifespan= findViewById(R.id.txtprikazi_lifespan);
        txtweightm = findViewById(R.id.txtprikazi_weightm);
        txtweightf = findViewById(R.id.txtprikazi_weightf);
        txtcolors = findViewById(R.id.txtprikazi_colors);
        txtcoat = findViewById(R.id.txtprikazi_coat);
        txtopis = findViewById(R.id.txtprikazi_opis);
        txthistory= findViewById(R.id.txtprikazi_history);
        txthealth = findViewById(R.id.txtprikazi_health);
        txtcfriendly = findViewById(R.id.txtprikazi_cfriendly);
        txtgrooming = findViewById(R.id.txtprikazi_grooming);
        txtshedding = findViewById(R.id.txtprikazi_shedding);
        txtvocalization = findViewById(R.id.txtprikazi_vocalization);
        slika = findViewById(R.id.txtprikazi_slikaimg);

        loadFullAds();
        loadCatInfo(id);
    }
    /**
     * Called after each add, so catList is never empty here; with two matches A then B, the second
     * call writes A's values again and B never appears.
     */
    private void setupCatInfo() {
        txtsize.setText(catList.get(0).getSize());
        txtprice.setText(catList.get(0).getPrice());
        txtime.setText(catList.get(0).getIme());
        txtorigin.setText(catList.get(0).getOrigin());
        txtoime.setText(catList.get(0).getOime());
        txttemperament.setText(catList.get(0).getTemperament());
        txtlapcat.setText(catList.get(0).getLapcat());
        txtlifespan.setText(catList.get(0).getLifespan());
        txtweightm.setText(catList.get(0).getWeightm());
        txtweightf.setText(catList.get(0).getWeightf());
        txtcolors.setText(catList.get(0).getColors());
        txtcoat.setText(catList.get(0).getCoat());
        txtopis.setText(catList.get(0).getOpis());
        txthistory.setText(catList.get(0).getHistory());
        txthealth.setText(catList.get(0).getHealthissues());
        txtcfriendly.setText(catList.get(0).getCfriendly());
        txtgrooming.setText(catList.get(0).getGrooming());
        txtshedding.setText(catList.get(0).getShedding());
        txtvocalization.setText(catList.get(0).getVocalization());

        // The exact literal "nema slike" selects the bundled nemaslike drawable; any other value
        // is given to Glide as the image source. equals is called on the stored value, so slika
        // must be present in the record.
        if(catList.get(0).getSlika().equals("nema slike")){
            Glide.with(this).load(R.drawable.nemaslike) .into(slika);
        }else{
            Glide.with(this).load(catList.get(0).getSlika()) .into(slika);
        }
    }
    private void loadCatInfo(String catId) {
        mRootRef = FirebaseDatabase.getInstance().getReference();
        catsRef = mRootRef.child("macke");
        // orderByChild("id").equalTo(catId) keeps only children whose id child equals catId, and
        // limitToLast(50) caps the result at the last 50 of those in that order.
        catsQuery = catsRef.orderByChild("id").equalTo(catId).limitToLast(50);
        catsListener = catsQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                Cat cat = dataSnapshot.getValue(Cat.class);
                catList.add(cat);
                setupCatInfo();
            }
            // Changes, removals and moves are ignored, so the views keep the values from the first
            // display until the activity is recreated.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // A failed or denied query is ignored; catList stays empty and the views keep their
            // layout defaults.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops later database events from calling setupCatInfo
        // for a destroyed activity and drops the database's reference to this listener.
        catsQuery.removeEventListener(catsListener);
        super.onDestroy();
    }

    public void loadFullAds(){
        Bundle extras = new Bundle();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // NON_PERSONALIZED consent adds npa=1 so AdMob serves only non-personalized ads; otherwise
        // the extras stay empty.
        if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mInterstitialAd.loadAd(adRequest);
        // The interstitial is shown from onAdLoaded, so it may appear above the profile before or
        // after the cat data arrives, depending on which request finishes first.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
