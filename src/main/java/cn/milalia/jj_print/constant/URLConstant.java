/*
 * Collects the request paths and web addresses the app uses, as String constants on one final
 * class. Most values are relative paths that begin with api/ and carry no scheme or host, so they
 * only name a resource once joined to a base address by whatever issues the request. The rest are
 * complete https addresses on one static host, pointing at HTML pages and one video file. As
 * static final Strings set from literals, each is inlined into callers at compile time, so an
 * edited path only takes effect after those callers are recompiled.
 */
package cn.milalia.jj_print.constant;

public final class URLConstant {
    /**
     * Blank lines group the constants by area: account and login first, then home content,
     * subjects, websites, English words, app update and help pages, questions and feedback, push
     * messages, labels, error books, and device or web printing.
     */
    public static final String URL_LOGIN = "api/oauth/token";
    public static final String URL_GET_USERINFO = "api/users/userInfo";
    public static final String URL_UPDATE_USER_INFO = "api/users/updateUser";
    public static final String URL_UPDATE_USER_STATUS = "api/users/updateUserStatus";
    public static final String URL_UPLOAD_AVATAR = "api/users/uploadAvatar";
    public static final String URL_VALIDATE_CODE = "api/sms/code";
    public static final String URL_VARIFY_LOGIN = "api/users/verifyMobile";
    public static final String URL_LOGOUT = "api/users/logout";
    public static final String URL_DELETE_USER = "api/users/users/revoke";
    public static final String URL_BIND_WECHAT = "api/users/bindWeChat";
    public static final String URL_CHANGE_MOBILE = "api/users/changeMobile";
    public static final String URL_BIND_PHONE = "api/users/bindMobile";
    public static final String URL_CONFIRM_BIND_PHONE = "api/users/bindUserInfo";
    public static final String URL_CANCEL_MERMG = "api/users/unBindUserInfo";


    public static final String URL_HOME_BANNER = "api/advertise/advInfo";
    public static final String URL_HOME_APP_IMAGE = "api/appMenu/getMenuAll";
    public static final String URL_UPLOAD_PRINT_IMAGE = "api/printData/asynUploadPrintData";
    public static final String URL_FOLLOW = "api/subject/follow"; //关注学科


    /**
     * Each plain subject path here has a Follow counterpart for the followed-subjects variant, for
     * subject types, subject lists and search pages, so a change to one route usually needs its
     * partner checked too.
     */
    public static final String URL_SUBJECT_SUB = "api/subject/getTypeBySub"; /* 题型列表 */
    public static final String URL_SUBJECT_FOLLOW_SUB = "api/subject/getTypeBySubFollow"; /* 已关注的学科题型列表 */

    public static final String URL_SUBJECT_ALL = "api/subject/getSubjectAll"; /* 搜索列表学科筛选项 */
    public static final String URL_SUBJECT_FOLLOW = "api/subject/getSubjectFollow"; /* 搜索列表学科筛选项（已关注的学科）*/
    public static final String URL_SUBJECT_CONTENT_BY_SEARCH = "api/subject/getSubContentPage"; /* 搜索列表 */
    public static final String URL_SUBJECT_FOLLOW_BY_SEARCH = "api/subject/getSubContentPageFollow"; /* 搜索列表（已关注的学科） */
    public static final String URL_SUBJECT_CONTENT_DETAILS = "api/subject/getSubContentDetail"; /* 内容详情 */

    public static final String URL_ADD_WEB_URL = "api/website/addWebSite"; /* 添加网址到首页*/
    public static final String URL_GET_WEB_GROUP = "api/publicApi/getWebSiteGroupList"; /*获取首页网址*/

