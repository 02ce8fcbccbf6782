/*
 * Serializes an object, a list or a single state code to JSON with json-lib and prints it to the
 * servlet response's writer, logging any IOException instead of throwing it.
 */
package com.galrinia.common;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class JSONWriterUtils {

    /**
     * 将对象以JSON的方式写入到response流中
     * @param obj
     * @param response 
     */
    public static void writeJSONObj(Object obj, javax.servlet.http.HttpServletResponse response) {
        //关键代码;不能遗忘
        response.setCharacterEncoding("utf8");
        // The encoding must be set before this getWriter call, because the servlet API ignores
        // encoding changes once the writer has been obtained.
        try {
            response.getWriter().print(JSONObject.fromObject(obj));
        } catch (IOException ex) {
            Logger.getLogger(MultiUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * 将自定义参数以JSON的方式写入的response中
     * 格式为:{state:state}
     * @param state
     * @param response 
     */
    public static void writeState(int state, javax.servlet.http.HttpServletResponse response) {
        //关键代码;不能遗忘
        response.setCharacterEncoding("utf8");
        try {
            // The string is parsed as JSON text, so state 3 becomes the object {"state":3}.
            response.getWriter().print(JSONObject.fromObject("{state:"+state+"}"));
        } catch (IOException ex) {
            Logger.getLogger(MultiUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * 将list中的对象以JSON的方式写入到response流中
     * @param list
     * @param response 
     */
    public static void writeJSONList(List list, javax.servlet.http.HttpServletResponse response) {
        //关键代码;不能遗忘
        response.setCharacterEncoding("utf8");
        try {
            // Each list element becomes one JSON value in a single array; an empty list prints [].
            response.getWriter().print(JSONArray.fromObject(list));
        } catch (IOException ex) {
            Logger.getLogger(MultiUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
