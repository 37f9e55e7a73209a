/*
 * Declares the HTTP contract between the app and its backend. Retrofit turns each method into a
 * request built from its verb, path template, headers and body, and returns an unexecuted Call
 * that the caller runs with execute or enqueue. Nearly every method takes a tenant slug for the
 * URL, and most take an Authorization header value, so the caller must have both before calling.
 * Many features are split into a send-OTP call and a validate call on a sibling path. Paths with a
 * leading slash resolve from the host root, and the others append to the base URL's path.
 */
package com.melvator.hondadealer.retrofit;

import com.google.gson.JsonObject;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorActivateRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorChangePwd;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorLoginRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorRegisterRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorTypeRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorVerifyOTPRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.ForgotAdvisorPinRequest;
import com.melvator.hondadealer.api.advisor.advisorRequest.UpdateAdvisorRequest;
import com.melvator.hondadealer.api.common.commonRequest.AddAddressRequest;
import com.melvator.hondadealer.api.common.commonRequest.AddCustomerRequest;
import com.melvator.hondadealer.api.common.commonRequest.AddToCartRequest;
import com.melvator.hondadealer.api.common.commonRequest.AppUpdateRequest;
import com.melvator.hondadealer.api.common.commonRequest.BankRequest;
import com.melvator.hondadealer.api.common.commonRequest.ChangeMobileNumberRequest;
import com.melvator.hondadealer.api.common.commonRequest.CompleteCartRequest;
import com.melvator.hondadealer.api.common.commonRequest.CustomerMobileVerificationRequest;
import com.melvator.hondadealer.api.common.commonRequest.CustomerOTPVerifyRequest;
import com.melvator.hondadealer.api.common.commonRequest.ExchangeCodeRequest;
import com.melvator.hondadealer.api.common.commonRequest.ForgetPwdOTPCheckReq;
import com.melvator.hondadealer.api.common.commonRequest.ForgotPinRequest;
import com.melvator.hondadealer.api.common.commonRequest.GSTRequest;
import com.melvator.hondadealer.api.common.commonRequest.GSTTokenRequest;
import com.melvator.hondadealer.api.common.commonRequest.LoginOTPVerifyReq;
import com.melvator.hondadealer.api.common.commonRequest.LoginWithOTPReq;
import com.melvator.hondadealer.api.common.commonRequest.MemberShipClaimRequest;
import com.melvator.hondadealer.api.common.commonRequest.NewVehicleRequest;
import com.melvator.hondadealer.api.common.commonRequest.OrderCartRequest;
import com.melvator.hondadealer.api.common.commonRequest.RefreshTokenRequest;
import com.melvator.hondadealer.api.common.commonRequest.RefreshTokenResponse;
import com.melvator.hondadealer.api.common.commonRequest.ResetPasswordRequest;
import com.melvator.hondadealer.api.common.commonRequest.TokenRefresh;
import com.melvator.hondadealer.api.common.commonRequest.ValidateContactRequest;
import com.melvator.hondadealer.api.common.commonRequest.VehicleVerificationRequest;
import com.melvator.hondadealer.api.common.commonRequest.VerifyContactRequest;
import com.melvator.hondadealer.api.common.commonRequest.VoucherBillRequest;
import com.melvator.hondadealer.api.common.commonRequest.VoucherGenerateOTPRequest;
import com.melvator.hondadealer.api.common.commonRequest.VoucherVerifyOTPRequest;
import com.melvator.hondadealer.api.common.commonResponse.ForgetPwdCheckOTPResp;
import com.melvator.hondadealer.api.common.commonResponse.ForgetPwdOTPResp;
import com.melvator.hondadealer.api.common.commonResponse.GSTTokenResponse;
import com.melvator.hondadealer.api.common.commonResponse.LoginOTPVerifyRes;
import com.melvator.hondadealer.api.common.commonResponse.LoginOtpResponse;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerAddAdvisor;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerChangePWDReq;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerForgotPWDRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorCheckOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorSendOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerSignUpRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerUpdateProfileRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerValidateRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerVerifyOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.LoginRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.ReferralCustomerRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.ResetPasswordReq;
import com.melvator.hondadealer.models.UpdateDeviceIdRequest;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

// Retrofit API endpoint definition for backend services.
public interface RestEngine {

    /**
     * Takes no tenant slug and no Authorization header, so it can run before any token exists. The
     * converter set on the Retrofit instance decodes the reply into RefreshTokenResponse.
     */
    @POST("tenant/login_check")
    Call<RefreshTokenResponse> login(@Body LoginRequest request);

    /**
     * Same path, body type and result type as login, so both methods send the same request.
     * Editing one annotation does not change the other.
     */
    @POST("tenant/login_check")
    Call<RefreshTokenResponse> dealerLogin(@Body LoginRequest request);

    /**
     * Relative path, so the URL is the base URL plus token/refresh. It sends a TokenRefresh body
     * and gets a decoded RefreshTokenResponse back.
     */
    @POST("token/refresh")
    Call<RefreshTokenResponse> refreshToken(@Body TokenRefresh request);

