package trans;

import app.messages.DialOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import messages.BuilderMarker;

/**
 * Paginated OTA catalogue replies (proto3 lite).
 */
public final class Paginate {
    private Paginate() {
    }

    public static final class Meta extends
        GeneratedMessageLite<
            Meta, Meta.Builder> implements
        MessageLiteOrBuilder {
      private Meta() {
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
      private com.google.protobuf.Internal.ProtobufList<MetaLink> links_;
      public java.util.List<MetaLink> getLinksList() {
        return links_;
      }
      public java.util.List<? extends DialOrBuilder>
          getLinksOrBuilderList() {
        return links_;
      }
      public int getLinksCount() {
        return links_.size();
      }
      public MetaLink getLinks(int index) {
        return links_.get(index);
      }
      public DialOrBuilder getLinksOrBuilder(
          int index) {
        return links_.get(index);
      }
      private void ensureLinksIsMutable() {
        com.google.protobuf.Internal.ProtobufList<MetaLink> tmp = links_;
        if (!tmp.isModifiable()) {
          links_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setLinks(
          int index, MetaLink value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.set(index, value);
      }
      private void addLinks(MetaLink value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.add(value);
      }
      private void addLinks(
          int index, MetaLink value) {
        value.getClass();
        ensureLinksIsMutable();
        links_.add(index, value);
      }
      private void addAllLinks(
          Iterable<? extends MetaLink> values) {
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

      public static Meta parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Meta parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Meta parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Meta parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Meta parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Meta parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Meta parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Meta parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Meta parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Meta parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Meta parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Meta parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Meta prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Meta, Builder> implements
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

        public java.util.List<MetaLink> getLinksList() {
          return java.util.Collections.unmodifiableList(
              instance.getLinksList());
        }
        public int getLinksCount() {
          return instance.getLinksCount();
        }
        public MetaLink getLinks(int index) {
          return instance.getLinks(index);
        }
        public Builder setLinks(
            int index, MetaLink value) {
          copyOnWrite();
          instance.setLinks(index, value);
          return this;
        }
        public Builder setLinks(
            int index, MetaLink.Builder builderForValue) {
          copyOnWrite();
          instance.setLinks(index,
              builderForValue.build());
          return this;
        }
        public Builder addLinks(MetaLink value) {
          copyOnWrite();
          instance.addLinks(value);
          return this;
        }
        public Builder addLinks(
            int index, MetaLink value) {
          copyOnWrite();
          instance.addLinks(index, value);
          return this;
        }
        public Builder addLinks(
            MetaLink.Builder builderForValue) {
          copyOnWrite();
          instance.addLinks(builderForValue.build());
          return this;
        }
        public Builder addLinks(
            int index, MetaLink.Builder builderForValue) {
          copyOnWrite();
          instance.addLinks(index,
              builderForValue.build());
          return this;
        }
        public Builder addAllLinks(
            Iterable<? extends MetaLink> values) {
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
            return new Meta();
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
                MetaLink.class,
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
            com.google.protobuf.Parser<Meta> parser = PARSER;
            if (parser == null) {
              synchronized (Meta.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Meta>(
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


      private static final Meta DEFAULT_INSTANCE;
      static {
        Meta defaultInstance = new Meta();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Meta.class, defaultInstance);
      }

      public static Meta getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Meta> PARSER;

      public static com.google.protobuf.Parser<Meta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class MetaLink extends
        GeneratedMessageLite<
            MetaLink, MetaLink.Builder> implements
        DialOrBuilder {
      private MetaLink() {
        url_ = "";
        label_ = "";
      }
      private int bitField0_;
      public static final int URL_FIELD_NUMBER = 1;
      private java.lang.String url_;
      @java.lang.Override
      public boolean hasUrl() {
        return ((bitField0_ & 1) != 0);
      }
      @java.lang.Override
      public java.lang.String getUrl() {
        return url_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
      }
      private void setUrl(
          java.lang.String value) {
        value.getClass();
      bitField0_ |= 1;
        url_ = value;
      }
      private void clearUrl() {
        bitField0_ = (bitField0_ & ~1);
        url_ = getDefaultInstance().getUrl();
      }
      private void setUrlBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
        bitField0_ |= 1;
      }

      public static final int LABEL_FIELD_NUMBER = 2;
      private java.lang.String label_;
      @java.lang.Override
      public java.lang.String getLabel() {
        return label_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLabelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(label_);
      }
      private void setLabel(
          java.lang.String value) {
        value.getClass();

        label_ = value;
      }
      private void clearLabel() {

        label_ = getDefaultInstance().getLabel();
      }
      private void setLabelBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        label_ = value.toStringUtf8();

      }

      public static final int ACTIVE_FIELD_NUMBER = 3;
      private boolean active_;
      @java.lang.Override
      public boolean getActive() {
        return active_;
      }
      private void setActive(boolean value) {

        active_ = value;
      }
      private void clearActive() {

        active_ = false;
      }

      public static MetaLink parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static MetaLink parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MetaLink parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static MetaLink parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MetaLink parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static MetaLink parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static MetaLink parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static MetaLink parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static MetaLink parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static MetaLink parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static MetaLink parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static MetaLink parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(MetaLink prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            MetaLink, Builder> implements
          DialOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder(BuilderMarker marker) {
          this();
        }


        @java.lang.Override
        public boolean hasUrl() {
          return instance.hasUrl();
        }
        @java.lang.Override
        public java.lang.String getUrl() {
          return instance.getUrl();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        public Builder setUrl(
            java.lang.String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }
        public Builder setUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getLabel() {
          return instance.getLabel();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getLabelBytes() {
          return instance.getLabelBytes();
        }
        public Builder setLabel(
            java.lang.String value) {
          copyOnWrite();
          instance.setLabel(value);
          return this;
        }
        public Builder clearLabel() {
          copyOnWrite();
          instance.clearLabel();
          return this;
        }
        public Builder setLabelBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLabelBytes(value);
          return this;
        }

        @java.lang.Override
        public boolean getActive() {
          return instance.getActive();
        }
        public Builder setActive(boolean value) {
          copyOnWrite();
          instance.setActive(value);
          return this;
        }
        public Builder clearActive() {
          copyOnWrite();
          instance.clearActive();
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
            return new MetaLink();
          }
          case NEW_BUILDER: {
            return new Builder(null);
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "url_",
                "label_",
                "active_",
              };
              // Encoded field layout read by the lite runtime
              String info =
                  "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                  "\u0208\u0003\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<MetaLink> parser = PARSER;
            if (parser == null) {
              synchronized (MetaLink.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<MetaLink>(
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


      private static final MetaLink DEFAULT_INSTANCE;
      static {
        MetaLink defaultInstance = new MetaLink();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          MetaLink.class, defaultInstance);
      }

      public static MetaLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<MetaLink> PARSER;

      public static com.google.protobuf.Parser<MetaLink> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class PaginateLinks extends
        GeneratedMessageLite<
            PaginateLinks, PaginateLinks.Builder> implements
        MessageLiteOrBuilder {
      private PaginateLinks() {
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

      public static PaginateLinks parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateLinks parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateLinks parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateLinks parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateLinks parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateLinks parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateLinks parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static PaginateLinks parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static PaginateLinks parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static PaginateLinks parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static PaginateLinks parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static PaginateLinks parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(PaginateLinks prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            PaginateLinks, Builder> implements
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
            return new PaginateLinks();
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
            com.google.protobuf.Parser<PaginateLinks> parser = PARSER;
            if (parser == null) {
              synchronized (PaginateLinks.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<PaginateLinks>(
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


      private static final PaginateLinks DEFAULT_INSTANCE;
      static {
        PaginateLinks defaultInstance = new PaginateLinks();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          PaginateLinks.class, defaultInstance);
      }

      public static PaginateLinks getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<PaginateLinks> PARSER;

      public static com.google.protobuf.Parser<PaginateLinks> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class PaginateResponse extends
        GeneratedMessageLite<
            PaginateResponse, PaginateResponse.Builder> implements
        MessageLiteOrBuilder {
      private PaginateResponse() {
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
      private PaginateLinks links_;
      public boolean hasLinks() {
        return ((bitField0_ & 1) != 0);
      }
      public PaginateLinks getLinks() {
        return links_ == null ? PaginateLinks.getDefaultInstance() : links_;
      }
      private void setLinks(PaginateLinks value) {
        value.getClass();
      links_ = value;
        bitField0_ |= 1;
        }
      private void mergeLinks(PaginateLinks value) {
        value.getClass();
        if (links_ != null &&
            links_ != PaginateLinks.getDefaultInstance()) {
          links_ =
            PaginateLinks.newBuilder(links_).mergeFrom(value).buildPartial();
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
      private Meta meta_;
      public boolean hasMeta() {
        return ((bitField0_ & 2) != 0);
      }
      public Meta getMeta() {
        return meta_ == null ? Meta.getDefaultInstance() : meta_;
      }
      private void setMeta(Meta value) {
        value.getClass();
      meta_ = value;
        bitField0_ |= 2;
        }
      private void mergeMeta(Meta value) {
        value.getClass();
        if (meta_ != null &&
            meta_ != Meta.getDefaultInstance()) {
          meta_ =
            Meta.newBuilder(meta_).mergeFrom(value).buildPartial();
        } else {
          meta_ = value;
        }
        bitField0_ |= 2;
      }
      private void clearMeta() {
        meta_ = null;
        bitField0_ = (bitField0_ & ~2);
      }

      public static PaginateResponse parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateResponse parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateResponse parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateResponse parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateResponse parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static PaginateResponse parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PaginateResponse parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static PaginateResponse parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static PaginateResponse parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static PaginateResponse parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static PaginateResponse parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static PaginateResponse parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(PaginateResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            PaginateResponse, Builder> implements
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
        public PaginateLinks getLinks() {
          return instance.getLinks();
        }
        public Builder setLinks(PaginateLinks value) {
          copyOnWrite();
          instance.setLinks(value);
          return this;
          }
        public Builder setLinks(
            PaginateLinks.Builder builderForValue) {
          copyOnWrite();
          instance.setLinks((PaginateLinks) builderForValue.build());
          return this;
        }
        public Builder mergeLinks(PaginateLinks value) {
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
        public Meta getMeta() {
          return instance.getMeta();
        }
        public Builder setMeta(Meta value) {
          copyOnWrite();
          instance.setMeta(value);
          return this;
          }
        public Builder setMeta(
            Meta.Builder builderForValue) {
          copyOnWrite();
          instance.setMeta((Meta) builderForValue.build());
          return this;
        }
        public Builder mergeMeta(Meta value) {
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
            return new PaginateResponse();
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
            com.google.protobuf.Parser<PaginateResponse> parser = PARSER;
            if (parser == null) {
              synchronized (PaginateResponse.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<PaginateResponse>(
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


      private static final PaginateResponse DEFAULT_INSTANCE;
      static {
        PaginateResponse defaultInstance = new PaginateResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          PaginateResponse.class, defaultInstance);
      }

      public static PaginateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<PaginateResponse> PARSER;

      public static com.google.protobuf.Parser<PaginateResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class Wrapper extends
        GeneratedMessageLite<
            Wrapper, Wrapper.Builder> implements
        MessageLiteOrBuilder {
      private Wrapper() {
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

      public static Wrapper parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wrapper parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wrapper parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wrapper parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wrapper parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wrapper parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wrapper parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wrapper parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wrapper parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Wrapper parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wrapper parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wrapper parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Wrapper prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Wrapper, Builder> implements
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
            return new Wrapper();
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
            com.google.protobuf.Parser<Wrapper> parser = PARSER;
            if (parser == null) {
              synchronized (Wrapper.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Wrapper>(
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


      private static final Wrapper DEFAULT_INSTANCE;
      static {
        Wrapper defaultInstance = new Wrapper();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Wrapper.class, defaultInstance);
      }

      public static Wrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Wrapper> PARSER;

      public static com.google.protobuf.Parser<Wrapper> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
}
