/*
 * Decrypts Base64 text with AES using a fixed 16-byte key taken from the start of a constant
 * string; getDecrypted returns null for null input or when decoding or decryption throws.
 */
package com.melvator.hondadealer.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class to decrypt AES-encrypted, Base64-encoded strings
 */
public class CryptoService
{
    private static final String ALGORITHM = "AES";
    /**
     * substring(0, 16) keeps exactly 16 characters so the key fits AES-128; getBytes uses the
     * platform charset.
     */
    private static final byte[] SALT = "PLACEHOLDER_AES_KEY_0000".substring(0, 16).getBytes();

    static Key getSecretKey()
    {
        return new SecretKeySpec(SALT, ALGORITHM);
    }

    public static String getDecrypted(String s)
    {
        if(s == null)
            return null;
        Key key = getSecretKey();
        Cipher c;
        String dd = null;
        try {
            c = Cipher.getInstance(ALGORITHM);
            c.init(Cipher.DECRYPT_MODE, key);
            byte [] decodedval = Base64.decode(s, Base64.DEFAULT);
            byte[] decval = c.doFinal(decodedval);
            dd = new String(decval);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return dd;
    }
}