    /**
     * The leading slash drops any path in the base URL, so this reaches the same endpoint as
     * refreshToken only if the base URL's path is /api/. It returns a raw ResponseBody, which the
     * caller must parse and close.
     */
    @POST("/api/token/refresh")
    Call<ResponseBody> getRefreshToken(@Body RefreshTokenRequest request);

    /**
     * Retrofit URL-encodes the tenant slug into the path and throws IllegalArgumentException if it
     * is null. The same holds for every Path parameter in this interface.
     */
    @POST("tenant/{tenantSlug}/dealer/register")
    Call<ResponseBody> dealerRegister(@Path("tenantSlug") String tenantSlug, @Body DealerSignUpRequest request);

    /**
     * Arguments bind by annotation, not by name: the String called path fills the {id} segment.
     * Retrofit leaves a null Authorization value out of the request instead of failing.
     */
    @PUT("tenant/{tenantSlug}/dealer/update/{id}")
    Call<ResponseBody> dealerUpdate(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("id") String path, @Body DealerUpdateProfileRequest request);

    /**
     * First half of the dealer OTP login. The typed LoginOtpResponse is what the caller reads
     * before it calls loginOTPVerification with the code.
     */
    @POST("tenant/{tenantSlug}/dealer/login/otp")
    Call<LoginOtpResponse> loginOtpGeneration(@Path("tenantSlug") String tenantSlug, @Body LoginWithOTPReq request);

    /**
     * Second half of the dealer OTP login. It posts to the validate sibling of the generation path
     * and decodes the reply into LoginOTPVerifyRes.
     */
    @POST("tenant/{tenantSlug}/dealer/login/otp/validate")
    Call<LoginOTPVerifyRes> loginOTPVerification(@Path("tenantSlug") String tenantSlug, @Body LoginOTPVerifyReq request);

    /**
     * Advisor variant of the OTP login under the user segment. Unlike the dealer pair, this method
     * and its validate partner return raw bodies that the caller parses.
     */
    @POST("tenant/{tenantSlug}/user/login/otp/send")
    Call<ResponseBody> advisorLoginWithOTP(@Path("tenantSlug") String tenantSlug, @Body LoginWithOTPReq request);

    /**
     * Reuses the LoginOTPVerifyReq body type from the dealer flow but posts to the
     * user/login/with/otp path.
     */
    @POST("tenant/{tenantSlug}/user/login/with/otp")
    Call<ResponseBody> advisorLoginOTPVerify(@Path("tenantSlug") String tenantSlug, @Body LoginOTPVerifyReq request);

    /**
     * Overloaded with the advisorLogin below. Java picks the overload by its argument list, so a
     * single LoginRequest argument goes to tenant/login_check, the same as login.
     */
    @POST("tenant/login_check")
    Call<RefreshTokenResponse> advisorLogin(@Body LoginRequest accessTokenModel);

    /**
     * The two-argument overload posts an AdvisorLoginRequest to the tenant-scoped advisor login
     * path and returns the raw body.
     */
    @POST("tenant/{tenantSlug}/advisor/login")
    Call<ResponseBody> advisorLogin(@Path("tenantSlug") String tenantSlug, @Body AdvisorLoginRequest userName);

    // forgot password apis
    @POST("tenant/{tenantSlug}/dealer/forget-password/otp")
    Call<ForgetPwdOTPResp> dealerForgotPWD(@Path("tenantSlug") String tenantSlug, @Body DealerForgotPWDRequest dealerPhoneNumber);

    /**
     * Validates the OTP sent by dealerForgotPWD. The typed ForgetPwdCheckOTPResp is what the
     * caller has when it moves on to resetPassword.
     */
    @POST("tenant/{tenantSlug}/dealer/forget-password/otp/validate")
    Call<ForgetPwdCheckOTPResp> forgetPWDCheckOTP(@Path("tenantSlug") String tenantSlug, @Body ForgetPwdOTPCheckReq checkReq);

    /**
     * Asks for org.json's JSONObject rather than the Gson JsonObject used elsewhere. If no
     * registered converter can make that type, Retrofit throws IllegalArgumentException the first
     * time this method is called.
     */
    @POST("tenant/{tenantSlug}/dealer/forget-password/{id}")
    Call<JSONObject> resetPassword(@Path("tenantSlug") String tenantSlug, @Path("id") String id, @Body ResetPasswordReq resetPwdReq);

    /**
     * Without Streaming, Retrofit reads the whole invoice into memory before handing over the
     * ResponseBody. The historyId int is written into the path as its decimal text.
     */
    @GET("/api/tenant/{tenantSlug}/dealer/wallet/{historyId}/invoice")
    Call<ResponseBody> downloadWalletInvoice(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("historyId") int historyId);

    // Api UploadImage
    @POST("stream/upload/image")
    @Multipart
    Call<ResponseBody> uploadImage (@Part MultipartBody.Part part);

