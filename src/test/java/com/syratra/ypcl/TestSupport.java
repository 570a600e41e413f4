package com.syratra.ypcl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syratra.ypcl.crypto.UserManager;
import com.yechaoa.yutils.SpUtil;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the session as LoginActivity stores it, and running the main looper until a reply
 * from the backend replacement has arrived.
 */
public final class TestSupport {
    public static final int PORT = 8765;

    private TestSupport() {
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

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
