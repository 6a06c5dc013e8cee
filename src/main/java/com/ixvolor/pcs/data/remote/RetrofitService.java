/*
 * Declares the app's HTTP API as Retrofit methods and builds the Retrofit instance that implements
 * them. Callers get RxJava 2 types (Flowable, Single or Completable). Request data goes out as
 * URL-encoded forms or multipart parts, and Gson parses the responses. Creator.newRetrofitInstance
 * wires an OkHttp client whose application interceptors run in order: optional cache forcing, body
 * logging, then a header interceptor that adds device, app, auth and unit headers read from
 * PreferenceHelper to each request. Calls that already carry a non-empty unit id header keep it,
 * and all others get the currently stored unit id.
 */
package com.ixvolor.pcs.data.remote;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RealmHelper;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.Attach;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.IssueStatus;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import timber.log.Timber;

/**
 * Retrofit endpoint definitions. Paths have no leading slash, so they resolve under the base URL
 * set in Creator. Overloads that take an "X-IXVOLOR-UNIT-ID" header and "offline_recorded_at" send a
 * change on behalf of a given unit along with the time it was recorded.
 */
public interface RetrofitService {

    // --------- login / pairing -------------------------------------

    @FormUrlEncoded
    @POST("pair")
    Flowable<Unit> postPair(@Field("code") String code);

    /**
     * Returns Completable, so a 2xx response completes without parsing a body, and any other
     * status or a network failure arrives as an error.
     */
    @POST("unpair/{unitId}")
    Completable postUnpair(@Path("unitId") int unitId);

    // ---------- data request ---------------------------------

    @GET("sequences")
    Flowable<IxvolorResponse<Sequence>> getSequences();

    /**
     * Both shifts are given only through the path and no body is sent; the reply is parsed as an
     * IxvolorResponse list of Activity.
     */
    @POST("activities/{dateFrom}/{shiftIndexFrom}/{dateTo}/{shiftIndexTo}/copy")
    Flowable<IxvolorResponse<Activity>> copyActivities(@Path("dateFrom") String dateFrom,
                                                     @Path("shiftIndexFrom") int shiftIndexFrom,
                                                     @Path("dateTo") String dateTo,
                                                     @Path("shiftIndexTo") int shiftIndexTo);

    /**
     * Like the other reads in this group, it sends no parameters and the whole result arrives
     * wrapped in IxvolorResponse.
     */
    @GET("companies")
    Flowable<IxvolorResponse<Company>> getCompanies();

    @GET("staffs")
    Flowable<IxvolorResponse<Staff>> getStaffs();

    @GET("equipments")
    Flowable<IxvolorResponse<Equipment>> getEquipments();

    @GET("groups")
    Flowable<IxvolorResponse<Group>> getGroups();

    @GET("materials")
    Flowable<IxvolorResponse<Material>> getMaterials();

    @GET("weathers")
    Flowable<IxvolorResponse<Weather>> getWeathers();

    @GET("paired-units")
    Flowable<IxvolorResponse<Unit>> getPairedUnits();

    @GET("issue-statuses")
    Flowable<IxvolorResponse<IssueStatus>> getIssueStatus();

    @GET("work-breakdown-items")
    Flowable<IxvolorResponse<WbsItem>> getWbsItems();

    @GET("issue-categories")
    Flowable<IxvolorResponse<IssueCategory>> getIssueCategories();

    // --------- Shift ----------------------------------------

    @GET("shift/{date}/{index}")
    Flowable<Shift> getShiftActivities(@Path("date") String date, @Path("index") int index);

    @GET("shift")
    Flowable<IxvolorResponse<Shift>> getShifts(@Query("date_from") String dateFrom, @Query("date_to") String dateTo);

    // --------- activities ----------------------------------------

    @FormUrlEncoded
    @POST("activities")
    Flowable<Activity> createActivity(@Field("date") String date,
                                      @Field("shift_index") int shift_index,
                                      @Field("company_ids") String company_ids,
                                      @Field("f_work_breakdown_item_id") int f_work_breakdown_item_id);

    /**
     * The header value takes the place of the default unit id the Creator interceptor would add. A
     * null unitId makes Retrofit omit the header, and the interceptor then falls back to the
     * stored unit id.
     */
    @FormUrlEncoded
    @POST("activities")
    Flowable<Activity> createActivity(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                      @Field("date") String date,
                                      @Field("shift_index") int shift_index,
                                      @Field("company_ids") String company_ids,
                                      @Field("f_work_breakdown_item_id") int f_work_breakdown_item_id,
                                      @Field("offline_recorded_at") long offline_recorded_at);

