/*
 * Holds the server base address and the relative endpoint paths as constants. The base ends with a
 * slash and no path begins with one, so concatenating the base with a path gives a complete
 * endpoint address.
 */
package hao.xiu.tu.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";

    //登录
    public static final String login = "api/dologin";
    //注册
    public static final String register = "api/doRegister";
    //配置
    public static final String queryConfigByKey ="api/queryConfigByKey";
    //vip配置
    public static final String queryVipPriceByKey ="api/queryVipPriceByKey";
    //修改vip
    public static final String modifyVip ="api/updateVip";
    //修改密码
    public static final String modifyPw ="api/updatePsw";
    //删除账号
    public static final String delAccount ="api/delAccount";
}
