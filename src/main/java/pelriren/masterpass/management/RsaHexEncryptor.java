/*
 * Rebuilds the key on every call rather than caching it, and writes each ciphertext byte as two
 * upper-case hex characters looked up in hexDigits.
 */
package pelriren.masterpass.management;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaHexEncryptor {
    public char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Encrypts the ASCII text with the embedded RSA public key and returns the result as upper-case hex.
    public String encryptToHex(String plainText) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Characters outside ASCII cannot be encoded and are replaced by getBytes, so such input
        // is altered before encryption.
        byte[] plainBytes = plainText.getBytes(Charset.forName("US-ASCII"));
        // The modulus uses signum 1 so a leading byte with its high bit set is still read as
        // positive; the exponent uses the two's-complement constructor.
        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(new BigInteger(1, Base64.decode("9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=", Base64.DEFAULT)), new BigInteger(Base64.decode("Aw==", Base64.DEFAULT)));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
        // PKCS#1 v1.5 padding allows at most the key length in bytes minus 11 bytes of input;
        // longer text makes doFinal throw IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        plainBytes = cipher.doFinal(plainBytes);
        char[] hexChars = new char[(plainBytes.length * 2)];
        for (int i = 0; i < plainBytes.length; i++) {
            // Masking turns a signed byte into 0 to 255, e.g. -89 becomes 167, whose high nibble
            // 10 gives 'A' and low nibble 7 gives '7'.
            int v = plainBytes[i] & 255;
            int offset = i * 2;
            char[] digits = this.hexDigits;
            hexChars[offset] = digits[v >>> 4];
            hexChars[offset + 1] = digits[v & 15];
        }
        return new String(hexChars);
    }
}
