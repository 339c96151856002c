/*
 * Shows list rows and asks an OnPageLoadListener for the next page when the user stops scrolling
 * at the end. setAdapter registers the view as its own scroll listener and adds a hidden progress
 * footer. onScroll records whether the last row is visible and a next page exists.
 * onScrollStateChanged then, on reaching idle, bumps currentPage and calls loadPage with pageSize.
 * The caller shows the footer with setProggressBarVisible(true) during a load and passes false
 * when done, which removes the footer once no next page remains.
 */
package com.renberen.volunteer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.request.ApiManager;

/**
 * 分页List 控件
 */
public class ListPageView extends ListView implements AbsListView.OnScrollListener {
    private static String TAG = "ListPageView";
    /**
     * 分页事件接口
     */
    private OnPageLoadListener pageLoadListener;
    /**
     * 底部loading控件
     */
    private LinearLayout footerView;

    /**
     * 是否还有下页数据
     */
    private Boolean hasMore = false;
    /**
     * 当前已经加载多少页
     */
    private int currentPage = 0;

    /**
     * 页大小
     */
    private int pageSize = 4;
    /**
     * 加载更多信息
     */
    private String loadMessage = "Loading....";
    /**
     * Foot是否被删除
     */
    private boolean footerRemoved = false;
    /**
     * 正在加载下页数据时为请求时的失败次数, 否则为-1; 其后的失败结束这次加载
     */
    private int loadingFailures = -1;

    /**
     * 构造函数1
     *
     * @param context
     */
    public ListPageView(Context context) {
        super(context);
    }

    /**
     * 构造函数2
     *
     * @param context
     * @param attr
     */
    public ListPageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 构造Loading控件
     */
    private void addProgressFooter() {
        // 如果已经加入过了, 直接 返回
        if (this.getFooterViewsCount() != 0)
            return;
        // Any existing footer, not only this progress footer, stops the build above and leaves
        // footerView null, so setProggressBarVisible then returns early.
        Log.i(TAG, "BuildProgressBar ");
        this.footerView = new LinearLayout(this.getContext());
        this.footerView.setGravity(Gravity.CENTER);
        this.footerView.setPadding(0, 0, 0, 0);
        this.footerView.setOrientation(LinearLayout.HORIZONTAL);
        this.footerView.setBackgroundColor(0xFFFFFF);
        // add progress bar size
        ProgressBar progress = new ProgressBar(super.getContext());
        progress.setIndeterminateDrawable(getResources().getDrawable(
                R.drawable.progressbarstylesmall));
        this.footerView.addView(progress);
        // add loading text
        TextView loadingText = new TextView(this.getContext());
        // The text is read once here, so setLoadMessage only takes effect if called before
        // setAdapter.
        loadingText.setText(this.loadMessage);
        loadingText.setTextColor(Color.parseColor("#9E9E9E"));
        this.footerView.addView(loadingText);
        // set default gone
        this.footerView.setVisibility(View.GONE);
        this.addFooterView(this.footerView);
    }

    /**
     * 滚动事件
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Reset on every callback, so hasMore is true only while the last row is on screen and the
        // listener reports a next page. Example: first 10, visible 5, total 15 gives 10 + 5 = 15,
        // so hasNextPage is asked.
        hasMore = false;
        if (this.pageLoadListener != null
                && ((firstVisibleItem + visibleItemCount) == totalItemCount)) {
            hasMore = this.pageLoadListener.hasNextPage();
        }
    }

    /**
     * 滚动状态发生变化
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底部并停止且还有下页数据时加载下一页
        if (this.hasMore && scrollState == SCROLL_STATE_IDLE
                && this.pageLoadListener != null && this.loadingFailures != ApiManager.failures) {
            // currentPage starts at 0 and is incremented before the call, so the first request is
            // for page 1; it only ever increases, even when a load fails.
            this.currentPage++;
            this.pageLoadListener.loadPage(this.pageSize, this.currentPage);
        }
    }

    /**
     * 重新定义setAdapter 的过程
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Replaces any scroll listener set earlier, so paging only starts once an adapter has been
        // set.
        super.setOnScrollListener(this);
        // build footer View
        this.addProgressFooter();
        super.setAdapter(adapter);
    }

    /**
     * 设定文字信息
     *
     * @param loadMessage
     */
    public void setLoadMessage(String loadMessage) {
        this.loadMessage = loadMessage;
    }

    public void setOnPageLoadListener(OnPageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 设定进度栏显示/隐藏
     *
     * @param visible
     */
    public void setProggressBarVisible(Boolean visible) {
        // While shown, loadingFailures equals ApiManager.failures, which blocks
        // onScrollStateChanged until that counter changes; hiding resets it to -1.
        this.loadingFailures = visible ? ApiManager.failures : -1;
        if (this.footerView == null) {
            return;
        }

        if (visible) {
            // Scrolls to the adapter's end, whose count includes the footer row, to bring the
            // loading footer into view.
            this.setSelection(this.getAdapter().getCount());
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            // 没有下页数据时移除底部loading控件
            if (pageLoadListener != null)
                this.hasMore = pageLoadListener.hasNextPage();

            // hasMore was just refreshed from the listener, so the footer is removed only when no
            // next page remains, and only setAdapter with no footer present adds it back.
            if (this.getFooterViewsCount() != 0 && this.footerView != null) {
                // add removed mark
                if (!this.hasMore) {
                    this.footerRemoved = true;
                    Log.i("setProggressBarVisible", "remove foot View");
                    this.removeFooterView(this.footerView);
                }
            }
            this.footerView.setVisibility(View.GONE);
        }
    }

}
