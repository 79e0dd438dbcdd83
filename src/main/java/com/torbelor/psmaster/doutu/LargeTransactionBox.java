package com.torbelor.psmaster.doutu;

/**
 * 一个用以储存大量数据的盒子。可将数据存储到此箱中，并用一个ID来标识它，
 * 并将ID放入Bundle中。当需要此数据时，根据ID来取出。
 * <p>
 * 目前采用内存方式实现。
 */
public class LargeTransactionBox {
}