    /**
     * The userType argument fills a path segment, so one method serves several caller roles. For
     * example, a value of advisor gives tenant/{slug}/advisor/customer/add.
     */
    @POST("tenant/{tenantSlug}/{userType}/customer/add")
    Call<ResponseBody> addNewCustomer(@Header("Authorization") String auth, @Path("tenantSlug") String tenantSlug, @Path("userType") String userType, @Body AddCustomerRequest request);

    /**
     * Same verb, path template and arguments as addNewCustomer, so the two send identical
     * requests. Which role it targets depends only on the userType value passed in.
     */
    @POST("tenant/{tenantSlug}/{userType}/customer/add")
    Call<ResponseBody> addNewCustomerForAdvisor(@Header("Authorization") String auth, @Path("tenantSlug") String tenantSlug, @Path("userType") String userType, @Body AddCustomerRequest request);

    /**
     * Each map entry becomes one query parameter, and an empty map sends none. Retrofit throws
     * IllegalArgumentException if the map holds a null key or value.
     */
    @GET("tenant/{tenantSlug}/customer/search")
    Call<ResponseBody> findCustomers(@Header("Authorization") String auth, @Path("tenantSlug") String tenantSlug, @QueryMap HashMap<String, String> queryParam);

    // Brand API
    @GET("tenant/{tenantSlug}/magento/dealer/catalog")
    Call<ResponseBody> getDealerProducts(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Query("sortOrder") String sortOrder,
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("categoryIds[0]") Integer[] categoryIds
    );

    /**
     * Mirrors the dealer catalog method above, but for the advisor catalog. Retrofit repeats an
     * array query once per element under the literal name categoryIds[0], so {3, 7} sends two such
     * parameters. A null array sends none. Because page and rows are primitives, they are always
     * sent.
     */
    @GET("tenant/{tenantSlug}/magento/advisor/catalog")
    Call<ResponseBody> getAdvisorProducts(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Query("sortOrder") String sortOrder,
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("categoryIds[0]") Integer[] categoryIds
    );

    /**
     * Lists the voucher brands for the dealer role. It pairs with getAdvisorCategoryProducts,
     * which reads the advisor list.
     */
    @GET("tenant/{tenantSlug}/magento/dealer-voucher/brands")
    Call<ResponseBody> getDealerCategoryProducts(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug);

    /**
     * Advisor counterpart of getDealerCategoryProducts. It has the same arguments and takes a
     * different path segment.
     */
    @GET("tenant/{tenantSlug}/magento/advisor-voucher/brands")
    Call<ResponseBody> getAdvisorCategoryProducts(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug);

    /**
     * Fetches one product's detail by id. The id is passed as a String and filled into the path.
     */
    @GET("tenant/{tenantSlug}/magento/brand/product/{id}")
    Call<ResponseBody> getDealerProductsDetail(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("id") String id);

    /**
     * Sends no Authorization header, so it works before login. A null pincode leaves the zipcode
     * parameter out entirely.
     */
    @GET("backend/location/by/zipcode")
    Call<ResponseBody> getPlaceByPincode(@Query("zipcode") String pincode);

    /**
     * rows and sort are Strings, so the caller passes text such as "100". A null value drops that
     * parameter instead of sending an empty one.
     */
    @GET("backend/state/all")
    Call<ResponseBody> getAllState(@Query("rows") String rows, @Query("sort") String sort);

    /**
     * Together with getAllDistrict and getAllCityByDistrict, it lets callers walk state to
     * district to city. Cities can be fetched either straight from a state or through a district.
     */
    @GET("backend/state/{stateId}/city/all")
    Call<ResponseBody> getAllCityByState(@Path("stateId") String stateId, @Query("rows") String rows);

    /**
     * Same as getAllCityByState but keyed by a district id. A caller that has already picked a
     * district can narrow the city list with it.
     */
    @GET("backend/district/{districtId}/city/all")
    Call<ResponseBody> getAllCityByDistrict(@Path("districtId") String districtId, @Query("rows") String rows);

    /**
     * Returns the districts for a state. A district id from this list then feeds
     * getAllCityByDistrict.
     */
    @GET("backend/state/{stateId}/district/all")
    Call<ResponseBody> getAllDistrict(@Path("stateId") String stateId, @Query("rows") String rows);

    /**
     * Starts the advisor forgot-PIN flow by posting the mobile number. verifyAdvisorPin then
     * validates the OTP that this triggers.
     */
    @POST("tenant/{tenantSlug}/advisor/forget-password/otp/generate")
    Call<ResponseBody> forgotAdvisorPin(@Path("tenantSlug") String tenantSlug, @Body ForgotAdvisorPinRequest mobileNumber);

    /**
     * Reuses LoginOTPVerifyReq as the body for checking the forgot-PIN OTP. It returns the raw
     * body.
     */
    @POST("tenant/{tenantSlug}/advisor/forget-password/otp/validate")
    Call<ResponseBody> verifyAdvisorPin(@Path("tenantSlug") String tenantSlug, @Body LoginOTPVerifyReq otp);

