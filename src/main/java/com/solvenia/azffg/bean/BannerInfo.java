/*
 * Wraps one int image value, set once at construction.
 */
package com.solvenia.azffg.bean;

/**
 * 引导页图片
 */
public class BannerInfo {

    private int img;

    public BannerInfo(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
