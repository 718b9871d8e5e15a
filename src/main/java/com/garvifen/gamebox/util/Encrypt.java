package com.garvifen.gamebox.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of what SaveUserInfoManager stores (its keys and values): the text's bytes mixed
 * with a fixed key, then Base64. The same text always gives the same code, so an encoded key finds
 * its entry again; decode undoes encode.
 */
public class Encrypt {
    private static final byte[] KEY = "gamebox".getBytes(StandardCharsets.UTF_8);

    /**
     * text must not be null.
     */
    public static String encode(String text) {
        byte[] bytes = mix(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** The text of an encoded string; "" when the string is not one of ours. */
    public static String decode(String code) {
        try {
            return new String(mix(Base64.decode(code, Base64.URL_SAFE | Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Byte i is mixed with KEY[i % KEY.length], so the key repeats. Applying the same mix twice
     * gives the bytes back, which is why encode and decode share it. The array is changed in
     * place.
     */
    private static byte[] mix(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return bytes;
    }
}
