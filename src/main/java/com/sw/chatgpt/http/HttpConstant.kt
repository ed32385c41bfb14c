/*
 * Holds the network addresses the client uses. A few entries are absolute URLs built on the API or
 * static hosts. Most are relative endpoint paths, each made by joining a private section prefix
 * (app/, chat/, config/ or customer/) with an endpoint name, and a caller must resolve them
 * against a base URL. Concatenating or templating other consts still gives a const, so every entry
 * is a compile-time constant and can be used in annotation arguments.
 */
package com.sw.chatgpt.http

object HttpConstant {
    /**
     * BASE_URL_STREAM holds the same string as BASE_URL, and the streaming endpoints below still
     * sit under chat/stream/.
     */
    const val BASE_URL = "https://www.api-host.example/miniapp/"
    private const val BASE_URL_STATIC = "https://www.static-host.example/static/"
    private const val HOST_PROMISUS="https://www.api-host.example/promisus/"
    const val BASE_URL_STREAM="https://www.api-host.example/miniapp/"

    /**
     * This one is absolute, unlike the chat paths: the feedback host prefix plus feedback/feedback
     * gives a full URL that needs no base.
     */
    const val FEEDBACK=HOST_PROMISUS+"feedback/feedback"

    /**
     * The string ends at uid= with no value, so the caller must append the user id before loading
     * it.
     */
    const val URL_FEEDBACK_RECORD="http://www.pages-host.example/static/html/app/index.html#/pages/reply/list?uid="

    /**
     * The prefixes stay private and only the joined paths are exposed; for example, URL_CHAT plus
     * login gives chat/login.
     */
    private const val URL_APP="app/"
    private const val URL_CHAT="chat/"

    private const val URL_CONFIG="config/"

    private const val URL_CUSTOMER="customer/"


    /**
     * Static asset URLs are absolute and built from the static host with a string template, which
     * gives the same result as + concatenation.
     */
    const val URL_DEFAULT_HEAD="${BASE_URL_STATIC}head/ai_head.png"
    const val URL_ALL_DEFAULT_HEAD="${BASE_URL_STATIC}head/head.png"
    const val WORD_JSON="${BASE_URL_STATIC}word/rsaWord.json"
    const val WORD_REPLY="${BASE_URL_STATIC}word/reply.json"
    const val SEND_VIOLATION_INFO="${URL_CHAT}sendViolationInfoNew"//违规提交信息
    const val URL_USER_AGREEMENT = "http://www.pages-host.example/static/html/ai_mzsm.html"
    const val VERIFY_WORD=URL_CHAT+"verifyWord"//校验文字
    const val SHOW_AD=URL_CHAT+"getChatConfig"//获取提示信息
    const val SEND_AI_ASSISTANT_MSG=URL_CHAT+"stream/aiAssistantNewHasId"//智能助手发送消息
    const val GET_ASSISTANTS_BY_TYPE=URL_CHAT+"getAIAssistByType"//根据类型获取助手列表
    const val GET_MEMBER_MONEY_LIST=URL_CHAT+"getMemberMoneyList"//获取会员价格列表
    const val GET_CHAT_MARQUEE=URL_CHAT+"getChatMarquee"//获取问答页面底部跑马灯的文字
    const val CREATE_WX_ORDER=URL_CHAT+"createWxOrder"//创建微信订单
    const val CREATE_ALI_PAY_ORDER=URL_CHAT+"createAliPayOrder"//创建支付宝订单
    const val GET_UN_PAY_ORDER=URL_CHAT+"getUnpayOrderNew"//获取未支付的订单
    const val QUERY_WX_ORDER=URL_CHAT+"queryWxOrder"//查询微信订单
    const val QUERY_ALI_PAY_ORDER=URL_CHAT+"queryAlipayOrder"//查询支付宝订单
    const val SEND_CAPTCHA=URL_CHAT+"sendCaptcha"//发送验证码
    const val GET_ALIPAY_INFO=URL_CHAT+"getAlipayInfo"//获取支付宝跳转信息