    /**
     * timespansJson is built by the caller and sent as-is as a form string. progress_reported is a
     * double and total_duration an int, both written as form text.
     */
    @FormUrlEncoded
    @PUT("activities/{id}")
    Flowable<Activity> updateActivity(@Path("id") int id,
                                      @Field("timespans") String timespansJson,
                                      @Field("progress_reported") double progress_reported,
                                      @Field("total_duration") int total_duration);

    @FormUrlEncoded
    @PUT("activities/{id}")
    Flowable<Activity> updateActivity(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                      @Path("id") int id,
                                      @Field("timespans") String timespansJson,
                                      @Field("progress_reported") double progress_reported,
                                      @Field("total_duration") int total_duration,
                                      @Field("offline_recorded_at") long offline_recorded_at);


    /**
     * With no body, this delete cannot carry offline_recorded_at; the header overload below covers
     * that case.
     */
    @DELETE("activities/{id}")
    Flowable<Activity> deleteActivity(@Path("id") int id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "activities/{id}", hasBody = true)
    Flowable<Activity> deleteActivity(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                      @Path("id") int id,
                                      @Field("offline_recorded_at") long offline_recorded_at);

    // --------- Activity_equipments ----------------------------------------
    @FormUrlEncoded
    @POST("activity-equipments")
    Flowable<ActivityEquipment> createActivityEquipment(@Field("activity_id") int activity_id,
                                                        @Field("company_id") int company_id,
                                                        @Field("equipment_id") int equipment_id,
                                                        @Field("working_count") double working_count,
                                                        @Field("standby_count") double standby_count,
                                                        @Field("breakdown_count") double breakdown_count);

    /**
     * The counts are doubles, so a fractional count such as 0.5 is sent as the form text 0.5.
     */
    @FormUrlEncoded
    @POST("activity-equipments")
    Flowable<ActivityEquipment> createActivityEquipment(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                        @Field("activity_id") int activity_id,
                                                        @Field("company_id") int company_id,
                                                        @Field("equipment_id") int equipment_id,
                                                        @Field("working_count") double working_count,
                                                        @Field("standby_count") double standby_count,
                                                        @Field("breakdown_count") double breakdown_count,
                                                        @Field("offline_recorded_at") long offline_recorded_at);

    @DELETE("activity-equipments/{id}")
    Flowable<ActivityEquipment> deleteActivityEquipment(@Path("id") int id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "activity-equipments/{id}", hasBody = true)
    Flowable<ActivityEquipment> deleteActivityEquipment(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                        @Path("id") int id,
                                                        @Field("offline_recorded_at") long offline_recorded_at);

    // --------- Activity_manpowers ----------------------------------------
    @FormUrlEncoded
    @POST("activity-manpowers")
    Flowable<ActivityManpower> createActivityManpower(@Field("activity_id") int activity_id,
                                                      @Field("company_id") int company_id,
                                                      @Field("group_id") int group_id,
                                                      @Field("working_count") double working_count,
                                                      @Field("standby_count") double standby_count,
                                                      @Field("breakdown_count") double breakdown_count,
                                                      @Field("staffIds") String staffIds);

    /**
     * staffIds carries all assigned staff as one form string whose format the caller builds.
     */
    @FormUrlEncoded
    @POST("activity-manpowers")
    Flowable<ActivityManpower> createActivityManpower(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                      @Field("activity_id") int activity_id,
                                                      @Field("company_id") int company_id,
                                                      @Field("group_id") int group_id,
                                                      @Field("working_count") double working_count,
                                                      @Field("standby_count") double standby_count,
                                                      @Field("breakdown_count") double breakdown_count,
                                                      @Field("staffIds") String staffIds,
                                                      @Field("offline_recorded_at") String offline_recorded_at);

    @DELETE("activity-manpowers/{id}")
    Flowable<ActivityManpower> deleteActivityManpower(@Path("id") int id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "activity-manpowers/{id}", hasBody = true)
    Flowable<ActivityManpower> deleteActivityManpower(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                      @Path("id") int id,
                                                      @Field("offline_recorded_at") String offline_recorded_at);

    // --------- Activity_materials ----------------------------------------
    @FormUrlEncoded
    @POST("activity-materials")
    Flowable<ActivityMaterial> createActivityMaterial(@Field("activity_id") int activity_id,
                                                      @Field("manufacturer_company_id") int manufacturer_company_id,
                                                      @Field("material_id") int materialId,
                                                      @Field("arrival_quantity") double arrival_quantity,
                                                      @Field("amount_used") double amount_used);

