package com.syratra.ypcl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syratra.ypcl.crypto.UserManager;
import com.yechaoa.yutils.SpUtil;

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
        SpUtil.setString("uid", um.encrypt(id));
        SpUtil.setString("tel", um.encrypt(tel));
        SpUtil.setString("password", um.encrypt(password));
        SpUtil.setString("role", um.encrypt("" + role));
        SpUtil.setString("head", um.encrypt("" + head));
    }

    /** Lays the list out tall enough that every row is bound, and gives the view with the id in a row. */
    public static <T extends View> T inRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row whose view with the id shows the text, or -1. */
    public static int rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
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
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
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
}
