package app.network;

import android.os.Handler;
import android.os.Looper;

import cute.wallpapers.kawaii.CuteWallpapers;
import cute.wallpapers.kawaii.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService, made on first use from CuteWallpapers.baseUrl. Callbacks run on the main
 * thread, where the screens touch their views.
 */
public final class RetrofitClient {
    public static final ApiService apiService = new Retrofit.Builder()
            .baseUrl(CuteWallpapers.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);
}
