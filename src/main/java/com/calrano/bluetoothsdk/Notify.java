package com.calrano.bluetoothsdk;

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
import messages.BuilderMarker;

/**
 * Watch notification messages (proto3 lite, file Notify.proto).
 */
public final class Notify {
    private Notify() {
    }

    public static final class CameraControl extends GeneratedMessageLite<CameraControl, CameraControl.Builder> implements MessageLiteOrBuilder {
        private static final CameraControl DEFAULT_INSTANCE;
        private static volatile Parser<CameraControl> PARSER = null;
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

        public static final class Builder extends GeneratedMessageLite.Builder<CameraControl, CameraControl.Builder> implements MessageLiteOrBuilder {
            public Builder(BuilderMarker marker) {
                this();
            }

            private Builder() {
                super(CameraControl.DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return ((CameraControl) this.instance).getStatus();
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((CameraControl) this.instance).setStatus(i);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((CameraControl) this.instance).clearStatus();
                return this;
            }

            public int getTypeValue() {
                return ((CameraControl) this.instance).getTypeValue();
            }

            public Builder setTypeValue(int i) {
                copyOnWrite();
                ((CameraControl) this.instance).setTypeValue(i);
                return this;
            }

            public CameraControlType getType() {
                return ((CameraControl) this.instance).getType();
            }

            public Builder setType(CameraControlType cameraControlType) {
                copyOnWrite();
                ((CameraControl) this.instance).setType(cameraControlType);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((CameraControl) this.instance).clearType();
                return this;
            }
        }

        private CameraControl() {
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

        public static CameraControl parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static CameraControl parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static CameraControl parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static CameraControl parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CameraControl parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static CameraControl parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static CameraControl parseFrom(InputStream inputStream) throws IOException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CameraControl parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CameraControl parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (CameraControl) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CameraControl parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CameraControl) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CameraControl parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CameraControl parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CameraControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CameraControl prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CameraControl();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\f", new Object[]{"status_", "type_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CameraControl> parser = PARSER;
                    if (parser == null) {
                        synchronized (CameraControl.class) {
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
            CameraControl defaultInstance = new CameraControl();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(CameraControl.class, defaultInstance);
        }

        public static CameraControl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CameraControl> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Find extends GeneratedMessageLite<Find, Find.Builder> implements MessageLiteOrBuilder {
        private static final Find DEFAULT_INSTANCE;
        public static final int IS_FIND_FIELD_NUMBER = 1;
        private static volatile Parser<Find> PARSER;
        private boolean isFind_;

        public static final class Builder extends GeneratedMessageLite.Builder<Find, Find.Builder> implements MessageLiteOrBuilder {
            public Builder(BuilderMarker marker) {
                this();
            }

            private Builder() {
                super(Find.DEFAULT_INSTANCE);
            }

            public boolean getIsFind() {
                return ((Find) this.instance).getIsFind();
            }

            public Builder setIsFind(boolean isFind) {
                copyOnWrite();
                ((Find) this.instance).setIsFind(isFind);
                return this;
            }

            public Builder clearIsFind() {
                copyOnWrite();
                ((Find) this.instance).clearIsFind();
                return this;
            }
        }

        private Find() {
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

        public static Find parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Find parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Find parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Find parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Find parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Find parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Find parseFrom(InputStream inputStream) throws IOException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Find parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Find parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Find) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Find parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Find) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Find parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Find parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Find) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Find prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Find();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isFind_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Find> parser = PARSER;
                    if (parser == null) {
                        synchronized (Find.class) {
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
            Find defaultInstance = new Find();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Find.class, defaultInstance);
        }

        public static Find getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Find> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Goals extends GeneratedMessageLite<Goals, Goals.Builder> implements MessageLiteOrBuilder {
        private static final Goals DEFAULT_INSTANCE;
        public static final int DISTANCE_FIELD_NUMBER = 4;
        public static final int HEAT_FIELD_NUMBER = 3;
        private static volatile Parser<Goals> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int STEPS_FIELD_NUMBER = 2;
        private int distance_;
        private int heat_;
        private int status_;
        private int steps_;

        public static final class Builder extends GeneratedMessageLite.Builder<Goals, Goals.Builder> implements MessageLiteOrBuilder {
            public Builder(BuilderMarker marker) {
                this();
            }

            private Builder() {
                super(Goals.DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return ((Goals) this.instance).getStatus();
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((Goals) this.instance).setStatus(i);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((Goals) this.instance).clearStatus();
                return this;
            }

            public int getSteps() {
                return ((Goals) this.instance).getSteps();
            }

            public Builder setSteps(int i) {
                copyOnWrite();
                ((Goals) this.instance).setSteps(i);
                return this;
            }

            public Builder clearSteps() {
                copyOnWrite();
                ((Goals) this.instance).clearSteps();
                return this;
            }

            public int getHeat() {
                return ((Goals) this.instance).getHeat();
            }

            public Builder setHeat(int i) {
                copyOnWrite();
                ((Goals) this.instance).setHeat(i);
                return this;
            }

            public Builder clearHeat() {
                copyOnWrite();
                ((Goals) this.instance).clearHeat();
                return this;
            }

            public int getDistance() {
                return ((Goals) this.instance).getDistance();
            }

            public Builder setDistance(int i) {
                copyOnWrite();
                ((Goals) this.instance).setDistance(i);
                return this;
            }

            public Builder clearDistance() {
                copyOnWrite();
                ((Goals) this.instance).clearDistance();
                return this;
            }
        }

        private Goals() {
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

        public static Goals parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Goals parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Goals parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Goals parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Goals parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Goals parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Goals parseFrom(InputStream inputStream) throws IOException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Goals parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Goals parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Goals) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Goals parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Goals) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Goals parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Goals parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Goals) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Goals prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Goals();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"status_", "steps_", "heat_", "distance_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Goals> parser = PARSER;
                    if (parser == null) {
                        synchronized (Goals.class) {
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
            Goals defaultInstance = new Goals();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Goals.class, defaultInstance);
        }

