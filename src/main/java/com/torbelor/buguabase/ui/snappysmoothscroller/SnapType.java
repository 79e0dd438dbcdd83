package com.torbelor.buguabase.ui.snappysmoothscroller;

/**
 * 平滑滚动到某一项后，这一项停靠的位置
 */
public enum SnapType {
    // 停靠在列表正中
    CENTER
}
