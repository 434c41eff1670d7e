/*
 * Holds one message as eight String fields, each with a plain getter and setter. Nothing is
 * validated, converted or defaulted, so unset fields read as null. show is text, not a boolean, so
 * a caller must compare its exact value. Unlike the snake_case beans beside it, the fields use
 * camelCase names.
 */
package com.evbevel.health.bean;

public class YiAnImBean {

    private String acceptId;
    private String customEvent;
    private String doctorId;
    private String orderId;
    private String show;
    private String text;
    private String to;
    private String type;

    public String getAcceptId() {
        return acceptId;
    }

    public String getCustomEvent() {
        return customEvent;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShow() {
        return show;
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public void setCustomEvent(String customEvent) {
        this.customEvent = customEvent;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(String type) {
        this.type = type;
    }
}
