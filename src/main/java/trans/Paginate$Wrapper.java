package trans;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import messages.BuilderMarker;

public  final class Paginate$Wrapper extends
    GeneratedMessageLite<
        Paginate$Wrapper, Paginate$Wrapper.Builder> implements
    MessageLiteOrBuilder {
  private Paginate$Wrapper() {
  }
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.Any data_;
  public boolean hasData() {
    return data_ != null;
  }
  public com.google.protobuf.Any getData() {
    return data_ == null ? com.google.protobuf.Any.getDefaultInstance() : data_;
  }
  private void setData(com.google.protobuf.Any value) {
    value.getClass();
  data_ = value;
    }
  private void clearData() {
    data_ = null;
  }
  private void mergeData(com.google.protobuf.Any value) {
    value.getClass();
    if (data_ != null &&
        data_ != com.google.protobuf.Any.getDefaultInstance()) {
      data_ =
        com.google.protobuf.Any.newBuilder(data_).mergeFrom((com.google.protobuf.GeneratedMessageLite) value).buildPartial();
    } else {
      data_ = value;
    }
  }

  public static Paginate$Wrapper parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Wrapper parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Wrapper parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Wrapper parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Wrapper parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Wrapper parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Wrapper parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$Wrapper parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$Wrapper parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Paginate$Wrapper parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$Wrapper parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$Wrapper parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Paginate$Wrapper prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Paginate$Wrapper, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(BuilderMarker marker) {
      this();
    }


    public boolean hasData() {
      return instance.hasData();
    }
    public com.google.protobuf.Any getData() {
      return instance.getData();
    }
    public Builder setData(com.google.protobuf.Any value) {
      copyOnWrite();
      instance.setData(value);
      return this;
      }
    public Builder setData(
        com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.setData((com.google.protobuf.Any) builderForValue.build());
      return this;
    }
    public Builder mergeData(com.google.protobuf.Any value) {
      copyOnWrite();
      instance.mergeData(value);
      return this;
    }
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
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
        return new Paginate$Wrapper();
      }
      case NEW_BUILDER: {
        return new Builder(null);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
          };
          // Encoded field layout read by the lite runtime
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Paginate$Wrapper> parser = PARSER;
        if (parser == null) {
          synchronized (Paginate$Wrapper.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Paginate$Wrapper>(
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


  private static final Paginate$Wrapper DEFAULT_INSTANCE;
  static {
    Paginate$Wrapper defaultInstance = new Paginate$Wrapper();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Paginate$Wrapper.class, defaultInstance);
  }

  public static Paginate$Wrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Paginate$Wrapper> PARSER;

  public static com.google.protobuf.Parser<Paginate$Wrapper> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
