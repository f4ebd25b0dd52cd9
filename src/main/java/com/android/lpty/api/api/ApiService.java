/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method is one endpoint, and
 * Retrofit builds its implementation, turning the annotations on a method and its parameters into
 * a request. GET methods send their arguments as URL query parameters. Form POSTs send them as
 * url-encoded body fields, the upload method sends a multipart body, and the DELETE methods put an
 * id into the path. Each call returns an RxJava Observable whose emitted item is the response body
 * converted to the declared model type, so the Retrofit instance that creates this interface needs
 * an RxJava call adapter and a converter for these models. Some responses are wrapped in
 * HttpResult and others arrive as bare models, so callers must unwrap according to each method's
 * signature.
 */
package com.android.lpty.api.api;

import com.android.lpty.api.model.HttpResult;
import com.android.lpty.api.model.QiNiuModel;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.AdModel;
import com.android.lpty.model.AdResultModel;
import com.android.lpty.model.AuctionModel;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.FoundSortModel;
import com.android.lpty.model.HelpModel;
import com.android.lpty.model.HomeModel;
import com.android.lpty.model.ImageInfo;
import com.android.lpty.model.LiveCommentModel;
import com.android.lpty.model.MoneyListModel;
import com.android.lpty.model.OrderDetailModel;
import com.android.lpty.model.OrderListModel;
import com.android.lpty.model.OrderPreModel;
import com.android.lpty.model.OrderResultModel;
import com.android.lpty.model.PayModel;
import com.android.lpty.model.PayOrderModel;
import com.android.lpty.model.ProductListModel;
import com.android.lpty.model.ProductModel;
import com.android.lpty.model.ProductScanListModel;
import com.android.lpty.model.RechargeResultModel;
import com.android.lpty.model.ShareBean;
import com.android.lpty.model.TokenResultModel;
import com.android.lpty.model.UploadResultModel;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.model.UserListModel;
import com.android.lpty.model.UserModel;
import com.android.lpty.model.UserToken;
import com.android.lpty.model.WuliuListModel;
import com.android.lpty.module.activity.FindDetailModel;
import com.android.lpty.module.activity.MatchSelectBean;
import com.android.lpty.module.adapter.ExpertResultModel;
import com.android.lpty.module.adapter.GameResultModel;
import com.android.lpty.module.adapter.HelpDetailModel;
import com.android.lpty.module.adapter.MatchLiveModel;
import com.android.lpty.module.fragment.RedPaperResultModel;
import com.android.lpty.module.model.AddressListModel;
import com.android.lpty.module.model.AddressModel;
import com.android.lpty.module.model.AppConfigModel;
import com.android.lpty.module.model.ArticleResultModel;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.FindCommentList;
import com.android.lpty.module.model.FindListModel;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.module.model.MatchBasktBallModel;
import com.android.lpty.module.model.MatchEventModel;
import com.android.lpty.module.model.MatchResultModel;
import com.android.lpty.module.model.MoneyDrawModel;
import com.android.lpty.module.model.PayinfoList;
import com.android.lpty.module.model.ProductDetailModel;
import com.android.lpty.module.model.ProductPaimaiListModel;
import com.android.lpty.module.model.ProductResultModel;
import com.android.lpty.module.model.VipStatucModel;
import com.android.lpty.module.model.VipStatusModel;
import com.android.lpty.module.model.ZhidingListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves a path with a leading slash against the host root and drops any path segment
 * of the base URL, while a path without one is appended to the base URL's path, so methods here
 * may reach different prefixes under the same base. Overloads such as the two getRecomGameList and
 * getHotArticleList methods are allowed because Retrofit reads each Method separately, and callers
 * pick one by its arguments. Some endpoints are shared by methods that read the reply into
 * different models, for example match/event_technic as MatchEventModel or MatchBasktBallModel. A
 * FieldMap or QueryMap with a null key or value makes Retrofit throw instead of sending.
 */
public interface ApiService {


    /**
     * 上传文件
     */
    @POST("api/file/multiupload")
    @Multipart
    Observable<HttpResult<ImageInfo>> uploadFile(@PartMap HashMap<String, RequestBody> partMap);

    /**
     * 一键登录
     */
    @POST("api/passport/login/mob")
    @FormUrlEncoded
    Observable<HttpResult<UserMode>> onePostLogin(@Field("opToken") String opToken,
                                                  @Field("token") String token,
                                                  @Field("operator") String operator,
                                                  @Field("md5") String md5,
                                                  @Field("platform") int platform);

    /**
     * 注销账号
     */
    @POST("api/my/user/delete")
    Observable<HttpResult<Object>> postDeleteAccount();

