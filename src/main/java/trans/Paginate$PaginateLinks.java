package trans;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import messages.BuilderMarker;

public  final class Paginate$PaginateLinks extends
    GeneratedMessageLite<
        Paginate$PaginateLinks, Paginate$PaginateLinks.Builder> implements
    MessageLiteOrBuilder {
  private Paginate$PaginateLinks() {
    first_ = "";
    last_ = "";
    prev_ = "";
    next_ = "";
  }
  private int bitField0_;
  public static final int FIRST_FIELD_NUMBER = 1;
  private java.lang.String first_;
  public java.lang.String getFirst() {
    return first_;
  }
  public com.google.protobuf.ByteString
      getFirstBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(first_);
  }
  private void setFirst(
      java.lang.String value) {
    value.getClass();
  
    first_ = value;
  }
  private void clearFirst() {
    
    first_ = getDefaultInstance().getFirst();
  }
  private void setFirstBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    first_ = value.toStringUtf8();
  
  }

  public static final int LAST_FIELD_NUMBER = 2;
  private java.lang.String last_;
  public java.lang.String getLast() {
    return last_;
  }
  public com.google.protobuf.ByteString
      getLastBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(last_);
  }
  private void setLast(
      java.lang.String value) {
    value.getClass();
  
    last_ = value;
  }
  private void clearLast() {
    
    last_ = getDefaultInstance().getLast();
  }
  private void setLastBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    last_ = value.toStringUtf8();
  
  }

  public static final int PREV_FIELD_NUMBER = 3;
  private java.lang.String prev_;
  public boolean hasPrev() {
    return ((bitField0_ & 1) != 0);
  }
  public java.lang.String getPrev() {
    return prev_;
  }
  public com.google.protobuf.ByteString
      getPrevBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(prev_);
  }
  private void setPrev(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 1;
    prev_ = value;
  }
  private void clearPrev() {
    bitField0_ = (bitField0_ & ~1);
    prev_ = getDefaultInstance().getPrev();
  }
  private void setPrevBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    prev_ = value.toStringUtf8();
    bitField0_ |= 1;
  }

  public static final int NEXT_FIELD_NUMBER = 4;
  private java.lang.String next_;
  public boolean hasNext() {
    return ((bitField0_ & 2) != 0);
  }
  public java.lang.String getNext() {
    return next_;
  }
  public com.google.protobuf.ByteString
      getNextBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(next_);
  }
  private void setNext(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 2;
    next_ = value;
  }
  private void clearNext() {
    bitField0_ = (bitField0_ & ~2);
    next_ = getDefaultInstance().getNext();
  }
  private void setNextBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    next_ = value.toStringUtf8();
    bitField0_ |= 2;
  }

  public static Paginate$PaginateLinks parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateLinks parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateLinks parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateLinks parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateLinks parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateLinks parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateLinks parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateLinks parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$PaginateLinks parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateLinks parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$PaginateLinks parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateLinks parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Paginate$PaginateLinks prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Paginate$PaginateLinks, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(BuilderMarker marker) {
      this();
    }


    public java.lang.String getFirst() {
      return instance.getFirst();
    }
    public com.google.protobuf.ByteString
        getFirstBytes() {
      return instance.getFirstBytes();
    }
    public Builder setFirst(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirst(value);
      return this;
    }
    public Builder clearFirst() {
      copyOnWrite();
      instance.clearFirst();
      return this;
    }
    public Builder setFirstBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstBytes(value);
      return this;
    }

    public java.lang.String getLast() {
      return instance.getLast();
    }
    public com.google.protobuf.ByteString
        getLastBytes() {
      return instance.getLastBytes();
    }
    public Builder setLast(
        java.lang.String value) {
      copyOnWrite();
      instance.setLast(value);
      return this;
    }
    public Builder clearLast() {
      copyOnWrite();
      instance.clearLast();
      return this;
    }
    public Builder setLastBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastBytes(value);
      return this;
    }

    public boolean hasPrev() {
      return instance.hasPrev();
    }
    public java.lang.String getPrev() {
      return instance.getPrev();
    }
    public com.google.protobuf.ByteString
        getPrevBytes() {
      return instance.getPrevBytes();
    }
    public Builder setPrev(
        java.lang.String value) {
      copyOnWrite();
      instance.setPrev(value);
      return this;
    }
    public Builder clearPrev() {
      copyOnWrite();
      instance.clearPrev();
      return this;
    }
    public Builder setPrevBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPrevBytes(value);
      return this;
    }

    public boolean hasNext() {
      return instance.hasNext();
    }
    public java.lang.String getNext() {
      return instance.getNext();
    }
    public com.google.protobuf.ByteString
        getNextBytes() {
      return instance.getNextBytes();
    }
    public Builder setNext(
        java.lang.String value) {
      copyOnWrite();
      instance.setNext(value);
      return this;
    }
    public Builder clearNext() {
      copyOnWrite();
      instance.clearNext();
      return this;
    }
    public Builder setNextBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNextBytes(value);
      return this;
    }

  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Paginate$PaginateLinks();
      }
      case NEW_BUILDER: {
        return new Builder(null);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "first_",
            "last_",
            "prev_",
            "next_",
          };
          // Encoded field layout read by the lite runtime
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u1208\u0000\u0004\u1208\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Paginate$PaginateLinks> parser = PARSER;
        if (parser == null) {
          synchronized (Paginate$PaginateLinks.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Paginate$PaginateLinks>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Paginate$PaginateLinks DEFAULT_INSTANCE;
  static {
    Paginate$PaginateLinks defaultInstance = new Paginate$PaginateLinks();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Paginate$PaginateLinks.class, defaultInstance);
  }

  public static Paginate$PaginateLinks getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Paginate$PaginateLinks> PARSER;

  public static com.google.protobuf.Parser<Paginate$PaginateLinks> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
