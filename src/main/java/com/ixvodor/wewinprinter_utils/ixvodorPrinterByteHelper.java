/*
 * Converts between bytes, hexadecimal text, binary text and decoded strings, and prints byte
 * arrays as hex to standard output. Every method is static and keeps no state; the only shared
 * data is the uppercase HEX_DIGITS table, which encode and decode index into. Methods that read
 * hex text either pad an odd length with a leading zero or require an even length, then turn each
 * pair of characters into one byte. Hex output is uppercase from Bytes2HexString, encode and
 * printHexString, but lowercase from Integer2HexString and toHexString.
 */
package com.ixvodor.wewinprinter_utils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Locale;

/**
 * 字节处理辅助类
 */
public class ixvodorPrinterByteHelper {
    // 16进制数字字符集
    private static String HEX_DIGITS = "0123456789ABCDEF";

    /// <summary>
    /// 通过Byte类型数字获取对应的二进制
    /// </summary>
    public static String Bytes2Bin(byte value) {
        // The signum of 1 makes the byte read as unsigned, so -1 becomes 255 rather than a
        // negative number. toString(2) drops leading zeros, for example 5 gives "101".
        BigInteger bi = new BigInteger(1, new byte[]{value});
        String binary = bi.toString(2);
        // Left-pads to a whole number of bits per byte: "101" has length 3, so 8 - 3 = 5 zeros are
        // added, giving "00000101". Zero gives "0", which is padded to "00000000".
        if (binary.length() % 8 > 0) {
            StringBuilder sbBin = new StringBuilder();
            for (int k = 0; k < 8 - binary.length() % 8; k++) {
                sbBin.append("0");
            }
            binary = sbBin + binary;
        }
        return binary;
    }

