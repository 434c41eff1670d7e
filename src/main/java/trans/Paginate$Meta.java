package trans;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import messages.BuilderMarker;
import app.messages.DialOrBuilder;

public  final class Paginate$Meta extends
    GeneratedMessageLite<
        Paginate$Meta, Paginate$Meta.Builder> implements
    MessageLiteOrBuilder {
  private Paginate$Meta() {
    path_ = "";
    links_ = emptyProtobufList();
  }
  public static final int CURRENT_PAGE_FIELD_NUMBER = 1;
  private int currentPage_;
  public int getCurrentPage() {
    return currentPage_;
  }
  private void setCurrentPage(int value) {
    
    currentPage_ = value;
  }
  private void clearCurrentPage() {
    
    currentPage_ = 0;
  }

  public static final int FROM_FIELD_NUMBER = 2;
  private int from_;
  public int getFrom() {
    return from_;
  }
  private void setFrom(int value) {
    
    from_ = value;
  }
  private void clearFrom() {
    
    from_ = 0;
  }

  public static final int LAST_PAGE_FIELD_NUMBER = 3;
  private int lastPage_;
  public int getLastPage() {
    return lastPage_;
  }
  private void setLastPage(int value) {
    
    lastPage_ = value;
  }
  private void clearLastPage() {
    
    lastPage_ = 0;
  }

  public static final int PATH_FIELD_NUMBER = 4;
  private java.lang.String path_;
  public java.lang.String getPath() {
    return path_;
  }
  public com.google.protobuf.ByteString
      getPathBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(path_);
  }
  private void setPath(
      java.lang.String value) {
    value.getClass();
  
    path_ = value;
  }
  private void clearPath() {
    
    path_ = getDefaultInstance().getPath();
  }
  private void setPathBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    path_ = value.toStringUtf8();
  
  }

  public static final int PER_PAGE_FIELD_NUMBER = 5;
  private int perPage_;
  public int getPerPage() {
    return perPage_;
  }
  private void setPerPage(int value) {
    
    perPage_ = value;
  }
  private void clearPerPage() {
    
    perPage_ = 0;
  }

  public static final int TO_FIELD_NUMBER = 6;
  private int to_;
  public int getTo() {
    return to_;
  }
  private void setTo(int value) {
    
    to_ = value;
  }
  private void clearTo() {
    
    to_ = 0;
  }

  public static final int TOTAL_FIELD_NUMBER = 7;
  private int total_;
  public int getTotal() {
    return total_;
  }
  private void setTotal(int value) {
    
    total_ = value;
  }
  private void clearTotal() {
    
    total_ = 0;
  }

  public static final int LINKS_FIELD_NUMBER = 8;
  private com.google.protobuf.Internal.ProtobufList<Paginate$MetaLink> links_;
  public java.util.List<Paginate$MetaLink> getLinksList() {
    return links_;
  }
  public java.util.List<? extends DialOrBuilder>
      getLinksOrBuilderList() {
    return links_;
  }
  public int getLinksCount() {
    return links_.size();
  }
  public Paginate$MetaLink getLinks(int index) {
    return links_.get(index);
  }
  public DialOrBuilder getLinksOrBuilder(
      int index) {
    return links_.get(index);
  }
  private void ensureLinksIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Paginate$MetaLink> tmp = links_;
    if (!tmp.isModifiable()) {
      links_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setLinks(
      int index, Paginate$MetaLink value) {
    value.getClass();
    ensureLinksIsMutable();
    links_.set(index, value);
  }
  private void addLinks(Paginate$MetaLink value) {
    value.getClass();
    ensureLinksIsMutable();
    links_.add(value);
  }
  private void addLinks(
      int index, Paginate$MetaLink value) {
    value.getClass();
    ensureLinksIsMutable();
    links_.add(index, value);
  }
  private void addAllLinks(
      Iterable<? extends Paginate$MetaLink> values) {
    ensureLinksIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, links_);
  }
  private void clearLinks() {
    links_ = emptyProtobufList();
  }
  private void removeLinks(int index) {
    ensureLinksIsMutable();
    links_.remove(index);
  }

  public static Paginate$Meta parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Meta parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Meta parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Meta parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Meta parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Paginate$Meta parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Paginate$Meta parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$Meta parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$Meta parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Paginate$Meta parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Paginate$Meta parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Paginate$Meta parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Paginate$Meta prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Paginate$Meta, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(BuilderMarker marker) {
      this();
    }


    public int getCurrentPage() {
      return instance.getCurrentPage();
    }
    public Builder setCurrentPage(int value) {
      copyOnWrite();
      instance.setCurrentPage(value);
      return this;
    }
    public Builder clearCurrentPage() {
      copyOnWrite();
      instance.clearCurrentPage();
      return this;
    }

    public int getFrom() {
      return instance.getFrom();
    }
    public Builder setFrom(int value) {
      copyOnWrite();
      instance.setFrom(value);
      return this;
    }
    public Builder clearFrom() {
      copyOnWrite();
      instance.clearFrom();
      return this;
    }

    public int getLastPage() {
      return instance.getLastPage();
    }
    public Builder setLastPage(int value) {
      copyOnWrite();
      instance.setLastPage(value);
      return this;
    }
    public Builder clearLastPage() {
      copyOnWrite();
      instance.clearLastPage();
      return this;
    }

    public java.lang.String getPath() {
      return instance.getPath();
    }
    public com.google.protobuf.ByteString
        getPathBytes() {
      return instance.getPathBytes();
    }
    public Builder setPath(
        java.lang.String value) {
      copyOnWrite();
      instance.setPath(value);
      return this;
    }
    public Builder clearPath() {
      copyOnWrite();
      instance.clearPath();
      return this;
    }
    public Builder setPathBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPathBytes(value);
      return this;
    }

    public int getPerPage() {
      return instance.getPerPage();
    }
    public Builder setPerPage(int value) {
      copyOnWrite();
      instance.setPerPage(value);
      return this;
    }
    public Builder clearPerPage() {
      copyOnWrite();
      instance.clearPerPage();
      return this;
    }

    public int getTo() {
      return instance.getTo();
    }
    public Builder setTo(int value) {
      copyOnWrite();
      instance.setTo(value);
      return this;
    }
    public Builder clearTo() {
      copyOnWrite();
      instance.clearTo();
      return this;
    }

    public int getTotal() {
      return instance.getTotal();
    }
    public Builder setTotal(int value) {
      copyOnWrite();
      instance.setTotal(value);
      return this;
    }
    public Builder clearTotal() {
      copyOnWrite();
      instance.clearTotal();
      return this;
    }

    public java.util.List<Paginate$MetaLink> getLinksList() {
      return java.util.Collections.unmodifiableList(
          instance.getLinksList());
    }
    public int getLinksCount() {
      return instance.getLinksCount();
    }
    public Paginate$MetaLink getLinks(int index) {
      return instance.getLinks(index);
    }
    public Builder setLinks(
        int index, Paginate$MetaLink value) {
      copyOnWrite();
      instance.setLinks(index, value);
      return this;
    }
    public Builder setLinks(
        int index, Paginate$MetaLink.Builder builderForValue) {
      copyOnWrite();
      instance.setLinks(index,
          builderForValue.build());
      return this;
    }
    public Builder addLinks(Paginate$MetaLink value) {
      copyOnWrite();
      instance.addLinks(value);
      return this;
    }
    public Builder addLinks(
        int index, Paginate$MetaLink value) {
      copyOnWrite();
      instance.addLinks(index, value);
      return this;
    }
    public Builder addLinks(
        Paginate$MetaLink.Builder builderForValue) {
      copyOnWrite();
      instance.addLinks(builderForValue.build());
      return this;
    }
    public Builder addLinks(
        int index, Paginate$MetaLink.Builder builderForValue) {
      copyOnWrite();
      instance.addLinks(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllLinks(
        Iterable<? extends Paginate$MetaLink> values) {
      copyOnWrite();
      instance.addAllLinks(values);
      return this;
    }
    public Builder clearLinks() {
      copyOnWrite();
      instance.clearLinks();
      return this;
    }
    public Builder removeLinks(int index) {
      copyOnWrite();
      instance.removeLinks(index);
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
        return new Paginate$Meta();
      }
      case NEW_BUILDER: {
        return new Builder(null);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "currentPage_",
            "from_",
            "lastPage_",
            "path_",
            "perPage_",
            "to_",
            "total_",
            "links_",
            Paginate$MetaLink.class,
          };
          // Encoded field layout read by the lite runtime
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003" +
              "\u0004\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Paginate$Meta> parser = PARSER;
        if (parser == null) {
          synchronized (Paginate$Meta.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Paginate$Meta>(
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


  private static final Paginate$Meta DEFAULT_INSTANCE;
  static {
    Paginate$Meta defaultInstance = new Paginate$Meta();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Paginate$Meta.class, defaultInstance);
  }

  public static Paginate$Meta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Paginate$Meta> PARSER;

  public static com.google.protobuf.Parser<Paginate$Meta> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
