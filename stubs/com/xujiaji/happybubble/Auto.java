// 替身：HappyBubble 的 Auto 的替代实现，为本项目编写。
package com.xujiaji.happybubble;

/** 气泡位置的自动选择方式 */
public enum Auto {
    /** 在点击的 View 上方或下方，哪边放得下放哪边 */
    UP_AND_DOWN
}