    /**
     * 重置密码
     */
    @POST("customer/password/")
    @FormUrlEncoded
    Observable<HttpResult<UserMode>> postResetCodePassword(@Field("account") String phone,
                                                           @Field("password") String password, @Field("code") String code);


    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sms/sendMsg")
    Observable<BaseBean> postRegisterSms(@Field("phone") String phone);


    /**
     * This POST carries no parameters, so Retrofit sends an empty body, and the trailing slash
     * stays in the requested path. Its reply is wrapped in HttpResult, unlike the overload below
     * that takes directory and fileType, posts to a root-relative path and returns a bare
     * QiNiuModel. Callers choose between them only by argument count, which means a call with no
     * arguments always goes to this relative endpoint.
     */
    @POST("api/file/uploadToken/")
    Observable<HttpResult<QiNiuModel>> getQiNiuToken();

    /**
     * FormUrlEncoded is required here because the parameter is a Field; Retrofit rejects a Field
     * parameter on a method without it when the interface is first used. The path has no leading
     * slash, so it is appended under the base URL's path. The user id is sent as the user_id form
     * field, and a null userId leaves that field out rather than sending an empty value. The body
     * is read straight into UploadResultModel, with no HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("cos/get_token")
    Observable<UploadResultModel> getQininToken(@Field("user_id") String userId);

    /**
     * 七牛云token
     */
    @FormUrlEncoded
    @POST("/file/upload.htm")
    Observable<QiNiuModel> getQiNiuToken(@Field("directory") String directory, @Field("fileType") String type);

    /**
     * 新的七牛云token
     */
    @POST("/file/get_upload_token.htm")
    Observable<QiNiuModel> getQiNiuTokenV2();

    /**
     * 注册登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<TokenResultModel> bindUseInfos(@FieldMap Map<String, Object> map);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("api/my/user/save")
    Observable<UserInfoModel> UpdataNewInfoUseInfo(@FieldMap Map<String, Object> map);

    /**
     * 编辑用户信息
     */
    @FormUrlEncoded
    @POST("user/edit_user_info")
    Observable<UserInfoModel> UpdataInfoUseInfos(@FieldMap Map<String, Object> map);

    /**
     * 获取个人信息
     */
    @GET("api/my/user/info")
    Observable<HttpResult<UserModel>> getUseInfo();

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("customer/profile/")
    Observable<HttpResult<UserModel>> UpdataInfoUseInfo(@FieldMap Map<String, String> map);

    /**
     * 关注-添加
     */
    @POST("/customer/following/")
    @FormUrlEncoded
    Observable<HttpResult<Object>> postUserFollow(@Field("customer_id") String customerId,
                                                  @Field("status") String status);

    /**
     * 关注-取消
     */

    @DELETE("/customer/following/")
    Observable<HttpResult<Object>> deleteUserFollow(@Query("customer_id") String customerId);

    /**
     * 注册协议
     */
    @GET("api/register/aggrement")
    Observable<HttpResult<BaseModel>> getRegisterAggrement();

    /**
     * 获取微信信息
     */
    @GET("api/user/wechat")
    Observable<HttpResult<BaseModel>> getWeixin(@Query("app_user_id") String user);


    /**
     * 点赞
     */

    @POST("/moments/{pk}/likes/")
    @FormUrlEncoded
    Observable<HttpResult<Object>> postPriseFind(@Path("pk") String pk,
                                                 @Field("text") String text);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<TokenResultModel> postLogin(@Field("client_id") String clientId, @Field("phone") String phone,
                                           @Field("code") String code, @Field("type") int type);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("login/tripartite")
    Observable<TokenResultModel> postOtherLogin(@Field("unionid") String unionid, @Field("nickname") String nickname,
                                                @Field("type") int type);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("login/gy_auth")
    Observable<TokenResultModel> postOneLogin(@Field("gyuid") String gyuid, @Field("token") String token);

    /**
     * 行程评论
     */
    @FormUrlEncoded
    @POST("/api/my/journey_comment/create/")
    Observable<HttpResult<FindListModel>> postJourneyComment(@Field("journey_id") String journeyId,
                                                             @Field("content") String text,
                                                             @Field("reply_id") String replyId,
                                                             @Field("is_private") String isPrivate);

    /**
     * 行程关注
     */
    @FormUrlEncoded
    @POST("/api/my/journey/attend")
    Observable<HttpResult<Object>> postJourneyAttend(@Field("journey_id") String journeyId);



    /**
     * 获取关注的发现列表
     */
    @GET("/community/attention/list")
    Observable<FindListModel> getGuanzhuFindList(@Query("pageIndex") int pageIndex);

