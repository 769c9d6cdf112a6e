/*
 * Maps the numeric failure codes 0 to 4 to named constants and back.
 */
package app.pki.message;

public enum FailureInfo 
{
  badAlg(0),
  badMessageCheck(1),
  badRequest(2),
  badTime(3),
  badCertId(4);
  
  private final int code;
  
  private FailureInfo(int code)
  {
    this.code = code;
  }
  
  public static FailureInfo fromCode(int code)
  {
    for (FailureInfo value : values()) {
      if (value.getCode() == code) {
        return value;
      }
    }
    
    // Unknown codes fall back to badRequest instead of throwing, so fromCode(9) returns
    // badRequest.
    return badRequest;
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
