package fr.seldavia.ynp.androidlib;

/**
 * An error of the push client: found locally before a request is sent (type
 * {@link #TYPE_LOCAL}), or answered by the YNP server in its {@code <error>} element (type
 * {@link #TYPE_SERVER}, with the server's code and message).
 */
public class YNPException extends Exception {

  private static final long serialVersionUID = 6502167466339511624L;

  /** The error was found on the device. */
  public static final String TYPE_LOCAL = "LOCAL";

  /** The error was sent back by the YNP server. */
  public static final String TYPE_SERVER = "SERVER";

  public static final String LOCAL_CODE_MISSING_REGISTERED_ID = "MISSING_REGISTERED_ID";
  public static final String LOCAL_MESSAGE_MISSING_REGISTERED_ID =
      "No registration id was received from the push service.";

  public static final String LOCAL_CODE_BAD_DEVICE_ID = "BAD_DEVICE_ID";
  public static final String LOCAL_MESSAGE_BAD_DEVICE_ID =
      "The device id is missing or malformed.";

  public static final String LOCAL_CODE_NOT_REGISTERED = "NOT_REGISTERED";
  public static final String LOCAL_MESSAGE_NOT_REGISTERED =
      "The device is not known by the YNP server yet: its application info must be sent first.";

  /** Raised when discriminator keys are sent before the device is known by the server. */
  public static final YNPException notRegisteredException = new YNPException(
      TYPE_LOCAL, LOCAL_CODE_NOT_REGISTERED, LOCAL_MESSAGE_NOT_REGISTERED);

  private final String errorType;
  private final String errorCode;

  public YNPException(String inErrorType, String inErrorCode, String inMessage) {
    super(inMessage);
    errorType = inErrorType;
    errorCode = inErrorCode;
  }

  /** @return {@link #TYPE_LOCAL} or {@link #TYPE_SERVER} */
  public String getErrorType() {
    return errorType;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