    @FormUrlEncoded
    @POST("activity-materials")
    Flowable<ActivityMaterial> createActivityMaterial(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                      @Field("activity_id") int activity_id,
                                                      @Field("manufacturer_company_id") int manufacturer_company_id,
                                                      @Field("material_id") int materialId,
                                                      @Field("arrival_quantity") double arrival_quantity,
                                                      @Field("amount_used") double amount_used,
                                                      @Field("offline_recorded_at") long offline_recorded_at);

    @DELETE("activity-materials/{id}")
    Flowable<ActivityMaterial> deleteActivityMaterial(@Path("id") int id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "activity-materials/{id}", hasBody = true)
    Flowable<ActivityMaterial> deleteActivityMaterial(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                                      @Path("id") int id,
                                                      @Field("offline_recorded_at") long offline_recorded_at);

    // --------- weather ----------------------------------------

    @DELETE("shift-weathers/{id}")
    Flowable<Status> deleteShiftWeather(@Path("id") int id);

    /**
     * The shift is identified by date and index in the path. start_time and finish_time are long
     * form fields, and the reply is parsed as ShiftWeather.
     */
    @FormUrlEncoded
    @POST("shift-weathers/{date}/{shiftIndex}")
    Flowable<ShiftWeather> createShiftWeather(@Path("date") String date,
                                              @Path("shiftIndex") int shiftIndex,
                                              @Field("start_time") long start_time,
                                              @Field("finish_time") long finish_time,
                                              @Field("weather_condition") String weather_condition,
                                              @Field("weather_description") String weather_description);

    @FormUrlEncoded
    @POST("shift-weathers/{date}/{shiftIndex}")
    Flowable<ShiftWeather> createShiftWeather(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                              @Path("date") String date,
                                              @Path("shiftIndex") int shiftIndex,
                                              @Field("start_time") long start_time,
                                              @Field("finish_time") long finish_time,
                                              @Field("weather_condition") String weather_condition,
                                              @Field("weather_description") String weather_description,
                                              @Field("offline_recorded_at") String offline_recorded_at);

    // --------- posts ----------------------------------------

    @GET("posts/{parentType}/{parentId}")
    Flowable<IxvolorResponse<Post>> getPosts(@Path("parentType") String parentType,
                                           @Path("parentId") int parentId);

    /**
     * Returns a single post, unwrapped, unlike getPosts, which returns an IxvolorResponse list.
     */
    @GET("posts/{id}")
    Flowable<Post> getPost(@Path("id") int id);

    /**
     * The reply is parsed as Status rather than as the deleted Post.
     */
    @DELETE("posts/{id}")
    Flowable<Status> deletePost(@Path("id") int id);

    /**
     * Form version of a post update that sends no file; the multipart overload below also sends a
     * file part.
     */
    @FormUrlEncoded
    @PUT("posts/{id}")
    Flowable<Post> updatePost(@Path("id") int id,
                              @Field("type") String type,
                              @Field("posted_at") long posted_at,
                              @Field("content") String content);

    @Multipart
    @POST("posts/{parentType}/{parentId}")
    Flowable<Post> postPost(@Path("parentType") String parentType,
                            @Path("parentId") int parentId,
                            @Part("type") RequestBody type,
                            @Part("posted_at") long posted_at,
                            @Part("content") RequestBody content,
                            @Part MultipartBody.Part file);

    /**
     * Adds a name part. Java picks between the two postPost overloads by argument list, so a name
     * is sent only when the caller uses this one.
     */
    @Multipart
    @POST("posts/{parentType}/{parentId}")
    Flowable<Post> postPost(@Path("parentType") String parentType,
                            @Path("parentId") int parentId,
                            @Part("type") RequestBody type,
                            @Part("posted_at") long posted_at,
                            @Part("name") RequestBody name,
                            @Part("content") RequestBody content,
                            @Part MultipartBody.Part file);

    /**
     * Multipart counterpart of updatePost that also sends a file part alongside type, posted_at
     * and content.
     */
    @Multipart
    @PUT("posts/{id}")
    Flowable<Post> updatePost(@Path("id") int id,
                              @Part("type") RequestBody type,
                              @Part("posted_at") long posted_at,
                              @Part("content") RequestBody content,
                              @Part MultipartBody.Part file);