    public static String Bytes2HexString(byte[] b) {
        String hex = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF gives 0..255 instead of a sign-extended negative int, so byte -1
            // yields "ff" and not "ffffffff". A single digit such as "a" is padded to "0a".
            String value = Integer.toHexString(b[i] & 0xFF);
            if (value.length() % 2 > 0) {
                value = '0' + value;
            }
            // Concatenating in a loop builds a new String for each byte; the result has two
            // uppercase characters per byte, with no separators.
            hex += value.toUpperCase(Locale.US);
        }
        return hex;
    }

    /**
     * 将指定字节数组转换成指定编码类型的字符串
     */
    public static String Bytes2String(byte[] bytes, String encoding) {
        String decodeData;
        try {
            // An unknown encoding name makes the constructor throw, and the catch then decodes
            // with the platform default charset instead.
            decodeData = new String(bytes, encoding);
        } catch (Exception e) {
            decodeData = new String(bytes);
        }
        return decodeData;
    }

    /*
     * 16进制字符串转字符串
     */
    public static String decode(String bytes)

    {

        // Reads the input two characters at a time, high digit first: "4142" gives bytes 0x41 and
        // 0x42, then "AB". Only uppercase digits are in HEX_DIGITS; any other character gives
        // indexOf -1. An odd length makes charAt(i + 1) throw.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes.length() / 2);

        // 将每2位16进制整数组装成一个字节
        for (int i = 0; i < bytes.length(); i += 2)
            baos.write((HEX_DIGITS.indexOf(bytes.charAt(i)) << 4 | HEX_DIGITS.indexOf(bytes.charAt(i + 1))));
        String decodeData;
        try {
            // The bytes are decoded as UTF-8 first. GB2312 and then the platform default are
            // reached only if the constructor before them throws.
            decodeData = new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            try {
                decodeData = new String(baos.toByteArray(), "GB2312");
            } catch (Exception e1) {
                decodeData = new String(baos.toByteArray());
            }
        }
        return decodeData;

    }

    public static String encode(String s) {
        // getBytes() uses the platform default charset, so the same text can produce different hex
        // on platforms with different defaults.
        byte[] bytes = s.getBytes();
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        // 将字节数组中每个字节拆解成2位16进制整数
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first, then the low nibble: 'A' (0x41) gives "4", then "1".
            // Both digits come from the uppercase table.
            sb.append(HEX_DIGITS.charAt((bytes[i] & 0xf0) >> 4));
            sb.append(HEX_DIGITS.charAt((bytes[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /*
     * 整数(低16位)转16进制字符串
     */
    public static String Integer2HexString(int b) {
        // Only the low 16 bits are kept, so -1 gives "ffff" and 0x12345 gives "2345". The output
        // is lowercase.
        String value = Integer.toHexString(b & 0xFFFF);
        // Pads to an even length so the text splits into whole bytes: 5 gives "05", and 0x123
        // gives "0123".
        if (value.length() % 2 > 0) {
            value = '0' + value;
        }
        return value;
    }

    // 以16进制形式打印字节数组
    public static void printHexString(byte[] b) {
        // A null array prints nothing, and so does an empty one, because the loop never reaches
        // its last index to print the newline.
        if (b != null) {
            for (int i = 0; i < b.length; i++) {
                String value = Integer.toHexString(b[i] & 0xFF);
                if (value.length() % 2 > 0) {
                    value = '0' + value;
                }
                System.out.print(value.toUpperCase(Locale.US) + " ");

                // The newline is printed only after the last byte, so {0x0A, 0x1B} prints "0A 1B "
                // followed by a line break.
                if (i == b.length - 1) {
                    System.out.print("\n");
                }
            }
        }
    }

    public static void printHexString(PrintHexStringIntro intro, byte[] b) {
        if (intro != PrintHexStringIntro.None) {
            // The constant's own name is printed, followed by a full-width colon, so Send prints
            // "Send：" before the bytes.
            System.out.print(intro.toString() + "：");
        }
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                String value = Integer.toHexString(b[i] & 0xFF);
                if (value.length() % 2 > 0) {
                    value = '0' + value;
                }
                System.out.print(value.toUpperCase(Locale.US) + " ");

                if (i == b.length - 1) {
                    System.out.print("\n");
                }
            }
        } else {
            // Unlike the one-argument overload, a null or empty array still ends the line here, so
            // the prefix is never left open.
            System.out.print("\n");
        }
    }


    public static byte uniteBytes(byte b1, byte b2) {
        // Each byte is read as one text character and parsed as a single hex digit: '7' gives 7. A
        // character that is not a hex digit makes Byte.decode throw NumberFormatException.
        byte a = Byte.decode("0x" + new String(new byte[]{b1})).byteValue();
        // Shifting moves the first digit into the high nibble; for 'F', 15 << 4 = 240, which is
        // stored as -16.
        a = (byte) (a << 4);
        byte b = Byte.decode("0x" + new String(new byte[]{b2}))
                .byteValue();
        // XOR with the low nibble is the same as OR here, because the shifted value has only zero
        // bits in the low nibble: 'A','5' gives 0xA5.
        return (byte) (a ^ b);
    }

    public static byte[] HexString2Bytes(String value) {
        // An odd length is padded on the left, so "ABC" becomes "0ABC" and then {0x0A, 0xBC}.
        if (value.length() % 2 > 0) {
            value = '0' + value;
        }

        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Radix 16 accepts both letter cases. byteValue keeps the low 8 bits, so 0xBC is
            // stored as -68. A non-hex pair throws NumberFormatException.
            bytes[i] = Integer.valueOf(value.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    /// <summary>
    /// 连接字节数组
    /// </summary>
    /// <param name="b1">字节数组首</param>
    /// <param name="b2">字节数组尾</param>
    public static byte[] byteArrayMerger(byte[] b1, byte[] b2) {
        // The result is b1 followed by b2. A null argument throws when its length is read.
        byte[] merged = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, merged, 0, b1.length);
        System.arraycopy(b2, 0, merged, b1.length, b2.length);
        return merged;
    }

    public static String toStringHex(String s) {
        if (s.length() % 2 > 0) {
            s = '0' + s;
        }
        // The parsing matches HexString2Bytes, but the result is then decoded as UTF-8, so
        // "414243" gives "ABC".
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                // A pair that does not parse is reported and left as byte 0, and the loop goes on
                // to the next pair.
                baKeyword[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If decoding throws, s keeps the padded hex text, and that text is returned instead
            // of decoded text.
            s = new String(baKeyword, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    public static String toHexString(String str)

    {

        String s = "";
        for (int i = 0; i < str.length(); i++) {
            // Only the low 8 bits of each char are kept, so characters above U+00FF lose their
            // high byte. 'A' gives "41". The output is lowercase.
            String ss = Integer.toHexString(str.charAt(i) & 0xFF);
            if (ss.length() % 2 > 0) {
                ss = "0" + ss;
            }
            s = s + ss;
        }
        return s;
    }

    // 两个16进制字符合并为一个字节
    public static byte HexStringUnite2Bytes(char c1, char c2) {
        // The first switch sets the high nibble as the digit times 16; '0' and any unlisted
        // character leave it at 0.
        int high = 0;
        switch (c1) {
            case '1':
                high = 16;
                break;
            case '2':
                high = 32;
                break;
            case '3':
                high = 48;
                break;
            case '4':
                high = 64;
                break;
            case '5':
                high = 80;
                break;
            case '6':
                high = 96;
                break;
            case '7':
                high = 112;
                break;
            case '8':
                high = 128;
                break;
            case '9':
                high = 144;
                break;
            case 'a':
            case 'A':
                high = 160;
                break;
            case 'b':
            case 'B':
                high = 176;
                break;
            case 'c':
            case 'C':
                high = 192;
                break;
            case 'd':
            case 'D':
                high = 208;
                break;
            case 'e':
            case 'E':
                high = 224;
                break;
            case 'f':
            case 'F':
                high = 240;
                break;
        }

        // The second switch ORs in the low nibble, and an unlisted character adds nothing: ('A',
        // '5') gives 160 | 5 = 165.
        switch (c2) {
            case '1':
                high = high | 1;
                break;
            case '2':
                high = high | 2;
                break;
            case '3':
                high = high | 3;
                break;
            case '4':
                high = high | 4;
                break;
            case '5':
                high = high | 5;
                break;
            case '6':
                high = high | 6;
                break;
            case '7':
                high = high | 7;
                break;
            case '8':
                high = high | 8;
                break;
            case '9':
                high = high | 9;
                break;
            case 'a':
            case 'A':
                high = high | 10;
                break;
            case 'b':
            case 'B':
                high = high | 11;
                break;
            case 'c':
            case 'C':
                high = high | 12;
                break;
            case 'd':
            case 'D':
                high = high | 13;
                break;
            case 'e':
            case 'E':
                high = high | 14;
                break;
            case 'f':
            case 'F':
                high = high | 15;
                break;
        }

        // The cast keeps the low 8 bits, so 165 is returned as -91.
        byte value = (byte) high;
        return value;
    }

    /**
     * Selects the prefix that printHexString writes before the bytes; None writes no prefix.
     */
    public enum PrintHexStringIntro {
        /// <summary>
        /// 不显示描述
        /// </summary>
        None,
        /// <summary>
        /// 显示发送描述
        /// </summary>
        Send,
        /// <summary>
        /// 显示接收描述
        /// </summary>
        Receive
    }
}
