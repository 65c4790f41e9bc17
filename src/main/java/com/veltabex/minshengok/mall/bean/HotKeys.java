/*
 * Holds one list of hot-key strings, null until set, with a setter and getter.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;

public class HotKeys {
    private List<String> hotKey;

    public void setHotKey(List<String> hotKey) {
        this.hotKey = hotKey;
    }

    public List<String> getHotKey() {
        return hotKey;
    }
}