    /**
     * Forgot-PIN path under the common user segment. It takes no Authorization header, since the
     * user cannot log in at this point.
     */
    @POST("tenant/{tenantSlug}/user/common/forget-password")
    Call<ResponseBody> forgotPin(@Path("tenantSlug") String tenantSlug, @Body ForgotPinRequest mobileNumber);

    /**
     * One of two changePassword overloads. This one uses PUT with only a slug and body and no
     * Authorization header. The other overload uses POST with a header and an advisor id.
     */
    @PUT("/api/tenant/{tenantSlug}/user/change-password")
    Call<JsonObject> changePassword(@Path("tenantSlug")String tenantSlug,@Body DealerChangePWDReq dealerChangePWDReq);

    /**
     * Posts a dealer code to the code/check path. It takes the same DealerValidateRequest body as
     * dealerValidateDealer but goes to a different endpoint.
     */
    @POST("tenant/{tenantSlug}/dealer/code/check")
    Call<ResponseBody> dealerValidateDealerNew(
            @Path("tenantSlug") String tenantSlug, @Body DealerValidateRequest dealerValidateRequest);

    /**
     * The leading slash resolves from the host root, and the endpoint is the dealer login path.
     * The body type is the same as dealerValidateDealerNew.
     */
    @POST("/api/tenant/{tenantSlug}/dealer/login")
    Call<ResponseBody> dealerValidateDealer(
            @Path("tenantSlug") String tenantSlug, @Body DealerValidateRequest dealerValidateRequest);

    /**
     * Validates the OTP tied to a dealer code. The body is a DealerVerifyOTPRequest.
     */
    @POST("tenant/{tenantSlug}/dealer/validate/otp/for-dealer-code")
    Call<ResponseBody> dealerCheckOTP(
            @Path("tenantSlug") String tenantSlug,
            @Body DealerVerifyOTPRequest dealerVerifyOTPRequest);

    /**
     * Despite the check path, this is the send step of advisor removal. removeAdvisorVerifyOTP
     * then submits the OTP to the validate path.
     */
    @POST("tenant/{tenantSlug}/dealer/delete/advisor/check")
    Call<ResponseBody> removeAdvisorSendOTP(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body DealerRemoveAdvisorSendOTPRequest dealerRemoveAdvisorSendOTPRequest);

    /**
     * Second step of advisor removal. It posts the OTP to the for-advisor-delete validate path
     * with the dealer's Authorization header.
     */
    @POST("tenant/{tenantSlug}/dealer/validate/otp/for-advisor-delete")
    Call<ResponseBody> removeAdvisorVerifyOTP(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body DealerRemoveAdvisorCheckOTPRequest dealerRemoveAdvisorCheckOTPRequest);

    /**
     * Adds an advisor under the dealer whose token goes in the header.
     */
    @POST("tenant/{tenantSlug}/dealer/advisor/add")
    Call<ResponseBody> dealerAddAdvisor(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body DealerAddAdvisor dealerAddAdvisor);

    /**
     * Both the dealer id and the list type are path segments, so an empty string would collapse
     * part of the URL. page and rows are primitives and are always sent.
     */
    @GET("tenant/{tenantSlug}/dealer/{id}/advisors/list/{type}")
    Call<ResponseBody> dealerAllAdvisor(
            @Header("Authorization") String header,
            @Path("tenantSlug")String tenantSlug,
            @Path("id")String id,
            @Path("type")String type,
            @Query("page") int page,
            @Query("rows") int rows
    );

    /**
     * Checks an advisor phone number and decodes the reply into a Gson JsonObject. verifyOTP then
     * uses the same phone value in its path.
     */
    @GET("tenant/{tenantSlug}/advisor/verify-phone/{phone}")
    Call<JsonObject> verifyPhone(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("phone") String phone);

    /**
     * The phone number appears both in the path and next to the OTP body, so it must match the
     * value used in verifyPhone.
     */
    @POST("tenant/{tenantSlug}/advisor/{phone}/verify-otp")
    Call<JsonObject> verifyOTP(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("phone") String phone, @Body AdvisorVerifyOTPRequest advisorVerifyOTPRequest);

    /**
     * The content type is a path segment that picks the CMS collection. The sort and paging values
     * go in the query, and a null sortBy or sortOrder is left out.
     */
    @GET("tenant/{tenantSlug}/cms/content/{contentType}")
    Call<ResponseBody> getNewsAndEventContent(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                              @Path("contentType") String content,@Query("sortBy")String sortBy,
                                              @Query("sortOrder")String sortOrder,@Query("page")int page,@Query("rows")int rows);

