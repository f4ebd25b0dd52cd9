/*
 * Holds app-wide constants: preference key names, server and websocket addresses, auction and
 * payment status strings, fragment type numbers, intent extra keys, push types and agreement
 * links. It also has a few mutable statics. The city list is read once from a JSON asset and
 * cached in a static field, so later calls return the same list without reading the file again.
 */
package com.android.lpty.config;

import android.content.Context;

import com.android.lpty.model.CityModel;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.UtilHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 说明：配置文件
 */

public class MyConfig {
    /**
     * Not final, so any code can replace it at runtime; TokenInterceptor sends whatever value it
     * holds when a request is made.
     */
    public static String CHANNEL_NAME = "channel_name";
    /**存储位置名称*/
    public static final String SP_CACHE_CONFIG = "config";
    /**聊天未读数量*/
    public static final String SP_CACHE_CHAT_NUMBER = "chat_number";
    /**漂流瓶数量*/
    public static final String SP_CACHE_PIAOLIU_PAO_NUMBER = "piaoliu_pao_number";
    /**
     * A separate key from piaoliu_pao_number, so the two counts are stored apart.
     */
    public static final String SP_CACHE_PIAOLIU_JIAN_NUMBER = "piaoliu_jian_number";
    /**是否首次登陆*/
    public static final String SP_CACHE_FIRST_LOGIN = "first_login";
    /**存储漂流瓶数据*/
    public static final String SP_CACHE_PIAOLIU_PAO = "piaoliu_pao";

    /**消息提示*/
    public static final String SP_CACHE_MESSAGE = "pop_senemess";
    /**读取header*/
    public static final String SP_CACHE_HEADER = "header";
    /**缓存session**/
    public static final String SP_CACHE_SESSION = "sessionid";
    public static final String SP_CACHE_NUM = "num";
    /**存储token*/
    public static final String SP_CACHE_TOKEN = "token";
    /**存储userModel*/
    public static final String SP_CACHE_USERMODELNEW = "userModel";
    /**存储userMode*/
    public static final String SP_CACHE_USERMODEL= "userMode";
    /**第一次启动提示*/
    public static final String SP_CACHE_FIRST_RUN = "day_first_run";
    //服务器地址：指向本机的后端
    public static final String HOST = "127.0.0.1";
    /**
     * Both URLs are built from HOST when the class initializes: BASE_URL uses the http scheme and
     * port 8800 and ends with a slash, while WS_URL uses the ws scheme and port 9501 with no
     * trailing slash.
     */
    public static final String BASE_URL = "http://" + HOST + ":8800/";
    public static final String WS_URL = "ws://" + HOST + ":9501";
    //七牛云配置
    public static final String QINIU_HOST = "http://oos.cdn.example/";
    //微信appid
    public static final String WX_APPID = "YOUR_WX_APPID";


    /**拍卖状态*/
    public final static String PAIMAI_STATUS_AUCTIONING = "AUCTIONING";//拍卖中
    public final static String PAIMAI_STATUS_WAIT_AUCTIONING = "WAIT_AUCTIONING";//待拍卖
    /**
     * Its value is DEAL, without the AUCTION prefix its name suggests, so matching server data
     * must go through the constant.
     */
    public final static String PAIMAI_STATUS_AUCTION_DEAL = "DEAL";
    public final static String PAIMAI_STATUS_AUCTION_TERMINATED = "AUCTION_TERMINATED";//终止（未交易）
    public final static String PAIMAI_STATUS_AUCTION_WITHOUT = "AUCTION_WITHOUT";


    //支付状态
    public final static String PAY_STATUS_UNPAY = "unpaid";//待支付
    public final static String PAY_STATUS_CLOSE = "closed";//已关闭
    public final static String PAY_STATUS_PAY = "paid";//已支付待代发货
    public final static String PAY_STATUS_DELIVERED = "delivered";//已发货
    public final static String PAY_STATUS_RECEIVED = "received";//已收货
    public final static String PAY_STATUS_DONE = "done";//完成
    /**
     * Unlike the other lowercase payment values, this one is camelCase, so string comparisons are
     * case-sensitive.
     */
    public final static String PAY_STATUS_FOrsALE = "consignForSale";//寄售商品到货

    //Fragment类型
    public static final int FRAGEMNT_SHOUYI = 1;
    /**
     * Shares the value 1 with FRAGEMNT_SHOUYI, so a switch on these numbers cannot hold both as
     * separate cases and cannot tell them apart.
     */
    public static final int FRAGEMNT_COLLECT = 1;
    public static final int FRAGEMNT_BUYART = 2;
    public static final int FRAGEMNT_HOTART = 3;
    public static final int FRAGEMNT_FREEART = 4;
    public static final int FRAGEMNT_COUNPON = 5;
    public static final int FRAGEMNT_REDPAPER = 6;
    public static final int FRAGEMNT_BEANDETAIL = 7;
    public static final int FRAGEMNT_ART_LOW = 8;
    public static final int FRAGEMNT_MESSAGE = 9;


