/*
 * Video detail screen. It reads the HomeInfoBean passed by newIntent and requests the video detail
 * by its contentId. When the detail arrives, it shows a header row, starts playback, and then
 * fetches the recommended videos and the comment count. The single mItems list backs the adapter:
 * updateUI resets it to the header, and getRecommend appends after it. Collecting, commenting and
 * the comment screen reuse the base news activity's bottom bar through the overridden hooks,
 * always keyed by the same contentId.
 */
package com.garlatia.toutiao.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.common.AddCommentRequest;
import com.garlatia.toutiao.net.common.CollectRequest;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.repository.VideoRepository;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.news.BaseNewsActivity;
import com.garlatia.toutiao.ui.activity.news.CommentActivity;
import com.garlatia.toutiao.ui.activity.video.viewbinder.VideoHeaderViewBinder;
import com.garlatia.toutiao.ui.activity.video.viewbinder.VideoRecommendHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 视频详情：上方播放视频，列表为标题头部和推荐视频；底部评论、收藏、分享，观看计时领奖励
 */
public class VideoItemDetailActivity extends BaseNewsActivity {
    /**
     * Intent extra key under which newIntent stores the Serializable bean that initView reads
     * back.
     */
    private static final String VIDEO_BEAN = "video_bean";
    /**
     * Request parameter name for the content id, used by both the detail and the recommend calls.
     */
    public static final String VIDEO_ID = "cid";

    private VideoView mVideoView;
    private HomeInfoBean mVideoBean;
    /**
     * Shared list owned by this activity; the adapter is built on this same instance, so every
     * change must be followed by a notify call.
     */
    private final Items mItems = new Items();
    private MultiTypeAdapter mAdapter;

    public static void newIntent(Context context, HomeInfoBean bean) {
        Intent intent = new Intent(context, VideoItemDetailActivity.class);
        intent.putExtra(VIDEO_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Must run before initData, which dereferences mVideoBean for every request.
        mVideoBean = (HomeInfoBean) getIntent().getSerializableExtra(VIDEO_BEAN);
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two row kinds: ResNewsDetailBean renders as the title header, HomeInfoBean as a
        // recommended video.
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(ResNewsDetailBean.class, new VideoHeaderViewBinder(this));
        mAdapter.register(HomeInfoBean.class, new VideoRecommendHolder());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests stay bound to the activity until DESTROY, so callbacks after the screen is
     * destroyed are dropped.
     */
    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put(VIDEO_ID, mVideoBean.contentId);
        HttpHelper.getInstance().get()
                .create(VideoRepository.class)
                .getVideoDetail(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<ResNewsDetailBean>() {
                    // Recommendations are requested only after updateUI has reset the list to the
                    // header. Starting them earlier could let the clear() in updateUI wipe them
                    // out, or place them above the header.
                    @Override
                    protected void onSuccess(ResNewsDetailBean detailBean) {
                        updateUI(detailBean);
                        getRecommend();
                        getCommentCount();
                    }
                });
    }

    /**
     * Stores the detail and gold-egg flag in base-class fields, replaces all rows with the header,
     * syncs the collect checkbox, then starts the video and the base task timer.
     */
    private void updateUI(ResNewsDetailBean detailBean) {
        mResNewsDetailBean = detailBean;
        isGoldEggTask = detailBean.isGoldenEggs;
        mItems.clear();
        mItems.add(detailBean);
        mAdapter.notifyDataSetChanged();
        mCbCollection.setChecked(detailBean.isCollect());
        mVideoView.setVideoURI(Uri.parse(detailBean.content.videoUrl));
        mVideoView.start();
        getTaskStart();
    }

    private void getRecommend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(VIDEO_ID, mVideoBean.contentId);
        // Asks the server for at most 5 recommended videos.
        map.put("limit", 5);
        HttpHelper.getInstance().get()
                .create(VideoRepository.class)
                .getVideoRecommend(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<List<HomeInfoBean>>() {
                    @Override
                    protected void onSuccess(List<HomeInfoBean> list) {
                        // Appended, not replaced, so the header added by updateUI stays at
                        // position 0.
                        mItems.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 评论数；评论列表在 CommentActivity 中查看
     */
    private void getCommentCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", mVideoBean.contentId);
        // Only page 1 is needed, because the total comes from the page metadata, not the rows.
        map.put("pageNum", 1);
        HttpHelper.getInstance().get()
                .create(NewsRepository.class)
                .getCommentList(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<BasePageEntity<NewsCommentBean>>() {
                    @Override
                    protected void onSuccess(BasePageEntity<NewsCommentBean> page) {
                        int total = page.getTotalRecord();
                        // INVISIBLE rather than GONE keeps the badge's space in the layout. For
                        // example, total 0 hides it, and total 12 shows "12".
                        mTvCommentCount.setVisibility(total == 0 ? View.INVISIBLE : View.VISIBLE);
                        mTvCommentCount.setText(String.valueOf(total));
                    }
                });
    }

    @Override
    protected void requestCollection() {
        // The success callback does nothing; the checkbox state is left as the user set it.
        CollectRequest.collectNews(this, mVideoBean.contentId, new HttpListener<ResEmpty>() {
            @Override
            protected void onSuccess(ResEmpty resEmpty) {
            }
        });
    }

    @Override
    protected void scrollToComment() {
        // The comment list is not in this screen, so the comment action opens CommentActivity with
        // the id parsed to a long and the type "video". A non-numeric contentId would throw
        // NumberFormatException here.
        startActivity(CommentActivity.getIntent(this, 0, Long.parseLong(mVideoBean.contentId), "video"));
    }

    @Override
    protected void requestSendComment(String content) {
        AddCommentRequest.addComment(this, mVideoBean.contentId, content, new HttpListener<ResEmpty>() {
            @Override
            protected void onSuccess(ResEmpty resEmpty) {
                toast("评论成功");
                // Re-fetches the total so the badge counts the comment just added.
                getCommentCount();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        mVideoView.pause();
    }
}