    /**
     * Lists notifications for the token's own user, as the self suffix shows. Paging and sort work
     * as in the CMS call.
     */
    @GET("/api/tenant/{tenantSlug}/user-app-notifications/all/self")
    Call<ResponseBody> getAllNotifications(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                           @Query("sortBy")String sortBy, @Query("sortOrder")String sortOrder, @Query("page")int page,@Query("rows") int rows);

    /**
     * One of three transaction lists that take identical parameters. This one reads the earning
     * path, getSpent reads spent, and getEarnSpent reads the unfiltered list.
     */
    @GET("/api/tenant/{tenantSlug}/magento/user/transactions/earning")
    Call<ResponseBody> getEarn(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
            @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page,@Query("rows") int rows);

    /**
     * Unfiltered transaction list covering both earned and spent entries. Paging and sorting match
     * getEarn.
     */
    @GET("/api/tenant/{tenantSlug}/magento/user/transactions")
    Call<ResponseBody> getEarnSpent(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page,@Query("rows") int rows);

    /**
     * Spent-only counterpart of getEarn. Paging and sorting are the same.
     */
    @GET("/api/tenant/{tenantSlug}/magento/user/transactions/spent")
    Call<ResponseBody> getSpent(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page,@Query("rows") int rows);

    /**
     * Sends no Authorization header, so the terms can be fetched before login. The slug picks
     * which document is returned.
     */
    @GET("tenant/{tenantSlug}/cms/content/terms-and-conditions/{slug}")
    Call<ResponseBody> getTermsandConditions(@Path("tenantSlug") String tenantSlug,@Path("slug")String slug);

    /**
     * The of value fills the period segment after of-the. The period vocabulary is set by the
     * server.
     */
    @GET("/api/tenant/{tenantSlug}/advisor/leaderboard/of-the/{of}")
    Call<ResponseBody> getAdvisorLeaderBoard(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                             @Path("of") String of);

    /**
     * Dealer counterpart of getAdvisorLeaderBoard. It has the same arguments on the dealer path.
     */
    @GET("/api/tenant/{tenantSlug}/dealer/leaderboard/of-the/{of}")
    Call<ResponseBody> getDealerLeaderBoard(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                             @Path("of") String of);

    /**
     * Uses PUT with the advisor id in the path and an UpdateAdvisorRequest body.
     */
    @PUT("tenant/{tenantSlug}/advisor/{id}")
    Call<ResponseBody> updateProfileAdvisor(@Header("Authorization") String header,
                                            @Path("tenantSlug")String tenantSlug,
                                            @Path("id")String id,
                                            @Body UpdateAdvisorRequest updateAdvisorRequest);

    /**
     * Same URL template as downloadFileInvoice, but orderNo is an int and the response is fully
     * buffered. Large invoices are held in memory as a whole.
     */
    @GET("/api/tenant/{tenantSlug}/magento/dealer/reimbursement/invoice/{orderNo}")
    Call<ResponseBody> downloadInvoice(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Path("orderNo") int orderNo);

    /**
     * Streaming makes Retrofit hand the body over before it is read, so the caller reads it off
     * the network as it goes. This must happen off the main thread, and the body must be closed
     * afterwards. The String fills the same orderNo segment.
     */
    @Streaming
    @GET("/api/tenant/{tenantSlug}/magento/dealer/reimbursement/invoice/{orderNo}")
    Call<ResponseBody> downloadFileInvoice(
            @Header("Authorization") String authToken,
            @Path("tenantSlug") String tenantSlug,
            @Path("orderNo") String fileName
    );

    /**
     * The Url parameter replaces the path. An absolute URL overrides the base host, and a relative
     * one resolves against the base URL. The body is streamed the same way as in
     * downloadFileInvoice.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithFixedUrl(
            @Header("Authorization") String authToken,
            @Url String fileUrl
    );

    /**
     * Lists the saved addresses of the user behind the token. An id from this list feeds the edit,
     * update and delete calls below.
     */
    @GET("tenant/{tenantSlug}/user/addresses")
    Call<ResponseBody> getDeliveryAddressList(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug);

    /**
     * Despite the get prefix, this sends a POST that creates an address from AddAddressRequest.
     */
    @POST("/api/tenant/{tenantSlug}/user/address/add")
    Call<ResponseBody> getAddDeliveryAddress(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Body AddAddressRequest addAddressRequest);

    /**
     * Loads one address by id, for example to fill an edit form before getUpdateDeliveryAddress.
     */
    @GET("tenant/{tenantSlug}/user/address/{id}")
    Call<ResponseBody> getEditAddress(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Path("id") String id);

    /**
     * Uses PUT with the same AddAddressRequest body as the add call, keyed by the address id.
     */
    @PUT("/api/tenant/{tenantSlug}/user/address/{id}")
    Call<ResponseBody> getUpdateDeliveryAddress(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                                @Path("id") String id, @Body AddAddressRequest address);

    /**
     * Uses PUT to the customer vehicle exchange path with a NewVehicleRequest body, despite the
     * get prefix.
     */
    @PUT("/api/tenant/{tenantSlug}/customer/vehicle/exchange")
    Call<ResponseBody> getNewVehicleRegister(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                             @Body NewVehicleRequest newVehicleRequest);

