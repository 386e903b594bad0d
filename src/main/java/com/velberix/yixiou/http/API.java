/*
 * Holds the server base URLs and the endpoint paths the app calls, all as string constants.
 * Relative paths such as "sys/token" are joined to a base by HttpRequest.get or post. The base is
 * API_URI by default, or H5_URL when the path was set through H5URL; the full URL then goes to
 * Net. Constants named API_WEB_ are already absolute page URLs built on H5_URL, and most carry %d
 * or %s placeholders to fill with String.format. GET or POST in a name only marks intent: the
 * method actually used depends on whether the caller ends with get() or post(). This is why the
 * two user/sync_places constants can share one path.
 */
package com.velberix.yixiou.http;

/**
 * Only static final constants live here, so instances carry no state and callers read the values
 * through the class name.
 */
public class API {

  /**
   * Base for the server-rendered pages, behind a different entry script from API_URI. It ends in
   * '/', so every path joined to it must not start with one. Each API_WEB_ constant joins this
   * value at class initialisation, so they are full URLs already. Passing one of them to
   * HttpRequest.H5URL would put H5_URL in front a second time.
   */
  public static final String H5_URL = "http://app-server.example:8088/index.php/";
  public static final String API_URI = "http://app-server.example:8088/api.php/";

  /**
   * Server root with no entry script, ending in '/'. Any path joined to it resolves from the root
   * rather than under api.php or index.php.
   */
  public static final String  HOST ="http://app-server.example:8088/";

  /**
   * Has the same value as HOST. A path joined to it needs no leading slash, since the value
   * already ends in '/'.
   */
  public static final String IMAGE_URI = "http://app-server.example:8088/";

	// 网络请求地址 @formatter:off

	/*******************************/
	/*****************sys ********/
	/*
	 * 获取系统token
	 */

	public static final String API_GET_SYS_TOKEN = "sys/token";
	/**
	 * Path for requesting an SMS message, named for POST. Like every relative path here, it only
	 * becomes a URL after HttpRequest joins it to API_URI.
	 */
	public static final String API_POST_SYS_SMS = "sys/sms";

	/**
	 * This path matches the one in API_WEB_SYS_PROTOCOL. Joined to API_URI, though, it reaches the
	 * api.php script, not the index.php page that the web constant points to.
	 */
	public static final String API_GET_SYS_PROTOCOL = "sys/protocol";
	/**
	 * Same pairing as the protocol path. Sent through HttpRequest, this reaches api.php, while
	 * API_WEB_ABOUTUS is the index.php page URL.
	 */
	public static final String API_GET_SYS_ABOUT = "sys/aboutus";
	/**
	 * The query string is part of the path itself. Joined to API_URI it gives
	 * ".../api.php/faq/lists?category=0", which matches API_WEB_FAQ with its %d filled by 0.
	 */
	public static final String API_GET_SYS_QA = "faq/lists?category=0";
	/**
	 * Path under the sys/ group. The value has no query string, so any filter must come from
	 * request parameters.
	 */
	public static final String API_GET_SYS_CITY = "sys/city";
	/**
	 * Plain relative path. The base it is joined to, and so the script it reaches, depends on
	 * whether the caller uses URI or H5URL.
	 */
	public static final String API_GET_SYS_INFO = "sys/info";
	/**
	 * 用户登录
	 */
	public static final String API_POST_USER_SIGNIN = "user/signin";
	/*
	 * 获取系统广告
	 */
	public static final String API_GET_SYS_AD = "sys/ad";
	/*
	 * 获取单位
	 */
	public static final String API_GET_UNITS = "sys/get_units";

	/*******************************/
	/*****************user ********/
	/*
	 * 代理注册
	 */
	public static final String API_POST_STAFF_REG = "staff/reg";
	/*
	 * 代理信息修改
	 */
	public static final String API_POST_STAFF_UPDATE = "staff/update";
	/*
	 * 代理个人资料获取
	 */
	public static final String API_GET_STAFF_DETAIL = "staff/detail";
	/*
	 * 员工分配账户列表
	 */
	public static final String API_GET_ACCOUNT_BANKS = "account/banks";
	/*
	 * 获取系统开通的所有银行卡
	 */
	public static final String API_GET_ACCOUNT_ALLBANKS = "account/all_banks";
	/*
	 * 账户添加
	 */
	public static final String API_POST_ACCOUNT_ADD = "account/add";
	/*
	 * 员工获取账户流水
	 */
	public static final String API_GET_ACCOUNT_RECORDS = "account/records";
	/*
	 * 提现记录列表
	 */
	public static final String API_GET_ACCOUNT_WITHDRAW_RECORDS = "account/withdraw_records";
	/*
	 * 提现
	 */
	public static final String API_POST_ACCOUNT_WITHDRAW = "account/withdraw";
	/*
	 * 充值说明
	 */
	public static final String API_GET_ACCOUNT_DEPOSIT_DESC = "account/deposit_desc";
	/*
	 * 充值记录列表
	 */

