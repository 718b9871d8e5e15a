/*
 * Builds one shared Retrofit service for multipart uploads and form submissions against the base
 * chosen by HttpUrl.getMode(). Callers obtain it through Retrofit(), which creates it on first use
 * from the shared OkHttpClient and returns the cached instance afterwards; RetrofitAPI declares
 * the endpoints as relative paths. The scalars converter returns each response body as unparsed
 * text and also writes plain String parts as text bodies.
 */
package com.garvifen.gamebox.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class API {
    /**
     * Null until the first Retrofit() call, then reused by every later call.
     */
    private static RetrofitAPI retrofitAPI;
    /**
     * Connect, read and write limits are 10 seconds each and apply separately; the read and write
     * limits cover individual I/O operations, so a long upload can exceed 10 seconds overall while
     * still making progress.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    /*获得Retrofit实例化*/
    public static RetrofitAPI Retrofit(){
        // The base URL is read from HttpUrl.getMode() only here, on the first call, so changing
        // HttpUrl.isDebug later does not reach the cached service; getMode() ends in '/', which
        // Retrofit requires of a base URL.
        if (retrofitAPI == null){
            retrofitAPI = new Retrofit.Builder()
                    .baseUrl(HttpUrl.getMode())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client).build()
                    .create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }


    /*定义RetrofitAPI接口*/
    public interface RetrofitAPI{
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadFile(@Part MultipartBody.Part imagePart);

        /**
         * Same endpoint and single-part shape as the single-Part uploadFile; only the method name
         * differs.
         */
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadImage(@Part MultipartBody.Part image);

        /**
         * Each map entry becomes a part named by its key with the RequestBody as content; an empty
         * map leaves no parts, which OkHttp's multipart builder rejects.
         */
        @POST("Fileupload/uploadfiles")
        @Multipart
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> params);

        /**
         * uid is already a RequestBody and is sent as given under the name uid; the image part
         * carries its own name.
         */
        @POST("file/uploadavart")
        @Multipart
        Call<String> uploadImage3( @Part("uid") RequestBody uid,@Part MultipartBody.Part image);

        /**
         * Retrofit adds one part per array element in order, so n images produce n parts after
         * uid.
         */
        @POST("Userexpand/uploadtransaction")
        @Multipart
        Call<String> uploadPostPic( @Part("uid") RequestBody uid,@Part MultipartBody.Part[] image);


        /**
         * Overloads uploadFile but targets a different path; Java picks this one only for a Part
         * array argument, so a single Part goes to Fileupload/uploadfiles instead.
         */
        @POST("GoldBox/transaction/submit")
        @Multipart
        Call<String> uploadFile(@Part MultipartBody.Part[] front);

        /**
         * 卖号  (发布交易)
         * @param game_id 游戏ID
         * @param front 图片
         */
        @POST("transaction/submit")
        @Multipart
        Call<String> dealSell(@Part("gid") String game_id,@Part("xiaohao_id") String xiaohao_id,@Part("uid") String uid,
                              @Part("deviceType") String type,@Part("prices") String prices,
                              @Part("gathering") String gathering,@Part("title") String title,
                              @Part("describe") String description,@Part("secondary_code") String secondary_code,
                              @Part("server") String server,@Part("type") String sz_type,@Part("yzm") String yzm,
                              @Part MultipartBody.Part[] front);
        /**
         * Same path and the same twelve text parts as dealSell plus an id part; the scalars
         * converter writes each String as text, and Retrofit skips any part whose value is null.
         */
        @POST("transaction/submit")
        @Multipart
        Call<String> dealSellModify(@Part("gid") String game_id,@Part("xiaohao_id") String xiaohao_id,@Part("uid") String uid,
                                @Part("deviceType") String type,@Part("prices") String prices,
                                @Part("gathering") String gathering,@Part("title") String title,
                                @Part("describe") String description,@Part("secondary_code") String secondary_code,
                                @Part("server") String server,@Part("type") String sz_type,@Part("yzm") String yzm,
                                @Part("id") String id,
                                @Part MultipartBody.Part[] front);

        /**
         * 回收  (回收交易)
         * @param game_id 游戏ID
         * @param front 图片
         */
        @POST("OfficialTrans/submit")
        @Multipart
        Call<String> dealRecycle(@Part("gid") String game_id,@Part("xiaohao_id") String xiaohao_id,@Part("uid") String uid,
                              @Part("deviceType") String type,@Part("prices") String prices,
                              @Part("gathering") String gathering,@Part("title") String title,
                              @Part("describe") String description,@Part("secondary_code") String secondary_code,
                              @Part("server") String server,@Part("type") String sz_type,@Part("yzm") String yzm,
                              @Part MultipartBody.Part[] front);
        /**
         * Mirrors dealRecycle with an extra id part on the same path; parts enter the body in
         * parameter order, each under its annotation name.
         */
        @POST("OfficialTrans/submit")
        @Multipart
        Call<String> dealRecycleModify(@Part("gid") String game_id,@Part("xiaohao_id") String xiaohao_id,@Part("uid") String uid,
                                   @Part("deviceType") String type,@Part("prices") String prices,
                                   @Part("gathering") String gathering,@Part("title") String title,
                                   @Part("describe") String description,@Part("secondary_code") String secondary_code,
                                   @Part("server") String server,@Part("type") String sz_type,@Part("yzm") String yzm,
                                   @Part("id") String id,
                                   @Part MultipartBody.Part[] front);

        /**
         * Six named text parts come first in the body, then one part per element of front.
         */
        @POST("Userexpand/submitproblem")
        @Multipart
        Call<String> SubitComPlaint(@Part("device") String device, @Part("description") String description, @Part("contact") String contact, @Part("question") String question,
                                    @Part("gamename") String gamename, @Part("user") String user,
                                    @Part MultipartBody.Part[] front);

    }
}
