/*
 * Static helpers for the Robolectric tests: they start the backend replacement on a fixed port,
 * seed the stored session, and drive screens through view ids, list rows, dialogs and started
 * intents. Most waiting goes through waitUntil, which idles the main looper and sleeps 10 ms of
 * real time between checks so that other threads can post replies. idle alone runs only what is
 * already due. The row helpers lay the RecyclerView out first through inRow, so the rows they look
 * for are bound.
 */
package com.syratra.ypcl;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.crypto.UserManager;
import com.wildma.pictureselector.PictureSelectActivity;
import com.yechaoa.yutils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helpers: the session as LoginActivity stores it, and running the main looper until a reply
 * from the backend replacement has arrived.
 */
public final class TestSupport {
    public static final int PORT = 8765;

    private TestSupport() {
    }

    /**
     * Starts the backend replacement with fresh state. Also re-arms ButterKnife's click debouncing,
     * whose re-enabling post is dropped when Robolectric clears the looper between tests.
     */
    public static Backend startBackend() {
        try {
            // Any reflection failure becomes an AssertionError, so the test fails before the
            // backend starts.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Backend.start(PORT);
    }

    /** Stores a session the way LoginActivity.showLoginResult does. */
    public static void storeSession(String id, String tel, String password, int role, String head) {
        UserManager um = UserManager.getInstance();
        // Every value is encrypted with UserManager before it is stored; role and head are turned
        // into strings first, so a null head is stored as the text null.
        SpUtil.setString("uid", um.encrypt(id));
        SpUtil.setString("tel", um.encrypt(tel));
        SpUtil.setString("password", um.encrypt(password));
        SpUtil.setString("role", um.encrypt("" + role));
        SpUtil.setString("head", um.encrypt("" + head));
    }

    /** Lays the list out tall enough that every row is bound, and gives the view with the id in a row. */
    public static <T extends View> T inRow(RecyclerView list, int position, int id) {
        // The list is laid out exactly 480 by 20000 px, so every row within that height gets a
        // view holder; a row below it would have none, and reading itemView would throw a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row whose view with the id shows the text, or -1. */
    public static int rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The list is laid out again through inRow for every row; the first match returns, so
            // for duplicate texts the lowest index wins.
            if (text.contentEquals(((android.widget.TextView) inRow(list, i, id)).getText())) {
                return i;
            }
        }
        return -1;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time; idle() never advances the looper clock, so
        // delayed posts do not fire while waiting here.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling and before the deadline, so a condition that
            // becomes true on the last pass still succeeds.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // The latest toast text is added to the failure message; it is null when no toast
                // has been shown.
                throw new AssertionError("condition not met in time; last toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text shown by the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text shown by the activity's TextView with the id. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text shown by the TextView with the id in the list's row. */
    public static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) inRow(list, row, id)).getText().toString();
    }

    /** Types the text into the activity's EditText with the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the activity's view with the id and runs the looper. */
    public static void click(Activity activity, int id) {
        // performClick runs the listener at once; idle then runs whatever the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types the text into the search box with the id under root and presses the IME search action. */
    public static void search(View root, int boxId, String text) {
        EditText box = root.findViewById(boxId);
        box.setText(text);
        // onEditorAction calls the box's editor-action listener as the keyboard's search key
        // would; nothing is idled afterwards.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list with the id under root, once it is shown with rows. */
    public static RecyclerView loaded(View root, int listId) {
        waitUntil(() -> {
            RecyclerView list = root.findViewById(listId);
            // A shown list with an adapter but no rows does not count, so an empty result keeps
            // waiting until the five seconds run out.
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return root.findViewById(listId);
    }

    /** The activity's list with the id, once it is shown with rows. */
    public static RecyclerView loaded(Activity activity, int listId) {
        return loaded(activity.getWindow().getDecorView(), listId);
    }

    /** Sets up the screen with the intent. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that from started last (also one started for a result), checked to be of the type. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity also removes the intent from the queue, so a second call returns
        // the one after it or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Runs the picture picker the activity started for a result and hands its result back; that result. */
    public static Intent pickPicture(Activity activity) {
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is built and set up; whatever result it has set by then is passed back
        // through the starting activity's onActivityResult.
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick.intent).setup().get();
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), result);
        return result;
    }

    /** Waits for an AlertDialog, clicks its positive button and runs the looper that delivers the click. */
    public static void clickPositive() {
        // instanceof rules out other kinds of dialog, and isShowing rules out a latest dialog that
        // was already dismissed.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The number in the dial intent the activity started last. */
    public static String dialedNumber(Activity activity) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: URI the scheme-specific part is the number itself, e.g. tel:123 gives 123.
        return dial.getData().getSchemeSpecificPart();
    }
}
