/*
 * Tests that check SignatureBuilder outputs by their shape, repeatability and sensitivity to
 * input, without fixing any expected value.
 */
package security.signing;

import static org.junit.Assert.*;

import org.junit.Test;

public class SignatureBuilderTest {

    @Test
    public void digestHexPadsEveryByteToTwoHexCharacters() {
        String digest = SignatureBuilder.digestHex("a");
        assertTrue(digest.matches("[0-9a-f]{32}"));
        boolean paddedByte = false;
        // Stepping by 2 reads only the high nibble of each byte. A '0' there shows that the input
        // yields a byte under 0x10, so the 32-character check really covers padding.
        for (int i = 0; i < digest.length(); i += 2) {
            paddedByte |= digest.charAt(i) == '0';
        }
        assertTrue("input should hold a byte under 0x10", paddedByte);
        assertEquals(digest, SignatureBuilder.digestHex("a"));
        assertNotEquals(digest, SignatureBuilder.digestHex("b"));
    }

    @Test
    public void signaturesDependOnDataTimestampAndKey() {
        String primary = SignatureBuilder.buildPrimarySignature("order=1", "1700000000");
        assertTrue(primary.matches("[0-9a-f]+"));
        // Equal inputs must give equal signatures. A one-unit change to either input, or using the
        // secondary builder, must change the result.
        assertEquals(primary, SignatureBuilder.buildPrimarySignature("order=1", "1700000000"));
        assertNotEquals(primary, SignatureBuilder.buildPrimarySignature("order=1", "1700000001"));
        assertNotEquals(primary, SignatureBuilder.buildPrimarySignature("order=2", "1700000000"));
        assertNotEquals(primary, SignatureBuilder.buildSecondarySignature("order=1", "1700000000"));
    }
}
