/*
 * Static helpers used across the app for hashing, blurring bitmaps, unit and resource lookup, URL
 * resolution, location checks, JSON parsing, window and view setup, logging and network detection.
 * Most methods are independent and read from the Context they receive or from the shared
 * CommonEntity singleton and the AppConstants.baseUrl field. resolveUrl feeds getFileUrl, which
 * feeds toUris. setBaseUrl rewrites the base URL that resolveUrl later prepends and then rebuilds
 * the RetrofitClient. The only state the class itself holds is the shared Toast, which showToast
 * creates once and reuses.
 */
package app.util2;

import byc.imagewatcher.ImageWatcherHelper;
import app.chat.listener2.ImageWatcherLoader;
import app.constants.AppConstants;
import app.dialog.SmsCodeDialog;
import timber.log.Timber;
import app.network.RetrofitClient;
import app.util2.hex.HexFormatter;
import app.util2.type.TypeBuilder;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class CommonUtils {
    /**
     * Created on the first showToast call and reused afterwards, so it keeps the Context passed on
     * that first call.
     */
    public static Toast toast;

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes; if hashing throws, the hash
     * stays empty and the result is an empty string.
     */
    public static String md5(String string) {
        byte[] hash = {};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xFF turns a signed byte such as (byte)0xF3 = -13 into 243 ("f3");
            // values below 16, such as 0x0A, get a leading "0" so every byte gives two digits
            // ("0a").
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Blurs in place: the result is copied back into the bitmap passed in, and that same object is
     * returned.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int blurRadius) {
        RenderScript renderScript = RenderScript.create(context);
        Timber.d("scale size:" + bitmap.getWidth() + "*" + bitmap.getHeight());
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // The U8_4 element matches ARGB_8888 pixels; the RenderScript blur intrinsic accepts radii
        // above 0 and up to 25.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(input);
        //Set the blur radius
        scriptIntrinsicBlur.setRadius(blurRadius);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);
        // The RenderScript context is created and destroyed on every call, so nothing is reused
        // between calls.
        renderScript.destroy();
        return bitmap;
    }

    /**
     * The view must already have layout params; they are reused with both sizes forced to
     * WRAP_CONTENT.
     */
    public static void setupTagView(String tag, TextView tagView, View.OnClickListener onClickListener) {
        ViewGroup.LayoutParams layoutParams = tagView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tagView.setLayoutParams(layoutParams);
        tagView.setText(tag);
        tagView.setGravity(Gravity.CENTER);
        // Padding is 15dp on the left and right and 5dp on the top and bottom, converted to pixels
        // with the device density.
        tagView.setPadding(
                CommonUtils.dpToPx(tagView.getContext(), 15F),
                CommonUtils.dpToPx(tagView.getContext(), 5F),
                CommonUtils.dpToPx(tagView.getContext(), 15F),
                CommonUtils.dpToPx(tagView.getContext(), 5F));
        tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), R.color.gray_22));
        tagView.setVisibility(View.VISIBLE);
        tagView.setOnClickListener(onClickListener);
        tagView.setBackgroundResource(R.drawable.bg_radio_2_fccf3b);
    }


    /**
     * 请求定位权限
     */
    public static boolean checkLocationAuth(Context context, SmsCodeDialog.ConfirmCallback cancelSearch) {
        // When location is off, the dialog is shown with a null cancel callback and false is
        // returned so the caller can stop; otherwise it returns true and shows nothing.
        if (!isLocationEnabled(context)) {
            SmsCodeDialog.showCancelConfirmDialog(context, null, cancelSearch,
                    context.getString(R.string.location_auth_no_open), true);
            return false;
        } else {
            return true;
        }

    }


    /**
     * 定位是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        // From KitKat on, the LOCATION_MODE setting is read; a missing setting counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Before KitKat, location counts as on when the allowed-providers list is not empty.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }


    /**
     * Same check as checkLocationAuth, except the caller also supplies the cancel callback.
     */
    public static boolean checkLocationAuthWithCallback(Context context, SmsCodeDialog.CancelCallback cancelCallback, SmsCodeDialog.ConfirmCallback confirmCallback) {
        if (!isLocationEnabled(context)) {
            SmsCodeDialog.showCancelConfirmDialog(context, cancelCallback, confirmCallback,
                    context.getString(R.string.location_auth_no_open), true);
            return false;
        } else {
            return true;
        }

    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getScreenHeight(Context context) {
        return getResources(context).getDisplayMetrics().heightPixels;
    }

    public static View inflateView(Context context, int resId) {
        return View.inflate(context, resId, null);
    }

    /**
     * Empty input yields the base URL alone; absolute http(s) URLs pass through unchanged; paths
     * starting with "/group" get the resource host from CommonEntity; anything else gets
     * AppConstants.baseUrl.
     */
    public static String resolveUrl(String url) {
        if (StringUtils.isEmpty((Object) url)) {
            return AppConstants.baseUrl + url;
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (url.startsWith("/group")) {
            return CommonEntity.getInstance().getResourceNote() + url;
        } else {
            return AppConstants.baseUrl + url;
        }

    }

    /**
     * Gives a per-phone subdirectory under external storage when a user with a phone is known,
     * otherwise the shared folder with no trailing slash.
     */
    public static String getQuickChatDir() {
        if (CommonEntity.getInstance().getUser() != null) {
            if (CommonEntity.getInstance().getUser().getPhone() != null) {
                return Environment.getExternalStorageDirectory().getPath() + "/QuickChat/"
                        + CommonEntity.getInstance().getUser().getPhone();
            }
        }
        return Environment.getExternalStorageDirectory().getPath() + "/QuickChat";
    }

    public static boolean putLocation(Map<String, Object> params) {
        return putLocationParams(params, true);
    }

    /**
     * If either coordinate is set, both are written under "lat" and "lon" (the latter taken from
     * getLng) and true is returned; with neither set, nothing is written and a toast is shown only
     * when showTip is true.
     */
    public static boolean putLocationParams(Map<String, Object> params, boolean showTip) {
        if (CommonEntity.getInstance().getLocationEntity().getLat() != null
                || CommonEntity.getInstance().getLocationEntity().getLng() != null) {
            params.put("lat", CommonEntity.getInstance().getLocationEntity().getLat());
            params.put("lon", CommonEntity.getInstance().getLocationEntity().getLng());
            return true;
        }
        if (showTip) {
            ToastUtils.show(R.string.error_no_get_location);
        }
        return false;
    }

    /**
     * Reusing one Toast means quick successive calls replace the shown text instead of stacking
     * new toasts.
     */
    public static void showToast(Context context, String hint) {
        if (toast == null) {
            toast = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
        }
        toast.setText(hint);
        toast.show();
    }

    public static int getDimensionPixelSize(Context context, int ID) {
        // The cast truncates the fractional pixel value, e.g. 10.8px becomes 10.
        return (int) getResources(context).getDimension(ID);
    }

    /**
     * Null and any code other than "CHS", "CHT" or "EN" fall back to Locale.CHINESE.
     */
    public static Locale toLocale(String language) {
        Locale locale = null;
        if (language == null) {
            locale = Locale.CHINESE;
        } else {
            switch (language) {
                case "CHS":
                    locale = Locale.CHINESE;
                    break;
                case "CHT":
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case "EN":
                    locale = Locale.ENGLISH;
                    break;
                default:
                    locale = Locale.CHINESE;
            }
        }
        return locale;
    }

    public static int getColorByName(Context context, String colorName) {
        // getIdentifier returns 0 for an unknown name, and looking up id 0 throws
        // Resources.NotFoundException; the same applies to the other by-name lookups below.
        return getColor2(context, getResources(context).getIdentifier(colorName, "color", context.getPackageName()));
    }

    public static int getColor2(Context context, int ID) {
        return getResources(context).getColor(ID);
    }

    public static String[] getStringArray2(Context context, int ID) {
        return getResources(context).getStringArray(ID);
    }

    public static String getStringByName(Context context, String stringName) {
        return getStringById(context, getResources(context).getIdentifier(stringName, "string", context.getPackageName()));
    }

    public static String getStringById(Context context, int ID) {
        return getResources(context).getString(ID);
    }

    public static float getDimenByName(Context context, String dimen) {
        return getResources(context).getDimension(getResources(context).getIdentifier(dimen, "dimen", context.getPackageName()));
    }

    public static int dpToPx(@NonNull Context context, float dipValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 1.5, 5dp gives 7.5 + 0.5 = 8px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int pxToDp(@NonNull Context context, int pxValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // Inverse of dpToPx with the same rounding: at density 3.0, 100px gives 33.3 + 0.5, which
        // truncates to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(@NonNull Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font scale, so sp conversions differ from
        // dp ones when that scale is not 1.
        final float fontScale = getResources(context).getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);

    }

    public static int spToPx(@NonNull Context context, float spValue) {
        final float fontScale = getResources(context).getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static void setHintWithSize(Context context, int fontSize, TextView textView, int hintRes) {
        String hint = CommonUtils.getStringById(context, hintRes);
        SpannableString ss = new SpannableString(hint);
        // The second argument true makes fontSize a dp value rather than raw pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);
        //ss长度就是text长度，ss.setSpan(AbsoluteSizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);表示将用户输入的提示文字大小转为textSize
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An immutable copy is passed as the hint so later changes to the SpannableString cannot
        // affect it.
        SpannedString editHintText = new SpannedString(ss);
        //设置装饰文本的隐藏文字部分
        textView.setHint(editHintText);
    }

    public static int getScreenWidth(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    public static int getLayoutId(Context context, String layout) {
        return getResources(context).getIdentifier(layout, "layout", context.getPackageName());
    }

    public static <T extends View> T findActivityViewByName(Context context, Activity view, String viewId) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, and an unknown id name gives id 0, which matches no view.
        return (T) view.findViewById(getResources(context).getIdentifier(viewId, "id",
                context.getPackageName()));
    }

    public static <T extends View> T findViewByName(Context context, View view, String viewId) {
        return (T) view.findViewById(getResources(context).getIdentifier(viewId, "id",
                context.getPackageName()));
    }

    /**
     * Resolves the URL twice, once for the log and once for the return value, so both use the same
     * rules as resolveUrl.
     */
    public static String getFileUrl(String url) {
        Timber.d("文件的地址%s",
                CommonUtils.resolveUrl(url));
        return CommonUtils.resolveUrl(url);
    }

    /**
     * 打印签名密钥
     */
    public void printSignatures(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("包名", PackageManager.GET_SIGNATURES);
            // Each signing certificate is hashed separately and logged in hex; lookup and
            // algorithm errors are silently ignored.
            for (Signature signature : packageInfo.signatures) {
                //生成SHA密钥
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Timber.d("密钥散列  %s:", new HexFormatter().encode(messageDigest.digest()));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException exception) {
        }
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes never change its own dimensions,
        // letting it skip relayout of the whole view.
        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
    }

    /**
     * This method has been deprecated.
     */
    @Deprecated
    public static void setupRecyclerViewLegacy(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Same setup as setupRecyclerView.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // Reads the FLAG_DEBUGGABLE bit from the application flags; any exception leaves the
            // result false.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    public static <T> BaseEntity<List<T>> fromJsonToEntityList(String json, Class<T> elementType) {
        // Builds the runtime type BaseEntity<List<T>> so Gson creates T instances for the list
        // elements; with an erased type it would produce generic maps.
        Type type = TypeBuilder.newInstance(BaseEntity.class).beginSubType(List.class).addTypeParam(elementType).endSubType().build();
        return new Gson().fromJson(json, type);
    }

    public static <T> BaseEntity<List<T>> fromJsonToEntityListCopy(String json, Class<T> elementType) {
        // Same as fromJsonToEntityList.
        Type type = TypeBuilder.newInstance(BaseEntity.class).beginSubType(List.class).addTypeParam(elementType).endSubType().build();
        return new Gson().fromJson(json, type);
    }

    public static <T> BaseEntity<T> fromJsonToEntityCopy(String json, Class<T> elementType) {
        // Builds BaseEntity<T> so Gson deserializes the payload as T.
        Type type = TypeBuilder.newInstance(BaseEntity.class).addTypeParam(elementType).build();
        return new Gson().fromJson(json, type);
    }

    public static <T> BaseEntity<T> fromJsonToEntity(String json, Class<T> elementType) {
        // Same as fromJsonToEntityCopy.
        Type type = TypeBuilder.newInstance(BaseEntity.class).addTypeParam(elementType).build();
        return new Gson().fromJson(json, type);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 设置activity窗口透明度
     *
     * @param context activity
     * @param alpha   0.0f~1.0f 0.0f完全透明，1.0f完全不透明
     */
    public static void setWindowAlpha(Context context, float alpha) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // The window attributes are only pushed back when the alpha actually changes, which avoids
        // a redundant window update.
        if (layoutParams.alpha != alpha) {
            layoutParams.alpha = alpha;
            activity.getWindow().setAttributes(layoutParams);
        }
    }


    public static ImageWatcherHelper buildImageOptions(Activity activity) {
        // Reserves the status bar height for the translucent status bar and shows the error
        // picture when an image fails to load.
        return ImageWatcherHelper.with(activity, new ImageWatcherLoader())
                .setTranslucentStatus(ScreenUtils.getStatusBarHeight(activity))
                .setErrorImageRes(R.mipmap.error_picture);
    }

    /**
     * 生成随机UUID
     */
    public static String randomUuid() {
        // Removing the hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 退出全屏，并让布局延伸到状态栏区域
     */
    public static void setStatusBarTransparent(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // AND with the inverse clears only the fullscreen bit and keeps every other window flag.
        attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attributes);
        // These flags let the layout extend under the status bar once fullscreen is off.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static String readAssetFile(String fileName, Context mContext) {
        BufferedReader reader = null;
        StringBuilder laststr = new StringBuilder();
        try {
            InputStream in = mContext.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(in));
            String tempString = null;
            // Lines are joined with no separator, so line breaks in the asset are lost; on
            // IOException whatever was read so far is returned, possibly an empty string.
            while ((tempString = reader.readLine()) != null) {
                laststr.append(tempString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return laststr.toString();
    }

    /**
     * 打印出所有的字符
     */
    public static void logLongResponse(String response, String hint) {
        // Logs in 3000-character chunks: a 7500-character response gives three lines covering
        // 0–3000, 3000–6000 and 6000–7500. Above 9000, the fourth chunk holds everything after
        // position 9000, however long.
        if (response.length() < 3000) {
            Timber.d("[短连接返回]%s_response_1_:%s ", hint, response);
        }
        if (response.length() >= 3000 && response.length() <= 6000) {
            Timber.d("[短连接返回]%s_response_1:%s", hint, response.substring(0, 3000));
            Timber.d("[短连接返回]%s_response_2:%s", hint, response.substring(3000, response.length()));
        }
        if (response.length() > 6000 && response.length() <= 9000) {
            Timber.d("[短连接返回]%s_response_1:%s", hint, response.substring(0, 3000));
            Timber.d("[短连接返回]%s_response_2:%s", hint, response.substring(3000, 6000));
            Timber.d("[短连接返回]%s_response_3:%s", hint, response.substring(6000, response.length()));
        }
        if (response.length() > 9000) {
            Timber.d("[短连接返回]%s_response_1:%s", hint, response.substring(0, 3000));
            Timber.d("[短连接返回]%s_response_2:%s", hint, response.substring(3000, 6000));
            Timber.d("[短连接返回]%s_response_3:%s", hint, response.substring(6000, 9000));
            Timber.d("[短连接返回]%s_response_4:%s", hint, response.substring(9000, response.length()));
        }
    }


    /**
     * 设置主机地址
     */
    public static void setBaseUrl(String baseUrl) {
        Timber.d("当前url为%s", baseUrl);
        // The field is assigned before the reset, so a client built afterwards by getRetrofit can
        // read the new base URL.
        AppConstants.baseUrl = baseUrl;
        RetrofitClient.resetRetrofit();
        RetrofitClient.getRetrofit();
    }

    /**
     * copy 文本到剪贴板
     */
    public static boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Any failure, including a missing clipboard service, makes the method return false
            // instead of throwing.
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 分割路径后缀
     *
     * @param path 文件路径
     * @return 分割后的 路径和后缀
     */
    public static List<String> splitPathSuffix(String path) {
        //分割成路径和后缀
        StringBuilder stringBuilder = new StringBuilder(path);
        // The last segment keeps its leading slash and is split on underscores. For "/a/b/x_y.jpg"
        // the first element is "/x" and the second is "/a/b/y.jpg". Without an underscore the
        // second element is the original path. Text after a second underscore is dropped.
        String suffix = stringBuilder.substring(stringBuilder.lastIndexOf("/"), stringBuilder.length());
        String[] strings = suffix.split("_");
        // When there is no underscore, substring(1) drops the leading slash so the final path is
        // rebuilt unchanged.
        String fileName = strings.length > 1 ? strings[1] : suffix.substring(1);
        //源路径
        String srcPath = stringBuilder.substring(0, stringBuilder.lastIndexOf("/")).concat("/").concat(fileName);
        //最终路径
        List<String> paths = new ArrayList();
        paths.add(strings[0]);
        paths.add(srcPath);
        return paths;
    }

    //获取当前进程是否在前台
    public static boolean isAppInForeground(Context context) {
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list is treated as being in the background.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            Timber.d("runningAppProcessInfoList is null!");
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            // Only a process whose name equals the package name and whose importance is
            // IMPORTANCE_FOREGROUND counts.
            if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        // True only when called on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 检查网络类型：0 无网络，1 WiFi，2 2G，3 3G，4 4G
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network gives 0, and network types other than WiFi or mobile (for example
        // Ethernet) also stay at 0.
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only non-roaming LTE gives 4; roaming LTE matches none of the listed subtypes and
            // ends in the final branch as 2.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !mTelephony.isNetworkRoaming()) {
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming()) {
                netType = 2;
            } else {
                // Mobile subtypes not listed above are reported as 2.
                netType = 2;
            }
        }
        return netType;
    }

    /**
     * 将路径列表转换为Uri列表
     */
    public static List<Uri> toUris(List<String> urls) {
        List<Uri> uriList = new ArrayList<>();
        // The output keeps the input order: local paths are converted by FileUtils, and every
        // other entry is resolved with resolveUrl's rules and then parsed.
        for (String url : urls) {
            if (FileUtils.isLocalPath(url)) {//本地连接
                Uri uri = null;
                uri = FileUtils.toUri(url);
                uriList.add(uri);
            } else {
                uriList.add(Uri.parse(CommonUtils.getFileUrl(url)));
            }
        }
        return uriList;
    }


    public static String formatCount(int countNum) {
        // The thresholds are strict, so 10000 prints as "10000", while 10001 and above take the 万
        // suffix and values above 100000000 the 亿 suffix.
        if (countNum > 100000000) { //一亿
            return NumberFormatter.divide(countNum + "", 8, 2) + "亿";
        } else if (countNum > 10000) {//一万
            return NumberFormatter.divide(countNum + "", 4, 2) + "万";
        } else {
            return countNum + "";
        }
    }

    /**
     * Returns a mutable ArrayList, so callers may add to it later.
     */
    public static <T> List<T> singletonList(T t) {
        List<T> list = new ArrayList<>();
        list.add(t);
        return list;
    }

    public static boolean isNormalCode(String code) {
        // The listed codes return false and every other code returns true; a null code throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (code) {
            case "010001":
            case "010002":
            case "010003":
            case "010004":
            case "010005":
            case "010008":
            case "010014":
            case "010020":
                return false;
        }
        return true;
    }

    /**
     * Returns the argument unchanged.
     */
    public static String identityString(String value){
        return value;
    }

    public static String identityText(String value){
        return value;
    }

    public static void removeSelfFromFriends(List<FriendEntity> friendEntities) {
        // Only the first entry whose user number matches the current user is removed; the loop
        // breaks right after the removal so the for-each does not continue over the modified list.
        String userNo = CommonEntity.getInstance().getUserNo();
        for (FriendEntity friendEntity : friendEntities) {
            if (StringUtils.isEqual(friendEntity.getUserNo(), userNo)) {
                friendEntities.remove(friendEntity);
                break;
            }
        }
    }

    public static void selectTabLater(TabLayout tabLayout, int position) {
        // The selection is posted to the view's message queue, so it runs later on the UI thread
        // instead of during this call.
        tabLayout.post(new TabSelectRunnable(tabLayout, position));
    }

    public static void showDeveloping() {
        // Uses the application context, so it can be called without an Activity at hand.
        ToastUtils.show(MyApplication.getInstance().getApplicationContext().getString(R.string.Developing));
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(view);
        }
    }

    public static View inflateEmptyView(Context context, ViewGroup container, View.OnClickListener clickListener) {
        // attachToRoot is false: the container only supplies layout params, and the caller must
        // add the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.common_v_empty, container, false);
        view.setOnClickListener(clickListener);
        return view;
    }

    public static String padNumber(int value) {
        // Prepends a fixed run of spaces instead of padding to a width, so longer numbers make
        // longer strings.
        return String.format("         %d", value);
    }

    // 时间无效或距今已超过5分钟
    public static boolean isOverFiveMinutes(long timeMillis) {
        // 300000ms is five minutes; zero or negative timestamps are treated as expired as well.
        return timeMillis <= 0L || System.currentTimeMillis() - timeMillis >= 300000L;
    }
}
