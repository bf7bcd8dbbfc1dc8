/*
 * Declares the app's HTTP API as one Retrofit interface and builds one shared client for it. Each
 * suspend method maps to one endpoint under the configured base URL. Retrofit builds the request
 * from the method's annotations, and Gson decodes the JSON reply into RspMessage for single
 * results or RspPaging for paged lists. Callers reach the endpoints through the companion's
 * instance, which is created on first access with the header interceptor, 30-second timeouts and
 * the shared gson. The only non-suspend method, download, returns a raw streaming Call that the
 * caller runs and closes itself.
 */
package com.brilavio.carjiji.common.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brilavio.carjiji.common.api.interceptor.HeaderInterceptor
import com.brilavio.carjiji.common.db.Article
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.db.Carousel
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.db.Lesson
import com.brilavio.carjiji.common.db.License
import com.brilavio.carjiji.common.db.LicenseType
import com.brilavio.carjiji.common.db.Question
import com.brilavio.carjiji.common.db.UserBooklet
import com.brilavio.carjiji.common.db.UserExam
import com.brilavio.carjiji.common.db.UserFavor
import com.brilavio.carjiji.common.db.UserTranscript
import com.brilavio.carjiji.common.db.UserWrongQuestion
import com.brilavio.carjiji.common.model.Activity
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.model.BoughtBooklet
import com.brilavio.carjiji.common.model.BoughtRecord
import com.brilavio.carjiji.common.model.CashAccount
import com.brilavio.carjiji.common.model.CashOut
import com.brilavio.carjiji.common.model.CityInfo
import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.common.model.Config
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.Earnings
import com.brilavio.carjiji.common.model.EarningsSummary
import com.brilavio.carjiji.common.model.Order
import com.brilavio.carjiji.common.model.OrderPrepayResult
import com.brilavio.carjiji.common.model.OrderSubmitResult
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.common.model.Popup
import com.brilavio.carjiji.common.model.Problem
import com.brilavio.carjiji.common.model.Province
import com.brilavio.carjiji.common.model.RedeemProduct
import com.brilavio.carjiji.common.model.RedeemRecord
import com.brilavio.carjiji.common.model.ReleaseNote
import com.brilavio.carjiji.common.model.School
import com.brilavio.carjiji.common.model.SearchResult
import com.brilavio.carjiji.common.model.Student
import com.brilavio.carjiji.common.model.StudentSummary
import com.brilavio.carjiji.common.model.UploadResult
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.common.model.UserRenewal
import com.brilavio.carjiji.common.model.UserVideo
import com.brilavio.carjiji.common.model.UserVideoHistory
import com.brilavio.carjiji.common.model.UserWidget
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.model.Vip
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.common.model.req.ReqAddFavor
import com.brilavio.carjiji.common.model.req.ReqCheckCode
import com.brilavio.carjiji.common.model.req.ReqEditStudent
import com.brilavio.carjiji.common.model.req.ReqFeedback
import com.brilavio.carjiji.common.model.req.ReqLogin
import com.brilavio.carjiji.common.model.req.ReqOrderPrepay
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.model.req.ReqRegister
import com.brilavio.carjiji.common.model.req.ReqResetPassword
import com.brilavio.carjiji.common.model.req.ReqSaveCashAccount
import com.brilavio.carjiji.common.model.req.ReqUpdateUserWidgets
import com.brilavio.carjiji.common.model.req.ReqUserBooklet
import com.brilavio.carjiji.common.model.req.ReqUserExam
import com.brilavio.carjiji.common.model.req.ReqUserTranscript
import com.brilavio.carjiji.common.model.req.ReqUserWrongQuestions
import com.brilavio.carjiji.common.model.rsp.RspBindCoach
import com.brilavio.carjiji.common.model.rsp.RspLogin
import com.brilavio.carjiji.common.model.rsp.RspUnbindCoach
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

import java.time.Duration

