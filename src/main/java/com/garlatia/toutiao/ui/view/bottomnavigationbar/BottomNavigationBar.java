package com.garlatia.toutiao.ui.view.bottomnavigationbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlatia.toutiao.R;

import java.util.List;

/**
 * 底部导航栏。点击未选中的项会选中它并回调 onItemSelect；再次点击已选中的项回调 onItemDoubleClick。
 */
public class BottomNavigationBar extends LinearLayout {
    private List<BottomNavigationEntity> mEntities;
    private OnItemSelectListener mListener;
    private int mCurIndex = -1;

    public interface OnItemSelectListener {
        void onItemSelect(int index);

        void onItemDoubleClick(int index);

        void onCenterIconClick();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEntities(List<BottomNavigationEntity> entities) {
        mEntities = entities;
        mCurIndex = -1;
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).title);
            item.addView(title);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurItem(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            showItem(i, false);
        }
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    /**
     * 与点击第 index 项相同：选中并通知监听者；已选中时算作双击。
     */
    public void setCurItem(int index) {
        if (index == mCurIndex) {
            if (mListener != null) {
                mListener.onItemDoubleClick(index);
            }
            return;
        }
        if (mCurIndex >= 0) {
            showItem(mCurIndex, false);
        }
        mCurIndex = index;
        showItem(index, true);
        if (mListener != null) {
            mListener.onItemSelect(index);
        }
    }

    private void showItem(int index, boolean selected) {
        LinearLayout item = (LinearLayout) getChildAt(index);
        BottomNavigationEntity entity = mEntities.get(index);
        ((ImageView) item.getChildAt(0)).setImageResource(selected ? entity.selectedIcon : entity.unselectedIcon);
        ((TextView) item.getChildAt(1)).setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
    }
}
