/*
 * One bottom bar item: a title plus the drawable resources for its selected and unselected icons,
 * which BottomNavigationBar reads from the same package.
 */
package com.garlatia.toutiao.ui.view.bottomnavigationbar;

/**
 * 底部导航的一项：标题与选中、未选中图标
 */
public class BottomNavigationEntity {
    final String title;
    final int selectedIcon;
    final int unselectedIcon;

    public BottomNavigationEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
}