        public static Goals getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Goals> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * 解析过的健康数据
     *
     */
    public static final class HealthDetail extends
            GeneratedMessageLite<HealthDetail, HealthDetail.Builder> implements
            MessageLiteOrBuilder {
        private static final HealthDetail DEFAULT_INSTANCE;
        public static final int CURRENT_BLOOD_OXYGEN_FIELD_NUMBER = 11;
        public  static final int CURRENT_BLOOD_SUGAR_FIELD_NUMBER = 16;
        public static final int CURRENT_FZ_FIELD_NUMBER = 9;
        public static final int CURRENT_HEART_RATE_FIELD_NUMBER = 8;
        public static final int CURRENT_MAI_FIELD_NUMBER = 14;
        public static final int CURRENT_MET_FIELD_NUMBER = 13;
        public static final int CURRENT_PRESSURE_FIELD_NUMBER = 12;
        public static final int CURRENT_SS_FIELD_NUMBER = 10;
        public static final int CURRENT_TEMP_FIELD_NUMBER = 15;
        private static volatile Parser<HealthDetail> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TOTAL_DEEP_SLEEP_FIELD_NUMBER = 6;
        public static final int TOTAL_DISTANCE_FIELD_NUMBER = 4;
        public static final int TOTAL_HEAT_FIELD_NUMBER = 3;
        public static final int TOTAL_LIGHT_SLEEP_FIELD_NUMBER = 7;
        public static final int TOTAL_SLEEP_FIELD_NUMBER = 5;
        public static final int TOTAL_STEPS_FIELD_NUMBER = 2;
        private int currentBloodOxygen_;
        private int currentBloodSugar_;
        private int currentFz_;
        private int currentHeartRate_;
        private int currentMai_;
        private int currentMet_;
        private int currentPressure_;
        private int currentSs_;
        private int currentTemp_;
        private int status_;
        private int totalDeepSleep_;
        private int totalDistance_;
        private int totalHeat_;
        private int totalLightSleep_;
        private int totalSleep_;
        private int totalSteps_;

        private HealthDetail() {
        }

        private void clearCurrentBloodOxygen() {
            this.currentBloodOxygen_ = 0;
        }

        private void clearCurrentBloodSugar() {
            this.currentBloodSugar_ = 0;
        }

        private void clearCurrentFz() {
            this.currentFz_ = 0;
        }

        private void clearCurrentHeartRate() {
            this.currentHeartRate_ = 0;
        }

        private void clearCurrentMai() {
            this.currentMai_ = 0;
        }

        private void clearCurrentMet() {
            this.currentMet_ = 0;
        }

        private void clearCurrentPressure() {
            this.currentPressure_ = 0;
        }

        private void clearCurrentSs() {
            this.currentSs_ = 0;
        }

        private void clearCurrentTemp() {
            this.currentTemp_ = 0;
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        private void clearTotalDeepSleep() {
            this.totalDeepSleep_ = 0;
        }

        private void clearTotalDistance() {
            this.totalDistance_ = 0;
        }

        private void clearTotalHeat() {
            this.totalHeat_ = 0;
        }

        private void clearTotalLightSleep() {
            this.totalLightSleep_ = 0;
        }

        private void clearTotalSleep() {
            this.totalSleep_ = 0;
        }

        private void clearTotalSteps() {
            this.totalSteps_ = 0;
        }

        public static HealthDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HealthDetail parseDelimitedFrom(InputStream in) throws IOException {
            return (HealthDetail) parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static HealthDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<HealthDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCurrentBloodOxygen(int value) {
            this.currentBloodOxygen_ = value;
        }

        private void setCurrentBloodSugar(int value) {
            this.currentBloodSugar_ = value;
        }

        private void setCurrentFz(int value) {
            this.currentFz_ = value;
        }

        private void setCurrentHeartRate(int value) {
            this.currentHeartRate_ = value;
        }

        private void setCurrentMai(int value) {
            this.currentMai_ = value;
        }

        private void setCurrentMet(int value) {
            this.currentMet_ = value;
        }

        private void setCurrentPressure(int value) {
            this.currentPressure_ = value;
        }

        private void setCurrentSs(int value) {
            this.currentSs_ = value;
        }

        private void setCurrentTemp(int value) {
            this.currentTemp_ = value;
        }

        private void setStatus(int value) {
            this.status_ = value;
        }

        private void setTotalDeepSleep(int value) {
            this.totalDeepSleep_ = value;
        }

        private void setTotalDistance(int value) {
            this.totalDistance_ = value;
        }

        private void setTotalHeat(int value) {
            this.totalHeat_ = value;
        }

        private void setTotalLightSleep(int value) {
            this.totalLightSleep_ = value;
        }

        private void setTotalSleep(int value) {
            this.totalSleep_ = value;
        }

        private void setTotalSteps(int value) {
            this.totalSteps_ = value;
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                          Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HealthDetail();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004", new Object[]{"status_", "totalSteps_", "totalHeat_", "totalDistance_", "totalSleep_", "totalDeepSleep_", "totalLightSleep_", "currentHeartRate_", "currentFz_", "currentSs_", "currentBloodOxygen_", "currentPressure_", "currentMet_", "currentMai_", "currentTemp_", "currentBloodSugar_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HealthDetail> parser = PARSER;
                    if (parser == null) {
                        synchronized (HealthDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getCurrentBloodOxygen() {
            return this.currentBloodOxygen_;
        }

        public int getCurrentBloodSugar() {
            return this.currentBloodSugar_;
        }

        public int getCurrentFz() {
            return this.currentFz_;
        }

        public int getCurrentHeartRate() {
            return this.currentHeartRate_;
        }

        public int getCurrentMai() {
            return this.currentMai_;
        }

        public int getCurrentMet() {
            return this.currentMet_;
        }

        public int getCurrentPressure() {
            return this.currentPressure_;
        }

        public int getCurrentSs() {
            return this.currentSs_;
        }

        public int getCurrentTemp() {
            return this.currentTemp_;
        }

        public int getStatus() {
            return this.status_;
        }

        public int getTotalDeepSleep() {
            return this.totalDeepSleep_;
        }

        public int getTotalDistance() {
            return this.totalDistance_;
        }

        public int getTotalHeat() {
            return this.totalHeat_;
        }

        public int getTotalLightSleep() {
            return this.totalLightSleep_;
        }

        public int getTotalSleep() {
            return this.totalSleep_;
        }

        public int getTotalSteps() {
            return this.totalSteps_;
        }

        public static Builder newBuilder(HealthDetail prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HealthDetail parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthDetail) parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
        }

        public static HealthDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HealthDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HealthDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthDetail parseFrom(InputStream input) throws IOException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HealthDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HealthDetail parseFrom(CodedInputStream input) throws IOException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HealthDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HealthDetail, Builder> implements
                MessageLiteOrBuilder {
            private Builder() {
                super(HealthDetail.DEFAULT_INSTANCE);
            }

            public Builder clearCurrentBloodOxygen() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentBloodOxygen();
                return this;
            }

            public Builder clearCurrentBloodSugar() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentBloodSugar();
                return this;
            }

            public Builder clearCurrentFz() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentFz();
                return this;
            }

            public Builder clearCurrentHeartRate() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentHeartRate();
                return this;
            }

            public Builder clearCurrentMai() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentMai();
                return this;
            }

            public Builder clearCurrentMet() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentMet();
                return this;
            }