    /**
     * 获取拍卖商品列表
     */
    @GET("auction/list")
    Observable<ProductPaimaiListModel> getAuctionList(@Query("type") String type,
                                                      @Query("pageIndex") int pageIndex);

    /**
     * 获取拍卖商品收藏列表
     */
    @GET("auction/favorites/list")
    Observable<ProductPaimaiListModel> getAuctionCollectList(@Query("type") String type,
                                                             @Query("pageIndex") int pageIndex);

    /**
     * 获取拍卖订单
     */
    @GET("auction/order/list")
    Observable<OrderListModel> getPaimaiOrderList(@Query("state") String state,
                                                  @Query("pageIndex") int pageIndex);

    /**
     * 获取助力列表
     */
    @GET("user/assist")
    Observable<ProductListModel> getZuliProductList(@Query("pageIndex") int pageIndex);

    /**
     * 获取助力详情
     */
    @GET("auction/assist/detail")
    Observable<OrderDetailModel> getZuliDetail(@Query("auctionId") String auctionId);

    /**
     * 获取助力列表人员
     */
    @GET("auction/assist/list")
    Observable<UserListModel> getZuliListMember(@Query("auctionId") String auctionId,
                                                @Query("pageIndex") int pageIndex);

    /**
     * 我的预约
     */
    @GET("auction/subscribe/list")
    Observable<ProductListModel> getYuyueProductList(@Query("pageIndex") int pageIndex);

    /**
     * 竞买预约
     */
    @GET("auction/tip")
    Observable<BaseModel> getPaimaiYuyue(@Query("auctionId") int auctionId);

    /**
     * 获取拍卖接价订单
     */
    @GET("/auction/order/auction_list")
    Observable<OrderListModel> getPaimaiJinjiaOrderList(@Query("pageIndex") int pageIndex);

    /**
     * 获取拍卖详情
     */
    @GET("auction/detail")
    Observable<ProductDetailModel> getProductPaimaiDetail(@Query("id") String id);

    /**
     * 签名拍卖详情
     */
    @GET("auction/detail")
    Observable<ProductDetailModel> getProductPaimaiSignDetail(@Query("orderSn") String id);

    /**
     * 竞价订单
     */
    @GET("auction/order/detail")
    Observable<OrderDetailModel> getOrderPaimaiDetail(@Query("orderSn") String id);

    /**
     * 推出出价
     */
    @GET("/auction/bid")
    Observable<AuctionModel> onAuctionBid(@Query("auctionId") String auctionId,
                                          @Query("auctionPrice") String price);

    /**
     * 获取关注商品列表
     */
    @GET("category/list")
    Observable<ProductListModel> getGuanzhuProductList(@Query("pageIndex") int pageIndex,
                                                       @Query("minPrice") String minPrice,
                                                       @Query("maxPrice") String maxPrice,
                                                       @Query("orderBy") String orderBy,
                                                       @Query("orderType") String orderType);

    /**
     * 获取收货地址列表
     */
    @GET("user/address")
    Observable<AddressListModel> getAddressList();

    /**
     * 获取地址详情
     */
    @GET("/user/address/info")
    Observable<HttpResult<AddressModel>> getAddress(@Query("id") String id);

    /**
     * 删除地址
     */
    @GET("user/address/del")
    Observable<BaseModel> deleteAddress(@Query("id") String id);

    /**
     * 选择订单收货地址
     */
    @GET("auction/order/chose_address")
    Observable<BaseModel> getSelectAddress(@Query("deliveryId") String id,
                                           @Query("orderSn") String orderSn);

    /**
     * 添加购物地址
     */
    @GET("user/address/save")
    Observable<BaseModel> onAddAddress(@Query("name") String name,
                                       @Query("mobileNo") String mobileNo,
                                       @Query("province") String province,
                                       @Query("city") String city,
                                       @Query("district") String district,
                                       @Query("detail") String detail,
                                       @Query("preferred") int preferred);

    /**
     * 修改购物地址
     */
    @FormUrlEncoded
    @POST("user/address/save")
    Observable<BaseModel> updataAddress(@Field("id") int id,
                                        @Field("name") String name,
                                        @Field("mobileNo") String mobileNo,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("district") String district,
                                        @Field("detail") String detail,
                                        @Field("preferred") int preferred);

    /**
     * 物品转让
     */
    @GET("/order/update")
    Observable<BaseModel> onJimaiOrder(@Query("orderSn") String orderSn,
                                       @Query("orderType") String orderType,
                                       @Query("orderState") String orderState,
                                       @Query("consignTime") int consignTime,
                                       @Query("reservePrice") String reservePrice);

