package com.calrano.bluetoothsdk;

import app.protocol2.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Notify.State}
 */
public final class Notify$State extends
        GeneratedMessageLite<Notify$State, Notify$State.Builder> implements
        // @@protoc_insertion_point(message_implements:Notify.State)
        MessageLiteOrBuilder {
    private Notify$State() {
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    /**
     * <code>int32 status = 1;</code>
     */
    public int getStatus() {
        return status_;
    }

    /**
     * <code>int32 status = 1;</code>
     */
    private void setStatus(int value) {

        status_ = value;
    }

    /**
     * <code>int32 status = 1;</code>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static final int TIME_FORMAT_FIELD_NUMBER = 2;
    private int timeFormat_;

    /**
     * <code>int32 timeFormat = 2;</code>
     */
    public int getTimeFormat() {
        return timeFormat_;
    }

    /**
     * <code>int32 timeFormat = 2;</code>
     */
    private void setTimeFormat(int value) {

        timeFormat_ = value;
    }

    /**
     * <code>int32 timeFormat = 2;</code>
     */
    private void clearTimeFormat() {

        timeFormat_ = 0;
    }

    public static final int UNIT_FORMAT_FIELD_NUMBER = 3;
    private int unitFormat_;

    /**
     * <code>int32 unitFormat = 3;</code>
     */
    public int getUnitFormat() {
        return unitFormat_;
    }

    /**
     * <code>int32 unitFormat = 3;</code>
     */
    private void setUnitFormat(int value) {

        unitFormat_ = value;
    }

    /**
     * <code>int32 unitFormat = 3;</code>
     */
    private void clearUnitFormat() {

        unitFormat_ = 0;
    }

    public static final int TEMP_FORMAT_FIELD_NUMBER = 4;
    private int tempFormat_;

    /**
     * <code>int32 tempFormat = 4;</code>
     */
    public int getTempFormat() {
        return tempFormat_;
    }

    /**
     * <code>int32 tempFormat = 4;</code>
     */
    private void setTempFormat(int value) {

        tempFormat_ = value;
    }

    /**
     * <code>int32 tempFormat = 4;</code>
     */
    private void clearTempFormat() {

        tempFormat_ = 0;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 5;
    private int language_;

    /**
     * <code>int32 language = 5;</code>
     */
    public int getLanguage() {
        return language_;
    }

    /**
     * <code>int32 language = 5;</code>
     */
    private void setLanguage(int value) {

        language_ = value;
    }

    /**
     * <code>int32 language = 5;</code>
     */
    private void clearLanguage() {

        language_ = 0;
    }

    public static final int BACKLIGHTING_FIELD_NUMBER = 6;
    private int backlighting_;

    /**
     * <code>int32 backlighting = 6;</code>
     */
    public int getBacklighting() {
        return backlighting_;
    }

    /**
     * <code>int32 backlighting = 6;</code>
     */
    private void setBacklighting(int value) {

        backlighting_ = value;
    }

    /**
     * <code>int32 backlighting = 6;</code>
     */
    private void clearBacklighting() {

        backlighting_ = 0;
    }

    public static final int SCREEN_FIELD_NUMBER = 7;
    private int screen_;

    /**
     * <code>int32 screen = 7;</code>
     */
    public int getScreen() {
        return screen_;
    }

    /**
     * <code>int32 screen = 7;</code>
     */
    private void setScreen(int value) {

        screen_ = value;
    }

    /**
     * <code>int32 screen = 7;</code>
     */
    private void clearScreen() {

        screen_ = 0;
    }

    public static final int WRIST_UP_FIELD_NUMBER = 8;
    private boolean wristUp_;

    /**
     * <code>bool wristUp = 8;</code>
     */
    public boolean getWristUp() {
        return wristUp_;
    }

    /**
     * <code>bool wristUp = 8;</code>
     */
    private void setWristUp(boolean value) {

        wristUp_ = value;
    }

    /**
     * <code>bool wristUp = 8;</code>
     */
    private void clearWristUp() {

        wristUp_ = false;
    }

    public static Notify$State parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Notify$State parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Protobuf type {@code Notify.State}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Notify$State, Builder> implements
            // @@protoc_insertion_point(builder_implements:Notify.State)
            MessageLiteOrBuilder {
        // Construct using Notify.State.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(BuilderMarker marker) {
            this();
        }


        /**
         * <code>int32 status = 1;</code>
         */
        public int getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>int32 status = 1;</code>
         */
        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>int32 status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }


        /**
         * <code>int32 timeFormat = 2;</code>
         */
        public int getTimeFormat() {
            return instance.getTimeFormat();
        }

        /**
         * <code>int32 timeFormat = 2;</code>
         */
        public Builder setTimeFormat(int value) {
            copyOnWrite();
            instance.setTimeFormat(value);
            return this;
        }

        /**
         * <code>int32 timeFormat = 2;</code>
         */
        public Builder clearTimeFormat() {
            copyOnWrite();
            instance.clearTimeFormat();
            return this;
        }


        /**
         * <code>int32 unitFormat = 3;</code>
         */
        public int getUnitFormat() {
            return instance.getUnitFormat();
        }

        /**
         * <code>int32 unitFormat = 3;</code>
         */
        public Builder setUnitFormat(int value) {
            copyOnWrite();
            instance.setUnitFormat(value);
            return this;
        }

        /**
         * <code>int32 unitFormat = 3;</code>
         */
        public Builder clearUnitFormat() {
            copyOnWrite();
            instance.clearUnitFormat();
            return this;
        }


        /**
         * <code>int32 tempFormat = 4;</code>
         */
        public int getTempFormat() {
            return instance.getTempFormat();
        }

        /**
         * <code>int32 tempFormat = 4;</code>
         */
        public Builder setTempFormat(int value) {
            copyOnWrite();
            instance.setTempFormat(value);
            return this;
        }

        /**
         * <code>int32 tempFormat = 4;</code>
         */
        public Builder clearTempFormat() {
            copyOnWrite();
            instance.clearTempFormat();
            return this;
        }


        /**
         * <code>int32 language = 5;</code>
         */
        public int getLanguage() {
            return instance.getLanguage();
        }

        /**
         * <code>int32 language = 5;</code>
         */
        public Builder setLanguage(int value) {
            copyOnWrite();
            instance.setLanguage(value);
            return this;
        }

        /**
         * <code>int32 language = 5;</code>
         */
        public Builder clearLanguage() {
            copyOnWrite();
            instance.clearLanguage();
            return this;
        }


        /**
         * <code>int32 backlighting = 6;</code>
         */
        public int getBacklighting() {
            return instance.getBacklighting();
        }

        /**
         * <code>int32 backlighting = 6;</code>
         */
        public Builder setBacklighting(int value) {
            copyOnWrite();
            instance.setBacklighting(value);
            return this;
        }

        /**
         * <code>int32 backlighting = 6;</code>
         */
        public Builder clearBacklighting() {
            copyOnWrite();
            instance.clearBacklighting();
            return this;
        }


        /**
         * <code>int32 screen = 7;</code>
         */
        public int getScreen() {
            return instance.getScreen();
        }

        /**
         * <code>int32 screen = 7;</code>
         */
        public Builder setScreen(int value) {
            copyOnWrite();
            instance.setScreen(value);
            return this;
        }

        /**
         * <code>int32 screen = 7;</code>
         */
        public Builder clearScreen() {
            copyOnWrite();
            instance.clearScreen();
            return this;
        }


        /**
         * <code>bool wristUp = 8;</code>
         */
        public boolean getWristUp() {
            return instance.getWristUp();
        }

        /**
         * <code>bool wristUp = 8;</code>
         */
        public Builder setWristUp(boolean value) {
            copyOnWrite();
            instance.setWristUp(value);
            return this;
        }

        /**
         * <code>bool wristUp = 8;</code>
         */
        public Builder clearWristUp() {
            copyOnWrite();
            instance.clearWristUp();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:Notify.State)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Notify$State();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "timeFormat_",
                        "unitFormat_",
                        "tempFormat_",
                        "language_",
                        "backlighting_",
                        "screen_",
                        "wristUp_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004" +
                                "\u0005\u0004\u0006\u0004\u0007\u0004\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Notify$State> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$State.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:Notify.State)
    private static final Notify$State DEFAULT_INSTANCE;

    static {
        Notify$State defaultInstance = new Notify$State();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Notify$State.class, defaultInstance);
    }

    public static Notify$State getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Notify$State> PARSER;

    public static com.google.protobuf.Parser<Notify$State> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$State prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$State parseFrom(
            java.io.InputStream input)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Notify$State parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$State parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Notify$State parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$State parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$State parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Notify$State parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$State parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$State parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$State parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