            public Builder clearCurrentPressure() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentPressure();
                return this;
            }

            public Builder clearCurrentSs() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentSs();
                return this;
            }

            public Builder clearCurrentTemp() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearCurrentTemp();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearStatus();
                return this;
            }

            public Builder clearTotalDeepSleep() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalDeepSleep();
                return this;
            }

            public Builder clearTotalDistance() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalDistance();
                return this;
            }

            public Builder clearTotalHeat() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalHeat();
                return this;
            }

            public Builder clearTotalLightSleep() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalLightSleep();
                return this;
            }

            public Builder clearTotalSleep() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalSleep();
                return this;
            }

            public Builder clearTotalSteps() {
                copyOnWrite();
                ((HealthDetail) this.instance).clearTotalSteps();
                return this;
            }

            public int getCurrentBloodOxygen() {
                return ((HealthDetail) this.instance).getCurrentBloodOxygen();
            }

            public int getCurrentBloodSugar() {
                return ((HealthDetail) this.instance).getCurrentBloodSugar();
            }

            public int getCurrentFz() {
                return ((HealthDetail) this.instance).getCurrentFz();
            }

            public int getCurrentHeartRate() {
                return ((HealthDetail) this.instance).getCurrentHeartRate();
            }

            public int getCurrentMai() {
                return ((HealthDetail) this.instance).getCurrentMai();
            }

            public int getCurrentMet() {
                return ((HealthDetail) this.instance).getCurrentMet();
            }

            public int getCurrentPressure() {
                return ((HealthDetail) this.instance).getCurrentPressure();
            }

            public int getCurrentSs() {
                return ((HealthDetail) this.instance).getCurrentSs();
            }

            public int getCurrentTemp() {
                return ((HealthDetail) this.instance).getCurrentTemp();
            }

            public int getStatus() {
                return ((HealthDetail) this.instance).getStatus();
            }

            public int getTotalDeepSleep() {
                return ((HealthDetail) this.instance).getTotalDeepSleep();
            }

            public int getTotalDistance() {
                return ((HealthDetail) this.instance).getTotalDistance();
            }

            public int getTotalHeat() {
                return ((HealthDetail) this.instance).getTotalHeat();
            }

            public int getTotalLightSleep() {
                return ((HealthDetail) this.instance).getTotalLightSleep();
            }

            public int getTotalSleep() {
                return ((HealthDetail) this.instance).getTotalSleep();
            }

            public int getTotalSteps() {
                return ((HealthDetail) this.instance).getTotalSteps();
            }

            public Builder setCurrentBloodOxygen(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentBloodOxygen(value);
                return this;
            }

            public Builder setCurrentBloodSugar(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentBloodSugar(value);
                return this;
            }

            public Builder setCurrentFz(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentFz(value);
                return this;
            }

            public Builder setCurrentHeartRate(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentHeartRate(value);
                return this;
            }

            public Builder setCurrentMai(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentMai(value);
                return this;
            }

            public Builder setCurrentMet(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentMet(value);
                return this;
            }

            public Builder setCurrentPressure(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentPressure(value);
                return this;
            }

            public Builder setCurrentSs(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentSs(value);
                return this;
            }

            public Builder setCurrentTemp(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setCurrentTemp(value);
                return this;
            }

            public Builder setStatus(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setStatus(value);
                return this;
            }

            public Builder setTotalDeepSleep(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalDeepSleep(value);
                return this;
            }

            public Builder setTotalDistance(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalDistance(value);
                return this;
            }

            public Builder setTotalHeat(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalHeat(value);
                return this;
            }

            public Builder setTotalLightSleep(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalLightSleep(value);
                return this;
            }

            public Builder setTotalSleep(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalSleep(value);
                return this;
            }

            public Builder setTotalSteps(int value) {
                copyOnWrite();
                ((HealthDetail) this.instance).setTotalSteps(value);
                return this;
            }

            public Builder(BuilderMarker marker) {
                this();
            }
        }

        static {
            HealthDetail notify$HealthDetail = new HealthDetail();
            DEFAULT_INSTANCE = notify$HealthDetail;
            GeneratedMessageLite.registerDefaultInstance(HealthDetail.class, notify$HealthDetail);
        }
    }

    public static final class HealthOpen extends GeneratedMessageLite<HealthOpen, HealthOpen.Builder> implements MessageLiteOrBuilder {
        public static final int BLOOD_OXYGEN_FIELD_NUMBER = 3;
        public static final int BLOOD_PRESSURE_FIELD_NUMBER = 2;
        public static final int BLOOD_SUGAR_FIELD_NUMBER = 6;
        private static final HealthOpen DEFAULT_INSTANCE;
        public static final int HEART_RATE_FIELD_NUMBER = 1;
        private static volatile Parser<HealthOpen> PARSER = null;
        public static final int PRESSURE_FIELD_NUMBER = 4;
        public static final int TEMP_FIELD_NUMBER = 5;
        private boolean bloodOxygen_;
        private boolean bloodPressure_;
        private boolean bloodSugar_;
        private boolean heartRate_;
        private boolean pressure_;
        private boolean temp_;

        public static final class Builder extends GeneratedMessageLite.Builder<HealthOpen, Builder> implements MessageLiteOrBuilder {
            // The marker argument is ignored; it only gives outside callers access to the private constructor.
            public Builder(BuilderMarker constructorMarker) {
                this();
            }

            private Builder() {
                super(HealthOpen.DEFAULT_INSTANCE);
            }

            public Builder clearHeartRate() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearHeartRate();
                return this;
            }

            public Builder clearBloodPressure() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearBloodPressure();
                return this;
            }

            public Builder clearBloodOxygen() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearBloodOxygen();
                return this;
            }

            public Builder clearPressure() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearPressure();
                return this;
            }

            public Builder clearTemp() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearTemp();
                return this;
            }

            public Builder clearBloodSugar() {
                copyOnWrite();
                ((HealthOpen) this.instance).clearBloodSugar();
                return this;
            }

            public boolean getHeartRate() {
                return ((HealthOpen) this.instance).getHeartRate();
            }

            public Builder setHeartRate(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setHeartRate(value);
                return this;
            }

            public boolean getBloodPressure() {
                return ((HealthOpen) this.instance).getBloodPressure();
            }

            public Builder setBloodPressure(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setBloodPressure(value);
                return this;
            }

            public boolean getBloodOxygen() {
                return ((HealthOpen) this.instance).getBloodOxygen();
            }

            public Builder setBloodOxygen(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setBloodOxygen(value);
                return this;
            }

            public boolean getPressure() {
                return ((HealthOpen) this.instance).getPressure();
            }

            public Builder setPressure(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setPressure(value);
                return this;
            }

            public boolean getTemp() {
                return ((HealthOpen) this.instance).getTemp();
            }

            public Builder setTemp(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setTemp(value);
                return this;
            }

            public boolean getBloodSugar() {
                return ((HealthOpen) this.instance).getBloodSugar();
            }

            public Builder setBloodSugar(boolean value) {
                copyOnWrite();
                ((HealthOpen) this.instance).setBloodSugar(value);
                return this;
            }
        }

        static {
            HealthOpen notify$HealthOpen = new HealthOpen();
            DEFAULT_INSTANCE = notify$HealthOpen;
            GeneratedMessageLite.registerDefaultInstance(HealthOpen.class, notify$HealthOpen);
        }

        private HealthOpen() {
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

        public static HealthOpen parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HealthOpen parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthOpen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HealthOpen parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthOpen parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HealthOpen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HealthOpen parseFrom(InputStream input) throws IOException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HealthOpen parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HealthOpen parseDelimitedFrom(InputStream input) throws IOException {
            return (HealthOpen) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HealthOpen parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthOpen) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HealthOpen parseFrom(CodedInputStream input) throws IOException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HealthOpen parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HealthOpen) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HealthOpen prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HealthOpen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HealthOpen> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HealthOpen();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    // Six boolean fields, numbered 1 to 6, in the order of the field names below
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007", new Object[]{"heartRate_", "bloodPressure_", "bloodOxygen_", "pressure_", "temp_", "bloodSugar_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HealthOpen> parser = PARSER;
                    if (parser == null) {
                        synchronized (HealthOpen.class) {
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

    public static final class HeartRate extends GeneratedMessageLite<HeartRate, HeartRate.Builder> implements MessageLiteOrBuilder {
        public static final int ALARM_THRESHOLD_FIELD_NUMBER = 7;
        public static final int END_HOUR_FIELD_NUMBER = 4;
        public static final int END_MINUTE_FIELD_NUMBER = 5;
        private static final HeartRate DEFAULT_INSTANCE;
        private static volatile Parser<HeartRate> PARSER = null;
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

        public static final class Builder extends GeneratedMessageLite.Builder<HeartRate, Builder> implements MessageLiteOrBuilder {
            // The marker argument is ignored; it only gives outside callers access to the private constructor.
            public Builder(BuilderMarker constructorMarker) {
                this();
            }

            private Builder() {
                super(HeartRate.DEFAULT_INSTANCE);
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((HeartRate) this.instance).clearStatus();
                return this;
            }

            public Builder clearStartHour() {
                copyOnWrite();
                ((HeartRate) this.instance).clearStartHour();
                return this;
            }

            public Builder clearStartMinute() {
                copyOnWrite();
                ((HeartRate) this.instance).clearStartMinute();
                return this;
            }

            public Builder clearEndHour() {
                copyOnWrite();
                ((HeartRate) this.instance).clearEndHour();
                return this;
            }

            public Builder clearEndMinute() {
                copyOnWrite();
                ((HeartRate) this.instance).clearEndMinute();
                return this;
            }

            public Builder clearPeriod() {
                copyOnWrite();
                ((HeartRate) this.instance).clearPeriod();
                return this;
            }

            public Builder clearAlarmThreshold() {
                copyOnWrite();
                ((HeartRate) this.instance).clearAlarmThreshold();
                return this;
            }

            public int getStatus() {
                return ((HeartRate) this.instance).getStatus();
            }

            public Builder setStatus(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setStatus(value);
                return this;
            }

            public int getStartHour() {
                return ((HeartRate) this.instance).getStartHour();
            }

            public Builder setStartHour(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setStartHour(value);
                return this;
            }

            public int getStartMinute() {
                return ((HeartRate) this.instance).getStartMinute();
            }

            public Builder setStartMinute(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setStartMinute(value);
                return this;
            }

            public int getEndHour() {
                return ((HeartRate) this.instance).getEndHour();
            }

            public Builder setEndHour(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setEndHour(value);
                return this;
            }

            public int getEndMinute() {
                return ((HeartRate) this.instance).getEndMinute();
            }

            public Builder setEndMinute(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setEndMinute(value);
                return this;
            }

            public int getPeriod() {
                return ((HeartRate) this.instance).getPeriod();
            }

            public Builder setPeriod(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setPeriod(value);
                return this;
            }

            public int getAlarmThreshold() {
                return ((HeartRate) this.instance).getAlarmThreshold();
            }

            public Builder setAlarmThreshold(int value) {
                copyOnWrite();
                ((HeartRate) this.instance).setAlarmThreshold(value);
                return this;
            }
        }

        static {
            HeartRate notify$HeartRate = new HeartRate();
            DEFAULT_INSTANCE = notify$HeartRate;
            GeneratedMessageLite.registerDefaultInstance(HeartRate.class, notify$HeartRate);
        }

        private HeartRate() {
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

        public static HeartRate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartRate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartRate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartRate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartRate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartRate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartRate parseFrom(InputStream input) throws IOException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartRate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartRate parseDelimitedFrom(InputStream input) throws IOException {
            return (HeartRate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartRate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartRate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartRate parseFrom(CodedInputStream input) throws IOException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartRate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartRate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HeartRate prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HeartRate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HeartRate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HeartRate();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    // Seven int32 fields, numbered 1 to 7, in the order of the field names below
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004", new Object[]{"status_", "startHour_", "startMinute_", "endHour_", "endMinute_", "period_", "alarmThreshold_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HeartRate> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeartRate.class) {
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

    public static final class Power extends GeneratedMessageLite<Power, Power.Builder> implements MessageLiteOrBuilder {
        public static final int IS_CHARGE_FIELD_NUMBER = 3;
        private static final Power DEFAULT_INSTANCE = new Power();
        private static volatile Parser<Power> PARSER = null;
        public static final int POWER_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 1;
        private boolean isCharge_;
        private int power_;
        private int status_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Power.class, DEFAULT_INSTANCE);
        }

        private Power() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Power, Builder> implements MessageLiteOrBuilder {
            public Builder(BuilderMarker marker) {
                this();
            }

            private Builder() {
                super(Power.DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return ((Power) this.instance).getStatus();
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((Power) this.instance).setStatus(i);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((Power) this.instance).clearStatus();
                return this;
            }

            public int getPower() {
                return ((Power) this.instance).getPower();
            }

            public Builder setPower(int i) {
                copyOnWrite();
                ((Power) this.instance).setPower(i);
                return this;
            }

            public Builder clearPower() {
                copyOnWrite();
                ((Power) this.instance).clearPower();
                return this;
            }

            public boolean getIsCharge() {
                return ((Power) this.instance).getIsCharge();
            }

            public Builder setIsCharge(boolean z) {
                copyOnWrite();
                ((Power) this.instance).setIsCharge(z);
                return this;
            }

            public Builder clearIsCharge() {
                copyOnWrite();
                ((Power) this.instance).clearIsCharge();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Power();
                case NEW_BUILDER:
                    return new Builder((BuilderMarker) null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007", new Object[]{"status_", "power_", "isCharge_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Power> parser = PARSER;
                    if (parser == null) {
                        synchronized (Power.class) {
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

        public static Power getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Power> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Power prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Power parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Power parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Power parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Power parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Power parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Power parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Power parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Power parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Power parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Power parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Power parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Power parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class Reply extends GeneratedMessageLite<Reply, Reply.Builder> implements MessageLiteOrBuilder {
        private static final Reply DEFAULT_INSTANCE = new Reply();
        private static volatile Parser<Reply> PARSER;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Reply.class, DEFAULT_INSTANCE);
        }

        private Reply() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Reply, Builder> implements MessageLiteOrBuilder {
            public Builder(BuilderMarker marker) {
                this();
            }

            private Builder() {
                super(Reply.DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return ((Reply) this.instance).getStatus();
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((Reply) this.instance).setStatus(i);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((Reply) this.instance).clearStatus();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Reply();
                case NEW_BUILDER:
                    return new Builder((BuilderMarker) null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"status_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (Reply.class) {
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

        public static Reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Reply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Reply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Reply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Reply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Reply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Protobuf type {@code Notify.State}
     */
    public static final class State extends
            GeneratedMessageLite<State, State.Builder> implements
            // @@protoc_insertion_point(message_implements:Notify.State)
            MessageLiteOrBuilder {
        private State() {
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

        public static State parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static State parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Protobuf type {@code Notify.State}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        State, Builder> implements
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
                    return new State();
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
                    com.google.protobuf.Parser<State> parser = PARSER;
                    if (parser == null) {
                        synchronized (State.class) {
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
        private static final State DEFAULT_INSTANCE;

        static {
            State defaultInstance = new State();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    State.class, defaultInstance);
        }

        public static State getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<State> PARSER;

        public static com.google.protobuf.Parser<State> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(State prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static State parseFrom(
                java.io.InputStream input)
                throws IOException {
            return parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static State parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static State parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static State parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static State parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static State parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static State parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static State parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static State parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static State parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Protobuf type {@code Notify.UserInfo}
     */
    public static final class UserInfo extends
            GeneratedMessageLite<UserInfo, UserInfo.Builder> implements
            // @@protoc_insertion_point(message_implements:Notify.UserInfo)
            MessageLiteOrBuilder {
        private UserInfo() {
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

        public static UserInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Protobuf type {@code Notify.UserInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserInfo, Builder> implements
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
                    return new UserInfo();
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
                    com.google.protobuf.Parser<UserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfo.class) {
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
        private static final UserInfo DEFAULT_INSTANCE;

        static {
            UserInfo defaultInstance = new UserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UserInfo.class, defaultInstance);
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

        public static com.google.protobuf.Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UserInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserInfo parseFrom(
                java.io.InputStream input)
                throws IOException {
            return parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class Version extends GeneratedMessageLite<Version, Version.Builder> implements MessageLiteOrBuilder {
       public static final int BUFFER_SIZE_FIELD_NUMBER = 4;
       public static final int LCD_HEIGHT_FIELD_NUMBER = 6;
       public static final int LCD_WIDTH_FIELD_NUMBER = 5;
       public static final int MODEL_FIELD_NUMBER = 8;
       private static volatile Parser<Version> PARSER = null;
       public static final int SCREEN_TYPE_FIELD_NUMBER = 7;
       public static final int STATUS_FIELD_NUMBER = 1;
       public static final int SUPPORT_SUGAR_FIELD_NUMBER = 11;
       public static final int UI_FORCE_UPDATE_FIELD_NUMBER = 9;
       public static final int UI_SUPPORT_DIFFERENTIAL_UPGRADE_FIELD_NUMBER = 10;
       public static final int UI_VERSION_FIELD_NUMBER = 3;
       public static final int VERSION_FIELD_NUMBER = 2;
       private static final Version DEFAULT_INSTANCE;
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
          Version defaultInstance = new Version();
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(Version.class, defaultInstance);
       }

       private Version() {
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

       public static Version getDefaultInstance() {
          return DEFAULT_INSTANCE;
       }

       public static Version.Builder newBuilder() {
          return (Builder)DEFAULT_INSTANCE.createBuilder();
       }

       public static Version.Builder newBuilder(Version prototype) {
          return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
       }

       public static Version parseDelimitedFrom(InputStream input) throws IOException {
          return (Version)parseDelimitedFrom(DEFAULT_INSTANCE, input);
       }

       public static Version parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
          return (Version)parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
       }

       public static Version parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
       }

       public static Version parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
       }

       public static Version parseFrom(ByteString data) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
       }

       public static Version parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
       }

       public static Version parseFrom(CodedInputStream input) throws IOException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
       }

       public static Version parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
       }

       public static Version parseFrom(InputStream input) throws IOException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
       }

       public static Version parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
       }

       public static Version parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
       }

       public static Version parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return (Version)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
       }

       public static Parser<Version> parser() {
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
             return new Version();
          case NEW_BUILDER:
             return new Builder((BuilderMarker)null);
          case BUILD_MESSAGE_INFO:
             return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0007\n\u0007\u000b\u0007", new Object[]{"status_", "version_", "uiVersion_", "bufferSize_", "lcdWidth_", "lcdHeight_", "screenType_", "model_", "uiForceUpdate_", "uiSupportDifferentialUpgrade_", "supportSugar_"});
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             Parser parser = PARSER;
             if (parser == null) {
                synchronized(Version.class) {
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

       public static final class Builder extends GeneratedMessageLite.Builder<Version, Version.Builder> implements MessageLiteOrBuilder {
          private Builder() {
             super(Version.DEFAULT_INSTANCE);
          }

          // The marker argument is ignored; it only selects this constructor.
          public Builder(BuilderMarker marker) {
             this();
          }

          public Version.Builder clearBufferSize() {
             this.copyOnWrite();
             ((Version)this.instance).clearBufferSize();
             return this;
          }

          public Version.Builder clearLcdHeight() {
             this.copyOnWrite();
             ((Version)this.instance).clearLcdHeight();
             return this;
          }

          public Version.Builder clearLcdWidth() {
             this.copyOnWrite();
             ((Version)this.instance).clearLcdWidth();
             return this;
          }

          public Version.Builder clearModel() {
             this.copyOnWrite();
             ((Version)this.instance).clearModel();
             return this;
          }

          public Version.Builder clearScreenType() {
             this.copyOnWrite();
             ((Version)this.instance).clearScreenType();
             return this;
          }

          public Version.Builder clearStatus() {
             this.copyOnWrite();
             ((Version)this.instance).clearStatus();
             return this;
          }

          public Version.Builder clearSupportSugar() {
             this.copyOnWrite();
             ((Version)this.instance).clearSupportSugar();
             return this;
          }

          public Version.Builder clearUiForceUpdate() {
             this.copyOnWrite();
             ((Version)this.instance).clearUiForceUpdate();
             return this;
          }

          public Version.Builder clearUiSupportDifferentialUpgrade() {
             this.copyOnWrite();
             ((Version)this.instance).clearUiSupportDifferentialUpgrade();
             return this;
          }

          public Version.Builder clearUiVersion() {
             this.copyOnWrite();
             ((Version)this.instance).clearUiVersion();
             return this;
          }

          public Version.Builder clearVersion() {
             this.copyOnWrite();
             ((Version)this.instance).clearVersion();
             return this;
          }

          public int getBufferSize() {
             return ((Version)this.instance).getBufferSize();
          }

          public int getLcdHeight() {
             return ((Version)this.instance).getLcdHeight();
          }

          public int getLcdWidth() {
             return ((Version)this.instance).getLcdWidth();
          }

          public String getModel() {
             return ((Version)this.instance).getModel();
          }

          public ByteString getModelBytes() {
             return ((Version)this.instance).getModelBytes();
          }

          public int getScreenType() {
             return ((Version)this.instance).getScreenType();
          }

          public int getStatus() {
             return ((Version)this.instance).getStatus();
          }

          public boolean getSupportSugar() {
             return ((Version)this.instance).getSupportSugar();
          }

          public boolean getUiForceUpdate() {
             return ((Version)this.instance).getUiForceUpdate();
          }

          public boolean getUiSupportDifferentialUpgrade() {
             return ((Version)this.instance).getUiSupportDifferentialUpgrade();
          }

          public String getUiVersion() {
             return ((Version)this.instance).getUiVersion();
          }

          public ByteString getUiVersionBytes() {
             return ((Version)this.instance).getUiVersionBytes();
          }

          public String getVersion() {
             return ((Version)this.instance).getVersion();
          }

          public ByteString getVersionBytes() {
             return ((Version)this.instance).getVersionBytes();
          }

          public Version.Builder setBufferSize(int value) {
             this.copyOnWrite();
             ((Version)this.instance).setBufferSize(value);
             return this;
          }

          public Version.Builder setLcdHeight(int value) {
             this.copyOnWrite();
             ((Version)this.instance).setLcdHeight(value);
             return this;
          }

          public Version.Builder setLcdWidth(int value) {
             this.copyOnWrite();
             ((Version)this.instance).setLcdWidth(value);
             return this;
          }

          public Version.Builder setModel(String value) {
             this.copyOnWrite();
             ((Version)this.instance).setModel(value);
             return this;
          }

          public Version.Builder setModelBytes(ByteString value) {
             this.copyOnWrite();
             ((Version)this.instance).setModelBytes(value);
             return this;
          }

          public Version.Builder setScreenType(int value) {
             this.copyOnWrite();
             ((Version)this.instance).setScreenType(value);
             return this;
          }

          public Version.Builder setStatus(int value) {
             this.copyOnWrite();
             ((Version)this.instance).setStatus(value);
             return this;
          }

          public Version.Builder setSupportSugar(boolean value) {
             this.copyOnWrite();
             ((Version)this.instance).setSupportSugar(value);
             return this;
          }

          public Version.Builder setUiForceUpdate(boolean value) {
             this.copyOnWrite();
             ((Version)this.instance).setUiForceUpdate(value);
             return this;
          }

          public Version.Builder setUiSupportDifferentialUpgrade(boolean value) {
             this.copyOnWrite();
             ((Version)this.instance).setUiSupportDifferentialUpgrade(value);
             return this;
          }

          public Version.Builder setUiVersion(String value) {
             this.copyOnWrite();
             ((Version)this.instance).setUiVersion(value);
             return this;
          }

          public Version.Builder setUiVersionBytes(ByteString value) {
             this.copyOnWrite();
             ((Version)this.instance).setUiVersionBytes(value);
             return this;
          }

          public Version.Builder setVersion(String value) {
             this.copyOnWrite();
             ((Version)this.instance).setVersion(value);
             return this;
          }

          public Version.Builder setVersionBytes(ByteString value) {
             this.copyOnWrite();
             ((Version)this.instance).setVersionBytes(value);
             return this;
          }
       }
    }

    public static final class Pair extends GeneratedMessageLite<Pair, Pair.Builder> implements MessageLiteOrBuilder {
        private static final Pair DEFAULT_INSTANCE;
        private static volatile Parser<Pair> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int PAIR_STATUS_FIELD_NUMBER = 2;
        private int status_;
        private int pairStatus_;

        public static final class Builder extends GeneratedMessageLite.Builder<Pair, Pair.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Pair.DEFAULT_INSTANCE);
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((Pair) this.instance).status_ = i;
                return this;
            }

            public Builder setPairStatus(int i) {
                copyOnWrite();
                ((Pair) this.instance).pairStatus_ = i;
                return this;
            }
        }

        private Pair() {
        }

        public int getStatus() {
            return this.status_;
        }

        public int getPairStatus() {
            return this.pairStatus_;
        }

        public static Pair parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Pair) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Pair();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"status_", "pairStatus_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Pair> parser = PARSER;
                    if (parser == null) {
                        synchronized (Pair.class) {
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
            Pair defaultInstance = new Pair();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Pair.class, defaultInstance);
        }

        public static Pair getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PhoneControl extends GeneratedMessageLite<PhoneControl, PhoneControl.Builder> implements MessageLiteOrBuilder {
        private static final PhoneControl DEFAULT_INSTANCE;
        private static volatile Parser<PhoneControl> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        private int status_;
        private int type_;
        private String value_ = "";

        public enum CallControlType implements Internal.EnumLite {
            Unknown(0),
            HangUp(1),
            Answer(2),
            Incoming(3),
            Exit(4),
            UNRECOGNIZED(-1);

            private final int value;

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public static CallControlType forNumber(int i) {
                for (CallControlType type : values()) {
                    if (type != UNRECOGNIZED && type.value == i) {
                        return type;
                    }
                }
                return null;
            }

            CallControlType(int i) {
                this.value = i;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneControl, PhoneControl.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PhoneControl.DEFAULT_INSTANCE);
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((PhoneControl) this.instance).status_ = i;
                return this;
            }

            public Builder setType(CallControlType callControlType) {
                copyOnWrite();
                ((PhoneControl) this.instance).type_ = callControlType.getNumber();
                return this;
            }

            public Builder setValue(String value) {
                value.getClass();
                copyOnWrite();
                ((PhoneControl) this.instance).value_ = value;
                return this;
            }
        }

        private PhoneControl() {
        }

        public int getStatus() {
            return this.status_;
        }

        public CallControlType getType() {
            CallControlType forNumber = CallControlType.forNumber(this.type_);
            return forNumber == null ? CallControlType.UNRECOGNIZED : forNumber;
        }

        public String getValue() {
            return this.value_;
        }

        public static PhoneControl parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (PhoneControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PhoneControl();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\f\u0003\u0208", new Object[]{"status_", "type_", "value_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PhoneControl> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneControl.class) {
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
            PhoneControl defaultInstance = new PhoneControl();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PhoneControl.class, defaultInstance);
        }

        public static PhoneControl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
