/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.EncodingAttributes, 即 ws.schild.jave 的 EncodingAttributes.
 */
package it.sauronsoftware.jave;

public class EncodingAttributes extends ws.schild.jave.encode.EncodingAttributes {

    /**
     * 设置输出格式, 如"flv"
     * @param format
     */
    public void setFormat(String format) {
        setOutputFormat(format);
    }
}
