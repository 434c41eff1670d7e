package trans;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import messages.BuilderMarker;

/**
 * OTA catalogue client messages (proto3 lite).
 */
public final class Client {
    private Client() {
    }

    /**
     * Protobuf type {@code Dial}
     */
    public static final class Dial extends
        GeneratedMessageLite<
            Dial, Dial.Builder> implements
        MessageLiteOrBuilder {
      private Dial() {
        title_ = "";
        picUrl_ = "";
        binUrl_ = "";
      }
      private int bitField0_;
      public static final int ID_FIELD_NUMBER = 1;
      private int id_;
      /**
       * <code>optional int32 id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional int32 id = 1;</code>
       */
      public int getId() {
        return id_;
      }
      /**
       * <code>optional int32 id = 1;</code>
       */
      private void setId(int value) {
        bitField0_ |= 0x00000001;
        id_ = value;
      }
      /**
       * <code>optional int32 id = 1;</code>
       */
      private void clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
      }

      public static final int TITLE_FIELD_NUMBER = 2;
      private String title_;
      /**
       * <code>optional string title = 2;</code>
       */
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional string title = 2;</code>
       */
      public String getTitle() {
        return title_;
      }
      /**
       * <code>optional string title = 2;</code>
       */
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
      }
      /**
       * <code>optional string title = 2;</code>
       */
      private void setTitle(
          String value) {
        value.getClass();
      bitField0_ |= 0x00000002;
        title_ = value;
      }
      /**
       * <code>optional string title = 2;</code>
       */
      private void clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = getDefaultInstance().getTitle();
      }
      /**
       * <code>optional string title = 2;</code>
       */
      private void setTitleBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
      }

      public static final int LABEL_ID_FIELD_NUMBER = 3;
      private int labelId_;
      /**
       * <code>optional int32 label_id = 3;</code>
       */
      public boolean hasLabelId() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional int32 label_id = 3;</code>
       */
      public int getLabelId() {
        return labelId_;
      }
      /**
       * <code>optional int32 label_id = 3;</code>
       */
      private void setLabelId(int value) {
        bitField0_ |= 0x00000004;
        labelId_ = value;
      }
      /**
       * <code>optional int32 label_id = 3;</code>
       */
      private void clearLabelId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        labelId_ = 0;
      }

      public static final int CUSTOM_ID_FIELD_NUMBER = 4;
      private int customId_;
      /**
       * <code>optional int32 custom_id = 4;</code>
       */
      public boolean hasCustomId() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional int32 custom_id = 4;</code>
       */
      public int getCustomId() {
        return customId_;
      }
      /**
       * <code>optional int32 custom_id = 4;</code>
       */
      private void setCustomId(int value) {
        bitField0_ |= 0x00000008;
        customId_ = value;
      }
      /**
       * <code>optional int32 custom_id = 4;</code>
       */
      private void clearCustomId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        customId_ = 0;
      }

      public static final int PIC_URL_FIELD_NUMBER = 5;
      private String picUrl_;
      /**
       * <code>optional string pic_url = 5;</code>
       */
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional string pic_url = 5;</code>
       */
      public String getPicUrl() {
        return picUrl_;
      }
      /**
       * <code>optional string pic_url = 5;</code>
       */
      public com.google.protobuf.ByteString
          getPicUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(picUrl_);
      }
      /**
       * <code>optional string pic_url = 5;</code>
       */
      private void setPicUrl(
          String value) {
        value.getClass();
      bitField0_ |= 0x00000010;
        picUrl_ = value;
      }
      /**
       * <code>optional string pic_url = 5;</code>
       */
      private void clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        picUrl_ = getDefaultInstance().getPicUrl();
      }
      /**
       * <code>optional string pic_url = 5;</code>
       */
      private void setPicUrlBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        picUrl_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
      }

      public static final int BIN_URL_FIELD_NUMBER = 6;
      private String binUrl_;
      /**
       * <code>optional string bin_url = 6;</code>
       */
      public boolean hasBinUrl() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional string bin_url = 6;</code>
       */
      public String getBinUrl() {
        return binUrl_;
      }
      /**
       * <code>optional string bin_url = 6;</code>
       */
      public com.google.protobuf.ByteString
          getBinUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(binUrl_);
      }
      /**
       * <code>optional string bin_url = 6;</code>
       */
      private void setBinUrl(
          String value) {
        value.getClass();
      bitField0_ |= 0x00000020;
        binUrl_ = value;
      }
      /**
       * <code>optional string bin_url = 6;</code>
       */
      private void clearBinUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        binUrl_ = getDefaultInstance().getBinUrl();
      }
      /**
       * <code>optional string bin_url = 6;</code>
       */
      private void setBinUrlBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        binUrl_ = value.toStringUtf8();
        bitField0_ |= 0x00000020;
      }

      public static Dial parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dial parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Dial parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dial parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Dial parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dial parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Dial parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dial parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Dial parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Dial parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Dial parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dial parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Dial prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code Dial}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Dial, Builder> implements
          MessageLiteOrBuilder {
        public Builder(BuilderMarker marker) {
          this();
        }

        // Construct using Dial.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional int32 id = 1;</code>
         */
        public boolean hasId() {
          return instance.hasId();
        }
        /**
         * <code>optional int32 id = 1;</code>
         */
        public int getId() {
          return instance.getId();
        }
        /**
         * <code>optional int32 id = 1;</code>
         */
        public Builder setId(int value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }
        /**
         * <code>optional int32 id = 1;</code>
         */
        public Builder clearId() {
          copyOnWrite();
          instance.clearId();
          return this;
        }

        /**
         * <code>optional string title = 2;</code>
         */
        public boolean hasTitle() {
          return instance.hasTitle();
        }
        /**
         * <code>optional string title = 2;</code>
         */
        public String getTitle() {
          return instance.getTitle();
        }
        /**
         * <code>optional string title = 2;</code>
         */
        public com.google.protobuf.ByteString
            getTitleBytes() {
          return instance.getTitleBytes();
        }
        /**
         * <code>optional string title = 2;</code>
         */
        public Builder setTitle(
            String value) {
          copyOnWrite();
          instance.setTitle(value);
          return this;
        }
        /**
         * <code>optional string title = 2;</code>
         */
        public Builder clearTitle() {
          copyOnWrite();
          instance.clearTitle();
          return this;
        }
        /**
         * <code>optional string title = 2;</code>
         */
        public Builder setTitleBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTitleBytes(value);
          return this;
        }

        /**
         * <code>optional int32 label_id = 3;</code>
         */
        public boolean hasLabelId() {
          return instance.hasLabelId();
        }
        /**
         * <code>optional int32 label_id = 3;</code>
         */
        public int getLabelId() {
          return instance.getLabelId();
        }
        /**
         * <code>optional int32 label_id = 3;</code>
         */
        public Builder setLabelId(int value) {
          copyOnWrite();
          instance.setLabelId(value);
          return this;
        }
        /**
         * <code>optional int32 label_id = 3;</code>
         */
        public Builder clearLabelId() {
          copyOnWrite();
          instance.clearLabelId();
          return this;
        }

        /**
         * <code>optional int32 custom_id = 4;</code>
         */
        public boolean hasCustomId() {
          return instance.hasCustomId();
        }
        /**
         * <code>optional int32 custom_id = 4;</code>
         */
        public int getCustomId() {
          return instance.getCustomId();
        }
        /**
         * <code>optional int32 custom_id = 4;</code>
         */
        public Builder setCustomId(int value) {
          copyOnWrite();
          instance.setCustomId(value);
          return this;
        }
        /**
         * <code>optional int32 custom_id = 4;</code>
         */
        public Builder clearCustomId() {
          copyOnWrite();
          instance.clearCustomId();
          return this;
        }

        /**
         * <code>optional string pic_url = 5;</code>
         */
        public boolean hasPicUrl() {
          return instance.hasPicUrl();
        }
        /**
         * <code>optional string pic_url = 5;</code>
         */
        public String getPicUrl() {
          return instance.getPicUrl();
        }
        /**
         * <code>optional string pic_url = 5;</code>
         */
        public com.google.protobuf.ByteString
            getPicUrlBytes() {
          return instance.getPicUrlBytes();
        }
        /**
         * <code>optional string pic_url = 5;</code>
         */
        public Builder setPicUrl(
            String value) {
          copyOnWrite();
          instance.setPicUrl(value);
          return this;
        }
        /**
         * <code>optional string pic_url = 5;</code>
         */
        public Builder clearPicUrl() {
          copyOnWrite();
          instance.clearPicUrl();
          return this;
        }
        /**
         * <code>optional string pic_url = 5;</code>
         */
        public Builder setPicUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPicUrlBytes(value);
          return this;
        }

        /**
         * <code>optional string bin_url = 6;</code>
         */
        public boolean hasBinUrl() {
          return instance.hasBinUrl();
        }
        /**
         * <code>optional string bin_url = 6;</code>
         */
        public String getBinUrl() {
          return instance.getBinUrl();
        }
        /**
         * <code>optional string bin_url = 6;</code>
         */
        public com.google.protobuf.ByteString
            getBinUrlBytes() {
          return instance.getBinUrlBytes();
        }
        /**
         * <code>optional string bin_url = 6;</code>
         */
        public Builder setBinUrl(
            String value) {
          copyOnWrite();
          instance.setBinUrl(value);
          return this;
        }
        /**
         * <code>optional string bin_url = 6;</code>
         */
        public Builder clearBinUrl() {
          copyOnWrite();
          instance.clearBinUrl();
          return this;
        }
        /**
         * <code>optional string bin_url = 6;</code>
         */
        public Builder setBinUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setBinUrlBytes(value);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Dial();
          }
          case NEW_BUILDER: {
            return new Builder(null);
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "id_",
                "title_",
                "labelId_",
                "customId_",
                "picUrl_",
                "binUrl_",
              };
              String info =
                  "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1004\u0000\u0002" +
                  "\u1208\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1208\u0004\u0006\u1208\u0005";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<Dial> parser = PARSER;
            if (parser == null) {
              synchronized (Dial.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Dial>(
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


      private static final Dial DEFAULT_INSTANCE;
      static {
        Dial defaultInstance = new Dial();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Dial.class, defaultInstance);
      }

      public static Dial getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Dial> PARSER;

      public static com.google.protobuf.Parser<Dial> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
}
