package com.obviro.surmobinetlib.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class EncryptUtils {

    /**
     * 使用默认的utf-8编码，对字符串进行加密
     * @param str
     * @param keyStr
     * @return
     */
    public static String encrypt(String str, String keyStr) {
        return encrypt(str, keyStr, "UTF-8") ;
    }

    /**
     * 使用指定的编码，对字符串进行加密
     * @param str
     * @param keyStr
     * @param charsetName 使用的编码
     * @return 加密后的结果
     */
    public static String encrypt(String str, String keyStr, String charsetName) {
        Charset charset = Charset.forName(charsetName) ;
        byte[] key =  keyStr.getBytes(charset);
        byte[] data = str.getBytes(charset);
        for(int i = 0,len = data.length;i < len;++i) {
            for(int j = 0, keyLen = key.length; j < keyLen; ++j){
                data[i] = (byte) (data[i]^key[j]);//异或运算
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP) ;
    }

    /**
     * 使用utf-8编码 解密字符串
     * @param str
     * @param keyStr
     * @return
     */
    public static String decrypt(String str, String keyStr) {
        return decrypt(str, keyStr, "UTF-8") ;
    }

    /**
     * 使用指定编码, 解密字符串
     * @param str
     * @param keyStr
     * @param charsetName 编码
     * @return 解密后的结果
     */
    public static String decrypt(String str, String keyStr, String charsetName) {
        Charset charset = Charset.forName(charsetName) ;
        byte[] key = keyStr.getBytes(charset);
        byte[] data = Base64.decode(str, Base64.NO_WRAP) ;
        for(int i = 0,len = data.length;i < len;++i){
            for(int j = 0,keyLen = key.length;j < keyLen;++j){
                data[i] = (byte) (data[i]^key[j]);
            }
        }
        return new String(data, charset);
    }
}
