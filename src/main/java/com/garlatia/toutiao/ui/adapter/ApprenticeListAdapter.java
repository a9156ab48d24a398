/*
 * Lists invited apprentices, showing each one's member name and registration time.
 */
package com.garlatia.toutiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.ApprenticeBean;
import com.garlatia.toutiao.utils.FormatUtils;

//邀请的徒弟
public class ApprenticeListAdapter extends BaseQuickAdapter<ApprenticeBean, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain tv_user_name and tv_time.
     */
    public ApprenticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprenticeBean bean) {
        helper.setText(R.id.tv_user_name, bean.memberName);
        // Registration time is formatted with a 24-hour pattern down to seconds.
        helper.setText(R.id.tv_time, FormatUtils.formatDate(bean.registerTime, "yyyy-MM-dd HH:mm:ss"));
    }
}
