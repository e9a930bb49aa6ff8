// Stand-in for the media picker's picked item.
package com.quexin.pickmedialib;

public class i_2 {
    private final String uri;

    i_2(String uri) {
        this.uri = uri;
    }

    public String f() {
        return uri;
    }
}
