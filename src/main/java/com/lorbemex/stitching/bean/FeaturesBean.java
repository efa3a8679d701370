/*
 * Plain holder for one entry: an int image value and a display name, both set and read through
 * accessors.
 */
package com.lorbemex.stitching.bean;

public class FeaturesBean {
    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