    // --------- attachment ----------------------------------------
    @DELETE("attachment-files/{id}")
    Flowable<Status> deleteAttachment(@Path("id") int id);

    /**
     * Lists the files attached to the parent identified by the type and id in the path.
     */
    @GET("attachment-files/{parentType}/{parentId}")
    Flowable<IxvolorResponse<Attach>> getAttachments(@Path("parentType") String parentType,
                                                   @Path("parentId") int parentId);

    /**
     * title is a RequestBody, so it is sent exactly as built; the file part names itself.
     */
    @Multipart
    @POST("attachment-files/{parentType}/{parentId}")
    Flowable<Attach> postAttachment(@Path("parentType") String parentType,
                                    @Path("parentId") int parentId,
                                    @Part("title") RequestBody title,
                                    @Part MultipartBody.Part file);

    // --------- issue ----------------------------------------

    @GET("issues/{parentType}/{parentId}")
    Flowable<IxvolorResponse<Issue>> getTbmIssues(@Path("parentType") String parentType,
                                                @Path("parentId") int parentId);

    @DELETE("issues/{id}")
    Flowable<Issue> deleteIssue(@Path("id") int id);


    /**
     * Shift issues are keyed by date and shift index, whereas postTbmIssue below takes a parent
     * type and id. Both send the same three form fields.
     */
    @FormUrlEncoded
    @POST("shift-issues/{date}/{shiftIndex}")
    Flowable<Issue> postShiftIssue(@Path("date") String date,
                                   @Path("shiftIndex") int shiftIndex,
                                   @Field("title") String title,
                                   @Field("issue_category_id") int issue_category_id,
                                   @Field("description") String description);

    @FormUrlEncoded
    @POST("issues/{parentType}/{parentId}")
    Flowable<Issue> postTbmIssue(@Path("parentType") String parentType,
                                 @Path("parentId") int parentId,
                                 @Field("title") String title,
                                 @Field("issue_category_id") int issue_category_id,
                                 @Field("description") String description);

    /**
     * Multipart because it uploads a file part. staff_id and signed_at are not RequestBody, so
     * they pass through the Gson converter and go out as number text.
     */
    @Multipart
    @PUT("assignees/{id}")
    Flowable<Report> putReportAssignee(@Path("id") int id,
                                       @Part("staff_id") int staff_id,
                                       @Part("signed_at") long signed_at,
                                       @Part MultipartBody.Part file);

    /**
     * Here offline_recorded_at is a multipart part rather than a form field, because this endpoint
     * is multipart.
     */
    @Multipart
    @PUT("assignees/{id}")
    Flowable<Report> putReportAssignee(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                       @Path("id") int id,
                                       @Part("staff_id") int staff_id,
                                       @Part("signed_at") long signed_at,
                                       @Part MultipartBody.Part file,
                                       @Part("offline_recorded_at") long offline_recorded_at);

    /**
     * Same request as putReportAssignee; only the response type differs, so the body is parsed as
     * Issue.
     */
    @Multipart
    @PUT("assignees/{id}")
    Flowable<Issue> updateIssueAssignee(@Path("id") int id,
                                        @Part("staff_id") int staff_id,
                                        @Part("signed_at") long signed_at,
                                        @Part MultipartBody.Part file);

    /**
     * reportType fills the path, and the date bounds are query parameters that are omitted when
     * null.
     */
    @GET("reports/type/{reportType}")
    Flowable<IxvolorResponse<Report>> getReports(@Path("reportType") String reportType,
                                               @Query("date_from") String dateFrom,
                                               @Query("date_to") String dateTo);

    /**
     * No body is sent. The overload below is form-encoded only so that it can add
     * offline_recorded_at.
     */
    @POST("shift-report/{date}/{shiftIndex}")
    Flowable<Report> createShiftReport(@Path("date") String date,
                                       @Path("shiftIndex") int shiftIndex);

    @FormUrlEncoded
    @POST("shift-report/{date}/{shiftIndex}")
    Flowable<Report> createShiftReport(@Path("date") String date,
                                       @Path("shiftIndex") int shiftIndex,
                                       @Field("offline_recorded_at") String offline_recorded_at);

    /**
     * Sends no body; the report type and its parent are given only through the path.
     */
    @POST("report/{reportType}/{parentType}/{parentId}")
    Flowable<Report> postReport(@Path("reportType") String reportType,
                                @Path("parentType") String parentType,
                                @Path("parentId") int parentId);

    @GET
    @Streaming
    Completable getReportPdf(@Url String url);

