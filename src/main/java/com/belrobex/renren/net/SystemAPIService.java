/*
 * Declares the Retrofit endpoints the app uses to reach its backend: user login and profile, ad
 * and ecpm notifications, points and exchange ledgers, shop listings and item details, addresses,
 * favorites, payments and withdrawals. Each method maps to one HTTP call. The annotation gives the
 * verb and a relative path, @Query arguments become URL query parameters, @Body or @Part arguments
 * form the request body, and the reply is decoded into the type inside the returned RxJava
 * Observable. Every call except the multipart avatar upload wraps its payload in SystemBaseBean.
 * The interface holds no state and requires no call order; the Retrofit instance that implements
 * it supplies the base URL, the converter and the call adapter.
 */
package com.belrobex.renren.net;

import com.belrobex.renren.bean.BaseRespBean;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.ui.ConfigsBean;
import com.belrobex.renren.ui.bean.CardListBean;
import com.belrobex.renren.ui.bean.DeviceManagerBean;
import com.belrobex.renren.ui.bean.ExchangeAmountListBean;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.MineBean;
import com.belrobex.renren.ui.bean.ShopListIteamBean;
import com.belrobex.renren.ui.igo.main_haohuo.bean.HHTitleBean;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.PostAccountBean;
import com.belrobex.renren.ui.igo.main_shop.bean.EquityBean;
import com.belrobex.renren.ui.igo.main_shop.bean.HaoHuoBean;
import com.belrobex.renren.ui.igo.main_shop.bean.IgoOrderDetailsBean;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopEquityBean;
import com.belrobex.renren.ui.igo.main_shop.bean.ShopSeckillBean;
import com.belrobex.renren.ui.igo.main_shop.bean.YLIntegralBean;
import com.belrobex.renren.ui.igo.main_zjf.bean.ZJFGameBean;
import com.belrobex.renren.zwyt.bean.AdListBean;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.MainOpenAdBean;
import com.belrobex.renren.zwyt.bean.MyWithdrawalInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SystemAPIService {
    /**
     * The token travels in the URL as a query parameter, not as a header, and the reply is decoded
     * as CYLoginBean.
     */
    @GET("api/user/detail")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getUserInfo(@Query("token") String token);

    /**
     * Sends the token and a type string, and decodes the reply as MainOpenAdBean, the same type
     * the three notify calls below use.
     */
    @GET("api/user/visit_over")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> visit_over(@Query("token") String token, @Query("type") String type);

    /**
     * Every field goes into the query string: transid, a numeric user_id, extra, sig and an
     * integer ecpm. Unlike both ks variants, it sends no timestamp.
     */
    @GET("api/notify/ylh")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ylh(@Query("token") String token, @Query("transid") String transid,
                                                          @Query("user_id") int user_id, @Query("extra") String extra,
                                                          @Query("sig") String sig, @Query("ecpm") int ecpm);

    /**
     * Takes the notify_ylh parameters plus a timestamp string. notify_ks_new sends an identical
     * list to a different path, so the two must be kept in step if either gains a field.
     */
    @GET("api/notify/ks")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks(@Query("token") String token, @Query("transid") String transid,
                                                         @Query("user_id") int user_id, @Query("extra") String extra,
                                                         @Query("sig") String sig, @Query("ecpm") int ecpm, @Query("timestamp") String timestamp);

    /**
     * The only difference from notify_ks is the path, so the caller's choice between the two
     * methods alone decides which endpoint receives the data.
     */
    @GET("api/notify/ks_new")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks_new(@Query("token") String token, @Query("transid") String transid,
                                                             @Query("user_id") int user_id, @Query("extra") String extra,
                                                             @Query("sig") String sig, @Query("ecpm") int ecpm, @Query("timestamp") String timestamp);

    /**
     * Sends only the token, and the reply must fit MainOpenAdBean to decode, because that is the
     * declared payload type.
     */
    @GET("api/user/captcha")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> user_captcha(@Query("token") String token);


    /**
     * Takes no arguments, so this declaration itself sends nothing that identifies the user.
     */
    @GET("api/app/signin/getAdNum")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MineBean>> getAdNum();

    /**
     * current and size are passed straight through as integers. YMonth is sent as a string under
     * that exact mixed-case key, so its text must match what the server parses.
     */
    @GET("api/app/integral/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> getIntegralPage(@Query("current") int current, @Query("size") int size,@Query("YMonth") String YMonth);

    /**
     * Has no parameters and decodes into ExchangeBean, the same type the paged ledger calls use.
     */
    @GET("api/app/integral/getIntegral")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> getIntegral();

    /**
     * This POST has no parameters and no body; only the path distinguishes it from getGive.
     */
    @POST("api/app/exchange/getExchange")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> getExchange();

    /**
     * Like getExchange, it is a bodiless POST that decodes ExchangeBean.
     */
    @POST("api/app/give/getGive")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> getGive();


    /**
     * Opens a run of paged GETs through orderPage that share one shape: integer current and size
     * query values, with the reply decoded into ExchangeBean.
     */
    @GET("api/mobile/clientuser/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> clientuserPage(@Query("current") int current, @Query("size") int size);

    /**
     * The request goes to the transfer page path, whatever the method name suggests.
     */
    @GET("api/app/transfer/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> exchangePage(@Query("current") int current, @Query("size") int size);

    @GET("api/mobile/give/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> givePage(@Query("current") int current, @Query("size") int size);

    /**
     * Lists orders with the shared current/size paging.
     */
    @GET("api/mobile/exchange/order/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> orderPage(@Query("current") int current, @Query("size") int size);

    /**
     * Takes the order id as a string and decodes IgoOrderDetailsBean, not the ExchangeBean used by
     * the listing.
     */
    @GET("api/mobile/exchange/order/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<IgoOrderDetailsBean>> getOrderDetails(@Query("id") String id);


    /**
     * Uses the same paging shape and ExchangeBean payload as the ledger pages above.
     */
    @GET("api/app/mine/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> minePage(@Query("current") int current, @Query("size") int size);

    /**
     * getAdNum and getTaskMine also decode MineBean, so a field added to MineBean becomes visible
     * on all three replies.
     */
    @GET("api/app/mine/getMine")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MineBean>> getMine();

    /**
     * The payload is a boxed Integer, which can be null; unboxing it to int without a check would
     * throw NullPointerException.
     */
    @GET("api/app/mine/getInviteNum")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<Integer>> getinviteNum();

    /**
     * getSetting, getVersion and getAppParam all decode into CYLoginBean, the same type the login
     * calls return.
     */
    @GET("api/page/get_setting")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getSetting(@Query("token") String token);

    /**
     * packageName identifies the app build to the server; a null value would leave the parameter
     * out of the URL entirely.
     */
    @GET("api/app/version/getVersion")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getVersion(@Query("packageName") String packageName);

    /**
     * Shares its packageName parameter and its CYLoginBean payload with getVersion, differing only
     * by path.
     */
    @GET("api/app/apkconfig/getAppParam")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getAppParam(@Query("packageName") String packageName);

    /**
     * The mobile number, code and pwd are sent as query parameters on a POST that carries no body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/wx/oauth/loginByMobile")
    Observable<SystemBaseBean<CYLoginBean>> loginByMobile(@Query("mobile") String mobile, @Query("code") String code, @Query("pwd") String pwd);

    /**
     * The caller builds the RequestBody, so that code fixes the JSON content and its media type.
     * The reply is a list of ConfigsBean.
     */
    @Headers("Content-Type: application/json")
    @POST("game/nl/game/findGameRoutes")
    Observable<SystemBaseBean<List<ConfigsBean>>> findGameRoutes(@Body RequestBody requestBody);


    /**
     * Takes no parameters and decodes EquityBean.
     */
    @GET("api/mobile/equity/getEquity")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<EquityBean>> getEquity();


    /**
     * The payload is a boxed Boolean, so a missing value arrives as null rather than false.
     */
    @GET("api/app/wx/pay/queryOrderStatus")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<Boolean>> queryOrderStatus(@Query("outTradeNo") String outTradeNo);

    /**
     * This is the first of two home_page overloads. The five-argument form calls the app path,
     * while the six-argument form with categoryId calls the mobile path. For example, home_page(1,
     * 10, 0, 0, 1) goes to api/app/home/page, but home_page(1, 10, 0, 0, 1, "5") goes to
     * api/mobile/home/page.
     */
    @GET("api/app/home/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> home_page(@Query("current") int current, @Query("size") int size, @Query("sort1") int sort1, @Query("sort2") int sort2, @Query("type") int type);

    /**
     * sortModel is sent as an integer and sortType as a string, and the reply decodes as
     * CYLoginBean.
     */
    @GET("api/mobile/home/sort")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getHomeSort(@Query("sortModel") int sortModel, @Query("sortType") String sortType);

    /**
     * This overload is picked by the Java compiler purely on argument count, so adding or removing
     * categoryId at a call site silently switches endpoints.
     */
    @GET("api/mobile/home/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> home_page(@Query("current") int current, @Query("size") int size, @Query("sort1") int sort1, @Query("sort2") int sort2, @Query("type") int type, @Query("categoryId") String categoryId);

    /**
     * Takes exactly the same six parameters as the mobile home_page but posts them to the points
     * path, with the same MainShopBean reply.
     */
    @GET("api/mobile/points/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> points_page(@Query("current") int current, @Query("size") int size, @Query("sort1") int sort1, @Query("sort2") int sort2, @Query("type") int type, @Query("categoryId") String categoryId);

    /**
     * Takes no parameters, so the server decides the whole content of the MainShopBean it returns.
     */
    @GET("api/mobile/home/getHome")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> getHome();

    /**
     * Returns the whole list in one reply, with no paging parameters.
     */
    @GET("api/mobile/kill/navigationList")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<ShopSeckillBean>>> navigationList();

    /**
     * Also unpaged, and it decodes MainShopKillListBean items, the same type the four detail calls
     * below return one of.
     */
    @GET("api/mobile/kill/list")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<MainShopKillListBean>>> killList();

    /**
     * getHotDetails, getHomeDetails, getKillDetails and getSpecialDetails each take only an id
     * string and decode MainShopKillListBean, so one bean type must cover all four responses.
     */
    @GET("api/mobile/hot/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopKillListBean>> getHotDetails(@Query("id") String id);

    @GET("api/mobile/home/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopKillListBean>> getHomeDetails(@Query("id") String id);

    @GET("api/mobile/kill/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopKillListBean>> getKillDetails(@Query("id") String id);

    @GET("api/mobile/special/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopKillListBean>> getSpecialDetails(@Query("id") String id);

    /**
     * Uses plain current/size paging but decodes MainShopBean rather than ExchangeBean.
     */
    @GET("api/mobile/collect/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> collect_page(@Query("current") int current, @Query("size") int size);

    /**
     * Adds an id string to the current/size paging.
     */
    @GET("api/mobile/kill/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> kill_page(@Query("current") int current, @Query("size") int size, @Query("id") String id);

    /**
     * Has no parameters and decodes ShopEquityBean.
     */
    @GET("api/mobile/membercard/getMemberCard")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ShopEquityBean>> getMemberCard();

    /**
     * Sends only the mobile number as a query parameter. The body-based sendLoginSms further down
     * uses a different path.
     */
    @GET("api/mobile/sms/send")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<Boolean>> smsSend(@Query("mobile") String mobile);

    /**
     * The single id goes in the query string of a POST with no body, and a Boolean reports the
     * outcome.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/kill/submit")
    Observable<SystemBaseBean<Boolean>> killSubmit(@Query("id") String id);

    /**
     * num is sent as an integer alongside the item id, the same id-plus-num shape as hotSubmit,
     * lotteryEnroll and specialSubmit.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/points/submit")
    Observable<SystemBaseBean<Boolean>> pointsSubmit(@Query("id") String id, @Query("num") int num);

    /**
     * Returns a list of HaoHuoBean, while getSpecial below returns a single HaoHuoBean for one id.
     */
    @GET("api/mobile/special/getSpecialTop")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<HaoHuoBean>>> getSpecialTop();

    @GET("api/mobile/special/getSpecial")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HaoHuoBean>> getSpecial(@Query("id") String id);

    /**
     * Sends both an id and a name. goodList sends only a name, yet both decode a list of
     * HHTitleBean.
     */
    @GET("api/mobile/good/getChildCategory")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<HHTitleBean>>> getChildCategory(@Query("id") String id,@Query("name") String name);

    @GET("api/mobile/good/list")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<HHTitleBean>>> goodList(@Query("name") String name);

    /**
     * Takes no parameters and returns the whole address list as MyAddressListBean items.
     */
    @GET("api/mobile/address/list")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<MyAddressListBean>>> addressList();

    /**
     * Sends six query parameters, with status as an integer. addressSelect and addressSelect2 send
     * the identical list to their own paths, so a field change must be applied to all three.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/address/save")
    Observable<SystemBaseBean<Boolean>> addressSave(@Query("address") String address , @Query("area") String area, @Query("id") String id ,
                                                    @Query("mobile") String mobile , @Query("status") int status, @Query("userName") String userName);

    /**
     * Same parameter list as addressSave; only the path differs.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/address/select")
    Observable<SystemBaseBean<Boolean>> addressSelect(@Query("address") String address , @Query("area") String area, @Query("id") String id ,
                                                    @Query("mobile") String mobile , @Query("status") int status, @Query("userName") String userName);

    /**
     * A third copy of the address parameter list.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/address/select2")
    Observable<SystemBaseBean<Boolean>> addressSelect2(@Query("address") String address , @Query("area") String area, @Query("id") String id ,
                                                     @Query("mobile") String mobile , @Query("status") int status, @Query("userName") String userName);
    /**
     * Only the id is needed to delete an address.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/address/delete")
    Observable<SystemBaseBean<Boolean>> addressDelete(@Query("id") String id);


    /**
     * Retrofit omits any query parameter whose value is null. If inviteCode is null, the URL
     * carries only code, packageName and channelCode.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/oauth/loginByWx")
    Observable<SystemBaseBean<CYLoginBean>> wxLogin(@Query("code") String code, @Query("packageName") String packageName, @Query("channelCode") String channelCode, @Query("inviteCode") String inviteCode);

    /**
     * The payload is a String, not the CYLoginBean the login calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/wx/bind/bindUser")
    Observable<SystemBaseBean<String>> bindUserWX(@Query("code") String code);

    /**
     * Logs in with oaId and packageName and decodes CYLoginBean like the other login calls.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/oauth/loginByOaId")
    Observable<SystemBaseBean<CYLoginBean>> loginByOaId(@Query("oaId") String oaId, @Query("packageName") String packageName);

    /**
     * Sends packageName to the agreement path and decodes CYLoginBean.
     */
    @GET("api/app/service/getAgreement")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getAdService(@Query("packageName") String packageName);

    /**
     * Unlike getAdService above, it sends no packageName.
     */
    @GET("api/app/video/getAdService")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getVideoAdService();

    /**
     * A POST with no parameters or body; the Boolean reply carries the result.
     */
    @POST("api/app/signin/sign")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<Boolean>> postSign();

    /**
     * Has no parameters and decodes CYLoginBean.
     */
    @GET("api/app/share/getShare")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getShare();

    /**
     * Uses the shared current/size paging and ExchangeBean payload.
     */
    @GET("api/app/points/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> getPointsPage(@Query("current") int current, @Query("size") int size);

    /**
     * getPointsDetails and getMyPoints both take an id string and decode YLIntegralBean, differing
     * only by path.
     */
    @GET("api/app/points/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<YLIntegralBean>> getPointsDetails(@Query("id") String id);

    @GET("api/app/points/getMyPoints")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<YLIntegralBean>> getMyPoints(@Query("id") String id);

    /**
     * partakeMy and partakeMy1 call the same path with identical parameters but decode into
     * ExchangeBean and MainShopBean respectively. The caller picks a method by which bean it wants
     * to read the same response as.
     */
    @GET("api/app/partake/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<ExchangeBean>> partakeMy(@Query("current") int current, @Query("size") int size, @Query("status") int status);

    /**
     * Any change to the query keys must be mirrored in partakeMy, since both methods target this
     * one endpoint.
     */
    @GET("api/app/partake/page")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopBean>> partakeMy1(@Query("current") int current, @Query("size") int size, @Query("status") int status);

    /**
     * Decodes the same MainShopKillListBean as the shop detail calls.
     */
    @GET("api/app/partake/details")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainShopKillListBean>> getPartakeDetails(@Query("id") String id);

    /**
     * version is sent as an integer here and in the ecpm calls below. The reply shares
     * LotteryMsgBean with getLotteryMsg.
     */
    @GET("api/app/taku/checkAdNum")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<LotteryMsgBean>> getCheckAdNum(@Query("packageName") String packageName, @Query("version") int version);

    /**
     * A POST with no parameters or body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/message/getLotteryMsg")
    Observable<SystemBaseBean<LotteryMsgBean>> getLotteryMsg();

    /**
     * Sends eleven query values, with ecpm as a double. The reply is a boxed Long, which can be
     * null.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/taku/callback")
    Observable<SystemBaseBean<Long>> takuCallback(@Query("adsourceId") String adsourceId,
                                                  @Query("ecpm") double ecpm,
                                                  @Query("networkFirmId") int networkFirmId,
                                                  @Query("placementId") String placementId,
                                                  @Query("scenarioId") String scenarioId,
                                                  @Query("sign") String sign,
                                                  @Query("transId") String transId,
                                                  @Query("userId") String userId,
                                                  @Query("rewardName") String rewardName,
                                                  @Query("networkPlacementId") String networkPlacementId,
                                                  @Query("version") int version);

    /**
     * Sends eight query values. Unlike takuCallback and getTaKuPoints, ecpm is a String here, so
     * the caller alone fixes its textual form. The reply is a boxed Integer.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/ecpm/getDivisor")
    Observable<SystemBaseBean<Integer>> getDivisor(@Query("combinedId") String combinedId,
                                                  @Query("ecpm") String ecpm,
                                                  @Query("sdkName") String sdkName,
                                                  @Query("sign") String sign,
                                                  @Query("transId") String transId,
                                                  @Query("userId") String userId,
                                                  @Query("version") int version,
                                                  @Query("slotId") String slotId
                                                  );

    /**
     * Sends thirteen query values: the takuCallback set plus combinedId and an integer
     * rewardNumber. The reply is a boxed Integer.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/ecpm/getTaKuPoints")
    Observable<SystemBaseBean<Integer>> getTaKuPoints(@Query("adsourceId") String adsourceId,
                                                      @Query("combinedId") String combinedId,
                                                      @Query("ecpm") double ecpm,
                                                      @Query("networkFirmId") int networkFirmId,
                                                      @Query("networkPlacementId") String networkPlacementId,
                                                      @Query("placementId") String placementId,
                                                      @Query("rewardName") String rewardName,
                                                      @Query("rewardNumber") int rewardNumber,
                                                      @Query("scenarioId") String scenarioId,
                                                      @Query("sign") String sign,
                                                      @Query("transId") String transId,
                                                      @Query("userId") String userId,
                                                      @Query("version") int version
                                                  );


    /**
     * Decodes MineBean, the same type as getMine and getAdNum.
     */
    @GET("api/app/task/getTaskAndSignData")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MineBean>> getTaskMine();

    /**
     * Takes one id and decodes CYLoginBean, not a payment-specific type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/wx/pay/createOrder")
    Observable<SystemBaseBean<CYLoginBean>> wxCreateOrder(@Query("id") String id);

    /**
     * The body is built by the caller. The dotted segment in the path is sent literally, and the
     * reply is a String.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user.dealer.withdraw/submit")
    Observable<SystemBaseBean<String>> withdraw(@Body RequestBody requestBody);

    /**
     * Posts to the same dotted path family as withdraw but decodes CYLoginBean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user.dealer.withdraw/junior_submit")
    Observable<SystemBaseBean<CYLoginBean>> junior_submit(@Body RequestBody requestBody);



    /**
     * These list calls page with a single page integer rather than current/size, and they pass the
     * token explicitly. The int parameter named address is sent under the key status.
     */
    @GET("api/user.dealer.withdraw/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> withdrawList(@Query("page") int page, @Query("status") int address,@Query("token") String token);

    /**
     * As in withdrawList, the address argument goes out as status.
     */
    @GET("api/user.dealer.withdraw/junior_lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> junior_lists(@Query("page") int page, @Query("status") int address,@Query("token") String token);

    /**
     * Here the address argument goes out under the key level, not status.
     */
    @GET("api/user.dealer.team/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> dealerTeamList(@Query("page") int page, @Query("level") int address,@Query("token") String token);

    /**
     * 转积分给他人
     * @param account 转入方账号 （手机号或者id）
     * @param integral 转账金额
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/give/toUser")
    Observable<SystemBaseBean<Boolean>> giveToUser(@Query("account") String account, @Query("integral") double integral);

    /**
     * 绑定支付宝账号
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/alipay/account/bindAccount")
    Observable<SystemBaseBean<Boolean>> bindAccount(@Query("account") String account,
                                                    @Query("mobile") String mobile,
                                                    @Query("name") String name);

    /**
     * A POST with no parameters or body that decodes PostAccountBean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/alipay/account/getAccount")
    Observable<SystemBaseBean<PostAccountBean>> getAccount();

    /**
     * 提现金额列表
     */
    @GET("api/app/withdrawal/list")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<ExchangeAmountListBean>>> withdrawalList(@Query("packageName") String packageName);

    /**
     * Sends id and an integer version to the transfer path. payTransferPlipay posts only id to the
     * very same path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/wx/pay/transfer")
    Observable<SystemBaseBean<Boolean>> payTransfer(@Query("id") String id, @Query("version") int version);

    /**
     * The payload is a plain String.
     */
    @GET("api/app/apkconfig/getCustomerImgUrl")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<String>> getCustomerImgUrl(@Query("packageName") String packageName);

    //发送短信验证码
    @POST("api/user/smssend")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<String>> sendLoginSms(@Body RequestBody requestBody);

    /**
     * login, register, user_edit and the other body-based calls here all take a caller-built
     * RequestBody, so their JSON fields are fixed where that body is created.
     */
    @POST("api/user/doLogin")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> login(@Body RequestBody requestBody);

    //第三方账户检查
    @POST("api/wx/oauth/login")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> thirdAccountCheck(@Body RequestBody requestBody);

    /**
     * Takes a caller-built body and decodes CYLoginBean, like login.
     */
    @POST("api/user/register")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> register(@Body RequestBody requestBody);

    //更新用户资料
    @POST("user/user/updateUserProfile")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<String>> updateUserProfile(@Body RequestBody requestBody);

  //用户信息异常上报
    @POST("user/user/userSecureException")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<String>> userSecureException(@Body RequestBody requestBody);

    //获取登陆设备列表
    @POST("user/user/loginDeviceList")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<DeviceManagerBean>>> loginDeviceList(@Body RequestBody requestBody);

    //退出登陆
    @GET("api/app/oauth/doLogout")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<Boolean>> doLogout();

    /**
     * Takes a caller-built body, and its payload is a String.
     */
    @POST("api/user/edit")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<String>> user_edit(@Body RequestBody requestBody);

    /**
     * beginTime and endTime are plain strings, so the caller chooses their format.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/video/video")
    Observable<SystemBaseBean<Boolean>> videoVideo(@Query("beginTime") String beginTime, @Query("endTime") String endTime,
                                                                 @Query("id") String id, @Query("name") String name);

    /**
     * Each MultipartBody.Part in the list becomes one section of the multipart body, carrying the
     * headers it was built with. There is no JSON Content-Type header here. It is the only call
     * that returns BaseRespBean instead of SystemBaseBean.
     */
    @Multipart
    @POST("api/user/profile/avatar")
    Observable<BaseRespBean> uploadUserPic(@Part List<MultipartBody.Part> parts);


    //获取背景图和链接
    @GET("api/app/advert/adList")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<List<AdListBean>>> adList(@Query("packageName") String packageName, @Query("platformType") String platformType);

    //----------------------------------------------其他---------------------------------
    @Headers("Content-Type: application/json")
    @POST("game/userMachine/findUserMachineDetailList")
    Observable<SystemBaseBean<CardListBean>> findUserMachineDetailList(@Body RequestBody requestBody);

    /**
     * A POST with no parameters or body that decodes ZJFGameBean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/game/list")
    Observable<SystemBaseBean<ZJFGameBean>> gameList();

    /**
     * Uses the store path prefix and a caller-built body, and returns ShopListIteamBean items.
     */
    @Headers("Content-Type: application/json")
    @POST("store/nl/goods/list")
    Observable<SystemBaseBean<List<ShopListIteamBean>>> goodsList(@Body RequestBody requestBody);

    /**
     * Has the same path as payTransfer but omits the version parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/app/wx/pay/transfer")
    Observable<SystemBaseBean<Boolean>> payTransferPlipay(@Query("id") String id);

    //---------------------------------------------toc---------------------------------------
    @Headers("Content-Type: application/json")
    @POST("api/mobile/ecpm/getEcpm")
    Observable<SystemBaseBean<Double>> csjGetEcpm();


    /**
     * collectAdd, collectCancel and collectDelete each send one id and report a Boolean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/collect/add")
    Observable<SystemBaseBean<Boolean>> collectAdd(@Query("id") String id);

    @Headers("Content-Type: application/json")
    @POST("api/mobile/collect/cancel")
    Observable<SystemBaseBean<Boolean>> collectCancel(@Query("id") String id);


    @Headers("Content-Type: application/json")
    @POST("api/mobile/collect/delete")
    Observable<SystemBaseBean<Boolean>> collectDelete(@Query("id") String id);

    /**
     * hotSubmit, lotteryEnroll and specialSubmit share the id-plus-num query shape.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/hot/submit")
    Observable<SystemBaseBean<Boolean>> hotSubmit(@Query("id") String id, @Query("num") int num);

    @Headers("Content-Type: application/json")
    @POST("api/mobile/lottery/enroll")
    Observable<SystemBaseBean<Boolean>> lotteryEnroll(@Query("id") String id, @Query("num") int num);

    /**
     * Unlike the other paged calls, this one uses POST, though it still sends current and size as
     * query values.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/message/page")
    Observable<SystemBaseBean<ExchangeBean>> messagePage(@Query("current") int current, @Query("size") int size);

    @Headers("Content-Type: application/json")
    @POST("api/mobile/special/submit")
    Observable<SystemBaseBean<Boolean>> specialSubmit(@Query("id") String id, @Query("num") int num);


    /**
     * Takes one id, and its payload is a boxed Double, which can be null.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/message/submit")
    Observable<SystemBaseBean<Double>> messageSubmit(@Query("id") String id);


}
