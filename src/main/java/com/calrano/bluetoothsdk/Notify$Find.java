package com.calrano.bluetoothsdk;

import app.protocol.access.DefaultConstructorMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Notify$Find extends GeneratedMessageLite<Notify$Find, Notify$Find.Builder> implements MessageLiteOrBuilder {
    private static final Notify$Find DEFAULT_INSTANCE;
    public static final int IS_FIND_FIELD_NUMBER = 1;
    private static volatile Parser<Notify$Find> PARSER;
    private boolean isFind_;

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$Find, Notify$Find.Builder> implements MessageLiteOrBuilder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        private Builder() {
            super(Notify$Find.DEFAULT_INSTANCE);
        }

        public boolean getIsFind() {
            return ((Notify$Find) this.instance).getIsFind();
        }

        public Builder setIsFind(boolean isFind) {
            copyOnWrite();
            ((Notify$Find) this.instance).setIsFind(isFind);
            return this;
        }

        public Builder clearIsFind() {
            copyOnWrite();
            ((Notify$Find) this.instance).clearIsFind();
            return this;
        }
    }

    private Notify$Find() {
    }

    private void clearIsFind() {
        this.isFind_ = false;
    }

    public boolean getIsFind() {
        return this.isFind_;
    }

    private void setIsFind(boolean isFind) {
        this.isFind_ = isFind;
    }

    public static Notify$Find parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Notify$Find parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Notify$Find parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Notify$Find parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Notify$Find parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Notify$Find parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Notify$Find parseFrom(InputStream inputStream) throws IOException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$Find parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$Find parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Notify$Find) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$Find parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Find) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$Find parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Notify$Find parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$Find prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$Find();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isFind_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$Find> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$Find.class) {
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
        Notify$Find defaultInstance = new Notify$Find();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Notify$Find.class, defaultInstance);
    }

    public static Notify$Find getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$Find> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
