/*
 * Names the two screen edges a banner ad can be placed at.
 */
package com.torvavex.ads.bean;

/**
 * Banner广告的显示位置
 */
public enum BannerPosition {
    TOP,
    BOTTOM
}
