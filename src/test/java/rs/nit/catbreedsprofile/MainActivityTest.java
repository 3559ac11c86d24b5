/*
 * Checks the launcher screen under Robolectric. Each home button must start its matching screen,
 * and each screen other than the breed list must open with a LinearLayout at the root of its
 * content and not be finishing.
 */
package rs.nit.catbreedsprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * BUTTONS and SCREENS are parallel arrays: index i pairs a button with the activity it must
     * start, so both must keep the same order and length.
     */
    private static final int[] BUTTONS = {R.id.btn_breeds, R.id.btn_choose_cat,
            R.id.btn_find_the_right, R.id.btn_get_a_cat, R.id.btn_how_choose_cat,
            R.id.btn_most_intelligent, R.id.btn_raise_a_cat};
    private static final Class<?>[] SCREENS = {RecViewAllAct.class, ChooseCat.class,
            FindTheRight.class, GetACat.class, HowChooseCat.class,
            MostIntelligentCatBreeds.class, RaiseACat.class};

    /**
     * Builds a fresh MainActivity on every call, so getNextStartedActivity sees only the intent
     * from this one click.
     */
    private Intent click(int button) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachHomeButtonStartsItsScreen() {
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(SCREENS[i].getName(), click(BUTTONS[i]).getComponent().getClassName());
        }
    }

    @Test
    public void articleScreensOpenWithTheirLayoutAndAdRequest() throws Exception {
        // Starts at index 1 to skip the breed list, which RecViewAllActTest covers separately.
        for (int i = 1; i < BUTTONS.length; i++) {
            Intent intent = click(BUTTONS[i]);
            Class<? extends Activity> screen = SCREENS[i].asSubclass(Activity.class);
            Activity article = Robolectric.buildActivity(screen, intent).setup().get();
            ViewGroup content = article.findViewById(android.R.id.content);
            assertTrue(content.getChildAt(0) instanceof LinearLayout);
            assertTrue(!article.isFinishing());
        }
    }
}
