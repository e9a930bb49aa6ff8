// Stand-in for the media picker's result: the tag of the options and the picked items.
package com.quexin.pickmedialib;

import java.util.List;

public class n {
    private final int tag;
    private final List<i_2> items;

    n(int tag, List<i_2> items) {
        this.tag = tag;
        this.items = items;
    }

    public boolean d() {
        return !items.isEmpty();
    }

    public int b() {
        return tag;
    }

    public List<i_2> c() {
        return items;
    }
}
