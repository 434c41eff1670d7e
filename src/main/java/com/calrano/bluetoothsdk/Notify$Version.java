package com.calrano.bluetoothsdk;

import sdk.proto.support.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Notify$Version extends GeneratedMessageLite<Notify$Version, Notify$Version.Builder> implements MessageLiteOrBuilder {
   public static final int BUFFER_SIZE_FIELD_NUMBER = 4;
   public static final int LCD_HEIGHT_FIELD_NUMBER = 6;
   public static final int LCD_WIDTH_FIELD_NUMBER = 5;
   public static final int MODEL_FIELD_NUMBER = 8;
   private static volatile Parser<Notify$Version> PARSER = null;
   public static final int SCREEN_TYPE_FIELD_NUMBER = 7;
   public static final int STATUS_FIELD_NUMBER = 1;
   public static final int SUPPORT_SUGAR_FIELD_NUMBER = 11;
   public static final int UI_FORCE_UPDATE_FIELD_NUMBER = 9;
   public static final int UI_SUPPORT_DIFFERENTIAL_UPGRADE_FIELD_NUMBER = 10;
   public static final int UI_VERSION_FIELD_NUMBER = 3;
   public static final int VERSION_FIELD_NUMBER = 2;
   private static final Notify$Version DEFAULT_INSTANCE;
   private int bufferSize_;
   private int lcdHeight_;
   private int lcdWidth_;
   private String model_ = "";
   private int screenType_;
   private int status_;
   private boolean supportSugar_;
   private boolean uiForceUpdate_;
   private boolean uiSupportDifferentialUpgrade_;
   private String uiVersion_ = "";
   private String version_ = "";

   static {
      Notify$Version defaultInstance = new Notify$Version();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Notify$Version.class, defaultInstance);
   }

   private Notify$Version() {
   }

   private void clearBufferSize() {
      this.bufferSize_ = 0;
   }

   private void clearLcdHeight() {
      this.lcdHeight_ = 0;
   }

   private void clearLcdWidth() {
      this.lcdWidth_ = 0;
   }

   private void clearModel() {
      this.model_ = getDefaultInstance().getModel();
   }

   private void clearScreenType() {
      this.screenType_ = 0;
   }

   private void clearStatus() {
      this.status_ = 0;
   }

   private void clearSupportSugar() {
      this.supportSugar_ = false;
   }

   private void clearUiForceUpdate() {
      this.uiForceUpdate_ = false;
   }

   private void clearUiSupportDifferentialUpgrade() {
      this.uiSupportDifferentialUpgrade_ = false;
   }

   private void clearUiVersion() {
      this.uiVersion_ = getDefaultInstance().getUiVersion();
   }

   private void clearVersion() {
      this.version_ = getDefaultInstance().getVersion();
   }

   public static Notify$Version getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Notify$Version.Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Notify$Version.Builder newBuilder(Notify$Version prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Notify$Version parseDelimitedFrom(InputStream input) {
      return (Notify$Version)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Notify$Version parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) {
      return (Notify$Version)parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Notify$Version parseFrom(ByteBuffer data) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Notify$Version parseFrom(ByteBuffer data, ExtensionRegistryLite registry) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Notify$Version parseFrom(ByteString data) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Notify$Version parseFrom(ByteString data, ExtensionRegistryLite registry) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Notify$Version parseFrom(CodedInputStream input) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Notify$Version parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Notify$Version parseFrom(InputStream input) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Notify$Version parseFrom(InputStream input, ExtensionRegistryLite registry) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static Notify$Version parseFrom(byte[] data) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Notify$Version parseFrom(byte[] data, ExtensionRegistryLite registry) {
      return (Notify$Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<Notify$Version> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setBufferSize(int value) {
      this.bufferSize_ = value;
   }

   private void setLcdHeight(int value) {
      this.lcdHeight_ = value;
   }

   private void setLcdWidth(int value) {
      this.lcdWidth_ = value;
   }

   private void setModel(String value) {
      value.getClass();
      this.model_ = value;
   }

   private void setModelBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.model_ = value.toStringUtf8();
   }

   private void setScreenType(int value) {
      this.screenType_ = value;
   }

   private void setStatus(int value) {
      this.status_ = value;
   }

   private void setSupportSugar(boolean value) {
      this.supportSugar_ = value;
   }

   private void setUiForceUpdate(boolean value) {
      this.uiForceUpdate_ = value;
   }

   private void setUiSupportDifferentialUpgrade(boolean value) {
      this.uiSupportDifferentialUpgrade_ = value;
   }

   private void setUiVersion(String value) {
      value.getClass();
      this.uiVersion_ = value;
   }

   private void setUiVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.uiVersion_ = value.toStringUtf8();
   }

   private void setVersion(String value) {
      value.getClass();
      this.version_ = value;
   }

   private void setVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.version_ = value.toStringUtf8();
   }

   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Notify$Version();
      case NEW_BUILDER:
         return new Builder((BuilderMarker)null);
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0007\n\u0007\u000b\u0007", new Object[]{"status_", "version_", "uiVersion_", "bufferSize_", "lcdWidth_", "lcdHeight_", "screenType_", "model_", "uiForceUpdate_", "uiSupportDifferentialUpgrade_", "supportSugar_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Notify$Version.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int getBufferSize() {
      return this.bufferSize_;
   }

   public int getLcdHeight() {
      return this.lcdHeight_;
   }

   public int getLcdWidth() {
      return this.lcdWidth_;
   }

   public String getModel() {
      return this.model_;
   }

   public ByteString getModelBytes() {
      return ByteString.copyFromUtf8(this.model_);
   }

   public int getScreenType() {
      return this.screenType_;
   }

   public int getStatus() {
      return this.status_;
   }

   public boolean getSupportSugar() {
      return this.supportSugar_;
   }

   public boolean getUiForceUpdate() {
      return this.uiForceUpdate_;
   }

   public boolean getUiSupportDifferentialUpgrade() {
      return this.uiSupportDifferentialUpgrade_;
   }

   public String getUiVersion() {
      return this.uiVersion_;
   }

   public ByteString getUiVersionBytes() {
      return ByteString.copyFromUtf8(this.uiVersion_);
   }

   public String getVersion() {
      return this.version_;
   }

   public ByteString getVersionBytes() {
      return ByteString.copyFromUtf8(this.version_);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<Notify$Version, Notify$Version.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Notify$Version.DEFAULT_INSTANCE);
      }

      // The marker argument is ignored; it only selects this constructor.
      public Builder(BuilderMarker marker) {
         this();
      }

      public Notify$Version.Builder clearBufferSize() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearBufferSize();
         return this;
      }

      public Notify$Version.Builder clearLcdHeight() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearLcdHeight();
         return this;
      }

      public Notify$Version.Builder clearLcdWidth() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearLcdWidth();
         return this;
      }

      public Notify$Version.Builder clearModel() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearModel();
         return this;
      }

      public Notify$Version.Builder clearScreenType() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearScreenType();
         return this;
      }

      public Notify$Version.Builder clearStatus() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearStatus();
         return this;
      }

      public Notify$Version.Builder clearSupportSugar() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearSupportSugar();
         return this;
      }

      public Notify$Version.Builder clearUiForceUpdate() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearUiForceUpdate();
         return this;
      }

      public Notify$Version.Builder clearUiSupportDifferentialUpgrade() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearUiSupportDifferentialUpgrade();
         return this;
      }

      public Notify$Version.Builder clearUiVersion() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearUiVersion();
         return this;
      }

      public Notify$Version.Builder clearVersion() {
         this.copyOnWrite();
         ((Notify$Version)this.instance).clearVersion();
         return this;
      }

      public int getBufferSize() {
         return ((Notify$Version)this.instance).getBufferSize();
      }

      public int getLcdHeight() {
         return ((Notify$Version)this.instance).getLcdHeight();
      }

      public int getLcdWidth() {
         return ((Notify$Version)this.instance).getLcdWidth();
      }

      public String getModel() {
         return ((Notify$Version)this.instance).getModel();
      }

      public ByteString getModelBytes() {
         return ((Notify$Version)this.instance).getModelBytes();
      }

      public int getScreenType() {
         return ((Notify$Version)this.instance).getScreenType();
      }

      public int getStatus() {
         return ((Notify$Version)this.instance).getStatus();
      }

      public boolean getSupportSugar() {
         return ((Notify$Version)this.instance).getSupportSugar();
      }

      public boolean getUiForceUpdate() {
         return ((Notify$Version)this.instance).getUiForceUpdate();
      }

      public boolean getUiSupportDifferentialUpgrade() {
         return ((Notify$Version)this.instance).getUiSupportDifferentialUpgrade();
      }

      public String getUiVersion() {
         return ((Notify$Version)this.instance).getUiVersion();
      }

      public ByteString getUiVersionBytes() {
         return ((Notify$Version)this.instance).getUiVersionBytes();
      }

      public String getVersion() {
         return ((Notify$Version)this.instance).getVersion();
      }

      public ByteString getVersionBytes() {
         return ((Notify$Version)this.instance).getVersionBytes();
      }

      public Notify$Version.Builder setBufferSize(int value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setBufferSize(value);
         return this;
      }

      public Notify$Version.Builder setLcdHeight(int value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setLcdHeight(value);
         return this;
      }

      public Notify$Version.Builder setLcdWidth(int value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setLcdWidth(value);
         return this;
      }

      public Notify$Version.Builder setModel(String value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setModel(value);
         return this;
      }

      public Notify$Version.Builder setModelBytes(ByteString value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setModelBytes(value);
         return this;
      }

      public Notify$Version.Builder setScreenType(int value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setScreenType(value);
         return this;
      }

      public Notify$Version.Builder setStatus(int value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setStatus(value);
         return this;
      }

      public Notify$Version.Builder setSupportSugar(boolean value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setSupportSugar(value);
         return this;
      }

      public Notify$Version.Builder setUiForceUpdate(boolean value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setUiForceUpdate(value);
         return this;
      }

      public Notify$Version.Builder setUiSupportDifferentialUpgrade(boolean value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setUiSupportDifferentialUpgrade(value);
         return this;
      }

      public Notify$Version.Builder setUiVersion(String value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setUiVersion(value);
         return this;
      }

      public Notify$Version.Builder setUiVersionBytes(ByteString value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setUiVersionBytes(value);
         return this;
      }

      public Notify$Version.Builder setVersion(String value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setVersion(value);
         return this;
      }

      public Notify$Version.Builder setVersionBytes(ByteString value) {
         this.copyOnWrite();
         ((Notify$Version)this.instance).setVersionBytes(value);
         return this;
      }
   }
}
