/*
 * Lists every breed stored under the "macke" node of the Firebase Realtime Database, ordered by
 * its "ime" child, and loads a banner ad. onCreate shows the progress views, reads the "cat" extra
 * and points catsRef at that node with sync kept on. It then builds the RecyclerView and attaches
 * a child listener that appends each incoming record to catList. Top5Adapter holds the same list
 * object, so appending and notifying is enough to redraw. onDestroy detaches the listener that
 * loadCats stored.
 */
package rs.nit.catbreedsprofile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

public class RecViewAllAct extends AppCompatActivity {

    private AdView mAdView;

    private DatabaseReference mRootRef;
    private DatabaseReference catsRef;
    private Query catsQuery;
    private ChildEventListener catsListener;

    private ProgressDialog progress;

    private Top5Adapter mAdapter;
    private RecyclerView mRV;
    /**
     * Shared by reference with mAdapter. Only onChildAdded appends to it, and nothing in this
     * activity removes or replaces entries.
     */
    private List<Cat> catList = new ArrayList<>();

    String cat = "nista";

    private ConsentForm consentForm;

    private ProgressBar progressbar;
    private TextView progresstxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_view_all);

        mAdView= findViewById(R.id.adView);

        progressbar=findViewById(R.id.progressbar);
        progresstxt=findViewById(R.id.progrestxt);

        progresstxt.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();

        // Replaces the default value; getStringExtra yields null when the launching Intent has no
        // "cat" extra.
        cat = intent.getStringExtra("cat");

        mRootRef = FirebaseDatabase.getInstance().getReference();
        catsRef = mRootRef.child("macke");
        // Keeps a local copy of this node synced, so the list can fill from the cache while
        // offline.
        catsRef.keepSynced(true);


        // Must run after catsRef is set, because loadCats attaches its listener to it.
        ucitajPodatke();
        loadAds();
    }

    private void ucitajPodatke() {
        mRV=findViewById(R.id.recview_recepti);
        mRV.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new Top5Adapter(this, catList);
        mRV.setAdapter(mAdapter);

        loadCats();
    }

    private void loadCats(){
        // Ordering by "ime" makes the initial onChildAdded calls arrive in that child's order, so
        // plain appending yields a sorted list.
        catsQuery = catsRef.orderByChild("ime");
        // The returned listener is kept so that onDestroy can detach this exact instance from
        // catsQuery.
        catsListener = catsQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                Cat cat = dataSnapshot.getValue(Cat.class);
                catList.add(cat);
                // Redraws the whole list for every added record. After the first record, hiding
                // the progress views again has no visible effect.
                mAdapter.notifyDataSetChanged();
                progressbar.setVisibility(View.GONE);
                progresstxt.setVisibility(View.GONE);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // Raised when the read is refused or fails; no records arrive after this.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressbar.setVisibility(View.GONE);
                // progresstxt stays visible so that it shows the error message in place of the
                // loading text.
                progresstxt.setText(databaseError.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // catsQuery is always set by onCreate through loadCats, so it is non-null here. Detaching
        // stops callbacks into this activity's views once it is gone.
        catsQuery.removeEventListener(catsListener);
        super.onDestroy();
    }

    private void loadAds(){
        Bundle extras = new Bundle();

        // Request non-personalized ads when the user has not consented to personalization
        if (ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        // The extras bundle is empty unless the consent status is NON_PERSONALIZED; an unknown or
        // personalized status sends no "npa" flag.
        AdRequest adRequest  = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // All callbacks are empty, so a failed ad load just leaves the banner blank.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {

            }
            @Override
            public void onAdClosed() {

            }
        });
        mAdView.loadAd(adRequest);



    }




}
