/*
 * One static AES decryption helper whose key is derived from arbitrary text, so a key string of
 * any length can be used.
 */
package lib.common.crypto.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HexFormat;

public class KeyCipher {

    // Decrypts the bytes of data with AES under the SHA-256 of the whole key text; the result is lowercase hex.
    public static String decrypt(String key, String data) {
        try {
            // SHA-256 always gives 32 bytes, which makes this an AES-256 key.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // With no padding, the UTF-8 bytes of data must be a multiple of 16. For example, 20
            // bytes makes doFinal throw, and the catch rethrows that unchecked.
            return HexFormat.of().formatHex(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
