package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The accessors of Paginate.MetaLink (one page link of a catalogue reply), which it and its
 * Builder implement.
 */
public interface DialOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasUrl();

  String getUrl();

  com.google.protobuf.ByteString getUrlBytes();

  String getLabel();

  com.google.protobuf.ByteString getLabelBytes();

  boolean getActive();
}
