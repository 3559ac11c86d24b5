/*
 * Builds the launcher screen from activity_main and wires each of its seven buttons to start one
 * screen of the app. All seven go through one click helper that captures the target class.
 */
package rs.nit.catbreedsprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: one button per screen of the app, each starting its activity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        otvori(R.id.btn_breeds, RecViewAllAct.class);
        otvori(R.id.btn_choose_cat, ChooseCat.class);
        otvori(R.id.btn_find_the_right, FindTheRight.class);
        otvori(R.id.btn_get_a_cat, GetACat.class);
        otvori(R.id.btn_how_choose_cat, HowChooseCat.class);
        otvori(R.id.btn_most_intelligent, MostIntelligentCatBreeds.class);
        otvori(R.id.btn_raise_a_cat, RaiseACat.class);
    }

    /**
     * Must run after setContentView, because findViewById searches that layout; an id missing from
     * it gives null, and setting the listener then throws.
     */
    private void otvori(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
