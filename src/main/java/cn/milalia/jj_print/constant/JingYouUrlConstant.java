/*
 * Relative endpoint paths with no scheme or host, so a base address has to be put in front of them
 * before a request.
 */
package cn.milalia.jj_print.constant;

public class JingYouUrlConstant {
    public static final String URL_SEARCH = "hwk-openapi-microservice/open/phoneSearch/structuredSearchQuestion";
    public static final String URL_SEARCH_SIMILAR = "hwk-openapi-microservice/open/question/getSimilarQuestions";
}
