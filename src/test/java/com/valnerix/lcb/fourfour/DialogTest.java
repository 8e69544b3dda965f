/*
 * Tests two dialogs on a Robolectric activity: DialogGender's result after each way of closing it,
 * and SearchDialog's timed change from spinner to a message and then to closed. show and pick
 * drain the main looper after each action so dialog state has settled before asserting.
 */
package com.valnerix.lcb.fourfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valnerix.lcb.fourfour.ui.dialog.DialogGender;
import com.valnerix.lcb.fourfour.ui.dialog.SearchDialog;
import com.xmnews.lcb.fourfour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The gender choice and the search dialogs, shown from an activity. */
public class DialogTest extends AppTestSupport {

    /**
     * Idling runs anything show() posted, so the dialog is laid out before assertions.
     */
    private static <D extends Dialog> D show(D d) {
        d.show();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static String pick(Activity a, int id) {
        DialogGender d = show(new DialogGender(a));
        // Zero stands for no button: cancel() closes the dialog without touching either button.
        if (id == 0) d.cancel();
        else d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        return d.getGender();
    }

    /** Cancel gives 男, submit 女, closing without a choice keeps 男; each closes the dialog. */
    @Test
    public void genderDialog() {
        // One activity hosts all four dialogs; each pick builds a fresh DialogGender, so the last
        // 男 comes from a new dialog's default, not the previous choice.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("女", pick(a, R.id.submit));
        assertEquals("男", pick(a, R.id.cancel));
        assertEquals("女", pick(a, R.id.submit));
        assertEquals("男", pick(a, 0));
    }

    /** The spinner gives way to 没搜到... after 2 s, and the dialog closes itself 1.5 s later. */
    @Test
    public void searchDialog() {
        SearchDialog d = show(new SearchDialog(Robolectric.buildActivity(Activity.class).setup().get()));
        View spinner = d.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Virtual time moves only through idleFor, so the steps are exact: 2000 ms switches the
        // view, 2000 plus 1400 ms is 3400, still open, and 100 ms more reaches the 3.5 s close.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals("没搜到...", ((TextView) d.findViewById(R.id.search_ing)).getText().toString());
        looper.idleFor(Duration.ofMillis(1400));
        assertTrue(d.isShowing());
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(d.isShowing());
    }
}
