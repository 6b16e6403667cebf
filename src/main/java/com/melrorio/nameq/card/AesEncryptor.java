/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns the ciphertext as unwrapped
 * Base64 text. encryptUrlSafe can also swap the Base64 characters +, / and = for placeholder
 * tokens. The constructor builds the key and IV once, and every encrypt call reuses them with a
 * new Cipher instance.
 */
package com.melrorio.nameq.card;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    private Key key;
    private String iv;

    public AesEncryptor(String key) {
        try {
            byte[] userKey = new byte[16];
            // Uses the first 16 UTF-8 bytes as a 128-bit AES key. A key shorter than 16 bytes
            // makes arraycopy throw an unchecked exception, which this catch does not handle.
            System.arraycopy(key.getBytes("UTF-8"), 0, userKey, 0, 16);

            this.key = new SecretKeySpec(userKey, "AES");
            // The IV is the first 16 characters of the key
            this.iv = key.substring(0, 16);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
            return new String(Base64.encode(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException | IllegalBlockSizeException
                | BadPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Any checked crypto or encoding failure is printed and ends here, so callers get null
        // instead of an exception.
        return null;
    }

    public String encryptUrlSafe(String data) {
        // Each token is longer than the character it replaces, so "ab+/=" becomes
        // "ab$pP$$sS$$eE$".
        return encrypt(data).replace("+", "$pP$").replace("/", "$sS$").replace("=", "$eE$");
    }

}
