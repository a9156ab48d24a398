/*
 * Drives an article page for NewsDetailActivity. Loading is chained: getNewsDetail shows the
 * article, getRecommend then fetches up to five related items, and getCommentList(1) then loads
 * the first comment page. Posting a comment also reloads page 1. Each load chain is tied to the
 * activity with bindUntilEvent(DESTROY), and every request is keyed by the article id given at
 * construction.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.common.AddCommentRequest;
import com.garlatia.toutiao.net.common.CollectRequest;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailPresenter {
    /**
     * Key for the article id in the detail and recommend requests; the comment request sends the
     * same id under "contentId".
     */
    public static final String ARTICLE_ID = "cid";

    private NewsDetailActivity mActivity;
    private final String mArticleId;
    private static final String TAG = "NewsDetailPresenter";
    /**
     * Last comment page that loaded successfully, starting at 1.
     */
    private int mPage = 1;
    public boolean mHasGetCoin = false;

    public NewsDetailPresenter(NewsDetailActivity activity, String articleId) {
        mActivity = activity;
        mArticleId = articleId;
    }

    public void getReadCoin() {
        if (mHasGetCoin) {

        }
    }


    public void requestCollection() {
        // Success needs no UI change here; failures are logged by HttpListener's default onFail.
        CollectRequest.collectNews(mActivity, mArticleId, new HttpListener<ResEmpty>() {

            @Override
            protected void onSuccess(ResEmpty resEmpty) {
            }
        });
    }

    public void requestSendComment(String msg) {
        AddCommentRequest.addComment(mActivity, mArticleId, msg, new HttpListener<ResEmpty>() {

            @Override
            protected void onSuccess(ResEmpty resEmpty) {
                mActivity.toast("评论成功");
                // Page 1 is reloaded so the new comment shows up in a fresh first page.
                getCommentList(1);
            }
        });
    }

    public void getNewsDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put(ARTICLE_ID, mArticleId);
        HttpHelper.getInstance()
                .get()
                .create(NewsRepository.class)
                .getNewsDetail(map)
                .compose(RxSchedulers.io_main())
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<ResNewsDetailBean>() {
                    @Override
                    protected void onSuccess(ResNewsDetailBean resultBean) {
                        mActivity.updateUI(resultBean);
                        // Recommendations are requested only after the detail succeeds, so a
                        // failed detail load also skips the recommend and comment requests.
                        getRecommend();
                    }

                    // This override only forwards to the default logging onFail.
                    @Override
                    protected void onFail(String name, String detail) {
                        super.onFail(name, detail);
                    }
                });
    }

    public void getRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put(ARTICLE_ID, mArticleId);
        // "limit" asks the server for at most five items.
        map.put("limit", 5);
        HttpHelper.getInstance()
                .get()
                .create(NewsRepository.class)
                .getNewsRecommend(map)
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<List<HomeInfoBean>>() {

                    @Override
                    protected void onSuccess(List<HomeInfoBean> list) {
                        mActivity.updateRecomment(list);
                        // Comments load only after recommendations succeed.
                        getCommentList(1);
                    }
                });
    }


    public void getCommentList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", mArticleId);
        // replyType is fixed at 1 for every comment request.
        map.put("replyType", 1);
        map.put("pageNum", pageNum);
        HttpHelper.getInstance()
                .get()
                .create(NewsRepository.class)
                .getCommentList(map)
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<BasePageEntity<NewsCommentBean>>() {
                    @Override
                    protected void onSuccess(BasePageEntity<NewsCommentBean> resultBean) {
                        // mPage changes only on success, so a failed page request leaves the
                        // previous page number in place.
                        mPage = pageNum;
                        // The third argument is true only for page 1, so the activity can treat a
                        // first page differently from later ones.
                        mActivity.updateCommentList(resultBean.getTotalRecord(), resultBean.getResults(), pageNum == 1);
                    }

                });
    }


}
