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

public final class Notify$Goals extends GeneratedMessageLite<Notify$Goals, Notify$Goals.Builder> implements MessageLiteOrBuilder {
    private static final Notify$Goals DEFAULT_INSTANCE;
    public static final int DISTANCE_FIELD_NUMBER = 4;
    public static final int HEAT_FIELD_NUMBER = 3;
    private static volatile Parser<Notify$Goals> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int STEPS_FIELD_NUMBER = 2;
    private int distance_;
    private int heat_;
    private int status_;
    private int steps_;

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$Goals, Notify$Goals.Builder> implements MessageLiteOrBuilder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        private Builder() {
            super(Notify$Goals.DEFAULT_INSTANCE);
        }

        public int getStatus() {
            return ((Notify$Goals) this.instance).getStatus();
        }

        public Builder setStatus(int i) {
            copyOnWrite();
            ((Notify$Goals) this.instance).setStatus(i);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((Notify$Goals) this.instance).clearStatus();
            return this;
        }

        public int getSteps() {
            return ((Notify$Goals) this.instance).getSteps();
        }

        public Builder setSteps(int i) {
            copyOnWrite();
            ((Notify$Goals) this.instance).setSteps(i);
            return this;
        }

        public Builder clearSteps() {
            copyOnWrite();
            ((Notify$Goals) this.instance).clearSteps();
            return this;
        }

        public int getHeat() {
            return ((Notify$Goals) this.instance).getHeat();
        }

        public Builder setHeat(int i) {
            copyOnWrite();
            ((Notify$Goals) this.instance).setHeat(i);
            return this;
        }

        public Builder clearHeat() {
            copyOnWrite();
            ((Notify$Goals) this.instance).clearHeat();
            return this;
        }

        public int getDistance() {
            return ((Notify$Goals) this.instance).getDistance();
        }

        public Builder setDistance(int i) {
            copyOnWrite();
            ((Notify$Goals) this.instance).setDistance(i);
            return this;
        }

        public Builder clearDistance() {
            copyOnWrite();
            ((Notify$Goals) this.instance).clearDistance();
            return this;
        }
    }

    private Notify$Goals() {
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

    private void clearSteps() {
        this.steps_ = 0;
    }

    public int getSteps() {
        return this.steps_;
    }

    private void setSteps(int i) {
        this.steps_ = i;
    }

    private void clearHeat() {
        this.heat_ = 0;
    }

    public int getHeat() {
        return this.heat_;
    }

    private void setHeat(int i) {
        this.heat_ = i;
    }

    private void clearDistance() {
        this.distance_ = 0;
    }

    public int getDistance() {
        return this.distance_;
    }

    private void setDistance(int i) {
        this.distance_ = i;
    }

    public static Notify$Goals parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Notify$Goals parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Notify$Goals parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Notify$Goals parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Notify$Goals parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Notify$Goals parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Notify$Goals parseFrom(InputStream inputStream) throws IOException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$Goals parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$Goals parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Notify$Goals) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Notify$Goals parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Goals) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Notify$Goals parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Notify$Goals parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Notify$Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$Goals prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$Goals();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"status_", "steps_", "heat_", "distance_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$Goals> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$Goals.class) {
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
        Notify$Goals defaultInstance = new Notify$Goals();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Notify$Goals.class, defaultInstance);
    }

    public static Notify$Goals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$Goals> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
