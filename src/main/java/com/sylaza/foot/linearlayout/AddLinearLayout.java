/*
 * Static helpers for an ad display layer. init stores the context and callback in shared static
 * fields and starts a background connection thread; getAD and initGetAd each start their own
 * worker thread. StartAnimationSet and StopAnimationSet build matching enter and exit animations
 * from an AdInformation effect code, and AnimRunnable reads ANIMSTATUS from here before triggering
 * them. getUnLockShow needs the context stored by init, so init must run first, and encode and
 * findImageView are standalone utilities.
 */
package com.sylaza.foot.linearlayout;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.sylaza.foot.tools.AdInformation;
import com.sylaza.foot.tools.Log;

import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLinearLayout {
    public static final int ONCREATELAYOUT = -200;

    /**
     * Shared flag read by AnimRunnable, which posts its start-animation message only while this is
     * 0.
     */
    public static int ANIMSTATUS = 0;

    /**
     * Set by init and used by getUnLockShow; it stays null until init has run.
     */
    public static Context mContext;

    public static Handler mHandler;
    public static Handler handler;
    public static foot_C_Interface woquInterface;

    /**
     * A null callback is replaced by an EmptyAdCallback, so later code can call woquInterface
     * without a null check; the connection work then runs on a new thread and init returns at
     * once.
     */
    public static void init(Context mContext, foot_C_Interface woquInterface) {
        AddLinearLayout.mContext = mContext;
        if (woquInterface == null) {
            AddLinearLayout.woquInterface = new EmptyAdCallback();
        } else {
            AddLinearLayout.woquInterface = woquInterface;
        }
        InitConnectRunnable initRun = new InitConnectRunnable();
        new Thread(initRun).start();
    }


    public static void getAD() {
        //获取广告
        AdListFetchRunnable adListFetchRunnable = new AdListFetchRunnable();
        new Thread(adListFetchRunnable).start();

    }

    public static void initGetAd() {
        AdCacheRunnable adListCacheRunnable = new AdCacheRunnable();
        new Thread(adListCacheRunnable).start();
    }


    public static String encode(String strEncode, String strKey) {
        try {
            // The key string is Base64-decoded first; DESedeKeySpec needs at least 24 key bytes
            // and throws InvalidKeyException otherwise, which rethrow passes up unchanged.
            DESedeKeySpec dks = new DESedeKeySpec(Base64.decode(strKey.getBytes(), Base64.DEFAULT));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey securekey = keyFactory.generateSecret(dks);
            // ECB with PKCS5 padding, so equal plaintexts under the same key always give equal
            // output.
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            byte[] dataBytes = strEncode.getBytes("utf-8");
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so the
            // result may contain '\n'.
            return new String(Base64.encode(cipher.doFinal(dataBytes), Base64.DEFAULT), "utf-8");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception passes the compiler without a throws
        // clause; the RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    public static AnimationSet StopAnimationSet(AdInformation adInformation) {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation;
        ScaleAnimation scaleAnimation;
        AlphaAnimation alphaAnimation;
        TranslateAnimation translateAnimation;
        // Code 6 is replaced with a random 1 to 4 (nextInt(4) gives 0..3), never 5, and is written
        // back into adInformation. Whichever of Start or Stop runs first fixes the effect, so the
        // other one reuses it.
        if (adInformation.SE == 6) {
            Random rand = new Random();
            adInformation.SE = rand.nextInt(4) + 1;
        }
        if (adInformation.SE == 1) {
            // Both rotate and scale pivot on the view's centre (0.5 of its own size) and share the
            // set's interpolator, so the view spins while shrinking to nothing.
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(scaleAnimation);
            set.addAnimation(rotateAnimation);
        } else if (adInformation.SE == 2) {
            // Fixed pixel offsets: exits 1000 px downward here and 2000 px to the right for code
            // 3, mirroring the entrances in StartAnimationSet. Any code outside 1 to 6 returns an
            // empty set.
            translateAnimation = new TranslateAnimation(0f, 0f, 0f, 1000f);
            translateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(translateAnimation);
        } else if (adInformation.SE == 3) {
            translateAnimation = new TranslateAnimation(0f, 2000f, 0f, 0f);
            translateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(translateAnimation);
        } else if (adInformation.SE == 4) {
            alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(alphaAnimation);
        } else if (adInformation.SE == 5) {
            scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(scaleAnimation);
        }
        return set;
    }

    public static AnimationSet StartAnimationSet(AdInformation adInformation) {
        RotateAnimation rotateAnimation;
        ScaleAnimation scaleAnimation;
        AlphaAnimation alphaAnimation;
        TranslateAnimation translateAnimation;
        AnimationSet set = new AnimationSet(true);
        if (adInformation.SE == 6) {
            Random rand = new Random();
            adInformation.SE = rand.nextInt(4) + 1;
        }
        if (adInformation.SE == 1) {
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            // Reverse of the exit in StopAnimationSet: the view grows from zero at its centre
            // while turning one full circle.
            scaleAnimation = new ScaleAnimation(0f, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(scaleAnimation);
            set.addAnimation(rotateAnimation);
        } else if (adInformation.SE == 2) {
            // Enters from 1000 px above its place; code 3 enters from 2000 px to the left.
            translateAnimation = new TranslateAnimation(0f, 0f, -1000f, 0f);
            translateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(translateAnimation);
        } else if (adInformation.SE == 3) {
            translateAnimation = new TranslateAnimation(-2000f, 0f, 0f, 0f);
            translateAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(translateAnimation);
        } else if (adInformation.SE == 4) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(alphaAnimation);
        } else if (adInformation.SE == 5) {
            scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(AnimRunnable.ANIMATIONTIME);
            set.addAnimation(scaleAnimation);
        }
        return set;
    }

    /***
     * @return true为后台，false程序在前台运行
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested. An empty list is treated as background.
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
        if (taskInfos.isEmpty()) {
            return true;
        }
        String currentPackageName = taskInfos.get(0).topActivity.getPackageName();
        // Returns false only when the top activity belongs to this app's package; any other
        // package, or an empty one, gives true.
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }


    /***
     * @return true为锁屏状态，false为非锁屏状态
     */
    public static boolean isKeyguardLocked(Context context) {

        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the lock screen is shown.
        if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
            return true;
        } else
            return false;
    }

    public static void getUnLockShow(JSONObject homeWoququlistJson) {
        try {
            // getInt throws JSONException when the key is missing or not numeric; that is caught
            // below and nothing is shown. Values other than 0 and 1 also show nothing.
            if (homeWoququlistJson.getInt("UnLockShow") == 1) {
                //解锁
                Log.e("解锁打开", "解锁打开");
                // isRunningForeground returns false when the app is on top, so this branch runs
                // while the app is in front.
                if (!isRunningForeground(mContext)) {
                    Log.e("成功接收广播解锁", mContext + "成功接收广播成功接收广播成功接收广播成功接收广播");
                    Intent intent = new Intent(mContext, DiaLogActivity.class);
                    // NEW_TASK is needed because mContext may be a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    // With the app in the background, the dialog opens only if OutAppShow is also
                    // 1.
                    if (homeWoququlistJson.getInt("OutAppShow") == 1) {
                        //程序在后台运行
                        Intent intent = new Intent(mContext, DiaLogActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            } else if (homeWoququlistJson.getInt("UnLockShow") == 0) {
                //不解锁
                Log.e("解锁不打开", "解锁不打开");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first, in child order: the first ImageView met wins, so an earlier sibling's nested
     * image beats a later direct child. A null root, or a plain non-image view, gives null.
     */
    public static ImageView findImageView(View root) {
        if (root instanceof ImageView) {
            return (ImageView) root;
        }
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = (ViewGroup) root;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View childView = viewGroup.getChildAt(i);
            if (childView instanceof ImageView) {
                return (ImageView) childView;
            }
            if (childView instanceof ViewGroup) {
                final ImageView imageView = findImageView(childView);
                if (imageView != null) {
                    return imageView;
                }
            }
        }
        return null;
    }


}
