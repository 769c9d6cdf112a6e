/*
 * Maps numeric message-type codes to named constants and back. The constants are not in code
 * order, so lookup scans every value.
 */
package app.pki.message;

public enum MessageType 
{
  CERT_REP(3), 
  PKCS_REQ(19), 
  GET_CERT_INITIAL(20), 
  GET_CERT(21), 
  GET_CRL(22), 
  RENEWAL_REQ(17);
  
  private final int code;
  
  private MessageType(int code)
  {
    this.code = code;
  }
  
  public static MessageType fromCode(int code) 
  {
    for (MessageType messageType : values()) {
      if (messageType.getCode() == code) {
        return messageType;
      }
    }
    
    // Unknown codes, such as 18, throw with no message.
    throw new IllegalArgumentException();
  }
  
  public int getCode()
  {
    return code;
  }
  
  public String toString()
  {
    return name();
  }
}
