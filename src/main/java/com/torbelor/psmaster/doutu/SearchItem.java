package com.torbelor.psmaster.doutu;

/**
 * 搜索列表 item 的标记接口
 */
interface SearchItem {

}
