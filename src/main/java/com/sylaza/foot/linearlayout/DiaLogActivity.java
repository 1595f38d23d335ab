package com.sylaza.foot.linearlayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.AInfo;
import com.sylaza.foot.tools.AdInformation;
import com.sylaza.foot.tools.AsyncImageLoader;
import com.sylaza.foot.tools.DInfo;
import com.sylaza.foot.tools.FillFacade;
import com.sylaza.foot.tools.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class DiaLogActivity extends Activity {

    public static Handler mHandler;
    static Context mContext;
    static AInfo adInfo = new AInfo();
    static LinearLayout adContainer;// 大布局
    static ImageView adImageView;// 根据屏幕宽度加载合适的广告素材
    public static boolean showing = false;
    static LinearLayout tipLayout;// 广告描述布局
    static LinearLayout downloadLayout;// 立即下载布局
    static LinearLayout closeLayout;
    static LinearLayout autoDestLayout;
    static TextView mTextView;
    static ImageView closeButton;
    public static Handler handler;// 主handler
    public static int ANIMSTATUS = 0;
    public static final int ONCREATELAYOUT = -200;
    static String adUrl;
    static String reportKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        mContext = getApplicationContext();
        Log.e("到了", "到了到了到了到了到了到了到了到了");
        // 回调为空时设置一个默认回调，方便后面使用
        if (AddLinearLayout.woquInterface == null) {
            AddLinearLayout.woquInterface = new NoOpCallback(this);
        }
        AdInformation adInformation = FillFacade.jsonToAdInformation(FillFacade.readFile(mContext, "woqu.dat"));
        /*判断当前广告集合是否有广告未投放到界面上，如果找到就进行展示*/
        if (adInformation != null && adInformation.Adlist20 != null) {
            Collections.sort(adInformation.Adlist20, new InfoWeightComparator(this));
            for (int i = 0; i < adInformation.Adlist20.size(); i++) {
                adInfo = adInformation.Adlist20.get(i);
                if (adInfo.SS == 0) {//0表示没有投放到界面上
                    break;
                }
            }
        }
        if (adInformation == null || adInformation.Adlist20 == null || adInfo.SS != 0) {
            AddLinearLayout.getAD();
            finish();
            showing = false;
            return;
        }
        createTablePlaqueAd(DiaLogActivity.this, adInformation);
    }// end onCreat

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("DialogActivity", "on Destroy");
        showing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("DIalogActivity", "onTouch1!!");

        return super.onTouchEvent(event);
    }

    // 插屏创建函数
    public void createTablePlaqueAd(Context context, AdInformation adInformation) {
        try {

            // 设置插屏布局并播放动画
            adContainer = buildAdView(adInformation, context);
            Animation animation = AddLinearLayout
                    .StartAnimationSet(adInformation);
            adContainer.startAnimation(animation);

            setContentView(adContainer);

        } catch (IOException e) {
            e.printStackTrace();
        }
        new Thread(new DelayedMessageRunnable(DiaLogActivity.this)).start();

        handler = new AdMessageHandler(DiaLogActivity.this, adInformation);
        new Thread(new AnimRunnable(handler, adInformation, adContainer)).start();
    }

    @Override
    public void onAttachedToWindow() {
        try {
            String sysVerStr = Build.VERSION.RELEASE;
            boolean isAndroid2 = sysVerStr.substring(0, 1).equals("2");
            if (isAndroid2) {
                this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
            } else {
                this.getWindow().setFlags(FLAG_HOMEKEY_DISPATCHED, FLAG_HOMEKEY_DISPATCHED);
            }
        } catch (Exception e) {
        }

        super.onAttachedToWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;

    /**
     * 构建插屏广告的整体布局(广告素材、关闭按钮、自动关闭倒计时)
     */
    @SuppressWarnings("deprecation")
    private LinearLayout buildAdView(AdInformation adInformation, Context context) throws IOException {

        LinearLayout linear = null;
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        try {
            RelativeLayout tgLayout = null;
            LinearLayout adViewLayout = null;

            int displaySize = DInfo.getDisplaySize(context);
            // 设置插屏布局的大小和填充方式
            linear = new LinearLayout(context);
            linear.setGravity(Gravity.CENTER);
            linear.setBackgroundColor(Color.argb(0, 0, 0, 0));
            LinearLayout.LayoutParams params = null;

            tgLayout = new RelativeLayout(context);
            tgLayout.setGravity(Gravity.CENTER);
            // 根据圆的半径去设置弧度
            float roundCorner = 6f;
            float[] round = new float[]{roundCorner, roundCorner, roundCorner,
                    roundCorner, roundCorner, roundCorner, roundCorner,
                    roundCorner};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                    round, null, null));
            shapeDrawable.getPaint().setARGB(0, 255, 255, 255);
            tgLayout.setBackgroundDrawable(shapeDrawable);
            // 载入带有图标的广告界面布局(所有广告素材都属于这个布局里面去设置)
            adViewLayout = buildAdLayout(adInformation, context, 0, 0);
            adViewLayout.setId(1);

            // 关闭布局放置"X"的地方
            closeLayout = new LinearLayout(context);
            closeLayout.setGravity(Gravity.RIGHT);
            autoDestLayout = new LinearLayout(context);
            // 如果开启自动关闭功能就则会显示时间
            if (adInformation.AutoDest == 1) {
                autoDestLayout.setGravity(Gravity.LEFT);
                params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                mTextView = new TextView(context);
                mTextView.setBackgroundColor(Color.argb(50, 0, 0, 0));
                mTextView.setPadding(5, 5, 5, 5);
                closeLayout.setVisibility(View.GONE);
                mTextView.setTextColor(Color.WHITE);
                mTextView.setLayoutParams(params);
                Handler mHandler = new Handler();
                mHandler.postDelayed(new RunAutoDestTime(context, adInformation, mTextView, mHandler, autoDestLayout), 1000);
                autoDestLayout.addView(mTextView);
            }

            closeButton = new ImageView(context);
            // 判断界面分辨率，进行适配
            if (displaySize == 320) {
                closeLayout.setPadding(0, 4, 4, 0);
                params = new LinearLayout.LayoutParams(33, 33);
            } else if (displaySize == 240) {
                closeLayout.setPadding(0, 3, 3, 0);
                params = new LinearLayout.LayoutParams(25, 25);
            } else if (displaySize == 720) {
                closeLayout.setPadding(0, 8, 8, 0);
                params = new LinearLayout.LayoutParams(55, 55);
            } else if (displaySize == 1080) {
                closeLayout.setPadding(0, 10, 10, 0);
                params = new LinearLayout.LayoutParams(80, 80);
            } else {
                closeLayout.setPadding(0, 5, 5, 0);
                params = new LinearLayout.LayoutParams(40, 40);
            }
            closeButton.setLayoutParams(params);
            InputStream is = mContext.getAssets().open("close.png");
            if (adInformation.Cclose == 1) {
                closeButton.setImageBitmap(BitmapFactory.decodeStream(is));
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
            is.close();
            closeButton.setMinimumWidth(40);
            closeButton.setMinimumHeight(40);
            closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            closeButton.setVisibility(View.GONE);
            closeLayout.addView(closeButton);
            closeLayout.setOnClickListener(new CloseClickListener(this));

            RelativeLayout.LayoutParams adViewParams;
            if (displaySize == 320) {
                adViewParams = new RelativeLayout.LayoutParams(270, 270);
            } else if (displaySize == 240) {
                adViewParams = new RelativeLayout.LayoutParams(180, 180);
            } else {
                adViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams closeP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            closeP.addRule(RelativeLayout.ALIGN_RIGHT, adViewLayout.getId());
            closeP.addRule(RelativeLayout.ALIGN_TOP, adViewLayout.getId());
            Log.e("<<<<<<<<<<<<<<<<<<<<<<<", adViewParams.height + ">>>>>>>>>>>>>>>>>>>>>"
                    + adViewParams.width);
            RelativeLayout.LayoutParams autoDestParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            autoDestParams.addRule(RelativeLayout.ALIGN_LEFT, adViewLayout.getId());
            autoDestParams.addRule(RelativeLayout.ALIGN_TOP, adViewLayout.getId());


            tgLayout.addView(adViewLayout, adViewParams);
            tgLayout.addView(closeLayout, closeP);
            tgLayout.addView(autoDestLayout, autoDestParams);// 自动关闭
            // 渐显动画(从0.3的透明度到全不透明，时长0.5秒)
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            animation.setInterpolator(new DecelerateInterpolator());
            linear.startAnimation(animation);
            linear.addView(tgLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return linear;
    }

    /**
     * 构建广告素材布局(素材图片、信息层和下载层)
     */
    @SuppressWarnings("deprecation")
    private LinearLayout buildAdLayout(AdInformation adInformation, Context context,
                                       int width, int height) {
        LinearLayout linear = null;
        try {
            RelativeLayout rl = null;

            int displaySize = DInfo.getDisplaySize(context);

            linear = new LinearLayout(context);
            linear.setGravity(Gravity.CENTER);
            // 设置内部layout的大小和填充方式
            LinearLayout.LayoutParams params = null;
            rl = new RelativeLayout(context);
            rl.setGravity(Gravity.CENTER);

            LinearLayout imageLayout = new LinearLayout(context);
            imageLayout.setId(1);
            imageLayout.setGravity(Gravity.CENTER);
            // 主布局的大小
            RelativeLayout.LayoutParams imageLayoutParams = null;
            if (displaySize == 320) {
                imageLayoutParams = new RelativeLayout.LayoutParams(270, 270);
            } else if (displaySize == 240) {
                imageLayoutParams = new RelativeLayout.LayoutParams(180, 180);
            } else if (displaySize == 480) {
                imageLayoutParams = new RelativeLayout.LayoutParams(480, 480);
            } else if (displaySize == 720) {
                imageLayoutParams = new RelativeLayout.LayoutParams(600, 600);
            } else if (displaySize == 1080) {
                imageLayoutParams = new RelativeLayout.LayoutParams(800, 800);
            } else {
                imageLayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            Log.e("dsf", imageLayoutParams.height + ">>>>>>>>>>>>>>>>>>>>>"
                    + imageLayoutParams.width);
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            adImageView = new ImageView(context);
            adImageView.setScaleType(ImageView.ScaleType.FIT_END);// 缩放到占用一行或一列的位置
            if (displaySize == 320) {
                params = new LinearLayout.LayoutParams(270, 270);
            } else if (displaySize == 240) {
                params = new LinearLayout.LayoutParams(180, 180);
            } else if (displaySize == 480) {
                params = new LinearLayout.LayoutParams(480, 480);
            } else if (displaySize == 720) {
                params = new LinearLayout.LayoutParams(600, 600);
            } else if (displaySize == 1080) {
                params = new LinearLayout.LayoutParams(800, 800);
            } else {
                params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            Log.e(">>>>>>", params.height + ">>>>>>>>>>>>>>>>>>>>>"
                    + params.width);
            adImageView.setLayoutParams(params);
            AInfo ainfo = new AInfo();
            // 按顺序找到第一个未展示的广告素材并标记为已展示
            for (int j = 0; j < adInformation.Adlist20.size(); j++) {
                if (adInformation.Adlist20.get(j).SS != 0) {//判断素材是否投放到界面上，0表示没有投放到，投放后设置=1
                    continue;
                }
                //将广告位ID设置到所投放的素材上
                ainfo = adInformation.Adlist20.get(j);
                ainfo.aPos = adInformation.APId;
                ainfo.SS = 1;//设置为1表示广告素材已经投放到界面上
                //将aim写入文件
                FillFacade.writeFile(mContext, "woqu.dat", HttpRequest.simpleObjectToJsonStr(adInformation), false);
                if (j == 2) {//当第三个广告素材时进行缓存下一次的广告
                    AddLinearLayout.initGetAd();
                }
                break;//因为每次只显示一次就要break
            }
            adUrl = DInfo.getDI(mContext) + "&adid=" + ainfo.AId + "&weight=" + ainfo.Weight + "&adPosId=" + ainfo.aPos + "&adMatterId=" + ainfo.AMId;

            new Thread(new ShowAdRequestRunnable(this, adInformation)).start();

            // 设置信息层的布局
            tipLayout = new LinearLayout(context);
            tipLayout.setVisibility(View.INVISIBLE);
            int RC = 20;
            if (displaySize == 320) {
                RC = 12;
            } else if (displaySize == 240) {
                RC = 8;
            } else if (displaySize == 720) {
                RC = 20;
            }
            float roundCorner = RC;
            float[] round = new float[]{roundCorner, roundCorner,
                    roundCorner, roundCorner, roundCorner, roundCorner,
                    roundCorner, roundCorner};
            ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(round,
                    null, null));
            sd.getPaint().setColor(Color.argb(70, 0, 0, 0));
            tipLayout.setBackgroundDrawable(sd);

            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tipParams.addRule(RelativeLayout.ALIGN_TOP, imageLayout.getId());
            tipParams.addRule(RelativeLayout.ALIGN_LEFT, imageLayout.getId());
            tipParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageLayout.getId());
            tipParams.addRule(RelativeLayout.ALIGN_RIGHT, imageLayout.getId());
            // 设置下载层大小和背景
            downloadLayout = new LinearLayout(context);
            downloadLayout.setGravity(Gravity.CENTER);
            int colors[] = {
                    Color.parseColor("#FFC125"),
                    Color.parseColor("#FFD700"),
                    Color.parseColor("#FFB90F"),
                    Color.parseColor("#FFB90F")
            };
            int colors2[] = {
                    Color.parseColor("#cccccc"),
                    Color.parseColor("#eeeeee"),
                    Color.parseColor("#cccccc"),
                    Color.parseColor("#cccccc")
            };
            GradientDrawable downloadBg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors);
            GradientDrawable _downloadBg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors2);
            downloadBg.setShape(GradientDrawable.RECTANGLE);
            int downloadRC = 10;
            if (displaySize == 320) {
                downloadRC = 6;
            } else if (displaySize == 240) {
                downloadRC = 4;
            } else if (displaySize == 720) {
                downloadRC = 10;
            }
            float downloadRC2 = downloadRC;
            float[] round2 = new float[]{downloadRC2, downloadRC2,
                    downloadRC2, downloadRC2, downloadRC2, downloadRC2,
                    downloadRC2, downloadRC2};
            downloadBg.setCornerRadii(round2);
            _downloadBg.setCornerRadii(round2);
            downloadLayout.setBackgroundDrawable(downloadBg);
            TextView downloadTxt = new TextView(context);
            downloadTxt
                    .setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                            LayoutParams.FILL_PARENT));
            downloadTxt.setGravity(Gravity.CENTER);
            // 设置文字
            downloadTxt.setText("立即免费下载");
            // 文字大小
            downloadTxt.setTextSize(18);
            downloadTxt.setTextColor(Color.BLACK);
            downloadLayout.addView(downloadTxt);
            // 设置下载层的布局
            RelativeLayout.LayoutParams downloadParams;
            if (displaySize == 320) {
                downloadParams = new RelativeLayout.LayoutParams(100, 40);
            } else if (displaySize == 240) {
                downloadParams = new RelativeLayout.LayoutParams(100, 30);
            } else if (displaySize == 480) {
                downloadParams = new RelativeLayout.LayoutParams(100, 80);
            } else if (displaySize == 720) {
                downloadParams = new RelativeLayout.LayoutParams(100, 90);
            } else if (displaySize == 1080) {
                downloadParams = new RelativeLayout.LayoutParams(100, 120);
            } else {
                downloadParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, 60);
            }
            downloadParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            downloadParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageLayout.getId());
            downloadParams.addRule(RelativeLayout.ALIGN_LEFT, imageLayout.getId());
            downloadParams.addRule(RelativeLayout.ALIGN_RIGHT, imageLayout.getId());
            if (displaySize == 320) {
                downloadParams.bottomMargin = 30;
                downloadParams.leftMargin = 40;
                downloadParams.rightMargin = 40;
            } else if (displaySize == 240) {
                downloadParams.bottomMargin = 20;
                downloadParams.leftMargin = 20;
                downloadParams.rightMargin = 20;
            } else if (displaySize == 720) {
                downloadParams.bottomMargin = 50;
                downloadParams.leftMargin = 130;
                downloadParams.rightMargin = 130;
            } else if (displaySize == 1080) {
                downloadParams.bottomMargin = 60;
                downloadParams.leftMargin = 160;
                downloadParams.rightMargin = 160;
            } else {
                downloadParams.bottomMargin = 50;
                downloadParams.leftMargin = 70;
                downloadParams.rightMargin = 70;
            }
            downloadLayout.setVisibility(View.GONE);
            imageLayout = selectImage(context, adInformation, imageLayout);
            rl.addView(imageLayout, imageLayoutParams);
            rl.addView(tipLayout, tipParams);
            rl.addView(downloadLayout, downloadParams);


            if (adInformation.DT == 1) {
                downloadLayout.setOnClickListener(new AdClickListener(this, adInformation, context));
                adImageView.setOnClickListener(new ShowViewsClickListener(this));
            } else if (adInformation.DT == 0) {
                adImageView.setOnClickListener(new AdClickListener(this, adInformation, context));
            }

            tipLayout.setOnClickListener(new HideViewsOnClickListener(this));

            linear.addView(rl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linear;
    }

    /**
     * 找到当前要展示的广告素材并加载图片
     * 看本地是否有图片文件，如果有就加载，如果没有就去网上加载
     *
     * @param adInformation  服务器端返回数据的全局对象
     * @param linearmainpart 在该布局中添加一个ImageView组件，用于显示广告素材
     */
    public static LinearLayout selectImage(Context context, AdInformation adInformation, LinearLayout linearmainpart) {
        int i;
        Bitmap bitmap = null;
        String path = null;
        String fileName;
        String filePath = Environment.getExternalStorageDirectory().toString();
        for (i = 0; i < adInformation.Adlist20.size(); i++) {
            if (adInfo.BUrl.equals(adInformation.Adlist20.get(i).BUrl)) {
                int sx = adInformation.Adlist20.get(i).BUrl.lastIndexOf("/");
                fileName = adInformation.Adlist20.get(i).BUrl.substring(sx + 1, adInformation.Adlist20.get(i).BUrl.length());
                path = filePath + "/Android/wq/" + fileName;
                bitmap = BitmapFactory.decodeFile(path, null);
                if (bitmap == null) {//在SDCARD中加载不成功,看看内容中有没有这个图片，如果都没有则从网上加载
                    String files_path = "data/data/" + context.getPackageName() + "/files/image/";
                    path = files_path + fileName;
                    bitmap = BitmapFactory.decodeFile(path, null);
                }
                if (bitmap != null) {
                    adImageView.setImageBitmap(bitmap);
                } else {
                    Log.e("图片在线下载中^^^^^^", "图片在线下载中^^^^^^");
                    ImageLoadedCallback imageCallback = new ImageLoadedCallback();
                    AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
                    asyncImageLoader.loadDrawable("http://cp.ads.example" + adInformation.Adlist20.get(i).BUrl, imageCallback);
                }
                linearmainpart.addView(adImageView);
                break;
            }
            continue;
        }
        return linearmainpart;
    }
}