import kotlin.LazyThreadSafetyMode

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit leaves a query or form parameter out of the request when its value is null. Because of
 * this, the many parameters that default to null act as optional filters. For example,
 * videos(licenseId = 3, page = 2) sends only license_id=3&page=2, in declaration order. Relative
 * paths here have no leading slash, so they are appended to the base URL's path rather than
 * replacing it.
 */
interface ApiService {
    @GET("config")
    suspend fun getConfig(): RspMessage<Config>

    @GET("popup/{id}")
    suspend fun popup(
        @Path("id") id: Int
    ): RspMessage<Popup>

    /**
     * With symbol left null the request is a bare GET popup with no query string. Passing a value
     * adds symbol as a URL-encoded query parameter.
     */
    @GET("popup")
    suspend fun popups(
        @Query("symbol") symbol: String? = null
    ): RspMessage<List<Popup>>

    @GET("carousels/{id}")
    suspend fun carousel(
        @Path("id") id: Int
    ): RspMessage<Carousel>

    @GET("carousels")
    suspend fun carousels(
        @Query("symbol") symbol: String? = null
    ): RspMessage<List<Carousel>>

    /**
     * The reply's data is typed as a list of Any, so callers can only rely on the status fields of
     * RspMessage, not on a structured result.
     */
    @POST("problem/feedback")
    suspend fun feedback(
        @Body req: ReqFeedback
    ): RspMessage<List<Any>>

