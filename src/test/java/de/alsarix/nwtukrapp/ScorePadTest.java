/*
 * Drives the app's three score screens through Robolectric. The technique screen (MainActivity)
 * counts down from 4.0 by button deductions. The presentation screen (Main2Activity) adds up three
 * slider parts. The result screen (Main3Activity) shows both scores and their sum. Scores pass
 * between screens through the GlobalClass application object, so tests read it after pressing
 * Fertig or set it before building the screen they check. Buttons are found by their displayed
 * text, and screen changes are checked through the intent the shadow activity recorded.
 */
package de.alsarix.nwtukrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScorePadTest {

    /**
     * The running application, cast to GlobalClass; the screens read and write their scores
     * through this same object, so values set on it are what a screen built afterwards shows.
     */
    private final GlobalClass global = (GlobalClass) RuntimeEnvironment.getApplication();

    /** Presses the layout's button that carries the given word. */
    private static void press(Activity activity, int word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView()
                .findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
        // Clicks only the first match; if no view carries the word, get(0) throws, so a renamed
        // button string fails the test here.
        found.get(0).performClick();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextStarted(Activity activity) {
        // Reads the intent the activity last asked to start; if none was started, the null return
        // makes this line throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherStartsTheTechniqueScreenAtFour() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming MainActivity, so the
        // test follows whichever screen the manifest marks as the entry point.
        Intent launch = global.getPackageManager().getLaunchIntentForPackage(global.getPackageName());
        Class<? extends Activity> first =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();

        assertTrue(activity.getApplication() instanceof GlobalClass);
        assertEquals("4.0", shown(activity, R.id.TechnikCounterView));
    }

    @Test
    public void deductionsCountDownAndKorrekturGivesTheLastOneBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(activity, R.string.cmd03);
        press(activity, R.string.cmd01);
        // 4.0 less 0.3 less 0.1 gives 3.6; Korrektur then restores only the most recent 0.1.
        assertEquals("3.6", shown(activity, R.id.TechnikCounterView));
        press(activity, R.string.cmdKorrektur);
        assertEquals("3.7", shown(activity, R.id.TechnikCounterView));
        press(activity, R.string.cmdKorrektur); // the 0.3 taken before stays taken
        assertEquals("3.7", shown(activity, R.id.TechnikCounterView));
    }

    @Test
    public void deductionsStopAtZeroAndKorrekturGivesBackOnlyWhatWasTaken() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 13; i++) {
            press(activity, R.string.cmd03);
        }
        // Thirteen deductions of 0.3 take 3.9 from 4.0, leaving 0.1.
        assertEquals("0.1", shown(activity, R.id.TechnikCounterView));
        // A 0.3 deduction at 0.1 stops at 0.0, and the following Korrektur restores the 0.1
        // actually taken, not the full 0.3.
        press(activity, R.string.cmd03);
        assertEquals("0.0", shown(activity, R.id.TechnikCounterView));
        press(activity, R.string.cmdKorrektur);
        assertEquals("0.1", shown(activity, R.id.TechnikCounterView));

        press(activity, R.string.cmd03);
        press(activity, R.string.cmd01); // takes nothing at 0.0
        // The last deduction took nothing, so undoing it leaves 0.0.
        press(activity, R.string.cmdKorrektur);
        assertEquals("0.0", shown(activity, R.id.TechnikCounterView));
    }

    @Test
    public void fertigHandsTheTechniqueScoreToThePresentationScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(activity, R.string.cmd03);
        press(activity, R.string.cmdFertig);
        // Compared with a small tolerance because the score is a double built from repeated
        // decimal subtractions.
        assertEquals(3.7, global.getgTechnikCounterValue(), 1e-9);
        assertEquals(Main2Activity.class.getName(), nextStarted(activity));
    }

    @Test
    public void slidersShowTheirPartsAndThePresentationSum() {
        // Set before building the screen so that its setup shows 3.4.
        global.setgTechnikCounterValue(3.4);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("3.4", shown(activity, R.id.TechnikCounterView));
        assertEquals("1.5", shown(activity, R.id.PraesentationCounterView));

        ((SeekBar) activity.findViewById(R.id.GeschwindigkeitKraftSeekBar)).setProgress(7);
        ((SeekBar) activity.findViewById(R.id.RhythmusGeschwindigkeitSeekBar)).setProgress(6);
        ((SeekBar) activity.findViewById(R.id.AusdruckvonEnergieSeekBar)).setProgress(9);
        // Each slider part shows its progress divided by ten: progress 7 becomes 0.7.
        assertEquals("0.7", shown(activity, R.id.GeschwindigkeitKraftValueView));
        assertEquals("0.6", shown(activity, R.id.RhythmusGeschwindigkeitValueView));
        assertEquals("0.9", shown(activity, R.id.AusdruckvonEnergieValueView));
        // The presentation sum is the three parts added: 0.7 + 0.6 + 0.9 = 2.2.
        assertEquals("2.2", shown(activity, R.id.PraesentationCounterView));
    }

    @Test
    public void fertigHandsThePresentationScoreToTheResultScreen() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.AusdruckvonEnergieSeekBar)).setProgress(12);
        // Only the energy slider has moved, to 1.2; the expected 2.2 means the two untouched
        // sliders contribute 1.0 from their starting values.
        press(activity, R.string.cmdFertig);
        assertEquals(2.2, global.getgPraesentationCounterValue(), 1e-9);
        assertEquals(Main3Activity.class.getName(), nextStarted(activity));
    }

    @Test
    public void resultScreenShowsBothScoresAndTheirSum() {
        global.setgTechnikCounterValue(3.4);
        global.setgPraesentationCounterValue(1.7);
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        assertEquals("3.4", shown(activity, R.id.TechnikCounterView));
        assertEquals("1.7", shown(activity, R.id.PraesentationCounterView));
        // 3.4 + 1.7 = 5.1.
        assertEquals("5.1", shown(activity, R.id.SummeCounterView));
    }

    @Test
    public void neueWertungClearsBothScoresAndStartsOver() {
        global.setgTechnikCounterValue(3.4);
        global.setgPraesentationCounterValue(1.7);
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        press(activity, R.string.cmdNeueWertung);
        // With zero tolerance, both scores must be exactly 0.0 after the reset.
        assertEquals(0.0, global.getgTechnikCounterValue(), 0.0);
        assertEquals(0.0, global.getgPraesentationCounterValue(), 0.0);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void appBeendenFinishesTheResultScreen() {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        press(activity, R.string.cmdAppBeenden);
        // App beenden is expected to finish the result screen rather than start another one.
        assertTrue(activity.isFinishing());
    }
}
