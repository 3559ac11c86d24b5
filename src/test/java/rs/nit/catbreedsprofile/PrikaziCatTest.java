/*
 * Opens the breed detail screen under Robolectric with an "id" extra and checks what it shows. A
 * matching breed fills each text field and sets a picture, and an id with no match leaves the
 * fields blank. If the screen is destroyed before its queued data arrives, nothing is filled in.
 */
package rs.nit.catbreedsprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrikaziCatTest {

    /**
     * Idles the main looper after setup so that work the screen posted there while starting has
     * run before any field is read.
     */
    private PrikaziCat open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrikaziCat.class)
                .putExtra("id", id);
        PrikaziCat detail = Robolectric.buildActivity(PrikaziCat.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static String text(PrikaziCat detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsChosenBreedWithSizeAndPriceApart() throws Exception {
        PrikaziCat detail = open("1");
        assertEquals("Siamese", text(detail, R.id.txtprikazi_ime));
        assertEquals("Thai cat", text(detail, R.id.txtprikazi_oime));
        assertEquals("Small to medium", text(detail, R.id.txtprikazi_size));
        assertEquals("Siamese price", text(detail, R.id.txtprikazi_price));
        assertEquals("Siamese: health", text(detail, R.id.txtprikazi_health));
        assertEquals("Siamese: vocalization", text(detail, R.id.txtprikazi_vocalization));

        ImageView picture = detail.findViewById(R.id.txtprikazi_slikaimg);
        // The picture may arrive after the text, so this loop idles the main looper every 50 ms
        // for up to 10 seconds. The assertion fails only if no drawable has appeared by then.
        long end = System.currentTimeMillis() + 10000;
        while (picture.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void unknownIdShowsNoBreed() {
        // Expects id 99 to match no breed, leaving the text fields empty and no image set.
        PrikaziCat detail = open("99");
        assertEquals("", text(detail, R.id.txtprikazi_ime));
        assertEquals("", text(detail, R.id.txtprikazi_size));
        assertNull(((ImageView) detail.findViewById(R.id.txtprikazi_slikaimg)).getDrawable());
    }

    @Test
    public void closedDetailTakesNoLateData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrikaziCat.class)
                .putExtra("id", "1");
        ActivityController<PrikaziCat> screen = Robolectric.buildActivity(PrikaziCat.class, intent);
        // Creates the screen without starting or resuming it, then destroys it before idling.
        // Anything queued during create therefore runs only after the screen is gone, and it must
        // be ignored.
        screen.create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(screen.get(), R.id.txtprikazi_ime));
    }
}
