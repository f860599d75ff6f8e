/*
 * Checks that purchase data was signed by the holder of a given RSA key. verifyPurchase is the
 * entry point: it rejects empty inputs, builds a public key from Base64-encoded X.509 text, then
 * verifies a SHA1withRSA signature over the UTF-8 bytes of the data. A bad signature or failed
 * check returns false, while a malformed key is thrown as an IOException. The static enableLogging
 * flag is shared state that gates every warning.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.text.Charsets;

public final class Security {
   public static final Security INSTANCE;
   private static final String KEY_FACTORY_ALGORITHM = "RSA";
   private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
   private static final String TAG = "BillingHelper/Security";
   /**
    * Off by default; because it is static, one setEnableLogging call affects every caller.
    */
   private static boolean enableLogging;

   private Security() {
   }

   /**
    * Decodes with Base64 flag 0, which is DEFAULT, then parses an X.509 key spec. Invalid Base64
    * in the key is not caught here and propagates as IllegalArgumentException.
    */
   private final PublicKey generatePublicKey(String encodedPublicKey) {
      try {
         byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
         KeyFactory keyFactory = KeyFactory.getInstance("RSA");
         PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
         return publicKey;
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e);
      } catch (InvalidKeySpecException e) {
         String msg = "Invalid key specification: " + e;
         if (enableLogging) {
            Log.w("BillingHelper/Security", msg);
         }

         // sneakyThrow never returns; the throw keyword only tells Java that this branch ends
         // here.
         throw sneakyThrow(new IOException(msg));
      }
   }

   /**
    * Returns true only when the decoded signature matches the data under this key.
    */
   private final boolean verify(PublicKey publicKey, String signedData, String signature) {
      String tag;
      byte[] signatureBytes;
      try {
         // A signature that is not valid Base64 yields false rather than an exception.
         signatureBytes = Base64.decode(signature, 0);
      } catch (IllegalArgumentException e) {
         if (enableLogging) {
            Log.w("BillingHelper/Security", "Base64 decoding failed.");
         }

         return false;
      }

      try {
         Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
         signatureAlgorithm.initVerify(publicKey);
         // The bytes must be exactly those that were signed, so the data string is read as UTF-8.
         byte[] signedDataBytes = signedData.getBytes(Charsets.UTF_8);
         signatureAlgorithm.update(signedDataBytes);
         if (signatureAlgorithm.verify(signatureBytes)) {
            return true;
         } else {
            if (enableLogging) {
               Log.w("BillingHelper/Security", "Signature verification failed...");
            }

            return false;
         }
      } catch (NoSuchAlgorithmException e) {
         // Only a missing algorithm escapes as an exception; key and signature errors below return
         // false.
         throw new RuntimeException(e);
      } catch (InvalidKeyException e) {
         if (enableLogging) {
            tag = TAG;
            Log.w(tag, "Invalid key specification.");
         }

         return false;
      } catch (SignatureException e) {
         if (enableLogging) {
            tag = TAG;
            Log.w(tag, "Signature exception.");
         }

         return false;
      }
   }

   public final boolean getEnableLogging() {
      return enableLogging;
   }

   public final void setEnableLogging(boolean enableLogging) {
      Security.enableLogging = enableLogging;
   }

   /**
    * TextUtils.isEmpty is true for null as well as empty strings, so any missing argument returns
    * false before a key is parsed.
    */
   public final boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
      if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
         PublicKey key = this.generatePublicKey(base64PublicKey);
         return this.verify(key, signedData, signature);
      } else {
         if (enableLogging) {
            Log.w("BillingHelper/Security", "Purchase verification failed: missing data.");
         }

         return false;
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      INSTANCE = new Security();
   }
}
