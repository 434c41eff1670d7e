package trans;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import messages.BuilderMarker;

public  final class Paginate$PaginateResponse extends
    GeneratedMessageLite<
        Paginate$PaginateResponse, Paginate$PaginateResponse.Builder> implements
    MessageLiteOrBuilder {
  private Paginate$PaginateResponse() {
    data_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Any> data_;
  public java.util.List<com.google.protobuf.Any> getDataList() {
    return data_;
  }
  public java.util.List<? extends com.google.protobuf.AnyOrBuilder>
      getDataOrBuilderList() {
    return data_;
  }
  public int getDataCount() {
    return data_.size();
  }
  public com.google.protobuf.Any getData(int index) {
    return data_.get(index);
  }
  public com.google.protobuf.AnyOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  private void ensureDataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.protobuf.Any> tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setData(
      int index, com.google.protobuf.Any value) {
    value.getClass();
    ensureDataIsMutable();
    data_.set(index, value);
  }
  private void addData(com.google.protobuf.Any value) {
    value.getClass();
    ensureDataIsMutable();
    data_.add(value);
  }
  private void addData(
      int index, com.google.protobuf.Any value) {
    value.getClass();
    ensureDataIsMutable();
    data_.add(index, value);
  }
  private void addAllData(
      Iterable<? extends com.google.protobuf.Any> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }
  private void clearData() {
    data_ = emptyProtobufList();
  }
  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }

  public static final int LINKS_FIELD_NUMBER = 2;
  private Paginate$PaginateLinks links_;
  public boolean hasLinks() {
    return ((bitField0_ & 1) != 0);
  }
  public Paginate$PaginateLinks getLinks() {
    return links_ == null ? Paginate$PaginateLinks.getDefaultInstance() : links_;
  }
  private void setLinks(Paginate$PaginateLinks value) {
    value.getClass();
  links_ = value;
    bitField0_ |= 1;
    }
  private void mergeLinks(Paginate$PaginateLinks value) {
    value.getClass();
    if (links_ != null &&
        links_ != Paginate$PaginateLinks.getDefaultInstance()) {
      links_ =
        Paginate$PaginateLinks.newBuilder(links_).mergeFrom(value).buildPartial();
    } else {
      links_ = value;
    }
    bitField0_ |= 1;
  }
  private void clearLinks() {
    links_ = null;
    bitField0_ = (bitField0_ & ~1);
  }

  public static final int META_FIELD_NUMBER = 3;
  private Paginate$Meta meta_;
  public boolean hasMeta() {
    return ((bitField0_ & 2) != 0);
  }
  public Paginate$Meta getMeta() {
    return meta_ == null ? Paginate$Meta.getDefaultInstance() : meta_;
  }
  private void setMeta(Paginate$Meta value) {
    value.getClass();
  meta_ = value;
    bitField0_ |= 2;
    }
  private void mergeMeta(Paginate$Meta value) {
    value.getClass();
    if (meta_ != null &&
        meta_ != Paginate$Meta.getDefaultInstance()) {
      meta_ =
        Paginate$Meta.newBuilder(meta_).mergeFrom(value).buildPartial();
    } else {
      meta_ = value;
    }
    bitField0_ |= 2;
  }
  private void clearMeta() {
    meta_ = null;
    bitField0_ = (bitField0_ & ~2);
  }

  public static Paginate$PaginateResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateResponse parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$PaginateResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$PaginateResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$PaginateResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$PaginateResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$PaginateResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Paginate$PaginateResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Paginate$PaginateResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(BuilderMarker marker) {
      this();
    }


    public java.util.List<com.google.protobuf.Any> getDataList() {
      return java.util.Collections.unmodifiableList(
          instance.getDataList());
    }
    public int getDataCount() {
      return instance.getDataCount();
    }
    public com.google.protobuf.Any getData(int index) {
      return instance.getData(index);
    }
    public Builder setData(
        int index, com.google.protobuf.Any value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }
    public Builder setData(
        int index, com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index,
          builderForValue.build());
      return this;
    }
    public Builder addData(com.google.protobuf.Any value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    public Builder addData(
        int index, com.google.protobuf.Any value) {
      copyOnWrite();
      instance.addData(index, value);
      return this;
    }
    public Builder addData(
        com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue.build());
      return this;
    }
    public Builder addData(
        int index, com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllData(
        Iterable<? extends com.google.protobuf.Any> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    public Builder removeData(int index) {
      copyOnWrite();
      instance.removeData(index);
      return this;
    }

    public boolean hasLinks() {
      return instance.hasLinks();
    }
    public Paginate$PaginateLinks getLinks() {
      return instance.getLinks();
    }
    public Builder setLinks(Paginate$PaginateLinks value) {
      copyOnWrite();
      instance.setLinks(value);
      return this;
      }
    public Builder setLinks(
        Paginate$PaginateLinks.Builder builderForValue) {
      copyOnWrite();
      instance.setLinks((Paginate$PaginateLinks) builderForValue.build());
      return this;
    }
    public Builder mergeLinks(Paginate$PaginateLinks value) {
      copyOnWrite();
      instance.mergeLinks(value);
      return this;
    }
    public Builder clearLinks() {
      copyOnWrite();
      instance.clearLinks();
      return this;
    }

    public boolean hasMeta() {
      return instance.hasMeta();
    }
    public Paginate$Meta getMeta() {
      return instance.getMeta();
    }
    public Builder setMeta(Paginate$Meta value) {
      copyOnWrite();
      instance.setMeta(value);
      return this;
      }
    public Builder setMeta(
        Paginate$Meta.Builder builderForValue) {
      copyOnWrite();
      instance.setMeta((Paginate$Meta) builderForValue.build());
      return this;
    }
    public Builder mergeMeta(Paginate$Meta value) {
      copyOnWrite();
      instance.mergeMeta(value);
      return this;
    }
    public Builder clearMeta() {
      copyOnWrite();
      instance.clearMeta();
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
        return new Paginate$PaginateResponse();
      }
      case NEW_BUILDER: {
        return new Builder(null);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "data_",
            com.google.protobuf.Any.class,
            "links_",
            "meta_",
          };
          // Encoded field layout read by the lite runtime
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u1009" +
              "\u0000\u0003\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Paginate$PaginateResponse> parser = PARSER;
        if (parser == null) {
          synchronized (Paginate$PaginateResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Paginate$PaginateResponse>(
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


  private static final Paginate$PaginateResponse DEFAULT_INSTANCE;
  static {
    Paginate$PaginateResponse defaultInstance = new Paginate$PaginateResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Paginate$PaginateResponse.class, defaultInstance);
  }

  public static Paginate$PaginateResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Paginate$PaginateResponse> PARSER;

  public static com.google.protobuf.Parser<Paginate$PaginateResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
