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

public final class Notify$HeartRate extends GeneratedMessageLite<Notify$HeartRate, Notify$HeartRate.Builder> implements MessageLiteOrBuilder {
    public static final int ALARM_THRESHOLD_FIELD_NUMBER = 7;
    public static final int END_HOUR_FIELD_NUMBER = 4;
    public static final int END_MINUTE_FIELD_NUMBER = 5;
    private static final Notify$HeartRate DEFAULT_INSTANCE;
    private static volatile Parser<Notify$HeartRate> PARSER = null;
    public static final int PERIOD_FIELD_NUMBER = 6;
    public static final int START_HOUR_FIELD_NUMBER = 2;
    public static final int START_MINUTE_FIELD_NUMBER = 3;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int alarmThreshold_;
    private int endHour_;
    private int endMinute_;
    private int period_;
    private int startHour_;
    private int startMinute_;
    private int status_;

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$HeartRate, Builder> implements MessageLiteOrBuilder {
        // The marker argument is ignored; it only gives outside callers access to the private constructor.
        public Builder(ConstructorMarker constructorMarker) {
            this();
        }

        private Builder() {
            super(Notify$HeartRate.DEFAULT_INSTANCE);
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearStatus();
            return this;
        }

        public Builder clearStartHour() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearStartHour();
            return this;
        }

        public Builder clearStartMinute() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearStartMinute();
            return this;
        }

        public Builder clearEndHour() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearEndHour();
            return this;
        }

        public Builder clearEndMinute() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearEndMinute();
            return this;
        }

        public Builder clearPeriod() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearPeriod();
            return this;
        }

        public Builder clearAlarmThreshold() {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).clearAlarmThreshold();
            return this;
        }

        public int getStatus() {
            return ((Notify$HeartRate) this.instance).getStatus();
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setStatus(value);
            return this;
        }

        public int getStartHour() {
            return ((Notify$HeartRate) this.instance).getStartHour();
        }

        public Builder setStartHour(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setStartHour(value);
            return this;
        }

        public int getStartMinute() {
            return ((Notify$HeartRate) this.instance).getStartMinute();
        }

        public Builder setStartMinute(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setStartMinute(value);
            return this;
        }

        public int getEndHour() {
            return ((Notify$HeartRate) this.instance).getEndHour();
        }

        public Builder setEndHour(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setEndHour(value);
            return this;
        }

        public int getEndMinute() {
            return ((Notify$HeartRate) this.instance).getEndMinute();
        }

        public Builder setEndMinute(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setEndMinute(value);
            return this;
        }

        public int getPeriod() {
            return ((Notify$HeartRate) this.instance).getPeriod();
        }

        public Builder setPeriod(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setPeriod(value);
            return this;
        }

        public int getAlarmThreshold() {
            return ((Notify$HeartRate) this.instance).getAlarmThreshold();
        }

        public Builder setAlarmThreshold(int value) {
            copyOnWrite();
            ((Notify$HeartRate) this.instance).setAlarmThreshold(value);
            return this;
        }
    }

    static {
        Notify$HeartRate notify$HeartRate = new Notify$HeartRate();
        DEFAULT_INSTANCE = notify$HeartRate;
        GeneratedMessageLite.registerDefaultInstance(Notify$HeartRate.class, notify$HeartRate);
    }

    private Notify$HeartRate() {
    }

    public int getStatus() {
        return this.status_;
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public int getStartHour() {
        return this.startHour_;
    }

    private void setStartHour(int value) {
        this.startHour_ = value;
    }

    private void clearStartHour() {
        this.startHour_ = 0;
    }

    public int getStartMinute() {
        return this.startMinute_;
    }

    private void setStartMinute(int value) {
        this.startMinute_ = value;
    }

    private void clearStartMinute() {
        this.startMinute_ = 0;
    }

    public int getEndHour() {
        return this.endHour_;
    }

    private void setEndHour(int value) {
        this.endHour_ = value;
    }

    private void clearEndHour() {
        this.endHour_ = 0;
    }

    public int getEndMinute() {
        return this.endMinute_;
    }

    private void setEndMinute(int value) {
        this.endMinute_ = value;
    }

    private void clearEndMinute() {
        this.endMinute_ = 0;
    }

    public int getPeriod() {
        return this.period_;
    }

    private void setPeriod(int value) {
        this.period_ = value;
    }

    private void clearPeriod() {
        this.period_ = 0;
    }

    public int getAlarmThreshold() {
        return this.alarmThreshold_;
    }

    private void setAlarmThreshold(int value) {
        this.alarmThreshold_ = value;
    }

    private void clearAlarmThreshold() {
        this.alarmThreshold_ = 0;
    }

    public static Notify$HeartRate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HeartRate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HeartRate parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HeartRate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HeartRate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HeartRate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HeartRate parseFrom(InputStream input) throws IOException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HeartRate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$HeartRate parseDelimitedFrom(InputStream input) throws IOException {
        return (Notify$HeartRate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HeartRate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HeartRate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$HeartRate parseFrom(CodedInputStream input) throws IOException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HeartRate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notify$HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$HeartRate prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$HeartRate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Notify$HeartRate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Notify$HeartRate();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Seven int32 fields, numbered 1 to 7, in the order of the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004", new Object[]{"status_", "startHour_", "startMinute_", "endHour_", "endMinute_", "period_", "alarmThreshold_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$HeartRate> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$HeartRate.class) {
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
