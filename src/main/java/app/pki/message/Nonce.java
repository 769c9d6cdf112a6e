/*
 * Holds an immutable byte array compared by content. generate fills 16 bytes from one shared
 * SecureRandom.
 */
package app.pki.message;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.ArrayUtils;

public final class Nonce 
{
  private static final Random random = new SecureRandom();
  private final byte[] nonceBytes;
  
  public Nonce(byte[] nonceBytes)
  {
    // The array is copied on the way in and again in getBytes, so no caller can change the stored
    // bytes after construction.
    this.nonceBytes = ArrayUtils.clone(nonceBytes);
  }
  
  public static Nonce generate() {
    byte[] nonce = new byte[16];
    random.nextBytes(nonce);
    
    return new Nonce(nonce);
  }
  
  public byte[] getBytes() {
    return ArrayUtils.clone(nonceBytes);
  }
  
  public boolean equals(Object o) 
  {
    if (this == o) {
      return true;
    }
    
    if ((o != null) && (getClass() == o.getClass())) {
      Nonce other = (Nonce)o;
      
      return Arrays.equals(nonceBytes, other.nonceBytes);
    }
    
    return false;
  }
  
  public int hashCode() 
  {
    return Arrays.hashCode(nonceBytes);
  }
  
  public String toString() 
  {
    // Renders as lowercase hex, so 16 bytes give 32 characters; for example, bytes 0x0a 0xff
    // render as 0aff.
    return "Nonce [" + new String(Hex.encodeHex(nonceBytes)) + "]";
  }
}
