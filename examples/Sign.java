/*
 * Prints the digest of the first argument, then the primary and secondary signatures of both
 * arguments; with only one argument, the digest line prints before it fails.
 */
import security.signing.SignatureBuilder;

// Usage, after the build: java -cp target/classes examples/Sign.java DATA TIMESTAMP
public class Sign {
    public static void main(String[] args) {
        System.out.println(SignatureBuilder.digestHex(args[0]));
        System.out.println(SignatureBuilder.buildPrimarySignature(args[0], args[1]));
        System.out.println(SignatureBuilder.buildSecondarySignature(args[0], args[1]));
    }
}
