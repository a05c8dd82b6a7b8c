/*
 * Builds signatures by joining data and timestamp, hashing them with a MessageDigest whose
 * algorithm name is rebuilt from encodedChars, and rendering the digest as two-character hex per
 * byte. That hex and one of two stored key strings go to KeyCipher.decrypt. All state is fixed at
 * class load.
 */
package security.signing;

import lib.common.crypto.util.KeyCipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureBuilder {

    public static String primaryKey = "b73726d28112379642748477d4ad522e" +
            "64a0ad1f5e433236ff14f000195c092304b86bc3ee537bd398e31e7e31e1c60abf4ab16" +
            "86b2436aae9d211";

    private static String secondaryKey = "b73726d28112379642748477d4ad522e" +
            "6abab40605022e36a15afd4347560d2409b964cdee537bd398e31e7e31e1c60abf4ab16" +
            "86b247aa5f3c41087d151eca2c3b0";

    /**
     * digestHex decodes slices [0,3), [3,4) and [4,16) with different XOR values, so editing an
     * entry changes the algorithm name, pad character or error message.
     */
    private static short[] encodedChars = new short[] { 625,632,521,4525,7887,7896,7877,7896,7876,7883,7884,7902,7877,7880,7875,7882 };

    // Rebuilds a string from encodedChars[start, end) by XOR-ing each entry with the given value.
    private static String decodeString(int start,
                                       int end,
                                       int xorKey){

        // Passing an end below start throws NegativeArraySizeException.
        char[] decodedChars = new char[end - start];
        for (int i = 0 ; i < end - start; i ++){
            decodedChars[i] = (char) (encodedChars[start + i] ^ xorKey);
        }
        return String.valueOf(decodedChars);
    }

    public static String digestHex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance(decodeString(0,3, 572));
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexStringBuff = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking turns a byte of -1 into 255, so toHexString gives ff rather than
                // ffffffff.
                int b = aDigest & 0xff;
                String hex = Integer.toHexString(b);
                // Values below 16 give one hex digit, so a decoded pad character keeps every byte
                // at two characters.
                if (hex.length() == 1) {
                    hexStringBuff.append(decodeString(3, 4, 4509));
                }
                hexStringBuff.append(hex);
            }
            return hexStringBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the algorithm lookup fails, after the stack trace is printed.
        throw new RuntimeException(decodeString(4, 16, 7853));
    }

    public static String buildPrimarySignature(String data, String timestamp) {
        // No separator is used, so "ab" with "1" and "a" with "b1" give the same digest.
        String digest = digestHex(data + timestamp);
        return KeyCipher.decrypt(primaryKey, digest);
    }

    public static String buildSecondarySignature(String data, String timestamp) {
        String digest = digestHex(data + timestamp);
        return KeyCipher.decrypt(secondaryKey, digest);
    }


}
