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
 * Protobuf type {@code Notify.UserInfo}
 */
public final class Notify$UserInfo extends
        GeneratedMessageLite<Notify$UserInfo, Notify$UserInfo.Builder> implements
        // @@protoc_insertion_point(message_implements:Notify.UserInfo)
        MessageLiteOrBuilder {
    private Notify$UserInfo() {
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

    public static final int SEX_FIELD_NUMBER = 2;
    private int sex_;

    /**
     * <code>int32 sex = 2;</code>
     */
    public int getSex() {
        return sex_;
    }

    /**
     * <code>int32 sex = 2;</code>
     */
    private void setSex(int value) {

        sex_ = value;
    }

    /**
     * <code>int32 sex = 2;</code>
     */
    private void clearSex() {

        sex_ = 0;
    }

    public static final int AGE_FIELD_NUMBER = 3;
    private int age_;

    /**
     * <pre>
     *Age
     * </pre>
     *
     * <code>int32 age = 3;</code>
     */
    public int getAge() {
        return age_;
    }

    /**
     * <pre>
     *Age
     * </pre>
     *
     * <code>int32 age = 3;</code>
     */
    private void setAge(int value) {

        age_ = value;
    }

    /**
     * <pre>
     *Age
     * </pre>
     *
     * <code>int32 age = 3;</code>
     */
    private void clearAge() {

        age_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 4;
    private int height_;

    /**
     * <pre>
     *height
     * </pre>
     *
     * <code>int32 height = 4;</code>
     */
    public int getHeight() {
        return height_;
    }

    /**
     * <pre>
     *height
     * </pre>
     *
     * <code>int32 height = 4;</code>
     */
    private void setHeight(int value) {

        height_ = value;
    }

    /**
     * <pre>
     *height
     * </pre>
     *
     * <code>int32 height = 4;</code>
     */
    private void clearHeight() {

        height_ = 0;
    }

    public static final int WEIGHT_FIELD_NUMBER = 5;
    private int weight_;

    /**
     * <pre>
     *weight
     * </pre>
     *
     * <code>int32 weight = 5;</code>
     */
    public int getWeight() {
        return weight_;
    }

    /**
     * <pre>
     *weight
     * </pre>
     *
     * <code>int32 weight = 5;</code>
     */
    private void setWeight(int value) {

        weight_ = value;
    }

    /**
     * <pre>
     *weight
     * </pre>
     *
     * <code>int32 weight = 5;</code>
     */
    private void clearWeight() {

        weight_ = 0;
    }

    public static Notify$UserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Notify$UserInfo parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Protobuf type {@code Notify.UserInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Notify$UserInfo, Builder> implements
            // @@protoc_insertion_point(builder_implements:Notify.UserInfo)
            MessageLiteOrBuilder {
        // Construct using Notify.UserInfo.newBuilder()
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
         * <code>int32 sex = 2;</code>
         */
        public int getSex() {
            return instance.getSex();
        }

        /**
         * <code>int32 sex = 2;</code>
         */
        public Builder setSex(int value) {
            copyOnWrite();
            instance.setSex(value);
            return this;
        }

        /**
         * <code>int32 sex = 2;</code>
         */
        public Builder clearSex() {
            copyOnWrite();
            instance.clearSex();
            return this;
        }


        /**
         * <pre>
         *Age
         * </pre>
         *
         * <code>int32 age = 3;</code>
         */
        public int getAge() {
            return instance.getAge();
        }

        /**
         * <pre>
         *Age
         * </pre>
         *
         * <code>int32 age = 3;</code>
         */
        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        /**
         * <pre>
         *Age
         * </pre>
         *
         * <code>int32 age = 3;</code>
         */
        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }


        /**
         * <pre>
         *height
         * </pre>
         *
         * <code>int32 height = 4;</code>
         */
        public int getHeight() {
            return instance.getHeight();
        }

        /**
         * <pre>
         *height
         * </pre>
         *
         * <code>int32 height = 4;</code>
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }

        /**
         * <pre>
         *height
         * </pre>
         *
         * <code>int32 height = 4;</code>
         */
        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }


        /**
         * <pre>
         *weight
         * </pre>
         *
         * <code>int32 weight = 5;</code>
         */
        public int getWeight() {
            return instance.getWeight();
        }

        /**
         * <pre>
         *weight
         * </pre>
         *
         * <code>int32 weight = 5;</code>
         */
        public Builder setWeight(int value) {
            copyOnWrite();
            instance.setWeight(value);
            return this;
        }

        /**
         * <pre>
         *weight
         * </pre>
         *
         * <code>int32 weight = 5;</code>
         */
        public Builder clearWeight() {
            copyOnWrite();
            instance.clearWeight();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:Notify.UserInfo)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Notify$UserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "sex_",
                        "age_",
                        "height_",
                        "weight_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004" +
                                "\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Notify$UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$UserInfo.class) {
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


    // @@protoc_insertion_point(class_scope:Notify.UserInfo)
    private static final Notify$UserInfo DEFAULT_INSTANCE;

    static {
        Notify$UserInfo defaultInstance = new Notify$UserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Notify$UserInfo.class, defaultInstance);
    }

    public static Notify$UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Notify$UserInfo> PARSER;

    public static com.google.protobuf.Parser<Notify$UserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Notify$UserInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$UserInfo parseFrom(
            java.io.InputStream input)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Notify$UserInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$UserInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Notify$UserInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$UserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$UserInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Notify$UserInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$UserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$UserInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$UserInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