    /**
     * 获取账户金额
     */
    @GET("account/balance_record/list")
    Observable<MoneyListModel> getWalletList(@Query("pageIndex") int pageIndex);

    /**
     * 获取提现金额
     */
    @GET("account/withdraw/list")
    Observable<MoneyListModel> getWalletTixianList(@Query("pageIndex") int pageIndex);

    /**
     * 获取账户收益金额
     */
    @GET("account/balance_record/list")
    Observable<MoneyListModel> getShouyiList(@Query("pageIndex") int pageIndex,
                                             @Query("type") String type);

    /**
     * 申请提现
     */
    @GET("account/withdraw")
    Observable<MoneyDrawModel> onWalletDraw(@Query("amount") String amount,
                                             @Query("userBankId") String userBankId);

    /**
     * 获取银行卡列表
     */
    @GET("account/bank/list")
    Observable<MoneyListModel> getBankList(@Query("pageIndex") int pageIndex);

    /**
     * 添加银行卡
     */
    @GET("account/bank/add")
    Observable<BaseModel> getaddBank(@Query("bankName") String bankName,
                                     @Query("bankCard") String bankCard,
                                     @Query("realName") String realName);

    /**
     * 订单支付
     */
    @GET("/auction/order/pay")
    Observable<PayOrderModel> onOrderPayPaimai(@Query("payOrderId") String payOrderId,
                                               @Query("orderSn") String orderSn,
                                               @Query("payType") String payType);

    /**
     * 订单确认收货
     */
    @GET("/auction/order/confirm")
    Observable<BaseModel> onOrderPaimaiShouhuo(@Query("orderSn") String orderSn);

    /**
     * 缴纳保证金
     */
    @GET("auction/pay_deposit")
    Observable<PayModel> onPayBond(@Query("auctionId") String auctionId,
                                           @Query("payType") String payType);

    /**
     * 购买专栏
     */
    @FormUrlEncoded
    @POST("article/pay")
    Observable<BaseBean> onSubmitOrder(@Field("user_id") String user_id,
                                       @Field("id") String id,
                                       @Field("ticket_id") int ticketId,
                                       @Field("red_id") int redId);

    /**
     * 确认专栏订单
     */
    @FormUrlEncoded
    @POST("article/confirm_order")
    Observable<OrderResultModel> getOrderSubmit(@Field("user_id") String user_id,
                                                @Field("id") String id);

    /**
     * 搜索赛事
     */
    @FormUrlEncoded
    @POST("match/search")
    Observable<MatchSelectBean> getMatchSelect(@Field("type") int type);


    /**
     * 获取专家详情
     */
    @FormUrlEncoded
    @POST("expert/detail")
    Observable<ArticleResultModel> getExpertDetail(@Field("user_id") String user_id,
                                       @Field("page") int page,
                                       @Field("limit") int limit,
                                       @Field("id") String expertId);

    /**
     * 获取防连红
     */
    @FormUrlEncoded
    @POST("free/detail")
    Observable<ArticleResultModel> getFreeArticleDetail(@Field("user_id") String user_id,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit,
                                                   @Field("type") int type,
                                                   @Field("id") String expertId);
    /**
     * 获取热门详情
     */
    @FormUrlEncoded
    @POST("article/detail")
    Observable<ArticleResultModel> getArticleDetail(@Field("user_id") String user_id,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit,
                                                   @Field("type") int type,
                                                   @Field("id") String expertId);

    /**
     * 获取分享信息
     */
    @FormUrlEncoded
    @POST("user/get_share_info")
    Observable<HttpResult<ProductModel>> getArticleShareDetail(@Field("user_id") String user_id,
                                                               @Field("article_id") String article_id,
                                                               @Field("match_id") String match_id);
    /**
     * 文字直播
     */
    @FormUrlEncoded
    @POST("match/text_live")
    Observable<MatchLiveModel> getMatchEvent(@Field("type") int type,
                                             @Field("match_id")String matchId);
    /**
     * 赛事事件与技术统计
     */
    @FormUrlEncoded
    @POST("match/event_technic")
    Observable<MatchEventModel> getMatchLiveTxt(@Field("type") int type,
                                                @Field("match_id") String match_id);


    /**
     * 篮球数据
     */
    @FormUrlEncoded
    @POST("match/event_technic")
    Observable<MatchBasktBallModel> getMatchBasketData(@Field("type") int type,
                                                      @Field("match_id") String match_id);


