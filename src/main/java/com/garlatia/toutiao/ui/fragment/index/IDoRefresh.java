/*
 * Contract for pages that can be told from outside to reload their data.
 */
package com.garlatia.toutiao.ui.fragment.index;

/**
 * 可被外部要求刷新数据的页面
 */
public interface IDoRefresh {
    void doRefresh();
}
