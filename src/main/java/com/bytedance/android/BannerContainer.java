/*
 * Plain holder exposing one public FrameLayout field for banner layout.
 */
package com.bytedance.android;

import android.widget.FrameLayout;

public class BannerContainer {
    public FrameLayout layout;
}