	public static final String API_GET_ACCOUNT_DEPOSIT_RECORDS = "account/deposit_records";

	/*
	 * 会员特权
	 */
	public static final String API_GET_MEMBER_PRIVILEGE = "sys/member_privilege";
	/**
	 * This string differs from API_POST_ACCOUNT_DEPOSIT's "account/deposit" by its final letter.
	 * The server receives two different paths, so the constants cannot be swapped for each other.
	 */
	public static final String API_POST_ACCOUNT_PACKAGE = "account/deposite";
	/**
	 * Posts to the deposit_package path, which is separate from both "account/deposit" and
	 * "account/deposite".
	 */
	public static final String API_POST_ACCOUNT_DEPOSIT_PACKAGE = "account/deposit_package";
	/*
	 * 充值
	 */
	public static final String API_POST_ACCOUNT_DEPOSIT = "account/deposit";
	/*
	 * 员工服务状态
	 */
	public static final String API_GET_STAFF_SERVICE_STATUS = "staff/service_status";
	/*
	 * 订单开始服务
	 */
	public static final String API_GET_STAFF_ORDER_START = "order/start";
	/*
	 * 员工收益
	 */
	public static final String API_GET_STAFF_PROFIT = "staff/profit";
	/*
	 * 员工提交空闲时间
	 */
	public static final String API_GET_STAFF_FREETIME = "staff/freetime";
	/*
	 * 密码修改
	 */
	public static final String API_POST_USER_CHANGE_PWD = "user/change_pwd";
	/*
	 * 支付密码修改
	 */
	public static final String API_POST_USER_CHANGE_PAY_PWD = "user/change_pay_pwd";
	/**
	 * This path lives under user/ although the constant is named with SYS, and it uses camel case.
	 * The server receives it exactly as written.
	 */
	public static final String API_POST_SYS_FINDPAYPASS = "user/findPayPassword";
	/*
	 * 用户检查支付密码
	 */
	public static final String API_POST_USER_CHECK_PAY_PWD = "user/check_pay_pwd";
	/*
	 * 用户资料修改
	 */
	public static final String API_POST_USER_UPDATE = "user/update";
	/*
	 * 用户资料获取
	 */
	public static final String API_POST_USER_DETAIL = "user/detail";

	/*
	 * 用户绑定推送ID
	 */
	public static final String API_POST_USER_JPUSH_BIND = "user/jpush_bind";
	/*
	 * 同步地址
	 */
	public static final String API_GET_USER_SYNC_PLACES = "user/sync_places";
	/*
	 * 上传用户的位置
	 */
	public static final String API_POST_USER_SYNC_PLACES = "user/sync_places";
	/*******************************/
	/*****************order ********/
	/**
	 * 订单创建
	 */
	public static final String API_POST_ORDER_ADD = "order/add";

	/**
	 * 订单预创建
	 */
	public static final String API_POST_ORDER_PRE_ADD = "order/pre_add";
	/**
	 * 订单支付
	 */
	public static final String API_POST_ORDER_PAY = "order/pay";
	/**
	 * 支付回调接口
	 */
	public static final String API_POST_ORDER_PAYCB = "order/paycb";
	/**
	 * 订单退款
	 */
	public static final String API_POST_ORDER_REFUND = "order/refund";
	/**
	 * 订单取消
	 */
	public static final String API_POST_ORDER_CANCEL = "order/cancel";
	/**
	 * 订单评论
	 */
	public static final String API_POST_ORDER_COMMENT = "order/comment";
	/**
	 * 订单获取
	 */
	public static final String API_GET_ORDER_LISTS = "order/lists";
	/**
	 * 订单详情获取
	 */
	public static final String API_GET_ORDER_DETAIL = "order/detail";
	/**
	 * 订单投诉
	 */
	public static final String API_POST_ORDER_COMPLAINT = "order/complaint";
	/**
	 * 删除订单
	 */
	public static final String API_POST_ORDER_HIDDEN = "order/hidden";
	/*******************************/
	/*****************message ********/
	/**
	 * 消息列表
	 */
	public static final String API_GET_MESSAGE_LISTS = "message/lists";
	/**
	 * 详情
	 */
	public static final String API_GET_MESSAGE_DETAIL = "message/detail";
	/**
	 * 意见反馈
	 */
	public static final String API_POST_MESSAGE_FEEDBACK_ADD = "message/feedback_add";
	/**
	 * 意见反馈回复 分页列表
	 */
	public static final String API_GET_MESSAGE_FEEDBACKS = "message/feedbacks";

