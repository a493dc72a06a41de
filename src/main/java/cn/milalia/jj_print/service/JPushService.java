/*
 * Subclasses the JPush library's JCommonService without adding or overriding anything.
 */
package cn.milalia.jj_print.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
