/*
 * An immutable width and height pair; NEW is a static shorthand for the constructor, and the
 * getters return the public final fields.
 */
package com.fn.adsdk.common.tools;

public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize NEW(int width, int height) {
        return new AdSize(width, height);
    }


    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
