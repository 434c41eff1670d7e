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

/**
 * 解析过的健康数据
 *
 */
public final class Notify$HealthDetail extends
        GeneratedMessageLite<Notify$HealthDetail, Notify$HealthDetail.Builder> implements
        MessageLiteOrBuilder {
    private static final Notify$HealthDetail DEFAULT_INSTANCE;
    public static final int CURRENT_BLOOD_OXYGEN_FIELD_NUMBER = 11;
    public  static final int CURRENT_BLOOD_SUGAR_FIELD_NUMBER = 16;
    public static final int CURRENT_FZ_FIELD_NUMBER = 9;
    public static final int CURRENT_HEART_RATE_FIELD_NUMBER = 8;
    public static final int CURRENT_MAI_FIELD_NUMBER = 14;
    public static final int CURRENT_MET_FIELD_NUMBER = 13;
    public static final int CURRENT_PRESSURE_FIELD_NUMBER = 12;
    public static final int CURRENT_SS_FIELD_NUMBER = 10;
    public static final int CURRENT_TEMP_FIELD_NUMBER = 15;
    private static volatile Parser<Notify$HealthDetail> PARSER = null;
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

    private Notify$HealthDetail() {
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

    public static Notify$HealthDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Notify$HealthDetail parseDelimitedFrom(InputStream in) {
        return (Notify$HealthDetail) parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static Notify$HealthDetail parseFrom(ByteBuffer data) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Notify$HealthDetail> parser() {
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
                return new Notify$HealthDetail();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004", new Object[]{"status_", "totalSteps_", "totalHeat_", "totalDistance_", "totalSleep_", "totalDeepSleep_", "totalLightSleep_", "currentHeartRate_", "currentFz_", "currentSs_", "currentBloodOxygen_", "currentPressure_", "currentMet_", "currentMai_", "currentTemp_", "currentBloodSugar_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Notify$HealthDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (Notify$HealthDetail.class) {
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

    public static Builder newBuilder(Notify$HealthDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Notify$HealthDetail parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static Notify$HealthDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthDetail parseFrom(ByteString data) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HealthDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthDetail parseFrom(byte[] data) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Notify$HealthDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Notify$HealthDetail parseFrom(InputStream input) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HealthDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notify$HealthDetail parseFrom(CodedInputStream input) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Notify$HealthDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Notify$HealthDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Notify$HealthDetail, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(Notify$HealthDetail.DEFAULT_INSTANCE);
        }

        public Builder clearCurrentBloodOxygen() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentBloodOxygen();
            return this;
        }

        public Builder clearCurrentBloodSugar() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentBloodSugar();
            return this;
        }

        public Builder clearCurrentFz() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentFz();
            return this;
        }

        public Builder clearCurrentHeartRate() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentHeartRate();
            return this;
        }

        public Builder clearCurrentMai() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentMai();
            return this;
        }

        public Builder clearCurrentMet() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentMet();
            return this;
        }

        public Builder clearCurrentPressure() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentPressure();
            return this;
        }

        public Builder clearCurrentSs() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentSs();
            return this;
        }

        public Builder clearCurrentTemp() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearCurrentTemp();
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearStatus();
            return this;
        }

        public Builder clearTotalDeepSleep() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalDeepSleep();
            return this;
        }

        public Builder clearTotalDistance() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalDistance();
            return this;
        }

        public Builder clearTotalHeat() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalHeat();
            return this;
        }

        public Builder clearTotalLightSleep() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalLightSleep();
            return this;
        }

        public Builder clearTotalSleep() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalSleep();
            return this;
        }

        public Builder clearTotalSteps() {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).clearTotalSteps();
            return this;
        }

        public int getCurrentBloodOxygen() {
            return ((Notify$HealthDetail) this.instance).getCurrentBloodOxygen();
        }

        public int getCurrentBloodSugar() {
            return ((Notify$HealthDetail) this.instance).getCurrentBloodSugar();
        }

        public int getCurrentFz() {
            return ((Notify$HealthDetail) this.instance).getCurrentFz();
        }

        public int getCurrentHeartRate() {
            return ((Notify$HealthDetail) this.instance).getCurrentHeartRate();
        }

        public int getCurrentMai() {
            return ((Notify$HealthDetail) this.instance).getCurrentMai();
        }

        public int getCurrentMet() {
            return ((Notify$HealthDetail) this.instance).getCurrentMet();
        }

        public int getCurrentPressure() {
            return ((Notify$HealthDetail) this.instance).getCurrentPressure();
        }

        public int getCurrentSs() {
            return ((Notify$HealthDetail) this.instance).getCurrentSs();
        }

        public int getCurrentTemp() {
            return ((Notify$HealthDetail) this.instance).getCurrentTemp();
        }

        public int getStatus() {
            return ((Notify$HealthDetail) this.instance).getStatus();
        }

        public int getTotalDeepSleep() {
            return ((Notify$HealthDetail) this.instance).getTotalDeepSleep();
        }

        public int getTotalDistance() {
            return ((Notify$HealthDetail) this.instance).getTotalDistance();
        }

        public int getTotalHeat() {
            return ((Notify$HealthDetail) this.instance).getTotalHeat();
        }

        public int getTotalLightSleep() {
            return ((Notify$HealthDetail) this.instance).getTotalLightSleep();
        }

        public int getTotalSleep() {
            return ((Notify$HealthDetail) this.instance).getTotalSleep();
        }

        public int getTotalSteps() {
            return ((Notify$HealthDetail) this.instance).getTotalSteps();
        }

        public Builder setCurrentBloodOxygen(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentBloodOxygen(value);
            return this;
        }

        public Builder setCurrentBloodSugar(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentBloodSugar(value);
            return this;
        }

        public Builder setCurrentFz(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentFz(value);
            return this;
        }

        public Builder setCurrentHeartRate(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentHeartRate(value);
            return this;
        }

        public Builder setCurrentMai(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentMai(value);
            return this;
        }

        public Builder setCurrentMet(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentMet(value);
            return this;
        }

        public Builder setCurrentPressure(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentPressure(value);
            return this;
        }

        public Builder setCurrentSs(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentSs(value);
            return this;
        }

        public Builder setCurrentTemp(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setCurrentTemp(value);
            return this;
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setStatus(value);
            return this;
        }

        public Builder setTotalDeepSleep(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalDeepSleep(value);
            return this;
        }

        public Builder setTotalDistance(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalDistance(value);
            return this;
        }

        public Builder setTotalHeat(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalHeat(value);
            return this;
        }

        public Builder setTotalLightSleep(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalLightSleep(value);
            return this;
        }

        public Builder setTotalSleep(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalSleep(value);
            return this;
        }

        public Builder setTotalSteps(int value) {
            copyOnWrite();
            ((Notify$HealthDetail) this.instance).setTotalSteps(value);
            return this;
        }

        public Builder(BuilderMarker marker) {
            this();
        }
    }

    static {
        Notify$HealthDetail notify$HealthDetail = new Notify$HealthDetail();
        DEFAULT_INSTANCE = notify$HealthDetail;
        GeneratedMessageLite.registerDefaultInstance(Notify$HealthDetail.class, notify$HealthDetail);
    }
}
