package app.pki.key;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import k.e.d.m.q;
import k.e.d.n.b_2;

public final class PublicKeyParser 
{
  public static PublicKey toPublicKey(k.e.h.a subjectPublicKeyInfo)
          throws InvalidKeySpecException, IOException 
  {
	
    // Only RSA key structures are handled. Anything else fails this cast with ClassCastException.
    q rsaparams = (q)b_2.a(subjectPublicKeyInfo.b());
    // The modulus comes first and the public exponent second, as RSAPublicKeySpec requires.
    RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(rsaparams.c(), rsaparams.b()); 

    KeyFactory keyFactory;

    try {
      keyFactory = KeyFactory.getInstance("RSA");
    } catch (NoSuchAlgorithmException ex) {
      throw new RuntimeException(ex);
    }

    return keyFactory.generatePublic(publicKeySpec);
  }
}
