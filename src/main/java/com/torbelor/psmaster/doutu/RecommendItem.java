package com.torbelor.psmaster.doutu;

/**
 * 推荐列表的item
 *
 */
public interface RecommendItem {
}
