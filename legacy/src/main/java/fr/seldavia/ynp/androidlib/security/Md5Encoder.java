package fr.seldavia.ynp.androidlib.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the request signatures sent to the YNP server.
 */
public final class Md5Encoder {

  private Md5Encoder() {
  }

  /**
   * @return the MD5 hash of the UTF-8 bytes of the text, as 32 lower-case hexadecimal digits
   */
  public static String getMD5(String inText)
      throws NoSuchAlgorithmException, UnsupportedEncodingException {
    MessageDigest lcDigest = MessageDigest.getInstance("MD5");
    byte[] lcHash = lcDigest.digest(inText.getBytes("UTF-8"));
    StringBuilder lcBuilder = new StringBuilder(lcHash.length * 2);
    for (byte lcByte : lcHash) {
      lcBuilder.append(Character.forDigit((lcByte >> 4) & 0xF, 16));
      lcBuilder.append(Character.forDigit(lcByte & 0xF, 16));
    }
    return lcBuilder.toString();
  }
}
