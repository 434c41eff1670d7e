/*
 * Serializable holder for one gallery image. ImageSelectActivity fills it from a MediaStore
 * cursor, flips its select flag on taps and posts the selected instances on EventBus, so every
 * value travels as a string except the flag.
 */
package com.evbevel.health.uphoto;

import java.io.Serializable;

public class FileUploadBean implements Serializable {
    private String duration;
    /**
     * The loader in ImageSelectActivity always stores "jpg" here, whatever the real file type.
     */
    private String extension;
    private String height;
    private String name;
    private String relativePath;
    private String store_name;
    /**
     * Holds the file path from the cursor's DATA column; preview and confirm in
     * ImageSelectActivity read it back.
     */
    private String url;
    /**
     * Carries the image width: the loader stores the cursor's width column here, and there is no
     * separate width field.
     */
    private String weight;
    /**
     * Boxed flag that ImageSelectActivity unboxes on every tap, preview and confirm, so it must be
     * set before the bean reaches the grid; the loader sets it to false.
     */
    private Boolean select;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