    /**
     * The userId is a query parameter, not a path segment, and a null value leaves it out.
     */
    @GET("tenant/{tenantSlug}/magento/customer/cart")
    Call<ResponseBody> getCart(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Query("userId") String userId);

    /**
     * Adds an item to the customer cart. getCart reads the resulting state, and getDeleteCart
     * removes items by cartItemId.
     */
    @POST("tenant/{tenantSlug}/magento/customer/add-to-cart")
    Call<ResponseBody> addToCart(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug, @Body AddToCartRequest addToCartRequest);

    /**
     * Uses DELETE with the address id in the path, despite the get prefix.
     */
    @DELETE("tenant/{tenantSlug}/user/address/{id}")
    Call<ResponseBody> getDeleteAddress(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                        @Path("id") String id);

    /**
     * Removes one cart item. The String parameter named id fills the {cartItemId} segment.
     */
    @DELETE("/api/tenant/{tenantSlug}/magento/customer/remove-from-cart/{cartItemId}")
    Call<ResponseBody> getDeleteCart(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                   @Path("cartItemId") String id);

    /**
     * Has the same template as getBankDetail except for the leading slash, so both hit one URL
     * only if the base path is /api/. The purpose value picks which account list is returned.
     */
    @GET("tenant/{tenantSlug}/user/{userId}/account/list/{purpose}")
    Call<ResponseBody> getNEFTDetails(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Path("userId") String userId, @Path("purpose") String purpose);

    @GET("/api/tenant/{tenantSlug}/user/{userId}/account/list/{purpose}")
    Call<ResponseBody> getBankDetail(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                     @Path("userId") String userId, @Path("purpose") String purpose);

    /**
     * Adds a bank account for the userId in the path. It sends a POST despite the get prefix.
     */
    @POST ("/api/tenant/{tenantSlug}/user/{userId}/account/add")
    Call<ResponseBody> getBankUpdate(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                     @Path("userId") String userId, @Body BankRequest bankRequest);

    /**
     * The order type is fixed to DEBIT in the path. getTrackOrderList is the same call with the
     * type passed in.
     */
    @GET("/api/tenant/{tenantSlug}/magento/customer/get-orders/DEBIT")
    Call<ResponseBody> getOrderList(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                       @Query("userId") String userId, @Query("page") int page,@Query("rows") int rows);

    /**
     * Generalises getOrderList by putting the order type in the path. For example, passing DEBIT
     * gives the same request as getOrderList with the same userId, page and rows.
     */
    @GET("/api/tenant/{tenantSlug}/magento/customer/get-orders/{type}")
    Call<ResponseBody> getTrackOrderList(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                            @Path("type") String type, @Query("userId") String userId, @Query("page") int page,
                                         @Query("rows") int rows);

    /**
     * Fetches a single order by id. The id is filled into the path.
     */
    @GET("tenant/{tenantSlug}/magento/customer/order/{id}")
    Call<ResponseBody> getOrderSummary(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Path("id") String id);

    /**
     * Triggers an OTP for the voucher code in the path. getVoucherVerifyOTP then redeems it by
     * posting the OTP.
     */
    @POST("tenant/{tenantSlug}/magento/voucher/{voucherCode}/otp-generate")
    Call<ResponseBody> getVoucherGenerateOTP(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                               @Path("voucherCode") String voucherCode,@Body VoucherGenerateOTPRequest voucherGenerateOTPRequest);

    /**
     * Redeems a voucher with its one-time password. The voucher details travel in the body, not
     * the path.
     */
    @POST("tenant/{tenantSlug}/magento/voucher/redeem-with-one-time-password")
    Call<ResponseBody> getVoucherVerifyOTP(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                     @Body VoucherVerifyOTPRequest voucherVerifyOTPRequest);

    /**
     * Posts a VoucherBillRequest to the dealer raise-bill path.
     */
    @POST("/api/tenant/{tenantSlug}/magento/dealer/raise-bill")
    Call<ResponseBody> dealerRaise_Bill(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                           @Body VoucherBillRequest voucherBillRequest);

    /**
     * Places an order from the cart with an OrderCartRequest. completeCart posts to the separate
     * complete-shipment-order path.
     */
    @POST("/api/tenant/{tenantSlug}/magento/customer/order-cart")
    Call<ResponseBody> orderCart(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                 @Body OrderCartRequest orderCartRequest);

    /**
     * Posts a CompleteCartRequest to the complete-shipment-order path.
     */
    @POST("/api/tenant/{tenantSlug}/magento/customer/complete-shipment-order")
    Call<ResponseBody> completeCart(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                 @Body CompleteCartRequest completeCartRequest);

    /**
     * Looks up a voucher by code. It uses GET with the code as a path segment.
     */
    @GET("tenant/{tenantSlug}/magento/voucher/details/{voucherCode}")
    Call<ResponseBody> getVoucherValidate(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                     @Path("voucherCode") String voucherCode);

