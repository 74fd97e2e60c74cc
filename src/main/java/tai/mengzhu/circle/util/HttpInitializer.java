/*
 * Configures the global RxHttp client at startup. Its OkHttpClient keeps cookies in a file-backed
 * store in the external cache directory, uses 10-second connect, read and write timeouts and takes
 * its SSL parameters from HttpsUtils. A response cache is kept in the same directory.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttp(Application context) {
        //初始化RxHttp设置Cookie

        File createCookieCache = new File(context.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams ssl = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(createCookieCache))

                //连接超时
                .connectTimeout(10, TimeUnit.SECONDS)
                //读取超时
                .readTimeout(10, TimeUnit.SECONDS)
                //写入超时
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(ssl.sSLSocketFactory, ssl.trustManager)
                .build();


        //设置OkHttpClient，为RxHttp提供OkHttpClient
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        //=====以下是缓存相关=====

        //客户端缓存，指定缓存数据的大小
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // A "time" parameter is left out of the cache key, so requests that differ only in it
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
