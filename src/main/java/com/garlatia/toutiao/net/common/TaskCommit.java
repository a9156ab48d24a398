/*
 * Submits task completions through a singleton. Each call builds the task service via
 * repository(), then wraps the request with bind() for io-to-main scheduling and activity
 * lifecycle. Each then subscribes an HttpListener that passes results to a small callback
 * interface. saveContentTask reports both success and failure; commit and commitGold share
 * taskListener and report success only; multiple discards its result.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.bean.task.ContentTaskRespBean;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.net.repository.TaskRepository;
import com.garlatia.toutiao.net.service.BaseResultEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * 任务提交：阅读任务、翻倍奖励、自定义任务、赠送金币
 */
public class TaskCommit {

    /**
     * Created eagerly; TaskCommit has no instance fields, so calls made through the one instance
     * do not interfere with each other.
     */
    private static final TaskCommit INSTANCE = new TaskCommit();

    public static TaskCommit getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the service on each call; HttpFactory.get reuses one Retrofit unless the base URL
     * has changed.
     */
    private static TaskRepository repository() {
        return HttpHelper.getInstance().get().create(TaskRepository.class);
    }

    /**
     * Generic helper that carries each endpoint's result type T through both transformers without
     * casts.
     */
    private static <T> Observable<BaseResultEntity<T>> bind(RxAppCompatActivity activity, Observable<BaseResultEntity<T>> observable) {
        return observable.compose(RxSchedulers.<T>io_main())
                .compose(activity.<BaseResultEntity<T>>bindToLifecycle());
    }

    /**
     * 提交阅读任务
     */
    public void saveContentTask(RxAppCompatActivity activity, String taskId, String contentId, final OnContentTaskCommitListener listener) {
        bind(activity, repository().saveContentTask(taskId, contentId))
                .subscribe(new HttpListener<ContentTaskRespBean>() {
                    @Override
                    protected void onSuccess(ContentTaskRespBean bean) {
                        listener.onContentTaskCommit(bean);
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        // Runs the base failure handling first, then tells the caller. listener
                        // must not be null, because both callbacks use it without a check.
                        super.onFail(code, msg);
                        listener.onContentTaskCommitFail(msg);
                    }
                });
    }

    /**
     * 看视频翻倍奖励
     */
    public void multiple(RxAppCompatActivity activity, String taskId, String contentId) {
        // Fire-and-forget: success is ignored, and failures get only HttpListener's default
        // onFail.
        bind(activity, repository().fbreward(taskId, contentId)).subscribe(new HttpListener<Object>() {
            @Override
            protected void onSuccess(Object o) {
            }
        });
    }

    /**
     * 完成自定义任务
     */
    public void commit(RxAppCompatActivity activity, String taskId, OnTaskCommitListener listener) {
        bind(activity, repository().saveTask(taskId)).subscribe(taskListener(listener));
    }

    /**
     * APP赠送金币
     */
    public void commitGold(RxAppCompatActivity activity, String type, String gold, OnTaskCommitListener listener) {
        bind(activity, repository().customTaskAdd(type, gold)).subscribe(taskListener(listener));
    }

    /**
     * Success only: failures fall through to HttpListener's default onFail, so
     * OnTaskCommitListener never hears about them.
     */
    private static HttpListener<CustomTaskBean> taskListener(final OnTaskCommitListener listener) {
        return new HttpListener<CustomTaskBean>() {
            @Override
            protected void onSuccess(CustomTaskBean task) {
                listener.onTaskCommit(task);
            }
        };
    }

    public interface OnContentTaskCommitListener {
        void onContentTaskCommit(ContentTaskRespBean responseBean);

        void onContentTaskCommitFail(String msg);
    }

    public interface OnTaskCommitListener {
        void onTaskCommit(CustomTaskBean task);
    }
}
