/*
 * DEFAULT_VALUE is 0 and is assigned in the static block rather than inline. That makes it no
 * compile-time constant, so reading it initializes the class and runs the decode calls.
 */
package app.ad.ui;

import app.util.text.codec.strings.StringDecoder;
import support.text.StringCipher;

public final class AdConstants {

    public static final int DEFAULT_VALUE;

    // 类加载时依次解码各常量字符串，结果不保留。
    static {
        DEFAULT_VALUE = 0;
        StringCipher.decode(new byte[] {}, 26);
        StringDecoder.decode(new byte[] {}, 64);
        StringDecoder.decode(new byte[] {},
                49);
        StringDecoder.decode(new byte[] {}, 167);
        StringCipher.decode(new byte[] {}, 12);
    }
}
