/*
 * String keys and integer codes for performance records. They cover cost metrics, section names
 * such as stages, customs, APIs and pages, process labels, launch-mode fields, and the launch-mode
 * codes 1 to 3. describeLaunchMode turns one of those codes into its readable label, which
 * SafetyInitializer stores beside the numeric code.
 */
package com.didi.tools.performance;

public class PerformanceKeys {
    /** 关键属性 */
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";

    public static final String BASICS = "basics";
    /** 关键路径 */
    public static final String STAGES = "stages";
    /** 自定义节点 */
    public static final String CUSTOMS = "customs";
    /** 网络请求 */
    public static final String APIS = "apis";
    /** 页面 */
    public static final String PAGES = "pages";
    /** 扩展属性 */
    public static final String EXTRAS = "extras";

    public static final String NAME = "name";
    public static final String EXCLUDE_TIMES = "excludeTimes";

    /** 进程类型 */
    public static final String PROCESS_1 = "process1";
    /** 进程类型 */
    public static final String PROCESS_2 = "process2";

    public static final String TOTAL_COST = "total_cost";

    /** 渠道 */
    public static final String ANDROID = "android";

    /** 启动阶段依赖注入的耗时 */
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";

    /** 页面依赖注入的耗时 */
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";

    /** 启动方式: launch/自启动/拉端 */
    public static final String LAUNCH_MODE = "launchMode";
    /**
     * Key for the readable label that describeLaunchMode returns, stored next to the numeric code
     * kept under LAUNCH_MODE.
     */
    public static final String LAUNCH_MODE_NAME = "launchModeName";


    /**
     * SafetyInitializer stores -1 under this key whenever it records the launch mode.
     */
    public static final String IMPORTANCE = "importance";
    public static final String TYPE = "type";

    /** 启动方式: launch启动 */
    public static final int LAUNCH_MODE_TYPE_1 = 1;
    /** 启动方式: 拉端启动 */
    public static final int LAUNCH_MODE_TYPE_2 = 2;
    /** 启动方式: 自启动 */
    public static final int LAUNCH_MODE_TYPE_3 = 3;

    /**
     * Maps 1, 2 and 3 to their labels. Any other value, such as 0 or 4, falls through the switch
     * and gets an empty string, so callers always receive a non-null result.
     */
    public static String describeLaunchMode(int launchMode) {
        switch (launchMode) {
            case LAUNCH_MODE_TYPE_1: return "launch启动";
            case LAUNCH_MODE_TYPE_2: return "拉端启动";
            case LAUNCH_MODE_TYPE_3: return "自启动";
        }
        return "";
    }
}