    /**
     * 比赛分析/滚球专区/最强赛况/热门推荐
     */
    @FormUrlEncoded
    @POST("index/match_article")
    Observable<MatchResultModel> getMatchDetail(@Field("page") int page,
                                                @Field("limit") int limit,
                                                @Field("match_id") String matchId);



    /**
     * 消息记录
     */
    @FormUrlEncoded
    @POST("index/get_letter")
    Observable<RedPaperResultModel> getMessageList(@Field("user_id") String user_id);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("index/get_letter_detail")
    Observable<BaseModel> getAuthorDetail(@Field("user_id") String user_id,
                                          @Field("id") String id);



    /**
     * 搜索竞猜对阵
     */
    @FormUrlEncoded
    @POST("match/index")
    Observable<GameResultModel> getRecomGameList(@Field("user_id") String user_id,
                                                 @Field("type") int type,
                                                 @Field("page") int page,
                                                 @Field("limit") int limit,
                                                 @Field("date") String date,
                                                 @Field("league") String league);

    /**
     * 签到记录
     */
    @FormUrlEncoded
    @POST("user/get_sign")
    Observable<RedPaperResultModel> getSignUpList(@Field("user_id") String user_id);

    /**
     * 积分记录
     */
    @FormUrlEncoded
    @POST("user/integral")
    Observable<RedPaperResultModel> getBeanList(@Field("user_id") String user_id,
                                                     @Field("status") int status,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);
    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("ticket/index")
    Observable<RedPaperResultModel> getCouponList(@Field("user_id") String user_id,
                                                 @Field("status") int status,
                                                 @Field("page") int page,
                                                 @Field("limit") int limit);
    /**
     * 商家优惠券更多列表
     */
    @FormUrlEncoded
    @POST("ticket/not_received")
    Observable<RedPaperResultModel> getUnReciverCouponList(@Field("user_id") String user_id);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("ticket/receive")
    Observable<BaseBean> onGetCoupons(@Field("user_id") String user_id,@Field("ticket_ids") String ids);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("ticket/choose_ticket")
    Observable<RedPaperResultModel> getUseCouponList(@Field("user_id") String user_id,
                                                  @Field("article_id") String article_id,
                                                  @Field("price") String price);

    /**
     * 红包列表
     */
    @FormUrlEncoded
    @POST("red/index")
    Observable<RedPaperResultModel> getHongBaoList(@Field("user_id") String user_id,
                                                   @Field("status") int status,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);
    /**
     * 用户签到
     */
    @FormUrlEncoded
    @POST("user/sign")
    Observable<BaseBean> onUserSign(@Field("user_id") String user_id);

    /**
     * 可用红包列表
     */
    @FormUrlEncoded
    @POST("red/choose_red")
    Observable<RedPaperResultModel> getUseRedPaperList(@Field("user_id") String user_id,
                                                     @Field("article_id") String article_id,
                                                     @Field("price") String price);


    /**
     * 充值列表
     */
    @FormUrlEncoded
    @POST("user/recharge_list")
    Observable<RechargeResultModel> getRechargeList(@Field("phone") String phone);

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("user/recharge")
    Observable<PayOrderModel> onPayCaidou(@Field("user_id") String user_id,
                                          @Field("type") int type,
                                          @Field("pay_status") int pay_status,
                                          @Field("id") int id,
                                          @Field("price") String price);

