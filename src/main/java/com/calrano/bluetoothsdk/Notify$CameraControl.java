package com.calrano.bluetoothsdk;

import app.protocol.access.DefaultConstructorMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Notify$CameraControl extends GeneratedMessageLite<Notify$CameraControl, Notify$CameraControl.Builder> implements MessageLiteOrBuilder {
    private static final Notify$CameraControl DEFAULT_INSTANCE;
    private static volatile Parser<Notify$CameraControl> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int status_;
    private int type_;

    public enum CameraControlType implements Internal.EnumLite {
        Unknown(0),
        CameraIn(1),
        CameraExit(2),
        TakePhoto(3),
        UNRECOGNIZED(-1);

        public static final int CameraExit_VALUE = 2;
        public static final int CameraIn_VALUE = 1;
        public static final int TakePhoto_VALUE = 3;
        public static final int Unknown_VALUE = 0;
        private static final Internal.EnumLiteMap<CameraControlType> internalValueMap = new Internal.EnumLiteMap<CameraControlType>() {
            public CameraControlType findValueByNumber(int i) {
                return CameraControlType.forNumber(i);
            }
        };
        private final int value;

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static CameraControlType valueOf(int i) {
            return forNumber(i);
        }

        public static CameraControlType forNumber(int i) {
            if (i == 0) {
                return Unknown;
            }
            if (i == 1) {
                return CameraIn;
            }
            if (i == 2) {
                return CameraExit;
            }
            if (i != 3) {
                return null;
            }
            return TakePhoto;
        }

        public static Internal.EnumLiteMap<CameraControlType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return CameraControlTypeVerifier.verifier;
        }

        public static final class CameraControlTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier verifier = new CameraControlTypeVerifier();

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return CameraControlType.forNumber(i) != null;
            }
        }

        CameraControlType(int i) {
            this.value = i;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$CameraControl, Notify$CameraControl.Builder> implements MessageLiteOrBuilder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        private Builder() {
            super(Notify$CameraControl.DEFAULT_INSTANCE);
        }

        public int getStatus() {
            return ((Notify$CameraControl) this.instance).getStatus();
        }

        public Builder setStatus(int i) {
            copyOnWrite();
            ((Notify$CameraControl) this.instance).setStatus(i);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((Notify$CameraControl) this.instance).clearStatus();
            return this;
        }

        public int getTypeValue() {
            return ((Notify$CameraControl) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int i) {
            copyOnWrite();
            ((Notify$CameraControl) this.instance).setTypeValue(i);
            return this;
        }

        public CameraControlType getType() {
            return ((Notify$CameraControl) this.instance).getType();
        }

        public Builder setType(CameraControlType cameraControlType) {
            copyOnWrite();
            ((Notify$CameraControl) this.instance).setType(cameraControlType);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((Notify$CameraControl) this.instance).clearType();
            return this;
        }
    }

    private Notify$CameraControl() {
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public int getStatus() {
        return this.status_;
    }

    private void setStatus(int i) {
        this.status_ = i;
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    public CameraControlType getType() {
        CameraControlType forNumber = CameraControlType.forNumber(this.type_);
        return forNumber == null ? CameraControlType.UNRECOGNIZED : forNumber;
    }

    private void setType(CameraControlType cameraControlType) {
        this.type_ = cameraControlType.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Notify$CameraControl parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Notify$CameraControl parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Notify$CameraControl parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Notify$CameraControl parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Notify$CameraControl parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Notify$CameraControl parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Notify$CameraControl parseFrom(InputStream inputStream) throws IOException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$CameraControl parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$CameraControl parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Notify$CameraControl) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$CameraControl parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$CameraControl) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$CameraControl parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Notify$CameraControl parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$CameraControl prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$CameraControl();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\f", new Object[]{"status_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$CameraControl> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$CameraControl.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Notify$CameraControl defaultInstance = new Notify$CameraControl();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Notify$CameraControl.class, defaultInstance);
    }

    public static Notify$CameraControl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$CameraControl> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
