/*
 * Plain holder pairing a string key and value with one untyped extra object; extra is set only
 * through the three-argument constructor and is read by both getExtra and getObject.
 */
package app.ble;

public class NameValuePair {
    public String value;
    public String key;
    public Object extra;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public Object getExtra() {
        return extra;
    }

    /** The extra under the name DeviceFragmentZ reads it by. */
    public Object getObject() {
        return extra;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public NameValuePair() {

    }

    public NameValuePair(String key, String value, Object extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

}