    /**
     * 交易流水
     */
    @FormUrlEncoded
    @POST("user/integral")
    Observable<RedPaperResultModel> getRedPaperList(@Field("user_id") String user_id,
                                                   @Field("status") int status,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    /**
     * 首页推荐对粉头条
     */
    @FormUrlEncoded
    @POST("index/match")
    Observable<GameResultModel> getRecomGameList(@Field("limit") int limit);

    /**
     * 专家中心
     */
    @FormUrlEncoded
    @POST("expert/expert_list")
    Observable<ExpertResultModel> getExpertHomeList(@Field("user_id") String user_id,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit,
                                                    @Field("type") int type);

    /**
     * 收藏专家
     */

    @FormUrlEncoded
    @POST("article/follow")
    Observable<BaseBean> onFollowUser(@Field("user_id") String user_id, @Field("expert_id") String expert_id);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<UserListModel> getGuanzhuMember(@Field("user_id") String user_id,
                                               @Field("page") int page,
                                               @Field("limit") int limit);

    /**
     * 专家竞猜
     */
    @FormUrlEncoded
    @POST("index/expert")
    Observable<ExpertResultModel> getExpertList(@Field("type") int type);

    /**
     * 买手订单
     */
    @FormUrlEncoded
    @POST("user/order")
    Observable<ProductResultModel> getBuyerArticleList(@Field("user_id") String user_id,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit);

    /**
     * 收藏专栏
     */
    @FormUrlEncoded
    @POST("user/collect")
    Observable<ProductResultModel> getCollectArticleList(@Field("user_id") String user_id,
                                                 @Field("page") int page,
                                                 @Field("limit") int limit);
    /**
     * 免费专栏列表
     */
    @FormUrlEncoded
    @POST("free/article_list")
    Observable<ProductResultModel> getFreeArticleList(@Field("user_id") String user_id,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit);
    /**
     * 热门专区
     */
    @FormUrlEncoded
    @POST("index/history_red")
    Observable<ProductResultModel> getHotArticleList(@Field("user_id") String user_id,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit);
    /**
     * 首页文章列表
     */
    @FormUrlEncoded
    @POST("index/article")
    Observable<ProductResultModel> getHotArticleList(@Field("page") int page,
                                                     @Field("limit") int limit,
                                                     @Field("type") int type);

    /**
     * 免联红
     */
    @FormUrlEncoded
    @POST("free/discount_list")
    Observable<ProductResultModel> getLowArticleList(@Field("user_id") String user_id,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    /**
     * 百日伴游详情
     */
    @GET("api/index/journey/info")
    Observable<HttpResult<FindModel>> getFindDetailZw(@Query("journey_id") String id);

    /**
     * 百日伴游评论
     */
    @GET("api/index/journey_comment/lists")
    Observable<HttpResult<FindCommentList>> getFindCommentListZw(@Query("journey_id") String id,
                                                                 @Query("page") int page);

    /**
     * 黑名单
     */

    @FormUrlEncoded
    @POST("api/my/blacklist/create")
    Observable<HttpResult<Object>> onReport(@Field("target_type") int blacklist_type,
                                            @Field("target_id") String id);

    /**
     * 运费和充值金额
     */

    @GET("api/payment/vip_fee")
    Observable<HttpResult<ZhidingListModel>> getFee(@Query("type") int type,
                                                    @Query("platform") int platform);


    /**
     * 发布行程
     */
    @FormUrlEncoded
    @POST("/api/my/journey/create")
    Observable<HttpResult<Object>> postPublishYueYou(@FieldMap Map<String, Object> map);

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("user/get_share_count")
    Observable<ShareBean> onShareCount(@Field("user_id") String user_id);

    /**
     * 分享免费
     */
    @FormUrlEncoded
    @POST("user/get_ticket")
    Observable<BaseBean> onShareGetCoupon(@Field("user_id") String user_id);

    /**
     * 分享获取优惠券
     */
    @FormUrlEncoded
    @POST("user/recover")
    Observable<BaseBean> onGetVideo(@Field("user_id") String user_id,
                                    @Field("id") String id,
                                    @Field("type") int type,
                                    @Field("app_id") String app_id,
                                    @Field("timestamp") String timestamp,
                                    @Field("format") String format,
                                    @Field("sign") String sign);

    /**
     * 分享邀请好友
     */
    @FormUrlEncoded
    @POST("user/invitation")
    Observable<ShareBean> invitaFriend(@Field("user_id") String user_id);

    /**
     * 邀请码兑换
     */
    @FormUrlEncoded
    @POST("user/code_exchange")
    Observable<ShareBean> invitaCDkey(@Field("user_id") String user_id, @Field("code") String code);

    /**
     * 会员年月卡
     */
    @FormUrlEncoded
    @POST("user/member_recharge")
    Observable<PayOrderModel> onPayVip(@Field("user_id") String user_id,
                                       @Field("pay_status") int pay_status,
                                       @Field("price") String price,
                                       @Field("member_type") int member_type);

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("user/opinion")
    Observable<BaseBean> postFeedback(@Field("user_id") String user_id, @Field("remark") String remark);

    /**
     * 用户头像等信息
     */
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<UserInfoModel> getUseInfoZw(@Field("user_id") String user_id);

    /**
     * 首页广告
     */
    @FormUrlEncoded
    @POST("index/banner")
    Observable<AdResultModel> getIndexBanner(@Field("limit") int limit);

    /**
     * 获取广告
     */
    @GET("index/advertisement")
    Observable<AdModel> getAdBanner(@Query("position") String position);

    /**
     * 获取商品列表
     */
    @GET("index/recommend")
    Observable<ProductListModel> getIndexProductList(@Query("pageIndex") int pageIndex);

    /**
     * 获取首页
     */
    @GET("index/main")
    Observable<HomeModel> getHome();

    /**
     * 获取作者详情
     */
    @GET("author/detail")
    Observable<BaseModel> getAuthorDetail(@Query("id") int id);

    /**
     * 获取作者商品
     */
    @GET("/author/product")
    Observable<ProductListModel> getAuthorProductList(@Query("pageIndex") int pageIndex,
                                                      @Query("id") int id);

    /**
     * 获取不同排序的产品列表
     */
    @GET("category/list")
    Observable<ProductListModel> getFoundProductList(@Query("pageIndex") int pageIndex,
                                                     @Query("categoryId") int categoryId,
                                                     @Query("orderBy") String orderBy,
                                                     @Query("orderType") String orderType,
                                                     @Query("type") String type);

    /**
     * 搜索商品列表
     */
    @GET("index/search/result")
    Observable<ProductListModel> getSearchProductList(@Query("pageIndex") int pageIndex,
                                                      @Query("key") String key,
                                                      @Query("type") String type);

    /**
     * 获取商品详情
     */
    @GET("goods/detail")
    Observable<ProductDetailModel> getProductDetail(@Query("id") String id);

    /**
     * 签名商品详情
     */
    @GET("goods/detail")
    Observable<ProductDetailModel> getProductDetailSign(@Query("id") String id);

    /**
     * 获取订单详情
     */
    @GET("order/detail")
    Observable<OrderDetailModel> getOrderDetail(@Query("orderSn") String orderSn);

    /**
     * 物流
     */
    @GET("/order/get_delivery")
    Observable<WuliuListModel> getWuliuProductList(@Query("orderSn") String orderSn,
                                                   @Query("type") String type);

    /**
     * 实人支付等待图片
     */
    @GET("/order/notice")
    Observable<PayinfoList> getPayInfo();
    /**
     * 创建订单
     */
    @GET("order/create")
    Observable<PayModel> onCreateOrder(@Query("goodsId") String goodsId,
                                               @Query("type") String type,
                                               @Query("payType") String payType,
                                               @Query("payTypeTerminal") String payTypeTerminal,
                                               @Query("deliveryId") String deliveryId);


    /**
     * 订单预览
     */
    @GET("/order/prepare")
    Observable<OrderPreModel> onPreOrder(@Query("goodsId") String goodsId,
                                         @Query("comeFrom") String comeFrom);

    /**
     * 订单支付
     */
    @GET("/order/pay")
    Observable<PayOrderModel> onOrderPay(@Query("payOrderId") String orderId,
                                         @Query("payType") String payType,
                                         @Query("payTypeTerminal") String payTypeTerminal);

    /**
     * 收藏商品
     */
    @GET("goods/favorite")
    Observable<BaseModel> onCollectProduct(@Query("goodsId") String goodsId,
                                           @Query("categoryId") String categoryId);

    /**
     * 收藏文章
     */
    @FormUrlEncoded
    @POST("article/collect")
    Observable<BaseBean> onCollectArt(@Field("user_id") String user_id,@Field("article_id") String articleId);

    /**
     * 收藏赛事
     */
    @FormUrlEncoded
    @POST("match/attention")
    Observable<BaseBean> onCollectMatch(@Field("user_id") String user_id,@Field("match_id") String matchId);

    /**
     * 竞拍收藏商品
     */
    @GET("/auction/favorites")
    Observable<BaseModel> onPaimaiCollectProduct(@Query("auctionId") String auctionId);

    /**
     * 确认收货
     */
    @GET("/order/confirm")
    Observable<BaseModel> onOrderShouhuo(@Query("orderSn") String orderSn);

    /**
     * 取消订单
     */
    @GET("/order/cancel")
    Observable<BaseModel> onOrderCancel(@Query("orderSn") String orderSn);

    /**
     * 获取发现列表
     */
    @GET("community/list")
    Observable<FindListModel> getFindList(@Query("pageIndex") int pageIndex,
                                          @Query("type") String type);

    /**
     * 搜索发现
     */
    @GET("/community/search")
    Observable<FindListModel> getFindSearchList(@Query("pageIndex") int pageIndex,
                                                @Query("key") String key);

    /**
     * 发布评论
     */
    @GET("/community/comment")
    Observable<BaseModel> onCommentFind(@QueryMap Map<String, String> params);

    /**
     * 浏览历史
     */
    @GET("user/footprint")
    Observable<ProductScanListModel> getScanProductList(@Query("pageIndex") int pageIndex);

    /**
     * 发现评论
     */
    @GET("/community/comment/list")
    Observable<FindCommentList> getFindCommentList(@Query("pageIndex") int pageIndex,
                                                   @Query("communityId") String communityId);

    /**
     * 发现点赞
     */
    @GET("/community/like")
    Observable<BaseModel> onFindLike(@Query("communityId") String communityId);

    /**
     * 评论点赞
     */
    @GET("/community/comment/like")
    Observable<BaseModel> onFindCommentLike(@Query("commentId") String commentId);

    /**
     * 关注用户
     */
    @GET("/community/attention")
    Observable<BaseModel> onUserFollow(@Query("userId") String userId);

    /**
     * 获取发现详情
     */
    @GET("/community/detail")
    Observable<FindDetailModel> getFindDetail(@Query("id") String id);

    /**
     * 获取订单列表
     */
    @GET("order/list")
    Observable<OrderListModel> getOrderList(@Query("state") String state,
                                            @Query("pageIndex") int pageIndex);

    /**
     * 获取收藏产品列表
     */
    @GET("/goods/favorites")
    Observable<ProductListModel> getCollectProductList(@Query("pageIndex") int pageIndex);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/auth/user_reg.htm")
    Observable<UserToken> postRegister(@Field("account") String account,
                                       @Field("password") String password,
                                       @Field("code") String code);

    /**
     * sms/sendMsg
     * 发送注册登录短信
     */
    @FormUrlEncoded
    @POST("sms/sendMsg")
    Observable<BaseBean> postRegisterSms2(@Field("phone") String phone);

    /**
     * 提交用户信息
     */
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<UserInfoModel> postUserinfo(@Field("user") String user);

    /**
     * 获取vip会员状态
     */
    @FormUrlEncoded
    @POST("user/get_exchange")
    Observable<VipStatusModel> getVipMonthStatus(@Field("user_id") String user_id);

    /**
     * 获取昨日战绩
     */
    @FormUrlEncoded
    @POST("user/recover_type")
    Observable<BaseBean> getVipGetStatus(@Field("user_id") String user_id);

    /**
     * 会员特权卡
     */
    @FormUrlEncoded
    @POST("user/card_list")
    Observable<VipStatucModel> getCardList(@Field("user_id") String user_id,
                                           @Field("status") int status,
                                           @Field("page") int page,
                                           @Field("limit") int limit);

    /**
     * 获取APP的状态
     */
    @GET("version/version")
    Observable<HttpResult<AppConfigModel>> getAppConfig();

    /**
     * 发现发布
     */
    @GET("community/post")
    Observable<BaseModel> onPublishFind(@Query("content") String content,
                                        @Query("pictures") String pictures);

    /**
     * 发现删除
     */
    @DELETE("/moments/{id}/")
    Observable<HttpResult<Object>> deleteFind(@Path("id") String id);

    /**
     * 删除发评论评论
     */
    @DELETE("/moments/comment/{pk}/")
    Observable<HttpResult<Object>> deleteFindComment(@Path("pk") String id);

    /**
     * 获取直播详情
     */
    @GET("/liveroom/detail")
    Observable<UserInfoModel> getLiveDetail(@Query("roomId") String roomId);

    /**
     * 获取直播列表
     */
    @GET("/liveroom/list")
    Observable<UserListModel> getLiveList(@Query("pageIndex") int pageIndex);

    /**
     * 直播评论
     */
    @GET("/liveroom/comment")
    Observable<BaseModel> onCommentLive(@QueryMap Map<String, String> params);

    /**
     * 获取直播评论
     */
    @GET("/liveroom/comment/list")
    Observable<LiveCommentModel> getLiveComment(@Query("roomId") String roomId,
                                                @Query("lastId") int lastId);

    /**
     * 获取推荐商品列表
     */
    @GET("user/auction_list")
    Observable<ProductListModel> getJimaiProductList(@Query("pageIndex") int pageIndex);

    /**
     * 获取商品列表
     */
    @GET("/liveroom/goods/list")
    Observable<ProductListModel> getLiveProductList(@Query("roomId") String roomId);

    /**
     * 商品类型和铺面
     */
    @GET("category/main")
    Observable<FoundSortModel> getFoundProductSort();

    /**
     * 获取直播拍卖列表
     */
    @GET("liveroom/auction/list")
    Observable<ProductPaimaiListModel> getLiveAuctionList(@Query("roomId") String roomId);

    /**
     * 访问拍卖
     */
    @GET("auction/visit")
    Observable<BaseModel> onScanAuction(@Query("id") String id);

    /**
     * 帮助中心
     */
    @GET("/help/main")
    Observable<HelpModel> getHelpList();

    /**
     * 帮助详情
     */
    @GET("/help/detail")
    Observable<HelpDetailModel> getHelpDetail(@Query("id") String id);



}