	/*******************************/
	/*****************news ********/
	/**
	 * 文章标题列表
	 */
	public static final String API_GET_NEWS_LISTS = "news/lists";
	/**
	 * 文章详情
	 */
	public static final String API_GET_NEWS_DETAIL = "news/detail";
	/**
	 * 获取置顶文章
	 */
	public static final String API_GET_NEWS_TOP = "news/top";

	/*******************************/
	/*****************service ********/
	/**
	 * 获取服务分类列表
	 */
	public static final String API_GET_SERVICE_CATEGORY = "service/category";
	/**
	 * 服务列表分页
	 */
	public static final String API_GET_SERVICE_LISTS = "service/lists";
	/**
	 * 获取服务详情
	 */
	public static final String API_GET_SERVICE_DETAIL = "service/detail";
	/**
	 * 获取首页推荐服务
	 */
	public static final String API_GET_SERVICE_RECOMMEND = "service/recommend";
	/*******************************/
	/*****************activity ********/
	/**
	 * 精彩活动列表页
	 */
	public static final String API_GET_ACTIVITY_LISTS = "activity/lists";
	/**
	 * 精彩活动内容
	 */
	public static final String API_GET_ACTIVITY_DETAIL = "activity/detail";
	/*******************************/
	/*****************coupon ********/
	/**
	 * 优惠券列表
	 */
	public static final String API_GET_COUPON_LISTS = "coupon/lists";
	/**
	 * 优惠券详情
	 */
	public static final String API_GET_COUPON_DETAIL = "coupon/detail";
	/*******************************/
	/*****************address ********/
	/**
	 * 购买地址列表
	 */
	public static final String API_GET_ADDRESS_LISTS = "address/lists";
	/**
	 * 购买地址添加
	 */
	public static final String API_POST_ADDRESS_ADD = "address/add";
	/**
	 * 购买地址删除
	 */
	public static final String API_POST_ADDRESS_DELETE = "address/delete";
	/**
	 * 购买地址修改
	 */
	public static final String API_POST_ADDRESS_UPDATE = "address/update";
	/**
	 * 购买地址设置默认
	 */
	public static final String API_POST_ADDRESS_SET_DEFAULT = "address/set_default";
	/*******************************/
	/*****************other ********/
	/**
	 * 系统升级
	 */
	public static final String API_POST_SYS_UPGRADE = "sys/upgrade";
	/**
	 * 文件上传
	 */
	public static final String API_UPLOAD = "sys/upload";
	/*******************************/
	/*****************webview ********/
	/**
	 * 会员特权
	 */
	public static final String API_WEB_MEMBER_PRIVILEGE =H5_URL+"sys/member_privilege";

	/**
	 * 精彩活动详情
	 */
	public static final String API_WEB_ACTIVITY_DETAIL = H5_URL+"activity/detail?id=%d";
	/**
	 * 服务详情
	 */
	public static final String API_WEB_SERVICE_DETAIL = H5_URL+"service/detail?id=%d&type=%d";
	/**
	 * 服务详情_招商
	 */
	public static final String API_WEB_SERVICE_DETAIL_ALLINONE = H5_URL+"service/detail_allinone?id=%s";
	/**
	 * 系统协议
	 */
	public static final String API_WEB_SYS_PROTOCOL = H5_URL+"sys/protocol";
	/**
	 * 系统广告
	 */
	public static final String API_WEB_SYS_AD = H5_URL+"sys/ad?id=%d";
	/**
	 * 关于我们
	 */
	public static final String API_WEB_ABOUTUS = H5_URL+"sys/aboutus";
	/**
	 * 系统常见问题
	 */
	public static final String API_WEB_FAQ = H5_URL+"faq/lists?category=%d";
	/**
	 * 推广说明
	 */
	public static final String API_WEB_PROMOTION_DESC = H5_URL+"sys/promotion_desc";
	/**
	 * 营销文章
	 */
	public static final String API_WEB_SYS_SHARED = H5_URL+"sys/shared?id=%d";

	/**
	 * 建议反馈
	 */
	public static final String API_WEB_FEEDBACK = H5_URL+"sys/feedback?groupid=%d";

	/**
	 * 建议反馈回复
	 */
	public static final String API_WEB_FEEDBACK_DETAIL = H5_URL+"sys/feedback_detail?id=%d";

	/**
	 * 新闻详情
	 */
	public static final String API_WEB_NEWS_DETAIL = H5_URL+"news/detail?id=%d";


	 //  @formatter:on
}
