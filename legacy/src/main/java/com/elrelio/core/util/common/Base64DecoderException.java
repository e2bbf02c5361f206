package com.elrelio.core.util.common;

/**
 * Thrown by {@link Base64#decode(String)} for malformed input.
 */
public class Base64DecoderException extends Exception {

    public Base64DecoderException(String message) {
        super(message);
    }
}