    /**
     * Validates a referred customer with a ReferralCustomerRequest body.
     */
    @POST("tenant/{tenantSlug}/customer/refer/validate")
    Call<ResponseBody> referredCustomer(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                        @Body ReferralCustomerRequest referralCustomerRequest);

    /**
     * Sends no Authorization header, so a membership claim can be made without a logged-in token.
     */
    @POST("tenant/{tenantSlug}/customer/membership/claim")
    Call<ResponseBody> reqMembershipClaim(@Path("tenantSlug") String tenantSlug,
                                          @Body MemberShipClaimRequest memberShipClaimRequest);

    /**
     * Updates a dealer's GSTIN with PUT, with the dealer id in the path.
     */
    @PUT("/api/tenant/{tenantSlug}/dealer/{id}/update/gstin")
    Call<ResponseBody> getUpdateGST(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                    @Path("id") String id, @Body GSTRequest gstRequest);

    /**
     * An absolute URL in the annotation overrides the base URL, so this request goes to an
     * external host. It returns a token response typed as GSTTokenResponse.
     */
    @POST("https://commonapi.mastersindia.co/oauth/access_token")
    Call<GSTTokenResponse> getGstToken(@Body GSTTokenRequest gstTokenRequest);

    /**
     * The absolute URL also overrides the base URL here. The Authorization and client_id headers
     * are sent as given, and a null value for either is left out of the request.
     */
    @GET("https://commonapi.mastersindia.co/commonapis/searchgstin")
    Call<JsonObject> getGstVerify(@Header("Authorization") String authorization,
                                  @Header("client_id") String clientId,
                                  @Query("gstin") String gstNumber);

    /**
     * Fetches the profile of the user that the token belongs to. The caller passes no user id.
     */
    @GET("tenant/{tenantSlug}/user/info")
    Call<ResponseBody> getUserDetails(
            @Header("Authorization") String auth,
            @Path("tenantSlug") String tenantSlug);

    /**
     * Uses PUT with UpdateDeviceIdRequest to store the push-notification device id against the
     * token's user.
     */
    @PUT("/api/tenant/{tenantSlug}/push-notification/update/one-signal-device-id")
    Call<ResponseBody> setUpPlayerId(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                     @Body UpdateDeviceIdRequest updateDeviceIdRequest);

    /**
     * First of three wallet calls with identical paging arguments. This one reads all credit info,
     * and the next two read the spent and earning slices.
     */
    @GET("/api/tenant/{tenantSlug}/wallet/self/credit-info")
    Call<ResponseBody> getAllTransaction(
            @Header("Authorization") String authToken,
            @Path("tenantSlug") String tenantSlug,
            @Query("page") int page,
            @Query("rows") int rows
    );

    /**
     * Reads the spent slice of wallet credit info. Paging is the same as in getAllTransaction.
     */
    @GET("/api/tenant/{tenantSlug}/wallet/self/spent-credit-info")
    Call<ResponseBody> getSpentTransaction(
            @Header("Authorization") String authToken,
            @Path("tenantSlug") String tenantSlug,
            @Query("page") int page,
            @Query("rows") int rows
    );

    /**
     * Reads the earning slice of wallet credit info. Paging is the same as in getAllTransaction.
     */
    @GET("/api/tenant/{tenantSlug}/wallet/self/earning-credit-info")
    Call<ResponseBody> getEarnTransaction(
            @Header("Authorization") String authToken,
            @Path("tenantSlug") String tenantSlug,
            @Query("page") int page,
            @Query("rows") int rows
    );

    /**
     * Lists the vouchers for one order item, identified by the orderItemId path segment.
     */
    @GET("/api/tenant/{tenantSlug}/magento/{orderItemId}/vouchers")
    Call<ResponseBody> getVoucherDetail(@Header("Authorization") String auth, @Path("tenantSlug") String tenantSlug,
                                        @Path("orderItemId") String orderItemId);

