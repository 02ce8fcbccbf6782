/*
 * Stand-in (替身): 代替 JAVE 1.0 的 it.sauronsoftware.jave.Encoder, 该包没有能在这里运行的发布版本.
 * 读取信息和转换都交给 ws.schild.jave (jave-core, 以及 nativebin 包里 x86-64 和 aarch64 的 ffmpeg).
 */
package it.sauronsoftware.jave;

import java.io.File;

import ws.schild.jave.MultimediaObject;

/**
 * Only getInfo and encode exist here; JAVE 1.0 also lists codecs and formats.
 */
public class Encoder {

    private ws.schild.jave.Encoder encoder = new ws.schild.jave.Encoder();

    /**
     * 读取多媒体文件的信息
     * @param source
     * @return
     */
    public MultimediaInfo getInfo(File source) throws InputFormatException, EncoderException {
        try {
            return new MultimediaInfo(new MultimediaObject(source).getInfo());
        } catch (ws.schild.jave.InputFormatException ex) {
            throw new InputFormatException(ex);
        } catch (ws.schild.jave.EncoderException ex) {
            throw new EncoderException(ex);
        }
    }

    /**
     * 按照attributes把source转换为target
     * @param source
     * @param target
     * @param attributes
     */
    public void encode(File source, File target, EncodingAttributes attributes) throws InputFormatException, EncoderException {
        try {
            encoder.encode(new MultimediaObject(source), target, attributes);
        } catch (ws.schild.jave.InputFormatException ex) {
            throw new InputFormatException(ex);
        } catch (ws.schild.jave.EncoderException ex) {
            throw new EncoderException(ex);
        }
    }
}
