/*
 * Picks the concrete animated-text implementation for an AnimateTextEnum value, or builds a GIF
 * effect from a template, and returns it wrapped in AnimateTextThreadWrapper. Callers therefore
 * only ever get the wrapper, never the bare effect.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

/**
 * @desc 炫字工厂
 */

public class AnimateTextFactory {
    /**
     * 创建炫字
     * @param text  字
     * @param type  炫字类型
     */
    public static IAnimateText createText(Context context, String text, AnimateTextEnum type) {
        // Assigned in every case that does not throw. A null type makes the switch itself throw
        // NullPointerException before any case runs.
        IAnimateText animateText;
        switch (type) {
            case EMPTY:
                // AnimateTextEmpty is the only effect here that takes the text before the context.
                animateText = new AnimateTextEmpty(text, context);
                break;
            case SINGLE_ACROSS:
                animateText = new AnimateTextSinlgeAcross(context, text);
                break;
            case THREE_ACROSS:
                animateText = new ThreeAcrossText(context, text);
                break;
            case THREE_COLORFUL_ACROSS:
                animateText = new ThreeColorAcrossText(context, text);
                break;
            case KTV1:  // 卡拉OK1
                // KTV1 and KTV2 share Ktv2Text and differ only in the third argument, 0 or 1.
                animateText = new Ktv2Text(context, text, 0);
                break;
            case KTV2:  // 卡拉OK2
                animateText = new Ktv2Text(context, text, 1);
                break;
            case JUMP:  // 跳跃
                animateText = new AnimateTextJump(context, text);
                break;
            case RAINBOW_ACROSS:
                // RainbowAcrossText and AutoReplyText are built from the text alone, without a
                // context.
                animateText = new RainbowAcrossText(text);
                break;
            case INPUT1:    // 输入1
                animateText = new TypeCursorText(context, text);
                break;
            case ALPHA_OUT: // alpha出
                animateText = new AnimateTextAlphaOut(context, text);
                break;
            case CLICKING:  //点击
                animateText = new AnimateTextClicking(context, text);
                break;
            case JUMP_BYTE: // 跳字节
                animateText = new AnimateTextJumpByte(context, text);
                break;
            case WALL:  // 贴墙
                animateText = new AnimateTextWall(context, text);
                break;
            case MULTI_LINE_ACROSS: // 多行滚动
                animateText = new AnimateTextMultiAcross(context, text);
                break;
            case WRITE: // 手写
                animateText = new HandWriteText(context, text);
                break;
            case HIT: // 拍打
                animateText = new AnimateTextHit(context, text);
                break;
            case AUTO_REPLY:    // 自动回复
                animateText = new AutoReplyText(text);
                break;
            case INPUT2: // 输入字
                animateText = new AnimateTextInput2(context, text);
                break;
            case DRAGON_BALL:
                animateText = new AnimateTextDragonBall(context, text);
                break;
            case BLACK_WHITE_SHAKE: // 黑白摇晃
                animateText = new BlackWhiteShake(context, text);
                break;
            case BLUE_RED_SHAKE:    // 蓝红摇晃
                animateText = new BlueRedShake(context, text);
                break;
            case BLACK_WHITE_POP:   // 黑白出现
                animateText = new BlackWhitePop(context, text);
                break;
            case BLUE_RED_POP:      // 蓝红出现
                animateText = new BlueRedPop(context, text);
                break;
            case CHESS_SHAKE:       // 像素摇晃
                animateText = new ChessShake(context, text);
                break;
            default:
                // Any enum constant without a case above ends here at runtime. A constant added to
                // AnimateTextEnum also needs a case here, or choosing it throws.
                throw new RuntimeException("还没有实现");
        }
        // Wrapping in one place means every effect from this method goes through the same wrapper,
        // whatever its type.
        return new AnimateTextThreadWrapper(animateText);
    }

    /**
     * 创建gif炫字
     * @param context Context
     * @param template gif 模板
     * @param text 文字
     * @param downloadManager 下载管理器
     */
    public static IAnimateText createGifText(Context context, MakeModuleRjo.Template template, String text, IJalvitiaDownloadManager downloadManager) {
        // Template and download manager go straight to GifEffect; the wrapping matches createText,
        // so both methods return the same kind of object.
        IAnimateText animateText = new GifEffect(context, template, text, downloadManager);
        return new AnimateTextThreadWrapper(animateText);
    }
}
