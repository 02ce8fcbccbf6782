/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.InputFormatException, 源文件的格式不能识别时抛出.
 */
package it.sauronsoftware.jave;

public class InputFormatException extends EncoderException {

    public InputFormatException(Throwable cause) {
        super(cause);
    }
}