    /**
     * All nine paths in this block sit under api/enWord/, so moving that route on the server means
     * editing nine constants.
     */
    public static final String URL_ENGLISH_DICTIONARY = "api/enWord/getModuleAll"; /* 字典列表*/
    public static final String URL_ENGLISH_LIST = "api/enWord/getEnWordByModulePage"; /* 单词列表*/
    public static final String URL_ENGLISH_COLLECT_LIST = "api/enWord/getCollectEnWordByModulePage"; /* 单词收藏列表*/
    public static final String URL_ENGLISH_COLLECT = "api/enWord/collectWord"; /* 添加单词到收藏*/
    public static final String URL_ENGLISH_COLLECT_DICTIONARY = "api/enWord/getCollectModule"; /* 字典收藏夹列表*/
    public static final String URL_ENGLISH_RESET_READ = "api/enWord/setNoReadModule"; /* 重置已读未读*/
    public static final String URL_ENGLISH_LIST_READ = "api/enWord/getReadEnWordByModulePage"; /* 已读列表*/
    public static final String URL_ENGLISH_LIST_UN_READ = "api/enWord/getNoReadEnWordByModulePage"; /* 未读列表 */
    public static final String URL_ENGLISH_READ = "api/enWord/readRecord"; /* 已读未读记录*/

    public static final String URL_UPDATE_VERSION = "api/appversion/queryLastVersion";/* 版本更新接口*/
    /**
     * Unlike the api/ paths, this value is a lone slash. If it is resolved against a base address
     * as a relative reference under the usual URI rules, the leading slash replaces the base's
     * whole path and leaves only the host root.
     */
    public static final String URL_UPDATE_RESOURCES = "/";
    public static final String URL_OSS = "api/oss/getStsData";/* oss*/
    /**
     * From here the values switch to absolute https addresses that need no base and can be opened
     * directly. api/ paths are interleaved with them further down, so the kind of each constant
     * must be checked before it is used.
     */
    public static final String URL_SDK = "https://printres.example/static/jingjing-print-agreement/sdk.html";/* SDK接口*/
    public static final String URL_USE_DEVICE = "https://printres.example/static/instructions/index.html";/* 使用说明*/
    public static final String URL_USE_DEVICE_GAP = "https://printres.example/static/instructions/label.html";/* 便利贴使用说明*/
    public static final String URL_PRIVATE_XIEYI = "https://printres.example/static/jingjing-print-agreement/privacy.html";/* 隐私协议*/
    public static final String URL_TAOBAO_MAIL = "https://printres.example/static/jingjing-print-goto-taobao/goto-taobao.html";/* 淘宝购买*/
    public static final String URL_USE_XIEYI = "https://printres.example/static/jingjing-print-agreement/user.html";/* 用户协议*/
    public static final String URL_PROMISSION = "https://printres.example/static/jingjing-print-agreement/jurisdiction.html";/* 必要权限*/
    /**
     * Ends with ?id= and no value, so a caller must append the identifier; appending 42 gives the
     * same address ending in ?id=42.
     */
    public static final String URL_QUESTIONS = "https://printres.example/static/jingjing-print-survey/question.html?id=";/* 客服咨询详情*/
    public static final String URL_QUESTIONS_LIST = "api/question/list";/* 客服咨询列表*/
    public static final String URL_SUBMIT_FEED = "api/question/recuperation";/* 提交意见反馈*/
    public static final String URL_FEED_BACK_DETAILS = "api/question/history-view";/* 反馈详情*/
    public static final String URL_DELETE_FEED_ALL = "api/question/delAllRecuper";/* 删除对话记录*/
    public static final String URL_DELETE_FEED_IDS = "api/question/delRecuperById";/* 删除选中对话记录*/
    public static final String URL_FEED_BACK_LIST = "api/question/history-list";/* 历史反馈列表*/

    public static final String URL_NOTIFICATION_ALL = "api/push/pages";/* 消息列表*/
    public static final String URL_NOTIFICATION_ALL_UNREAD = "api/push/unread";/* 未读消息数量*/
    public static final String URL_NOTIFICATION_ALL_READ = "api/push/readAll";/* 全部已读*/
    public static final String URL_NOTIFICATION_READ = "api/push/readOne";/* 单个已读*/
    public static final String URL_NOTIFICATION_DELETE = "api/push/delete";/* 删除消息*/

