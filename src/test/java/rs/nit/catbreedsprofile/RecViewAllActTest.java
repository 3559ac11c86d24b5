/*
 * Checks the breed list screen under Robolectric against the data file that the Firebase stub
 * reads. Cards must appear in name order with origin and lifespan, and a tap must open that
 * breed's detail. An unreadable file must hide the spinner and show the error, and a destroyed
 * screen must ignore late data.
 */
package rs.nit.catbreedsprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecViewAllActTest {

    @After
    public void resetData() {
        // Clears the data-file override so later tests read the default sample file again.
        System.clearProperty("firebase.database");
    }

    private RecViewAllAct open() {
        RecViewAllAct list = Robolectric.buildActivity(RecViewAllAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = list.findViewById(R.id.recview_recepti);
        // RecyclerView creates its child views only during layout, so this fixed 480 by 1600
        // measure and layout is needed. Without it, getChildCount would be 0.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryBreedInNameOrder() {
        RecViewAllAct list = open();
        RecyclerView cards = list.findViewById(R.id.recview_recepti);
        // Expects exactly these three cards. The count check holds only while every card fits in
        // the 1600-pixel height.
        String[] names = {"Abyssinian", "Persian", "Siamese"};
        assertEquals(names.length, cards.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(cards.getChildAt(i), R.id.txtrecviewfb_ime));
        }
        assertEquals("Ethiopia", text(cards.getChildAt(0), R.id.txtrecviewfb_origin));
        assertEquals("9-15 years", text(cards.getChildAt(0), R.id.txtrecviewfb_lifespan));
        assertEquals(View.GONE, list.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.progrestxt).getVisibility());
    }

    @Test
    public void tappingCardOpensThatBreed() {
        RecViewAllAct list = open();
        RecyclerView cards = list.findViewById(R.id.recview_recepti);
        cards.getChildAt(2).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PrikaziCat.class.getName(), intent.getComponent().getClassName());
        // The third card, Siamese, must carry id "1", the same id that PrikaziCatTest opens as
        // Siamese.
        assertEquals("1", intent.getStringExtra("id"));
    }

    @Test
    public void unreadableDataStopsProgressWithItsError() {
        // Points the stub at a file that does not exist, so reading fails and onCancelled carries
        // the exception's message. The test expects that message to be the path.
        System.setProperty("firebase.database", "target/no-such-database.json");
        RecViewAllAct list = open();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recview_recepti)).getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.progressbar).getVisibility());
        assertEquals("target/no-such-database.json",
                ((TextView) list.findViewById(R.id.progrestxt)).getText().toString());
    }

    @Test
    public void closedListTakesNoLateData() {
        RecViewAllAct list = Robolectric.buildActivity(RecViewAllAct.class).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The progress bar stays visible because no data callback reaches the destroyed screen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.progressbar).getVisibility());
    }
}
