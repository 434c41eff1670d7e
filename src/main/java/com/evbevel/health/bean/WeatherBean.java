/*
 * Holds the weather answer as a list of day entries under getData. Each entry keeps eight
 * whole-number readings, and the class only exposes them through getters.
 */
package com.evbevel.health.bean;

import java.util.List;

/**
 * sys.weather.weather: one entry a day, in the whole numbers the watch takes.
 */
public class WeatherBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This stays null until the instance is filled, so a caller that loops over the days must
         * handle both null and an empty list.
         */
        private List<WeatherDaysBean> weatherDays;

        public List<WeatherDaysBean> getWeatherDays() {
            return weatherDays;
        }

        public static class WeatherDaysBean {

            /**
             * All eight readings are primitive ints, so one that is never set reads 0. A caller
             * has no way to tell it apart from a real reading of 0.
             */
            private int temp;
            private int maxTemp;
            private int minTemp;
            private int windSpeed;
            private int dampness;
            private int seeing;
            private int airQuality;
            private int type;

            public int getTemp() {
                return temp;
            }

            public int getMaxTemp() {
                return maxTemp;
            }

            public int getMinTemp() {
                return minTemp;
            }

            public int getWindSpeed() {
                return windSpeed;
            }

            public int getDampness() {
                return dampness;
            }

            public int getSeeing() {
                return seeing;
            }

            public int getAirQuality() {
                return airQuality;
            }

            public int getType() {
                return type;
            }
        }
    }
}
