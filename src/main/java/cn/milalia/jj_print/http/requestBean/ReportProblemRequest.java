/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.milalia.jj_print.http.requestBean;

public class ReportProblemRequest {
}
