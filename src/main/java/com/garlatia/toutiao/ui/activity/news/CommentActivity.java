/*
 * Shows the comments for one content item, whose id arrives in the launching intent, as a list
 * that grows one page at a time. initData reads the extras and asks for the first page, and each
 * pull-up asks for the next page using the lastId cursor, which every non-empty reply moves
 * forward. Posting a comment needs a login and a dialog, and a successful post sets the cursor
 * back to 0 and reloads from the top. While the activity is started, "like" events from the
 * EventBus toggle the like on the matching comment once the server accepts it.
 * CommentActivity_ViewBinding assigns the view fields.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.net.common.AddCommentRequest;
import com.garlatia.toutiao.net.common.LikeRequest;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.adapter.CommentAdapter;
import com.garlatia.toutiao.ui.dialog.CommentDialog;
import com.garlatia.toutiao.ui.view.loading.MultiStateView;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity {
    RecyclerView mRvHome;
    SmartRefreshLayout mRlRefreshLayout;
    SimpleMultiStateView mSimpleMultiStateView;
    TextView mTvTip;
    FrameLayout fl_pro;
    RelativeLayout mRlContainer;
    View mLlPopupWindowContainer;
    TextView mTvPopTitle;
    TextView mTvPopContent;
    View mIvPopClose;
    View mRlPopWidow;

    TextView tv_title;
    TextView tv_top;

    private View mHeaderView;

    /**
     * Both are read from the intent in initData and default to 0 when the extra is missing.
     * ContentId is sent as "contentId" for the list and used when posting a comment.
     */
    int CategoryId = 0;
    long ContentId = 0;

    private CommentAdapter mNewsCommentAdapter;
    /**
     * These keys are shared by getIntent, which writes the extras, and initData, which reads them,
     * so the two must stay the same.
     */
    private static final String CATEGORY_ID = "category_id";
    private static final String CONTENT_ID = "content_id";
    private static final String TYPE = "type";

    public String mTitle = "";

    /**
     * Stays null if the launching intent carried no "type" extra.
     */
    private String CommentType;

    @Override
    protected void initData() {
        super.initData();
        tv_title.setVisibility(View.GONE);
        tv_top.setText("评论");
        tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        // A missing content id is not rejected: a ContentId of 0 is sent to the server as it is.
        CategoryId = getIntent().getIntExtra(CATEGORY_ID, 0);
        ContentId = getIntent().getLongExtra(CONTENT_ID, 0);
        CommentType = getIntent().getStringExtra(TYPE);
        // The cursor is still 0 here, so the reply replaces the list instead of adding to it.
        sendReq(lastId);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initStateView();
        initRecyclerView();

        fl_pro.setVisibility(View.GONE);
        // Pull-down refresh is off, so the only gesture is load-more, and it always continues from
        // the current cursor.
        mRlRefreshLayout.setEnableRefresh(false);
        mRlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sendReq(lastId);
            }
        });
    }

    private void initRecyclerView() {
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        mRvHome.setItemAnimator(null);
        // The adapter starts with no rows, and its first data arrives through setNewData in
        // sendReq.
        mNewsCommentAdapter = new CommentAdapter(null);

        mHeaderView = View.inflate(this, R.layout.item_vedio_detail_comment_title, null);
        mNewsCommentAdapter.addHeaderView(mHeaderView);

        View view = LayoutInflater.from(this).inflate(R.layout.item_news_comment_empty, mRvHome, false);
        mNewsCommentAdapter.setEmptyView(view);
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_news_comment_footer, mRvHome, false);
        mNewsCommentAdapter.setFooterView(footerView);
        // Keeps the header row visible above the empty view when there are no comments.
        mNewsCommentAdapter.setHeaderAndEmpty(true);
        mRvHome.setAdapter(mNewsCommentAdapter);
    }

    private void initStateView() {
        if (mSimpleMultiStateView == null) {

            return;
        }
        mSimpleMultiStateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .build().setonReLoadlistener(new MultiStateView.onReLoadlistener() {
            @Override
            public void onReload() {
                onRetry();
            }
        });
    }

    /**
     * Retries with the current cursor, so a failed later page is asked for again instead of
     * restarting from the first page.
     */
    private void onRetry() {
        sendReq(lastId);
    }

    /**
     * Builds the launch intent. The three extras are the only input initData reads.
     */
    public static Intent getIntent(Activity activity, int categoryId, long contentId, String type) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(CONTENT_ID, contentId);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail_recycle_view;
    }

    public void onClickBack() {
        finish();
    }

    /**
     * The comment dialog opens only after checkLogin reports success. A failed login leaves the
     * screen unchanged.
     */
    public void onClickInputComment() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.show(CommentActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String content) {
                        requestSendComment(content);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Paging cursor: 0 means "first page", and any other value is the id of the last comment
     * already loaded.
     */
    private long lastId = 0;

    /**
     * The parameter hides the field. The callback tests the value this request was made with, so a
     * reply is judged as first page or later page by its own request, even if the field changes
     * before it arrives.
     */
    private void sendReq(final long lastId) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", ContentId);
        map.put("lastId", lastId);
        HttpHelper.getInstance()
                .get()
                .create(NewsRepository.class)
                .getCommentList(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<BasePageEntity<NewsCommentBean>>() {
                    @Override
                    protected void onSuccess(BasePageEntity<NewsCommentBean> page) {
                        // The load-more spinner is stopped on both success and failure, or it
                        // would keep spinning.
                        loadMoreCompelte();
                        List<MultiItemEntity> comments = new ArrayList<MultiItemEntity>(page.getResults());
                        // The first page replaces the list and later pages are appended. The next request starts
                        // after this page's last comment.
                        if (lastId == 0) {
                            mNewsCommentAdapter.setNewData(comments);
                        } else {
                            mNewsCommentAdapter.addData(comments);
                        }
                        if (!comments.isEmpty()) {
                            // Example: a page with ids "57", "52", "48" sets the cursor to 48 for
                            // the next request. An empty page leaves the cursor unchanged, so the
                            // next pull-up repeats the same request. An id that is not a number
                            // makes Long.parseLong throw.
                            CommentActivity.this.lastId = Long.parseLong(page.getResults().get(comments.size() - 1).getId());
                        }
                        showSuccess();
                    }

                    @Override
                    protected void onFail(String name, String detail) {
                        // After the listener's own failure handling runs, the spinner stops and
                        // the error layout replaces the list.
                        super.onFail(name, detail);
                        loadMoreCompelte();
                        showError();
                    }
                });
    }

    public void requestSendComment(final String content) {
        AddCommentRequest.addComment(this, String.valueOf(ContentId), content, new HttpListener<ResEmpty>() {
            @Override
            protected void onSuccess(ResEmpty resEmpty) {
                toast("评论成功");
                // Resetting the cursor makes the reply count as a first page, so it replaces the
                // whole list instead of being appended.
                lastId = 0;
                sendReq(lastId);
            }
        });
    }

    public void showSuccess() {

        // If the field is null, the view is looked up again by id. If it is still missing, the
        // call does nothing.
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView.showContent();
    }

    /**
     * Uses the same lookup as showSuccess, but shows the retry layout, whose reload listener calls
     * onRetry.
     */
    public void showError() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView.showErrorView();
    }

    public void loadMoreCompelte(){
        mRlRefreshLayout.finishLoadMore();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered in onStart and unregistered in onStop, so like events are
        // handled only while it is started.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Subscribe()
    public void onEventNotification(EventMessage message) {
        // Only the "like" key is handled. The payload is cast to Long and unboxed, so a null or
        // non-Long payload throws.
        if ("like".equals(message.getKey())) {
            onClickDoLike((Long) message.getObj());
        }
    }

    public void onClickDoLike(long commentid){
        // Every row is cast to NewsCommentBean, and the comment id is compared as a string with
        // each row's id.
        for (MultiItemEntity entity : mNewsCommentAdapter.getData()) {
            final NewsCommentBean item = (NewsCommentBean) entity;
            if (!String.valueOf(commentid).equals(item.getId())) {
                continue;
            }
            // As in the article detail, the like state and count flip only after the server accepts.
            LikeRequest.likeComment(item.getId(), new HttpListener<ResEmpty>() {
                @Override
                protected void onSuccess(ResEmpty resEmpty) {
                    // The count is worked out from the old flag before the flag flips. For
                    // example, 5 praises while liked becomes 4 with isLike "0", and 5 while not
                    // liked becomes 6 with "1".
                    item.setPraiseNum(item.getPraiseNum() + (item.isLiked() ? -1 : 1));
                    item.setIsLike(item.isLiked() ? "0" : "1");
                    mNewsCommentAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
