/*
 * Read-only column descriptor made of id, name and title strings; it is Serializable, and each
 * value is null unless populated.
 */
package com.garlatia.toutiao.bean.news;

import java.io.Serializable;

/**
 * 栏目
 */
public class HomeTabBean implements Serializable {
    private String columnId;
    private String columnName;
    private String title;

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getTitle() {
        return title;
    }
}
