/*
 * A mutable holder for nine integer weather readings, with no checks on their ranges.
 */
package app.protocol.model

class WeatherInfo(var temp: Int, var maxTemp: Int, var minTemp: Int, var windSpeed: Int, var dampness: Int,
                  var seeing: Int, var uv: Int, var airQuality: Int, var type: Int)
