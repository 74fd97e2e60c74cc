package tai.mengzhu.circle.util;

import android.app.Application;

import h.f.i.p;
import h.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Must run before any RxHttp request so the configured client, cookie store and cache are the
     * ones used.
     */
    public static void initHttp(Application context) {
        //初始化RxHttp设置Cookie

        File createCookieCache = new File(context.getExternalCacheDir(), "RxHttpCookie");
        a.c ssl = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(createCookieCache))

                //连接超时
                .connectTimeout(10, TimeUnit.SECONDS)
                //读取超时
                .readTimeout(10, TimeUnit.SECONDS)
                //写入超时
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(ssl.a, ssl.b)
                .build();


        //设置OkHttpClient，为RxHttp提供OkHttpClient
        p.m(okHttpClient);
        p.p(true, true);

        //=====以下是缓存相关=====

        //客户端缓存，指定缓存数据的大小
        h.e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000L, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Excludes the "time" parameter from the cache key, so requests differing only in it share
        // one cache entry.
        h.e_2.j("time");
    }
}
