// Stand-in for the media picker's options: what to pick, how many, and a tag handed back with the result.
package com.quexin.pickmedialib;

public class m {
    String type;
    int max = 1;
    int tag;

    public void j() {
        type = "image/*";
    }

    public void l() {
        type = "video/*";
    }

    public void d() {
        type = "audio/*";
    }

    public void i(int max) {
        this.max = max;
    }

    public void k(int tag) {
        this.tag = tag;
    }
}
