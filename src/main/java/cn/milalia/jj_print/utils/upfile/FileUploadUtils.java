/*
 * Uploads a list of bitmaps to object storage using temporary credentials, then reports each
 * stored object name to the app's server. uploadFile checks Wi-Fi and login, then on a background
 * thread checks whether the cached credentials have at least ten more minutes left. If they do
 * not, or none are cached, requestOss fetches and caches new ones before uploadImageToOss runs.
 * uploadImageToOss always reads the credentials from the cache, so it must run after the cache
 * holds them. Each image is written to a temp file, compressed, uploaded and reported through
 * uploadInfo, and its temp file is then deleted.
 */
package cn.milalia.jj_print.utils.upfile;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.bean.OSSBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.UploadPrintImageRequest;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.company.lib.utils.ImageUtils;
import cn.milalia.jj_print.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.NetworkUtil;

public class FileUploadUtils {
    private static final String END_POINT = "http://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Set by uploadFile and read only when an upload succeeds, so on a shared instance a later
     * uploadFile call changes the type reported for earlier images still in flight.
     */
    private int printType;

    /**
     * Returns without doing anything when the device is not on Wi-Fi or no logged-in user is
     * cached; the caller gets no signal either way.
     */
    public void uploadFile(List<Bitmap> bitmapList, int printType) {
        if (!NetworkUtil.isWifi(BaseApplication.getInstance())) {
            Logger.e("------------>wifi未连接");
            return;
        }
        LoginInfo loginInfo = JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(BaseApplication.getInstance()), LoginInfo.class);
        //未登录
        if (loginInfo == null || loginInfo.userInfo == null) {
            return;
        }

        this.printType = printType;

        // Read on the caller's thread before the worker starts; an empty value means credentials
        // were never fetched.
        String info = CacheUtils.FLAG_OSS.getValue(BaseApplication.getInstance());

        new Thread(() -> {
            if (TextUtils.isEmpty(info)) {
                //token为空
                requestOss(() -> uploadImageToOss(bitmapList));
            } else {
                //判断是否临近过期
                try {
                    OSSBean ossBean = JsonUtils.stringToObject(info, OSSBean.class);
                    // Milliseconds left before the credentials expire; when StringToLong cannot
                    // parse the expiry it returns 0, so the difference is negative and fresh
                    // credentials are requested.
                    long time = StringToLong(ossBean.getExpiration()) - System.currentTimeMillis();
                    // 10 * 60 * 1000 = 600000 ms, so credentials with less than ten minutes left
                    // are refreshed first.
                    if (time >= 10 * 60 * 1000) {
                        //未过期
                        uploadImageToOss(bitmapList);
                    } else {
                        requestOss(() -> uploadImageToOss(bitmapList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 上传文件
     */
    private void uploadImageToOss(List<Bitmap> bitmapList) {
        // Credentials come from the cache, not from a parameter, so requestOss must have stored
        // them before this runs.
        OSSBean ossBean = JsonUtils.stringToObject(CacheUtils.FLAG_OSS.getValue(BaseApplication.getInstance()), OSSBean.class);

        new Thread(() -> {
            OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                    ossBean.getAccessKeyId(),
                    ossBean.getAccessKeySecret(),
                    ossBean.getSecurityToken());
            OSS oss = new OSSClient(BaseApplication.getInstance(), RetrofitClient.getOssEndPoint(END_POINT), ossStsTokenCredentialProvider);
            //上传文件
            for (Bitmap bitmap : bitmapList) {
                // Null or recycled bitmaps are skipped without affecting the rest of the list.
                if (bitmap == null || bitmap.isRecycled()) continue;
                String path = FileUtils.createTempPath();
                // A failed write skips this bitmap; on success the upload starts from the
                // compression callback and reads from the same path.
                if (FileUtils.writeImage(bitmap, path, 100)) {
                    ImageUtils.compressWithRx150(path, o -> {
                        // 构造上传请求。
                        String objectName = createObjectName();
                        PutObjectRequest put = new PutObjectRequest(ossBean.getBuketName(), objectName, path);
                        // 异步上传时可以设置进度回调。
                        put.setProgressCallback((OSSProgressCallback<PutObjectRequest>) (request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
                        // Both callbacks delete the temp file, so it is removed whether the upload
                        // succeeds or fails.
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.getETag());
                                Log.d("RequestId", result.getRequestId());
                                // The server is told about the object only after storage confirms
                                // it.
                                uploadInfo(objectName);
                                File file = new File(path);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (clientException != null) {
                                    clientException.printStackTrace();
                                }
                                if (serviceException != null) {
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                                File file = new File(path);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        });
                    });
                }
            }
        }).start();
    }

    /**
     * 上传信息到服务器
     */
    private void uploadInfo(String objectName) {
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(BaseApplication.getInstance());
        int themeType = CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance());
        // Six-inch devices are reported as "1" and every other connection type as "2"; the study
        // theme maps to 2 and any other theme to 1.
        HttpRepository.getInstance()
                .requestUploadPrintImage(new UploadPrintImageRequest(String.valueOf(printType), connectType == ConnectDeviceType.DEVICE_SIX_INCH ? "1" : "2", objectName, (themeType == ThemeTypeConstant.THEME_STUDY) ? 2 : 1))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches fresh credentials, caches them as JSON under FLAG_OSS and only then runs the
     * listener; a null result, an error or a failure leaves the listener uncalled, so no upload
     * happens.
     */
    private void requestOss(GetOssListener getOssListener) {
        HttpCallRequest.getInstance().callRequest(HttpRepository.getInstance().requestOss(), new HttpCallBack<BaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(BaseResponse<OSSBean> result) {
                if (result.getResult() != null) {
                    OSSBean ossBean = result.getResult();
                    CacheUtils.FLAG_OSS.putValue(JsonUtils.objectToString(ossBean), BaseApplication.getInstance());

                    getOssListener.isOk();
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed() {
            }
        }, new BaseViewModel(BaseApplication.getInstance()), false);
    }

    /**
     * Continuation run once new credentials are in the cache.
     */
    interface GetOssListener {
        void isOk();
    }

    /**
     * Produces names shaped like appUploadData/<yyyyMMdd>/<userId>_<HHmmssSSS>_<n>.jpg. The
     * formatted time is split on its underscore into the folder part and the time part, and n runs
     * from 0 to 9999 so names made in the same millisecond rarely collide. Relies on the cached
     * login info still holding a user.
     */
    private String createObjectName() {
        LoginInfo loginInfo = JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(BaseApplication.getInstance()), LoginInfo.class);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        int id = new Random().nextInt(10000);
        return "appUploadData/" + date.split("_")[0] + "/" + loginInfo.userInfo.getUserId() + "_" + date.split("_")[1] + "_" + id + ".jpg";
    }

    /**
     * Parses an expiry shaped like yyyy-MM-ddTHH:mm:ss. Reading it as GMT+08:00 and then adding
     * 28800000 ms (eight hours) gives the same instant as reading the text as UTC: text ending
     * 12:00:00 parses to 04:00 UTC, then becomes 12:00 UTC. Returns 0 when the text cannot be
     * parsed.
     */
    private long StringToLong(String timeString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = simpleDateFormat.parse(timeString);
            return date.getTime() + 28800000;

        } catch (ParseException e) {
            e.printStackTrace();

        }

        return 0;
    }
}
