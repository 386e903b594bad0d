/*
 * Holds the app's shared integer codes for complaint, refund, certification, user, withdrawal,
 * order, message, role and payment states. It also holds string arrays whose positions match some
 * of those codes. Each get_ method turns a code into its display name by indexing its array
 * directly, so the code must lie inside that array's bounds.
 */
package com.velberix.yixiou.application;

public class APPConstant {
    public static final int TYPE_COMPLAINT= 0;//投诉
    public static final int TYPE_REFUND =1;//退款

    /**
     * These are list positions counted from 0, one below the matching ORDER_STATUS values; for
     * example, POSITION_TWO (1) is new orders while ORDER_STATUS_NEW is 2.
     */
    public static final int POSITION_ONE = 0;//全部订单
    public static final int POSITION_TWO = 1;//新订单
    public static final int POSITION_THREE = 2;//已支付
    public static final int POSITION_FOUR = 3;//服务中
    public static final int POSITION_FIVE = 4;//待评价
    public static final int POSITION_SIX = 5;//已完成


    //申请退款状态0:失败 1:成功 2:待审核
    public static final int ORDER_FEFUND_STATUS_FAIL=0;
    public static final int ORDER_REFUND_STATUS_SUCCESS=1;
    public static final int ORDER_REFUND_STATUS_VERIFY=2;
    /**
     * The value -1 lies outside the 0 to 2 range listed above and marks an order with no refund
     * request.
     */
    public static final int ORDER_FEFUND_STATUS_NONE=-1;


    //认证状态
    public static final int CERTIFICATION_STATUS_NO=0;
    public static final int CERTIFICATION_STATUS_YES=1;
    public static final int CERTIFICATION_STATUS_VERIFY=2;

    //用户状态
    public static final int USER_STATUS_DISABLE=0;//禁用
    public static final int USER_STATUS_ENABLE=1;//启用
    public static final int USER_STATUS_SERVICE=2;//服务中
    public static final int USER_STATUS_SERVICE_STOP=3;//暂停服务

    //订单投诉状态
    public static final int ORDER_COMPLAINT_STATUS_NONE=-1;//未填写过
    public static final int ORDER_COMPLAINT_STATUS_FAIL=0;//申请失败
    public static final int ORDER_COMPLAINT_STATUS_SUCCESS=1;//申请成功
    public static final int ORDER_COMPLAINT_STATUS_VERIFY=2;//待审核



    //提现状态
    public static final int WITHDRAWALS_STATUS_FAIL=0;//提现失败
    public static final int WITHDRAWALS_STATUS_SUCESS=1;//提现成功
    public static final int WITHDRAWALS_STATUS_VERIFY=2;//待审核

    //订单状态,本地用的
    public static final int ORDER_STATUS_NAME = 0;     //订单id
    public static final int ORDER_STATUS_UNKONW = 1;     //未知
    /**
     * Each order status is an offset from ORDER_STATUS_NAME (0), so it equals its index in
     * ARRAY_ORDER_STATUS; ORDER_STATUS_PAID is 0 + 3 and maps to "已支付".
     */
    public static final int ORDER_STATUS_NEW = ORDER_STATUS_NAME + 2;        //新订单状态
     public static final int ORDER_STATUS_PAID = ORDER_STATUS_NAME + 3;     //已支付状态
    public static final int ORDER_STATUS_SERVICE = ORDER_STATUS_NAME + 4;    //服务中
     public static final int ORDER_STATUS_SERVICE_END = ORDER_STATUS_NAME + 5;        //待评价状态
    public static final int ORDER_STATUS_FINISH = ORDER_STATUS_NAME + 6;     //订单已完成
     public static final int ORDER_STATUS_SPLIT = ORDER_STATUS_NAME + 7;    //分账
    public static final int ORDER_STATUS_CANNCEL = ORDER_STATUS_NAME +8;        //订单已取消(删除)
     public static final int ORDER_STATUS_REFUNDING = ORDER_STATUS_NAME +9;    //退款申请中
    public static final int ORDER_STATUS_REFUNDED = ORDER_STATUS_NAME +10;     //已退款

    /**
     * This value is 20, past the last index (10) of ARRAY_ORDER_STATUS, so get_ORDER_STATUS(20)
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int ORDER_STATUS_ALLORDER = 20;     //所有订单状态

    //订单状态名称,下标与上面的订单状态值对应
    public static  String[] ARRAY_ORDER_STATUS =   new String[]{"comment","未知","新定单","已支付","服务中","待评价","完成","拆分","取消","退款申请","已退款"};
    /**
     * Indexes the array with no range check: get_ORDER_STATUS(ORDER_STATUS_FINISH) reads index 6
     * and returns "完成", while any index below 0 or above 10 throws ArrayIndexOutOfBoundsException.
     */
    public static String get_ORDER_STATUS(int index) {
        return ARRAY_ORDER_STATUS[index];
    }

    //消息类型
    public static int SMS_TYPE_UNKONW = 0;    //未知
    /**
     * These message codes and the arrays below are not final, so any class can reassign them at
     * runtime.
     */
    public static  int SMS_TYPE_SIGNIN = 1;//登录
    public static int SMS_TYPE_CHANGEPWD = 2;//改密码
    public static int SMS_TYPE_WITHDRAW = 3;//给管理员的提现申请
    public static String[] ARRAY_SMS_TYPE =   new String[]{"unknow","登录时","改密码时","盈利时"};
    /**
     * Valid indices are 0 to 3, one for each SMS_TYPE code.
     */
    public static String get_SMS_TYPE(int index){
        return ARRAY_SMS_TYPE[index];
    }


    //用户角色
    public static int USER_ACTOR_USER = 1;    //1用户
    public static int USER_ACTOR_STAFF = 2;    //2员工
    public static int USER_ACTOR_MANAGER = 0;    //0管理
    /**
     * The array follows the role values, not the declaration order: manager 0, user 1, staff 2.
     */
    public static String[] ARRAY_USER_ACTOR =  new String[]{"管理人员","普通用户","师傅"};
    public static String get_USER_ACTOR(int index){
        return ARRAY_USER_ACTOR[index];
    }

    //支付方式
    public static int PAY_CHANNEL_CASH = 0; //现金
    /**
     * Each channel is an offset from PAY_CHANNEL_CASH, so it equals its position in
     * ARRAY_PAY_CHANNEL; PAY_CHANNEL_WXPAY is 0 + 3 and names "微信".
     */
    public static int PAY_CHANNEL_ACCOUNT = PAY_CHANNEL_CASH+1; //余额
    public static int PAY_CHANNEL_ALIPAY = PAY_CHANNEL_CASH+2;; //支付宝
    public static int PAY_CHANNEL_WXPAY = PAY_CHANNEL_CASH+3; //微信
    public static int PAY_CHANNEL_UNIONPAY = PAY_CHANNEL_CASH+4; //银联
    public static String [] ARRAY_PAY_CHANNEL = new String[]{"现金" ,"余额","支付宝" ,"微信","银联" };
    /**
     * Valid indices are 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String get_PAY_CHANNEL(int index){
        return ARRAY_PAY_CHANNEL[index];
    }

}
