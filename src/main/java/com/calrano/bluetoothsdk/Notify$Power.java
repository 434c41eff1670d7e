package com.calrano.bluetoothsdk;

import app.protocol.support.DefaultConstructorMarker;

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

public final class Notify$Power extends GeneratedMessageLite<Notify$Power, Builder> implements MessageLiteOrBuilder {
    public static final int IS_CHARGE_FIELD_NUMBER = 3;
    private static final Notify$Power DEFAULT_INSTANCE = new Notify$Power();
    private static volatile Parser<Notify$Power> PARSER = null;
    public static final int POWER_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private boolean isCharge_;
    private int power_;
    private int status_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Notify$Power.class, DEFAULT_INSTANCE);
    }

    private Notify$Power() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$Power, Builder> implements MessageLiteOrBuilder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        private Builder() {
            super(Notify$Power.DEFAULT_INSTANCE);
        }

        public int getStatus() {
            return ((Notify$Power) this.instance).getStatus();
        }

        public Builder setStatus(int i) {
            copyOnWrite();
            ((Notify$Power) this.instance).setStatus(i);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((Notify$Power) this.instance).clearStatus();
            return this;
        }

        public int getPower() {
            return ((Notify$Power) this.instance).getPower();
        }

        public Builder setPower(int i) {
            copyOnWrite();
            ((Notify$Power) this.instance).setPower(i);
            return this;
        }

        public Builder clearPower() {
            copyOnWrite();
            ((Notify$Power) this.instance).clearPower();
            return this;
        }

        public boolean getIsCharge() {
            return ((Notify$Power) this.instance).getIsCharge();
        }

        public Builder setIsCharge(boolean z) {
            copyOnWrite();
            ((Notify$Power) this.instance).setIsCharge(z);
            return this;
        }

        public Builder clearIsCharge() {
            copyOnWrite();
            ((Notify$Power) this.instance).clearIsCharge();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$Power();
            case NEW_BUILDER:
                return new Builder((DefaultConstructorMarker) null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007", new Object[]{"status_", "power_", "isCharge_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$Power> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$Power.class) {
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

    public int getStatus() {
        return this.status_;
    }

    private void setStatus(int i) {
        this.status_ = i;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public int getPower() {
        return this.power_;
    }

    private void setPower(int i) {
        this.power_ = i;
    }

    private void clearPower() {
        this.power_ = 0;
    }

    public boolean getIsCharge() {
        return this.isCharge_;
    }

    private void setIsCharge(boolean z) {
        this.isCharge_ = z;
    }

    private void clearIsCharge() {
        this.isCharge_ = false;
    }

    public static Notify$Power getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$Power> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$Power prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$Power parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$Power parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$Power parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$Power parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$Power parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$Power parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$Power parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$Power parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$Power parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$Power parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$Power parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$Power parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
