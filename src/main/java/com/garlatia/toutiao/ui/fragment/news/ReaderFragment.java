/*
 * The same web page fragment as CommicWebFragment, pointed at the address in Constants.XIAOSHUOURL
 * instead.
 */
package com.garlatia.toutiao.ui.fragment.news;

import com.garlatia.toutiao.contant.Constants;

/**
 * 首页「小说」栏目：网页
 */
public class ReaderFragment extends CommicWebFragment {

    @Override
    protected String getUrl() {
        return Constants.XIAOSHUOURL;
    }
}
