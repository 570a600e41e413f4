/*
 * Turns session strings into Base64 text and back with one AES key held by a single shared
 * instance. encrypt puts a fresh random IV in front of each cipher text and decrypt splits it off
 * again, so both methods depend on that 16-byte prefix. A value written by encrypt must be read
 * back only through decrypt.
 */
package com.syratra.ypcl.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the session values kept in SharedPreferences (uid, tel, password, role, head) and reads
 * them back. AES/CBC with a random IV in front of the cipher text, as Base64.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    /**
     * The key is the first 16 bytes of a SHA-256 digest of a fixed string, giving AES-128 with the
     * same key on every launch, so values saved earlier still decrypt.
     */
    private UserManager() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest("com.syratra.ypcl.session".getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String encrypt(String value) {
        if (value == null) {
            // Null gives "", which decrypt in turn maps back to "".
            return "";
        }
        try {
            byte[] iv = new byte[16];
            // A new IV on each call means equal inputs give different outputs.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Output is IV then cipher text; "hello" pads to 16 bytes, so 32 bytes in all, which
            // Base64 turns into 44 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives "" for an empty or unreadable value, so a missing session reads as empty.
     */
    public String decrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
