package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no accessors; Client$Dial and its Builder implement MessageLiteOrBuilder directly
 * instead.
 */
public interface DialOrBuilder extends
    MessageLiteOrBuilder {
}