    @GET("problem")
    suspend fun problems(
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Problem>

    /**
     * Unlike page and size, client is non-null with a default of 1. It is therefore sent on every
     * call unless the caller passes another value.
     */
    @GET("problem/release-notes")
    suspend fun releaseNotes(
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("client") client: Int = 1
    ): RspPaging<ReleaseNote>

    /**
     * versionCode is required and sent as version_code. The reply is decoded as a single ApkInfo.
     */
    @GET("config/version")
    suspend fun getVersionInfo(
        @Query("version_code") versionCode: Long
    ): RspMessage<ApkInfo>

    /**
     * keywords is mandatory and Retrofit percent-encodes it. Spaces and non-ASCII search text
     * therefore reach the server escaped.
     */
    @GET("search/home")
    suspend fun searchHome(
        @Query("keywords") keywords: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<SearchResult>

    /**
     * lessonIds is one String, so the caller must join several lesson ids into a single value
     * before calling. This method does no formatting of its own.
     */
    @GET("search/choice")
    suspend fun searchChoice(
        @Query("lesson_ids") lessonIds: String,
        @Query("keywords") keywords: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<SearchResult>

    @GET("search/video")
    suspend fun searchVideo(
        @Query("license_id") licenseId: Int,
        @Query("keywords") keywords: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<SearchResult>

    @GET("videos/{id}")
    suspend fun video(
        @Path("id") id: Int
    ): RspMessage<Video>

    @GET("videos")
    suspend fun videos(
        @Query("license_id") licenseId: Int,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Video>

    /**
     * recommendVideos, hotVideos and sellWellVideos take exactly the same parameters as videos and
     * differ only in path. A filter change meant for all four lists has to be made in each of
     * them.
     */
    @GET("videos/recommend")
    suspend fun recommendVideos(
        @Query("license_id") licenseId: Int,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Video>

    @GET("videos/hot")
    suspend fun hotVideos(
        @Query("license_id") licenseId: Int,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Video>

    @GET("videos/sell-well")
    suspend fun sellWellVideos(
        @Query("license_id") licenseId: Int,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Video>

    @GET("user/video-list")
    suspend fun userVideos(
        @Query("license_id") licenseId: Int,
        @Query("city_id") cityId: Int? = null,
        @Query("keyword") keyword: String? = null
    ): RspMessage<List<UserVideo>>

    /**
     * This write goes out as a GET, with the video id in the path and last_play_time in the query.
     * Both are required, and the updated history entry comes back.
     */
    @GET("user-video/addHistory/{video_id}")
    suspend fun addVideoHistory(
        @Path("video_id") videoId: Int,
        @Query("last_play_time") lastPlayTime: Int
    ): RspMessage<UserVideoHistory>

    /**
     * Unlike most paged calls here, page is required, while size may still be omitted.
     */
    @GET("user-video/history")
    suspend fun videoHistory(
        @Query("license_id") licenseId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int? = null
    ): RspPaging<UserVideoHistory>

    /**
     * No license or video id is sent, so this call takes no filter at all. videoHistory, by
     * contrast, is always scoped by license_id.
     */
    @GET("user-video/delHistory")
    suspend fun clearVideoHistory(): RspMessage<List<Any?>>

    @GET("lessons")
    suspend fun lessons(
        @Query("license_id") licenseId: Int? = null,
        @Query("types") types: String? = null
    ): RspMessage<List<Lesson>>

    @GET("lessons/{lesson_id}")
    suspend fun lesson(
        @Path("lesson_id") lessonId: Int
    ): RspMessage<Lesson>

    /**
     * When updatedAt is null only the lesson path is requested. Otherwise updated_at is added to
     * the query, URL-encoded, as given.
     */
    @GET("lessons/questions/{lesson_id}")
    suspend fun questions(
        @Path("lesson_id") lessonId: Int,
        @Query("updated_at") updatedAt: String? = null
    ): RspMessage<List<Question>>

    @GET("exams/{id}")
    suspend fun exam(
        @Path("id") examId: Int
    ): RspMessage<Exam>

    @GET("exams")
    suspend fun exams(
        @Query("lesson_id") lessonId: Int? = null
    ): RspMessage<List<Exam>>

    @GET("articles/{id}")
    suspend fun article(
        @Path("id") id: Int
    ): RspMessage<Article>

    @GET("articles")
    suspend fun articles(
        @Query("category_id") categoryId: Int? = null,
        @Query("license_id") licenseId: Int? = null,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("type") type: Int? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Article>

    @GET("license-types")
    suspend fun licenseTypes(): RspMessage<List<LicenseType>>

    @GET("licenses")
    suspend fun licenses(@Query("type_id") typeId: Int? = null): RspMessage<List<License>>

    @GET("booklets")
    suspend fun booklets(
        @Query("lesson_id") lessonId: Int? = null
    ): RspMessage<List<Booklet>>

    @GET("booklets/recommend")
    suspend fun recommendBooklets(
        @Query("lesson_id") lessonId: Int? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Booklet>

    @GET("booklets/{id}")
    suspend fun booklet(
        @Path("id") bookletId: Int
    ): RspMessage<Booklet>

    /**
     * The data type is nullable UserBooklet. A successful reply may therefore carry null data, and
     * callers must check for it before use.
     */
    @POST("user-booklets/{booklet_id}")
    suspend fun userBooklet(
        @Path("booklet_id") bookletId: Int,
        @Body req: ReqUserBooklet
    ): RspMessage<UserBooklet?>

    @GET("user-booklets")
    suspend fun userBooklets(
        @Query("license_id") licenseId: Int? = null,
        @Query("booklet_id") bookletId: Int? = null
    ): RspMessage<List<UserBooklet>>

    @POST("user-exams/{exam_id}")
    suspend fun userExam(
        @Path("exam_id") examId: Int,
        @Body req: ReqUserExam
    ): RspMessage<UserExam>

    @GET("user-exams")
    suspend fun userExams(
        @Query("license_id") licenseId: Int? = null,
        @Query("exam_id") examId: Int? = null
    ): RspMessage<List<UserExam>>

    /**
     * This endpoint names its page size perPage rather than size, as every other paged call here
     * does. All three parameters are required.
     */
    @GET("user-transcripts")
    suspend fun userTranscripts(
        @Query("lesson_id") lessonId: Int,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): RspPaging<UserTranscript>

    @POST("user/transcript")
    suspend fun userTranscript(@Body req: ReqUserTranscript): RspMessage<UserTranscript>

    @GET("user-wrong-questions")
    suspend fun getUserWrongQuestions(
        @Query("lesson_id") lessonId: Int
    ): RspMessage<List<UserWrongQuestion>>

    /**
     * The lesson id travels in the path while the wrong-question payload goes as the JSON body.
     * The reply data is an untyped list.
     */
    @POST("user-wrong-questions/{lesson_id}")
    suspend fun postUserWrongQuestions(
        @Path("lesson_id") lessonId: Int,
        @Body req: ReqUserWrongQuestions
    ): RspMessage<List<Any?>>

    @GET("user-favorite-questions")
    suspend fun userFavorQuestions(@Query("lesson_id") lessonId: Int): RspMessage<List<UserFavor>>

    @POST("user-favorite-questions")
    suspend fun addUserFavorQuestion(@Body req: ReqAddFavor): RspMessage<UserFavor>

    /**
     * When questionId is null only lesson_id is sent. The server sees a delete request without a
     * question id.
     */
    @DELETE("user-favorite-questions")
    suspend fun removeUserFavorQuestion(
        @Query("lesson_id") lessonId: Int,
        @Query("question_id") questionId: Int? = null
    ): RspMessage<List<Any?>>

    @GET("school")
    suspend fun searchSchool(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<School>

    @GET("school/{id}")
    suspend fun school(
        @Path("id") id: Int
    ): RspMessage<School>

    @GET("user-school")
    suspend fun mySchools(
        @Query("keywords") keywords: String? = null
    ): RspMessage<List<School>>

    @GET("user-coupons")
    suspend fun userCoupons(): RspMessage<List<Coupon>>

    @GET("user-coupons/pending")
    suspend fun userPendingCoupons(
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Coupon>

    @POST("user-coupons/receive/{id}")
    suspend fun receiveCoupon(@Path("id") id: Int): RspMessage<List<Any?>>

    /**
     * The static Client-Type header is added to this one request in addition to whatever
     * HeaderInterceptor sets. The redemption code is percent-encoded into the path, so a slash in
     * it becomes %2F rather than a new path segment.
     */
    @POST("user/redemption/{code}")
    @Headers("Client-Type: 1")
    suspend fun redeemProduct(@Path("code") code: String): RspMessage<List<RedeemProduct>>

    /**
     * This uses the same path as redeemProduct but with GET and without the extra Client-Type
     * header.
     */
    @GET("user/redemption/{code}")
    suspend fun getRedemptionInfo(@Path("code") code: String): RspMessage<List<RedeemProduct>>

    @GET("user/redemption/log")
    suspend fun getRedeemRecords(@Query("page") page: Int): RspPaging<RedeemRecord>

    /**
     * keywords and isAccurate are both required. is_accurate is sent as a plain Int flag, while
     * page and size stay optional.
     */
    @GET("coach")
    suspend fun searchCoach(
        @Query("keywords") keywords: String,
        @Query("is_accurate") isAccurate: Int,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Coach>

    @GET("coach/{id}")
    suspend fun coach(
        @Path("id") id: Int
    ): RspMessage<Coach>

    @GET("cities")
    suspend fun cities(): RspMessage<CityInfo>

    @GET("cities/linkage-city")
    suspend fun linkageCities(): RspMessage<List<Province>>

    @GET("user-renewals")
    suspend fun userRenewals(
        @Query("license_id") licenseId: Int? = null,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("product_type") productType: Int? = null,
        @Query("product_id") productId: Int? = null
    ): RspMessage<List<UserRenewal>>

    @GET("user-renewals/buyLog")
    suspend fun boughtRecords(
        @Query("license_id") licenseId: Int,
        @Query("product_type") productType: Int? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<BoughtRecord>

    @GET("activities")
    suspend fun activities(
        @Query("license_id") licenseId: Int? = null,
        @Query("lesson_id") lessonId: Int? = null,
        @Query("product_type") productType: Int? = null,
        @Query("product_id") productId: Int? = null,
        @Query("type") type: Int? = null
    ): RspMessage<List<Activity>>

    @GET("orders/{id}")
    suspend fun order(
        @Path("id") id: Int
    ): RspMessage<Order>

    /**
     * The Kotlin parameter is named status but is sent as the type query parameter. Renaming
     * either side alone changes what the server receives.
     */
    @GET("user/order-list")
    suspend fun orders(
        @Query("type") status: Int? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Order>

    @GET("payment-platforms")
    suspend fun paymentPlatforms(): RspMessage<List<PaymentPlatform>>

    @POST("orders/buy")
    suspend fun submitOrder(@Body req: ReqOrderSubmit): RspMessage<OrderSubmitResult>

    @POST("orders/prepay")
    suspend fun prepayOrder(@Body req: ReqOrderPrepay): RspMessage<OrderPrepayResult>

    /**
     * lessonId is required here, and the single Booklet reply is decoded from the data field.
     */
    @GET("booklet/nobuy")
    suspend fun getPaidBooklet(@Query("lesson_id") lessonId: Int): RspMessage<Booklet>

    @GET("user/booklet-bought")
    suspend fun userBoughtBooklets(
        @Query("license_id") licenseId: Int? = null,
        @Query("page") page: Int,
        @Query("size") size: Int? = null
    ): RspPaging<BoughtBooklet>

    @POST("user-coupons/valid")
    suspend fun userValidCoupons(
        @Query("product_type") productType: Int,
        @Query("product_id") productId: Int,
        @Query("price") price: String
    ): RspMessage<List<Coupon>>

    /**
     * The fields are form-encoded into the PUT body, and null fields are left out. For example,
     * modifyUserInfo(gender = 1) sends only gender=1, so the call updates just the fields the
     * caller supplies.
     */
    @FormUrlEncoded
    @PUT("user")
    suspend fun modifyUserInfo(
        @Field("nickname") nickname: String? = null,
        @Field("birthday") birthday: String? = null,
        @Field("occupation") occupation: Int? = null,
        @Field("gender") gender: Int? = null,
        @Field("wrong_topic_setting") wrongTopicSetting: Int? = null
    ): RspMessage<User>

    /**
     * All three values are required and sent form-encoded. This method does no local check that
     * password and passwordConfirmation match.
     */
    @FormUrlEncoded
    @PUT("user/login-password")
    suspend fun modifyPassword(
        @Field("old_password") oldPassword: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String
    ): RspMessage<List<Any>>

    @GET("user/user-info")
    suspend fun getUserInfo(): RspMessage<User>

    @POST("coach/bind")
    suspend fun bindCoach(@Query("invite_code") inviteCode: String): RspMessage<RspBindCoach>

    @POST("coach/cancel")
    suspend fun unbindCoach(): RspMessage<RspUnbindCoach>

    /**
     * The caller builds the MultipartBody.Part, including its form field name, file name and media
     * type. This method only places it in a multipart POST.
     */
    @Multipart
    @POST("uploadImg")
    suspend fun uploadImage(@Part file: MultipartBody.Part): RspMessage<UploadResult>

    @GET("package")
    suspend fun getPackages(@Query("license_id") licenseId: Int? = null): RspMessage<List<Package>>

    @GET("package/vip")
    suspend fun getVipPackages(@Query("license_id") licenseId: Int? = null): RspMessage<List<Vip>>

    @GET("package/{id}")
    suspend fun getPackage(@Path("id") id: Int): RspMessage<Package>

    @GET("package/recommend")
    suspend fun getRecommendPackages(
        @Query("license_id") licenseId: Int? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Package>

    @POST("auth/reset")
    suspend fun resetPassword(
        @Body req: ReqResetPassword
    ): RspMessage<List<Any>>

    /**
     * Despite its name, this GET sends the phone and type as query parameters to send-sms. Both
     * are required.
     */
    @GET("send-sms")
    suspend fun verifyCode(
        @Query("phone") phone: String,
        @Query("type") type: Int
    ): RspMessage<List<Any>>

    @POST("auth/sms-check")
    suspend fun checkCode(@Body req: ReqCheckCode): RspMessage<List<Any>>

    @POST("auth/register")
    suspend fun register(@Body req: ReqRegister): RspMessage<RspLogin>

    /**
     * register and login both decode their data as RspLogin, so code handling a login result can
     * serve either call.
     */
    @POST("auth/login")
    suspend fun login(@Body req: ReqLogin): RspMessage<RspLogin>

    @POST("auth/logout")
    suspend fun logout(): RspMessage<List<Any>>

    @GET("search/hot")
    suspend fun hotSearch(@Query("type") type: Int): RspMessage<List<String>>

    @GET("user-widgets")
    suspend fun userWidgets(@Query("category_id") categoryId: Int? = null): RspMessage<List<UserWidget>>

    @GET("widgets")
    suspend fun widgets(
        @Query("license_id") licenseId: Int? = null,
        @Query("category_id") categoryId: Int? = null
    ): RspMessage<List<Widget>>

    @POST("user-widgets")
    suspend fun updateUserWidgets(@Body req: ReqUpdateUserWidgets): RspMessage<UserWidget>

    /**
     * Both the phone number and the verification code are sent in the DELETE's query string, not
     * in a body. The reply data is a String.
     */
    @DELETE("user/result")
    suspend fun userCancellation(
        @Query("mobile") mobile: String,
        @Query("verifyCode") verifyCode: String
    ): RspMessage<String>

    @POST("students/edit")
    suspend fun editStudent(@Body req: ReqEditStudent): RspMessage<Unit>

    @GET("students/total")
    suspend fun studentSummary(): RspMessage<StudentSummary>

    /**
     * keywords, page and size are all optional; calling with no arguments requests the list with
     * no query string.
     */
    @GET("students/list")
    suspend fun students(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Student>

    @GET("user-money/account")
    suspend fun cashAccounts(): RspMessage<List<CashAccount>>

    /**
     * The id is a query parameter on a POST that has no body.
     */
    @POST("user-money/cancelAccount")
    suspend fun deleteCashAccount(@Query("id") id: Int): RspMessage<Any>             //删除提现账户


    @POST("user-money/saveAccount")
    suspend fun saveCashAccount(@Body req: ReqSaveCashAccount): RspMessage<CashAccount> //新增，修改提现账户

    @GET("user-cash/{id}")
    suspend fun cashOut(@Path("id") id: Int): RspMessage<CashOut>             //用户提现详情


    /**
     * Every filter is optional, and the money bounds are Strings. An earnings list with only
     * start_time set sends just that one bound.
     */
    @GET("user-money")
    suspend fun earningses(
        @Query("type") type: Int? = null,
        @Query("start_time") startTime: String? = null,
        @Query("end_time") endTime: String? = null,
        @Query("min_money") minMoney: String? = null,
        @Query("max_money") maxMoney: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): RspPaging<Earnings>

    @GET("user-money/total")
    suspend fun earningsSummary(): RspMessage<EarningsSummary>


    @GET("user-money/{id}")
    suspend fun earnings(@Path("id") id: Int): RspMessage<Earnings>   //收益日志信息详情


    /**
     * ids is one String, so several school ids must be joined by the caller before calling.
     */
    @GET("user-school/bind")
    suspend fun bindSchool(@Query("ids") ids: String): RspMessage<Unit>               //学员绑定学校


    @GET("user-school/cancel")
    suspend fun unbindSchool(@Query("id") id: Int): RspMessage<Unit>        //解绑指定学校

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>


    /**
     * Holds the shared client and Gson. The interface itself carries no state.
     */
    companion object {
        // @JvmStatic also exposes instance as a static getter to Java callers. The SYNCHRONIZED
        // lazy mode ensures that only one thread runs the builder and all callers get the same
        // object.
        @JvmStatic
        val instance: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The base URL comes from the carjiji.api.base system property when it is set.
            // Retrofit rejects a base URL that does not end in a slash, so an override without one
            // makes the first access throw.
            Retrofit.Builder()
                .baseUrl(System.getProperty("carjiji.api.base", "https://api.drivingtest.example/api/"))
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor())
                        .callTimeout(Duration.ofSeconds(30))
                        .readTimeout(Duration.ofSeconds(30))
                        .writeTimeout(Duration.ofSeconds(30))
                        .connectTimeout(Duration.ofSeconds(30))
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService::class.java)
        }

        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    }
}