    //Intent跳转
    public static final String INTENT_DATA_TYPE = "type";
    /**
     * Intent extra keys are plain strings, so sender and receiver must use the same constant for
     * the lookup to match.
     */
    public static final String INTENT_DATA_ID = "detailID";
    public static final String INTENT_DATA_PRICE = "price";
    public static final String INTENT_DATA_TITLE = "title";
    public static final String INTENT_DATA_URL = "url";
    public static final String INTENT_DATA_URL_PLAY = "playUrl";
    public static final String INTENT_DATA_MODE = "dataMode";
    public static final String INTENT_SIGN_ID = "orderSn";
    public static final String INTENT_DATA_END = "end";
    public static final String INTENT_MATCH = "match_article";
    public static final String INTENT_LIVEROOM = "liveRoom";
    public static final String INTENT_COMMUNITY = "community";
    public static final String INTENT_DATA_FROM = "from";
    public static final String INTENT_EXPERT = "expert_detail";
    public static final String INTENT_AUTHOR = "author";
    public static final String INTENT_GOODS = "goods";
    public static final String INTENT_DATA_IMAGES = "images";
    public static final String INTENT_AUCTION = "auction";
    public static final String INTENT_GAUNZHU = "library";
    public static final String INTENT_TEAM_A = "teamA";
    public static final String INTENT_TEAM_B = "teamB";
    public static final String INTENT_TICJET = "ticket";
    public static final String INTENT_RED = "red";
    public static final String INTENT_MESSAGE = "message";
    public static final String INTENT_AUCTIONLIST = "auctionList";
    public static final String INTENT_ARTCLE_LIST = "free_article_list";
    public static final String INTENT_ARTCLE_DISCOUNT = "free_discount_list";
    public static final String INTENT_ARTCLE_RED = "history_red";
    public static final String INTENT_RECHARGE = "recharge_list";


    //推送
    public static final String PUSH_PRODUCT = "goods";
    /**
     * PUSH_PRODUCT, PUSH_AUCTION and PUSH_LIVE have the same values as INTENT_GOODS,
     * INTENT_AUCTION and INTENT_LIVEROOM.
     */
    public static final String PUSH_AUCTION = "auction";
    public static final String PUSH_LIVE = "liveRoom";
    public static final String PUSH_ORDER = "order";
    public static final String PUSH_ASSIST_DETAIL = "assistDetail";
    public static final String PUSH_AUCTION_ORDER = "auctionOrder";

    //发货类型
    public final static String ORDER_TYPE_DELIVERY = "delivery";//发货
    public final static String ORDER_TYPE_CONSIGNELIVERY = "consignDelivery";//寄售发货

    //用户协议
    public static final String USER_YHXX = "http://admin.example/yhxx.html";
    public static final String USER_YSZC = "http://admin.example/yszc.html";
    public static final String USER_YHXX_SERVICE = "http://web.example/#/vipService";

    /**
     * Mutable and unassigned at start, so readers may see null until some code sets them;
     * coordinates are kept as strings.
     */
    public static  String Lon;
    public static  String Lat;

    /**
     * Concatenated from four literals, and the embedded newlines stay part of the value, so any
     * consumer must accept or strip them.
     */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/IDk/uX7cml3xbqRxiCl9MeOs\n" +
            "jOPf7V/ix5Tuwv6pqe71/W+au3j4xo77JNaVy/Qz7GnD/Xz/evrxy9PA63Ug6lH/\n" +
            "Rhta9pvj9/p/Oo6v0C7C5ASzCEwmug+tVHE0E+oHN6ZAYC5WVWNTLLOSW5Gi1nxB\n" +
            "Z5uqPuSKqOUAVspbeQIDAQAB";

    /**
     * Static cache that stays null until the first successful parse; it is then shared by all
     * callers whatever file path they pass.
     */
    private static List<CityModel> cityList;

    /**
     * 获取本地的城市列表
     * @param context
     * @return
     */
    public static List<CityModel> getLocalCity(Context context) {
        // Delegates with the default asset name citys.json.
        return getLocalCity(context,"citys.json");
    }

    /**
     * 获取本地的城市列表
     * @param context 上下文
     * @param cityFilePath 本地城市文件路径
     * @return 错误时返回 null
     */
    public static List<CityModel> getLocalCity(Context context, String cityFilePath) {
        // Once the cache is filled, the path argument is ignored, so a later request for another
        // file returns the first file's list.
        if(cityList != null){
            return cityList;
        }
        // Starts empty, so a failed read leaves length 0 and parsing is skipped.
        String cityJson = "";
        try {
            InputStream inputStream = context.getAssets().open(cityFilePath);
            // Uses available() as the whole file size and fills the buffer with one read, which
            // relies on the asset stream delivering the entire file in that single call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // Bytes are decoded with the platform default charset.
            cityJson = new String(buffer);
        } catch (IOException e) {
            LogUtils.d("getLocalCity error"+e.getMessage());
        }
        // On an IOException or JSONException the error is only logged and cityList stays null, so
        // the method returns null and the next call tries again.
        if(cityJson.length()>0)try {
            JSONArray jsonArray = new JSONArray(cityJson);
            // UtilHelper.parseList turns each array element into a CityModel.
            cityList = UtilHelper.parseList(jsonArray, CityModel.class);
        } catch (JSONException e) {
            LogUtils.d("getLocalCity error"+e.getMessage());
        }
        return cityList;
    }


}
