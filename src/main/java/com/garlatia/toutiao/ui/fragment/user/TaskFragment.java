/*
 * A BaseLoadingFragment subclass that adds no members of its own.
 */
package com.garlatia.toutiao.ui.fragment.user;

import com.garlatia.toutiao.ui.fragment.base.BaseLoadingFragment;

public class TaskFragment extends BaseLoadingFragment {
}
