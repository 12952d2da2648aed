package com.valtaza.riddle.lib.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the level grid: its page number (from 0) and the items of its cells.
 */
public class CheckPointPageItem {
    private final int page;
    private final List<Object> dataList;

    public CheckPointPageItem(int page, List<?> dataList) {
        this.page = page;
        this.dataList = new ArrayList<>(dataList);
    }

    public int getPage() {
        return page;
    }

    public List<Object> getDataList() {
        return dataList;
    }
}
