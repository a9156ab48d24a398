/*
 * Checks how BottomNavigationBar reports taps to its listener: setCurItem counts as a tap, and a
 * tap on the item already selected counts as a double click.
 */
package com.garlatia.toutiao.ui.view.bottomnavigationbar;

import static org.junit.Assert.assertEquals;

import com.garlatia.toutiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBarTest {

    @Test
    public void setCurItemActsAsATapAndASecondTapIsADoubleClick() {
        // Built from code with a null attribute set and given two entities, so children 0 and 1
        // are the two items.
        BottomNavigationBar bar = new BottomNavigationBar(RuntimeEnvironment.getApplication(), null);
        bar.setEntities(Arrays.asList(new BottomNavigationEntity("a", R.drawable.guide_1, R.drawable.guide_2),
                new BottomNavigationEntity("b", R.drawable.guide_1, R.drawable.guide_2)));
        final List<String> calls = new ArrayList<>();
        bar.setOnItemClickListener(new BottomNavigationBar.OnItemSelectListener() {
            public void onItemSelect(int index) { calls.add("select" + index); }
            public void onItemDoubleClick(int index) { calls.add("double" + index); }
            public void onCenterIconClick() { calls.add("center"); }
        });

        bar.setCurItem(0);
        bar.getChildAt(1).performClick();
        bar.getChildAt(1).performClick();
        bar.setCurItem(1);
        bar.setCurItem(0);

        // Trace: setCurItem(0) selects 0. The first tap on child 1 selects it and the second is on
        // the current item, so double1. setCurItem(1) is the same case, giving another double1,
        // and setCurItem(0) selects 0.
        assertEquals(Arrays.asList("select0", "select1", "double1", "double1", "select0"), calls);
    }
}
