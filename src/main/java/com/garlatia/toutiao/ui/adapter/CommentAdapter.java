/*
 * A multi-type comment adapter built on BaseMuiltyAdapter that holds MultiItemEntity rows.
 */
package com.garlatia.toutiao.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseMuiltyAdapter {
    public CommentAdapter(List<MultiItemEntity> data) {
        super(data);
        // register is called with a new empty list right after the superclass receives the data.
        register(new ArrayList<>());
    }
}