    const val LOGIN=URL_CHAT+"login"
    const val SEND_RETURN_VIOLATION_INFO=URL_CHAT+"sendReturnViolationWord"
    const val GET_AI_ASSIST_TYPES=URL_CHAT+"getAIAssistTypes"//获取助手所有类型
    const val QUERY_AI_LISTS=URL_CHAT+"queryAILists"//搜索助手

    /**
     * Streaming paths nest one level deeper: chat/ plus stream/aiCreateNew1 gives
     * chat/stream/aiCreateNew1.
     */
    const val AI_CREATE=URL_CHAT+"stream/aiCreateNew1"//AI创作流请求

    const val SEND_CHAT_MSG=URL_CHAT+"stream/sendMsgNew"//AI问答流请求
    const val GET_AI_CREATE_LISTS_BY_TYPE=URL_CHAT+"getAICreateListsByType"//获取模板列表
    const val SUBMIT_USER_FEEDBACK=URL_CHAT+"submitReturnFeedback"//bug反馈
    const val GET_VERSION_INFO=URL_APP+"getVersionInfo"//检查更新
    const val LOGOUT_ACCOUNT=URL_APP+"logoutAccount"//注销账号

    const val GET_LOGOUT_ACCOUNT= "${URL_APP}getLogoutAccount"//获取注销账号
    const val GET_LAST_FEED_BACK_REPLY= URL_CHAT+"getLastReturnFeedback"//获取反馈留言
    const val GET_FEEDBACK_REPLY= URL_CHAT+"getReturnFeedBackAll"//获取反馈留言
    const val READ_FEEDBACK_REPLY= URL_CHAT+"readedReturnFeedBack"//标记反馈留言已读
    const val GET_AI_CREATE_ITEMS=URL_CHAT+"getAICreateItems"//获取创作类型对应的模板信息

    const val  GET_HOT_WORDS=URL_CHAT+"getHotWordsByStyleId"//获取ai助手模板常用热词

    const val ADD_USER_ROLE=URL_CHAT+"addUserRole"//生成角色打卡页面
    const val DELETE_AI_CREATE=URL_CHAT+"deleteAICreate"//删除创作内容
    const val  UPDATE_USER_ROLE=URL_CHAT+"updateUserRole"//保存打卡角色

    const val  GET_USER_AI_CREATE_LISTS=URL_CHAT+"getUserAICreateLists"//获取用户保存的创作内容

    const val GET_USER_ROLES= URL_CHAT+"getUserRoles"//获取角色列表

    /**
     * Customer-service paths use the customer/ prefix, so this one resolves to
     * customer/commitInfoNew.
     */
    const val CUSTOMER_SERVICE=URL_CUSTOMER+"commitInfoNew"//提交问题到客服
    const val CUSTOMER_SERVICE_REPLY=URL_CUSTOMER+"reply"//获取客服回复
    const val CUSTOMER_SERVICE_REPLY_INFO=URL_CUSTOMER+"replyList"//获取此用户的客服记录



    /**
     * Only this entry uses the config/ prefix. The two wish entries below use app/, and the
     * comment list uses chat/.
     */
    const val URL_GET_RANDOM_IMG= URL_CONFIG+"randomImg"//随机生成图片
    const val URL_ADD_WISHES= URL_APP+"addWishes"//发表情话
    const val URL_GET_WISHES_LIST= URL_APP+"getWishesList"//获取表情话列表
    const val URL_GET_COMMENT= URL_CHAT+"getAppraiseList"//获取评论


    const val GET_AI_CREATE_TYPES=URL_CHAT+"getAICreateTypes"//获取创作类型
    const val GET_HOT_SEARCH=URL_CHAT+"getHotSearch"//根据创作类型获取模块热词

    const val GET_LIMIT_COUNT=URL_CHAT+"getLimitCount"//获取用户还剩多少次会话
}