    /**
     * LABLE is spelled this way in two constant names, while the paths themselves use Label, so a
     * search by path text and a search by field name give different hits.
     */
    public static final String URL_GET_LABLE = "api/errorbooks/findAllLabel";//查询所有便利帖标签。
    public static final String URL_ADD_DELETE_UPDATE_LABLE = "api/errorbooks/updateLabel";//创建、删除、修改标签。
    public static final String URL_LABEL_EDIT_EXPLAIN = "https://printres.example/static/instructions/gap_instruction.html";//便利贴编辑页说明
    public static final String URL_DELETE_LABEL = "api/errorbooks/deleteLabel";//删除标签 直接删除
    public static final String URL_QUERY_LABEL = "api/errorbooks/labelBindErrors";//查询便利帖标签的错题。

    public static final String URL_GET_ERROR_BOOK = "api/errorbooks/findAllErrorBooks";//查询全部错题本
    public static final String URL_ADD_UPDATE_ERROR_BOOK = "api/errorbooks/updateErrorBooks";//添加修改错题本
    public static final String URL_DELETE_ERROR_BOK = "api/errorbooks/delErrorBooks";//删除错题本
    public static final String URL_GET_ERROR_LIST = "api/errorbooks/queryErrors";//查询错题列表。
    /**
     * Pairs with URL_DELETE_ALL_ERROR_LIST below. Both are selectAll queries under
     * api/errorbooks/, one for Move targets and one for Del targets, and their names differ only
     * in REMOVE versus DELETE.
     */
    public static final String URL_REMOVE_ALL_ERROR_LIST = "api/errorbooks/selectAllMoveErrors";//查询可以移动至的错题本。

    public static final String URL_ADD_UPDATE_ERROR = "api/errorbooks/addOrUpdateError";//添加、修改错题。

    public static final String URL_QUERY_ERROR_BG = "api/errorbooks/queryBookImages";//查询错题背景图。
    public static final String URL_ALL_TYPE_PASTE = "api/parseManage/getPasterTypeAll";//编辑、题库一级目录下贴纸。
    public static final String URL_GET_PASTE_BY_TYPE = "api/parseManage/getPasterPageByType";//编辑 题库二级目录（知识点、绘图、图章、国旗、点评）
    public static final String URL_DELETE_ERROR = "api/errorbooks/delError";// 删除错题。
    public static final String URL_MOVE_ERROR = "api/errorbooks/moveError";//错题移动到某个本子下。
    /**
     * A direct video file on the static host rather than an HTML page, unlike the other https
     * constants.
     */
    public static final String URL_SEARCH_VIDEO = "https://printres.example/video/paishoujiehe.mp4";
    public static final String URL_DELETE_ALL_ERROR_LIST = "api/errorbooks/selectAllDelErrors";//查询可以移动至的垃圾桶。
    public static final String URL_ERROR_BOOK_DETAILS = "api/errorbooks/queryError";//查询某一道错题详情。

    /**
     * An api/ path set among https addresses, so it still needs the base address like the first
     * block.
     */
    public static final String URL_DEVICE_INFO = "api/device/add";//厂商打印机信息上报接口。
    public static final String URL_IMPORT_FILE = "https://printres.example/static/jingjing-print-download-app/explain.html";//导入文件说明。
    public static final String URL_WEB_PRINT_MAIN = "https://printres.example/static/webPrint/index.html";//联网打印接口。
    /**
     * Holds exactly the same string as URL_USE_DEVICE, so both open one page; the two are separate
     * literals, so changing one leaves the other unchanged.
     */
    public static final String URL_WEB_PRINT_EXPLAIN = "https://printres.example/static/instructions/index.html";//联网打印说明。
    /**
     * The last constant; new routes are added as further public static final String fields in the
     * block for their area.
     */
    public static final String URL_WENJUAN = "https://printres.example/static/jingjing-print-survey/index.html";//联网打印调查问卷链接。
}
