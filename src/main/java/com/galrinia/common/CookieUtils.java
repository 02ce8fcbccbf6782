/*
 * Static helpers that read a named cookie from a servlet request and add new cookies to a servlet
 * response, either with the container defaults or with an explicit lifetime, domain and path.
 */
package com.galrinia.common;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 对Cookie进行操作的相关工具类
 * 当传递的参数错误时可能抛出异常
 * 所有方法均为静态方法
 * 
 */
public class CookieUtils {
    /**
     * Scans every cookie without stopping at a match, so when the request carries the same name
     * twice the last one wins; returns null when none matches.
     */
    public static String getCookie(String name,HttpServletRequest request){
        Cookie []cookies=request.getCookies();
        String value=null;
        //请求中没有任何cookie
        if(cookies==null)
            return value;
        for(Cookie c:cookies){
            if(c.getName().equals(name))
                value=c.getValue();
        }
        return value;
    }
    public static void setCookie(String name,String value,javax.servlet.http.HttpServletResponse response){
        Cookie _cookie=new Cookie(name,value);
        response.addCookie(_cookie);
    }
    
    public static void setCookie(String name,String value,int cookieTime,String domain,String path,javax.servlet.http.HttpServletResponse response){
        Cookie _cookie=new Cookie(name,value);
        _cookie.setMaxAge(cookieTime);
        _cookie.setDomain(domain);
        _cookie.setPath(path);
        response.addCookie(_cookie);
    }

}
