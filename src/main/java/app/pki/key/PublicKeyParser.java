/*
 * Turns the public key inside a PKCS#10 request into a JCA PublicKey. BouncyCastle decodes the
 * SubjectPublicKeyInfo, the modulus and exponent are copied into an RSAPublicKeySpec, and an RSA
 * KeyFactory rebuilds the key.
 */
package app.pki.key;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

public final class PublicKeyParser 
{
  public static PublicKey toPublicKey(PKCS10CertificationRequest csr)
          throws InvalidKeySpecException, IOException 
  {
	
    // Only RSA keys fit this cast, and any other key type throws ClassCastException.
    RSAKeyParameters rsaparams = (RSAKeyParameters)PublicKeyFactory.createKey(csr.getSubjectPublicKeyInfo());
    RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(rsaparams.getModulus(), rsaparams.getExponent()); 

    KeyFactory keyFactory;

    try {
      keyFactory = KeyFactory.getInstance("RSA");
    } catch (NoSuchAlgorithmException ex) {
      throw new RuntimeException(ex);
    }

    return keyFactory.generatePublic(publicKeySpec);
  }
}