        // Ring ------------------------------------------------------------------------------
        @GET("rings")
        Flowable<IxvolorResponse<Ring>> getRings(@Query("updated_after") long updated_after);

        /**
         * Same endpoint as the updated_after variant above, but with no filter, so all rings are
         * requested.
         */
        @GET("rings")
        Flowable<IxvolorResponse<Ring>> getRings();

        /**
         * Unlike most endpoints here it returns Single, which emits exactly one Ring or one error.
         */
        @FormUrlEncoded
        @PUT("rings/{id}")
        Single<Ring> putRings(@Path("id") int id,
                              @Field("actual_segment_id") int actual_segment_id,
                              @Field("actual_key_position") int actual_key_position,
                              @Field("built_date") String built_date,
                              @Field("built_shift") int built_shift);

        /**
         * Four overloads share this path. They differ only in whether activityIds, the unit id
         * header and offline_recorded_at are sent.
         */
        @FormUrlEncoded
        @PUT("sequences/{id}")
        Flowable<Sequence> updateSequence(@Path("id") int id,
                                          @Field("date") String date,
                                          @Field("shift_index") int shift_index,
                                          @Field("started_at") long started_at,
                                          @Field("finished_at") long finished_at);

        @FormUrlEncoded
        @PUT("sequences/{id}")
        Flowable<Sequence> updateSequence(@Path("id") int id,
                                          @Field("date") String date,
                                          @Field("shift_index") int shift_index,
                                          @Field("started_at") long started_at,
                                          @Field("finished_at") long finished_at,
                                          @Field("activityIds") String activityIds);

        @FormUrlEncoded
        @PUT("sequences/{id}")
        Flowable<Sequence> updateSequence(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                          @Path("id") int id,
                                          @Field("date") String date,
                                          @Field("shift_index") int shift_index,
                                          @Field("started_at") long started_at,
                                          @Field("finished_at") long finished_at,
                                          @Field("offline_recorded_at") String offline_recorded_at);

        /**
         * activityIds and offline_recorded_at are both plain form strings built by the caller.
         */
        @FormUrlEncoded
        @PUT("sequences/{id}")
        Flowable<Sequence> updateSequence(@Header("X-IXVOLOR-UNIT-ID") String unitId,
                                          @Path("id") int id,
                                          @Field("date") String date,
                                          @Field("shift_index") int shift_index,
                                          @Field("started_at") long started_at,
                                          @Field("finished_at") long finished_at,
                                          @Field("activityIds") String activityIds,
                                          @Field("offline_recorded_at") String offline_recorded_at);


        /**
         * type fills the path, and the default assignees come back in an IxvolorResponse list.
         */
        @GET("default-assignees/{type}")
        Flowable<IxvolorResponse<Assignee>> getDefaultAssignee(@Path("type") String type);

        /**
         * Nested in an interface, so it is implicitly public and static and needs no
         * RetrofitService instance.
         */
        class Creator {

            /**
             * Static and overwritten on each newRetrofitInstance call. Each client built here
             * keeps the interceptor object it was given, so a later call does not change an
             * earlier client.
             */
            private static Interceptor cacheInterceptor;

            /**
             * Each call creates a new OkHttp client, Cache object and Gson. Separate calls
             * therefore produce independent clients that share only the cache directory on disk.
             */
            public static Retrofit newRetrofitInstance(Context context, boolean setCache, RealmHelper realmHelper, PreferenceHelper preferenceHelper) {

                // The lambda captures setCache, so the cache choice is fixed for the client built
                // by this call.
                cacheInterceptor = chain -> {
                    Request request = chain.request();

                    // Add the cache control logic here
                    if (!setCache) {
                        // When setCache is false, existing cache headers are removed and replaced
                        // with only-if-cached and a max-stale of 60*60*24*28 = 2,419,200 seconds.
                        // OkHttp then answers from its disk cache with any entry up to that stale
                        // and does not use the network; with no usable entry it returns a 504
                        // response.
                        request = request.newBuilder()
                                .removeHeader("Pragma")
                                .removeHeader("Cache-Control")
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28) // tolerate 4-weeks stale
                                .build();
                    }

                    // When setCache is true the request passes through unchanged, so normal HTTP
                    // caching follows the server's headers.
                    return chain.proceed(request);
                };