    /**
     * Shares the ResetPasswordRequest body type with getResetPassword but uses PUT to the
     * reset-password path.
     */
    @PUT("/api/tenant/{tenantSlug}/user/reset-password")
    Call<ResponseBody> getResetOtpPin(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                      @Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Same verb and URL template as the first changePassword overload. It adds an Authorization
     * header and takes a ResetPasswordRequest instead of DealerChangePWDReq.
     */
    @PUT("/api/tenant/{tenantSlug}/user/change-password")
    Call<ResponseBody> getResetPassword(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                        @Body ResetPasswordRequest resetPasswordRequest);

    /**
     * The reference id fills the last path segment and picks which unbilled vouchers are returned.
     */
    @GET("/api/tenant/{tenantSlug}/magento/voucher/unbilled/{akkadoReferenceId}")
    Call<ResponseBody> getVoucherReimbursements(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Path("akkadoReferenceId") String akkadoReferenceId
    );

    /**
     * Paged list of the dealer's reimbursements. page and rows are always sent.
     */
    @GET("/api/tenant/{tenantSlug}/magento/dealer/reimbursements")
    Call<ResponseBody> getMyVoucherReimbursements(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Query("page") int page,
            @Query("rows") int rows
    );

    /**
     * Uses PUT to set the advisor type of the token's own user.
     */
    @PUT("tenant/{tenantSlug}/advisor/self/type")
    Call<ResponseBody> advisorType(@Header("Authorization") String header,
                                   @Path("tenantSlug") String tenantSlug,
                                   @Body AdvisorTypeRequest advisorTypeRequest);

    /**
     * Takes no Authorization header, so the version check can run at startup before login.
     */
    @POST("/api/tenant/{tenantSlug}/version/check")
    Call<ResponseBody> updateAppVersion(@Path("tenantSlug") String tenantSlug,
                                        @Body AppUpdateRequest appUpdateReq);

    /**
     * The userType query tells the server which role's redemption status to return, and a null
     * value leaves it out.
     */
    @GET("/api/tenant/{tenantSlug}/redemption/status")
    Call<ResponseBody> redemptionStatus(@Header("Authorization") String header,
                                        @Path("tenantSlug") String tenantSlug,
                                        @Query("userType") String userType);

    /**
     * Activates the advisor whose id is in the path and decodes the reply into a Gson JsonObject.
     */
    @POST("tenant/{tenantSlug}/advisor/{id}/activate")
    Call<JsonObject> activateAdvisor(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Path("id")String id,
            @Body AdvisorActivateRequest activateRequest
    );

    /**
     * Registers an advisor under the dealer id in the path. It sends no Authorization header.
     */
    @POST("tenant/{tenantSlug}/dealer/{id}/advisor/register")
    Call<JsonObject> advisorRegister(
            @Path("tenantSlug") String tenantSlug,
            @Path("id")String id,
            @Body AdvisorRegisterRequest advisorRegisterRequest
    );

    /**
     * Second changePassword overload. Java picks it over the first by its four-argument list, and
     * it uses POST to the advisor change-password path.
     */
    @POST("tenant/{tenantSlug}/advisor/{id}/change-password")
    Call<JsonObject> changePassword(
            @Header("Authorization")String header,
            @Path("tenantSlug") String tenantSlug,
            @Path("id") String id,
            @Body AdvisorChangePwd pwd);

    /**
     * Sends an OTP to a customer phone number. requestOtpVerify then posts the code to the
     * has-enrolled vehicle path.
     */
    @POST("tenant/{tenantSlug}/customer/generate/otp/for/phone")
    Call<ResponseBody> requestOTP(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body CustomerMobileVerificationRequest customerMobileVerificationRequest
    );

    /**
     * Posts the customer OTP with CustomerOTPVerifyRequest to the has-enrolled vehicle secured
     * path.
     */
    @POST("tenant/{tenantSlug}/customer/has-enrolled/vehicle/secured")
    Call<ResponseBody> requestOtpVerify(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body CustomerOTPVerifyRequest customerOTPVerifyRequest
    );

    /**
     * Validates a vehicle using the VehicleVerificationRequest body.
     */
    @POST("tenant/{tenantSlug}/vehicle/validate")
    Call<ResponseBody> verifyVehicle(
            @Header("Authorization") String header,
            @Path("tenantSlug") String tenantSlug,
            @Body VehicleVerificationRequest vehicleVerificationRequest
    );

    /**
     * Send step of dealer contact verification. getVerifyContact then validates the OTP on the
     * for-dealer-contact path.
     */
    @POST("/api/tenant/{tenantSlug}/dealer/contact/check")
    Call<ResponseBody> getValidateContact(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                          @Body ValidateContactRequest contactRequest);

    /**
     * Validates the OTP for a dealer contact change with a VerifyContactRequest body.
     */
    @POST("/api/tenant/{tenantSlug}/dealer/validate/otp/for-dealer-contact")
    Call<ResponseBody> getVerifyContact(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                        @Body VerifyContactRequest verifyContact);


    /**
     * Validates a vehicle exchange code before or alongside getNewVehicleRegister, which posts to
     * the exchange path itself.
     */
    @POST("tenant/{tenantSlug}/customer/vehicle/exchange-code/validate")
    Call<ResponseBody> getExchangeCodeVerify(@Header("Authorization") String header, @Path("tenantSlug") String tenantSlug,
                                       @Body ExchangeCodeRequest exchangeCodeRequest);

    /**
     * Identifies the account by dealer code in the path rather than by a token. No Authorization
     * header is sent.
     */
    @POST("tenant/{tenantSlug}/task/change-phone/by/dealer-code/{dealerCode}")
    Call<ResponseBody> changeMobileNumber(
            @Path("tenantSlug") String tenantSlug,
            @Path("dealerCode") String dealerCode,
            @Body ChangeMobileNumberRequest changeMobileNumberRequest
    );


}
