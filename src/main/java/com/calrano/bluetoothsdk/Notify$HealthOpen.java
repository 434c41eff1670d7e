package com.calrano.bluetoothsdk;

import app.protocol.internal.ConstructorMarker;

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

public final class Notify$HealthOpen extends GeneratedMessageLite<Notify$HealthOpen, Notify$HealthOpen.Builder> implements MessageLiteOrBuilder {
    public static final int BLOOD_OXYGEN_FIELD_NUMBER = 3;
    public static final int BLOOD_PRESSURE_FIELD_NUMBER = 2;
    public static final int BLOOD_SUGAR_FIELD_NUMBER = 6;
    private static final Notify$HealthOpen DEFAULT_INSTANCE;
    public static final int HEART_RATE_FIELD_NUMBER = 1;
    private static volatile Parser<Notify$HealthOpen> PARSER = null;
    public static final int PRESSURE_FIELD_NUMBER = 4;
    public static final int TEMP_FIELD_NUMBER = 5;
    private boolean bloodOxygen_;
    private boolean bloodPressure_;
    private boolean bloodSugar_;
    private boolean heartRate_;
    private boolean pressure_;
    private boolean temp_;

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$HealthOpen, Builder> implements MessageLiteOrBuilder {
        // The marker argument is ignored; it only gives outside callers access to the private constructor.
        public Builder(ConstructorMarker constructorMarker) {
            this();
        }

        private Builder() {
            super(Notify$HealthOpen.DEFAULT_INSTANCE);
        }

        public Builder clearHeartRate() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearHeartRate();
            return this;
        }

        public Builder clearBloodPressure() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearBloodPressure();
            return this;
        }

        public Builder clearBloodOxygen() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearBloodOxygen();
            return this;
        }

        public Builder clearPressure() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearPressure();
            return this;
        }

        public Builder clearTemp() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearTemp();
            return this;
        }

        public Builder clearBloodSugar() {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).clearBloodSugar();
            return this;
        }

        public boolean getHeartRate() {
            return ((Notify$HealthOpen) this.instance).getHeartRate();
        }

        public Builder setHeartRate(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setHeartRate(value);
            return this;
        }

        public boolean getBloodPressure() {
            return ((Notify$HealthOpen) this.instance).getBloodPressure();
        }

        public Builder setBloodPressure(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setBloodPressure(value);
            return this;
        }

        public boolean getBloodOxygen() {
            return ((Notify$HealthOpen) this.instance).getBloodOxygen();
        }

        public Builder setBloodOxygen(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setBloodOxygen(value);
            return this;
        }

        public boolean getPressure() {
            return ((Notify$HealthOpen) this.instance).getPressure();
        }

        public Builder setPressure(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setPressure(value);
            return this;
        }

        public boolean getTemp() {
            return ((Notify$HealthOpen) this.instance).getTemp();
        }

        public Builder setTemp(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setTemp(value);
            return this;
        }

        public boolean getBloodSugar() {
            return ((Notify$HealthOpen) this.instance).getBloodSugar();
        }

        public Builder setBloodSugar(boolean value) {
            copyOnWrite();
            ((Notify$HealthOpen) this.instance).setBloodSugar(value);
            return this;
        }
    }

    static {
        Notify$HealthOpen notify$HealthOpen = new Notify$HealthOpen();
        DEFAULT_INSTANCE = notify$HealthOpen;
        GeneratedMessageLite.registerDefaultInstance(Notify$HealthOpen.class, notify$HealthOpen);
    }

    private Notify$HealthOpen() {
    }

    public boolean getHeartRate() {
        return this.heartRate_;
    }

    private void setHeartRate(boolean value) {
        this.heartRate_ = value;
    }

    private void clearHeartRate() {
        this.heartRate_ = false;
    }

    public boolean getBloodPressure() {
        return this.bloodPressure_;
    }

    private void setBloodPressure(boolean value) {
        this.bloodPressure_ = value;
    }

    private void clearBloodPressure() {
        this.bloodPressure_ = false;
    }

    public boolean getBloodOxygen() {
        return this.bloodOxygen_;
    }

    private void setBloodOxygen(boolean value) {
        this.bloodOxygen_ = value;
    }

    private void clearBloodOxygen() {
        this.bloodOxygen_ = false;
    }

    public boolean getPressure() {
        return this.pressure_;
    }

    private void setPressure(boolean value) {
        this.pressure_ = value;
    }

    private void clearPressure() {
        this.pressure_ = false;
    }

    public boolean getTemp() {
        return this.temp_;
    }

    private void setTemp(boolean value) {
        this.temp_ = value;
    }

    private void clearTemp() {
        this.temp_ = false;
    }

    public boolean getBloodSugar() {
        return this.bloodSugar_;
    }

    private void setBloodSugar(boolean value) {
        this.bloodSugar_ = value;
    }

    private void clearBloodSugar() {
        this.bloodSugar_ = false;
    }

    public static Notify$HealthOpen parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HealthOpen parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthOpen parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HealthOpen parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthOpen parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HealthOpen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthOpen parseFrom(InputStream input) throws IOException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HealthOpen parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$HealthOpen parseDelimitedFrom(InputStream input) throws IOException {
        return (Notify$HealthOpen) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HealthOpen parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HealthOpen) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$HealthOpen parseFrom(CodedInputStream input) throws IOException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HealthOpen parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$HealthOpen prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$HealthOpen getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$HealthOpen> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$HealthOpen();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Six boolean fields, numbered 1 to 6, in the order of the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007", new Object[]{"heartRate_", "bloodPressure_", "bloodOxygen_", "pressure_", "temp_", "bloodSugar_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$HealthOpen> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$HealthOpen.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
