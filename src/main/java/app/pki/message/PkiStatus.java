/*
 * Maps the status codes 0, 2 and 3 to SUCCESS, FAILURE and PENDING.
 */
package app.pki.message;

public enum PkiStatus 
{
  SUCCESS(0),
  
  FAILURE(2),
  
  PENDING(3);

  private final int code;

  private PkiStatus(int code) {
    this.code = code;
  }

  public static PkiStatus fromCode(int code) {
    for (PkiStatus value : values()) {
      if (value.getCode() == code) {
        return value;
      }
    }

    // Code 1, or any other unlisted value, throws IllegalArgumentException.
    throw new IllegalArgumentException();
  }

  public int getCode() {
    return code;
  }

  public String toString() {
    return name();
  }
}