                // Added before the header interceptor, and application interceptors run in the
                // order they are added. The logged request therefore lacks the X-IXVOLOR and
                // Authorization headers added later.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level writes request and response headers and full bodies to the log.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                // Set OKHttpCache
                File httpCacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "OKHttpCache");
                // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts the least recently used
                // entries once the cache grows past this size.
                int cacheSize = 10 * 1024 * 1024; // 10 MiB
                // Lives under the app's cache directory, which Android may clear when storage runs
                // low.
                Cache cache = new Cache(httpCacheDirectory, cacheSize);

                // Read and connect timeouts are 60 seconds each. The cache interceptor is an
                // application interceptor, so it rewrites requests before the cache is consulted.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .readTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(cacheInterceptor)
                        .cache(cache)
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(chain -> {
                            // Runs for each call and reads the token, unit id and advertising id
                            // from PreferenceHelper each time. A changed token or unit therefore
                            // applies to the next request without rebuilding the client.
                            Request request = chain.request();

                            PackageInfo pInfo = null;
                            try {
                                // getPackageInfo with flags 0 returns the basic package data,
                                // which includes versionName.
                                pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Joins manufacturer and model with an underscore. A manufacturer Acme
                            // with model X1 gives Acme_X1, while a null manufacturer gives just
                            // X1.
                            String manufacturer = DeviceUtils.getManufacturer();
                            String device_model = "";

                            if (manufacturer != null) {
                                device_model += manufacturer + "_";
                            }

                            device_model += DeviceUtils.getModel();

                            String Authorization = preferenceHelper.getAccessToken();
                            // String.valueOf turns the stored unit id into header text; a stored 7
                            // becomes the value 7.
                            String unitId = String.valueOf(preferenceHelper.getCurrentUnitId());

                            String versionName = pInfo.versionName;
                            String advertisingId = preferenceHelper.getAdvertisingId();

                            // Request customization: add request headers
                            Request.Builder requestBuilder = request.newBuilder()
                                    .header("X-IXVOLOR-UUID", advertisingId)
                                    .header("X-IXVOLOR-SERVICE-TYPE", "PCS")
                                    .header("X-IXVOLOR-LANGUAGE", Locale.getDefault().getLanguage())
                                    .header("X-IXVOLOR-APP-VERSION", versionName)
                                    .header("X-IXVOLOR-OS-VERSION", Build.VERSION.RELEASE)
                                    .header("X-IXVOLOR-OS-TYPE", "android")
                                    .header("X-IXVOLOR-DEVICE-MODEL", device_model)
                                    .header("Authorization", "Bearer " + Authorization);

                            // Logs each added header except Authorization, so the token is not
                            // written by these lines.
                            Timber.d("X-IXVOLOR-UUID:" + advertisingId);
                            Timber.d("X-IXVOLOR-SERVICE-TYPE:" + "PCS");
                            Timber.d("X-IXVOLOR-LANGUAGE:" + Locale.getDefault().getLanguage());
                            Timber.d("X-IXVOLOR-APP-VERSION:" + versionName);
                            Timber.d("X-IXVOLOR-OS-VERSION:" + Build.VERSION.RELEASE);
                            Timber.d("X-IXVOLOR-OS-TYPE:" + "android");
                            Timber.d("X-IXVOLOR-DEVICE-MODEL:" + device_model);

                            // Add default unitId to header
                            if (request.header("X-IXVOLOR-UNIT-ID") == null || Objects.requireNonNull(request.header("X-IXVOLOR-UNIT-ID")).isEmpty()) {
                                // Reached only when the call left the unit header absent or empty.
                                // Header overloads keep their own value, and all other calls get
                                // the stored unit id.
                                requestBuilder.header("X-IXVOLOR-UNIT-ID", unitId);
                            }

                            // Logs the stored unit id even when the request kept its own header
                            // value, so this line can differ from what was sent.
                            Timber.d("X-IXVOLOR-UNIT-ID:" + unitId);

                            // Rebuilds with the original method and body, so DELETE requests that
                            // carry form bodies keep them.
                            Request newRequest = requestBuilder.method(request.method(), request.body()).build();
                            return chain.proceed(newRequest);
                        })
                        .build();

                // Gson reads and writes Date fields as year-month-day text with no time part, both
                // in responses and in any Gson-converted request part.
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd")
                        .create();

                // Read from a string resource. Retrofit requires the base URL to end in a slash,
                // and the relative paths above are appended after it.
                String BASE_URL = context.getResources().getString(R.string.api_end_point);

                // RxJava2CallAdapterFactory.create() makes calls synchronous, so each request runs
                // on whatever scheduler subscribes to the returned Flowable, Single or
                // Completable.
                return new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient)
                        .build();
            }
        }
}
