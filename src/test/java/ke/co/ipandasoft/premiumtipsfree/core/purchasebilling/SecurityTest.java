/*
 * Checks the purchase signature check against a freshly generated RSA key pair, so no stored key
 * is involved. The data is signed with SHA1withRSA, and both the key and the signature are
 * Base64-encoded, the form the check takes.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void verifyPurchaseAcceptsOnlyTheSignedDataAndRejectsMissingOrBadInput() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // getEncoded gives the public key in X.509 form.
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String data = "{\"orderId\":\"GPA.1\",\"productId\":\"coins\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        assertTrue(Security.INSTANCE.verifyPurchase(publicKey, data, signature));
        // Changing one word of the data makes the same signature fail.
        assertFalse(Security.INSTANCE.verifyPurchase(publicKey, data.replace("coins", "gems"), signature));
        assertFalse(Security.INSTANCE.verifyPurchase(publicKey, data, ""));
        // An empty signature and a null key give false, not an exception.
        assertFalse(Security.INSTANCE.verifyPurchase(null, data, signature));
        // A malformed key string throws IOException instead of returning false.
        assertThrows(IOException.class, () -> Security.INSTANCE.verifyPurchase("AAAA", data, signature));
    }
}
