/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.EncoderException, 包装 ws.schild.jave 抛出的异常.
 */
package it.sauronsoftware.jave;

public class EncoderException extends Exception {

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
