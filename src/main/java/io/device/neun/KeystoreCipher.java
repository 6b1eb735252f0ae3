package io.device.neun;

import android.content.Context;

import java.security.KeyStore;

/**
 * Keystore 密钥加解密接口。
 * <p>
 * 定义使用 KeyStore Entry 中的密钥对数据进行加密和解密的契约。
 * </p>
 */
public interface KeystoreCipher {

    /**
     * 初始化密码器实例。
     *
     * @param params  KeyStoreCrypto.Params 参数对象
     * @param name    名称字符串
     * @param context 应用上下文
     * @throws Exception 初始化过程中发生任何异常时抛出
     */
    void initialize(KeyStoreCrypto.Params params, String name, Context context) throws Exception;

    /**
     * 执行加密操作。
     *
     * @param params KeyStoreCrypto.Params 参数对象
     * @param i      整型参数
     * @param entry  KeyStore.Entry 对象，携带加密运算所需的密钥材料
     * @param secret 待加密的明文字节数组
     * @return 加密后的密文字节数组
     * @throws Exception 加密过程中发生任何异常时抛出
     */
    byte[] encrypt(KeyStoreCrypto.Params params, int i, KeyStore.Entry entry, byte[] secret) throws Exception;

    /**
     * 获取当前密码器实例所使用的算法名称。
     *
     * @return 算法名称字符串
     */
    String getAlgorithm();

    /**
     * 执行解密操作。
     *
     * @param params KeyStoreCrypto.Params 参数对象
     * @param i      整型参数
     * @param entry  KeyStore.Entry 对象，携带解密运算所需的密钥材料
     * @param secret 待解密的密文字节数组
     * @return 解密后的明文字节数组
     * @throws Exception 解密过程中发生任何异常时抛出
     */
    byte[] decrypt(KeyStoreCrypto.Params params, int i, KeyStore.Entry entry, byte[] secret) throws Exception;
}
